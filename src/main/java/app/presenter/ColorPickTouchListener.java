/*
 * Picks the painting colour by sampling the editor's bitmaps under the finger. A touch snaps to
 * the 6px grid and reads the foreground pixel. If that pixel is fully transparent, the background
 * pixel is read instead. On release, a picked colour is copied into the editor's colorRow, which
 * EditorTouchListener kind 1 paints with, and added to the recent colours.
 */
package app.presenter;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import app.prefs.AppPrefs;

import java.util.Arrays;

public final class ColorPickTouchListener implements View.OnTouchListener {
   public final SkinEditor picker;
   /**
    * Alpha of the last foreground sample. Zero means that pixel was fully transparent.
    */
   public int primaryAlpha;
   /**
    * Alpha of the last background sample. It is written only when the foreground sample was
    * transparent and a background bitmap exists.
    */
   public int secondaryAlpha;

   public ColorPickTouchListener(SkinEditor picker) {
      this.picker = picker;
      this.primaryAlpha = 0;
      this.secondaryAlpha = 0;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      SkinEditor editor = this.picker;
      switch(event.getAction()) {
         case MotionEvent.ACTION_DOWN:
            if (editor.view != null) {
               // snap the touch point to the 6px editor grid
               int x = (int)event.getX() / 6 * 6;
               int y = (int)event.getY() / 6 * 6;
               // A cell is sampled only when it lies fully inside the image view. With a width of
               // 48, x=42 is accepted because 48 ≤ 48, while x=48 is not.
               if (x + 6 <= editor.view.getImageViewWidth() && y + 6 <= editor.view.getImageViewHeight()) {
                  try {
                     int pixel = editor.foregroundBitmap.getPixel(x, y);
                     this.primaryAlpha = Color.alpha(pixel);
                     // A non-transparent foreground pixel wins. The background bitmap is consulted
                     // only for a fully transparent one.
                     if (this.primaryAlpha != 0) {
                        editor.color = Color.argb(this.primaryAlpha, Color.red(pixel), Color.green(pixel), Color.blue(pixel));
                     } else if (editor.backgroundBitmap != null) {
                        int backgroundPixel = editor.backgroundBitmap.getPixel(x, y);
                        this.secondaryAlpha = Color.alpha(backgroundPixel);
                        if (this.secondaryAlpha != 0) {
                           editor.color = Color.argb(this.secondaryAlpha, Color.red(backgroundPixel), Color.green(backgroundPixel), Color.blue(backgroundPixel));
                        }
                     }
                  } catch (Exception ignored) {
                     // ignored; the picked colour stays unchanged
                  }
               }
            }

            return true;
         case MotionEvent.ACTION_UP:
            // The colour is committed only when one of the stored samples had a non-zero alpha.
            if (this.primaryAlpha != 0 || this.secondaryAlpha != 0) {
               // colorRow is filled with the one picked colour, so the whole 6×6 block that kind 1
               // writes with setPixels is a single colour.
               Arrays.fill(editor.colorRow, editor.color);
               editor.addRecentColor(editor.color);
               // The stored colour position is reset to 0 after the new colour is added to the
               // recent list.
               AppPrefs.getInstance().saveInt(0, "PREF_EDITOR_COLOR_POS");
               view.performClick();
            }

            return true;
         case MotionEvent.ACTION_MOVE:
            if (editor.view != null) {
               int x = (int)event.getX() / 6 * 6;
               int y = (int)event.getY() / 6 * 6;
               if (x >= 0 && y >= 0 && x + 6 <= editor.view.getImageViewWidth() && y + 6 <= editor.view.getImageViewHeight()) {
                  try {
                     int pixel = editor.foregroundBitmap.getPixel(x, y);
                     this.primaryAlpha = Color.alpha(pixel);
                     if (this.primaryAlpha != 0) {
                        editor.color = Color.argb(this.primaryAlpha, Color.red(pixel), Color.green(pixel), Color.blue(pixel));
                     } else if (editor.backgroundBitmap != null) {
                        int backgroundPixel = editor.backgroundBitmap.getPixel(x, y);
                        this.secondaryAlpha = Color.alpha(backgroundPixel);
                        if (this.secondaryAlpha != 0) {
                           editor.color = Color.argb(this.secondaryAlpha, Color.red(backgroundPixel), Color.green(backgroundPixel), Color.blue(backgroundPixel));
                        }
                     }
                  } catch (Exception ignored) {
                     // ignored; the picked colour stays unchanged
                  }
               }
            }
         // ACTION_MOVE falls through to here, so every event is consumed.
         default:
            return true;
      }
   }
}
