// Stand-in for Google sign-in's client (play-services-auth); see GoogleSignIn.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient
{
    public Intent getSignInIntent()
    {
        return new Intent("com.google.android.gms.auth.api.signin.SIGN_IN");
    }

    public Task<Void> signOut()
    {
        GoogleSignIn.sAccount = null;
        // Returns an already-finished task, unlike Google's signOut, which completes
        // asynchronously.
        return Tasks.forResult(null);
    }
}
