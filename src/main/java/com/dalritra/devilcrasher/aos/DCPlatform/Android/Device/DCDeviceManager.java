package com.dalritra.devilcrasher.aos.DCPlatform.Android.Device;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;

import com.dalritra.devilcrasher.aos.DCPlatform.Android.Template.DCTemplateActivity;

/**
 * Singleton that tells the activity's screen size in pixels, the device model, the OS version and
 * the free internal storage.
 */
public class DCDeviceManager extends DCTemplateActivity
{
    private static DCDeviceManager mIntance = null;

    // Intance
    public static DCDeviceManager getInstance()
    {
        if (mIntance == null)
        {
            mIntance = new DCDeviceManager();
        }
        return mIntance;
    }

    private DisplayMetrics getDisplayMetrics()
    {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    public int getScreenWidth()
    {
        return getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight()
    {
        return getDisplayMetrics().heightPixels;
    }

    public String getDeviceModel()
    {
        return Build.MODEL;
    }

    public String getDeviceOsVerison()
    {
        return Build.VERSION.RELEASE;
    }

    public long getAvailableInternalStorageSize()
    {
        // Bytes free to the app on the data partition. The int getters exist on every supported
        // version (minSdk 16); the product is taken as long so it cannot overflow.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return (long) statFs.getAvailableBlocks() * statFs.getBlockSize();
    }
}
