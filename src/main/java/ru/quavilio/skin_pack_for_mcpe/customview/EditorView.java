/*
 * Runs the skin editor screen. The constructor inflates the editor layout and checks that each
 * required child exists. It wraps the children in an EditorBinding, creates a SkinEditor that uses
 * this view as its surface, and gives each button an EditorClickListener carrying a numeric action
 * code. After that, the EditorSurface methods let the SkinEditor push images, colours and
 * listeners onto the grid image view and the palette buttons, while setMode, setPanelExpanded,
 * selectSide and the clear methods only toggle selected or visibility state. The SkinEditor's view
 * field is the shared link: getSkinArray, setListener and setPalette return null or do nothing
 * while it is unset.
 */
package ru.quavilio.skin_pack_for_mcpe.customview;

import listener.EditorClickListener;

import databinding.EditorBinding;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.prefs.AppPrefs;

import app.presenter.SkinEditor;

import app.skin.util.SkinUtilsKt;

import app.imageeditor.EditorCallback;

import app.editor.EditorSurface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.viewbinding.ViewBindings;

import ru.quavilio.skin_pack_for_mcpe.R;

/**
 * Implements EditorSurface so that the SkinEditor built in the constructor can draw into the grid
 * and palette views through this instance.
 */
public class EditorView extends RelativeLayout implements EditorSurface {

    /**
     * Holds the children found in the constructor. Every later method reaches the editor's views
     * only through this binding, whose field names differ from the local names used while building
     * it.
     */
    public final EditorBinding binding;
    /**
     * Created in the constructor with this view's context. It keeps the colours, the current
     * colour, colorRow, the bitmap and the callback that setPalette, setListener and getSkinArray
     * read and write.
     */
    public final SkinEditor editor;

