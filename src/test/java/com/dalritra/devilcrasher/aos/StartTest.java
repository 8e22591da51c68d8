/*
 * Launching MainActivity alone creates DCNotificationManager's channel and channel group, and the
 * activity runs under MainApplication.
 */
package com.dalritra.devilcrasher.aos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.NotificationManager;
import android.content.Context;

import com.dalritra.devilcrasher.aos.DCPlatform.Android.Notification.DCNotificationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
    @Test
    public void launchHandsOnCreateToTheManagers()
    {
        MainActivity activity = UnityRun.launch().get();

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(manager.getNotificationChannel(DCNotificationManager.ChannelId));
        // Reads only the first group, so this holds while the launch creates that group first.
        assertEquals(DCNotificationManager.ChannelGroupId, manager.getNotificationChannelGroups().get(0).getId());
        assertEquals(MainApplication.class, activity.getApplication().getClass());
    }
}
