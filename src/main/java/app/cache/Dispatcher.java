/*
 * Creates a concurrent cache map and a concurrent queue, then wires the cache into a
 * ResultDispatcher along with a QueueListener that gets the constant 7 and this object.
 */
package app.cache;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import listeners.QueueListener;

public final class Dispatcher {
    public final ConcurrentHashMap cache;
    public final ConcurrentLinkedQueue queue;
    public final ResultDispatcher dispatcher;

    public Dispatcher() {
        new Handler(Looper.getMainLooper());
        cache = new ConcurrentHashMap();
        var queue = new ConcurrentLinkedQueue();
        new LinkedHashSet();
        new LinkedHashSet();
        this.queue = new ConcurrentLinkedQueue();
        // The queue passed here is the local one created above, which is a separate instance from
        // the queue field.
        dispatcher = new ResultDispatcher(cache, new QueueListener(7, this), queue);
    }
}
