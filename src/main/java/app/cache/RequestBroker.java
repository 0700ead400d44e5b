/*
 * Holds a concurrent cache map, two concurrent queues and an insertion-ordered active set. It
 * builds a QueueDispatcher that receives this broker and a QueueListener given the constant 6 and
 * the broker.
 */
package app.cache;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import listeners.QueueListener;

public final class RequestBroker {
    public final ConcurrentHashMap cache;
    public final ConcurrentLinkedQueue queue;
    public final LinkedHashSet active;
    public final ConcurrentLinkedQueue pendingQueue;
    public final QueueDispatcher dispatcher;

    public RequestBroker() {
        new Handler(Looper.getMainLooper());
        cache = new ConcurrentHashMap();
        queue = new ConcurrentLinkedQueue();
        active = new LinkedHashSet();
        new LinkedHashSet();
        pendingQueue = new ConcurrentLinkedQueue();
        // This is assigned last, after every other field is set, because the dispatcher and
        // listener are both handed this broker.
        this.dispatcher = new QueueDispatcher(this, new QueueListener(6, this));
    }
}
