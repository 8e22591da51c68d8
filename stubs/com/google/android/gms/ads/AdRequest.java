// Stand-in for Google Mobile Ads (play-services-ads is not served); see the class comment.
package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' ad request (play-services-ads is not served here). It carries
 * nothing: the stand-in ad needs no targeting.
 */
public class AdRequest
{
    public static class Builder
    {
        public AdRequest build()
        {
            return new AdRequest();
        }
    }
}
