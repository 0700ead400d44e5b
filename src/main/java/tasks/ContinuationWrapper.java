/*
 * Resume state for a suspending call into SuspendingTask: invokeSuspend saves the incoming result,
 * sets the sign bit of label while keeping its low bits, and re-enters task.execute with this
 * object.
 */
package tasks;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// 继续执行的封装类
public final class ContinuationWrapper extends ContinuationImpl {
    public final SuspendingTask task;
    public Object result;
    public int label;
    public SuspendingTask taskRef;

    public ContinuationWrapper(SuspendingTask task, ContinuationImpl completion) {
        super(completion);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return task.execute(this);
    }
}
