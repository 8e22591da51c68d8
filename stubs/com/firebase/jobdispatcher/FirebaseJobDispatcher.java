// Stand-in for firebase-jobdispatcher's FirebaseJobDispatcher (com.firebase:firebase-jobdispatcher is not served).
package com.firebase.jobdispatcher;

/** Stand-in for the job scheduler: it makes job builders and runs nothing it is given. */
public class FirebaseJobDispatcher
{
    public FirebaseJobDispatcher(GooglePlayDriver driver)
    {
    }

    public Job.Builder newJobBuilder()
    {
        return new Job.Builder();
    }

    public void schedule(Job job)
    {
    }
}
