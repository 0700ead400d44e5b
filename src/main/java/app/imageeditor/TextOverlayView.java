package app.imageeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class TextOverlayView extends AppCompatTextView {
	public NoClipCanvas canvas;
	public Bitmap buffer;

	public TextOverlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onDraw(Canvas canvas) {
		// The offscreen bitmap is cleared each frame so earlier text does not remain underneath.
		this.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		// Text is drawn into the unclipped offscreen canvas and then copied onto the real canvas.
		super.onDraw(this.canvas);
		canvas.drawBitmap(this.buffer, 0.0f, 0.0f, null);
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		if(w != oldw || h != oldh) {
			// The buffer is recreated only when the size changes; it must exist before the first
			// onDraw. A collapsed view still gets a 1 px buffer, since a bitmap cannot be empty.
			this.buffer = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
			this.canvas = new NoClipCanvas(this.buffer);
		}

		super.onSizeChanged(w, h, oldw, oldh);
	}
}
