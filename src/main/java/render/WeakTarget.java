/*
 * Pairs a weak reference with an int index. The referent can be collected at any time, so
 * target.get() may return null.
 */
package render;

import java.lang.ref.WeakReference;

public final class WeakTarget {
   public final WeakReference target;
   public final int index;

   public WeakTarget(WeakReference target, int index) {
      this.target = target;
      this.index = index;
   }
}
