package com.dalritra.devilcrasher.aos;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The start example (README): does a Unity script's part and no more, and prints each answer and
 * each message that reaches Unity. Not part of the default test run:
 * mvn -B -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample
{
    @Test
    public void run() throws Exception
    {
        // Android starts MainApplication, then MainActivity: create, start, resume.
        MainActivity activity = UnityRun.launch().get();

        System.out.println("FromUnityLocaleGetTimeZone -> " + MainActivity.FromUnityLocaleGetTimeZone());
        System.out.println("FromUnityLocaleGetLanguageCode -> " + MainActivity.FromUnityLocaleGetLanguageCode());
        System.out.println("FromUnityDeviceGetScreenWidth -> " + MainActivity.FromUnityDeviceGetScreenWidth());
        System.out.println("FromUnityDeviceModel -> " + MainActivity.FromUnityDeviceModel());
        MainActivity.FromUnityAutoRatationChanged();

        MainActivity.FromUnityLocalPush("{\"uid\":7,\"second\":30,\"text_title_kr\":\"Stamina is full\",\"text_description_kr\":\"Come back and play\",\"text_bg_color\":\"#202020\"}");
        // Thirty seconds later the alarm goes off and the notification is posted.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        UnityRun.notifications(2);
        Notification notification = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7);
        System.out.println("Notification posted: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE));
        // The player taps it, and the game comes back.
        Robolectric.buildActivity(MainActivity.class, shadowOf(notification.contentIntent).getSavedIntent()).setup();

        for (String message : UnityRun.sent())
            System.out.println("UnitySendMessage DCPlatformManager." + message);
    }
}
