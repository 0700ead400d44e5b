/*
 * Pans a ScalableImageView frame by frame toward (targetX, targetY) over 300 ms, reposting itself
 * on the view's handler until time runs out and then applying the view's center correction.
 */
package app.imageeditor;

import android.graphics.RectF;

public final class FlingAnimation implements Runnable {
    public final long startTime;
    public final double targetX;
    public final double targetY;
    public final ScalableImageView view;
    public double lastX = 0.0d;
    public double lastY = 0.0d;

    public FlingAnimation(ScalableImageView view, long startTime, double targetX, double targetY) {
        this.view = view;
        this.startTime = startTime;
        this.targetX = targetX;
        this.targetY = targetY;
    }

    @Override // java.lang.Runnable
    public final void run() {
        double elapsed = Math.min(300.0d, System.currentTimeMillis() - this.startTime);
        ScalableImageView view = this.view;
        // Cubic ease-out over 300 ms.
        double progress = (elapsed / 300.0d) - 1.0d;
        double eased = (progress * progress * progress) + 1.0d;
        // The view is panned by the change since the last frame, so the deltas add up to exactly
        // the target. At 150 ms, progress is -0.5 and eased is 0.875, so 87.5% of the distance is
        // covered.
        double x = (this.targetX * eased) + 0.0d;
        double y = (eased * this.targetY) + 0.0d;
        view.panBy(x - this.lastX, y - this.lastY);
        this.lastX = x;
        this.lastY = y;
        if (elapsed < 300.0d) {
            view.handler.post(this);
            return;
        }
        // After the last frame, a nonzero correction computed from displayMatrix is applied once
        // as a final pan.
        RectF correction = view.getCenterCorrection(view.displayMatrix);
        float left = correction.left;
        if (left == 0.0f && correction.top == 0.0f) {
            return;
        }
        view.panBy(left, correction.top);
    }
}
