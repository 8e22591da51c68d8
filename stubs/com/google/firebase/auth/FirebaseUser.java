// Stand-in for Firebase Auth's FirebaseUser (firebase-auth is not served). There is no server, so
// each id token is made here from the uid and a count of the tokens issued to this user.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FirebaseUser
{
    /** Set by a run to model a device with no network: a token that must be fetched then fails. */
    public static boolean Offline = false;

    private final String mUid;
    private final List<String> mProviders = new ArrayList<String>();
    private int mTokenCount = 0;

    FirebaseUser(String uid, String provider)
    {
        mUid = uid;
        if (provider != null)
            mProviders.add(provider);
    }

    public String getUid()
    {
        return mUid;
    }

    public List<String> getProviders()
    {
        return mProviders;
    }

    public synchronized Task<GetTokenResult> getIdToken(boolean forceRefresh)
    {
        if (forceRefresh || mTokenCount == 0)
        {
            if (Offline)
                return Tasks.forException(new IOException("No network: the id token can't be fetched"));
            ++mTokenCount;
        }
        return Tasks.forResult(new GetTokenResult("idtoken." + mUid + "." + mTokenCount));
    }
}
