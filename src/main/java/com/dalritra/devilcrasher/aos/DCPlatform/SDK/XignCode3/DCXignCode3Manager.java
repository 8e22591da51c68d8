package com.dalritra.devilcrasher.aos.DCPlatform.SDK.XignCode3;

import com.dalritra.devilcrasher.aos.DCPlatform.Android.Template.DCTemplateActivity;
import com.dalritra.devilcrasher.aos.DCPlatform.Android.Util.DCUtilManager;
import com.xigncode3.XignCode3;

/**
 * Singleton that starts and stops the XignCode3 anti-cheat, pauses and resumes it with the
 * activity, hands it the user's info, gives cookies as hex text, and passes a detected hack with
 * its cookie to a listener.
 */
public class DCXignCode3Manager extends DCTemplateActivity
{
    private static DCXignCode3Manager mIntance = null;

    /* Class */
    private DCXignCode3Listener mNotificationListener = null;

    // Intance
    public static DCXignCode3Manager getInstance()
    {
        if (mIntance == null)
        {
            mIntance = new DCXignCode3Manager();
        }
        return mIntance;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Does nothing while the SDK is not running.
        XignCode3.resume();
    }

    @Override
    public void onPause()
    {
        super.onPause();

        XignCode3.pause();
    }

    public void initializeXignCode3()
    {
        // The application context outlives this activity, since the SDK keeps running across
        // activity instances until destroyXignCode3.
        XignCode3.start(mActivity.getApplicationContext(), new XignCode3.Callback()
        {
            @Override
            public void onHackDetected(byte[] cookie, String hackType)
            {
                if (mNotificationListener != null)
                {
                    mNotificationListener.onNotifyXignCode3Received(DCUtilManager.byteArrayToHexString(cookie), hackType);
                }
            }
        });
    }

    public void destroyXignCode3()
    {
        XignCode3.stop();
    }

    public void setUserInfo(String json)
    {
        XignCode3.setUserInfo(json);
    }

    /**
     * Returns the cookie made from the seed and the user's info, or null while the SDK is not
     * running.
     */
    public String getCookie3(String seed)
    {
        byte[] cookie = XignCode3.makeCookie(seed);
        return (cookie == null) ? null : DCUtilManager.byteArrayToHexString(cookie);
    }

    /**
     * Cookies are in use while the SDK runs.
     */
    public boolean useCookie3()
    {
        return XignCode3.isRunning();
    }

    public void setNotificationListener(DCXignCode3Listener _notificationListener)
    {
        mNotificationListener = _notificationListener;
    }

    /**
     * The listener receives a detected hack's cookie and type.
     */
    public interface DCXignCode3Listener
    {
        public void onNotifyXignCode3Received(String cookie3, String hackType);
    }
}
