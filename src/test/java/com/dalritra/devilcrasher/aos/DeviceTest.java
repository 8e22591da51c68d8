/*
 * Robolectric tests that MainActivity's Unity calls for screen, device, storage, locale and
 * restart return what the shadowed device and the process defaults hold.
 */
package com.dalritra.devilcrasher.aos;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowStatFs;

import java.util.Locale;
import java.util.TimeZone;

/**
 * xhdpi is 2 pixels per dp, so the 360 by 640 dp screen is 720 by 1280 pixels, the sizes asserted
 * below.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeviceTest
{
    @Test
    public void deviceAnswersWhatTheDeviceHas()
    {
        ShadowBuild.setModel("SM-G960N");
        ShadowBuild.setVersionRelease("9");
        // The counts are total, free and available blocks. The storage size uses available blocks,
        // so it is 10 times the block size, not 20.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 20, 10);
        UnityRun.launch();
        assertEquals(720, MainActivity.FromUnityDeviceGetScreenWidth());
        assertEquals(1280, MainActivity.FromUnityDeviceGetScreenHeight());
        assertEquals("SM-G960N", MainActivity.FromUnityDeviceModel());
        assertEquals("9", MainActivity.FromUnityDeviceOsVersion());
        assertEquals(10L * ShadowStatFs.BLOCK_SIZE, MainActivity.FromUnityDeviceAvailableInternalStorageSize());
    }

    @Test
    public void localeAnswersTheCurrentZoneAndLocale()
    {
        // Locale and time zone defaults are process-wide, so they are saved here and restored in
        // finally for later tests.
        Locale locale = Locale.getDefault();
        TimeZone zone = TimeZone.getDefault();
        Locale.setDefault(Locale.KOREA);
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Seoul"));
        try
        {
            UnityRun.launch();
            assertEquals("Asia/Seoul", MainActivity.FromUnityLocaleGetTimeZone());
            // Locale.KOREA gives country KR and language ko.
            assertEquals("KR", MainActivity.FromUnityLocaleGetCountryCode());
            assertEquals("ko", MainActivity.FromUnityLocaleGetLanguageCode());
        }
        finally
        {
            Locale.setDefault(locale);
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void restartStartsTheLaunchActivityInAFreshTask()
    {
        MainActivity activity = UnityRun.launch().get();
        MainActivity.FromUnityApplicationRestart();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking to the two flags keeps any other flags on the intent from failing the check.
        assertEquals(flags, next.getFlags() & flags);
        assertTrue(activity.isFinishing());
    }
}
