// Stand-in for Play services' OnCompleteListener (renamed library interface).
package app.tasks;

public interface TaskListener {
    void onComplete(TaskResult task);
}
