package ru.quavilio.skin_pack_for_mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Dialog;
import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import app.gallery.dialogs.GalleryIdGenerator;
import app.prefs.AppPrefs;
import app.presenter.MainPresenter;
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;

/** The rules the diamond economy and the gallery ids rest on. */
@RunWith(RobolectricTestRunner.class)
public class EconomyRulesTest {

    @Before
    public void freshPrefs() {
        // The singletons outlive a test's application: read them again from this one.
        AppPrefs.instance = null;
        GalleryIdGenerator.instance = null;
    }

    private static int storedDiamonds() {
        return AppPrefs.getInstance().prefs.getInt("PREF_DIAMONDS_VALUE", -1);
    }

    @Test
    public void spendingDeductsOnlyWhatTheBalanceCovers() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainPresenter presenter = activity.presenter;
        AppPrefs.getInstance().diamonds = 50;

        assertTrue(MainPresenter.spendDiamonds(presenter, 20));
        assertEquals(30, storedDiamonds());
        assertTrue(MainPresenter.spendDiamonds(presenter, 30));
        assertEquals(0, storedDiamonds());
        assertEquals("0", activity.binding.toolbar.text.getText().toString());

        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(MainPresenter.spendDiamonds(presenter, 1));
        assertEquals(0, AppPrefs.getInstance().diamonds);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Dialog notEnough = ShadowDialog.getLatestDialog();
        assertNotNull(notEnough.findViewById(R.id.not_enough_message));
        assertTrue(notEnough.isShowing());
    }

    @Test
    public void galleryIdsContinueFromTheStoredCounterAndStopWhenItRunsOut() {
        AppPrefs.getInstance().prefs.edit().putLong("PREF_ID_GALLERY_COUNTER", 41L).commit();
        assertEquals(41L, GalleryIdGenerator.getInstance().nextId());
        assertEquals(42L, GalleryIdGenerator.getInstance().nextId());
        GalleryIdGenerator.instance = null;
        assertEquals(43L, GalleryIdGenerator.getInstance().nextId());

        GalleryIdGenerator.getInstance().counter = Long.MAX_VALUE;
        GalleryIdGenerator.getInstance().nextId();
        try {
            GalleryIdGenerator.getInstance().nextId();
            fail("an id past the last one");
        } catch (IllegalStateException expected) {
            assertEquals(Long.MIN_VALUE, AppPrefs.getInstance().prefs.getLong("PREF_ID_GALLERY_COUNTER", 0L));
        }
    }

    @Test
    public void readingAMoviesLengthLeavesTheGalleryIdsAlone() {
        assertEquals(0L, GalleryIdGenerator.getInstance().nextId());
        // a movie box holding a movie header: timescale 600, duration 1200
        ByteBuffer movie = ByteBuffer.allocate(36);
        movie.putInt(36).put("moov".getBytes()).putInt(28).put("mvhd".getBytes())
                .putInt(0).putInt(0).putInt(0).putInt(600).putInt(1200);
        assertEquals(2000L, GalleryIdGenerator.getInstance().readMovieLength(movie));
        assertEquals(1L, GalleryIdGenerator.getInstance().nextId());
    }
}
