/*
 * A FrameLayout that inflates the sticker picker layout into itself, finds its required list view,
 * wraps it in a holder and attaches a multi-type adapter whose helper is given this view. The
 * public listener field is only stored here, either through setListener or by direct assignment.
 */
package ru.quavilio.skin_pack_for_mcpe.image_editor.widget.sticker_picker;

import adapter.MultiTypeAdapter;

import app.gallery.dialogs.DivViewHelper;

import holder.ViewBindingHolder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import sticker.StickerPickerListener;

import androidx.viewbinding.ViewBindings;
import ru.quavilio.skin_pack_for_mcpe.R;

public class StickerPicker extends FrameLayout {

  public final ViewBindingHolder binding;
  public final MultiTypeAdapter adapter;
  public StickerPickerListener listener;

  public StickerPicker(Context context, AttributeSet attrs) {
    super(context, attrs, -1);
    // Inflated with attachToRoot false and then added by hand, so root is the layout's own top
    // view rather than this FrameLayout.
    View root = LayoutInflater.from(getContext()).inflate(R.layout.image_editor_sticker_picker, this, false);
    addView(root);
    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.sticker_list);
    // A missing list id fails at once, with the resource name in the message, instead of causing a
    // null dereference later.
    if (recyclerView == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.sticker_list)));
    }
    // The inflated root is expected to be a LinearLayout
    LinearLayout rootLayout = (LinearLayout) root;
    this.binding = new ViewBindingHolder(11, recyclerView);
    this.adapter = new MultiTypeAdapter(new DivViewHelper(23, this));
    ((RecyclerView) binding.recyclerView).setAdapter(adapter);
  }

  public void setListener(StickerPickerListener listener) {
    this.listener = listener;
  }
}
