// Stand-in for Google Mobile Ads (play-services-ads is not served); see the class comment.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * Stand-in for Google Mobile Ads' entry point (play-services-ads is not served here). It hands out
 * the stand-in reward ad, which reaches no ad network.
 */
public class MobileAds
{
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context)
    {
        return new RewardedVideoAd();
    }
}
