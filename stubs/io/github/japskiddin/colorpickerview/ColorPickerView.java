// Stand-in for japskiddin's ColorPickerView (not served here): the members called here, under their
// recovered names (k = select by colour).
package io.github.japskiddin.colorpickerview;

import android.content.Context;
import android.widget.FrameLayout;

public class ColorPickerView extends FrameLayout {
    public static int v;
    public int color;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void k(int color) throws IllegalAccessException {
        this.color = color;
    }

    public ColorPickerView(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** The selector's point; h reports a colour, j moves the selector to a point. */
    public android.graphics.Point d = new android.graphics.Point();

    public void h(int color, boolean fromUser) {
        setInitialColor(color);
    }

    public void j(android.graphics.Point point) {
        d = point;
        invalidate();
    }

    public int getColor() {
        return color;
    }

    public void setInitialColor(int color) {
        this.color = color;
        invalidate();
    }

    /** A touch picks the hue across the width and the brightness down the height. */
    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        float x = Math.max(0f, Math.min(1f, event.getX() / Math.max(1, getWidth())));
        float y = Math.max(0f, Math.min(1f, event.getY() / Math.max(1, getHeight())));
        setInitialColor(android.graphics.Color.HSVToColor(new float[] {360f * x, 1f, 1f - y}));
        return true;
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        canvas.drawColor(color | 0xFF000000);
    }
}
