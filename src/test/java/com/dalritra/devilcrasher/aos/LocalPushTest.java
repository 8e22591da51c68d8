/*
 * Schedules local pushes from Unity's JSON and checks the alarm, the posted notification, its
 * custom layouts and the tap that brings the game back. The uid names both the notification id and
 * the alarm's PendingIntent request code, which is how a cancel finds it.
 */
package com.dalritra.devilcrasher.aos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class LocalPushTest
{
    private static ShadowAlarmManager alarms()
    {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * second is the delay in seconds; the text and colour fields are the ones the notification's
     * layouts show.
     */
    private static void push(int uid, int second)
    {
        MainActivity.FromUnityLocalPush("{\"uid\":" + uid + ",\"second\":" + second + ",\"text_title_kr\":\"Hi\",\"text_description_kr\":\"Come back\",\"text_bg_color\":\"#202020\"}");
    }

    @Test
    public void alarmPostsCustomNotificationAndTapReachesUnity() throws Exception
    {
        Context context = UnityRun.launch().get();
        push(7, 30);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        // Thirty seconds become 30 × 1000 = 30000 ms after elapsedRealtime.
        assertEquals(SystemClock.elapsedRealtime() + 30000, alarm.triggerAtTime);
        alarms().fireAlarm(alarm);

        // Posting runs on a background thread, so wait until two notifications are posted, then
        // read id 7 directly instead of relying on list order.
        UnityRun.notifications(2);
        Notification n = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7);
        assertEquals("Hi", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(R.layout.layout_notification_collapsed, n.contentView.getLayoutId());
        assertEquals(R.layout.layout_notification_expanded, n.bigContentView.getLayoutId());
        // Inflating the collapsed RemoteViews into a parent yields real views whose text and
        // background colour can be checked.
        View view = n.contentView.apply(context, new FrameLayout(context));
        assertEquals("Come back", ((TextView) view.findViewById(R.id.layout_notification_collapsed_message_message)).getText().toString());
        assertEquals(Color.parseColor("#202020"), ((ColorDrawable) view.getBackground()).getColor());

        // Starting MainActivity with the intent saved in the notification's tap PendingIntent acts
        // as the tap, and ToUnityLocalPush() must follow.
        Robolectric.buildActivity(MainActivity.class, shadowOf(n.contentIntent).getSavedIntent()).setup();
        assertTrue(UnityRun.sent().contains("ToUnityLocalPush()"));
    }

    @Test
    public void zeroSecondsSchedulesNothingAndCancelRemovesOnlyThatUid()
    {
        UnityRun.launch();
        // A delay of zero schedules no alarm at all.
        push(7, 0);
        assertNull(alarms().peekNextScheduledAlarm());

        push(7, 30);
        push(8, 60);
        // Cancelling uid 7 removes only its alarm; the remaining alarm's request code 8 shows
        // which one survives.
        MainActivity.FromUnityLocalPushCancel("{\"uid\":7}");
        assertEquals(1, alarms().getScheduledAlarms().size());
        assertEquals(8, shadowOf(alarms().peekNextScheduledAlarm().operation).getRequestCode());
    }
}
