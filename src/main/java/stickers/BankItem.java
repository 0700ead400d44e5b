package stickers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * One sticker over the edited image: a picture placed at x, y, scaled and rotated about its centre.
 * The delete and rotate handles sit on its top-left and bottom-right corners while it is active.
 */
public class BankItem {
	public final RectF deleteRect = new RectF();
	public final RectF rotateRect = new RectF();
	public final Rect bounds = new Rect();
	public float rotation = 0.0f;
	public float scale = 1.0f;
	public int x;
	public int y;
	public boolean active = true;
	public final String path;
	public Bitmap bitmap;
	private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * A picture from the assets, centred in a view of the given size.
	 */
	public BankItem(Context context, String path, int viewWidth, int viewHeight) {
		this.path = path;
		try (InputStream stream = context.getAssets().open(path)) {
			this.bitmap = BitmapFactory.decodeStream(stream);
		} catch (IOException e) {
			this.bitmap = null;
		}
		place(viewWidth, viewHeight);
	}

	protected BankItem() {
		this.path = null;
	}

	protected final void place(int viewWidth, int viewHeight) {
		if (bitmap == null) return;
		this.x = (viewWidth - bitmap.getWidth()) / 2;
		this.y = (viewHeight - bitmap.getHeight()) / 2;
		updateBounds();
	}

	public final void updateBounds() {
		if (bitmap == null) return;
		int w = (int) (bitmap.getWidth() * scale);
		int h = (int) (bitmap.getHeight() * scale);
		int cx = x + bitmap.getWidth() / 2;
		int cy = y + bitmap.getHeight() / 2;
		bounds.set(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
	}

	public BitmapDrawable createDrawable(Context context) {
		if (bitmap == null) return null;
		updateBounds();
		BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
		drawable.setBounds(bounds);
		return drawable;
	}

	public void draw(Canvas canvas, Context context, Bitmap handle, Bitmap rotate) {
		BitmapDrawable drawable = createDrawable(context);
		if (drawable == null) return;
		canvas.save();
		canvas.rotate(rotation, bounds.centerX(), bounds.centerY());
		drawable.draw(canvas);
		if (active) {
			framePaint.setStyle(Paint.Style.STROKE);
			framePaint.setStrokeWidth(3.0f);
			framePaint.setColor(0xFFFFFFFF);
			canvas.drawRect(bounds, framePaint);
		}
		canvas.restore();
		if (!active) {
			deleteRect.setEmpty();
			rotateRect.setEmpty();
			return;
		}
		// The handles stay upright: only their centres follow the rotated corners.
		placeHandle(canvas, handle, deleteRect, bounds.left, bounds.top);
		placeHandle(canvas, rotate, rotateRect, bounds.right, bounds.bottom);
	}

	private void placeHandle(Canvas canvas, Bitmap icon, RectF rect, float cornerX, float cornerY) {
		double radians = Math.toRadians(rotation);
		float dx = cornerX - bounds.centerX();
		float dy = cornerY - bounds.centerY();
		float px = (float) (dx * Math.cos(radians) - dy * Math.sin(radians)) + bounds.centerX();
		float py = (float) (dx * Math.sin(radians) + dy * Math.cos(radians)) + bounds.centerY();
		float half = icon.getWidth() / 4.0f;
		rect.set(px - half, py - half, px + half, py + half);
		canvas.drawBitmap(icon, null, rect, null);
	}
}
