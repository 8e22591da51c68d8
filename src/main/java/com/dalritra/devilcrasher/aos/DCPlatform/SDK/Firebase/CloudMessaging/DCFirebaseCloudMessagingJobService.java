package com.dalritra.devilcrasher.aos.DCPlatform.SDK.Firebase.CloudMessaging;

import com.firebase.jobdispatcher.JobService;

/**
 * The job service that DCFirebaseCloudMessagingFirebaseMessagingService's scheduleJob names for
 * long-running work on a message. No work is defined for it, as handleNow is empty too.
 */
public class DCFirebaseCloudMessagingJobService extends JobService
{
}
