/*
 * Runs as the wakeful work that OnAlarmReceiver starts on each daily alarm. It posts a
 * notification that opens MainActivity, but only when Utils.isAboveOneDay finds at least a full
 * day since Utils.runApp last stored its time. That timestamp lives in the SharedPreferences file
 * named after the package.
 */
package com.calleria.shake.push_services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.calleria.shake.R;
import com.calleria.shake.activity.MainActivity;
import com.calleria.shake.utils.Utils;

public class AppService extends WakefulIntentService {

    public AppService() {
        super("AppService");
    }

    @Override
    protected void doWakefulWork(Intent intent) {
        // Returns false while no run time is stored, so nothing is posted before runApp has been
        // called at least once.
        if (Utils.isAboveOneDay(this)) {
            pushNotification();
        }
    }

    private void pushNotification() {
        String message = getResources().getString(R.string.local_push_message);

        NotificationManager  notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;
        // Before Lollipop the plain push icon is used with no accent color. From Lollipop on, the
        // icon comes from getNotificationIcon and the tab background color is added.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            builder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.icon_push)
                    .setDefaults(Notification.FLAG_AUTO_CANCEL | Notification.DEFAULT_ALL)
                    .setContentTitle(getString(R.string.app_name)).setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(message))
                    .setContentText(message);
        } else {
            int notificationColor = getResources().getColor(R.color.tab_background);
            builder = new NotificationCompat.Builder(this)
                    .setSmallIcon(getNotificationIcon())
                    .setDefaults(Notification.FLAG_AUTO_CANCEL | Notification.DEFAULT_ALL)
                    .setContentTitle(getString(R.string.app_name)).setAutoCancel(true)
                    .setColor(notificationColor)
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(message))
                    .setContentText(message);
        }
        Intent resultIntent = new Intent(this, MainActivity.class);
        // With request code 0 and no flags, an existing matching PendingIntent is returned and
        // reused rather than replaced.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, resultIntent, 0);
        builder.setContentIntent(pendingIntent);
        // The fixed id 1 makes each new notification replace the previous one instead of adding
        // another.
        notificationManager.notify(1, builder.build());
    }

    /**
     * Called only from the Lollipop branch of pushNotification. There the version check is always
     * true, so it returns the lollipop icon.
     */
    private int getNotificationIcon() {
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.push_icon_lollipop : R.drawable.icon_push;
    }
}
