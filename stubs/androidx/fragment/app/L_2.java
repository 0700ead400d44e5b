// Stand-in for androidx.fragment's FragmentManager internals (R8-renamed, not public API): the
// errors collected while running effects, and the back-stack transition that a cancelled
// predictive back gesture ends.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public final class L_2 {
    public final List<Throwable> n = new ArrayList<>();
    /** The transition in flight. */
    public Op h;
    /** Set while the manager runs its pending work. */
    public boolean i;
    public final List<Runnable> pending = new ArrayList<>();

    /** Runs the pending work; true when there was some. */
    public boolean z(boolean allowStateLoss) {
        boolean ran = !pending.isEmpty();
        while (!pending.isEmpty()) {
            pending.remove(0).run();
        }
        return ran;
    }

    /** Nothing is postponed here. */
    public void D() {
    }

    /** A back-stack record being committed. */
    public static final class Op {
        public final L_2 manager;
        /** Committed. */
        public boolean r;
        /** Run when the record is committed. */
        public ArrayList<Runnable> p;

        public Op(L_2 manager) {
            this.manager = manager;
        }

        /** Drops the record's pending state. */
        public void d() {
            r = false;
        }

        /** Commits the record: its on-commit runnables are queued on the manager. */
        public int e(boolean allowStateLoss, boolean reordering) {
            r = true;
            if (p != null) {
                manager.pending.addAll(p);
                p = null;
            }
            return 0;
        }
    }
}
