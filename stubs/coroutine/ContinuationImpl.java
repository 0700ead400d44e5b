// Stand-in for Kotlin's coroutine ContinuationImpl under its recovered name: a continuation step with
// the completion it resumes.
package coroutine;

public abstract class ContinuationImpl {
    public final ContinuationImpl completion;

    public ContinuationImpl(ContinuationImpl completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);
}
