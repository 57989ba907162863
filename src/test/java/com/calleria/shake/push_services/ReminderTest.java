/*
 * Robolectric tests of the daily reminder. Starting MainActivity must leave exactly one alarm that
 * repeats daily, and firing it must start AppService with a wake lock held until the service's
 * work ends. That work must post one notification, which uses the app's title, text, colour and
 * icon and opens MainActivity, and only when the last run time kept in the app's private shared
 * preferences is over a day old. notificationsAfterWork builds a fresh AppService, runs
 * onHandleIntent directly and reads how many notifications are posted so far, so its counts add up
 * across calls within one test.
 */
package com.calleria.shake.push_services;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.calleria.shake.R;
import com.calleria.shake.activity.MainActivity;
import com.calleria.shake.global.Constants;
import com.calleria.shake.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPowerManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startingTheAppLeavesOneDailyAlarmThatStartsAppService() {
        // Set up twice so that the size check below fails if a second start adds an alarm instead
        // of replacing the first.
        Robolectric.buildActivity(MainActivity.class).setup();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Runs work queued on the main looper before the alarms are read.
        shadowOf(app.getMainLooper()).idle();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        // Idling after the firing lets work queued by the alarm's pending intent run before the
        // started service is read.
        alarms.fireAlarm(alarm);
        shadowOf(app.getMainLooper()).idle();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(AppService.class.getName(), service.getComponent().getClassName());
        // The test expects the most recent wake lock to be held from the firing until the
        // service's work finishes.
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(wakeLock.isHeld());
        // Robolectric only records started services and does not run them, so the work is run here
        // with the same intent, after which the lock must be released.
        Robolectric.buildService(AppService.class, service).create().get().onHandleIntent(service);
        assertFalse(wakeLock.isHeld());
    }

    @Test
    public void notifiesOnlyWhenTheLastRunIsADayOld() {
        // The test expects Utils.runApp to store a current run time, which is too recent to
        // notify.
        Utils.runApp(app);
        assertEquals(0, notificationsAfterWork());
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().clear().apply();
        assertEquals(0, notificationsAfterWork());
        // 25 × 3600 × 1000 = 90,000,000 ms back is one hour past a day, so this run should notify.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putLong(Constants.RUN_APP_KEY, System.currentTimeMillis() - 25 * 3600 * 1000L).apply();
        // Counts add up across calls and stood at 0 after two runs, so 1 means this run posted
        // exactly one.
        assertEquals(1, notificationsAfterWork());

        Notification notification = shadowOf(notificationManager()).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.app_name), shadowOf(notification).getContentTitle());
        assertEquals(app.getString(R.string.local_push_message), shadowOf(notification).getContentText());
        assertEquals(app.getResources().getColor(R.color.tab_background), notification.color);
        assertEquals(R.drawable.push_icon_lollipop, notification.getSmallIcon().getResId());
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent)
                .getSavedIntent().getComponent().getClassName());
    }

    private int notificationsAfterWork() {
        AppService service = Robolectric.buildService(AppService.class).create().get();
        service.onHandleIntent(new Intent(app, AppService.class));
        return shadowOf(notificationManager()).size();
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
