// Stand-in for DivKit's value validator (renamed library interface).
package app.checks;

public interface Predicate {
    boolean isNonEmpty(Object value);
}
