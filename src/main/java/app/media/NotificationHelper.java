package app.media;

import android.content.BroadcastReceiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.VibrationEffect;

/**
 * Static helpers around platform notification and receiver calls; callers must check the API level
 * first.
 */
public abstract class NotificationHelper {
    public static void registerExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // RECEIVER_EXPORTED lets other apps send broadcasts matching the filter to this receiver.
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static VibrationEffect createVibration() {
        // A 200 ms single pulse; -1 asks for the device's default amplitude.
        return VibrationEffect.createOneShot(200, -1);
    }

    public static NotificationChannel createAvailabilityChannel(String str) {
        return new NotificationChannel("com.google.android.gms.availability", str, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void setBlueLight(NotificationChannel notificationChannel) {
        notificationChannel.setLightColor(Color.BLUE);
    }

    public static NotificationChannel createScreenRecordChannel() {
        // IMPORTANCE_NONE means posts on this channel are not shown to the user.
        return new NotificationChannel("ScreenRecordChannelId", "Screen Record Channel", NotificationManager.IMPORTANCE_NONE);
    }

    public static void muteSound(NotificationChannel notificationChannel) {
        notificationChannel.setSound(null, null);
    }

    public static void setPrivateVisibility(NotificationChannel notificationChannel) {
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static void registerExported(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }
}
