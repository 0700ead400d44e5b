/*
 * Shows a gallery of skin packs. The constructor inflates the pack gallery layout, requires its
 * recycler view, and wraps the recycler in a MultiListener kept in galleryHolder. The pack field
 * is assigned from outside and is not read in this class.
 */
package ru.quavilio.skin_pack_for_mcpe.customview;

import app.core.MultiListener;

import adapter.GalleryAdapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import ru.quavilio.skin_pack_for_mcpe.R;

public class PackGallery extends LinearLayout {

    public final MultiListener galleryHolder;
    public GalleryAdapter pack;

    public PackGallery(Context context, AttributeSet attrs) {
        super(context, attrs, -1);
        Context ctx = getContext();
        View root = LayoutInflater.from(ctx).inflate(R.layout.pack_gallery, this, false);
        addView(root);

        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.editor_pack_gallery_recycler);
        // A missing recycler fails construction with the view's resource name in the message, so
        // the layout must contain this id.
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.editor_pack_gallery_recycler)));
        }

        LinearLayout parent = (LinearLayout) root;
        galleryHolder = new MultiListener(11, recyclerView);
        // With no item animator, adapter changes appear at once instead of being animated.
        recyclerView.setItemAnimator(null);
    }
}
