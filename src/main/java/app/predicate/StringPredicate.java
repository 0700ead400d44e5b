/*
 * Base for string tests that carries one boolean fixed at construction. Each subclass decides in
 * test whether to use it.
 */
package app.predicate;

public abstract class StringPredicate {

    public final boolean expected;
    public StringPredicate(boolean expected) {
        this.expected = expected;
    }
    public abstract boolean test(String str);
}
