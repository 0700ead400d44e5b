package ru.quavilio.skin_pack_for_mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.AppInitializer;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.b_2;

import adapter.PackGalleryHolder;
import app.prefs.AppPrefs;
import app.prefs.EditorPrefs;
import io.github.japskiddin.screenrecorder.service.ScreenRecorderService;
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class PurchasePackJobsTest {

    @Before
    public void freshState() {
        AppPrefs.instance = null;
        EditorPrefs.instance = null;
        b_2.clearPurchases();
    }

    static MainActivity start() {
        AppPrefs.getInstance().saveBoolean("PREF_SHOW_ONBOARDING", false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    private static boolean launched(String sku) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BillingClient")) {
            if (item.msg.equals("launchBillingFlow: " + sku)) return true;
        }
        return false;
    }

    private static void assertUnpaid(MainActivity activity) {
        AppPrefs prefs = AppPrefs.getInstance();
        assertFalse(ShadowToast.showedToast(activity.getString(R.string.purchase_error)));
        assertFalse(prefs.prefs.getBoolean("PREF_PRO_ACTIVE", false));
        assertFalse(prefs.prefs.getBoolean("PREF_ADS_REMOVED", false));
        assertEquals("", prefs.prefs.getString("PREF_BOUGHT_SKUS", ""));
        assertFalse(EditorPrefs.getInstance(activity).backgroundsBoughtBilling);
        assertFalse(EditorPrefs.getInstance(activity).backgroundsBoughtDiamonds);
    }

    private static PackGalleryHolder packRow(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.editor_pack_gallery_recycler);
        return (PackGalleryHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static void assertIcon(MainActivity activity, PackGalleryHolder row, int drawableId) {
        GradientDrawable shown = (GradientDrawable) ((ImageView) row.binding.stateIcon).getDrawable();
        assertEquals(((GradientDrawable) activity.getDrawable(drawableId)).getColor().getDefaultColor(), shown.getColor().getDefaultColor());
    }

    @Test
    public void eachPurchaseFlowLaunchesOnTheStandInAndEndsUnpaid() {
        MainActivity activity = start();
        assertEquals("VIEW_PRO", activity.presenter.currentView);
        activity.findViewById(R.id.pro_buy).performClick();
        idle();
        activity.findViewById(R.id.nav_store).performClick();
        idle();
        // backgrounds: first with 60 diamonds (none owned), then through billing
        activity.findViewById(R.id.store_backgrounds).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.purchase_first).performClick();
        idle();
        activity.findViewById(R.id.store_backgrounds).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.purchase_second).performClick();
        idle();
        activity.findViewById(R.id.store_support).performClick();
        idle();
        activity.findViewById(R.id.donate_5).performClick();
        idle();

        assertTrue(launched("ua_sub_unlimited_yearly"));
        assertTrue(launched("image_editor_backgrounds"));
        assertTrue(launched("donate_5_dollars"));
        assertUnpaid(activity);
        assertEquals(0, AppPrefs.getInstance().prefs.getInt("PREF_DONATE_5_DOLLARS_COUNT", 0));
        assertEquals(0, AppPrefs.getInstance().diamonds);
    }

    @Test
    public void storedProEndsWhenTheStoreReportsNoPurchase() {
        AppPrefs.getInstance().saveBoolean("PREF_PRO_ACTIVE", true);
        AppPrefs.instance = null;
        MainActivity activity = start();
        assertFalse(AppPrefs.getInstance().proActive);
        assertFalse(AppPrefs.getInstance().prefs.getBoolean("PREF_PRO_ACTIVE", true));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar_pro).getVisibility());
        assertEquals(View.VISIBLE, activity.binding.bannerArea.root.getVisibility());
    }

    @Test
    public void unsignedPurchaseStopsAtTheSignatureCheck() throws Exception {
        String data = "{\"orderId\":\"GPA.0000-0000\",\"productId\":\"unlimited_one_time\",\"purchaseState\":0,"
                + "\"purchaseToken\":\"token-1\",\"acknowledged\":true}";
        b_2.addPurchase("inapp", new Purchase(data, Base64.encodeToString(new byte[256], Base64.NO_WRAP)));
        MainActivity activity = start();
        assertUnpaid(activity);
        assertFalse(AppPrefs.getInstance().proActive);
    }

    @Test
    public void packUnlockedWithDiamondsDownloadsOpensAndItsSkinOpensInDetails() throws Exception {
        AppPrefs.getInstance().saveInt(50, "PREF_DIAMONDS_VALUE");
        AppPrefs.instance = null;
        MainActivity activity = start();
        activity.findViewById(R.id.nav_packs).performClick();
        idle();
        assertEquals("VIEW_PACK_GALLERY", activity.presenter.currentView);
        RecyclerView list = activity.findViewById(R.id.editor_pack_gallery_recycler);
        assertEquals(34, list.getAdapter().getItemCount());
        assertIcon(activity, packRow(activity, 0), R.drawable.ic_cart);

        packRow(activity, 0).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pack_unlock_options).performClick();
        assertEquals(0, AppPrefs.getInstance().diamonds);
        assertTrue(AppPrefs.getInstance().isPackUnlocked(1033));
        assertEquals(View.VISIBLE, activity.binding.loading.root.getVisibility());
        idle();

        assertEquals(View.GONE, activity.binding.loading.root.getVisibility());
        assertEquals("VIEW_PACK_DETAILS", activity.presenter.currentView);
        RecyclerView skins = activity.findViewById(R.id.editor_pack_details_recycler);
        assertEquals(4, skins.getAdapter().getItemCount());
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals("VIEW_PACK_GALLERY", activity.presenter.currentView);
        assertIcon(activity, packRow(activity, 0), R.drawable.ic_check);
        assertIcon(activity, packRow(activity, 1), R.drawable.ic_cart);

        packRow(activity, 0).itemView.performClick();
        idle();
        assertEquals("VIEW_PACK_DETAILS", activity.presenter.currentView);
        View firstSkin = skins.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pack_skin_image);
        for (int i = 0; i < 100 && !firstSkin.hasOnClickListeners(); i++) {
            Thread.sleep(20);
            idle();
        }
        firstSkin.performClick();
        idle();
        assertEquals("VIEW_SKIN_DETAILS", activity.presenter.currentView);
    }

    @Test
    public void packUnlockedByRatingStartsDownloadAndBackCancelsIt() {
        AppPrefs.getInstance().saveString("UNLOCKED_PACKS", "1033");
        AppPrefs.instance = null;
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class);
        AppPrefs.getInstance().saveBoolean("PREF_SHOW_ONBOARDING", false);
        MainActivity activity = controller.setup().get();
        idle();
        activity.findViewById(R.id.nav_packs).performClick();
        idle();
        assertIcon(activity, packRow(activity, 0), R.drawable.ic_download);

        packRow(activity, 1).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.pack_unlock_rate).getVisibility());
        dialog.findViewById(R.id.pack_unlock_rate).performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertNotNull(market);
        assertFalse(AppPrefs.getInstance().isPackUnlocked(1034));

        controller.pause().resume();
        assertTrue(AppPrefs.getInstance().isPackUnlocked(1034));
        assertEquals(View.VISIBLE, activity.binding.loading.root.getVisibility());
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(View.GONE, activity.binding.loading.root.getVisibility());
        assertEquals(activity.getString(R.string.pack_already_added), ShadowToast.getTextOfLatestToast());
        assertEquals("VIEW_PACK_GALLERY", activity.presenter.currentView);
        assertIcon(activity, packRow(activity, 1), R.drawable.ic_download);
    }

    @Test
    public void recorderButtonStartsAndStopsRecordingAndTellsTheListener() {
        MainActivity activity = start();
        shadowOf(activity.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        activity.binding.loadingOverlay.root.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.details_record).performClick();
        Intent consent = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, new Intent());
        Intent start = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(ScreenRecorderService.class.getName(), start.getComponent().getClassName());
        ServiceController<ScreenRecorderService> service =
                Robolectric.buildService(ScreenRecorderService.class, start).create().startCommand(0, 1);
        idle();
        assertTrue(activity.presenter.screenRecorder.isRecording());
        assertEquals(View.GONE, activity.binding.loadingOverlay.root.getVisibility());

        activity.findViewById(R.id.details_record).performClick();
        assertNotNull(shadowOf(activity.getApplication()).getNextStoppedService());
        service.destroy();
        idle();
        assertFalse(activity.presenter.screenRecorder.isRecording());
    }

    @Test
    public void crashReporterKeepsAnUncaughtExceptionAsAFile() throws Exception {
        // a new process: startup initializers already run by an earlier test's App run again
        Field initializer = AppInitializer.class.getDeclaredField("sInstance");
        initializer.setAccessible(true);
        initializer.set(null, null);
        RuntimeEnvironment.getApplication().onCreate();
        Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(Thread.currentThread(), new IllegalStateException("crash kept by the tracer"));
        boolean kept = false;
        try (Stream<Path> files = Files.walk(RuntimeEnvironment.getApplication().getCacheDir().toPath())) {
            for (Path file : (Iterable<Path>) files::iterator) {
                kept |= file.getFileName().toString().equals("stacktrace")
                        && new String(Files.readAllBytes(file)).contains("crash kept by the tracer");
            }
        }
        assertTrue(kept);
    }

    @Test
    public void billingConnectsAtStartAndRetriesWithBackoffWhenTheConnectionFails() {
        MainActivity activity = start();
        billing.BillingManager store = activity.presenter.storeManager;
        assertTrue(store.billingReady);
        assertEquals(1000L, store.retryDelayMs);
        app.core.MultiListener connection = new app.core.MultiListener(9, store);
        connection.onBillingServiceDisconnected();
        assertFalse(store.billingReady);
        assertEquals(2000L, store.retryDelayMs);
        connection.onBillingSetupFinished(new com.android.billingclient.api.BillingResult(3, "unavailable"));
        assertEquals(4000L, store.retryDelayMs);
        idle();
        assertTrue(store.billingReady);
        assertEquals(1000L, store.retryDelayMs);
    }

    @Test
    public void unsignedBackgroundAndStickerPurchasesRestoreNothing() throws Exception {
        EditorPrefs.getInstance(RuntimeEnvironment.getApplication()).setBackgroundBought(true, true);
        EditorPrefs.instance = null;
        String data = "{\"orderId\":\"GPA.0000-0001\",\"productIds\":[\"image_editor_backgrounds\",\"image_editor_sticker_3\"],"
                + "\"purchaseState\":0,\"purchaseToken\":\"token-2\",\"acknowledged\":true}";
        b_2.addPurchase("inapp", new Purchase(data, Base64.encodeToString(new byte[256], Base64.NO_WRAP)));
        MainActivity activity = start();
        idle();
        assertFalse(EditorPrefs.getInstance(activity).backgroundsBoughtBilling);
        assertFalse(EditorPrefs.getInstance(activity).billingStickers.contains("image_editor_sticker_3"));
        assertEquals("", AppPrefs.getInstance().prefs.getString("PREF_BOUGHT_SKUS", ""));
    }

    @Test
    public void debugPurchasesKeepTheStoredStateAndApplyADonationWithoutTheStore() {
        AppPrefs.getInstance().saveBoolean("PREF_DEBUG_PURCHASES", true);
        AppPrefs.getInstance().saveBoolean("PREF_PRO_ACTIVE", true);
        AppPrefs.instance = null;
        MainActivity activity = start();
        assertTrue(AppPrefs.getInstance().prefs.getBoolean("PREF_PRO_ACTIVE", false));
        activity.findViewById(R.id.store_support).performClick();
        idle();
        activity.findViewById(R.id.donate_5).performClick();
        idle();
        assertFalse(launched("donate_5_dollars"));
        assertEquals(1, AppPrefs.getInstance().prefs.getInt("PREF_DONATE_5_DOLLARS_COUNT", 0));
        assertTrue(AppPrefs.getInstance().prefs.getBoolean("PREF_ADS_REMOVED", false));
    }

    @Test
    public void switchingTheOwnedYearlyPlanToWeeklyAsksForTheSameFamilysWeeklySku() {
        MainActivity activity = start();
        AppPrefs.getInstance().boughtSkus.add("pao_sub_unlimited_yearly");
        activity.findViewById(R.id.tab_first).performClick();
        activity.findViewById(R.id.pro_buy).performClick();
        idle();
        assertTrue(launched("pao_sub_unlimited_weekly"));
        assertFalse(launched("ua_sub_unlimited_weekly"));
    }
}
