// Stand-in for Google Mobile Ads (play-services-ads is not served); see the class comment.
package com.google.android.gms.ads.reward;

/**
 * Stand-in for Google Mobile Ads' reward item (play-services-ads is not served here). The app only
 * receives it, so it has no members.
 */
public interface RewardItem
{
}
