// Stand-in for a User Messaging Platform internal under a recovered name (UMP is not served): only what TaskRunnable reaches.
package consent;

import java.util.concurrent.Callable;
import org.json.JSONObject;

public class ActionCall implements Callable<Boolean> {
    private final ActionHandler handler;
    private final String action;
    private final JSONObject args;
    public final int kind;

    public ActionCall(ActionHandler handler, String action, JSONObject args, int kind) {
        this.handler = handler;
        this.action = action;
        this.args = args;
        this.kind = kind;
    }

    @Override
    public Boolean call() {
        return handler.handle(action, args);
    }
}
