package ru.quavilio.skin_pack_for_mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import app.gallery.dialogs.HistoryStore;
import app.prefs.AppPrefs;
import app.presenter.SkinEditor;
import geometry.Quaternion;
import render2.ModelRenderer;
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_pack_for_mcpe.model.SkinParameters;

/** The pixel editor, the parts editor and the 3D preview, driven through the running app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class EditorJobsTest {
    private static final int BASE = Color.rgb(200, 100, 50);
    private MainActivity activity;

    @Before
    public void openASkin() throws Exception {
        AppPrefs.instance = null;
        AppPrefs.getInstance().saveBoolean("PREF_SHOW_ONBOARDING", false);
        HistoryStore.getInstance().undoStack.clear();
        HistoryStore.getInstance().redoStack.clear();
        Bitmap skin = SkinJobsTest.skin(64, 64, BASE);
        skin.setPixel(21, 20, Color.BLUE);
        SkinJobsTest.store(0, skin);
        activity = SkinJobsTest.start();
        SkinJobsTest.openSkin(activity, SkinJobsTest.cell(activity, 0));
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        return list;
    }

    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        SkinJobsTest.idle();
    }

    // ---- pixel editor ----

    private SkinEditor pixelEditor() {
        click(R.id.details_pixels);
        return activity.binding.skinDetails.editorView.editor;
    }

    /** Paints the top-left cell of the body front (skin pixel 20,20) with the chosen tool. */
    private void paintCell(int tool) {
        click(tool);
        touch(activity.findViewById(R.id.edit_container), 1, 1);
    }

    @Test
    public void paintSetsTheSkinPixelToTheCurrentColour() {
        SkinEditor editor = pixelEditor();
        paintCell(R.id.button_mode_add);
        assertEquals(editor.color, editor.bitmap.getPixel(20, 20));
        assertNotEquals(BASE, editor.color);
        assertTrue(editor.dirty);
    }

    @Test
    public void eraseClearsTheSkinPixel() {
        SkinEditor editor = pixelEditor();
        paintCell(R.id.button_mode_remove);
        assertEquals(Color.TRANSPARENT, editor.bitmap.getPixel(20, 20));
    }

    @Test
    public void eyedropperPicksTheColourUnderTheFinger() {
        SkinEditor editor = pixelEditor();
        click(R.id.button_mode_copy);
        touch(activity.findViewById(R.id.edit_container), 7, 1);
        assertEquals(Color.BLUE, editor.color);
        assertEquals(Color.BLUE, (int) (Integer) editor.colors.get(0));
    }

    @Test
    public void clothesLayerPaintsTheOverlay() {
        SkinEditor editor = pixelEditor();
        click(R.id.button_mirror_vertical);
        assertTrue(editor.clothesMode);
        paintCell(R.id.button_mode_add);
        assertEquals(editor.color, editor.bitmap.getPixel(20, 36));
        assertEquals(BASE, editor.bitmap.getPixel(20, 20));
    }

    @Test
    public void undoAndRedoStepThroughTheStrokes() {
        SkinEditor editor = pixelEditor();
        paintCell(R.id.button_mode_add);
        click(R.id.edit_undo);
        assertEquals(BASE, editor.bitmap.getPixel(20, 20));
        click(R.id.edit_redo);
        assertEquals(editor.color, editor.bitmap.getPixel(20, 20));
    }

    @Test
    public void leavingThePixelEditorWritesTheEditsIntoTheSkin() {
        SkinEditor editor = pixelEditor();
        paintCell(R.id.button_mode_add);
        int painted = editor.color;
        click(R.id.details_parts);
        assertEquals(painted, activity.presenter.skinEditor.getPreview().getPixel(20, 20));
        assertTrue(activity.presenter.skinEditor.model.hasChanges());
    }

    // ---- parts editor ----

    /** Opens the parts editor and waits for the first part's thumbnail. */
    private ImageView firstPart() throws InterruptedException {
        click(R.id.details_parts);
        RecyclerView parts = activity.findViewById(R.id.parts_list);
        ImageView image = laidOut(parts).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.part_image);
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return image;
    }

    @Test
    public void partThumbnailLoadsAndTappingItAppliesThePart() throws Exception {
        ImageView part = firstPart();
        assertTrue(part.getDrawable() instanceof BitmapDrawable);
        byte[] before = activity.presenter.skinEditor.model.parameters.textures.get(SkinParameters.Type.SKIN);
        part.performClick();
        assertNotEquals(before, activity.presenter.skinEditor.model.parameters.textures.get(SkinParameters.Type.SKIN));
        assertNotEquals(BASE, activity.presenter.glSurface.loadedSkin.getPixel(20, 20));
    }

    @Test
    public void colourPickerTintsThePart() {
        click(R.id.details_parts);
        click(R.id.details_color);
        activity.binding.colorPicker.colorPickerView.setInitialColor(Color.GREEN);
        click(R.id.color_picker_ok);
        assertEquals(Color.GREEN, (int) activity.presenter.skinEditor.model.parameters.colors.get(SkinParameters.Type.SKIN));
        assertEquals(Color.rgb(0, 100, 0), activity.presenter.glSurface.loadedSkin.getPixel(8, 8));
    }

    @Test
    public void mirroredPartSwapsTheLimbs() throws Exception {
        click(R.id.toggle_second);
        ImageView part = firstPart();
        part.performClick();
        assertTrue(activity.presenter.skinEditor.model.parameters.mirrored.get(SkinParameters.Type.SKIN));
        assertTrue(activity.findViewById(R.id.toggle_second).isSelected());
    }

    @Test
    public void partsUndoAndRedo() throws Exception {
        firstPart().performClick();
        int applied = activity.presenter.glSurface.loadedSkin.getPixel(20, 20);
        click(R.id.details_undo);
        assertEquals(BASE, activity.presenter.glSurface.loadedSkin.getPixel(20, 20));
        click(R.id.details_redo);
        assertEquals(applied, activity.presenter.glSurface.loadedSkin.getPixel(20, 20));
    }

    // ---- 3D preview ----

    @Test
    public void previewGetsTheSkinFacesForEachBox() {
        assertEquals(activity.presenter.glSurface, activity.binding.container.getChildAt(0));
        Bitmap bodyFront = null;
        for (render2.ModelPart part : activity.presenter.getGlRenderer().parts) {
            if (part.partIndex == 1) bodyFront = part.faces[0];
        }
        assertEquals(128, bodyFront.getWidth());
        assertEquals(Color.BLUE, bodyFront.getPixel(20, 5));
        assertEquals(BASE, bodyFront.getPixel(127, 127));
    }

    @Test
    public void dragRotatesAndDoubleTapResets() {
        View surface = activity.presenter.glSurface;
        ModelRenderer renderer = activity.presenter.getGlRenderer();
        long now = SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        assertFalse(renderer.autoRotate);
        assertTrue(renderer.pickPending);
        surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 300, 150, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 300, 150, 0));
        assertNotEquals(1.0f, renderer.currentRotation.w, 1e-6f);
        renderer.targetRotation = renderer.currentRotation;
        touch(surface, 100, 100);
        assertEquals(1.0f, renderer.targetRotation.w, 1e-6f);
        assertEquals(1.0f, renderer.parts[0].targetRotation.w, 1e-6f);
    }

    @Test
    public void doubleTapWithinHalfASecondResetsAcrossASecondBoundary() throws InterruptedException {
        View surface = activity.presenter.glSurface;
        ModelRenderer renderer = activity.presenter.getGlRenderer();
        while (System.currentTimeMillis() % 1000 < 900) Thread.sleep(10);
        touch(surface, 100, 100);
        renderer.targetRotation = null;
        Thread.sleep(150);
        touch(surface, 100, 100);
        assertNotNull(renderer.targetRotation);
    }

    @Test
    public void partEasesFromRestAndModelTurnsAboutADiagonalAxis() {
        List<float[]> turns = new ArrayList<>();
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class}, (proxy, method, args) -> {
            if (method.getName().equals("glRotatef")) turns.add(new float[]{(Float) args[1], (Float) args[2]});
            return null;
        });
        ModelRenderer renderer = new ModelRenderer();
        render2.ModelPart head = null;
        for (render2.ModelPart part : renderer.parts) {
            if (part.partIndex == 0) head = part;
        }
        head.targetRotation = new Quaternion(0.8f, 0.6f, 0f, 0f, 1);
        renderer.currentRotation = new Quaternion(0.8f, 0.42f, -0.42f, 0f, 1);
        renderer.drawScene(gl, false);
        assertEquals(-0.42f, turns.get(0)[1], 0f);
        assertTrue(head.rotation.x > 0f);
    }

    @Test
    public void previewUploadOfAnUnsplitSkinLeavesTheFacesEmpty() {
        Bitmap legacy = SkinJobsTest.skin(64, 32, BASE);
        activity.presenter.uploadSkinTextures(legacy);
        assertEquals(legacy, activity.presenter.glSurface.loadedSkin);
        for (render2.ModelPart part : activity.presenter.getGlRenderer().parts) {
            assertNull(part.faces[0]);
        }
    }

    @Test
    public void partSidePaletteAndRecentColoursAreChosenAndKeptInPrefs() {
        SkinEditor editor = pixelEditor();
        click(R.id.button_mode_copy);
        touch(activity.findViewById(R.id.edit_container), 7, 1);
        databinding.EditorBinding buttons = activity.binding.skinDetails.editorView.binding;
        buttons.headPreview.performClick();
        buttons.topPreview.performClick();
        assertEquals(0, editor.part);
        assertEquals(4, editor.side);
        assertEquals(8, editor.offsetX);
        assertEquals(0, editor.offsetY);
        buttons.paletteButton2.performClick();
        int chosen = (Integer) editor.colors.get(1);
        assertEquals(chosen, editor.color);

        AppPrefs.instance = null;
        SkinEditor restarted = SkinJobsTest.start().binding.skinDetails.editorView.editor;
        assertEquals(Color.BLUE, (int) (Integer) restarted.colors.get(0));
        assertEquals(chosen, restarted.color);
    }

    @Test
    public void pickedColourPaintsAndIsKeptInThePaletteUntilBack() {
        SkinEditor editor = pixelEditor();
        int first = (Integer) editor.colors.get(0);
        click(R.id.editor_color);
        activity.binding.colorPicker.colorPickerView.setInitialColor(Color.MAGENTA);
        click(R.id.color_picker_keep);
        assertEquals(Color.MAGENTA, (int) (Integer) editor.colors.get(0));
        click(R.id.color_picker_ok);
        assertEquals(View.GONE, activity.binding.colorPicker.root.getVisibility());
        assertEquals(Color.MAGENTA, editor.color);
        paintCell(R.id.button_mode_add);
        assertEquals(Color.MAGENTA, editor.bitmap.getPixel(20, 20));

        click(R.id.editor_color);
        click(R.id.color_picker_back);
        assertEquals(first, (int) (Integer) editor.colors.get(0));
        assertEquals(AppPrefs.getInstance().getEditorColors(), editor.colors);
    }

    @Test
    public void previewAutoRotatesInPerspectiveAndFullScreenHidesTheBarsUntilBack() {
        ModelRenderer renderer = activity.presenter.getGlRenderer();
        assertTrue(renderer.autoRotate);
        assertEquals(2.0f, renderer.perspective, 0f);
        for (int round = 0; round < 2; round++) {
            click(R.id.details_fullscreen);
            assertEquals(View.GONE, activity.binding.toolbar.root.getVisibility());
            assertEquals(View.GONE, activity.binding.navigationBar.getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.exit_fullscreen).getVisibility());
            assertEquals(activity.presenter.glSurface, activity.binding.container.getChildAt(0));
            if (round == 0) {
                click(R.id.exit_fullscreen);
            } else {
                activity.getOnBackPressedDispatcher().onBackPressed();
                SkinJobsTest.idle();
            }
            assertEquals(View.VISIBLE, activity.binding.toolbar.root.getVisibility());
            assertEquals(View.VISIBLE, activity.binding.navigationBar.getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.exit_fullscreen).getVisibility());
            assertEquals("VIEW_SKIN_DETAILS", activity.presenter.currentView);
        }
    }
}
