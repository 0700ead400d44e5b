/*
 * Holds the state of a skin texture editor and pushes it to an EditorView: the texture bitmap, the
 * chosen part and face side, skin or clothes mode, the palette and the current color. setPart,
 * setSide, showSkinMode and restoreFromHistory change that state and then call updatePreview.
 * updatePreview cuts the six part fronts and the six faces of the chosen part from the bitmap,
 * picks the foreground and background of the edited face, and sets offsetX and offsetY.
 * saveToHistory and restoreFromHistory round-trip bitmap, part, side and mode through Base64 PNG
 * snapshots on the HistoryStore stacks. Most methods do nothing while view is null.
 */
package app.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;


import java.util.ArrayList;
import java.util.Arrays;

import app.imageeditor.EditorCallback;
import app.editor.EditorSurface;
import app.gallery.dialogs.HistoryStore;
import app.prefs.AppPrefs;
import androidx.core.content.ContextCompat;
import utils.BitmapUtils;
import app.skin.util.SkinUtilsKt;
import ru.quavilio.skin_pack_for_mcpe.customview.EditorView;
import ru.quavilio.skin_pack_for_mcpe.model.EditorHistory;
import ru.quavilio.skin_pack_for_mcpe.R;

public final class SkinEditor {

    /**
     * Every preview update goes to this surface. It is cast to EditorView wherever the binding or
     * the selection methods are needed, so the attached surface must be an EditorView. While it is
     * null, saveToHistory, setPart, setSide, showSkinMode, restoreFromHistory and updatePreview
     * return without any effect.
     */
    public EditorSurface view;

    public EditorCallback callback;

    /**
     * Every preview, face and offset is cut from this texture. restoreFromHistory replaces it with
     * a mutable decode of a snapshot. updatePreview skips all work while it is null or recycled.
     */
    public Bitmap bitmap;

    /**
     * False shows base-layer faces only. True shows overlay faces as the foreground, puts the
     * matching base faces behind them, and moves offsetX and offsetY to the overlay regions. The
     * flag is stored in each history snapshot and restored with it.
     */
    public boolean clothesMode = false;
    public boolean dirty = false;

    // Top-left corner of the selected face in the skin texture
    public int offsetX = 8;
    /**
     * The starting value 8,8 equals the skin-mode head front corner. The default part is 1 and the
     * default side is 2, so the first updatePreview moves the corner to 20,20, the body front.
     */
    public int offsetY = 8;
    /**
     * It is read from resources once in the constructor and is final, so it must be assigned
     * there.
     */
    public final int highlightColor;
    /**
     * It has 36 entries, and selectColor overwrites every one of them with the newly chosen color.
     */
    public final int[] colorRow = new int[36];
    public final int[] pixelRow = new int[36];
    public final int[] histogram = new int[256];
    /**
     * Each listener is built with this editor, so any state it uses comes from this same instance.
     * The two EditorTouchListener fields differ only in their first argument, 0 or 1.
     */
    public final androidx.appcompat.app.GridClickListener colorListener = new androidx.appcompat.app.GridClickListener(4, this);
    public final EditorTouchListener partListener = new EditorTouchListener(0, this);
    public final ColorPickTouchListener sideListener = new ColorPickTouchListener(this);
    public final EditorTouchListener sideListener2 = new EditorTouchListener(1, this);

    /**
     * The palette is loaded from preferences when the editor is built. It is a raw list of
     * Integer, so each read casts the entry. addRecentColor changes the list in place and writes
     * it back, and selectColor indexes into it.
     */
    public final ArrayList colors = AppPrefs.getInstance().getEditorColors();
    public Bitmap foregroundBitmap;
    public Bitmap backgroundBitmap;
    /**
     * Part index as updatePreview uses it: 0 head, 1 body, 2 right arm, 3 left arm, 4 right leg, 5
     * left leg. updatePreview fills its face list only for 0 to 5, so part must stay in that
     * range.
     */
    public int part = 1;
    /**
     * Side index: 0 left, 1 right, 2 front, 3 back, 4 top, 5 bottom. It also serves as the index
     * into the faces list that updatePreview builds, because that list is filled in the same
     * order.
     */
    public int side = 2;
    /**
     * Field initialisers run in textual order, so colors is already loaded when this line runs.
     * The saved position defaults to 0 when none is stored, is read only once, and must be a valid
     * index into colors.
     */
    public int color = ((Integer) colors.get(AppPrefs.getInstance().prefs.getInt("PREF_EDITOR_COLOR_POS", 0))).intValue();

    /**
     * Only the highlight color is taken from the Context, and no reference to the Context is kept.
     */
    public SkinEditor(Context context) {
        highlightColor = ContextCompat.getColor(context, R.color.editor_highlight);
    }

    /**
     * Pushes a snapshot of the current bitmap, together with part, side and mode, onto the undo
     * stack. Nothing is recorded when either the view or the bitmap is null. The view is used only
     * for that check.
     */
    public void saveToHistory() {
        EditorSurface view = this.view;
        if (view == null) return;
        Bitmap currentBitmap = bitmap;
        if (currentBitmap == null) return;
        // The PNG bytes are Base64-encoded with DEFAULT flags. restoreFromHistory decodes with the
        // same flags, so the two must stay in step.
        String base64 = Base64.encodeToString(SkinUtilsKt.toPngBytes(currentBitmap), Base64.DEFAULT);
        EditorHistory snapshot = new EditorHistory(base64, part, side, clothesMode);
        HistoryStore store = HistoryStore.getInstance();
        store.undoStack.add(snapshot);
        // A new snapshot starts a new line of edits, so every redo entry is dropped. Otherwise a
        // redo could bring back a state that never followed this one.
        store.redoStack.clear();
    }

