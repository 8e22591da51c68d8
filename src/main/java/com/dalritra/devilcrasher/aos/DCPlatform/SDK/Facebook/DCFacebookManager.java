package com.dalritra.devilcrasher.aos.DCPlatform.SDK.Facebook;

import com.dalritra.devilcrasher.aos.DCPlatform.Android.Template.DCTemplateActivity;

/**
 * Singleton that holds the Facebook login (Auth), forwards the lifecycle and activity results to
 * it and hands it the listener.
 */
public class DCFacebookManager extends DCTemplateActivity
{
    /* Facebook parts */
    public static DCFacebookAuth Auth = new DCFacebookAuth();

    /* Etc */
    private static DCFacebookManager mIntance = null;

    // Intance
    public static DCFacebookManager getInstance()
    {
        if (mIntance == null)
        {
            mIntance = new DCFacebookManager();
        }
        return mIntance;
    }

    private DCFacebookManager()
    {
        mTemplateActivities.add(Auth);
    }

    public void setFacebookListener(DCFacebookListener listener)
    {
        Auth.setFacebookListener(listener);
    }

    /**
     * The listener receives how a Facebook login ended.
     */
    public interface DCFacebookListener
    {
        public void onNotifyFacebbokLoginSuccess(String aIdToken, String aAccessToken);

        public void onNotifyFacebookLoginFail(String fErrMsg);

        public void onNotifyFacebookLoginCancel();
    }
}
