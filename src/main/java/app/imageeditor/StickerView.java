/*
 * Base view that draws a bank of stickers and lets the user drag, rotate, scale and delete them by
 * touch. Subclasses supply the bank and the removeSticker, refresh and init hooks. A touch down
 * hit-tests every sticker, picks the gesture and stores it in mode; move events apply that gesture
 * to the selected sticker, and up or cancel returns mode to 0.
 */
package app.imageeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import graphics.BitmapUtils;
import imaging.ImageUtils;
import stickers.BankItem;
import ru.quavilio.skin_pack_for_mcpe.R;

public abstract class StickerView extends View {
	/**
	 * Scratch point reused for each hit test, so no point is allocated per event.
	 */
	public final Point tmpPoint = new Point(0, 0);
	/**
	 * Gesture state: 0 idle, 1 dragging, 2 delete pending, 3 rotating and scaling.
	 */
	public int mode = 0;
	/**
	 * Last pointer position; each move delta is measured from it and it is updated after every
	 * move.
	 */
	public float lastX;
	public float lastY;
	/**
	 * Delete and rotate handle icons, both sized to 64 dp, passed to every sticker's draw call.
	 */
	public final Bitmap handleBitmap;
	public final Bitmap rotateBitmap;
	public BankItem selected;

	public StickerView(Context context, AttributeSet attrs) {
		super(context, attrs, -1);
		this.handleBitmap = BitmapUtils.drawableToBitmap(
				this.getContext().getDrawable(R.drawable.sticker_delete),
				ImageUtils.dpToPx(64));
		this.rotateBitmap = BitmapUtils.drawableToBitmap(
				this.getContext().getDrawable(R.drawable.sticker_rotate),
				ImageUtils.dpToPx(64));
		// Runs last in this constructor, after the handle bitmaps exist but before subclass field
		// initializers have run.
		init();
	}

	@Override
	public final void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	public abstract LinkedHashMap<Integer, BankItem> getBank();

