/*
 * Each call computes eased progress from wall-clock time and zooms the view to startScale plus the
 * eased offset about (focusX, focusY). It reposts itself on the view's handler until duration has
 * passed. The view must be an ImageViewTouch, because the final frame casts it to read the minimum
 * scale.
 */
package app.imageeditor;

import android.graphics.PointF;

import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.image_editor.ImageViewTouch;

/**
 * Animates the scale from startScale by scaleDelta around a fixed focus point, posting itself each
 * frame.
 */
public final class ZoomAnimation implements Runnable {
    public final float duration;
    public final float focusX;
    public final float focusY;
    public final float scaleDelta;
    public final long startTime;
    public final float startScale;
    public final ScalableImageView view;

    public ZoomAnimation(ScalableImageView view, float duration, long startTime, float scaleDelta, float startScale, float focusX, float focusY) {
        this.view = view;
        this.duration = duration;
        this.startTime = startTime;
        this.scaleDelta = scaleDelta;
        this.startScale = startScale;
        this.focusX = focusX;
        this.focusY = focusY;
    }

    @Override // java.lang.Runnable
    public final void run() {
        float elapsed = System.currentTimeMillis() - this.startTime;
        float duration = this.duration;
        float min = Math.min(duration, elapsed);
        ScalableImageView view = this.view;
        double delta = this.scaleDelta;
        // Cubic ease-in-out of the scale change over the duration.
        double halfProgress = min / (duration / 2.0d);
        double eased;
        if (halfProgress < 1.0d) {
            eased = ((delta / 2.0d) * halfProgress * halfProgress * halfProgress) + 0.0d;
        } else {
            double shifted = halfProgress - 2.0d;
            eased = ((shifted * shifted * shifted) + 2.0d) * (delta / 2.0d);
        }
        float scaleOffset = (float) (eased + 0.0d);
        view.zoomTo(this.startScale + scaleOffset, this.focusX, this.focusY);
        if (min < this.duration) {
            view.handler.post(this);
            return;
        }
        // Ending below the minimum starts a 50 ms zoom back to it about the view center.
        // onZoomAnimationEnd is then called right away, without waiting for that zoom.
        if (view.getScale() < ((ImageViewTouch) view).getMinScale()) {
            ImageViewTouch imageViewTouch = (ImageViewTouch) view;
            float minScale = imageViewTouch.getMinScale();
            PointF center = imageViewTouch.getCenter();
            imageViewTouch.animateZoomTo(minScale, center.x, center.y, 50.0f);
        }
        view.onZoomAnimationEnd();
    }
}
