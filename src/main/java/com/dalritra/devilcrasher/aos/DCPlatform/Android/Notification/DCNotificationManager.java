/*
 * Sets up and delivers the game's Android notifications, and passes taps on them back to the game.
 * On creation it makes sure the notification channel and channel group exist on API 26 and up. On
 * each resume it hands any bundle stored under DCNotification.Name on the launching intent to the
 * registered listener, then strips it. set fetches a notification's icon and big picture on a
 * background thread, then posts the notification built by DCNotification. onCreate must run before
 * onResume, because checkNotification reads mActivity, which the base onCreate stores.
 */
package com.dalritra.devilcrasher.aos.DCPlatform.Android.Notification;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.dalritra.devilcrasher.aos.DCPlatform.Android.Template.DCTemplateActivity;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class DCNotificationManager extends DCTemplateActivity
{
    /* Notification UI, Mode */
    public static final int NormalLayout = 0;
    public static final int CustomLayout = 1;
    public static final int NormalMode = 0;
    public static final int AlarmMode = 1;
    public static final int PushMode = 2;

    /* Notification Channnel */
    public static final String ChannelGroupId = "Devil Crasher";
    public static final String ChannelGroupName = "Devil Crasher";
    public static final String ChannelId = "Devil Crasher";
    public static final String ChannelName = "Devil Crasher";

    /* Etc */
    private static DCNotificationManager mIntance = null;
    public static final String DefaultIconUrl = "push_devilcrasher";

    /* Class */
    private DCNotificationListener mNotificationListener = null;

    // Intance
    public static DCNotificationManager getInstance()
    {
        // Creates the one shared instance on first call; every later call returns that same
        // object, so the listener and activity it holds are shared by all callers.
        if (mIntance == null)
        {
            mIntance = new DCNotificationManager();
        }
        return mIntance;
    }

    @Override
    public void onCreate(Activity activity)
    {
        super.onCreate(activity);

        // The channel is created here so it exists before set posts anything to ChannelId.
        makeNotificationChannel(activity);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // A notification tap can relaunch or resume the activity with its bundle on the intent, so
        // this check runs on every resume.
        checkNotification();
    }

    public void makeNotificationChannel(Context context)
    {
        // Channels and groups exist only from API 26; on older devices this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            /* Notification Channels */
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(ChannelId);
            // The channel is created only when missing. Android keeps a channel's settings once it
            // exists, so editing the values below will not change installs that already have the
            // channel.
            if (notificationChannel == null)
            {
                NotificationChannel channel = new NotificationChannel(ChannelId, ChannelName, NotificationManager.IMPORTANCE_DEFAULT);
                // Configure the notification channel.
                channel.setDescription("This Game is Devil Crasher");
                channel.enableLights(true);
                channel.setLightColor(Color.GREEN);
                channel.enableVibration(true);
                // The values alternate off and on times in milliseconds, starting with a delay:
                // wait 100, vibrate 200, wait 100, vibrate 200.
                channel.setVibrationPattern(new long[] { 100, 200, 100, 200 });
                // On a secure lock screen this shows that a notification exists but hides its
                // contents.
                channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                channel.setShowBadge(true);

                notificationManager.createNotificationChannel(channel);
            }

            /* Notification Channel Groups */
            List<NotificationChannelGroup> notificationChannelGroups = notificationManager.getNotificationChannelGroups();
            boolean isFound = false;
            for (NotificationChannelGroup notificationChannelGroup : notificationChannelGroups)
            {
                // The group id is matched ignoring case.
                if (ChannelGroupId.equalsIgnoreCase(notificationChannelGroup.getId()))
                {
                    isFound = true;
                    break;
                }
            }

            if (isFound == false)
            {
                NotificationChannelGroup notificationChannelGroup = new NotificationChannelGroup(ChannelGroupId, ChannelGroupName);
                notificationManager.createNotificationChannelGroup(notificationChannelGroup);
            }
        }
    }

    private void checkNotification()
    {
        // mActivity is null until onCreate has run.
        Intent intent = mActivity.getIntent();
        if (intent != null)
        {
            Bundle bundle = intent.getBundleExtra(DCNotification.Name);
            if (bundle != null)
            {
                // The bundle is removed even when no listener is set. A listener set after this
                // resume never sees it, and the same intent will not be delivered twice.
                if (mNotificationListener != null)
                {
                    mNotificationListener.onNotifyNotificationReceived(bundle);
                }
                /* remove the notification. */
                intent.removeExtra(DCNotification.Name);
            }
        }
    }

    public void set(DCNotification notification)
    {
        // The URL fetches below are network I/O, which Android does not allow on the main thread,
        // so the whole build-and-post runs in doInBackground.
        new AsyncTask<DCNotification, Integer, Void>()
        {
            @Override
            protected Void doInBackground(DCNotification... params)
            {
                DCNotification notification = params[0];

                /* Icon */
                Bitmap iconBitmap = null;
                /* Download the icon, falling back to the small icon resource. */
                if (notification.getIconUrl() != null)
                {
                    // The resource fallback runs only on an IOException, which includes a
                    // malformed URL. A null URL leaves iconBitmap null. A stream that
                    // BitmapFactory cannot decode also gives null, with no fallback.
                    try
                    {
                        URL urlForIcon = new URL(notification.getIconUrl());
                        URLConnection connection = urlForIcon.openConnection();
                        connection.connect();

                        BufferedInputStream input = new BufferedInputStream(connection.getInputStream());

                        iconBitmap = BitmapFactory.decodeStream(input);
                        input.close();
                    }
                    catch (IOException e)
                    {
                        int iconResId = notification.getSmallIcon();
                        // A resource id of 0 means no resource was given, so the bitmap stays
                        // null.
                        if (iconResId != 0)
                        {
                            iconBitmap = BitmapFactory.decodeResource(notification.getContext().getResources(), iconResId);
                        }
                    }
                }

                /* Image */
                Bitmap bigPictureBitmap = null;
                /* Download the big picture, falling back to the big image resource. */
                if (notification.getBigPictureUrl() != null)
                {
                    try
                    {
                        URL urlForImage = new URL(notification.getBigPictureUrl());
                        URLConnection connection = urlForImage.openConnection();
                        connection.connect();

                        BufferedInputStream input = new BufferedInputStream(connection.getInputStream());

                        bigPictureBitmap = BitmapFactory.decodeStream(input);
                        input.close();
                    }
                    catch (IOException e)
                    {
                        // Same fallback rule as the icon, using the big image resource instead of
                        // the small icon.
                        int iconResId = notification.getBigImage();
                        if (iconResId != 0)
                        {
                            bigPictureBitmap = BitmapFactory.decodeResource(notification.getContext().getResources(), iconResId);
                        }
                    }
                }

                // Either bitmap may be null here when there was no URL, or when the fetch failed
                // and there was no fallback resource.
                notification.layout(iconBitmap, bigPictureBitmap);

                /* Notification Manager */
                NotificationManager notificationManager = (NotificationManager) notification.getContext().getSystemService(notification.getContext().NOTIFICATION_SERVICE);
                // On API 26 and up, the builder from getBuilderBuildVersionCodeO is posted under
                // its uid, followed by a separate group summary. Below API 26, a single
                // notification is posted that carries the title and message and also marks itself
                // as the group summary.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                {
                    notificationManager.notify(notification.getUId(), notification.getBuilderBuildVersionCodeO().build());

                    // The summary shows the app name with empty text, on the channel that
                    // makeNotificationChannel ensures exists.
                    Notification.Builder b = new Notification.Builder(notification.getContext(), ChannelId).setAutoCancel(true).setGroupSummary(true).setGroup(ChannelGroupId).setSmallIcon(notification.getSmallIcon()).setContentTitle(notification.getAppName()).setContentText("").setContentIntent(notification.getPendingIntent());

                    // The summary always uses id 0, so each call replaces the previous summary
                    // rather than adding another one.
                    notificationManager.notify(0, b.build());
                }
                else
                {
                    // This builder takes no channel id, because channels do not apply below API
                    // 26.
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(notification.getContext()).setAutoCancel(true).setGroupSummary(true).setGroup(ChannelGroupId).setSmallIcon(notification.getSmallIcon()).setContentTitle(notification.getTitle()).setContentText(notification.getMessage()).setContentIntent(notification.getPendingIntent());
                    notificationManager.notify(notification.getUId(), builder.build());
                }

                return null;
            }
        }.execute(notification);
    }

    public void cancel(Context context, int uid)
    {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        // This removes only the notification posted under uid. The API 26 summary at id 0 is left
        // in place unless uid is 0.
        notificationManager.cancel(uid);
    }

    public void setNotificationListener(DCNotificationListener _notificationListener)
    {
        // This replaces any earlier listener. Passing null stops delivery, but checkNotification
        // still strips the bundle.
        mNotificationListener = _notificationListener;
    }

    /**
     * The listener receives the bundle stored under DCNotification.Name on the launching intent.
     */
    public interface DCNotificationListener
    {
        public void onNotifyNotificationReceived(Bundle bundle);
    }
}
