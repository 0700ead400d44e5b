// Stand-in for an R8-merged library listener (kind + target), as the cache dispatchers build it.
package listeners;

public class QueueListener {
    public final int kind;
    public final Object target;

    public QueueListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
