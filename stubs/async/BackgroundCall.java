// Stand-in for a library internal under a recovered name (not served): only what TaskRunnable reaches.
package async;

public interface BackgroundCall {
    Object call() throws Exception;
}
