// Stand-in for firebase-jobdispatcher's GooglePlayDriver (com.firebase:firebase-jobdispatcher is not served).
package com.firebase.jobdispatcher;

import android.content.Context;

/** Stand-in for the driver that would hand jobs to Google Play services; it keeps nothing. */
public class GooglePlayDriver
{
    public GooglePlayDriver(Context context)
    {
    }
}
