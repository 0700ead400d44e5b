// Stand-in for a Play Asset Delivery internal under its R8 name (not served): only what TaskRunnable reaches.
package completion;

public class CompletionTask {
    public Exception exception;

    public void setException(Exception error) {
        exception = error;
    }
}
