package stickers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

/**
 * A text sticker: the text is drawn into the item's picture with its font, fill colour and stroke.
 */
public class TextItem extends BankItem {
	public String text;
	public Typeface typeface = Typeface.DEFAULT;
	public int color = 0xFFFFFFFF;
	public int strokeColor = 0xFF000000;
	public float strokeWidth = 6.0f;
	private final int viewWidth;
	private final int viewHeight;

	public TextItem(Bitmap handle, Bitmap rotate, String text, int viewWidth, int viewHeight) {
		super();
		this.text = text;
		this.viewWidth = viewWidth;
		this.viewHeight = viewHeight;
		render();
	}

	public void setText(String text) {
		this.text = text;
		render();
	}

	/**
	 * Redraws the picture after the text or its style changed, keeping the item's centre.
	 */
	public void render() {
		int cx = bitmap == null ? viewWidth / 2 : x + bitmap.getWidth() / 2;
		int cy = bitmap == null ? viewHeight / 2 : y + bitmap.getHeight() / 2;
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(typeface);
		paint.setTextSize(Math.max(24, Math.min(viewWidth, viewHeight) / 8.0f));
		Rect textBounds = new Rect();
		paint.getTextBounds(text, 0, text.length(), textBounds);
		int pad = (int) strokeWidth + 4;
		Bitmap picture = Bitmap.createBitmap(Math.max(1, textBounds.width() + pad * 2),
				Math.max(1, textBounds.height() + pad * 2), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(picture);
		float left = pad - textBounds.left;
		float baseline = pad - textBounds.top;
		if (strokeWidth > 0) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(strokeWidth);
			paint.setColor(strokeColor);
			canvas.drawText(text, left, baseline, paint);
		}
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(color);
		canvas.drawText(text, left, baseline, paint);
		this.bitmap = picture;
		this.x = cx - picture.getWidth() / 2;
		this.y = cy - picture.getHeight() / 2;
		updateBounds();
	}
}
