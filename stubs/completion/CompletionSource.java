// Stand-in for a Play Asset Delivery internal under its R8 name (not served): only what TaskRunnable reaches.
package completion;

public class CompletionSource {
    public final CompletionTask task = new CompletionTask();
    public Object result;

    public void setResult(Object value) {
        result = value;
    }
}
