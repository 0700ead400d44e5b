/*
 * Listener contract that loads entries by id and is told when observer callbacks are added,
 * removed, updated, started or stopped.
 */
package app.cache;

import entry.ResourceEntry;

public interface StateListener {
    ResourceEntry load(String id);

    void onAdded(ObserverCallback callback);

    void onRemoved(ObserverCallback callback);

    void onUpdated(ObserverCallback callback);

    void onStarted(ObserverCallback callback);

    void onStopped(ObserverCallback callback);
}
