// Stand-in for firebase-jobdispatcher's Job (com.firebase:firebase-jobdispatcher is not served).
package com.firebase.jobdispatcher;

/** Stand-in for a job description; the dispatcher stand-in runs no job, so none is kept. */
public class Job
{
    public static class Builder
    {
        public Builder setService(Class<? extends JobService> service)
        {
            return this;
        }

        public Builder setTag(String tag)
        {
            return this;
        }

        public Job build()
        {
            return new Job();
        }
    }
}
