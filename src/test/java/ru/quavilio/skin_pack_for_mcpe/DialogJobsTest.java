package ru.quavilio.skin_pack_for_mcpe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import app.gallery.dialogs.DialogManager;
import app.gallery.dialogs.SocialShareClickListener;
import app.prefs.AppPrefs;
import app.prefs.EditorPrefs;
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_pack_for_mcpe.model.SkinParameters;

/** The dialogs' jobs: daily bonus alarm, reward screen, unlocks, unsaved changes, info and count,
 *  permissions, debug switches, social links and the update check. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialogJobsTest {
    private MainActivity activity;

    @Before
    public void freshPrefs() {
        AppPrefs.instance = null;
        EditorPrefs.instance = null;
        AppPrefs.getInstance().saveBoolean("PREF_SHOW_ONBOARDING", false);
    }

    private static void idle() {
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    /** Starts the app and closes the pro offer; a first start then schedules the daily bonus. */
    private MainActivity start() {
        AppPrefs.getInstance().firstDailyDiamonds = false;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(R.id.pro_close);
        return activity;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    private static void setDiamonds(int count) {
        AppPrefs.getInstance().diamonds = count;
        AppPrefs.getInstance().saveInt(count, "PREF_DIAMONDS_VALUE");
    }

    private void back() {
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    @Test
    public void dailyBonusAlarmPostsTheNotificationAndTurningNotificationsOffCancelsIt() throws Exception {
        start();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AppPrefs.getInstance().prefs.getLong("PREF_DAILY_DIAMOND_BONUS_MILLIS", 0), alarm.triggerAtTime);
        alarm.operation.send();
        idle();
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(notifications).getNotification(3001));

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        click(R.id.toolbar_settings);
        click(R.id.settings_notifications);
        click(R.id.settings_notifications);
        assertFalse(AppPrefs.getInstance().prefs.getBoolean("PREF_SHOW_NOTIFICATIONS", true));
        assertNull(alarms.peekNextScheduledAlarm());
        assertNull(shadowOf(notifications).getNotification(3001));
    }

    @Test
    public void rewardedAdShowsTheGotDiamondsScreenAndItsOkClosesIt() {
        start();
        setDiamonds(5);
        click(R.id.toolbar_diamonds);
        click(ShadowDialog.getLatestDialog(), R.id.dialog_watch_ad);
        View screen = activity.binding.root.findViewWithTag("dialog_got_diamonds");
        assertNotNull(screen);
        assertEquals(View.VISIBLE, screen.getVisibility());
        assertTrue(((TextView) screen.findViewById(R.id.got_diamonds_text)).getText().toString().contains("30"));
        screen.findViewById(R.id.dialog_ok).performClick();
        idle();
        assertNull(activity.binding.root.findViewWithTag("dialog_got_diamonds"));
        assertEquals(35, AppPrefs.getInstance().prefs.getInt("PREF_DIAMONDS_VALUE", 0));
    }

    @Test
    public void imageEditorBackgroundsUnlockForSixtyDiamonds() {
        start();
        setDiamonds(70);
        click(R.id.nav_store);
        click(R.id.store_backgrounds);
        click(ShadowDialog.getLatestDialog(), R.id.purchase_first);
        assertTrue(EditorPrefs.getInstance(activity).backgroundsBoughtDiamonds);
        assertEquals(10, AppPrefs.getInstance().prefs.getInt("PREF_DIAMONDS_VALUE", 0));
    }

    /** Opens a stored skin, changes it and presses back: the unsaved-changes dialog. */
    private Dialog leaveChangedSkin() {
        SkinJobsTest.openSkin(activity, SkinJobsTest.cell(activity, 0));
        activity.presenter.skinEditor.model.setColor(SkinParameters.Type.SKIN, Color.GREEN, false);
        back();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void unsavedChangesDialogClosesLeavesOrSaves() throws Exception {
        SkinJobsTest.store(0, SkinJobsTest.skin(64, 64, Color.WHITE));
        start();
        Dialog dialog = leaveChangedSkin();
        click(dialog, R.id.unsaved_close);
        assertFalse(dialog.isShowing());
        assertEquals("VIEW_SKIN_DETAILS", activity.presenter.currentView);
        back();
        click(ShadowDialog.getLatestDialog(), R.id.unsaved_leave);
        assertEquals("VIEW_SKIN_GALLERY", activity.presenter.currentView);
        click(leaveChangedSkin(), R.id.unsaved_save);
        Dialog save = ShadowDialog.getLatestDialog();
        assertTrue(save.isShowing());
        assertNotNull(save.findViewById(R.id.save_to_gallery));
    }

    @Test
    public void infoDialogMarksTheSkinChangedUntilClosedAndCountDialogShowsTheCount() {
        start();
        click(R.id.details_info);
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        assertTrue(activity.presenter.skinChanged);
        click(info, R.id.info_ok);
        assertFalse(info.isShowing());
        assertFalse(activity.presenter.skinChanged);

        activity.presenter.dialogFactory.showCountDialog(3, 10);
        Dialog count = ShadowDialog.getLatestDialog();
        assertEquals("3 of 10", ((TextView) count.findViewById(R.id.dialog_description)).getText().toString());
        click(count, R.id.count_ok);
        assertFalse(count.isShowing());
    }

    @Test
    public void notificationsAskForThePermissionAndADenialTurnsThemOff() {
        start();
        ShadowActivity shadow = shadowOf(activity);
        click(R.id.toolbar_settings);
        click(R.id.settings_notifications);
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS}, shadow.getLastRequestedPermission().requestedPermissions);
        activity.onRequestPermissionsResult(shadow.getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.POST_NOTIFICATIONS}, new int[] {PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals(activity.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
        assertFalse(AppPrefs.getInstance().prefs.getBoolean("PREF_SHOW_NOTIFICATIONS", true));

        // When Android asks for a rationale, the app's own dialog explains first, then asks.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true);
        ShadowActivity.PermissionsRequest denied = shadow.getLastRequestedPermission();
        click(R.id.settings_notifications);
        assertSame(denied, shadow.getLastRequestedPermission());
        click(ShadowDialog.getLatestDialog(), R.id.rationale_allow);
        assertNotSame(denied, shadow.getLastRequestedPermission());
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS}, shadow.getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void cameraWithoutThePermissionAsksForIt() {
        setDiamonds(30);
        start();
        click(R.id.toolbar_settings);
        click(R.id.settings_backgrounds);
        RecyclerView list = activity.binding.backgroundGallery.controller.list;
        SkinJobsTest.idle();
        row(list).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.bg_locked_diamonds);
        row(list).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.add_bg_camera);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, request.requestedPermissions);
        assertEquals(102, request.requestCode);
    }

    private static View row(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void debugSwitchesStoreTheirFlags() {
        AppPrefs.getInstance().saveBoolean("PREF_PRO_ACTIVE", true);
        start();
        DialogManager dialogs = activity.presenter.dialogFactory;
        dialogs.showDebugDialog();
        Dialog debug = ShadowDialog.getLatestDialog();
        click(debug, R.id.debug_logs);
        assertTrue(AppPrefs.getInstance().prefs.getBoolean("PREF_DEBUG_LOGS", false));
        assertEquals(View.VISIBLE, activity.binding.debugLogView.getVisibility());
        click(debug, R.id.debug_purchases);
        click(debug, R.id.debug_purchases);
        assertFalse(AppPrefs.getInstance().prefs.getBoolean("PREF_DEBUG_PURCHASES", true));
        assertFalse(AppPrefs.getInstance().prefs.getBoolean("PREF_PRO_ACTIVE", true));
        long daily = AppPrefs.getInstance().prefs.getLong("PREF_DAILY_DIAMOND_BONUS_MILLIS", 0);
        click(debug, R.id.debug_daily_diamonds);
        assertTrue(AppPrefs.getInstance().prefs.getBoolean("PREF_DEBUG_DAILY_DIAMONDS", false));
        // The bonus is scheduled again at once, five minutes ahead instead of a day.
        long next = AppPrefs.getInstance().prefs.getLong("PREF_DAILY_DIAMOND_BONUS_MILLIS", 0);
        assertTrue(Math.abs(daily - next - (86400000 - 300000)) < 60000);
        assertEquals(next, shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm().triggerAtTime);
    }

    @Test
    public void socialLinkOpensThePageOrSaysHowManyFollowersItNeeds() {
        start();
        DialogManager dialogs = activity.presenter.dialogFactory;
        View view = activity.binding.root;
        new SocialShareClickListener(dialogs, -1, "https://www.tiktok.com/@user", 0).onClick(view);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://www.tiktok.com/@user", page.getDataString());
        new SocialShareClickListener(dialogs, 500, "https://www.instagram.com/user", 1).onClick(view);
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.need_more_followers, "3"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateCheckWithNoUpdateShowsNothing() {
        start();
        assertEquals(View.GONE, activity.binding.overlay.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
