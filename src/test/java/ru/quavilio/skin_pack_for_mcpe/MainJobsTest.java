package ru.quavilio.skin_pack_for_mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;
import app.prefs.AppPrefs;
import app.prefs.EditorPrefs;
import insets.WindowInsetsWrapper;
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;
import stickers.StickerPickerHolder;

/** The main activity's jobs, driven through its own views and listeners. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    @Before
    public void freshPrefs() {
        // The prefs singletons outlive a test's application: read them again from this one.
        AppPrefs.instance = null;
        EditorPrefs.instance = null;
    }

    @After
    public void dayMode() throws Exception {
        // The night-mode switch is process-wide: later tests start in the default mode again. It
        // recreates every activity AppCompat still knows, earlier tests' too: forget those first.
        forgetActivities();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private static void forgetActivities() throws Exception {
        java.lang.reflect.Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((java.util.Collection<?>) delegates.get(null)).clear();
    }

    /** Starts past onboarding and closes the pro screen a fresh start offers. */
    private MainActivity start() {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.saveBoolean("PREF_SHOW_ONBOARDING", false);
        prefs.firstDailyDiamonds = false;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(activity, R.id.pro_close);
        assertEquals("VIEW_SKIN_GALLERY", activity.presenter.currentView);
        return activity;
    }

    private static void idle() {
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    private static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void setDiamonds(int count) {
        AppPrefs.getInstance().diamonds = count;
        AppPrefs.getInstance().saveInt(count, "PREF_DIAMONDS_VALUE");
    }

    private static String counter(MainActivity activity) {
        return activity.binding.toolbar.text.getText().toString();
    }

    @Test
    public void onboardingShowsOnFirstRunAndItsDoneButtonEndsIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        View onboarding = activity.binding.onboarding.root;
        assertEquals(View.VISIBLE, onboarding.getVisibility());
        click(activity, R.id.onboarding_done);
        assertEquals(View.GONE, onboarding.getVisibility());
        assertFalse(AppPrefs.getInstance().prefs.getBoolean("PREF_SHOW_ONBOARDING", true));
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals(View.GONE, again.binding.onboarding.root.getVisibility());
    }

    @Test
    public void bottomNavigationOpensEachScreenAndBackReturnsToTheGallery() {
        MainActivity activity = start();
        int[] buttons = {R.id.nav_profile, R.id.nav_store, R.id.nav_image_editor, R.id.nav_packs, R.id.nav_details};
        String[] screens = {"VIEW_PROFILE", "VIEW_STORE", "VIEW_IMAGE_EDITOR_GALLERY", "VIEW_PACK_GALLERY", "VIEW_SKIN_DETAILS"};
        for (int i = 0; i < buttons.length; i++) {
            click(activity, buttons[i]);
            assertEquals(screens[i], activity.presenter.currentView);
            assertEquals(screens[i], View.VISIBLE, activity.findViewGroup(screens[i]).getVisibility());
            activity.getOnBackPressedDispatcher().onBackPressed();
            idle();
            assertEquals("VIEW_SKIN_GALLERY", activity.presenter.currentView);
            assertEquals(View.VISIBLE, activity.binding.skinGallery.root.getVisibility());
        }
    }

    @Test
    public void settingsStoreDisplayTypeNightModeAndNotifications() throws Exception {
        MainActivity activity = start();
        click(activity, R.id.toolbar_settings);
        assertEquals("VIEW_SETTINGS", activity.presenter.currentView);
        click(activity, R.id.settings_grid);
        assertEquals(1, AppPrefs.getInstance().prefs.getInt("PREF_SKIN_DISPLAY_TYPE", 0));
        assertEquals(1, activity.presenter.toolAdapter.displayType);
        click(activity, R.id.settings_list);
        assertEquals(0, AppPrefs.getInstance().prefs.getInt("PREF_SKIN_DISPLAY_TYPE", 1));
        click(activity, R.id.settings_notifications);
        assertTrue(AppPrefs.getInstance().prefs.getBoolean("PREF_SHOW_NOTIFICATIONS", false));
        forgetActivities();
        click(activity, R.id.settings_night);
        assertTrue(AppPrefs.getInstance().prefs.getBoolean("PREF_NIGHT_MODE", false));
    }

    @Test
    public void moreAppsListsTheAppsAndShareSendsTheAppText() {
        MainActivity activity = start();
        click(activity, R.id.settings_more_apps);
        assertEquals("VIEW_MORE_APPS", activity.presenter.currentView);
        assertEquals(View.VISIBLE, activity.binding.moreApps.content.getVisibility());
        assertTrue(activity.binding.moreApps.appsContainer.getChildCount() > 0);
        click(activity, R.id.settings_share);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.share_text).performClick();
        idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void dailyDiamondsDialogAfterTheStartProScreenGrantsTenDiamonds() {
        setDiamonds(5);
        AppPrefs.getInstance().saveBoolean("PREF_SHOW_ONBOARDING", false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals("VIEW_PRO", activity.presenter.currentView);
        click(activity, R.id.pro_close);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_ok).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(15, AppPrefs.getInstance().prefs.getInt("PREF_DIAMONDS_VALUE", 0));
        assertEquals("15", counter(activity));
    }

    @Test
    public void watchingTheRewardedAdOfferedByTheCounterGrantsDiamonds() {
        MainActivity activity = start();
        setDiamonds(5);
        click(activity, R.id.toolbar_diamonds);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        offer.findViewById(R.id.dialog_watch_ad).performClick();
        idle();
        assertFalse(offer.isShowing());
        assertEquals(35, AppPrefs.getInstance().prefs.getInt("PREF_DIAMONDS_VALUE", 0));
        assertEquals("35", counter(activity));
    }

    @Test
    public void unlockingBackgroundsSpendsThirtyDiamonds() {
        MainActivity activity = start();
        setDiamonds(40);
        click(activity, R.id.toolbar_settings);
        click(activity, R.id.settings_backgrounds);
        assertEquals("VIEW_BACKGROUND_GALLERY", activity.presenter.currentView);
        layOut(activity.binding.backgroundGallery.controller.list).findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bg_locked_diamonds).performClick();
        idle();
        assertTrue(AppPrefs.getInstance().prefs.getBoolean("PREF_UNLOCKED_BACKGROUNDS", false));
        assertEquals(10, AppPrefs.getInstance().prefs.getInt("PREF_DIAMONDS_VALUE", 0));
        assertEquals("10", counter(activity));
    }

    @Test
    public void tooFewDiamondsForAPackShowTheNotEnoughDialog() {
        MainActivity activity = start();
        setDiamonds(10);
        openLockedPackDialog(activity).findViewById(R.id.pack_unlock_options).performClick();
        idle();
        Dialog notEnough = ShadowDialog.getLatestDialog();
        assertTrue(notEnough.isShowing());
        assertNotNull(notEnough.findViewById(R.id.not_enough_message));
        assertEquals(10, AppPrefs.getInstance().diamonds);
        assertTrue(AppPrefs.getInstance().unlockedPacks.isEmpty());
    }

    @Test
    public void unlockingAPackForDiamondsStoresItsIdAndLogsTheEvent() {
        MainActivity activity = start();
        setDiamonds(60);
        analytics.AppComponent.events.clear();
        openLockedPackDialog(activity).findViewById(R.id.pack_unlock_options).performClick();
        idle();
        assertEquals(10, AppPrefs.getInstance().diamonds);
        assertTrue(analytics.AppComponent.events.contains("event UNLOCK_PACK"));
        String stored = AppPrefs.getInstance().prefs.getString("UNLOCKED_PACKS", "");
        assertEquals(String.valueOf(AppPrefs.getInstance().unlockedPacks.get(0)), stored);
    }

    @Test
    public void unlockingAStickerInThePickerSpendsTwentyDiamondsAndFreesIt() {
        MainActivity activity = start();
        setDiamonds(25);
        RecyclerView list = activity.binding.editorPanel.settings.stickerPicker.findViewById(R.id.sticker_list);
        StickerPickerHolder holder = (StickerPickerHolder) layOut(list).findViewHolderForAdapterPosition(StickerPickerHolder.FREE_STICKERS);
        assertEquals(View.VISIBLE, holder.binding.lockIcon.getVisibility());
        holder.itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.stickerDialogUnlock).performClick();
        idle();
        assertEquals(5, AppPrefs.getInstance().prefs.getInt("PREF_DIAMONDS_VALUE", 0));
        assertEquals(1, EditorPrefs.getInstance(activity).diamondStickers.size());
        holder = (StickerPickerHolder) layOut(list).findViewHolderForAdapterPosition(StickerPickerHolder.FREE_STICKERS);
        assertEquals(View.GONE, holder.binding.lockIcon.getVisibility());
    }

    /** Lays a list out on a large screen so its first rows have holders. */
    private static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 3000, 3000);
        return list;
    }

    private Dialog openLockedPackDialog(MainActivity activity) {
        click(activity, R.id.nav_packs);
        assertEquals("VIEW_PACK_GALLERY", activity.presenter.currentView);
        RecyclerView list = activity.binding.packGallery.findViewById(R.id.editor_pack_gallery_recycler);
        layOut(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void bannerShowsAndAnInterstitialRunsBeforeTheAction() {
        MainActivity activity = start();
        assertEquals(View.VISIBLE, activity.binding.bannerArea.root.getVisibility());
        assertTrue(activity.binding.bannerArea.bannerView.getChildAt(0) instanceof com.yandex.mobile.ads.banner.BannerAdView);
        app.ads.YandexAdsController ads = activity.presenter.adsManager.controller;
        Object interstitial = ads.getInterstitialAd();
        assertNotNull(interstitial);
        boolean[] ran = {false};
        activity.presenter.adsManager.runAfterAd(() -> ran[0] = true);
        assertFalse(ran[0]);
        idle();
        assertTrue(ran[0]);
        assertNotNull(ads.getInterstitialAd());
        assertTrue(interstitial != ads.getInterstitialAd());
    }

    @Test
    public void adTextNodesAreReportedWhereTheyAreDrawnPastThePadding() {
        app.chips.a11y.ChipTextView view = new app.chips.a11y.ChipTextView(RuntimeEnvironment.getApplication(), null, 0) {};
        view.setPadding(10, 20, 0, 0);
        text.span.SpanNode node = new text.span.SpanNode("link", "link", null);
        node.left = 1;
        node.top = 2;
        node.right = 5;
        node.bottom = 6;
        view.getVirtualNodes().add(node);
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain();
        view.getAccessHelper().onPopulateNodeForVirtualView(0, new nodeinfo.NodeInfo(info));
        Rect bounds = new Rect();
        info.getBoundsInParent(bounds);
        assertEquals(new Rect(11, 22, 15, 26), bounds);
    }

    @Test
    public void adTemplateIdsAndOptionalDictLookupsGiveNoEntryOrTheFallback() throws Exception {
        view.ids.ViewIdRegistry ids = new view.ids.ViewIdRegistry(0);
        ids.idFor("title");
        assertNull(ids.get("title"));
        JSONObject dict = new JSONObject("{\"a\": {}}");
        assertEquals("none", utils.BitmapUtils.getOptionalDictValue(Arrays.asList(dict, "a", "b"), "none", true));
    }

    @Test
    public void childBehaviorGetsAndConsumesTheWindowInsets() {
        Context context = RuntimeEnvironment.getApplication();
        CoordinatorLayout layout = new CoordinatorLayout(context);
        View child = new View(context);
        child.setFitsSystemWindows(true);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(10, 10);
        params.setBehavior(new CoordinatorLayout.Behavior<View>() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(CoordinatorLayout parent, View view, WindowInsetsCompat insets) {
                return WindowInsetsCompat.CONSUMED;
            }
        });
        layout.addView(child, params);
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 0)).build();
        WindowInsetsWrapper result = new app.core.MultiListener(1, layout).applyInsets(layout, new WindowInsetsWrapper(insets));
        assertTrue(result.impl.isConsumed());
    }

    @Test
    public void rewardedOfferSaysTheAdIsUnavailableWhenNoneIsLoaded() {
        MainActivity activity = start();
        activity.presenter.adsManager.controller.rewardedAd = null;
        click(activity, R.id.toolbar_diamonds);
        assertEquals(activity.getString(R.string.ad_unavailable), ShadowToast.getTextOfLatestToast());
    }

    private static void back(MainActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    private static Intent sent(MainActivity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void backClosesTheFullscreenPreviewAndTheGotDiamondsScreenFirstAndFinishesOnTheGallery() {
        MainActivity activity = start();
        click(activity, R.id.nav_details);
        click(activity, R.id.details_color);
        back(activity);
        assertEquals(View.GONE, activity.binding.colorPicker.root.getVisibility());
        assertEquals("VIEW_SKIN_DETAILS", activity.presenter.currentView);
        click(activity, R.id.details_fullscreen);
        assertEquals(View.GONE, activity.binding.toolbar.root.getVisibility());
        back(activity);
        assertEquals("VIEW_SKIN_DETAILS", activity.presenter.currentView);
        assertEquals(View.VISIBLE, activity.binding.toolbar.root.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.skinDetails.topPanel.getVisibility());
        back(activity);
        assertEquals("VIEW_SKIN_GALLERY", activity.presenter.currentView);
        click(activity, R.id.toolbar_diamonds);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_watch_ad).performClick();
        idle();
        assertNotNull(activity.binding.root.findViewWithTag("dialog_got_diamonds"));
        back(activity);
        assertEquals(null, activity.binding.root.findViewWithTag("dialog_got_diamonds"));
        assertFalse(activity.isFinishing());
        back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsSendFeedbackMailOpenTheRatePageAndAbout() {
        MainActivity activity = start();
        click(activity, R.id.toolbar_settings);
        click(activity, R.id.settings_feedback);
        Intent mail = sent(activity);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        click(activity, R.id.settings_rate);
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=ru.quavilio.skin_pack_for_mcpe", market.getDataString());
        click(activity, R.id.settings_about);
        assertEquals("VIEW_ABOUT", activity.presenter.currentView);
        assertEquals(View.VISIBLE, activity.binding.about.content.getVisibility());
        back(activity);
        assertEquals("VIEW_SETTINGS", activity.presenter.currentView);
    }

    @Test
    public void profileShowsItsEmptySkinListAndSupportOpensFromTheStoreAndReturnsThere() {
        MainActivity activity = start();
        click(activity, R.id.nav_profile);
        assertEquals(View.VISIBLE, activity.binding.profile.emptyView.getVisibility());
        assertEquals(View.GONE, activity.binding.profile.skinsList.getVisibility());
        click(activity, R.id.nav_store);
        click(activity, R.id.store_support);
        assertEquals("VIEW_SUPPORT_PROJECT", activity.presenter.currentView);
        assertEquals(View.VISIBLE, activity.binding.supportProject.root.getVisibility());
        assertTrue(activity.findViewById(R.id.donate_100).isShown());
        back(activity);
        assertEquals("VIEW_STORE", activity.presenter.currentView);
    }

    @Test
    public void moreAppsLeavesOutInstalledAppsAndACardOpensItsMarketPage() {
        MainActivity activity = start();
        android.content.pm.PackageInfo installed = new android.content.pm.PackageInfo();
        installed.packageName = "ru.quavilio.hag_mcbox";
        shadowOf(activity.getPackageManager()).installPackage(installed);
        click(activity, R.id.settings_more_apps);
        android.widget.LinearLayout cards = activity.binding.moreApps.appsContainer;
        assertEquals(6, cards.getChildCount());
        for (int i = 0; i < cards.getChildCount(); i++) {
            android.widget.TextView title = cards.getChildAt(i).findViewById(R.id.dialog_title);
            assertFalse(activity.getString(R.string.hag_name).equals(title.getText().toString()));
        }
        cards.getChildAt(0).performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=ru.quavilio.cosmo_connect_game_star_puzzle_dots", market.getDataString());
    }

    @Test
    public void shareQrOptionSendsTheQrPicture() {
        MainActivity activity = start();
        click(activity, R.id.settings_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.share_qr).performClick();
        idle();
        Intent send = sent(activity);
        assertEquals("image/png", send.getType());
        android.net.Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("ru.quavilio.skin_pack_for_mcpe.fileprovider", uri.getAuthority());
        java.io.File qr = new java.io.File(activity.getCacheDir(), "qr_code/code.png");
        assertNotNull(android.graphics.BitmapFactory.decodeFile(qr.getPath()));
    }

    @Test
    public void eachStartIsCountedUpToSixAndThenASavedSkinBringsTheReviewCard() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(2, AppPrefs.getInstance().prefs.getInt("PREF_RATE_START_APP_COUNT", 0));
        AppPrefs.getInstance().saveInt(6, "PREF_RATE_START_APP_COUNT");
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(6, AppPrefs.getInstance().prefs.getInt("PREF_RATE_START_APP_COUNT", 0));
        assertFalse(AppPrefs.getInstance().prefs.getBoolean("PREF_RATE_SHOWED", false));
        AppPrefs.getInstance().saveBoolean("PREF_RATE_SKIN_SAVED", true);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(AppPrefs.getInstance().prefs.getBoolean("PREF_RATE_SHOWED", false));
    }
}
