/*
 * Collects string key and value parameters for one named analytics event and converts them into an
 * Android Bundle when the event is logged.
 */
package com.dalritra.devilcrasher.aos.DCPlatform.SDK.Firebase.Analytics;

import android.os.Bundle;

import java.util.ArrayList;

public class DCFirebaseAnalyticsEvent {

    private ArrayList<DCFirebaseAnalyticsParam> Params;
	private String Event;

    public DCFirebaseAnalyticsEvent(String In_Event) {
        Params = new ArrayList<DCFirebaseAnalyticsParam>();
		Event = In_Event;
    }

    public void addParam(String In_Key, String In_Value) {
        Params.add(new DCFirebaseAnalyticsParam(In_Key, In_Value));
    }

    public String getEvent() {
    	return Event;
    }
    
    /**
     * Returns null, not an empty Bundle, when no parameter was added. A repeated key keeps its
     * last value because putString overwrites the earlier one.
     */
    public Bundle getBundle() {
        Bundle bundle = null;

        if (Params.size() > 0) {
            bundle = new Bundle();
            for (DCFirebaseAnalyticsParam param : Params) {
                bundle.putString(param.Key, param.Value);
            }
        }
        return bundle;
    }
}
