package ru.quavilio.skin_pack_for_mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.gallery.dialogs.HistoryStore;
import app.prefs.AppPrefs;
import app.presenter.MainPresenter;
import app.util.SkinConverter;
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;

/** The rules the skin jobs rest on: undo limits, the legacy layout and the accepted sizes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SkinRulesTest {

    @Before
    public void freshState() {
        AppPrefs.instance = null;
        AppPrefs.getInstance().saveBoolean("PREF_SHOW_ONBOARDING", false);
        HistoryStore.getInstance().undoStack.clear();
        HistoryStore.getInstance().redoStack.clear();
    }

    @Test
    public void legacySkinMapsToTheNewLayoutWithMirroredLimbs() {
        Bitmap legacy = SkinJobsTest.skin(64, 32, Color.TRANSPARENT);
        legacy.setPixel(8, 8, Color.RED);     // head front, stays
        legacy.setPixel(4, 20, Color.BLUE);   // right leg front, left column
        legacy.setPixel(0, 31, Color.GREEN);  // right leg's first face, bottom left
        legacy.setPixel(44, 20, Color.YELLOW); // right arm front, left column
        Bitmap skin = SkinConverter.convertLegacySkin(legacy);
        assertEquals(64, skin.getWidth());
        assertEquals(64, skin.getHeight());
        assertEquals(Color.RED, skin.getPixel(8, 8));
        assertEquals(Color.BLUE, skin.getPixel(4, 20));
        assertEquals(Color.BLUE, skin.getPixel(23, 52));
        assertEquals(Color.GREEN, skin.getPixel(19, 63));
        assertEquals(Color.YELLOW, skin.getPixel(39, 52));
        assertEquals(Color.TRANSPARENT, skin.getPixel(20, 52));
        assertEquals(Color.TRANSPARENT, skin.getPixel(56, 56));
    }

    @Test
    public void onlyFullAndLegacySkinSizesReachThePreview() {
        MainActivity activity = SkinJobsTest.start();
        MainPresenter presenter = activity.presenter;
        presenter.setSkinBitmap(SkinJobsTest.skin(64, 32, Color.RED));
        assertEquals(64, presenter.glSurface.loadedSkin.getHeight());
        Bitmap legacyShown = presenter.glSurface.loadedSkin;
        presenter.setSkinBitmap(SkinJobsTest.skin(32, 32, Color.RED));
        assertSame(legacyShown, presenter.glSurface.loadedSkin);
        assertNull(ShadowToast.getTextOfLatestToast());
        presenter.setSkinBitmap(SkinJobsTest.skin(128, 64, Color.RED));
        assertSame(legacyShown, presenter.glSurface.loadedSkin);
        assertEquals(activity.getString(R.string.only_64x64_34x34), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void undoKeepsTheOpeningStateAndANewStrokeDropsRedo() throws Exception {
        SkinJobsTest.store(0, SkinJobsTest.skin(64, 64, Color.WHITE));
        MainActivity activity = SkinJobsTest.start();
        SkinJobsTest.openSkin(activity, SkinJobsTest.cell(activity, 0));
        activity.findViewById(R.id.details_pixels).performClick();
        SkinJobsTest.idle();
        HistoryStore history = HistoryStore.getInstance();
        assertEquals(1, history.undoStack.size());
        activity.findViewById(R.id.edit_undo).performClick();
        assertEquals(1, history.undoStack.size());
        assertTrue(history.redoStack.isEmpty());
        activity.binding.skinDetails.editorView.editor.saveToHistory();
        activity.findViewById(R.id.edit_undo).performClick();
        assertEquals(1, history.redoStack.size());
        activity.binding.skinDetails.editorView.editor.saveToHistory();
        assertTrue(history.redoStack.isEmpty());
    }
}
