// Stand-in for Play Core's task completion source (R8-renamed): holds the task's result once set.
package tasks;

public final class CompletedTask {
    private Object result;
    private boolean complete;

    public synchronized void setResult(Object result) {
        if (complete) throw new IllegalStateException("Task is already complete");
        this.result = result;
        this.complete = true;
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized boolean isComplete() {
        return complete;
    }
}