    /**
     * Inflates the editor layout and looks up every required child in a fixed order. Each found
     * view moves the cursor lookupId to the next id, so when a lookup fails, lookupId still names the missing
     * view in the exception thrown at the end.
     */
    public EditorView(Context context, AttributeSet attrs) {
        super(context, attrs, -1);
        // The context from getContext is used both for inflating and for the SkinEditor, so the
        // editor sees the same context as the view.
        Context ctx = getContext();
        // Inflated with attachToRoot false and then added explicitly, so the layout's root becomes
        // a child of this RelativeLayout and the lookups below search inside it.
        View root = LayoutInflater.from(ctx).inflate(R.layout.editor_view, this, false);
        addView(root);

        // lookupId always holds the id of the view being looked up right now; the error message below
        // depends on it being set before each lookup.
        int lookupId = R.id.button_edit_skin;
        // Each lookup in this chain runs only when the one before it found its view. The first
        // null skips every deeper block and falls straight through to the throw after the nesting.
        AppCompatImageView buttonEditSkin = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.button_edit_skin);
        if (buttonEditSkin != null) {
            lookupId = R.id.button_grid_toggle;
            AppCompatImageView buttonGridToggle = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.button_grid_toggle);
            if (buttonGridToggle != null) {
                lookupId = R.id.button_mirror_horizontal;
                AppCompatImageView buttonMirrorHorizontal = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.button_mirror_horizontal);
                if (buttonMirrorHorizontal != null) {
                    lookupId = R.id.button_mirror_vertical;
                    AppCompatImageView buttonMirrorVertical = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.button_mirror_vertical);
                    if (buttonMirrorVertical != null) {
                        lookupId = R.id.button_mode_add;
                        AppCompatImageView buttonModeAdd = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.button_mode_add);
                        if (buttonModeAdd != null) {
                            lookupId = R.id.button_mode_copy;
                            AppCompatImageView buttonModeCopy = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.button_mode_copy);
                            if (buttonModeCopy != null) {
                                lookupId = R.id.button_mode_move;
                                AppCompatImageView buttonModeMove = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.button_mode_move);
                                if (buttonModeMove != null) {
                                    lookupId = R.id.button_mode_remove;
                                    AppCompatImageView buttonModeRemove = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.button_mode_remove);
                                    if (buttonModeRemove != null) {
                                        lookupId = R.id.button_palette_color_1;
                                        AppCompatImageView buttonPaletteColor1 = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.button_palette_color_1);
                                        if (buttonPaletteColor1 != null) {
                                            lookupId = R.id.button_palette_color_2;
                                            AppCompatImageView buttonPaletteColor2 = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.button_palette_color_2);
                                            if (buttonPaletteColor2 != null) {
                                                lookupId = R.id.button_palette_color_3;
                                                AppCompatImageView buttonPaletteColor3 = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.button_palette_color_3);
                                                if (buttonPaletteColor3 != null) {
                                                    lookupId = R.id.button_palette_color_4;
                                                    AppCompatImageView buttonPaletteColor4 = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.button_palette_color_4);
                                                    if (buttonPaletteColor4 != null) {
                                                        lookupId = R.id.buttons_tools;
                                                        LinearLayout toolsLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.buttons_tools);
                                                        if (toolsLayout != null) {
                                                            lookupId = R.id.buttons_details;
                                                            // The buttons_details row and the end_left,
                                                            // end_right and start rows below are only checked
                                                            // for presence. They are not passed to the binding.
                                                            if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.buttons_details) != null) {
                                                                lookupId = R.id.buttons_editor;
                                                                View buttonsEditor = ViewBindings.findChildViewById(root, R.id.buttons_editor);
                                                                if (buttonsEditor != null) {
                                                                    lookupId = R.id.buttons_end_left;
                                                                    if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.buttons_end_left) != null) {
                                                                        lookupId = R.id.buttons_end_right;
                                                                        if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.buttons_end_right) != null) {
                                                                            lookupId = R.id.buttons_start;
                                                                            if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.buttons_start) != null) {
                                                                                lookupId = R.id.edit_container;
                                                                                // The edit container must be an EditorGridImageView.
                                                                                // A view of any other type under this id fails the
                                                                                // cast with a ClassCastException rather than the
                                                                                // missing-view error.
                                                                                EditorGridImageView editContainer = (EditorGridImageView) ViewBindings.findChildViewById(root, R.id.edit_container);
                                                                                if (editContainer != null) {
                                                                                    lookupId = R.id.edit_undo;
                                                                                    AppCompatImageView editUndo = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.edit_undo);
                                                                                    if (editUndo != null) {
                                                                                        lookupId = R.id.edit_redo;
                                                                                        AppCompatImageView editRedo = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.edit_redo);
                                                                                        if (editRedo != null) {
                                                                                            lookupId = R.id.editor_capes_go_back;
                                                                                            AppCompatImageView capeGoBack = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.editor_capes_go_back);
                                                                                            if (capeGoBack != null) {
                                                                                                lookupId = R.id.editor_capes_next_page;
                                                                                                AppCompatImageView capeNextPage = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.editor_capes_next_page);
                                                                                                if (capeNextPage != null) {
                                                                                                    lookupId = R.id.editor_capes_open_builtin;
                                                                                                    AppCompatImageView capeOpenBuiltin = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.editor_capes_open_builtin);
                                                                                                    if (capeOpenBuiltin != null) {
                                                                                                        lookupId = R.id.editor_capes_prev_page;
                                                                                                        AppCompatImageView capePrevPage = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.editor_capes_prev_page);
                                                                                                        if (capePrevPage != null) {
                                                                                                            lookupId = R.id.editor_outfits_go_back;
                                                                                                            AppCompatImageView outfitsGoBack = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.editor_outfits_go_back);
                                                                                                            if (outfitsGoBack != null) {
                                                                                                                lookupId = R.id.editor_outfits_next_page;
                                                                                                                AppCompatImageView outfitsNextPage = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.editor_outfits_next_page);
                                                                                                                if (outfitsNextPage != null) {
                                                                                                                    lookupId = R.id.editor_outfits_open_builtin;
                                                                                                                    AppCompatImageView outfitsOpenBuiltin = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.editor_outfits_open_builtin);
                                                                                                                    if (outfitsOpenBuiltin != null) {
                                                                                                                        lookupId = R.id.editor_outfits_prev_page;
                                                                                                                        AppCompatImageView outfitsPrevPage = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.editor_outfits_prev_page);
                                                                                                                        if (outfitsPrevPage != null) {
                                                                                                                            lookupId = R.id.editor_skins_go_back;
                                                                                                                            AppCompatImageView skinGoBack = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.editor_skins_go_back);
                                                                                                                            if (skinGoBack != null) {
                                                                                                                                lookupId = R.id.editor_skins_next_page;
                                                                                                                                AppCompatImageView skinNextPage = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.editor_skins_next_page);
                                                                                                                                if (skinNextPage != null) {
                                                                                                                                    lookupId = R.id.editor_skins_open_skin_file;
                                                                                                                                    AppCompatImageView openSkinFile = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.editor_skins_open_skin_file);
                                                                                                                                    if (openSkinFile != null) {
                                                                                                                                        lookupId = R.id.editor_skins_prev_page;
                                                                                                                                        AppCompatImageView prevPage = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.editor_skins_prev_page);
                                                                                                                                        if (prevPage != null) {
                                                                                                                                            RelativeLayout parent = (RelativeLayout) root;
                                                                                                                                            // The arguments are positional, so their order must
                                                                                                                                            // match the EditorBinding constructor exactly.
                                                                                                                                            // Swapping two views of the same type would compile
                                                                                                                                            // but bind the wrong buttons.
                                                                                                                                            binding = new EditorBinding(
                                                                                                                                                    buttonEditSkin, buttonGridToggle,
                                                                                                                                                    buttonMirrorHorizontal,
                                                                                                                                                    buttonMirrorVertical,
                                                                                                                                                    buttonModeAdd,
                                                                                                                                                    buttonModeCopy, buttonModeMove,
                                                                                                                                                    buttonModeRemove, buttonPaletteColor1,
                                                                                                                                                    buttonPaletteColor2,
                                                                                                                                                    buttonPaletteColor3,
                                                                                                                                                    buttonPaletteColor4,
                                                                                                                                                    toolsLayout, buttonsEditor, editContainer,
                                                                                                                                                    editUndo, editRedo,
                                                                                                                                                    capeGoBack, capeNextPage, capeOpenBuiltin, capePrevPage,
                                                                                                                                                    outfitsGoBack, outfitsNextPage, outfitsOpenBuiltin, outfitsPrevPage,
                                                                                                                                                    skinGoBack, skinNextPage, openSkinFile, prevPage);
                                                                                                                                            SkinEditor skinEditor = new SkinEditor(ctx);
                                                                                                                                            editor = skinEditor;
                                                                                                                                            // The SkinEditor gets this view as its surface only
                                                                                                                                            // if it has none yet. setPalette, setListener and
                                                                                                                                            // getSkinArray treat a null view as not attached and
                                                                                                                                            // skip their work.
                                                                                                                                            if (skinEditor.view == null) {
                                                                                                                                                skinEditor.view = this;
                                                                                                                                            }

                                                                                                                                            // Each listener carries this view and an integer
                                                                                                                                            // action code, and the code alone selects what the
                                                                                                                                            // click does. The codes 0 to 25 used below are each
                                                                                                                                            // given to exactly one button, so reusing a code
                                                                                                                                            // would make two buttons act the same.
                                                                                                                                            binding.panelToggleButton.setOnClickListener(new EditorClickListener(this, 0));
                                                                                                                                            binding.addModeButton.setOnClickListener(new EditorClickListener(this, 2));
                                                                                                                                            binding.copyModeButton.setOnClickListener(new EditorClickListener(this, 9));
                                                                                                                                            binding.moveModeButton.setOnClickListener(new EditorClickListener(this, 10));
                                                                                                                                            binding.removeModeButton.setOnClickListener(new EditorClickListener(this, 12));
                                                                                                                                            binding.paletteButton1.setOnClickListener(new EditorClickListener(this, 13));
                                                                                                                                            binding.paletteButton2.setOnClickListener(new EditorClickListener(this, 14));
                                                                                                                                            binding.paletteButton3.setOnClickListener(new EditorClickListener(this, 15));
                                                                                                                                            binding.paletteButton4.setOnClickListener(new EditorClickListener(this, 16));
                                                                                                                                            binding.gridToggleButton.setOnClickListener(new EditorClickListener(this, 17));
                                                                                                                                            // The part previews are not wired in the order of
                                                                                                                                            // their action codes, so the pairing of button and
                                                                                                                                            // code must be kept as written and not inferred from
                                                                                                                                            // the field names.
                                                                                                                                            binding.bodyPreview.setOnClickListener(new EditorClickListener(this, 11));
                                                                                                                                            binding.headPreview.setOnClickListener(new EditorClickListener(this, 18));
                                                                                                                                            binding.rightArmPreview.setOnClickListener(new EditorClickListener(this, 19));
                                                                                                                                            binding.rightLegPreview.setOnClickListener(new EditorClickListener(this, 20));
                                                                                                                                            binding.leftArmPreview.setOnClickListener(new EditorClickListener(this, 21));
                                                                                                                                            binding.leftLegPreview.setOnClickListener(new EditorClickListener(this, 22));
                                                                                                                                            binding.frontPreview.setOnClickListener(new EditorClickListener(this, 23));
                                                                                                                                            binding.backPreview.setOnClickListener(new EditorClickListener(this, 24));
                                                                                                                                            binding.leftPreview.setOnClickListener(new EditorClickListener(this, 25));
                                                                                                                                            // Click codes and the values selectSide accepts are
                                                                                                                                            // separate numberings. rightPreview sends 1 here and
                                                                                                                                            // selectSide(1) selects the right preview, but
                                                                                                                                            // topPreview sends 3 here while selectSide(3)
                                                                                                                                            // selects the back preview.
                                                                                                                                            binding.rightPreview.setOnClickListener(new EditorClickListener(this, 1));
                                                                                                                                            binding.topPreview.setOnClickListener(new EditorClickListener(this, 3));
                                                                                                                                            binding.bottomPreview.setOnClickListener(new EditorClickListener(this, 4));
                                                                                                                                            binding.skinModeButton.setOnClickListener(new EditorClickListener(this, 5));
                                                                                                                                            binding.clothesModeButton.setOnClickListener(new EditorClickListener(this, 6));
                                                                                                                                            binding.undoButton.setOnClickListener(new EditorClickListener(this, 7));
                                                                                                                                            binding.redoButton.setOnClickListener(new EditorClickListener(this, 8));

                                                                                                                                            // The scale starts at 3 and is replaced by the
                                                                                                                                            // vr_capes_size integer resource when it exists.
                                                                                                                                            // getInteger returns an int widened to float, so a
                                                                                                                                            // resource-supplied scale is always a whole number.
                                                                                                                                            float val = 3.0f;
                                                                                                                                            try {
                                                                                                                                                val = ctx.getResources().getInteger(R.integer.vr_capes_size);
                                                                                                                                            } catch (Resources.NotFoundException ignored) {
                                                                                                                                                // keep the default scale
                                                                                                                                            }

                                                                                                                                            // Scaling changes only how the grid is drawn, not
                                                                                                                                            // its laid-out size, so getImageViewWidth and
                                                                                                                                            // getImageViewHeight keep reporting unscaled sizes.
                                                                                                                                            binding.gridImageView.setScaleX(val);
                                                                                                                                            binding.gridImageView.setScaleY(val);
                                                                                                                                            // Returning here skips the throw below, which is
                                                                                                                                            // reached only when some lookup returned null.
                                                                                                                                            return;
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The message uses the resource name of the id stored in lookupId, which is the first required
        // view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(lookupId)));
    }

    @Override
    public void setImageClickListener(View.OnClickListener listener) {
        // Click and touch listeners go on the grid image view, not on this layout, so taps
        // elsewhere in the editor do not reach them.
        binding.gridImageView.setOnClickListener(listener);
    }

    public final void refreshGrid() {
        // Only requests a redraw. The grid repaints from the image and background it already
        // holds, so new content must first come through setForeground or setBackground.
        binding.gridImageView.invalidate();
    }

    /**
     * Suppresses the lint check that asks a view with a touch listener to also handle
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setImageTouchListener(View.OnTouchListener listener) {
        binding.gridImageView.setOnTouchListener(listener);
    }

    /**
     * The color argument is ignored. The grid is always given opaque white.
     */
    @Override
    public void setImageViewColor(int color) {
        binding.gridImageView.setColor(Color.WHITE);
    }

    @Override
    public Context getActivityContext() {
        // Returns the context the view was created with, which may or may not be an Activity.
        return getContext();
    }

    public Activity getActivity() {
        // Always returns null, so callers needing a context have to use getActivityContext.
        return null;
    }

    @Override
    public int getImageViewHeight() {
        // Both sizes are 0 until the grid has gone through its first layout pass.
        return binding.gridImageView.getHeight();
    }

    @Override
    public int getImageViewWidth() {
        return binding.gridImageView.getWidth();
    }

    public byte[] getSkinArray() {
        SkinEditor inst = editor;
        // Returns PNG bytes of the editor's bitmap. It returns null when there is no bitmap yet or
        // when the SkinEditor has no view attached.
        return (inst.bitmap == null || inst.view == null) ? null : SkinUtilsKt.toPngBytes(inst.bitmap);
    }

    @Override
    public void setBackground(BitmapDrawable drawable) {
        binding.gridImageView.setBackground(drawable);
    }

    @Override
    public void setColors(List<Integer> colors) {
        // Reads exactly the first four entries, one per palette button. Later entries are ignored,
        // and a shorter list throws IndexOutOfBoundsException after the earlier buttons were
        // already updated; for example, two colours repaint buttons 1 and 2 and then throw at
        // get(2).
        Bitmap bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Each button gets its own fresh 24 by 24 bitmap filled with a single colour, so no bitmap
        // is shared between buttons.
        canvas.drawColor(colors.get(0));
        binding.paletteButton1.setImageBitmap(bitmap);
        bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        canvas.drawColor(colors.get(1));
        binding.paletteButton2.setImageBitmap(bitmap);
        bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        canvas.drawColor(colors.get(2));
        binding.paletteButton3.setImageBitmap(bitmap);
        bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        canvas.drawColor(colors.get(3));
        binding.paletteButton4.setImageBitmap(bitmap);
    }

    @Override
    public void setForeground(Bitmap bitmap) {
        // The bitmap becomes the grid's image content, drawn on top of the drawable set by
        // setBackground.
        binding.gridImageView.setImageBitmap(bitmap);
    }

    public void setListener(EditorCallback cb) {
        SkinEditor e = editor;
        // Before the SkinEditor has a view, the callback is dropped silently, not stored for
        // later.
        if (e.view == null) {
            return;
        }
        e.callback = cb;
    }

    public final void setMode(int mode) {
        // Each line sets its flag to true or false, so values 10 to 13 leave exactly one mode
        // button selected and any other value clears all four. These values differ from the click
        // codes: the add button sends 2 but is marked selected by 10.
        binding.copyModeButton.setSelected(mode == 11);
        binding.removeModeButton.setSelected(mode == 13);
        binding.addModeButton.setSelected(mode == 10);
        binding.moveModeButton.setSelected(mode == 12);
    }

    public final void setPanelExpanded(boolean expanded) {
        binding.panelToggleButton.setSelected(expanded);
        // GONE removes the tools panel from layout rather than just hiding it, so the space it
        // took is given back to the other children.
        binding.toolsPanel.setVisibility(expanded ? VISIBLE : GONE);
    }

    /**
     * Only sets a selection and never clears one; call clearSideSelection first to keep a single
     * side selected. Mode 2 and any unknown value select the front.
     */
    public final void selectSide(int mode) {
        // The mapping is 0 left, 1 right, 3 back, 4 top and 5 bottom; for example, selectSide(7)
        // falls through to the front.
        if (mode == 0) {
            binding.leftPreview.setSelected(true);
        } else if (mode == 1) {
            binding.rightPreview.setSelected(true);
        } else if (mode == 3) {
            binding.backPreview.setSelected(true);
        } else if (mode == 4) {
            binding.topPreview.setSelected(true);
        } else if (mode == 5) {
            binding.bottomPreview.setSelected(true);
        } else {
            binding.frontPreview.setSelected(true);
        }
    }

    public final void clearSideSelection() {
        // Clears the same six side previews that selectSide can set, so calling it and then
        // selectSide leaves one side selected.
        binding.frontPreview.setSelected(false);
        binding.backPreview.setSelected(false);
        binding.leftPreview.setSelected(false);
        binding.rightPreview.setSelected(false);
        binding.topPreview.setSelected(false);
        binding.bottomPreview.setSelected(false);
    }

    /**
     * Clears all six part previews, whatever their order in the layout.
     */
    public final void clearPartSelection() {
        binding.leftLegPreview.setSelected(false);
        binding.leftArmPreview.setSelected(false);
        binding.rightLegPreview.setSelected(false);
        binding.rightArmPreview.setSelected(false);
        binding.headPreview.setSelected(false);
        binding.bodyPreview.setSelected(false);
    }

    public final void setPalette(ArrayList<Integer> colors) {
        // Replaces the editor's colours with the given list, makes its first entry current and
        // repaints the palette buttons. For example, the list [red, green, blue, white] makes red
        // the current colour and every colorRow slot red.
        SkinEditor e = editor;

        // While the editor has no view, nothing changes, including the stored preferences.
        if (e.view == null) {
            return;
        }

        // Clearing and refilling keeps the editor's existing list object rather than replacing it.
        // An empty argument throws at get(0) below after the old colours have already been
        // cleared.
        e.colors.clear();
        e.colors.addAll(colors);
        // The colorRow array is then filled with this colour, so every slot matches the first
        // palette entry.
        e.color = (Integer) e.colors.get(0);

        Arrays.fill(e.colorRow, e.color);
        // The list is saved before the buttons are repainted, so a list shorter than four is
        // already stored when setColors throws on it.
        AppPrefs.getInstance().saveEditorColors(e.colors);
        // Repaints through e.view, which the constructor set to this view unless the SkinEditor
        // had already set one.
        e.view.setColors(e.colors);
    }
}
