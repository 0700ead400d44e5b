/*
 * Shows the details of one skin pack. The constructor inflates the pack details layout, requires
 * its recycler view, and hands that recycler to a GalleryController kept in recyclerHolder. The
 * pack field is assigned from outside, and getPackName reads the selected pack's source as its
 * name.
 */
package ru.quavilio.skin_pack_for_mcpe.customview;

import adapter.GalleryAdapter;

import gallery.GalleryController;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import ru.quavilio.skin_pack_for_mcpe.R;

public class PackDetails extends LinearLayout {

    public final GalleryController recyclerHolder;
    public GalleryAdapter pack;

    public PackDetails(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated without attaching, then added, so the layout root becomes a child of this
        // LinearLayout and the lookup below searches inside it.
        View root = LayoutInflater.from(context).inflate(R.layout.pack_details, this, false);
        addView(root);

        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.editor_pack_details_recycler);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.editor_pack_details_recycler)));
        }

        LinearLayout parent = (LinearLayout) root;
        recyclerHolder = new GalleryController(recyclerView);
        // Declares that adapter changes never change the recycler's own size, so item updates do
        // not force a new layout of the recycler itself.
        recyclerView.setHasFixedSize(true);
    }

    public String getPackName() {
        // Returns null until pack is assigned. Otherwise it casts the pack's source to String,
        // which throws ClassCastException if the source has another type.
        GalleryAdapter selected = pack;
        return (selected == null) ? null : (String) selected.source;
    }
}
