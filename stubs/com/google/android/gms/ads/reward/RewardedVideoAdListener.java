// Stand-in for Google Mobile Ads (play-services-ads is not served); see the class comment.
package com.google.android.gms.ads.reward;

/**
 * Stand-in for Google Mobile Ads' reward ad listener (play-services-ads is not served here), with
 * only the events the app handles.
 */
public interface RewardedVideoAdListener
{
    void onRewardedVideoAdLoaded();

    void onRewardedVideoStarted();

    void onRewarded(RewardItem reward);

    void onRewardedVideoAdClosed();
}
