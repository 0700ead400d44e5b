/*
 * A SuspendingTask using the given continuation's context, plus a ReportUploader built from 1 and
 * SkinFiles.intercepted of that continuation.
 */
package tasks;

import kotlin.coroutines.Continuation;

import reporting.ReportUploader;

import com.google.android.gms.internal.play_billing.SkinFiles;

public final class TaskHolder extends SuspendingTask {
    public final ReportUploader channel;

    public TaskHolder(Continuation continuation) {
        super(continuation.getContext());
        channel = new ReportUploader(1, SkinFiles.intercepted(continuation));
    }
}
