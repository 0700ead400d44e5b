// Stand-in for a WorkManager internal under its R8 or recovered name (not public): only what TaskRunnable reaches.
package app.tasks;

import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.impl.model.WorkSpec;
import com.google.common.util.concurrent.ListenableFuture;
import futures.ResultFuture;

public class WorkerRunner {
    public static final String TAG = Logger.tagWithPrefix("WorkerWrapper");
    public WorkSpec spec;
    public ListenableWorker worker;
    public ListenableFuture<ListenableWorker.Result> future;
    public ListenableWorker.Result result;
    public final ResultFuture done = new ResultFuture();

    public WorkerRunner(WorkSpec spec, ListenableWorker worker) {
        this.spec = spec;
        this.worker = worker;
    }

    /** Hands the worker's result on to whoever waits for this runner. */
    public void finish() {
        done.complete(result);
    }
}
