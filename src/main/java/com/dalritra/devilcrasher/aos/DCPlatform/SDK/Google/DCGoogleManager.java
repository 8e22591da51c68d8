package com.dalritra.devilcrasher.aos.DCPlatform.SDK.Google;

import com.dalritra.devilcrasher.aos.DCPlatform.Android.Template.DCTemplateActivity;

/**
 * Singleton for Google sign-in. Its child Auth does the sign-in and receives the lifecycle and
 * activity results through this manager; the listener hears how a sign-in ended.
 */
public class DCGoogleManager extends DCTemplateActivity
{
    /* Etc */
    private static DCGoogleManager mIntance = null;

    /* Class */
    public static DCGoogleAuth Auth = new DCGoogleAuth();

    // Intance
    public static DCGoogleManager getInstance()
    {
        if (mIntance == null)
        {
            mIntance = new DCGoogleManager();
        }
        return mIntance;
    }

    private DCGoogleManager()
    {
        mTemplateActivities.add(Auth);
    }

    public void setGoogleListener(DCGoogleListener _googleListener)
    {
        Auth.setGoogleListener(_googleListener);
    }

    /**
     * The listener hears the end of a sign-in started by Auth.login().
     */
    public interface DCGoogleListener
    {
        public void onNotifyGoogleLoginSuccess(String aIdToken, String aAccessToken);

        public void onNotifyGoogleLoginFail(String fErrMsg);

        public void onNotifyGoogleLoginCancel();
    }
}
