// Stand-in for a Play Asset Delivery internal under its R8 name (not served): only what TaskRunnable reaches.
package errors;

public class PackException extends Exception {
    public PackException(String message) {
        super(message);
    }
}
