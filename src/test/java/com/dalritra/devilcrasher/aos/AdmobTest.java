/*
 * Robolectric tests of the reward ad path, from Unity's calls on MainActivity to the messages
 * UnityRun records. RewardedVideoAd.WatchedToEnd decides whether a shown ad grants its reward
 * before it closes.
 */
package com.dalritra.devilcrasher.aos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdmobTest
{
    @Test
    public void settingLoadsAdAndShowReportsStartedThenRewardOrNot()
    {
        UnityRun.launch();
        assertFalse(MainActivity.FromUnityAdmobIsExistRewardAd());
        // setAdSetting loads at once from the first reward id, r1, so the ad exists by the next
        // check; r2 is never used.
        MainActivity.FromUnityAdSetting("{\"GameId\":\"g\",\"RewardAdAppIds\":[\"r1\",\"r2\"],\"InterstitialAdAppIds\":[]}");
        assertTrue(MainActivity.FromUnityAdmobIsExistRewardAd());

        RewardedVideoAd.WatchedToEnd = true;
        MainActivity.FromUnityAdmobShowRewardAd();
        // The finished flag reaches Unity as 1 or 0, and the close loads the next ad.
        assertEquals(Arrays.asList("ToUnityAdmobRewardAdStarted()", "ToUnityAdmobRewardAdFinished(1)"), UnityRun.sent());

        // The next ad is loaded; closed before the end, it gives no reward.
        assertTrue(MainActivity.FromUnityAdmobIsExistRewardAd());
        RewardedVideoAd.WatchedToEnd = false;
        MainActivity.FromUnityAdmobShowRewardAd();
        // sent() still holds the first show's two messages, so the second show's messages are
        // entries 2 and 3.
        assertEquals(Arrays.asList("ToUnityAdmobRewardAdStarted()", "ToUnityAdmobRewardAdFinished(0)"), UnityRun.sent().subList(2, 4));
    }

    @Test
    public void settingWithoutRewardIdsLoadsNothingAndShowSendsNothing()
    {
        UnityRun.launch();
        // With no reward ids, loadRewardAd returns before loading. showRewardAd then returns
        // because no ad has loaded, so Unity hears nothing.
        MainActivity.FromUnityAdSetting("{\"GameId\":\"g\",\"InterstitialAdAppIds\":[]}");
        assertFalse(MainActivity.FromUnityAdmobIsExistRewardAd());
        MainActivity.FromUnityAdmobShowRewardAd();
        assertEquals(Collections.emptyList(), UnityRun.sent());
    }
}
