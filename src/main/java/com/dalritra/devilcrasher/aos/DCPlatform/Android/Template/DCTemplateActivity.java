/*
 * Base for components that follow an Activity's lifecycle: each method forwards the call to the
 * children in mTemplateActivities, in list order. Subclasses override a method and call super to
 * keep that forwarding. onCreate is the only method that records the activity, which other methods
 * then read through mActivity.
 */
package com.dalritra.devilcrasher.aos.DCPlatform.Android.Template;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class DCTemplateActivity
{
    protected Activity mActivity = null;
    /**
     * Children are whatever a subclass adds; the list starts empty.
     */
    protected ArrayList<DCTemplateActivity> mTemplateActivities = new ArrayList<DCTemplateActivity>();

    public void onCreate(Activity activity)
    {
        // The activity is stored before the children are forwarded to, so code after
        // super.onCreate can use mActivity.
        mActivity = activity;

        for (DCTemplateActivity activityFor : mTemplateActivities)
        {
            activityFor.onCreate(activity);
        }
    }

    public void onDestroy()
    {
        for (DCTemplateActivity activityFor : mTemplateActivities)
        {
            activityFor.onDestroy();
        }
    }

    public void onStart()
    {
        for (DCTemplateActivity activityFor : mTemplateActivities)
        {
            activityFor.onStart();
        }
    }

    public void onStop()
    {
        for (DCTemplateActivity activityFor : mTemplateActivities)
        {
            activityFor.onStop();
        }
    }

    public void onResume()
    {
        for (DCTemplateActivity activityFor : mTemplateActivities)
        {
            activityFor.onResume();
        }

    }

    public void onPause()
    {
        for (DCTemplateActivity activityFor : mTemplateActivities)
        {
            activityFor.onPause();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        for (DCTemplateActivity activityFor : mTemplateActivities)
        {
            activityFor.onActivityResult(requestCode, resultCode, data);
        }
    }
}
