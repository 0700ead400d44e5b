// Stand-in for kotlinx.coroutines' SelectImplementation under a recovered name: its context, and the
// step that resumes with the result its continuation holds.
package tasks;

public class SuspendingTask {
    public final Object context;

    public SuspendingTask(Object context) {
        this.context = context;
    }

    public Object execute(ContinuationWrapper continuation) {
        return continuation.result;
    }
}
