package ru.quavilio.skin_pack_for_mcpe.image_editor.widget.image_editor;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import app.imageeditor.FlingAnimation;
import app.imageeditor.ScalableImageView;
import app.imageeditor.ScaleListener;
import app.imageeditor.ZoomAnimation;

/**
 * The edited picture: pinch to zoom, drag to pan, fling to glide, double tap to zoom in or back.
 */
public class ImageViewTouch extends ScalableImageView {
	public boolean scaleEnabled = true;
	public boolean userScaled = false;
	public int zoomState = 0;
	private final ScaleGestureDetector scaleDetector;
	private final GestureDetector gestureDetector;

	public ImageViewTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
		scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDoubleTap(MotionEvent e) {
				float target = getScale() < getMaxScale() / 2 ? getScale() * 2 : getMinScale();
				animateZoomTo(Math.min(getMaxScale(), target), e.getX(), e.getY(), 200.0f);
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				if (e2.getPointerCount() > 1 || scaleDetector.isInProgress() || getScale() <= getMinScale()) return false;
				panBy(-distanceX, -distanceY);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				if (e2.getPointerCount() > 1 || scaleDetector.isInProgress() || getScale() <= getMinScale()) return false;
				handler.post(new FlingAnimation(ImageViewTouch.this, System.currentTimeMillis(), velocityX / 8.0d, velocityY / 8.0d));
				return true;
			}
		});
	}

	public float getMinScale() {
		return 1.0f;
	}

	public float getMaxScale() {
		return 4.0f;
	}

	public PointF getCenter() {
		return new PointF(getWidth() / 2.0f, getHeight() / 2.0f);
	}

	public void animateZoomTo(float scale, float centerX, float centerY, float durationMs) {
		float current = getScale();
		handler.post(new ZoomAnimation(this, durationMs, System.currentTimeMillis(), scale - current, current, centerX, centerY));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		if (!scaleDetector.isInProgress()) gestureDetector.onTouchEvent(event);
		if (event.getActionMasked() == MotionEvent.ACTION_UP && getScale() < getMinScale()) {
			PointF center = getCenter();
			animateZoomTo(getMinScale(), center.x, center.y, 50.0f);
		}
		return true;
	}

	@Override
	public void onZoomAnimationEnd() {
		zoomState = 0;
	}
}
