/*
 * Each test answers the started sign-in screen with a chosen result code and data, then compares
 * only the ToUnityGoogle messages and the sign-in state. login() signs out before starting, so
 * repeated calls in one test each begin signed out.
 */
package com.dalritra.devilcrasher.aos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Google sign-in as Unity runs it: the sign-in screen started by FromUnityGoogleLogin is answered
 * in its place, and what reaches Unity is read back.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleLoginTest
{
    /** Signs out, starts the sign-in from Unity and answers the started screen with this result. */
    private static void login(int resultCode, Intent data)
    {
        MainActivity activity = UnityRun.launch().get();
        // Without this logout, a success earlier in the same test would still count as signed in.
        MainActivity.FromUnityGoogleLogout();
        MainActivity.FromUnityGoogleLogin();
        // Pops the sign-in intent MainActivity started; receiveResult then delivers the answer to
        // onActivityResult under that intent's request code.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(started, resultCode, data);
    }

    private static List<String> sentGoogle()
    {
        // Filters out messages from other parts, such as those sent during launch, so the lists
        // compare exactly.
        List<String> google = new ArrayList<String>();
        for (String message : UnityRun.sent())
            if (message.startsWith("ToUnityGoogle"))
                google.add(message);
        return google;
    }

    @Test
    public void loginSuccessSendsIdTokenAndSignsIn()
    {
        login(Activity.RESULT_OK, new Intent().putExtra("idToken", "tok"));

        assertEquals(Arrays.asList("ToUnityGoogleLoginSuccess({\"IdToken\":\"tok\"})"), sentGoogle());
        assertTrue(MainActivity.FromUnityGoogleIsLogin());
        assertEquals("tok", MainActivity.FromUnityGoogleGetIdToken());
    }

    @Test
    public void loginCancelAndFailureReachUnity()
    {
        // A cancel with no data becomes ToUnityGoogleLoginCancel(), while a cancel whose data
        // holds a Status becomes a fail formatted "code: message", here 7 for NETWORK_ERROR.
        login(Activity.RESULT_CANCELED, null);
        login(Activity.RESULT_CANCELED, new Intent().putExtra("status", new Status(CommonStatusCodes.NETWORK_ERROR, "offline")));

        assertEquals(Arrays.asList("ToUnityGoogleLoginCancel()", "ToUnityGoogleLoginFail(7: offline)"), sentGoogle());
        assertFalse(MainActivity.FromUnityGoogleIsLogin());
    }

    @Test
    public void logoutSignsOut()
    {
        login(Activity.RESULT_OK, new Intent().putExtra("idToken", "tok"));

        // Logout clears both the signed-in flag and the stored id token.
        MainActivity.FromUnityGoogleLogout();

        assertFalse(MainActivity.FromUnityGoogleIsLogin());
        assertNull(MainActivity.FromUnityGoogleGetIdToken());
    }

    @Test
    public void anotherRequestCodesResultIsLeftAlone()
    {
        MainActivity activity = UnityRun.launch().get();

        // Request code 1 is not the one the sign-in was started with, so the result is passed over
        // and nothing reaches Unity.
        shadowOf(activity).callOnActivityResult(1, Activity.RESULT_CANCELED, null);

        assertEquals(new ArrayList<String>(), sentGoogle());
    }
}
