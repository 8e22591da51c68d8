/*
 * Holds one string key and value pair for an analytics event parameter.
 */
package com.dalritra.devilcrasher.aos.DCPlatform.SDK.Firebase.Analytics;

public class DCFirebaseAnalyticsParam {

    public String Key;
    public String Value;

    public DCFirebaseAnalyticsParam(String In_Key, String In_Value) {
        Key = In_Key;
        Value = In_Value;
    }
}
