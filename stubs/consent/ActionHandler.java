// Stand-in for a User Messaging Platform internal under a recovered name (UMP is not served): only what TaskRunnable reaches.
package consent;

import java.util.concurrent.Executor;
import org.json.JSONObject;

public interface ActionHandler {
    Executor executor();

    /** Runs the named action; true when this handler took it. */
    boolean handle(String action, JSONObject args);
}
