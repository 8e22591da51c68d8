package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for Unity's player. UnitySendMessage delivers nothing to a game: it logs each message
 * under the tag "UnityPlayer" as object.method(message), so a run can read what Unity would get.
 */
public class UnityPlayer
{
    public static final String Tag = "UnityPlayer";

    public static void UnitySendMessage(String object, String method, String message)
    {
        Log.i(Tag, object + "." + method + "(" + message + ")");
    }
}