    /**
     * Sets the current color from a palette position and persists that position, not the color
     * value. The index must be valid for colors: ArrayList.get throws otherwise, and it does so on
     * the first line, before any state changes.
     */
    public void selectColor(int newSelectedColorIndex) {
        int newSelectedColor = ((Integer) this.colors.get(newSelectedColorIndex)).intValue();
        this.color = newSelectedColor;
        // colorRow becomes 36 copies of the color. For example, choosing 0xFF00FF00 leaves every
        // one of its entries equal to 0xFF00FF00.
        Arrays.fill(this.colorRow, newSelectedColor);
        // The position is stored under PREF_EDITOR_COLOR_POS, which the color field initialiser
        // reads when a new editor is built.
        AppPrefs.getInstance().saveInt(newSelectedColorIndex, "PREF_EDITOR_COLOR_POS");
    }

    /**
     * Switching part resets the side to 2, the front, and selects that side. It does nothing until
     * both a bitmap and a view are present.
     */
    public void setPart(int newPart) {
        Bitmap current = this.bitmap;
        if (current == null) return;
        EditorSurface view = this.view;
        if (view == null) return;
        ((EditorView) view).clearPartSelection();
        ((EditorView) this.view).clearSideSelection();
        // Example: while the left arm's top face is shown (part 3, side 4), picking the head gives
        // part 0 and side 2. In skin mode, updatePreview then moves the offset to 8,8.
        this.side = 2;
        ((EditorView) this.view).selectSide(2);
        this.part = newPart;
        // updatePreview only marks the new part preview as selected and never clears the old one,
        // which is why both selections are cleared first.
        updatePreview();
    }

    /**
     * Changing side clears only the side selection. The part selection is kept, unlike in
     * setPart.
     */
    public void setSide(int side) {
        Bitmap currentBitmap = this.bitmap;
        if (currentBitmap == null) return;
        EditorSurface view = this.view;
        if (view == null) return;
        ((EditorView) view).clearSideSelection();
        // No range check is done here. On a side outside 0 to 5, updatePreview falls back to the
        // front face for the foreground. Its offset switches have no matching case, though, so
        // offsetX and offsetY keep their previous values.
        this.side = side;
        updatePreview();
    }

    /**
     * Switches to base-layer editing. The skin button is selected, the clothes button deselected
     * and the image view tinted opaque white, the same steps restoreFromHistory runs for a
     * snapshot without clothes. No history snapshot is taken here.
     */
    public void showSkinMode() {
        Bitmap currentBitmap = this.bitmap;
        if (currentBitmap == null) return;
        EditorSurface view = this.view;
        if (view == null) return;
        this.clothesMode = false;
        EditorView ev = (EditorView) view;
        ev.binding.skinModeButton.setSelected(true);
        ev.binding.clothesModeButton.setSelected(false);
        this.view.setImageViewColor(Color.WHITE);
        ((EditorView) this.view).refreshGrid();
        // refreshGrid runs before updatePreview, which then resets offsetX and offsetY to the
        // base-layer corner. For example, the body front moves from 20,36 in clothes mode to
        // 20,20.
        updatePreview();
    }

