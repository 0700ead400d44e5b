// Stand-in for a WorkManager internal under its R8 or recovered name (not public): only what TaskRunnable reaches.
package app.tasks;

public class TaskManager {
    public final TaskDispatcher processor = new TaskDispatcher();
}
