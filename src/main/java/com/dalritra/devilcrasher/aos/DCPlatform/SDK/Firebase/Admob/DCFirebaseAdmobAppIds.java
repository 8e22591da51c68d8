package com.dalritra.devilcrasher.aos.DCPlatform.SDK.Firebase.Admob;

import java.util.ArrayList;

/**
 * The ad setting Unity sends: the game's id and the ad unit ids of the reward and interstitial ads.
 * The lists start empty and are filled by the caller.
 */
public class DCFirebaseAdmobAppIds
{
    public String GameId = null;
    public ArrayList<String> RewardAdAppIds = new ArrayList<String>();
    public ArrayList<String> InterstitialAdAppIds = new ArrayList<String>();
}
