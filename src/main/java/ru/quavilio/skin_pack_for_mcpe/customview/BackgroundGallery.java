/*
 * A LinearLayout that inflates the background_gallery layout as its only child and finds the
 * RecyclerView with id recycler inside it. It hands that list to a new GalleryController, which
 * callers reach through the public controller field.
 */
package ru.quavilio.skin_pack_for_mcpe.customview;

import adapter.BackgroundAdapter;

import gallery.GalleryController;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import ru.quavilio.skin_pack_for_mcpe.R;

public class BackgroundGallery extends LinearLayout {

    public BackgroundAdapter adapter;
    public final GalleryController controller;

    public BackgroundGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot false because the root is added by addView on the next line.
        // Attaching it here as well would make addView fail, since the child would already have a
        // parent.
        final View root = LayoutInflater.from(context).inflate(R.layout.background_gallery, this, false);
        addView(root);
        final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recycler);
        // If the layout lacks the recycler id, construction stops here, and the message gives that
        // resource's full name.
        if (recyclerView == null) {
            String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.recycler));
            throw new NullPointerException(message);
        }
        LinearLayout rootLayout = (LinearLayout) root;
        controller = new GalleryController(recyclerView);
        // Tells RecyclerView that adapter changes never change the list's own size, so it can skip
        // a full relayout on item updates.
        recyclerView.setHasFixedSize(true);
    }
}
