// Stand-in for DivKit's list validator (renamed library interface).
package app.checks;

public interface Checker {
    boolean isValid(java.util.List list);
}
