// Stand-in for Google Mobile Ads (play-services-ads is not served); see the class comment.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for Google Mobile Ads' reward ad (play-services-ads is not served here); no ad network
 * is reached. An ad loads for any non-empty ad unit id. Shown, it reports started, then the reward
 * only if the viewer watches it to the end, then closed. Nobody watches to the end (no reward)
 * unless a run sets WatchedToEnd.
 */
public class RewardedVideoAd
{
    /** Set by a run: whether the viewer of a shown ad watches it to the end. */
    public static boolean WatchedToEnd = false;

    private RewardedVideoAdListener mListener = null;
    private boolean mIsLoaded = false;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener)
    {
        mListener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request)
    {
        if (adUnitId == null || adUnitId.isEmpty())
            return;

        mIsLoaded = true;
        if (mListener != null)
            mListener.onRewardedVideoAdLoaded();
    }

    public void show()
    {
        if (mIsLoaded == false || mListener == null)
            return;

        mIsLoaded = false;
        mListener.onRewardedVideoStarted();
        if (WatchedToEnd)
        {
            mListener.onRewarded(new RewardItem()
            {
            });
        }
        mListener.onRewardedVideoAdClosed();
    }
}
