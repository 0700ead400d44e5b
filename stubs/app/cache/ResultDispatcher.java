// Stand-in for an unidentified library dispatcher: keeps the cache, listener and queue it is given.
package app.cache;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import listeners.QueueListener;

public class ResultDispatcher {
    public final ConcurrentHashMap cache;
    public final QueueListener listener;
    public final ConcurrentLinkedQueue queue;

    public ResultDispatcher(ConcurrentHashMap cache, QueueListener listener, ConcurrentLinkedQueue queue) {
        this.cache = cache;
        this.listener = listener;
        this.queue = queue;
    }
}
