/*
 * Drives the Firebase calls that MainActivity offers Unity, namely login, auto-login, logout, uid,
 * platform and analytics, and checks both their return values and the messages Unity receives.
 * Each test starts from a launched activity and a logout, so it begins signed out. Every expected
 * login message carries the Info fragment after PlatformName. The IdToken in a success message is
 * built from the current uid and a fetch count: 1 for the login's own fetch and 2 for the next
 * fetch for that user.
 */
package com.dalritra.devilcrasher.aos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.firebase.auth.FirebaseUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FirebaseTest
{
    /**
     * Fragment that appears in every expected login message; the tests never send it, so the calls
     * under test add it themselves.
     */
    private static final String Info = "\"OsName\":\"Android\",\"MarketName\":\"GooglePlayStore\"";

    /**
     * Logging out before each test keeps a user from an earlier test from showing up;
     * autoLoginOnlyWhileSignedIn depends on this when it expects no auto-login and no message at
     * all.
     */
    @Before
    public void start()
    {
        UnityRun.launch();
        MainActivity.FromUnityFirebaseLogout();
    }

    /**
     * Newest message Unity received. sent() idles the main looper first, so results posted by
     * listeners are included; on an empty list get(-1) throws, so call this only after something
     * was sent.
     */
    private static String last()
    {
        List<String> sent = UnityRun.sent();
        return sent.get(sent.size() - 1);
    }

    @Test
    public void loginPerPlatformAndLogout()
    {
        // The uid is read after the login, and the expected token embeds it with fetch count 1, so
        // the message must come from this user's first token.
        MainActivity.FromUnityFirebaseLogin("{\"PlatformName\":\"GooglePlus\",\"IdToken\":\"g1\"}");
        String uid = MainActivity.FromUnityUidGetUid();
        assertEquals("ToUnityFirebaseLoginSuccess({\"IsSuccess\":true,\"PlatformName\":\"GooglePlus\"," + Info
                + ",\"IdToken\":\"idtoken." + uid + ".1\"})", last());
        assertEquals("GooglePlus", MainActivity.FromUnityFirebaseGetLoginPlatform());

        // Logging in with another platform while signed in replaces the user: the uid afterwards
        // differs from the Google one.
        MainActivity.FromUnityFirebaseLogin("{\"PlatformName\":\"Facebook\",\"IdToken\":\"f1\"}");
        UnityRun.idle();
        assertTrue(MainActivity.FromUnityFirebaseIsLogin());
        assertEquals("Facebook", MainActivity.FromUnityFirebaseGetLoginPlatform());
        assertFalse(uid.equals(MainActivity.FromUnityUidGetUid()));

        // After logout the platform reads "None" rather than null, while the uid becomes null.
        MainActivity.FromUnityFirebaseLogout();
        assertFalse(MainActivity.FromUnityFirebaseIsLogin());
        assertEquals("None", MainActivity.FromUnityFirebaseGetLoginPlatform());
        assertNull(MainActivity.FromUnityUidGetUid());
    }

    @Test
    public void refusedCredentialSendsFail()
    {
        // An IdToken of one space is refused for facebook.com; the exception's class and message
        // pass through verbatim as ErrMsg, and no sign-in remains.
        MainActivity.FromUnityFirebaseLogin("{\"PlatformName\":\"Facebook\",\"IdToken\":\" \"}");
        assertEquals("ToUnityFirebaseLoginFail({\"IsSuccess\":false,\"PlatformName\":\"Facebook\"," + Info
                + ",\"ErrMsg\":\"java.lang.IllegalArgumentException: The facebook.com credential has no token\"})", last());
        assertFalse(MainActivity.FromUnityFirebaseIsLogin());
    }

    @Test
    public void autoLoginOnlyWhileSignedIn()
    {
        // Before any sign-in, both the check and the attempt return false, and nothing at all
        // reaches Unity.
        assertFalse(MainActivity.FromUnityFirebaseIsAutoLogin());
        assertFalse(MainActivity.FromUnityFirebaseAutoLogin());
        assertEquals(0, UnityRun.sent().size());

        // A guest has no provider, so auto-login reports the platform as None.
        MainActivity.FromUnityFirebaseLogin("{\"PlatformName\":\"Guest\"}");
        assertTrue(last().startsWith("ToUnityFirebaseLoginSuccess({\"IsSuccess\":true,\"PlatformName\":\"Guest\""));
        assertTrue(MainActivity.FromUnityFirebaseIsAutoLogin());
        // The refresh succeeds with the same uid, so its token shows fetch count 2 after the
        // login's 1.
        assertTrue(MainActivity.FromUnityFirebaseAutoLogin());
        String uid = MainActivity.FromUnityUidGetUid();
        assertEquals("ToUnityFirebaseAutoLoginSuccess({\"IsSuccess\":true,\"PlatformName\":\"None\"," + Info
                + ",\"IdToken\":\"idtoken." + uid + ".2\"})", last());

        // A refresh that fails, offline, is reported, so Unity doesn't wait for ever.
        FirebaseUser.Offline = true;
        try
        {
            // The call still returns true because a signed-in user exists; the failure arrives
            // only later, as a message.
            assertTrue(MainActivity.FromUnityFirebaseAutoLogin());
        }
        finally
        {
            // Restored in finally so a failed assertion can't leave later tests offline.
            FirebaseUser.Offline = false;
        }
        // The failed refresh is reported as ToUnityFirebaseLoginFail, not as an auto-login
        // message, with the IOException text as ErrMsg.
        assertEquals("ToUnityFirebaseLoginFail({\"IsSuccess\":false,\"PlatformName\":\"None\"," + Info
                + ",\"ErrMsg\":\"java.io.IOException: No network: the id token can't be fetched\"})", last());
    }

    @Test
    public void analyticsEventSkipsIncompleteEntries()
    {
        // Of the four params, {"Key":"mode"} lacks a Value and {"Value":"x"} lacks a Key; both are
        // dropped, leaving stage=3 and hero=ann.
        MainActivity.FromUnityTrackEventFirebaseAnalytics("{\"Event\":\"stage_clear\",\"Params\":[{\"Key\":\"stage\",\"Value\":\"3\"},"
                + "{\"Key\":\"mode\"},{\"Value\":\"x\"},{\"Key\":\"hero\",\"Value\":\"ann\"}]}");
        // This event has no Event name, so nothing is logged for it, and the log holds exactly one
        // entry.
        MainActivity.FromUnityTrackEventFirebaseAnalytics("{\"Params\":[{\"Key\":\"stage\",\"Value\":\"4\"}]}");
        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("FirebaseAnalytics");
        assertEquals(1, logged.size());
        // hero is listed before stage although stage was sent first; this is the order the logged
        // text prints them in.
        assertEquals("stage_clear{hero=ann, stage=3}", logged.get(0).msg);
    }
}
