/*
 * Posts the daily reminder notification whenever handleAlarm is called. It always uses the fixed
 * id 1, so a new post replaces the previous one instead of stacking.
 */
package cz.jalmevel.cityguide.workmanager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import cz.jalmevel.cityguide.R;

/**
 * Posts the daily notification.
 */
public class NotificationCreator {

    private static final String CHANNEL_ID = "daily";

    public static void handleAlarm(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android 8.0 a notification must name an existing channel; creating "daily" again
        // only updates its name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Tapping the notification dismisses it because auto-cancel is set.
        manager.notify(1, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.icon_dpmlb)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.notification_text))
                .setAutoCancel(true)
                .build());
    }
}
