/*
 * Font-load callback with two target kinds picked by kind. For kind 0 the target is a Chip: a
 * retrieved font makes it set its text again and request layout and a redraw, while failure does
 * nothing. For any other kind the target is cast to j_2: failure, or success with a non-fallback
 * font, sets its d flag, and the object from e.get(), when not null, is resized and redrawn as a
 * ChipBackgroundDrawable.
 */
package chip.listeners;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.internal.i_2;
import com.google.android.material.internal.j_2;

public final class ChipCallback extends androidx.appcompat.app.FontCallbackBase{
	public final Object target;
    public final int kind;

    public ChipCallback(int id, Object target)
	{
		this.kind = id;  // 0 = Chip, otherwise j_2
		this.target = target;
	}

    private void clearState(int state)
    {

    }

	@Override
	public void onFontRetrievalFailed(int errorCode)
	{
		switch (this.kind)
		{
			case 0:
				break;
			default:
				j_2 h = (j_2) this.target;
				h.d = true;
				i_2 delegate = (i_2) h.e.get();
                if(delegate != null)
                {
                    ChipBackgroundDrawable chip = (ChipBackgroundDrawable) delegate;
                    // updateSize runs before invalidateSelf so the redraw uses the new size.
                    chip.updateSize();
                    chip.invalidateSelf();
                }
                break;
		}
	}

    @Override
    public void onFontRetrieved(Typeface tf, boolean isFallback) {
		switch (this.kind)
		{
			case 0:
				Chip c = (Chip) this.target;
				ChipDrawable chip = (ChipDrawable) c.getChipDrawable();
				// The chip view holds no text of its own while its drawable draws the text.
				boolean drawText = android.text.TextUtils.isEmpty(c.getText());
				// When the view's own text is empty, the drawable's text is copied into the view;
				// otherwise the view's text is set back unchanged.
				CharSequence text = drawText ? chip.getText() : c.getText();
				c.setText(text);
				c.requestLayout();
				c.invalidate();
				break;

			default:
				// A fallback typeface leaves the target untouched here, while a failed retrieval
				// always runs this update.
				if(!isFallback) {
					j_2 h = (j_2) this.target;
					h.d = true;
					i_2 delegate = (i_2) h.e.get();
                    if(delegate != null)
                    {
                        ChipBackgroundDrawable drawable = (ChipBackgroundDrawable) delegate;
                        drawable.updateSize();
                        drawable.invalidateSelf();
                    }
				}
                break;
		}
    }
}
