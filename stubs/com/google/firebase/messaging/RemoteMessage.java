// Stand-in for Firebase Cloud Messaging's RemoteMessage (firebase-messaging is not served).
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for an FCM message: a data payload and an optional notification payload. Messages made
 * by the Builder, the only way this stand-in makes them, carry data only.
 */
public class RemoteMessage
{
    private final Map<String, String> mData;
    private final Notification mNotification;

    private RemoteMessage(Map<String, String> data, Notification notification)
    {
        mData = data;
        mNotification = notification;
    }

    public Map<String, String> getData()
    {
        return mData;
    }

    public Notification getNotification()
    {
        return mNotification;
    }

    /** The notification payload of a message. */
    public static class Notification
    {
        private final String mBody;

        Notification(String body)
        {
            mBody = body;
        }

        public String getBody()
        {
            return mBody;
        }
    }

    /** Builds a data message. The recipient is not kept: this stand-in sends nothing. */
    public static class Builder
    {
        private final Map<String, String> mData = new HashMap<String, String>();

        public Builder(String to)
        {
        }

        public Builder addData(String key, String value)
        {
            mData.put(key, value);
            return this;
        }

        public RemoteMessage build()
        {
            return new RemoteMessage(new HashMap<String, String>(mData), null);
        }
    }
}
