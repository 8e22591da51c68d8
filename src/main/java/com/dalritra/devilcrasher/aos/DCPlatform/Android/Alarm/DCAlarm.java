package com.dalritra.devilcrasher.aos.DCPlatform.Android.Alarm;

import android.content.Context;

import com.dalritra.devilcrasher.aos.DCPlatform.Android.Notification.DCNotificationData;
import com.dalritra.devilcrasher.aos.DCPlatform.Android.Notification.DCNotificationManager;

/**
 * A local push to be posted after a delay: the notification's data, plus the context that schedules
 * it and the delay in seconds. DCAlarmReceiver posts every alarm in DCNotificationManager.AlarmMode,
 * the mode MainActivity passes. Only the notification data is parcelled, so what DCAlarmReceiver
 * reads back is a plain DCNotificationData.
 */
public class DCAlarm extends DCNotificationData
{
    public final static String Name = "DCAlarm";

    private Context mContext = null;
    private int mAfterSecond;

    /**
     * An alarm without an icon name takes DCNotificationManager.DefaultIconUrl, because
     * DCNotification.getSmallIcon looks the icon name up as a drawable name.
     */
    public DCAlarm(Context context, int mode, int uid, int afterSecond, String title, String message, boolean isTitleBold, boolean isMessageBold, String backgroundColor, String titleColor, String messageColor, String iconUrl, String bigPictureUrl, String sound, String tag, String extraData)
    {
        super(uid, title, message, isTitleBold, isMessageBold, backgroundColor, titleColor, messageColor, iconUrl != null ? iconUrl : DCNotificationManager.DefaultIconUrl, bigPictureUrl, sound, tag, extraData);
        mContext = context;
        mAfterSecond = afterSecond;
    }

    public Context getContext()
    {
        return mContext;
    }

    public int getAfterSecond()
    {
        return mAfterSecond;
    }
}
