// Stand-in for a library priority limit (renamed library interface).
package app.validation;

public interface Validator {
    int maxPriority();
}
