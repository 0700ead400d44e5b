package ru.quavilio.skin_pack_for_mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.play_billing.SkinFiles;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.gallery.dialogs.HistoryStore;
import app.prefs.AppPrefs;
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.image_editor.ImageEditor;

/** The skin gallery's jobs, driven through the running app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SkinJobsTest {
    private static final int RED = Color.RED;
    private MainActivity activity;

    @Before
    public void freshState() {
        AppPrefs.instance = null;
        AppPrefs.getInstance().saveBoolean("PREF_SHOW_ONBOARDING", false);
        HistoryStore.getInstance().undoStack.clear();
        HistoryStore.getInstance().redoStack.clear();
    }

    static Bitmap skin(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    static void store(long id, Bitmap bitmap) throws Exception {
        File file = new File(SkinFiles.skinDir(RuntimeEnvironment.getApplication()), id + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static File skinFile(long id) {
        return new File(SkinFiles.skinDir(RuntimeEnvironment.getApplication()), id + ".png");
    }

    static void idle() {
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    /** Starts the app, leaves the start-up screen and closes the pro offer the first start shows. */
    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.pro_close).performClick();
        idle();
        return activity;
    }

    private View cell(int position) {
        return cell(activity, position);
    }

    static View cell(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.skin_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a gallery skin: skin details open with it. */
    static void openSkin(MainActivity activity, View cell) {
        cell.performClick();
        idle();
    }

    @Test
    public void galleryListsTheStoredSkinsAndTheAddCell() throws Exception {
        store(0, skin(64, 64, RED));
        store(1, skin(64, 64, Color.BLUE));
        activity = start();
        assertEquals("VIEW_SKIN_GALLERY", activity.presenter.currentView);
        RecyclerView list = activity.findViewById(R.id.skin_list);
        assertEquals(3, list.getAdapter().getItemCount());
        ImageView preview = cell(0).findViewById(R.id.skin_image);
        assertTrue(preview.getDrawable() instanceof BitmapDrawable);
        assertEquals(View.VISIBLE, cell(2).findViewById(R.id.skin_placeholder).getVisibility());
    }

    @Test
    public void tappingASkinOpensItsDetails() throws Exception {
        store(0, skin(64, 64, RED));
        activity = start();
        openSkin(activity, cell(0));
        assertEquals("VIEW_SKIN_DETAILS", activity.presenter.currentView);
        assertEquals(0L, activity.presenter.skinEditor.model.getId());
        assertEquals(RED, activity.presenter.glSurface.loadedSkin.getPixel(8, 8));
    }

    @Test
    public void addCellMakesANewBlankSkin() {
        activity = start();
        cell(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.new_skin_blank).performClick();
        idle();
        long id = activity.presenter.skinEditor.model.getId();
        assertTrue(skinFile(id).exists());
        assertEquals(id + ".png", activity.presenter.toolAdapter.items.get(0));
        assertEquals("VIEW_SKIN_DETAILS", activity.presenter.currentView);
    }

    /** The add cell's "from a picture" option, answered by the picker with a blue 64x64 picture. */
    private void newSkinFromABluePicture(int addCell) throws Exception {
        cell(addCell).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.new_skin_image).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File picture = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            skin(64, 64, Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
    }

    @Test
    public void addCellMakesANewSkinFromAPickedPictureThatTheImageEditorOpens() throws Exception {
        activity = start();
        newSkinFromABluePicture(0);
        assertEquals("VIEW_SKIN_DETAILS", activity.presenter.currentView);
        assertEquals(Color.BLUE, activity.presenter.glSurface.loadedSkin.getPixel(8, 8));

        // The picked picture opens in the image editor as the current skin's figure.
        activity.findViewById(R.id.details_image_editor).performClick();
        ImageEditor editor = activity.binding.imageEditor.editor;
        ImageEditorJobsTest.waitFor(() -> editor.bitmapModel.bitmapHolder.getValue() != null);
        Bitmap picture = (Bitmap) editor.bitmapModel.bitmapHolder.getValue();
        assertEquals(Color.BLUE, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 8));
    }

    private Dialog saveDialog() {
        activity.findViewById(R.id.details_save).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void saveWritesTheEditedSkinFile() throws Exception {
        store(0, skin(64, 64, Color.WHITE));
        activity = start();
        openSkin(activity, cell(0));
        activity.presenter.skinEditor.model.setColor(
                ru.quavilio.skin_pack_for_mcpe.model.SkinParameters.Type.SKIN, Color.GREEN, false);
        saveDialog().findViewById(R.id.save_to_gallery).performClick();
        idle();
        Bitmap saved = BitmapFactory.decodeFile(skinFile(0).getPath());
        assertEquals(Color.GREEN, saved.getPixel(8, 8));
    }

    @Test
    public void exportWritesToSharedPictures() throws Exception {
        store(0, skin(64, 64, RED));
        activity = start();
        openSkin(activity, cell(0));
        saveDialog().findViewById(R.id.save_to_device).performClick();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("Pictures/skin_"));
        assertTrue(AppPrefs.getInstance().prefs.getBoolean("PREF_RATE_SKIN_SAVED", false));
    }

    @Test
    public void shareSendsTheSkinThroughTheFileProvider() throws Exception {
        store(0, skin(64, 64, RED));
        activity = start();
        openSkin(activity, cell(0));
        saveDialog().findViewById(R.id.save_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("ru.quavilio.skin_pack_for_mcpe.fileprovider", uri.getAuthority());
        assertTrue(new File(activity.getCacheDir(), "images/shared_image.png").exists());
    }

    @Test
    public void deleteFromTheOptionsDialogRemovesFileAndItem() throws Exception {
        store(0, skin(64, 64, RED));
        activity = start();
        cell(0).findViewById(R.id.skin_options).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.skin_options_delete).performClick();
        assertFalse(skinFile(0).exists());
        assertEquals(1, activity.presenter.toolAdapter.getItemCount());
    }

    @Test
    public void legacySkinIsConvertedWhenOpened() throws Exception {
        Bitmap legacy = skin(64, 32, Color.TRANSPARENT);
        legacy.setPixel(4, 20, Color.BLUE);
        store(0, legacy);
        activity = start();
        openSkin(activity, cell(0));
        Bitmap shown = activity.presenter.glSurface.loadedSkin;
        assertEquals(64, shown.getHeight());
        assertEquals(Color.BLUE, shown.getPixel(4, 20));
        assertEquals(Color.BLUE, shown.getPixel(23, 52));
    }

    @Test
    public void wrongSizeSkinIsRefused() throws Exception {
        store(0, skin(128, 128, RED));
        activity = start();
        openSkin(activity, cell(0));
        assertEquals(activity.getString(R.string.only_64x64_34x34), ShadowToast.getTextOfLatestToast());
        assertNotNull(activity.presenter.skinEditor.model);
    }

    @Test
    public void newSkinSavedToTheGalleryTakesTheNextIdAndShowsInGalleryAndProfile() throws Exception {
        store(0, skin(64, 64, RED));
        AppPrefs.getInstance().prefs.edit().putLong("PREF_ID_GALLERY_COUNTER", 1L).apply();
        app.gallery.dialogs.GalleryIdGenerator.instance = null;
        activity = start();
        newSkinFromABluePicture(1);
        assertEquals(-1L, activity.presenter.skinEditor.model.getId());

        saveDialog().findViewById(R.id.save_to_gallery).performClick();
        idle();
        assertEquals(1L, activity.presenter.skinEditor.model.getId());
        assertEquals(Color.BLUE, BitmapFactory.decodeFile(skinFile(1).getPath()).getPixel(8, 8));
        assertEquals("1.png", activity.presenter.toolAdapter.items.get(1));
        activity.findViewById(R.id.nav_profile).performClick();
        idle();
        RecyclerView profile = activity.binding.profile.skinsList;
        assertEquals(View.VISIBLE, profile.getVisibility());
        assertEquals(2, profile.getAdapter().getItemCount());
    }
}
