package app.imageeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that fits its picture to the view (base matrix) and applies the user's zoom and
 * pan on top (display matrix).
 */
public class ScalableImageView extends AppCompatImageView {
	public final Handler handler = new Handler(Looper.getMainLooper());
	public final Matrix baseMatrix = new Matrix();
	public final Matrix displayMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	private final float[] values = new float[9];
	public FitMode fitMode = FitMode.FIT_TO_SCREEN;

	public ScalableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
	}

	public Bitmap getBitmap() {
		Drawable drawable = getDrawable();
		return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		super.setImageBitmap(bitmap);
		fitToView();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (changed) fitToView();
	}

	private void fitToView() {
		baseMatrix.reset();
		Drawable drawable = getDrawable();
		int viewW = getWidth();
		int viewH = getHeight();
		if (drawable != null && viewW > 0 && viewH > 0) {
			float w = drawable.getIntrinsicWidth();
			float h = drawable.getIntrinsicHeight();
			float fit = Math.min(viewW / w, viewH / h);
			if (fitMode == FitMode.FIT_IF_BIGGER) fit = Math.min(fit, 1.0f);
			if (fitMode != FitMode.NONE) baseMatrix.postScale(fit, fit);
			float[] v = new float[9];
			baseMatrix.getValues(v);
			baseMatrix.postTranslate((viewW - w * v[Matrix.MSCALE_X]) / 2.0f, (viewH - h * v[Matrix.MSCALE_Y]) / 2.0f);
		}
		displayMatrix.reset();
		setImageMatrix(getImageViewMatrix());
	}

	/**
	 * The matrix that maps picture pixels to view pixels.
	 */
	public Matrix getImageViewMatrix() {
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(displayMatrix);
		return drawMatrix;
	}

	public float getScale() {
		displayMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	public void zoomTo(float scale, float centerX, float centerY) {
		float delta = scale / getScale();
		displayMatrix.postScale(delta, delta, centerX, centerY);
		setImageMatrix(getImageViewMatrix());
		RectF correction = getCenterCorrection(displayMatrix);
		panBy(correction.left, correction.top);
	}

	public void panBy(double dx, double dy) {
		displayMatrix.postTranslate((float) dx, (float) dy);
		setImageMatrix(getImageViewMatrix());
	}

	/**
	 * The shift that keeps the picture centred when it is smaller than the view and its edges at
	 * the view's edges when it is larger.
	 */
	public RectF getCenterCorrection(Matrix matrix) {
		RectF correction = new RectF();
		Drawable drawable = getDrawable();
		if (drawable == null) return correction;
		Matrix m = new Matrix(baseMatrix);
		m.postConcat(matrix);
		RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		m.mapRect(rect);
		int viewW = getWidth();
		int viewH = getHeight();
		if (rect.height() < viewH) {
			correction.top = (viewH - rect.height()) / 2 - rect.top;
		} else if (rect.top > 0) {
			correction.top = -rect.top;
		} else if (rect.bottom < viewH) {
			correction.top = viewH - rect.bottom;
		}
		if (rect.width() < viewW) {
			correction.left = (viewW - rect.width()) / 2 - rect.left;
		} else if (rect.left > 0) {
			correction.left = -rect.left;
		} else if (rect.right < viewW) {
			correction.left = viewW - rect.right;
		}
		return correction;
	}

	public void onZoomAnimationEnd() {
	}
}
