/*
 * Passes an FCM receive intent straight to the messaging service and checks the notification it
 * posts: title, text, small icon, big-picture style and channel. One run has MainActivity
 * launched; the other clears DCNotificationManager's static instance, so the service has to create
 * the channel without an activity.
 */
package com.dalritra.devilcrasher.aos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dalritra.devilcrasher.aos.DCPlatform.Android.Notification.DCNotificationManager;
import com.dalritra.devilcrasher.aos.DCPlatform.SDK.Firebase.CloudMessaging.DCFirebaseCloudMessagingFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class RemotePushTest
{
    @Test
    public void pushWhileTheGameRunsPostsTheNotification() throws Exception
    {
        UnityRun.launch();
        pushPostsTheNotification();
    }

    /** A push that starts the app's process finds no activity: the service makes the channel itself. */
    @Test
    public void pushWithNoActivityPostsTheNotification() throws Exception
    {
        // A fresh manager, as in a new process, so no earlier test's activity is remembered.
        Field instance = DCNotificationManager.class.getDeclaredField("mIntance");
        // mIntance is private and static, so reflection makes it accessible and sets it to null on
        // no object.
        instance.setAccessible(true);
        instance.set(null, null);
        pushPostsTheNotification();
    }

    private static void pushPostsTheNotification() throws Exception
    {
        // fttbar becomes the title, alert becomes the text, and fttimagesrc names a drawable.
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("fttbar", "Raid")
                .putExtra("alert", "The raid starts now").putExtra("fttimagesrc", "push_devilcrasher").putExtra("fttstyle", "bc:#000000,tc:#FFFFFF");
        // create() then startCommand delivers the intent as onStartCommand would, with flags 0 and
        // start id 1.
        Robolectric.buildService(DCFirebaseCloudMessagingFirebaseMessagingService.class, intent).create().startCommand(0, 1);

        // Two notifications are awaited; the group summary is skipped and the other is kept.
        Notification posted = null;
        for (Notification n : UnityRun.notifications(2))
            if (!n.isGroupSummary())
                posted = n;
        assertNotNull(posted);
        assertEquals("Raid", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("The raid starts now", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The drawable named by fttimagesrc is also the small icon.
        assertEquals(R.drawable.push_devilcrasher, posted.getSmallIcon().getResId());
        // The normal layout, with fttimagesrc naming the big picture's drawable.
        assertEquals(Notification.BigPictureStyle.class.getName(), posted.extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals(DCNotificationManager.ChannelId, posted.getChannelId());
        // The channel must exist in both cases, whether the activity or the service created it.
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(manager.getNotificationChannel(DCNotificationManager.ChannelId));
    }
}
