/*
 * Keeps a pager in step with accessibility focus: when a child of the recycler view gains focus,
 * the position stored in its tag becomes the pager's current item, and the event is then forwarded
 * as usual.
 */
package div.border;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate;

public final class PagerAccessibilityDelegate extends RecyclerViewAccessibilityDelegate {

    public final PagerView pagerHost;

    public PagerAccessibilityDelegate(RecyclerView recyclerView, PagerView pagerHost) {
        super(recyclerView);
        this.pagerHost = pagerHost;
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        // Only accessibility focus moves the pager; other events pass through unchanged.
        if (child != null && event != null && event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
            // The tag must be an Integer or absent; a tag of any other type throws
            // ClassCastException here.
            Integer tag = (Integer) child.getTag(2131296611);
            if (tag != null) {
                int position = tag.intValue();
                final PagerView pager = pagerHost;
                RecyclerView.Adapter adapter = pager.getViewPager().getAdapter();
                // A missing adapter or a position outside the adapter's range leaves the current
                // item unchanged, so a stale tag cannot select a page that no longer exists.
                if (adapter != null && position >= 0 && position < adapter.getItemCount()) {
                    pager.setCurrentItem$div_release(position);
                }
            }
        }
        return super.onRequestSendAccessibilityEvent(host, child, event);
    }

}
