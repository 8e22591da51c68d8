/*
 * Robolectric tests that follow a Facebook login from Unity's call, through the login screen's
 * answer, to the messages UnityRun records. They also check that login state follows login and
 * logout.
 */
package com.dalritra.devilcrasher.aos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FacebookLoginTest
{
    /** Unity asks for a login; the login screen answers in place of Facebook. */
    private static void login(ActivityController<MainActivity> run, int resultCode, Intent data)
    {
        MainActivity.FromUnityFacebookLogin();
        ShadowActivity screen = shadowOf(run.get());
        // The result is delivered for the started screen's own intent, so it reaches the
        // activity's onActivityResult and from there the Facebook callback manager.
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, resultCode, data);
    }

    @Test
    public void loginReachesUnityAndLastsUntilLogout()
    {
        ActivityController<MainActivity> run = UnityRun.launch();
        // Logging out first keeps a token left by an earlier login from making the starting state
        // logged in.
        MainActivity.FromUnityFacebookLogout();
        assertFalse(MainActivity.FromUnityFacebookIsLogin());
        assertNull(MainActivity.FromUnityFacebookGetIdToken());

        login(run, Activity.RESULT_OK, new Intent().putExtra("access_token", "fb-token"));
        // The single token comes back as both IdToken and AccessToken.
        assertTrue(UnityRun.sent().contains("ToUnityFacebookLoginSuccess({\"IdToken\":\"fb-token\",\"AccessToken\":\"fb-token\"})"));
        assertTrue(MainActivity.FromUnityFacebookIsLogin());
        assertEquals("fb-token", MainActivity.FromUnityFacebookGetIdToken());

        MainActivity.FromUnityFacebookLogout();
        assertFalse(MainActivity.FromUnityFacebookIsLogin());
        assertNull(MainActivity.FromUnityFacebookGetIdToken());
    }

    @Test
    public void cancelAndErrorReachUnity()
    {
        ActivityController<MainActivity> run = UnityRun.launch();
        MainActivity.FromUnityFacebookLogout();
        // Messages sent during launch and logout are counted here, so only the two logins'
        // messages are compared.
        int before = UnityRun.sent().size();

        login(run, Activity.RESULT_CANCELED, null);
        // An OK result that carries an error ends in onError, and its message, denied, reaches
        // Unity unchanged.
        login(run, Activity.RESULT_OK, new Intent().putExtra("error", "denied"));
        List<String> sent = UnityRun.sent();
        assertEquals(Arrays.asList("ToUnityFacebookLoginCancel()", "ToUnityFacebookLoginFail(denied)"), sent.subList(before, sent.size()));
        assertFalse(MainActivity.FromUnityFacebookIsLogin());
    }
}
