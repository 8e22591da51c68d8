package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for Unity's player activity (the Unity engine is a host program that can't be had
 * here). It is a plain Activity; the game itself is not run.
 */
public class UnityPlayerActivity extends Activity
{
}
