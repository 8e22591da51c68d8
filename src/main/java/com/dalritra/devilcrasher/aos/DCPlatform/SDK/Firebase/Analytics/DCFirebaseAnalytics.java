/*
 * Wraps Firebase Analytics for an activity template: onCreate obtains the analytics instance for
 * the activity, and trackEvent then logs a named event with its string parameters.
 */
package com.dalritra.devilcrasher.aos.DCPlatform.SDK.Firebase.Analytics;

import android.app.Activity;

import com.dalritra.devilcrasher.aos.DCPlatform.Android.Template.DCTemplateActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public class DCFirebaseAnalytics extends DCTemplateActivity {

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate(Activity activity) {
        super.onCreate(activity);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    }

    /**
     * Must follow onCreate, because the instance field stays null until then.
     */
    public void trackEvent(DCFirebaseAnalyticsEvent event) {
        mFirebaseAnalytics.logEvent(event.getEvent(), event.getBundle());
    }
}
