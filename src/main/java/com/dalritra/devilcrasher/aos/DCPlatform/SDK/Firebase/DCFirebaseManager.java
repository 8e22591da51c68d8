package com.dalritra.devilcrasher.aos.DCPlatform.SDK.Firebase;

import com.dalritra.devilcrasher.aos.DCPlatform.Android.Template.DCTemplateActivity;
import com.dalritra.devilcrasher.aos.DCPlatform.SDK.Firebase.Admob.DCFirebaseAdmob;
import com.dalritra.devilcrasher.aos.DCPlatform.SDK.Firebase.Analytics.DCFirebaseAnalytics;
import com.dalritra.devilcrasher.aos.DCPlatform.SDK.Firebase.Auth.DCFirebaseAuth;

/**
 * Singleton that holds the Firebase parts (Auth, Analytics, Admob), forwards the lifecycle to them
 * and hands the listener to the ones that report back.
 */
public class DCFirebaseManager extends DCTemplateActivity
{
    /* Firebase parts */
    public static DCFirebaseAuth Auth = new DCFirebaseAuth();
    public static DCFirebaseAnalytics Analytics = new DCFirebaseAnalytics();
    public static DCFirebaseAdmob Admob = new DCFirebaseAdmob();

    /* Etc */
    private static DCFirebaseManager mIntance = null;

    // Intance
    public static DCFirebaseManager getInstance()
    {
        if (mIntance == null)
        {
            mIntance = new DCFirebaseManager();
        }
        return mIntance;
    }

    private DCFirebaseManager()
    {
        mTemplateActivities.add(Auth);
        mTemplateActivities.add(Analytics);
        mTemplateActivities.add(Admob);
    }

    public void setFirebaseListener(DCFirebaseListener listener)
    {
        Auth.setFirebaseListener(listener);
        Admob.setFirebaseListener(listener);
    }

    /**
     * The listener receives the results of Firebase login and of rewarded ads.
     */
    public interface DCFirebaseListener
    {
        public void onNotifyFirebaseLoginSuccess(String aPlatformName, String aIdToken);

        public void onNotifyFirebaseLoginFail(String aPlatformName, String aErrMsg);

        public void onNotifyFirebaseAutoLoginSuccess(String aPlatformName, String aIdToken);

        public void onNotifyFirebaseRewardAdStarted();

        public void onNotifyFirebaseRewardAdFinished(boolean fIsRewarded);
    }
}
