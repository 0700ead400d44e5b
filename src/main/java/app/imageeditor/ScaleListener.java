/*
 * Pinch-zoom listener for ImageViewTouch that turns each scale event into a clamped zoomTo about
 * the gesture focus and marks the view as user-scaled.
 */
package app.imageeditor;

import android.view.ScaleGestureDetector;

import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.image_editor.ImageViewTouch;

public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final ImageViewTouch view;
    public boolean scaleStarted = false;

    public ScaleListener(ImageViewTouch imageViewTouch) {
        this.view = imageViewTouch;
    }

    @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        float spanDelta = scaleGestureDetector.getCurrentSpan() - scaleGestureDetector.getPreviousSpan();
        ImageViewTouch imageViewTouch = this.view;
        float scale = imageViewTouch.getScale() * scaleGestureDetector.getScaleFactor();
        if (imageViewTouch.scaleEnabled) {
            // The first scale event only arms the listener; later ones apply the zoom.
            if (this.scaleStarted) {
                // Events with no change in span leave the zoom unchanged.
                if (spanDelta != 0.0f) {
                    imageViewTouch.userScaled = true;
                    // The target is clamped to [minScale - 0.1, maxScale]. With min 1.0 and max
                    // 4.0, a target of 0.8 becomes 0.9, so the view can dip slightly below its
                    // minimum.
                    imageViewTouch.zoomTo(Math.min(imageViewTouch.getMaxScale(), Math.max(scale, imageViewTouch.getMinScale() - 0.1f)), scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
                    imageViewTouch.zoomState = 1;
                    imageViewTouch.invalidate();
                    return true;
                }
            } else {
                this.scaleStarted = true;
            }
        }
        // Returning true makes the detector measure the next factor from this event's span.
        return true;
    }
}
