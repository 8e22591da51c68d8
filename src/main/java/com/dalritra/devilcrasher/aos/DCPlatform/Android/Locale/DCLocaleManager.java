package com.dalritra.devilcrasher.aos.DCPlatform.Android.Locale;

import com.dalritra.devilcrasher.aos.DCPlatform.Android.Template.DCTemplateActivity;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Singleton that tells the device's time zone id and the current locale's country and language
 * codes.
 */
public class DCLocaleManager extends DCTemplateActivity
{
    private static DCLocaleManager mIntance = null;

    // Intance
    public static DCLocaleManager getInstance()
    {
        if (mIntance == null)
        {
            mIntance = new DCLocaleManager();
        }
        return mIntance;
    }

    public String getTimeZone()
    {
        return TimeZone.getDefault().getID();
    }

    public String getCountryCode()
    {
        return Locale.getDefault().getCountry();
    }

    public String getLanguageCode()
    {
        return Locale.getDefault().getLanguage();
    }
}
