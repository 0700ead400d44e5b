package ru.quavilio.skin_pack_for_mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import app.prefs.AppPrefs;
import app.prefs.EditorPrefs;
import codec.GalleryCodec;
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.ImageEditorSettings;
import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.image_editor.ImageEditor;
import ru.quavilio.skin_pack_for_mcpe.model.BgGalleryItem;
import ru.quavilio.skin_pack_for_mcpe.model.ImageEditorGalleryItem;
import stickers.BankItem;
import stickers.TextItem;

/** The image editor, its gallery and the backgrounds, driven through the app's own views. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditorJobsTest {
    private MainActivity activity;

    @Before
    public void freshPrefs() throws Exception {
        AppPrefs.instance = null;
        EditorPrefs.instance = null;
        // FileProvider keeps the roots it read first, but each test gets other app folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    private void start() {
        AppPrefs.getInstance().saveBoolean("PREF_SHOW_ONBOARDING", false);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    /** Lets worker threads finish and their posts run. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A picture saved earlier by the editor: a red square over the first editor background. */
    private ImageEditorGalleryItem savedPicture() throws Exception {
        File dir = new File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "Image editor gallery");
        dir.mkdirs();
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "saved_1"))) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageEditorGalleryItem item = new ImageEditorGalleryItem("saved_1", "image_editor_bg_1.png");
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.galleryItems.add(item);
        prefs.saveString("PREF_IMAGE_EDITOR_GALLERY", GalleryCodec.encode(prefs.galleryItems));
        return item;
    }

    /** Opens the image-editor gallery and the options dialog of its first picture. */
    private Dialog galleryItemDialog() throws Exception {
        savedPicture();
        start();
        activity.findViewById(R.id.nav_image_editor).performClick();
        idle();
        assertEquals("VIEW_IMAGE_EDITOR_GALLERY", activity.presenter.currentView);
        row(activity.findViewById(R.id.image_editor_gallery_list), 0).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Opens the saved picture in the editor through the gallery's "edit" option. */
    private ImageEditor openEditor() throws Exception {
        galleryItemDialog().findViewById(R.id.gallery_item_file).performClick();
        ImageEditor editor = activity.binding.imageEditor.editor;
        waitFor(() -> editor.bitmapModel.bitmapHolder.getValue() != null);
        return editor;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void galleryEditOptionLoadsThePictureAndItsBackgroundIntoTheEditor() throws Exception {
        ImageEditor editor = openEditor();
        assertEquals("VIEW_IMAGE_EDITOR", activity.presenter.currentView);
        Bitmap picture = (Bitmap) editor.bitmapModel.bitmapHolder.getValue();
        assertEquals(Color.RED, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
        assertEquals("saved_1", editor.fileName);
        assertNotNull(((BitmapDrawable) editor.backgroundView.getDrawable()).getBitmap());
    }

    @Test
    public void skinDetailsButtonOpensTheLoadedSkinsFigureInTheEditor() throws Exception {
        SkinJobsTest.store(0, SkinJobsTest.skin(64, 64, Color.RED));
        start();
        activity.findViewById(R.id.nav_details).performClick();
        idle();
        activity.findViewById(R.id.details_image_editor).performClick();
        idle();
        assertEquals(activity.getString(R.string.first_load_skin_to_edit), ShadowToast.getTextOfLatestToast());
        assertEquals("VIEW_SKIN_DETAILS", activity.presenter.currentView);

        activity.findViewById(R.id.toolbar_back).performClick();
        idle();
        SkinJobsTest.openSkin(activity, SkinJobsTest.cell(activity, 0));
        activity.findViewById(R.id.details_image_editor).performClick();
        ImageEditor editor = activity.binding.imageEditor.editor;
        waitFor(() -> editor.bitmapModel.bitmapHolder.getValue() != null);
        assertEquals("VIEW_IMAGE_EDITOR", activity.presenter.currentView);
        Bitmap picture = (Bitmap) editor.bitmapModel.bitmapHolder.getValue();
        assertEquals(Color.RED, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 8));
        assertEquals(Color.TRANSPARENT, picture.getPixel(0, 0));
    }

    @Test
    public void galleryShareOptionSendsThePictureAsAContentUri() throws Exception {
        galleryItemDialog().findViewById(R.id.gallery_item_games).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
    }

    @Test
    public void galleryDeleteOptionRemovesTheFileAndTheItem() throws Exception {
        galleryItemDialog().findViewById(R.id.gallery_item_delete).performClick();
        idle();
        assertFalse(new File(new File(activity.getFilesDir(), "Image editor gallery"), "saved_1").exists());
        assertTrue(AppPrefs.getInstance().galleryItems.isEmpty());
        AppPrefs.instance = null;
        assertTrue(AppPrefs.getInstance().galleryItems.isEmpty());
        assertEquals(0, activity.presenter.backgroundAdapter.getItemCount());
    }

    @Test
    public void stickerFromThePickerCanBeDraggedAndDeletedByItsHandle() throws Exception {
        ImageEditor editor = openEditor();
        ImageEditorSettings settings = activity.binding.editorPanel.settings;
        settings.stickerButton.performClick();
        idle();
        assertEquals(View.VISIBLE, settings.stickerPicker.getVisibility());
        row((RecyclerView) settings.stickerPicker.binding.recyclerView, 0).performClick();
        idle();
        assertEquals(1, editor.stickerView.getBank().size());
        BankItem sticker = editor.stickerView.getBank().values().iterator().next();

        int x = sticker.x;
        float cx = sticker.bounds.centerX();
        float cy = sticker.bounds.centerY();
        touch(editor.stickerView, MotionEvent.ACTION_DOWN, cx, cy);
        touch(editor.stickerView, MotionEvent.ACTION_MOVE, cx + 30, cy);
        touch(editor.stickerView, MotionEvent.ACTION_UP, cx + 30, cy);
        assertEquals(x + 30, sticker.x);

        editor.stickerView.draw(new Canvas(Bitmap.createBitmap(editor.getWidth(), editor.getHeight(), Bitmap.Config.ARGB_8888)));
        touch(editor.stickerView, MotionEvent.ACTION_DOWN, sticker.deleteRect.centerX(), sticker.deleteRect.centerY());
        assertTrue(editor.stickerView.getBank().isEmpty());
    }

    @Test
    public void textPanelAddsATextAndEditsIt() throws Exception {
        ImageEditor editor = openEditor();
        ImageEditorSettings settings = activity.binding.editorPanel.settings;
        settings.textButton.performClick();
        idle();
        assertEquals(View.VISIBLE, settings.textSettingsPanel.getVisibility());
        settings.textSettingsPanel.findViewById(R.id.text_option_three).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.textInput)).setText("Hello");
        dialog.findViewById(R.id.textOk).performClick();
        idle();
        TextItem text = (TextItem) editor.textStickerView.selected;
        assertEquals("Hello", text.text);

        settings.textSettingsPanel.findViewById(R.id.text_option_one).performClick();
        dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.textInput);
        assertEquals("Hello", input.getText().toString());
        input.setText("World");
        dialog.findViewById(R.id.textOk).performClick();
        idle();
        assertEquals(1, editor.textStickerView.getBank().size());
        assertEquals("World", text.text);
    }

    @Test
    public void backgroundPickerSetsTheEditorsBackground() throws Exception {
        ImageEditor editor = openEditor();
        ImageEditorSettings settings = activity.binding.editorPanel.settings;
        settings.backgroundButton.performClick();
        idle();
        assertEquals(View.VISIBLE, settings.backgroundPicker.getVisibility());
        row((RecyclerView) settings.backgroundPicker.holder.target, 1).performClick();
        idle();
        assertNotEquals("image_editor_bg_1.png", editor.backgroundPath);
        assertNotNull(editor.backgroundPath);
        assertTrue(editor.modified);
    }

    @Test
    public void saveWritesTheEditedPictureIntoTheGallery() throws Exception {
        ImageEditor editor = openEditor();
        ImageEditorSettings settings = activity.binding.editorPanel.settings;
        settings.stickerButton.performClick();
        idle();
        row((RecyclerView) settings.stickerPicker.binding.recyclerView, 0).performClick();
        idle();
        editor.fileName = null;
        activity.findViewById(R.id.editorSave).performClick();
        waitFor(() -> AppPrefs.getInstance().galleryItems.size() == 2);
        ImageEditorGalleryItem saved = (ImageEditorGalleryItem) AppPrefs.getInstance().galleryItems.get(1);
        assertTrue(new File(new File(activity.getFilesDir(), "Image editor gallery"), saved.getImage()).length() > 0);
        assertTrue(editor.stickerView.getBank().isEmpty());
        assertFalse(editor.modified);
        assertEquals(2, activity.presenter.backgroundAdapter.getItemCount());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_item_set));
    }

    @Test
    public void backgroundsGalleryPickStoresTheBackgroundAndShowsItBehindThePreview() throws Exception {
        start();
        activity.findViewById(R.id.settings_backgrounds).performClick();
        idle();
        assertEquals("VIEW_BACKGROUND_GALLERY", activity.presenter.currentView);
        RecyclerView list = activity.binding.backgroundGallery.controller.list;
        assertTrue(list.getAdapter().getItemCount() >= 6);
        row(list, 1).performClick();
        idle();
        assertEquals(2, AppPrefs.getInstance().prefs.getInt("PREF_BACKGROUND_TYPE", 0));
        assertEquals(((adapter.BackgroundAdapter) list.getAdapter()).items.get(1), AppPrefs.getInstance().getCurrentBackground());
        assertNotNull(((BitmapDrawable) activity.binding.root.getBackground()).getBitmap());
    }

    @Test
    public void photoFromTheCameraJoinsTheBackgroundsAndBecomesTheBackground() throws Exception {
        AppPrefs.getInstance().diamonds = 30;
        AppPrefs.getInstance().saveInt(30, "PREF_DIAMONDS_VALUE");
        start();
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        activity.findViewById(R.id.settings_backgrounds).performClick();
        idle();
        RecyclerView list = activity.binding.backgroundGallery.controller.list;
        row(list, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bg_locked_diamonds).performClick();
        idle();
        row(list, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.add_bg_camera).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.getAction());

        String name = activity.presenter.getLastImageName();
        Bitmap green = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        File photo = new File(new File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "Background gallery"), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(capture, android.app.Activity.RESULT_OK, null);
        idle();
        assertEquals(2, AppPrefs.getInstance().prefs.getInt("PREF_BACKGROUND_TYPE", 0));
        assertEquals(new BgGalleryItem(name, false), AppPrefs.getInstance().getCurrentBackground());
        Bitmap shown = ((BitmapDrawable) activity.binding.root.getBackground()).getBitmap();
        assertEquals(Color.GREEN, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        assertTrue(((adapter.BackgroundAdapter) list.getAdapter()).items.contains(new BgGalleryItem(name, false)));
    }

    private static void touchAt(View view, int action, long time, float x, float y) {
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private BankItem placeSticker(ImageEditor editor) {
        ImageEditorSettings settings = activity.binding.editorPanel.settings;
        settings.stickerButton.performClick();
        idle();
        row((RecyclerView) settings.stickerPicker.binding.recyclerView, 0).performClick();
        idle();
        editor.stickerView.draw(new Canvas(Bitmap.createBitmap(editor.getWidth(), editor.getHeight(), Bitmap.Config.ARGB_8888)));
        return editor.stickerView.getBank().values().iterator().next();
    }

    @Test
    public void stickerHandleScalesAndTurnsTheSticker() throws Exception {
        ImageEditor editor = openEditor();
        BankItem sticker = placeSticker(editor);
        float cx = sticker.bounds.centerX();
        float cy = sticker.bounds.centerY();
        float hx = sticker.rotateRect.centerX();
        float hy = sticker.rotateRect.centerY();
        // the handle dragged a quarter turn round the centre and half as far again from it
        touch(editor.stickerView, MotionEvent.ACTION_DOWN, hx, hy);
        touch(editor.stickerView, MotionEvent.ACTION_MOVE, cx - 1.5f * (hy - cy), cy + 1.5f * (hx - cx));
        touch(editor.stickerView, MotionEvent.ACTION_UP, cx - 1.5f * (hy - cy), cy + 1.5f * (hx - cx));
        assertEquals(1.5f, sticker.scale, 0.01f);
        assertEquals(90f, Math.abs(sticker.rotation), 0.5f);

        // dragged almost onto the centre, under 70 px wide: only that step is undone
        editor.stickerView.draw(new Canvas(Bitmap.createBitmap(editor.getWidth(), editor.getHeight(), Bitmap.Config.ARGB_8888)));
        hx = sticker.rotateRect.centerX();
        hy = sticker.rotateRect.centerY();
        touch(editor.stickerView, MotionEvent.ACTION_DOWN, hx, hy);
        touch(editor.stickerView, MotionEvent.ACTION_MOVE, cx + (hx - cx) / 20, cy + (hy - cy) / 20);
        touch(editor.stickerView, MotionEvent.ACTION_UP, cx + (hx - cx) / 20, cy + (hy - cy) / 20);
        assertEquals(1.5f, sticker.scale, 0.01f);
    }

    @Test
    public void doubleTapZoomsThePictureAndAFlingPansIt() throws Exception {
        ImageEditor editor = openEditor();
        ru.quavilio.skin_pack_for_mcpe.image_editor.widget.image_editor.ImageViewTouch image = editor.imageView;
        float x = image.getWidth() / 2f;
        float y = image.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        touchAt(image, MotionEvent.ACTION_DOWN, t, x, y);
        touchAt(image, MotionEvent.ACTION_UP, t + 10, x, y);
        touchAt(image, MotionEvent.ACTION_DOWN, t + 100, x, y);
        touchAt(image, MotionEvent.ACTION_UP, t + 110, x, y);
        waitFor(() -> Math.abs(image.getScale() - 2f) < 0.01f);
        float zoomed = translationX(image);

        touchAt(image, MotionEvent.ACTION_DOWN, t + 1000, x, y);
        touchAt(image, MotionEvent.ACTION_MOVE, t + 1010, x - 20, y);
        touchAt(image, MotionEvent.ACTION_MOVE, t + 1020, x - 40, y);
        touchAt(image, MotionEvent.ACTION_UP, t + 1030, x - 40, y);
        float scrolled = translationX(image);
        assertTrue(scrolled < zoomed);
        Thread.sleep(350);
        idle();
        assertTrue(translationX(image) < scrolled);
    }

    private static float translationX(android.widget.ImageView image) {
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        return values[android.graphics.Matrix.MTRANS_X];
    }

    @Test
    public void leavingTheEditorWithUnsavedChangesAsksFirst() throws Exception {
        ImageEditor editor = openEditor();
        ImageEditorSettings settings = activity.binding.editorPanel.settings;
        settings.backgroundButton.performClick();
        idle();
        row((RecyclerView) settings.backgroundPicker.holder.target, 1).performClick();
        idle();
        assertTrue(editor.modified);
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(0, editor.getCurrentMode());
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("VIEW_IMAGE_EDITOR", activity.presenter.currentView);

        // a save from the prompt that cannot write the picture leaves the changes unsaved
        File dir = new File(activity.getFilesDir(), "Image editor gallery");
        new File(dir, "saved_1").delete();
        dir.delete();
        prompt.findViewById(R.id.unsaved_save).performClick();
        waitFor(() -> activity.getString(R.string.image_save_failed).equals(ShadowToast.getTextOfLatestToast()));
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals("VIEW_IMAGE_EDITOR", activity.presenter.currentView);
        prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.unsaved_leave).performClick();
        idle();
        assertFalse(prompt.isShowing());
        assertEquals("VIEW_IMAGE_EDITOR_GALLERY", activity.presenter.currentView);
    }

    @Test
    public void textPanelSetsFontColourAndStrokeAndKeepsACustomColour() throws Exception {
        ImageEditor editor = openEditor();
        ru.quavilio.skin_pack_for_mcpe.image_editor.widget.text_settings_panel.TextSettingsPanel panel =
                activity.binding.editorPanel.settings.textSettingsPanel;
        activity.binding.editorPanel.settings.textButton.performClick();
        idle();
        panel.findViewById(R.id.text_option_three).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.textInput)).setText("Hello");
        dialog.findViewById(R.id.textOk).performClick();
        idle();
        TextItem text = (TextItem) editor.textStickerView.selected;

        row((RecyclerView) panel.binding.fontList, 1).performClick();
        assertEquals(1, panel.adapter.displayType);
        assertEquals(panel.typeface, text.typeface);

        colorpanel.LinearLayoutBinding colors = (colorpanel.LinearLayoutBinding) panel.binding.colorSection;
        android.widget.GridLayout palette = (android.widget.GridLayout) colors.colorPalette;
        ((View) panel.binding.optionTwo).performClick();
        ((View) colors.tabRight).performClick();
        palette.getChildAt(1).performClick();
        assertEquals(EditorPrefs.getInstance(activity).textColorPalette.get(1), text.strokeColor);
        ((View) colors.tabLeft).performClick();
        ((View) colors.iconRight).performClick();
        Dialog custom = ShadowDialog.getLatestDialog();
        ((io.github.japskiddin.colorpickerview.ColorPickerView) custom.findViewById(R.id.customColorPicker)).setInitialColor(Color.GREEN);
        custom.findViewById(R.id.customColorOk).performClick();
        palette.getChildAt(0).performClick();
        assertEquals(Color.GREEN, text.color);
        ((View) panel.binding.optionFive).performClick();
        assertEquals(0f, text.strokeWidth, 0f);

        EditorPrefs.instance = null;
        assertEquals(Color.GREEN, (int) (Integer) EditorPrefs.getInstance(activity).textColorPalette.get(0));
    }

    @Test
    public void backgroundsGalleryWallpaperTileTypeSwitchAndDeletingTheCurrentBackground() throws Exception {
        start();
        File dir = new File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "Background gallery");
        dir.mkdirs();
        Bitmap green = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "mine.png"))) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.findViewById(R.id.settings_backgrounds).performClick();
        idle();
        RecyclerView list = activity.binding.backgroundGallery.controller.list;
        row(list, 5).findViewById(R.id.bg_cell_wallpaper).performClick();
        assertEquals("market://details?id=example.avatarmaker", shadowOf(activity).getNextStartedActivity().getDataString());

        int mine = list.getAdapter().getItemCount() - 1;
        row(list, mine).performClick();
        idle();
        assertEquals(new BgGalleryItem("mine.png", false), AppPrefs.getInstance().getCurrentBackground());
        row(list, mine).findViewById(R.id.bg_cell_delete).performClick();
        idle();
        assertFalse(new File(dir, "mine.png").exists());
        assertEquals(1, AppPrefs.getInstance().prefs.getInt("PREF_BACKGROUND_TYPE", 0));
        assertNull(AppPrefs.getInstance().getCurrentBackground());
        assertNull(activity.binding.root.getBackground());
        assertEquals(mine, list.getAdapter().getItemCount());

        activity.findViewById(R.id.bg_type_random).performClick();
        assertEquals(0, AppPrefs.getInstance().prefs.getInt("PREF_BACKGROUND_TYPE", 1));
        assertNotNull(((BitmapDrawable) activity.binding.root.getBackground()).getBitmap());
        activity.findViewById(R.id.bg_type_custom).performClick();
        assertEquals(1, AppPrefs.getInstance().prefs.getInt("PREF_BACKGROUND_TYPE", 0));
        assertNull(activity.binding.root.getBackground());
    }
}
