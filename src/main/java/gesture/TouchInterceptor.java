package gesture;

import androidx.core.view.ViewCompat;

import android.view.MotionEvent;
import android.view.ViewGroup;

/**
 * Tracks one gesture at a time and hands horizontal drags to the target through ViewHelper.
 */
public final class TouchInterceptor {
    public final ViewGroup target;
    public final float touchSlop;

    public float downX;
    public float downY;
    public boolean dragging;

    public TouchInterceptor(ViewGroup target, float touchSlop) {
        this.target = target;
        // Marks the target draggable before any touch arrives, so the first drag can start.
        ViewCompat.setNestedScrollingEnabled(target, true);
        this.touchSlop = touchSlop;
    }

    // Starts a drag once the horizontal movement passes the slop and outweighs the vertical one.
    public final void handleTouch(MotionEvent motionEvent) {
        int action = motionEvent.getAction();

        // Only ACTION_DOWN records the origin that later moves are measured from.
        if (action == MotionEvent.ACTION_DOWN) {
            downX = motionEvent.getX();
            downY = motionEvent.getY();

        } else if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            if (action == MotionEvent.ACTION_MOVE) {
                float dx = Math.abs(motionEvent.getX() - this.downX);
                float dy = Math.abs(motionEvent.getY() - this.downY);

                // The dragging check starts the nested scroll once per gesture; a tie such as dx == dy
                // == 10 does not start one.
                if (!this.dragging && dx >= this.touchSlop && dx > dy) {
                    this.dragging = true;
                    ViewCompat.startNestedScroll(this.target, 1);
                }
            }
        } else {
            this.dragging = false;
            ViewCompat.stopNestedScroll(this.target);
        }
    }
}
