// Stand-in for a WorkManager internal under its R8 or recovered name (not public): only what TaskRunnable reaches.
package app.tasks;

import extras.StartExtras;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TaskDispatcher implements ResultCallback {
    private final Map<String, Boolean> finished = new HashMap<>();
    private final Set<String> started = new HashSet<>();

    @Override
    public synchronized void onResult(String id, boolean needsReschedule) {
        started.remove(id);
        finished.put(id, needsReschedule);
    }

    public synchronized boolean startWork(String id, StartExtras extras) {
        return started.add(id);
    }
}
