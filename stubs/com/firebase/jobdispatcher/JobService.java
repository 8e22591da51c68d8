// Stand-in for firebase-jobdispatcher's JobService (com.firebase:firebase-jobdispatcher is not served).
package com.firebase.jobdispatcher;

/** Stand-in for the base of a service that runs scheduled jobs; only its type is used. */
public abstract class JobService
{
}
