/*
 * A background chooser that inflates its layout as a child view, finds the RecyclerView in it and
 * attaches a BackgroundAdapter to that list. The selection listener is only stored here for later
 * callbacks.
 */
package ru.quavilio.skin_pack_for_mcpe.image_editor.widget.background_picker;

import app.dispatch.RecyclerHolder;

import backgrounds.BackgroundAdapter;
import backgrounds.BackgroundSelectionListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import ru.quavilio.skin_pack_for_mcpe.R;

import androidx.viewbinding.ViewBindings;

public class BackgroundPicker extends FrameLayout {

	public final BackgroundAdapter adapter;
	public final RecyclerHolder holder;
	public BackgroundSelectionListener listener;

	public BackgroundPicker(Context context, AttributeSet attrs) {
		super(context, attrs, -1);
		// Inflating with attachToRoot false returns the layout root itself, which is then added by
		// hand and cast below.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.image_editor_background_picker, this, false);
		addView(view);
		RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.backgroundList);
		// If the layout lacks the list, construction fails at once with the resource name in the
		// message.
		if(recyclerView == null) {
			final String prefix = "Missing required view with ID: ";
			final String resourceName = view.getResources().getResourceName(R.id.backgroundList);
			throw new NullPointerException(prefix.concat(resourceName));
		}
		// The layout root must be a LinearLayout, or this cast throws ClassCastException.
		final LinearLayout linearLayout = (LinearLayout)view;

		holder = new RecyclerHolder(13, recyclerView);
		// The adapter is given a holder that wraps this picker, and the list is then reached
		// through holder.target and cast back to RecyclerView.
		adapter = new BackgroundAdapter(getContext(), new RecyclerHolder(17, this));
		((RecyclerView)holder.target).setAdapter(adapter);
	}

	public void setListener(BackgroundSelectionListener listener) {
		this.listener = listener;
	}
}
