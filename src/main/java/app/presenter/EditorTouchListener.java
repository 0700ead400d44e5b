/*
 * Handles touches for two editor painting modes and for one popup. Kinds 0 and 1 snap the touch to
 * a 6px grid. They write a 6×6 block into the zoomed foregroundBitmap and one pixel into the
 * source bitmap at offsetX/offsetY plus the cell index, then refresh the EditorView. Kind 0 paints
 * pixelRow and highlightColor, and kind 1 paints colorRow and color. Lifting the finger saves a
 * history entry and marks the editor dirty. Any other kind treats target as an F0_2 and only
 * schedules or cancels its callback s. The editor kinds consume every event, while the popup kind
 * never does.
 */
package app.presenter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.F0_2;

import ru.quavilio.skin_pack_for_mcpe.customview.EditorView;

public final class EditorTouchListener implements View.OnTouchListener {
   /**
    * 0 and 1 are editor painting modes, and any other value is the popup handler. The value also
    * decides how target is cast.
    */
   public final int kind;
   public final Object target;
   public EditorTouchListener(int kind, Object target){
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      switch (this.kind) {
         case 0: {
            int action = event.getAction();
            SkinEditor editor = (SkinEditor) this.target;
            // DOWN and MOVE paint the same way. UP commits the stroke, and any other action is
            // ignored.
            if (action != MotionEvent.ACTION_DOWN) {
               if (action != MotionEvent.ACTION_UP) {
                  if (action == MotionEvent.ACTION_MOVE) {
                     if (editor.view != null) {
                        // snap the touch point to the 6px editor grid
                        int x = (int) event.getX() / 6 * 6;
                        int y = (int) event.getY() / 6 * 6;
                        // With width 48, x=42 covers cells 42..47 and is painted, while x=48 is
                        // skipped.
                        if (x >= 0 && y >= 0 && x + 6 <= editor.view.getImageViewWidth() && y + 6 <= editor.view.getImageViewHeight()) {
                           try {
                              // setPixels reads 36 entries from pixelRow, which is 6 rows with a
                              // stride of 6, so the array must hold at least 36 values.
                              editor.foregroundBitmap.setPixels(editor.pixelRow, 0, 6, x, y, 6, 6);
                              if (editor.side == 5) {
                                 // On side 5, rows are counted from the bottom. With height 48 and
                                 // y=18, (48-18)/6 = 5 gives offsetY+4, y=0 gives offsetY+7 and
                                 // y=42 gives offsetY+0.
                                 editor.bitmap.setPixel(editor.offsetX + x / 6, editor.offsetY - 1 + Math.abs((editor.view.getImageViewHeight() - y) / 6), editor.highlightColor);
                              } else {
                                 editor.bitmap.setPixel(editor.offsetX + x / 6, editor.offsetY + y / 6, editor.highlightColor);
                              }
                           } catch (Exception e) {
                              e.printStackTrace();
                           }

                           ((EditorView) editor.view).refreshGrid();
                        }
                     }
                  }
               } else {
                  view.performClick();
                  // A history entry is saved once per stroke on UP, not for each painted cell.
                  editor.saveToHistory();
                  editor.dirty = true;
               }
            } else if (editor.view != null) {
               int x = (int) event.getX() / 6 * 6;
               int y = (int) event.getY() / 6 * 6;
               // DOWN checks only the upper bounds before painting, while MOVE also requires x and
               // y to be non-negative.
               if (x + 6 <= editor.view.getImageViewWidth() && y + 6 <= editor.view.getImageViewHeight()) {
                  try {
                     editor.foregroundBitmap.setPixels(editor.pixelRow, 0, 6, x, y, 6, 6);
                     if (editor.side == 5) {
                        editor.bitmap.setPixel(editor.offsetX + x / 6, editor.offsetY - 1 + Math.abs((editor.view.getImageViewHeight() - y) / 6), editor.highlightColor);
                     } else {
                        editor.bitmap.setPixel(editor.offsetX + x / 6, editor.offsetY + y / 6, editor.highlightColor);
                     }
                  } catch (Exception e) {
                     e.printStackTrace();
                  }

                  ((EditorView) editor.view).refreshGrid();
               }
            }

            return true;
         }
         case 1: {
            int action = event.getAction();
            SkinEditor editor = (SkinEditor) this.target;
            if (action != MotionEvent.ACTION_DOWN) {
               if (action != MotionEvent.ACTION_UP) {
                  if (action == MotionEvent.ACTION_MOVE) {
                     if (editor.view != null) {
                        int x = (int) event.getX() / 6 * 6;
                        int y = (int) event.getY() / 6 * 6;
                        if (x >= 0 && y >= 0 && x + 6 <= editor.view.getImageViewWidth() && y + 6 <= editor.view.getImageViewHeight()) {
                           try {
                              // Same flow as kind 0, but colorRow and color are used, so the block
                              // takes the colour chosen by ColorPickTouchListener.
                              editor.foregroundBitmap.setPixels(editor.colorRow, 0, 6, x, y, 6, 6);
                              if (editor.side == 5) {
                                 editor.bitmap.setPixel(editor.offsetX + x / 6, editor.offsetY - 1 + Math.abs((editor.view.getImageViewHeight() - y) / 6), editor.color);
                              } else {
                                 editor.bitmap.setPixel(editor.offsetX + x / 6, editor.offsetY + y / 6, editor.color);
                              }
                           } catch (Exception e) {
                              e.printStackTrace();
                           }

                           ((EditorView) editor.view).refreshGrid();
                        }
                     }
                  }
               } else {
                  view.performClick();
                  editor.saveToHistory();
                  editor.dirty = true;
               }
            } else if (editor.view != null) {
               int x = (int) event.getX() / 6 * 6;
               int y = (int) event.getY() / 6 * 6;
               if (x + 6 <= editor.view.getImageViewWidth() && y + 6 <= editor.view.getImageViewHeight()) {
                  try {
                     editor.foregroundBitmap.setPixels(editor.colorRow, 0, 6, x, y, 6, 6);
                     if (editor.side == 5) {
                        editor.bitmap.setPixel(editor.offsetX + x / 6, editor.offsetY - 1 + Math.abs((editor.view.getImageViewHeight() - y) / 6), editor.color);
                     } else {
                        editor.bitmap.setPixel(editor.offsetX + x / 6, editor.offsetY + y / 6, editor.color);
                     }
                  } catch (Exception e) {
                     e.printStackTrace();
                  }

                  ((EditorView) editor.view).refreshGrid();
               }
            }

            return true;
         }
         default: {
            int action = event.getAction();
            int x = (int) event.getX();
            int y = (int) event.getY();
            F0_2 popup = (F0_2) this.target;
            if (action == MotionEvent.ACTION_DOWN) {
               PopupWindow window = popup.A;
               // Only a DOWN inside the bounds of a showing popup window schedules s, delayed by
               // 250 ms.
               if (window != null && window.isShowing() && x >= 0 && x < popup.A.getWidth() && y >= 0 && y < popup.A.getHeight()) {
                  popup.w.postDelayed(popup.s, 250L);
                  // Returns false, so the touch still reaches the view's other handling.
                  return false;
               }
            }

            if (action == MotionEvent.ACTION_UP) {
               // UP cancels the delayed callback, so s runs only when the finger stays down for
               // 250 ms.
               popup.w.removeCallbacks(popup.s);
            }

            return false;
         }
      }
   }
}
