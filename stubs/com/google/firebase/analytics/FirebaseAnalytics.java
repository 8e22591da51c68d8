// Stand-in for Firebase Analytics (firebase-analytics is not served; events go to Google's
// servers). Each event is written to android.util.Log under the tag "FirebaseAnalytics" as
// name{key=value, ...}, with the params sorted by key.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class FirebaseAnalytics
{
    public static final String Tag = "FirebaseAnalytics";
    private static FirebaseAnalytics sInstance = null;

    public static synchronized FirebaseAnalytics getInstance(Context context)
    {
        if (sInstance == null)
            sInstance = new FirebaseAnalytics();
        return sInstance;
    }

    public void logEvent(String name, Bundle params)
    {
        Map<String, Object> sorted = new TreeMap<String, Object>();
        if (params != null)
        {
            for (String key : params.keySet())
                sorted.put(key, params.get(key));
        }
        Log.i(Tag, name + sorted);
    }
}
