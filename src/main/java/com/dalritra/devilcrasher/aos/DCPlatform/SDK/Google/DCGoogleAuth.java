/*
 * onCreate builds a sign-in client from the activity with the default options. login and logout
 * both go through that client, so both need onCreate first. The sign-in screen's result becomes
 * success, cancel or failure in onActivityResult. isLogin and getIdToken ask the library for the
 * last signed-in account and keep no state of their own here.
 */
package com.dalritra.devilcrasher.aos.DCPlatform.SDK.Google;

import android.app.Activity;
import android.content.Intent;

import com.dalritra.devilcrasher.aos.DCPlatform.Android.Template.DCTemplateActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

/**
 * Google sign-in, a child of DCGoogleManager. login() starts the sign-in screen for a result, and
 * onActivityResult takes only that result and tells the listener how the sign-in ended.
 */
public class DCGoogleAuth extends DCTemplateActivity
{
    /**
     * Request code that login passes. onActivityResult matches on it, so it has to differ from the
     * request codes other managers use with the same activity.
     */
    private static final int RequestCodeSignIn = 9001;

    private GoogleSignInClient mGoogleSignInClient = null;
    private DCGoogleManager.DCGoogleListener mGoogleListener = null;

    @Override
    public void onCreate(Activity activity)
    {
        super.onCreate(activity);

        mGoogleSignInClient = GoogleSignIn.getClient(activity, GoogleSignInOptions.DEFAULT_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Every manager receives every result; only the sign-in screen's result is taken here.
        if (requestCode != RequestCodeSignIn)
        {
            return;
        }

        // Reads the outcome from the returned intent. getResult throws ApiException for any failed
        // sign-in, a cancel included, so only a success gets past the next line.
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        try
        {
            GoogleSignInAccount account = task.getResult(ApiException.class);
            // Google sign-in gives an id token and no access token.
            if (mGoogleListener != null)
            {
                mGoogleListener.onNotifyGoogleLoginSuccess(account.getIdToken(), null);
            }
        }
        catch (ApiException e)
        {
            // With no listener the failure is dropped.
            if (mGoogleListener != null)
            {
                // A cancel is told apart by the SIGN_IN_CANCELLED status code. Every other status
                // is reported as a failure with the exception's message.
                if (e.getStatusCode() == GoogleSignInStatusCodes.SIGN_IN_CANCELLED)
                {
                    mGoogleListener.onNotifyGoogleLoginCancel();
                }
                else
                {
                    mGoogleListener.onNotifyGoogleLoginFail(e.getMessage());
                }
            }
        }
    }

    public void setGoogleListener(DCGoogleManager.DCGoogleListener _googleListener)
    {
        mGoogleListener = _googleListener;
    }

    public boolean isLogin()
    {
        return GoogleSignIn.getLastSignedInAccount(mActivity) != null;
    }

    public void login()
    {
        mActivity.startActivityForResult(mGoogleSignInClient.getSignInIntent(), RequestCodeSignIn);
    }

    public void logout()
    {
        // signOut runs as a task; nothing here waits on it or reports its outcome.
        mGoogleSignInClient.signOut();
    }

    public String getIdToken()
    {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(mActivity);
        // Null when no account is cached, as for a user who never signed in.
        if (account == null)
        {
            return null;
        }
        return account.getIdToken();
    }
}
