package ru.quavilio.skin_pack_for_mcpe.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/** The daily bonus alarm's receiver: posts the notification the alarm carries, on its channel. */
public final class NotificationPublisher extends BroadcastReceiver {
    public static final int NOTIFICATION_CODE = 3001;

    @Override
    public void onReceive(Context context, Intent intent) {
        Notification notification = intent.getParcelableExtra("notification");
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notification == null || manager == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(intent.getStringExtra("notification_channel_id"),
                    intent.getStringExtra("notification_channel_name"), NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(intent.getIntExtra("notification_id", NOTIFICATION_CODE), notification);
    }
}
