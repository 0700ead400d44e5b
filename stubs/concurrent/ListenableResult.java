// Stand-in for a library internal under a recovered name (not served): only what TaskRunnable reaches.
package concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

public class ListenableResult extends FutureTask<Object> {
    public ListenableResult(Callable<Object> callable) {
        super(callable);
    }

    public static ListenableResult of(Object value) {
        ListenableResult result = new ListenableResult(() -> value);
        result.run();
        return result;
    }

    public void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
    }
}
