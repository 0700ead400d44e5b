// Stand-in for the analytics service (not here) and, in kind 23, a Play Asset Delivery status query (R8-merged): events are only recorded in memory.
package analytics;

import android.util.Log;

import com.google.android.play.core.assetpacks.PackStorage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.events.PromptReason;
import event.AnalyticsEvent;

public final class AppComponent implements Callable<Object> {
    /** Every event reported in this process, oldest first. */
    public static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    private final Object source;
    private final int kind;
    private final Object args;

    /** The analytics reporter of an activity. */
    public AppComponent(android.content.Context context) {
        this(null, 0, null);
    }

    public AppComponent(Object source, int kind, Object args) {
        this.source = source;
        this.kind = kind;
        this.args = args;
    }

    public void logEvent(AnalyticsEvent event) {
        record("event " + event.name());
    }

    public void track(PromptReason reason) {
        record("prompt " + reason.name());
    }

    private static void record(String entry) {
        events.add(entry);
        Log.i("Analytics", entry);
    }

    /** Kind 23: the statuses of the given packs. */
    @Override
    @SuppressWarnings("unchecked")
    public Object call() {
        return ((PackStorage) source).statuses((List<String>) args);
    }
}
