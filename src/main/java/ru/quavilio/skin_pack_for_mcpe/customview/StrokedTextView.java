/*
 * Draws text with an outline. Each frame it draws the text twice through its own StaticLayout and
 * TextPaint, first as an outline in strokeColor and strokeWidth, then filled in the default text
 * colour, and it does not use TextView's own text drawing. onMeasure pads every side by half the
 * stroke width and records layoutWidth, which onDraw needs for building the layout, so the width
 * is 0 until the first measure. The stroke's initial width and colour come from the
 * StrokedTextView styleable attributes.
 */
package ru.quavilio.skin_pack_for_mcpe.customview;

import ru.quavilio.skin_pack_for_mcpe.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;


public class StrokedTextView extends AppCompatTextView {

    /**
     * Holds the padding read in the constructor, in start, top, end, bottom order. onMeasure adds
     * the stroke trim to these fixed values, so repeated measures never add the trim twice.
     */
    public final int[] paddings;
    public float strokeWidth = 4.0f;
    public int strokeColor = 0xFFFF0000;
    /**
     * Rebuilt on every onDraw call and only read there.
     */
    public StaticLayout layout;
    /**
     * Text width available inside the padding, set by each onMeasure call.
     */
    public int layoutWidth = 0;
    /**
     * A separate paint whose text size and typeface are copied once in the constructor. Later
     * calls to setTextSize or setTypeface on the view do not reach it.
     */
    public final TextPaint textPaint;

    public StrokedTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        paddings = new int[4];
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint = paint;
        paint.setTextSize(getTextSize());
        paint.setTypeface(getTypeface());

        paddings[0] = getPaddingStart();
        paddings[1] = getPaddingTop();
        paddings[2] = getPaddingEnd();
        paddings[3] = getPaddingBottom();

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.StrokedTextView);
        // The stroke width is in pixels, default 4, and the colour defaults to opaque red.
        strokeWidth = a.getDimensionPixelSize(R.styleable.StrokedTextView_strokeWidth, 4);
        strokeColor = a.getColor(R.styleable.StrokedTextView_strokeColor, 0xFFFF0000);
        a.recycle();
    }

    public void setStrokeColor(int color) {
        // Only stores the colour. This method does not request a redraw, so the new colour shows
        // at the next onDraw.
        strokeColor = color;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (canvas == null) {
            return;
        }

        int gravity = getGravity();
        // Only a gravity exactly equal to CENTER or END maps to centred or opposite alignment.
        // Combined values such as CENTER_HORIZONTAL or END with TOP fall back to normal alignment.
        Layout.Alignment textAlignment = (gravity == Gravity.CENTER) ? Layout.Alignment.ALIGN_CENTER : (gravity == Gravity.END) ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL;
        CharSequence textToDraw = getText();
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 the builder is used, with spacing passed as extra then multiplier. Older
            // versions use the constructor, which takes multiplier then extra and includes font
            // padding.
            layout = StaticLayout.Builder.obtain(textToDraw, 0, textToDraw.length(), textPaint, layoutWidth)
                    .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                    .setAlignment(textAlignment)
                    .build();
        } else {
            layout = new StaticLayout(textToDraw, textPaint, layoutWidth, textAlignment, getLineSpacingMultiplier(), getLineSpacingExtra(), true);
        }

        canvas.save();
        // Translating by the current padding puts the text inside the padded area, which already
        // includes the half-stroke trim added in onMeasure.
        canvas.translate(getPaddingStart(), getPaddingTop());

        // outline pass first, then the fill on top
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(strokeColor);
        textPaint.setStrokeWidth(strokeWidth);

        layout.draw(canvas);

        textPaint.setStyle(Paint.Style.FILL);
        // Uses the default colour of the text colour list, so colours for states such as pressed
        // or disabled are not applied to the fill.
        textPaint.setColor(getTextColors().getDefaultColor());
        layout.draw(canvas);

        // Restoring undoes the translation, so any drawing after this method is not offset.
        canvas.restore();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is truncated to int before halving, so a stroke of 5.0 gives a trim of 2 on
        // each side and a stroke of 1.0 gives none.
        int strokeTrim = (int) strokeWidth / 2;
        setPadding(paddings[0] + strokeTrim, 
                   paddings[1] + strokeTrim, 
                   paddings[2] + strokeTrim, 
                   paddings[3] + strokeTrim);
                   
        // The start and end padding are both subtracted from the text width. For example, a width
        // of 300 with a padding of 10 on each side gives a layout width of 280.
        layoutWidth = View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingStart() - getPaddingEnd();
        // The parent measures with the padding just set, so the reported size includes the stroke
        // trim.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
