package app.predicate;

/**
 * A predicate whose answer does not depend on the tested string; TRUE and FALSE are shared
 * instances.
 */
public final class ConstantPredicate extends StringPredicate {

    public static final ConstantPredicate FALSE = new ConstantPredicate(false);
    public static final ConstantPredicate TRUE = new ConstantPredicate(true);

    public ConstantPredicate(boolean expected) {
        super(expected);
    }

    // Ignores the input and always answers with the fixed value.
    @Override
    public boolean test(String str) {
        return expected;
    }
}
