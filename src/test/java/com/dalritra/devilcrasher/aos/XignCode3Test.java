/*
 * Drives the anti-cheat calls Unity makes: cookies while running, hack reports on start and
 * resume, and the detection dialog. Initialize(true) starts the service and Initialize(false)
 * stops it; only while it runs are cookies returned and detections sent.
 */
package com.dalritra.devilcrasher.aos;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XignCode3Test
{
    /**
     * Prefix of every hack report; hacks() keeps only messages starting with it.
     */
    static final String Hack = "ToUnityXignCode3HackDetectedNotification(";

    @Test
    public void cookieWhileRunningAndNoneAfterStop()
    {
        UnityRun.launch();
        MainActivity.FromUnityXignCode3Initialize(true);
        MainActivity.FromUnityXignCode3SetUserInfo("{\"uid\":\"1\"}");
        String cookie = MainActivity.FromUnityXignCode3GetCookie3("seed");
        assertTrue(MainActivity.FromUnityXignCode3UseCookie3());
        assertTrue(hacks().isEmpty());
        // A cookie is 64 characters, the same for the same seed and user info, and different when
        // either changes.
        assertEquals(64, cookie.length());
        assertEquals(cookie, MainActivity.FromUnityXignCode3GetCookie3("seed"));
        assertNotEquals(cookie, MainActivity.FromUnityXignCode3GetCookie3("other"));
        MainActivity.FromUnityXignCode3SetUserInfo("{\"uid\":\"2\"}");
        assertNotEquals(cookie, MainActivity.FromUnityXignCode3GetCookie3("seed"));

        MainActivity.FromUnityXignCode3Initialize(false);
        // Once stopped, GetCookie3 returns null and UseCookie3 returns false.
        assertNull(MainActivity.FromUnityXignCode3GetCookie3("seed"));
        assertFalse(MainActivity.FromUnityXignCode3UseCookie3());
    }

    /** A listed cheat tool is reported on start, and again when the activity comes back. */
    @Test
    public void detectedHackReachesUnity()
    {
        // Stops any running session first, so the only reports counted come from this launch.
        MainActivity.FromUnityXignCode3Initialize(false);
        PackageInfo tool = new PackageInfo();
        tool.packageName = "catch_.me_.if_.you_.can_";
        // The listed package is installed before the launch, so the start already finds it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(tool);
        ActivityController<MainActivity> run = UnityRun.launch();
        MainActivity.FromUnityXignCode3Initialize(true);
        List<String> hacks = hacks();
        assertEquals(1, hacks.size());
        // The report's argument is 64 uppercase hex characters in parentheses.
        assertTrue(hacks.get(0).matches(".*\\([0-9A-F]{64}\\)"));
        // Coming back from pause reports the tool again, making two.
        run.pause().resume();
        assertEquals(2, hacks().size());

        MainActivity.FromUnityXignCode3Initialize(false);
        // After stopping, a resume sends nothing new, and the count stays at two.
        run.pause().resume();
        assertEquals(2, hacks().size());
    }

    @Test
    public void dialogOkFinishesActivity() throws InterruptedException
    {
        MainActivity activity = UnityRun.launch().get();
        // The dialog is requested from a separate thread; pressing its OK button finishes the
        // activity.
        UnityRun.fromGameThread(() -> MainActivity.FromUnityXignCode3ShowDetectedNotificationDialog("Hack detected"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Hack detected", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        UnityRun.idle();
        assertTrue(activity.isFinishing());
    }

    static List<String> hacks()
    {
        // sent() builds a new list, so removing non-matching messages from it changes nothing
        // else.
        List<String> sent = UnityRun.sent();
        sent.removeIf(m -> !m.startsWith(Hack));
        return sent;
    }
}
