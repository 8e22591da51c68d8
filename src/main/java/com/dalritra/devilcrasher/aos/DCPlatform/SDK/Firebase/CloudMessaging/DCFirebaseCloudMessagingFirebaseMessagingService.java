/*
 * Turns incoming Firebase Cloud Messaging messages into local notifications through
 * DCNotificationManager. handleIntent intercepts raw RECEIVE intents, copies every extra into the
 * data map of a rebuilt RemoteMessage and calls onMessageReceived directly. onMessageReceived
 * posts one notification built from the data map and, separately, another built from a
 * notification body that it parses as JSON. Both sendNotification overloads read the same keys,
 * split the style string into background and text colors, and post with a random id.
 */
package com.dalritra.devilcrasher.aos.DCPlatform.SDK.Firebase.CloudMessaging;

import android.content.Intent;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.dalritra.devilcrasher.aos.DCPlatform.Android.Notification.DCNotification;
import com.dalritra.devilcrasher.aos.DCPlatform.Android.Notification.DCNotificationManager;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class DCFirebaseCloudMessagingFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * A message that carries both a data map and a notification body produces two separate
     * notifications.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            sendNotification(remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification != null) {
            // The body has to be a JSON object string; otherwise parsing throws JSONException and
            // nothing is posted.
            String messageBody = remoteMessage.getNotification().getBody();
            if (messageBody != null)
                sendNotification(messageBody);
        }
    }

    private void scheduleJob() {
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));
        Job myJob = dispatcher.newJobBuilder()
                .setService(DCFirebaseCloudMessagingJobService.class)
                .setTag("my-job-tag")
                .build();
        dispatcher.schedule(myJob);
    }

    private void handleNow() {
    }

    /**
     * Any key that is missing leaves its field null, and DCNotification receives that null.
     */
    private void sendNotification(Map<String, String> In_Result)
    {
        try {
            String bartitle = null;
            if (In_Result.containsKey("fttbar")) {
                bartitle = In_Result.get("fttbar");
            }

            String alert = null;
            if (In_Result.containsKey("alert")) {
                alert = In_Result.get("alert");
            }

            String image = null;
            if (In_Result.containsKey("fttimagesrc")) {
                image = In_Result.get("fttimagesrc");
            }

            String sound = null;
            if (In_Result.containsKey("sound")) {
                sound = In_Result.get("sound");
            }

            String fttstyle = null;
            if (In_Result.containsKey("fttstyle")) {
                fttstyle = In_Result.get("fttstyle");
            }

            String bgcolor = null;
            String txcolor = null;
            if (fttstyle != null) {
                // fttstyle is a comma-separated list of key:value pairs, so "bc:A,tc:B" gives
                // bgcolor A and txcolor B. Keys match case-insensitively, unknown keys are
                // ignored, and a later duplicate overwrites an earlier one.
                String[] temp = fttstyle.split(",");
                for (String styles : temp) {
                    String[] tempstyles = styles.split(":");

                    if (tempstyles[0].equalsIgnoreCase("bc")) {
                        // 배경색
                        bgcolor = tempstyles[1];
                    } else if (tempstyles[0].equalsIgnoreCase("tc")) {
                        // 글자색
                        txcolor = tempstyles[1];
                    }
                }
            }

            // Extra data attached to the notification marks it as a remote push with an empty
            // message.
            JSONObject adddata = new JSONObject();
            adddata.put("Type", "RemotePush");
            adddata.put("Message", "");

            DCNotificationManager.getInstance().makeNotificationChannel(this);
            // The channel is created before every post. txcolor fills two consecutive arguments,
            // and new Random().nextInt() gives each message its own id, which can collide only by
            // chance.
            DCNotificationManager.getInstance().set(new DCNotification(this, DCNotificationManager.PushMode, DCNotificationManager.NormalLayout, new Random().nextInt(), bartitle, alert, false, false, bgcolor, txcolor, txcolor, DCNotificationManager.DefaultIconUrl, image, sound, null, adddata.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does the same work as the map overload, but reads each key from a JSON object string;
     * invalid JSON is caught and only logged.
     */
    private void sendNotification(String In_Result)
    {
        try {
            JSONObject root = new JSONObject(In_Result);
            String bartitle = null;
            if (root.has("fttbar")) {
                bartitle = root.getString("fttbar");
            }

            String alert = null;
            if (root.has("alert")) {
                alert = root.getString("alert");
            }

            String image = null;
            if (root.has("fttimagesrc")) {
                image = root.getString("fttimagesrc");
            }

            String sound = null;
            if (root.has("sound")) {
                sound = root.getString("sound");
            }

            String fttstyle = null;
            if (root.has("fttstyle")) {
                fttstyle = root.getString("fttstyle");
            }

            String bgcolor = null;
            String txcolor = null;
            if (fttstyle != null) {
                String[] temp = fttstyle.split(",");
                for (String styles : temp) {
                    String[] tempstyles = styles.split(":");

                    if (tempstyles[0].equalsIgnoreCase("bc")) {
                        // 배경색
                        bgcolor = tempstyles[1];
                    } else if (tempstyles[0].equalsIgnoreCase("tc")) {
                        // 글자색
                        txcolor = tempstyles[1];
                    }
                }
            }

            JSONObject adddata = new JSONObject();
            adddata.put("Type", "RemotePush");
            adddata.put("Message", "");

            DCNotificationManager.getInstance().makeNotificationChannel(this);
            DCNotificationManager.getInstance().set(new DCNotification(this, DCNotificationManager.PushMode, DCNotificationManager.NormalLayout, new Random().nextInt(), bartitle, alert, false, false, bgcolor, txcolor, txcolor, DCNotificationManager.DefaultIconUrl, image, sound, null, adddata.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleIntent(Intent In_Intent) {
        try
        {
            // Only intents that have extras and the C2DM RECEIVE action are rebuilt here; every
            // other intent goes to the library's default handling.
            if(In_Intent.getExtras() != null && "com.google.android.c2dm.intent.RECEIVE".equals(In_Intent.getAction()))
            {
                // The rebuilt message has no notification payload, so only the data path in
                // onMessageReceived runs for it.
                RemoteMessage.Builder builder = new RemoteMessage.Builder("DCFirebaseCloudMessagingFirebaseMessagingService");
                for (String key : In_Intent.getExtras().keySet()) {
                    // Every extra, including any the system adds, is copied as a string entry; a
                    // null extra value throws and is sent to the fallback below.
                    builder.addData(key, In_Intent.getExtras().get(key).toString());
                }
                onMessageReceived(builder.build());
            } else {
                super.handleIntent(In_Intent);
            }
        } catch (Exception e) {
            // Any failure while rebuilding or handling hands the intent to the library's own
            // processing.
            super.handleIntent(In_Intent);
        }
    }
}
