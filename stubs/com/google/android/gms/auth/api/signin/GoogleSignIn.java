// Stand-in for Google sign-in (play-services-auth): a sign-in service whose login needs Google's
// servers and apps. No sign-in screen exists here: a run answers the started sign-in intent in its
// place. Its result data carries an "idToken" extra for a signed-in account, or a "status" extra
// (a Status) for a failure; no data means the screen was left without signing in (cancelled).
// The signed-in account is remembered until GoogleSignInClient.signOut().
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn
{
    static GoogleSignInAccount sAccount = null;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options)
    {
        return new GoogleSignInClient();
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context)
    {
        return sAccount;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data)
    {
        if (data == null)
            return Tasks.forException(new ApiException(new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)));
        String idToken = data.getStringExtra("idToken");
        if (idToken == null)
            return Tasks.forException(new ApiException((Status) data.getParcelableExtra("status")));
        sAccount = new GoogleSignInAccount(idToken);
        return Tasks.forResult(sAccount);
    }
}
