// Stand-in for DivKit's parsing exception (renamed): an unchecked wrapper of the cause.
package app.errors;

public class ExceptionWrapper extends RuntimeException {
    public ExceptionWrapper(String message, Throwable cause) {
        super(message, cause);
    }
}
