package com.dalritra.devilcrasher.aos.DCPlatform.Android.Alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalritra.devilcrasher.aos.DCPlatform.Android.Notification.DCNotification;
import com.dalritra.devilcrasher.aos.DCPlatform.Android.Notification.DCNotificationData;
import com.dalritra.devilcrasher.aos.DCPlatform.Android.Notification.DCNotificationManager;

/**
 * Receives the alarms DCAlarmManager sets and posts each one as a custom-layout notification, the
 * layout that shows the colours a local push carries. Registered in the manifest, so it also runs
 * when no activity exists.
 */
public class DCAlarmReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        Bundle bundle = intent.getBundleExtra(DCAlarm.Name);
        DCNotificationData data = bundle.getParcelable(DCAlarm.Name);

        DCNotificationManager.getInstance().set(new DCNotification(context, DCNotificationManager.AlarmMode, DCNotificationManager.CustomLayout, data));
    }
}
