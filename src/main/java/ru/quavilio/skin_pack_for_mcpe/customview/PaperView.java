/*
 * Hosts a paper drawing surface. The constructor inflates the paper layout and checks its required
 * views in a fixed order, then builds a PackBinding from four of them. It creates a PaperPainter
 * with the default style and a fresh Paint, attaching this view as the painter's surface if it has
 * none. The zoom in, zoom out and undo buttons get PaperClickListeners with codes 0, 1 and 2.
 * Through PaperSurface the painter reaches back into this view, and setImage shows its bitmaps in
 * the binding's image view.
 */
package ru.quavilio.skin_pack_for_mcpe.customview;

import holder.PackBinding;

import listener.PaperClickListener;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.PaperPainter;

import ui.PaperSurface;

import androidx.viewbinding.ViewBindings;

import ru.quavilio.skin_pack_for_mcpe.R;

public class PaperView extends RelativeLayout implements PaperSurface {

    /**
     * Style value given to the painter in the constructor.
     */
    public static final int DEFAULT_STYLE = 0;

    public final PackBinding binding;
    /**
     * Created once per view. It keeps the style, the Paint and the surface it draws to, and
     * receives this view as that surface.
     */
    public final PaperPainter painter;

    public PaperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View root = LayoutInflater.from(context).inflate(R.layout.paper_view, this, false);
        addView(root);
        // lookupId tracks the id currently being looked up, so the exception at the end names the first
        // view that is missing.
        int lookupId = R.id.button_paper_grab;

        // Each lookup runs only if the previous one found its view, so the first missing view
        // drops straight to the throw at the end.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, R.id.button_paper_grab);
        if (imageView != null) {
            lookupId = R.id.button_paper_undo;
            AppCompatImageView undoButton = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.button_paper_undo);
            if (undoButton != null) {
                lookupId = R.id.button_paper_zoom_in;
                AppCompatImageView zoomInButton = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.button_paper_zoom_in);
                if (zoomInButton != null) {
                    lookupId = R.id.button_paper_zoom_out;
                    AppCompatImageView zoomOutButton = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.button_paper_zoom_out);
                    if (zoomOutButton != null) {
                        lookupId = R.id.buttons_paint_mode;
                        // The mode button row is only checked for presence and is not passed to
                        // the binding.
                        LinearLayout modeButtons = (LinearLayout) ViewBindings.findChildViewById(root, R.id.buttons_paint_mode);
                        if (modeButtons != null) {
                            RelativeLayout parent = (RelativeLayout) root;
                            // The four views are passed positionally together with the value 13,
                            // so the order must match the PackBinding constructor.
                            binding = new PackBinding(imageView, undoButton, zoomInButton, zoomOutButton, 13);
                            painter = new PaperPainter();
                            painter.style = DEFAULT_STYLE;
                            painter.paint = new Paint();
                            // The painter keeps any surface it already has and gets this view only
                            // when its surface is still null.
                            if (painter.surface == null) {
                                painter.surface = this;
                            }

                            ((AppCompatImageView) binding.zoomInButton).setOnClickListener(new PaperClickListener(this, 0));
                            ((AppCompatImageView) binding.zoomOutButton).setOnClickListener(new PaperClickListener(this, 1));
                            ((AppCompatImageView) binding.undoButton).setOnClickListener(new PaperClickListener(this, 2));
                            // Returning here skips the throw below.
                            return;
                        }
                    }
                }
            }
        }

        // Reached only when a required view is missing. The message uses the resource name of the
        // id left in lookupId.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(lookupId)));
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    public Activity getActivity() {
        // Always returns null, so callers needing a context must use getActivityContext.
        return null;
    }
    
    /**
     * The painter's output replaces whatever image the binding's image view showed before.
     */
    @Override
    public void setImage(Bitmap bitmap) {
        ((ImageView) binding.imageView).setImageBitmap(bitmap);
    }
}
