/*
 * Runs as a started foreground service. Each start command makes sure a low-importance
 * notification channel exists, posts an ongoing notification that opens the main screen when
 * tapped, and asks the system to recreate the service if it is killed. Clients cannot bind to it.
 */
package com.welrorel.apps.calverel;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

/**
 * Foreground service that keeps the process (camera, microphone, location) alive while the
 * dashcam records in the background.
 */
public class KeepAliveService extends Service {
    public static final String CHANNEL_ID = "keep_alive";
    public static final int NOTIFICATION_ID = 1001;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Notification channels exist only from API 26. Creating a channel with an id that already
        // exists does not add a second one, so repeating this on every start command is harmless.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        // The intent carries no extras, so the PendingIntent can be immutable; recent Android
        // versions require a mutability flag.
        PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class),
                PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("\u884c\u8f66\u8bb0\u5f55\u4eea\u6b63\u5728\u8fd0\u884c")
                .setContentIntent(open)
                .setOngoing(true)
                .build();
        // Reusing the same id on every start replaces the earlier notification instead of adding
        // another.
        startForeground(NOTIFICATION_ID, notification);
        // START_STICKY makes the system recreate the service after killing it and call this method
        // again, possibly with a null intent, which this method never reads.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null refuses binding, so the service lives only through start commands.
        return null;
    }
}
