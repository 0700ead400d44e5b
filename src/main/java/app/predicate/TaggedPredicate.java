package app.predicate;

public final class TaggedPredicate extends StringPredicate {

    public final Object tag;

    public TaggedPredicate(boolean expected, Object obj) {
        super(expected);
        this.tag = obj;
    }

    @Override
    public boolean test(String str) {
        // Equality with the stored tag decides the match. A null tag matches nothing, not even
        // null, and the inherited expected flag has no effect.
        return tag != null && tag.equals(str);
    }
}
