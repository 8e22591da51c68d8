// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (firebase-messaging is not served).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Stand-in for FCM's service base: each start hands its intent to handleIntent, which hands the
 * message carried by a message intent's extras to onMessageReceived, on the calling thread. Other
 * intents, such as a new token's, carry no message.
 */
public class FirebaseMessagingService extends Service
{
    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        handleIntent(intent);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    public void handleIntent(Intent intent)
    {
        if (!"com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction()))
            return;
        RemoteMessage.Builder builder = new RemoteMessage.Builder(getPackageName());
        Bundle extras = intent.getExtras();
        if (extras != null)
        {
            for (String key : extras.keySet())
            {
                Object value = extras.get(key);
                if (value != null)
                {
                    builder.addData(key, value.toString());
                }
            }
        }
        onMessageReceived(builder.build());
    }

    public void onMessageReceived(RemoteMessage remoteMessage)
    {
    }
}