	@Override
	public final void onDraw(Canvas c) {
		super.onDraw(c);

		for(Map.Entry<Integer, BankItem> item: getBank().entrySet()) {
			BankItem s = (BankItem)item.getValue();
			// Null entries are skipped; the rest draw in bank iteration order, so later entries
			// paint over earlier ones.
			if (s == null) continue;

			s.draw(c, getContext(), this.handleBitmap, this.rotateBitmap);
		}
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		// The super result is the default return value; any handle or body hit forces true so that
		// later move events are delivered.
		boolean r = super.onTouchEvent(event);
		int action = event.getAction();
		float x = event.getX();
		float y = event.getY();
		int removal = -1;

		switch(action) {
			case MotionEvent.ACTION_DOWN:
				LinkedHashMap<Integer, BankItem> bank = getBank();

				BankItem s;

				// Every sticker is tested, not only the topmost, so a later hit overrides the
				// selection and mode set by an earlier one.
				for (Integer key: bank.keySet()) {
					if ((s = bank.get(key)) == null) continue;

					// A delete-handle hit only records the id; removal waits until the loop ends
					// so the map is not changed while it is being iterated.
					if (s.deleteRect.contains(x, y)) {
						removal = key.intValue();
						this.mode = 2;
					} else if (s.rotateRect.contains(x, y)) {
						if (this.selected != null) this.selected.active = false;

						this.selected = s;
						s.active = true;
						this.mode = 3;
						this.lastX = x;
						this.lastY = y;
						r = true;
					} else {
						tmpPoint.set((int) x, (int) y);
						Rect rect = s.bounds;
						float cx = rect.centerX();
						float cy = rect.centerY();
						// For example, bounds centre (100,100), rotation 90 and touch (100,150)
						// give offsets (0,50), sin -1 and cos 0, which maps the touch to
						// (150,100).
						double degrees = -s.rotation;
						float sin = (float) Math.sin(Math.toRadians(degrees));
						float cos = (float) Math.cos(Math.toRadians(degrees));
						float offsetX = tmpPoint.x - cx;
						float offsetY = tmpPoint.y - cy;

						// Rotate the touch point into the sticker's unrotated frame.
						tmpPoint.set((int) (offsetX * cos + cx - offsetY * sin), (int) (offsetX * sin + (offsetY * cos + cy)));
						if (rect.contains(tmpPoint.x, tmpPoint.y)) {
							if (this.selected != null) this.selected.active = false;
							this.selected = s;
							s.active = true;
							this.mode = 1;
							this.lastX = x;
							this.lastY = y;
							r = true;
						}
					}
					// Called inside the loop, so it runs once per sticker on each touch down.
					this.refresh();
				}

				// A down that hit no body or handle, and deleted nothing, clears the current
				// selection.
				if (!r && this.selected != null && mode == 0) {
					this.selected.active = false;
					this.selected = null;
					this.invalidate();
				}

				// The delete runs only if mode is still 2, meaning no sticker later in the loop
				// claimed the touch for a drag or a rotate.
				if (removal != -1 && this.mode == 2) {
					this.removeSticker(removal);
					this.mode = 0;
					this.invalidate();
				}

				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Ending the gesture keeps the selection; only mode is reset, and false is
				// returned.
				this.mode = 0;
				r = false;
				break;
			case MotionEvent.ACTION_MOVE:
				// Drag: the sticker's x and y shift by the pointer delta since the last event,
				// truncated to int.
				if (this.mode == 1) {
					float offsetX = x - this.lastX;
					float offsetY = y - this.lastY;
					if (this.selected != null) {
						this.selected.x += (int)offsetX;
						this.selected.y += (int)offsetY;
						this.invalidate();
					}

					this.lastX = x;
					this.lastY = y;
				} else if (this.mode == 3) {
					float offsetX = x - this.lastX;
					float offsetY = y - this.lastY;
					if (this.selected != null) {
						Rect centerRect = this.selected.bounds;
						int centerX = centerRect.centerX();
						int centerY = centerRect.centerY();
						RectF rect = this.selected.rotateRect;
						float handleX = rect.centerX();
						float handleY = rect.centerY();
						float startDx = handleX - centerX;
						float startDy = handleY - centerY;
						handleX = offsetX + handleX - centerX;
						handleY = offsetY + handleY - centerY;
						// For example, a start vector of (30,40) has length 50; after a delta of
						// (30,40) it becomes (60,80) with length 100, so the scale doubles.
						float startLength = (float) Math.sqrt(startDx * startDx + startDy * startDy);
						float endLength = (float) Math.sqrt(handleX * handleX + handleY * handleY);
						this.selected.scale *= endLength / startLength;
						// If the scaled width falls below 70 px, dividing by the same ratio undoes
						// this step.
						if (centerRect.width() * this.selected.scale < 70.0F) {
							this.selected.scale /= endLength / startLength;
						} else {
							// d is the cosine of the angle between the two vectors; the range
							// check skips acos when float rounding pushes it past ±1, where acos
							// would return NaN.
							float d = (startDx * handleX + startDy * handleY) / (startLength * endLength);
							if (!(d > 1.0D || d < -1.0D)) {
								// The sign of the 2D cross product gives the direction; for
								// example, (1,0) to (0,1) has cross product 1 and d 0, so 90
								// degrees are added.
								offsetX = (float) (startDx * handleY - handleX * startDy > 0.0F ? 1 : -1) * (float) Math.toDegrees(Math.acos(d));
								this.selected.rotation += offsetX;
							}
						}

						this.invalidate();
					}

					this.lastX = x;
					this.lastY = y;
				}
				// Every move event is consumed, even when no gesture is active.
				return true;
			default:
		}

		return r;
	}

	/**
	 * Receives the id of the sticker whose delete handle was hit, after the hit-test loop has
	 * finished.
	 */
	public abstract void removeSticker(int id);

	public abstract void refresh();

	public abstract void init();
}
