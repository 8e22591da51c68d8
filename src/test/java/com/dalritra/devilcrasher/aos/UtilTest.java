/*
 * Checks small device utilities called from Unity: rotation reports, the log switch, toasts, the
 * hidden navigation bar and the ignored back key.
 */
package com.dalritra.devilcrasher.aos;

import static org.junit.Assert.*;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilTest
{
    @Test
    public void rotationIsSentOnAskingAndOnChange()
    {
        Activity activity = UnityRun.launch().get();
        // Asking sends the current setting, 0; changing ACCELEROMETER_ROTATION to 1 sends a second
        // message through the observer.
        MainActivity.FromUnityAutoRatationChanged();
        Settings.System.putInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        List<String> sent = UnityRun.sent();
        // Only the last two messages are compared, since the launch may send others first.
        assertEquals(Arrays.asList("ToUnityAutoRatationChanged(0)", "ToUnityAutoRatationChanged(1)"), sent.subList(sent.size() - 2, sent.size()));
    }

    @Test
    public void logSwitch()
    {
        UnityRun.launch();
        MainActivity.FromUnityLogSetIsUsed(true);
        assertTrue(MainActivity.FromUnityLogIsUsed());
        MainActivity.FromUnityLogSetIsUsed(false);
        assertFalse(MainActivity.FromUnityLogIsUsed());
    }

    @Test
    public void toastShowsTheMessage() throws InterruptedException
    {
        UnityRun.launch();
        // The toast is requested from a separate thread, as Unity calls it; fromGameThread then
        // idles so the posted toast exists.
        UnityRun.fromGameThread(() -> MainActivity.FromUnityUtilToast("hello"));
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void navigationBarStaysHidden()
    {
        Activity activity = UnityRun.launch().get();
        View decor = activity.getWindow().getDecorView();
        // All six flags must be set together for the bar to count as hidden.
        int immersive = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        assertEquals(immersive, decor.getSystemUiVisibility());
        // Removing the listener and clearing the flags means only FromUnityHideNavigationBar can
        // restore them.
        decor.setOnSystemUiVisibilityChangeListener(null);
        decor.setSystemUiVisibility(0);
        MainActivity.FromUnityHideNavigationBar();
        // Hiding is posted to the main thread, so the looper must run before the check.
        UnityRun.idle();
        assertEquals(immersive, decor.getSystemUiVisibility());
    }

    @Test
    public void backIsIgnored()
    {
        Activity activity = UnityRun.launch().get();
        // Back is swallowed, so the activity keeps running.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }
}
