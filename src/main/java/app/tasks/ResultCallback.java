package app.tasks;

/** Callback to report results. */
public interface ResultCallback {

    /**
     * Reports the boolean outcome for the given id once a task ends.
     */
    void onResult(String id, boolean result);
}
