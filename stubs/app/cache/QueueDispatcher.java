// Stand-in for an unidentified library dispatcher: keeps its broker and listener.
package app.cache;

import listeners.QueueListener;

public class QueueDispatcher {
    public final RequestBroker broker;
    public final QueueListener listener;

    public QueueDispatcher(RequestBroker broker, QueueListener listener) {
        this.broker = broker;
        this.listener = listener;
    }
}
