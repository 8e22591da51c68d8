package com.dalritra.devilcrasher.aos.DCPlatform.SDK.Firebase.Admob;

import android.app.Activity;

import com.dalritra.devilcrasher.aos.DCPlatform.Android.Template.DCTemplateActivity;
import com.dalritra.devilcrasher.aos.DCPlatform.SDK.Firebase.DCFirebaseManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Loads and shows the reward ad from the first reward ad unit of the setting, and loads the next
 * ad when the shown one closes. Interstitial ids are only kept. Start and
 * finish are reported to mFirebaseListener, if one is set.
 */
public class DCFirebaseAdmob extends DCTemplateActivity implements RewardedVideoAdListener
{
    private DCFirebaseManager.DCFirebaseListener mFirebaseListener = null;
    private DCFirebaseAdmobAppIds mAdAppIds = null;
    private RewardedVideoAd mRewardedVideoAd = null;
    private boolean mIsLoadedRewardAd = false;
    private boolean mIsRewarded = false;

    @Override
    public void onCreate(Activity activity)
    {
        super.onCreate(activity);

        // Each activity gets its own ad object, which holds no ad yet.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        mIsLoadedRewardAd = false;
    }

    public void setAdSetting(DCFirebaseAdmobAppIds appIds)
    {
        mAdAppIds = appIds;
        loadRewardAd();
    }

    /**
     * True once an ad has loaded, until it is shown. Unity calls this off the UI thread, so the
     * answer comes from the listener's flag rather than from the ad object.
     */
    public boolean isExistRewardAd()
    {
        return mIsLoadedRewardAd;
    }

    /**
     * Does nothing when no ad is loaded. The ad is shown on the UI thread.
     */
    public void showRewardAd()
    {
        if (mIsLoadedRewardAd == false)
            return;

        mIsLoadedRewardAd = false;
        mActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                mRewardedVideoAd.show();
            }
        });
    }

    public void setFirebaseListener(DCFirebaseManager.DCFirebaseListener listener)
    {
        mFirebaseListener = listener;
    }

    private void loadRewardAd()
    {
        if (mAdAppIds == null || mAdAppIds.RewardAdAppIds.isEmpty())
            return;

        final String adUnitId = mAdAppIds.RewardAdAppIds.get(0);

        // The ad SDK is called on the UI thread.
        mActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                mRewardedVideoAd.loadAd(adUnitId, new AdRequest.Builder().build());
            }
        });
    }

    @Override
    public void onRewardedVideoAdLoaded()
    {
        mIsLoadedRewardAd = true;
    }

    @Override
    public void onRewardedVideoStarted()
    {
        mIsRewarded = false;

        if (mFirebaseListener != null)
            mFirebaseListener.onNotifyFirebaseRewardAdStarted();
    }

    @Override
    public void onRewarded(RewardItem reward)
    {
        mIsRewarded = true;
    }

    @Override
    public void onRewardedVideoAdClosed()
    {
        if (mFirebaseListener != null)
            mFirebaseListener.onNotifyFirebaseRewardAdFinished(mIsRewarded);

        loadRewardAd();
    }
}
