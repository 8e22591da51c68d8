package com.dalritra.devilcrasher.aos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Does Unity's part for the tests and the start example: launches MainActivity from the manifest
 * as Android does, and reads back what reached Unity through UnityPlayer.UnitySendMessage.
 */
public class UnityRun
{
    public static ActivityController<MainActivity> launch()
    {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Every message sent to Unity so far, as "method(message)". */
    public static List<String> sent()
    {
        idle();
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.Tag))
            messages.add(item.msg.substring("DCPlatformManager.".length()));
        return messages;
    }

    /** Runs what is posted to the main thread (Task listeners, runOnUiThread, AsyncTask results). */
    public static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Makes a call from a thread of its own, as Unity's scripts do, then runs what it posted to the main thread. */
    public static void fromGameThread(Runnable call) throws InterruptedException
    {
        Thread game = new Thread(call);
        game.start();
        game.join();
        idle();
    }

    /**
     * Waits up to ten seconds until at least count notifications are posted (DCNotificationManager.set
     * posts from an AsyncTask's background thread), then returns all of them.
     */
    public static List<Notification> notifications(int count) throws InterruptedException
    {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 1000 && shadowOf(manager).size() < count; ++i)
        {
            idle();
            Thread.sleep(10);
        }
        return shadowOf(manager).getAllNotifications();
    }
}
