package com.dalritra.devilcrasher.aos.DCPlatform.Android.Alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import com.dalritra.devilcrasher.aos.DCPlatform.Android.Template.DCTemplateActivity;

/**
 * Singleton that schedules local pushes with Android's AlarmManager and cancels them. When an alarm
 * goes off, DCAlarmReceiver posts its notification.
 */
public class DCAlarmManager extends DCTemplateActivity
{
    private static DCAlarmManager mIntance = null;

    // Intance
    public static DCAlarmManager getInstance()
    {
        if (mIntance == null)
        {
            mIntance = new DCAlarmManager();
        }
        return mIntance;
    }

    /**
     * The alarm goes off getAfterSecond() seconds from now, also while the device sleeps. The data
     * rides in a nested Bundle under DCAlarm.Name, as DCNotification.getPendingIntent carries its
     * own, so the system's alarm service never has to read the app's class. A later alarm with the
     * same uid replaces the earlier one.
     */
    public void set(DCAlarm alarm)
    {
        Context context = alarm.getContext();

        Bundle bundle = new Bundle();
        bundle.putParcelable(DCAlarm.Name, alarm);

        Intent intent = new Intent(context, DCAlarmReceiver.class);
        intent.putExtra(DCAlarm.Name, bundle);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + alarm.getAfterSecond() * 1000L, getPendingIntent(context, alarm.getUId(), intent));
    }

    /**
     * uid must be the value the alarm was set with. Cancelling a uid with no alarm does nothing.
     */
    public void cancel(Context context, int uid)
    {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(getPendingIntent(context, uid, new Intent(context, DCAlarmReceiver.class)));
    }

    /**
     * The request code is the uid, so set and cancel with the same uid reach the same
     * PendingIntent.
     */
    private PendingIntent getPendingIntent(Context context, int uid, Intent intent)
    {
        return PendingIntent.getBroadcast(context, uid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
