// Stand-in for a WorkManager internal under its R8 or recovered name (not public): only what TaskRunnable reaches.
package constraints;

import androidx.work.impl.model.WorkSpec;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ConstraintScheduler {
    public final Object lock = new Object();
    public final Map<String, WorkSpec> specsById = new LinkedHashMap<>();
    public final Set<WorkSpec> specs = new HashSet<>();
    public final Tracker tracker = new Tracker();

    public static class Tracker {
        public final Set<WorkSpec> tracked = new HashSet<>();

        public void update(Collection<WorkSpec> specs) {
            tracked.clear();
            tracked.addAll(specs);
        }
    }
}
