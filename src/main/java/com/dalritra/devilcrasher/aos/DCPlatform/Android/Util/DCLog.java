/*
 * Writes info-level log lines only while the static flag is on, which it is not by default. Every
 * message goes out under the tag "Unity", with g_Tag prefixed to the text.
 */
package com.dalritra.devilcrasher.aos.DCPlatform.Android.Util;

import android.util.Log;

public class DCLog
{
    private static boolean g_IsLogging = false;
    private static String g_Tag = "Android";

    public static boolean isLogging()
    {
        return g_IsLogging;
    }

    public static void setLogging(boolean _isLogging)
    {
        g_IsLogging = _isLogging;
    }

    public static void log(String msg)
    {
        if (g_IsLogging == true)
        {
            Log.i("Unity", g_Tag + " : " + msg);
        }
    }
}
