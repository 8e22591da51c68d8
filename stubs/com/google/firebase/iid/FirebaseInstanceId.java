// Stand-in for Firebase Instance ID (firebase-iid is not served; tokens come from Google's
// servers). The token is made once per process from a random id, as an app instance gets its own.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId
{
    private static FirebaseInstanceId sInstance = null;
    private final String mToken = UUID.randomUUID().toString().replace("-", "");

    public static synchronized FirebaseInstanceId getInstance()
    {
        if (sInstance == null)
            sInstance = new FirebaseInstanceId();
        return sInstance;
    }

    public String getToken()
    {
        return mToken;
    }
}
