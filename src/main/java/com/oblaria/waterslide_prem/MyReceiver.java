/*
 * Turns a received broadcast into a posted notification, reading the title, message, notification
 * id and class to open from the broadcast's extras. On Android O and later it first registers the
 * notification channel, because the builder there needs a channel id. Registering a channel that
 * already exists again is harmless, so this can run on every broadcast.
 */
package com.oblaria.waterslide_prem;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Posts the notification that SetNotification scheduled; its tap opens the activity named by
 * "unityClass".
 */
public class MyReceiver extends BroadcastReceiver {

        private static final String CHANNEL_ID = "notifications";

        @Override
        public void onReceive(Context context, Intent intent) {
                NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                Notification.Builder builder;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications",
                                        NotificationManager.IMPORTANCE_DEFAULT));
                        builder = new Notification.Builder(context, CHANNEL_ID);
                } else {
                        builder = new Notification.Builder(context);
                }
                // The tap target is resolved by class name within this app's package, so
                // unityClass must hold a fully qualified activity class name.
                Intent open = new Intent().setClassName(context, intent.getStringExtra("unityClass"));
                // FLAG_IMMUTABLE exists only from API 23, so older releases get no flags.
                int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
                builder.setSmallIcon(android.R.drawable.ic_dialog_info)
                        .setContentTitle(intent.getStringExtra("title"))
                        .setContentText(intent.getStringExtra("message"))
                        .setAutoCancel(true)
                        .setContentIntent(PendingIntent.getActivity(context, 0, open, flags));
                // The id extra defaults to 0. Posting again with the same id replaces the earlier
                // notification instead of adding a second one.
                nm.notify(intent.getIntExtra("id", 0), builder.build());
        }
}
