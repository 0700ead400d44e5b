package logging;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row that is a single text view.
 */
public final class TextViewHolder extends RecyclerView.ViewHolder {
	public final TextView textView;

	public TextViewHolder(TextView textView) {
		super(textView);
		this.textView = textView;
	}
}