    /**
     * Replaces the bitmap with a snapshot's decoded PNG, restores part, side and mode, then
     * redraws. Unlike the setters, it does not need an existing bitmap, since it supplies its own.
     * The undo and redo stacks are left unchanged here.
     */
    public void restoreFromHistory(EditorHistory editorHistory) {
        EditorSurface editorSurface = this.view;
        if (editorSurface == null) return;
        byte[] decoded = Base64.decode(editorHistory.map(), Base64.DEFAULT);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inMutable asks BitmapFactory for a mutable bitmap, so the restored texture can be
        // changed in place like the one it replaces.
        options.inMutable = true;
        // decodeByteArray returns null for bytes it cannot decode. In that case the mode buttons
        // and tint still update, but updatePreview returns early and the previews keep their old
        // images.
        this.bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.length, options);
        ((EditorView) editorSurface).clearSideSelection();
        ((EditorView) this.view).clearPartSelection();
        // The side selection is set from the restored side before part and mode are restored.
        // updatePreview then runs again with all three restored and calls selectSide with the same
        // side.
        this.side = editorHistory.side();
        ((EditorView) this.view).selectSide(this.side);
        // Part and mode must be set before updatePreview runs, because it reads both to choose the
        // crops and the offsets.
        this.part = editorHistory.part();
        this.clothesMode = editorHistory.isClothes();
        if (!this.clothesMode) {
            EditorView ev = (EditorView) this.view;
            ev.binding.skinModeButton.setSelected(true);
            ev.binding.clothesModeButton.setSelected(false);
            this.view.setImageViewColor(Color.WHITE);
        } else {
            EditorView ev = (EditorView) this.view;
            ev.binding.skinModeButton.setSelected(false);
            ev.binding.clothesModeButton.setSelected(true);
            // Opaque red is used for clothes mode. Skin mode uses opaque white.
            this.view.setImageViewColor(Color.RED);
        }
        ((EditorView) this.view).refreshGrid();
        // updatePreview marks the restored part preview as selected after the clear above.
        updatePreview();
    }

    /**
     * Puts a color at the front of the palette and drops the last entry, keeping the size fixed.
     * Example: [A, B, C] plus D gives [D, A, B, C], then [D, A, B]. A color already in the list is
     * added again, not moved. With an empty list, the added entry is the one removed, so the list
     * stays empty.
     */
    public void addRecentColor(int newRecentColor) {
        ArrayList recent = this.colors;
        recent.add(0, Integer.valueOf(newRecentColor));
        recent.remove(recent.size() - 1);
        // The updated list is saved even while the view is null. Only the view refresh is skipped.
        AppPrefs.getInstance().saveEditorColors(recent);
        EditorSurface editorSurface = this.view;
        if (editorSurface != null) {
            editorSurface.setColors(recent);
        }
    }

    /**
     * Rebuilds every preview from bitmap, part, side and mode, in this order: build the six part
     * fronts and six faces, mark the part preview, pick foreground and background, select the
     * side, set the view's background and foreground, set offsetX and offsetY, and finally bind
     * the twelve preview images.
     */
    public void updatePreview() {
        if (this.view == null) {
            return;
        }
        Bitmap currentBitmap = this.bitmap;
        // A recycled bitmap cannot be read, so this check keeps every crop below from touching it.
        if (currentBitmap == null || currentBitmap.isRecycled()) {
            return;
        }
        // faces receives the six faces of the chosen part, and partFronts the front face of each
        // of the six parts. The binding at the end reads indices 0 to 5 of both, so every branch
        // must add exactly six entries in the order shown.
        ArrayList faces = new ArrayList();
        ArrayList partFronts = new ArrayList();
        Bitmap underlyingBitmap = this.bitmap;
        // Front face of every part, for the part picker
        if (this.clothesMode) {
            // In clothes mode each base crop is wrapped in a Canvas, and Canvas requires a mutable
            // bitmap, so these BitmapUtils crops must be mutable. Each call also gets the matching
            // overlay crop, a fresh identity Matrix, the target list and the same base crop.
            Bitmap head = BitmapUtils.headFront(underlyingBitmap);
            LayerComposer.drawOverlay(new Canvas(head), BitmapUtils.headFrontOverlay(underlyingBitmap), new Matrix(), partFronts, head);
            Bitmap body = BitmapUtils.bodyFront(underlyingBitmap);
            LayerComposer.drawOverlay(new Canvas(body), BitmapUtils.bodyFrontOverlay(underlyingBitmap), new Matrix(), partFronts, body);
            Bitmap rightArm = BitmapUtils.rightArmFront(underlyingBitmap);
            LayerComposer.drawOverlay(new Canvas(rightArm), BitmapUtils.rightArmFrontOverlay(underlyingBitmap), new Matrix(), partFronts, rightArm);
            Bitmap leftArm = BitmapUtils.leftArmFront(underlyingBitmap);
            LayerComposer.drawOverlay(new Canvas(leftArm), BitmapUtils.leftArmFrontOverlay(underlyingBitmap), new Matrix(), partFronts, leftArm);
            Bitmap rightLeg = BitmapUtils.rightLegFront(underlyingBitmap);
            LayerComposer.drawOverlay(new Canvas(rightLeg), BitmapUtils.rightLegFrontOverlay(underlyingBitmap), new Matrix(), partFronts, rightLeg);
            Bitmap leftLeg = BitmapUtils.leftLegFront(underlyingBitmap);
            LayerComposer.drawOverlay(new Canvas(leftLeg), BitmapUtils.leftLegFrontOverlay(underlyingBitmap), new Matrix(), partFronts, leftLeg);
        } else {
            // Skin mode adds the plain crops with no overlay step.
            partFronts.add(BitmapUtils.headFront(underlyingBitmap));
            partFronts.add(BitmapUtils.bodyFront(underlyingBitmap));
            partFronts.add(BitmapUtils.rightArmFront(underlyingBitmap));
            partFronts.add(BitmapUtils.leftArmFront(underlyingBitmap));
            partFronts.add(BitmapUtils.rightLegFront(underlyingBitmap));
            partFronts.add(BitmapUtils.leftLegFront(underlyingBitmap));
        }
        // All six faces of the selected part
        switch (this.part) {
            // Faces are added left, right, front, back, top, bottom, so an index in faces equals
            // the side number used further down. Every part case keeps this order.
            case 0:
                if (this.clothesMode) {
                    Bitmap left = BitmapUtils.headLeft(underlyingBitmap);
                    LayerComposer.drawOverlay(new Canvas(left), BitmapUtils.headLeftOverlay(underlyingBitmap), new Matrix(), faces, left);
                    Bitmap right = BitmapUtils.headRight(underlyingBitmap);
                    LayerComposer.drawOverlay(new Canvas(right), BitmapUtils.headRightOverlay(underlyingBitmap), new Matrix(), faces, right);
                    Bitmap front = BitmapUtils.headFront(underlyingBitmap);
                    LayerComposer.drawOverlay(new Canvas(front), BitmapUtils.headFrontOverlay(underlyingBitmap), new Matrix(), faces, front);
                    Bitmap back = BitmapUtils.headBack(underlyingBitmap);
                    LayerComposer.drawOverlay(new Canvas(back), BitmapUtils.headBackOverlay(underlyingBitmap), new Matrix(), faces, back);
                    Bitmap top = BitmapUtils.headTop(underlyingBitmap);
                    LayerComposer.drawOverlay(new Canvas(top), BitmapUtils.headTopOverlay(underlyingBitmap), new Matrix(), faces, top);
                    Bitmap bottom = BitmapUtils.headBottom(underlyingBitmap);
                    LayerComposer.drawOverlay(new Canvas(bottom), BitmapUtils.headBottomOverlay(underlyingBitmap), new Matrix(), faces, bottom);
                } else {
                    faces.add(BitmapUtils.headLeft(underlyingBitmap));
                    faces.add(BitmapUtils.headRight(underlyingBitmap));
                    faces.add(BitmapUtils.headFront(underlyingBitmap));
                    faces.add(BitmapUtils.headBack(underlyingBitmap));
                    faces.add(BitmapUtils.headTop(underlyingBitmap));
                    faces.add(BitmapUtils.headBottom(underlyingBitmap));
                }
                break;
            case 1:
                if (this.clothesMode) {
                    Bitmap left = BitmapUtils.bodyLeft(underlyingBitmap);
                    LayerComposer.drawOverlay(new Canvas(left), BitmapUtils.bodyLeftOverlay(underlyingBitmap), new Matrix(), faces, left);
                    Bitmap right = BitmapUtils.bodyRight(underlyingBitmap);
                    LayerComposer.drawOverlay(new Canvas(right), BitmapUtils.bodyRightOverlay(underlyingBitmap), new Matrix(), faces, right);
                    Bitmap front = BitmapUtils.bodyFront(underlyingBitmap);
                    LayerComposer.drawOverlay(new Canvas(front), BitmapUtils.bodyFrontOverlay(underlyingBitmap), new Matrix(), faces, front);
                    Bitmap back = BitmapUtils.bodyBack(underlyingBitmap);
                    LayerComposer.drawOverlay(new Canvas(back), BitmapUtils.bodyBackOverlay(underlyingBitmap), new Matrix(), faces, back);
                    Bitmap top = BitmapUtils.bodyTop(underlyingBitmap);
                    LayerComposer.drawOverlay(new Canvas(top), BitmapUtils.bodyTopOverlay(underlyingBitmap), new Matrix(), faces, top);
                    Bitmap bottom = BitmapUtils.bodyBottom(underlyingBitmap);
                    LayerComposer.drawOverlay(new Canvas(bottom), BitmapUtils.bodyBottomOverlay(underlyingBitmap), new Matrix(), faces, bottom);
                } else {
                    faces.add(BitmapUtils.bodyLeft(underlyingBitmap));
                    faces.add(BitmapUtils.bodyRight(underlyingBitmap));
                    faces.add(BitmapUtils.bodyFront(underlyingBitmap));
                    faces.add(BitmapUtils.bodyBack(underlyingBitmap));
                    faces.add(BitmapUtils.bodyTop(underlyingBitmap));
                    faces.add(BitmapUtils.bodyBottom(underlyingBitmap));
                }
                break;
            case 2:
                if (this.clothesMode) {
                    Bitmap left = BitmapUtils.rightArmLeft(underlyingBitmap);
                    LayerComposer.drawOverlay(new Canvas(left), BitmapUtils.rightArmLeftOverlay(underlyingBitmap), new Matrix(), faces, left);
                    Bitmap right = BitmapUtils.rightArmRight(underlyingBitmap);
                    LayerComposer.drawOverlay(new Canvas(right), BitmapUtils.rightArmRightOverlay(underlyingBitmap), new Matrix(), faces, right);
                    Bitmap front = BitmapUtils.rightArmFront(underlyingBitmap);
                    LayerComposer.drawOverlay(new Canvas(front), BitmapUtils.rightArmFrontOverlay(underlyingBitmap), new Matrix(), faces, front);
                    Bitmap back = BitmapUtils.rightArmBack(underlyingBitmap);
                    LayerComposer.drawOverlay(new Canvas(back), BitmapUtils.rightArmBackOverlay(underlyingBitmap), new Matrix(), faces, back);
                    Bitmap top = BitmapUtils.rightArmTop(underlyingBitmap);
                    LayerComposer.drawOverlay(new Canvas(top), BitmapUtils.rightArmTopOverlay(underlyingBitmap), new Matrix(), faces, top);
                    Bitmap bottom = BitmapUtils.rightArmBottom(underlyingBitmap);
                    LayerComposer.drawOverlay(new Canvas(bottom), BitmapUtils.rightArmBottomOverlay(underlyingBitmap), new Matrix(), faces, bottom);
                } else {
                    faces.add(BitmapUtils.rightArmLeft(underlyingBitmap));
                    faces.add(BitmapUtils.rightArmRight(underlyingBitmap));
                    faces.add(BitmapUtils.rightArmFront(underlyingBitmap));
                    faces.add(BitmapUtils.rightArmBack(underlyingBitmap));
                    faces.add(BitmapUtils.rightArmTop(underlyingBitmap));
                    faces.add(BitmapUtils.rightArmBottom(underlyingBitmap));
                }
                break;
            case 3:
                if (this.clothesMode) {
                    Bitmap left = BitmapUtils.leftArmLeft(underlyingBitmap);
                    LayerComposer.drawOverlay(new Canvas(left), BitmapUtils.leftArmLeftOverlay(underlyingBitmap), new Matrix(), faces, left);
                    Bitmap right = BitmapUtils.leftArmRight(underlyingBitmap);
                    LayerComposer.drawOverlay(new Canvas(right), BitmapUtils.leftArmRightOverlay(underlyingBitmap), new Matrix(), faces, right);
                    Bitmap front = BitmapUtils.leftArmFront(underlyingBitmap);
                    LayerComposer.drawOverlay(new Canvas(front), BitmapUtils.leftArmFrontOverlay(underlyingBitmap), new Matrix(), faces, front);
                    Bitmap back = BitmapUtils.leftArmBack(underlyingBitmap);
                    LayerComposer.drawOverlay(new Canvas(back), BitmapUtils.leftArmBackOverlay(underlyingBitmap), new Matrix(), faces, back);
                    Bitmap top = BitmapUtils.leftArmTop(underlyingBitmap);
                    LayerComposer.drawOverlay(new Canvas(top), BitmapUtils.leftArmTopOverlay(underlyingBitmap), new Matrix(), faces, top);
                    Bitmap bottom = BitmapUtils.leftArmBottom(underlyingBitmap);
                    LayerComposer.drawOverlay(new Canvas(bottom), BitmapUtils.leftArmBottomOverlay(underlyingBitmap), new Matrix(), faces, bottom);
                } else {
                    faces.add(BitmapUtils.leftArmLeft(underlyingBitmap));
                    faces.add(BitmapUtils.leftArmRight(underlyingBitmap));
                    faces.add(BitmapUtils.leftArmFront(underlyingBitmap));
                    faces.add(BitmapUtils.leftArmBack(underlyingBitmap));
                    faces.add(BitmapUtils.leftArmTop(underlyingBitmap));
                    faces.add(BitmapUtils.leftArmBottom(underlyingBitmap));
                }
                break;
            case 4:
                if (this.clothesMode) {
                    Bitmap left = BitmapUtils.rightLegLeft(underlyingBitmap);
                    LayerComposer.drawOverlay(new Canvas(left), BitmapUtils.rightLegLeftOverlay(underlyingBitmap), new Matrix(), faces, left);
                    Bitmap right = BitmapUtils.rightLegRight(underlyingBitmap);
                    LayerComposer.drawOverlay(new Canvas(right), BitmapUtils.rightLegRightOverlay(underlyingBitmap), new Matrix(), faces, right);
                    Bitmap front = BitmapUtils.rightLegFront(underlyingBitmap);
                    LayerComposer.drawOverlay(new Canvas(front), BitmapUtils.rightLegFrontOverlay(underlyingBitmap), new Matrix(), faces, front);
                    Bitmap back = BitmapUtils.rightLegBack(underlyingBitmap);
                    LayerComposer.drawOverlay(new Canvas(back), BitmapUtils.rightLegBackOverlay(underlyingBitmap), new Matrix(), faces, back);
                    Bitmap top = BitmapUtils.rightLegTop(underlyingBitmap);
                    LayerComposer.drawOverlay(new Canvas(top), BitmapUtils.rightLegTopOverlay(underlyingBitmap), new Matrix(), faces, top);
                    Bitmap bottom = BitmapUtils.rightLegBottom(underlyingBitmap);
                    LayerComposer.drawOverlay(new Canvas(bottom), BitmapUtils.rightLegBottomOverlay(underlyingBitmap), new Matrix(), faces, bottom);
                } else {
                    faces.add(BitmapUtils.rightLegLeft(underlyingBitmap));
                    faces.add(BitmapUtils.rightLegRight(underlyingBitmap));
                    faces.add(BitmapUtils.rightLegFront(underlyingBitmap));
                    faces.add(BitmapUtils.rightLegBack(underlyingBitmap));
                    faces.add(BitmapUtils.rightLegTop(underlyingBitmap));
                    faces.add(BitmapUtils.rightLegBottom(underlyingBitmap));
                }
                break;
            case 5:
                if (this.clothesMode) {
                    Bitmap left = BitmapUtils.leftLegLeft(underlyingBitmap);
                    LayerComposer.drawOverlay(new Canvas(left), BitmapUtils.leftLegLeftOverlay(underlyingBitmap), new Matrix(), faces, left);
                    Bitmap right = BitmapUtils.leftLegRight(underlyingBitmap);
                    LayerComposer.drawOverlay(new Canvas(right), BitmapUtils.leftLegRightOverlay(underlyingBitmap), new Matrix(), faces, right);
                    Bitmap front = BitmapUtils.leftLegFront(underlyingBitmap);
                    LayerComposer.drawOverlay(new Canvas(front), BitmapUtils.leftLegFrontOverlay(underlyingBitmap), new Matrix(), faces, front);
                    Bitmap back = BitmapUtils.leftLegBack(underlyingBitmap);
                    LayerComposer.drawOverlay(new Canvas(back), BitmapUtils.leftLegBackOverlay(underlyingBitmap), new Matrix(), faces, back);
                    Bitmap top = BitmapUtils.leftLegTop(underlyingBitmap);
                    LayerComposer.drawOverlay(new Canvas(top), BitmapUtils.leftLegTopOverlay(underlyingBitmap), new Matrix(), faces, top);
                    Bitmap bottom = BitmapUtils.leftLegBottom(underlyingBitmap);
                    LayerComposer.drawOverlay(new Canvas(bottom), BitmapUtils.leftLegBottomOverlay(underlyingBitmap), new Matrix(), faces, bottom);
                } else {
                    faces.add(BitmapUtils.leftLegLeft(underlyingBitmap));
                    faces.add(BitmapUtils.leftLegRight(underlyingBitmap));
                    faces.add(BitmapUtils.leftLegFront(underlyingBitmap));
                    faces.add(BitmapUtils.leftLegBack(underlyingBitmap));
                    faces.add(BitmapUtils.leftLegTop(underlyingBitmap));
                    faces.add(BitmapUtils.leftLegBottom(underlyingBitmap));
                }
                break;
        }
        // Only the new part preview is set selected here. Clearing the old one is left to the
        // callers, as setPart and restoreFromHistory do.
        EditorView editorView = (EditorView) this.view;
        switch (this.part) {
            case 0:
                editorView.binding.headPreview.setSelected(true);
                break;
            case 2:
                editorView.binding.rightArmPreview.setSelected(true);
                break;
            case 3:
                editorView.binding.leftArmPreview.setSelected(true);
                break;
            case 4:
                editorView.binding.rightLegPreview.setSelected(true);
                break;
            case 5:
                editorView.binding.leftLegPreview.setSelected(true);
                break;
            // Part 1, and any value not listed above, highlights the body preview.
            default:
                editorView.binding.bodyPreview.setSelected(true);
                break;
        }
        // Picks what the editable surface shows. Skin mode uses one base face as the foreground
        // and no background. Clothes mode uses the overlay face as the foreground and, as
        // background, the same base face skin mode would use.
        switch (this.side) {
            case 0:
                if (!this.clothesMode) {
                    this.foregroundBitmap = androidx.appcompat.app.FontCallbackBase.leftFace(this.bitmap, this.part);
                } else {
                    int partIndex = this.part;
                    // The nested conditional maps 0 to head, 2 to right arm, 3 to left arm, 4 to
                    // right leg and 5 to left leg. Part 1 and any other value fall through to the
                    // body overlay. The same chain repeats for every side.
                    this.foregroundBitmap = partIndex != 0 ? partIndex != 2 ? partIndex != 3 ? partIndex != 4 ? partIndex != 5 ? BitmapUtils.bodyLeftOverlay(underlyingBitmap) : BitmapUtils.leftLegLeftOverlay(underlyingBitmap) : BitmapUtils.rightLegLeftOverlay(underlyingBitmap) : BitmapUtils.leftArmLeftOverlay(underlyingBitmap) : BitmapUtils.rightArmLeftOverlay(underlyingBitmap) : BitmapUtils.headLeftOverlay(underlyingBitmap);
                    // backgroundBitmap is assigned only in clothes mode. In skin mode it keeps its
                    // last value, but it is read only in clothes mode below.
                    this.backgroundBitmap = androidx.appcompat.app.FontCallbackBase.leftFace(this.bitmap, this.part);
                }
                break;
            case 1:
                if (!this.clothesMode) {
                    this.foregroundBitmap = androidx.appcompat.app.FontCallbackBase.rightFace(this.bitmap, this.part);
                } else {
                    int partIndex = this.part;
                    this.foregroundBitmap = partIndex != 0 ? partIndex != 2 ? partIndex != 3 ? partIndex != 4 ? partIndex != 5 ? BitmapUtils.bodyRightOverlay(underlyingBitmap) : BitmapUtils.leftLegRightOverlay(underlyingBitmap) : BitmapUtils.rightLegRightOverlay(underlyingBitmap) : BitmapUtils.leftArmRightOverlay(underlyingBitmap) : BitmapUtils.rightArmRightOverlay(underlyingBitmap) : BitmapUtils.headRightOverlay(underlyingBitmap);
                    this.backgroundBitmap = androidx.appcompat.app.FontCallbackBase.rightFace(this.bitmap, this.part);
                }
                break;
            case 3:
                if (!this.clothesMode) {
                    this.foregroundBitmap = androidx.appcompat.app.FontCallbackBase.backFace(this.bitmap, this.part);
                } else {
                    int partIndex = this.part;
                    this.foregroundBitmap = partIndex != 0 ? partIndex != 2 ? partIndex != 3 ? partIndex != 4 ? partIndex != 5 ? BitmapUtils.bodyBackOverlay(underlyingBitmap) : BitmapUtils.leftLegBackOverlay(underlyingBitmap) : BitmapUtils.rightLegBackOverlay(underlyingBitmap) : BitmapUtils.leftArmBackOverlay(underlyingBitmap) : BitmapUtils.rightArmBackOverlay(underlyingBitmap) : BitmapUtils.headBackOverlay(underlyingBitmap);
                    this.backgroundBitmap = androidx.appcompat.app.FontCallbackBase.backFace(this.bitmap, this.part);
                }
                break;
            case 4:
                if (!this.clothesMode) {
                    this.foregroundBitmap = androidx.appcompat.app.FontCallbackBase.topFace(this.bitmap, this.part);
                } else {
                    int partIndex = this.part;
                    this.foregroundBitmap = partIndex != 0 ? partIndex != 2 ? partIndex != 3 ? partIndex != 4 ? partIndex != 5 ? BitmapUtils.bodyTopOverlay(underlyingBitmap) : BitmapUtils.leftLegTopOverlay(underlyingBitmap) : BitmapUtils.rightLegTopOverlay(underlyingBitmap) : BitmapUtils.leftArmTopOverlay(underlyingBitmap) : BitmapUtils.rightArmTopOverlay(underlyingBitmap) : BitmapUtils.headTopOverlay(underlyingBitmap);
                    this.backgroundBitmap = androidx.appcompat.app.FontCallbackBase.topFace(this.bitmap, this.part);
                }
                break;
            case 5:
                if (!this.clothesMode) {
                    this.foregroundBitmap = androidx.appcompat.app.FontCallbackBase.bottomFace(this.bitmap, this.part);
                } else {
                    int partIndex = this.part;
                    this.foregroundBitmap = partIndex != 0 ? partIndex != 2 ? partIndex != 3 ? partIndex != 4 ? partIndex != 5 ? BitmapUtils.bodyBottomOverlay(underlyingBitmap) : BitmapUtils.leftLegBottomOverlay(underlyingBitmap) : BitmapUtils.rightLegBottomOverlay(underlyingBitmap) : BitmapUtils.leftArmBottomOverlay(underlyingBitmap) : BitmapUtils.rightArmBottomOverlay(underlyingBitmap) : BitmapUtils.headBottomOverlay(underlyingBitmap);
                    this.backgroundBitmap = androidx.appcompat.app.FontCallbackBase.bottomFace(this.bitmap, this.part);
                }
                break;
            // Side 2 has no case of its own; both it and any value outside 0 to 5 use the front
            // face.
            default:
                if (!this.clothesMode) {
                    this.foregroundBitmap = androidx.appcompat.app.FontCallbackBase.frontFace(this.bitmap, this.part);
                } else {
                    int partIndex = this.part;
                    this.foregroundBitmap = partIndex != 0 ? partIndex != 2 ? partIndex != 3 ? partIndex != 4 ? partIndex != 5 ? BitmapUtils.bodyFrontOverlay(underlyingBitmap) : BitmapUtils.leftLegFrontOverlay(underlyingBitmap) : BitmapUtils.rightLegFrontOverlay(underlyingBitmap) : BitmapUtils.leftArmFrontOverlay(underlyingBitmap) : BitmapUtils.rightArmFrontOverlay(underlyingBitmap) : BitmapUtils.headFrontOverlay(underlyingBitmap);
                    this.backgroundBitmap = androidx.appcompat.app.FontCallbackBase.frontFace(this.bitmap, this.part);
                }
                break;
        }
        ((EditorView) this.view).selectSide(this.side);
        // Skin mode clears the background. Clothes mode wraps the base face in a BitmapDrawable
        // built with the resources of the surface's activity context, so its density follows those
        // resources.
        if (!this.clothesMode) {
            this.view.setBackground(null);
        } else {
            EditorSurface editorSurface = this.view;
            editorSurface.setBackground(new BitmapDrawable(editorSurface.getActivityContext().getResources(), this.backgroundBitmap));
        }
        // The foreground is set after the background on every call, in both modes.
        this.view.setForeground(this.foregroundBitmap);
        // Clothes-mode corners are the skin-mode ones shifted by a fixed step per part: head +32
        // in x, body and right arm +16 in y, left arm +16 in x, right leg +16 in y, left leg −16
        // in x.
        if (this.clothesMode) {
            switch (this.part) {
                case 0:
                    switch (this.side) {
                        case 0:
                            // Within a part, the faces on one row run right, front, left, back,
                            // each starting where the previous one ends. For the head overlay:
                            // right 32, front 40, left 48, back 56 on row 8; the top lies over the
                            // front at 40,0 and the bottom over the left at 48,0.
                            this.offsetX = 48;
                            this.offsetY = 8;
                            break;
                        case 1:
                            this.offsetX = 32;
                            this.offsetY = 8;
                            break;
                        case 2:
                            this.offsetX = 40;
                            this.offsetY = 8;
                            break;
                        case 3:
                            this.offsetX = 56;
                            this.offsetY = 8;
                            break;
                        case 4:
                            this.offsetX = 40;
                            this.offsetY = 0;
                            break;
                        case 5:
                            this.offsetX = 48;
                            this.offsetY = 0;
                            break;
                    }
                    break;
                case 1:
                    switch (this.side) {
                        case 0:
                            // Body faces are 4, 8, 4 and 8 wide, so right sits at 16, front at 20,
                            // left at 28 and back at 32. The overlay row is 36, which is 16 below
                            // the base row 20.
                            this.offsetX = 28;
                            this.offsetY = 36;
                            break;
                        case 1:
                            this.offsetX = 16;
                            this.offsetY = 36;
                            break;
                        case 2:
                            this.offsetX = 20;
                            this.offsetY = 36;
                            break;
                        case 3:
                            this.offsetX = 32;
                            this.offsetY = 36;
                            break;
                        case 4:
                            this.offsetX = 20;
                            this.offsetY = 32;
                            break;
                        case 5:
                            this.offsetX = 28;
                            this.offsetY = 32;
                            break;
                    }
                    break;
                case 2:
                    switch (this.side) {
                        case 0:
                            // Arm faces are all 4 wide: right 40, front 44, left 48, back 52. Only
                            // the rows differ from skin mode, 36 and 32 instead of 20 and 16.
                            this.offsetX = 48;
                            this.offsetY = 36;
                            break;
                        case 1:
                            this.offsetX = 40;
                            this.offsetY = 36;
                            break;
                        case 2:
                            this.offsetX = 44;
                            this.offsetY = 36;
                            break;
                        case 3:
                            this.offsetX = 52;
                            this.offsetY = 36;
                            break;
                        case 4:
                            this.offsetX = 44;
                            this.offsetY = 32;
                            break;
                        case 5:
                            this.offsetX = 48;
                            this.offsetY = 32;
                            break;
                    }
                    break;
                case 3:
                    switch (this.side) {
                        case 0:
                            // The left arm overlay keeps its base rows 52 and 48 and moves 16 to
                            // the right. For example, its front is at 52 here against 36 in skin
                            // mode.
                            this.offsetX = 56;
                            this.offsetY = 52;
                            break;
                        case 1:
                            this.offsetX = 48;
                            this.offsetY = 52;
                            break;
                        case 2:
                            this.offsetX = 52;
                            this.offsetY = 52;
                            break;
                        case 3:
                            this.offsetX = 60;
                            this.offsetY = 52;
                            break;
                        case 4:
                            this.offsetX = 52;
                            this.offsetY = 48;
                            break;
                        case 5:
                            this.offsetX = 56;
                            this.offsetY = 48;
                            break;
                    }
                    break;
                case 4:
                    switch (this.side) {
                        case 0:
                            // The right leg overlay keeps its base x values and uses row 36
                            // instead of 20. The front is at 4, which is the right face at 0 plus
                            // its width of 4.
                            this.offsetX = 8;
                            this.offsetY = 36;
                            break;
                        case 1:
                            this.offsetX = 0;
                            this.offsetY = 36;
                            break;
                        case 2:
                            this.offsetX = 4;
                            this.offsetY = 36;
                            break;
                        case 3:
                            this.offsetX = 12;
                            this.offsetY = 36;
                            break;
                        case 4:
                            this.offsetX = 4;
                            this.offsetY = 32;
                            break;
                        case 5:
                            this.offsetX = 8;
                            this.offsetY = 32;
                            break;
                    }
                    break;
                case 5:
                    switch (this.side) {
                        case 0:
                            // The left leg overlay sits 16 to the left of its base at the same
                            // rows, with the front at 4,52 against 20,52. It shares x values with
                            // the right leg but not rows.
                            this.offsetX = 8;
                            this.offsetY = 52;
                            break;
                        case 1:
                            this.offsetX = 0;
                            this.offsetY = 52;
                            break;
                        case 2:
                            this.offsetX = 4;
                            this.offsetY = 52;
                            break;
                        case 3:
                            this.offsetX = 12;
                            this.offsetY = 52;
                            break;
                        case 4:
                            this.offsetX = 4;
                            this.offsetY = 48;
                            break;
                        case 5:
                            this.offsetX = 8;
                            this.offsetY = 48;
                            break;
                    }
                    break;
            }
        } else {
            // Skin-mode corners. The initial field values 8,8 match part 0, side 2 here.
            switch (this.part) {
                case 0:
                    switch (this.side) {
                        case 0:
                            // Head faces are 8 wide: right 0, front 8, left 16, back 24 on row 8,
                            // with the top at 8,0 and the bottom at 16,0.
                            this.offsetX = 16;
                            this.offsetY = 8;
                            break;
                        case 1:
                            this.offsetX = 0;
                            this.offsetY = 8;
                            break;
                        case 2:
                            this.offsetX = 8;
                            this.offsetY = 8;
                            break;
                        case 3:
                            this.offsetX = 24;
                            this.offsetY = 8;
                            break;
                        case 4:
                            this.offsetX = 8;
                            this.offsetY = 0;
                            break;
                        case 5:
                            this.offsetX = 16;
                            this.offsetY = 0;
                            break;
                    }
                    break;
                case 1:
                    switch (this.side) {
                        case 0:
                            this.offsetX = 28;
                            this.offsetY = 20;
                            break;
                        case 1:
                            this.offsetX = 16;
                            this.offsetY = 20;
                            break;
                        case 2:
                            this.offsetX = 20;
                            this.offsetY = 20;
                            break;
                        case 3:
                            this.offsetX = 32;
                            this.offsetY = 20;
                            break;
                        case 4:
                            this.offsetX = 20;
                            this.offsetY = 16;
                            break;
                        case 5:
                            this.offsetX = 28;
                            this.offsetY = 16;
                            break;
                    }
                    break;
                case 2:
                    switch (this.side) {
                        case 0:
                            // Worked case: part 2, side 2 gives 44,20, the right arm front, which
                            // starts 4 past the right face at 40.
                            this.offsetX = 48;
                            this.offsetY = 20;
                            break;
                        case 1:
                            this.offsetX = 40;
                            this.offsetY = 20;
                            break;
                        case 2:
                            this.offsetX = 44;
                            this.offsetY = 20;
                            break;
                        case 3:
                            this.offsetX = 52;
                            this.offsetY = 20;
                            break;
                        case 4:
                            this.offsetX = 44;
                            this.offsetY = 16;
                            break;
                        case 5:
                            this.offsetX = 48;
                            this.offsetY = 16;
                            break;
                    }
                    break;
                case 3:
                    switch (this.side) {
                        case 0:
                            // Left arm base: right 32, front 36, left 40, back 44 on row 52, with
                            // top and bottom on row 48.
                            this.offsetX = 40;
                            this.offsetY = 52;
                            break;
                        case 1:
                            this.offsetX = 32;
                            this.offsetY = 52;
                            break;
                        case 2:
                            this.offsetX = 36;
                            this.offsetY = 52;
                            break;
                        case 3:
                            this.offsetX = 44;
                            this.offsetY = 52;
                            break;
                        case 4:
                            this.offsetX = 36;
                            this.offsetY = 48;
                            break;
                        case 5:
                            this.offsetX = 40;
                            this.offsetY = 48;
                            break;
                    }
                    break;
                case 4:
                    switch (this.side) {
                        case 0:
                            this.offsetX = 8;
                            this.offsetY = 20;
                            break;
                        case 1:
                            this.offsetX = 0;
                            this.offsetY = 20;
                            break;
                        case 2:
                            this.offsetX = 4;
                            this.offsetY = 20;
                            break;
                        case 3:
                            this.offsetX = 12;
                            this.offsetY = 20;
                            break;
                        case 4:
                            this.offsetX = 4;
                            this.offsetY = 16;
                            break;
                        case 5:
                            this.offsetX = 8;
                            this.offsetY = 16;
                            break;
                    }
                    break;
                case 5:
                    switch (this.side) {
                        case 0:
                            // The left leg base spans x 16 to 28 on row 52, which is 16 to the
                            // right of its overlay.
                            this.offsetX = 24;
                            this.offsetY = 52;
                            break;
                        case 1:
                            this.offsetX = 16;
                            this.offsetY = 52;
                            break;
                        case 2:
                            this.offsetX = 20;
                            this.offsetY = 52;
                            break;
                        case 3:
                            this.offsetX = 28;
                            this.offsetY = 52;
                            break;
                        case 4:
                            this.offsetX = 20;
                            this.offsetY = 48;
                            break;
                        case 5:
                            this.offsetX = 24;
                            this.offsetY = 48;
                            break;
                    }
                    break;
            }
        }
        // faces is read by side number: 2 front, 3 back, 0 left, 1 right, 4 top, 5 bottom,
        // matching the order in which it was filled.
        editorView.binding.frontPreview.setImageBitmap((Bitmap) faces.get(2));
        editorView.binding.backPreview.setImageBitmap((Bitmap) faces.get(3));
        editorView.binding.leftPreview.setImageBitmap((Bitmap) faces.get(0));
        editorView.binding.rightPreview.setImageBitmap((Bitmap) faces.get(1));
        editorView.binding.topPreview.setImageBitmap((Bitmap) faces.get(4));
        editorView.binding.bottomPreview.setImageBitmap((Bitmap) faces.get(5));
        // partFronts is read by part number, 0 head through 5 left leg, so the part previews
        // follow the same indices as the part field.
        editorView.binding.headPreview.setImageBitmap((Bitmap) partFronts.get(0));
        editorView.binding.bodyPreview.setImageBitmap((Bitmap) partFronts.get(1));
        editorView.binding.rightArmPreview.setImageBitmap((Bitmap) partFronts.get(2));
        editorView.binding.leftArmPreview.setImageBitmap((Bitmap) partFronts.get(3));
        editorView.binding.rightLegPreview.setImageBitmap((Bitmap) partFronts.get(4));
        editorView.binding.leftLegPreview.setImageBitmap((Bitmap) partFronts.get(5));
    }
}
