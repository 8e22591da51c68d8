/*
 * Facebook login for one activity. onCreate makes a fresh callback manager and registers one
 * callback with the SDK's LoginManager. login() opens the login screen from mActivity, and the
 * screen's answer reaches that callback only when onActivityResult passes the result into the
 * manager, so onCreate must run before any result arrives. The callback forwards success, cancel
 * or error to the listener if one is set. isLogin and getIdToken read the SDK's current access
 * token, which logout clears.
 */
package com.dalritra.devilcrasher.aos.DCPlatform.SDK.Facebook;

import android.app.Activity;
import android.content.Intent;

import com.dalritra.devilcrasher.aos.DCPlatform.Android.Template.DCTemplateActivity;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

/**
 * Facebook login. The login screen's result comes back through onActivityResult and is reported
 * to the listener. Facebook gives no separate ID token: the access token serves as both, as
 * Firebase's Facebook login takes the access token.
 */
public class DCFacebookAuth extends DCTemplateActivity
{
    /**
     * Null until onCreate, and onActivityResult uses it without a check.
     */
    private CallbackManager mCallbackManager = null;
    /**
     * May stay null; each callback checks it, so an outcome that arrives with no listener is
     * dropped.
     */
    private DCFacebookManager.DCFacebookListener mFacebookListener = null;

    @Override
    public void onCreate(Activity activity)
    {
        super.onCreate(activity);

        mCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>()
        {
            @Override
            public void onSuccess(LoginResult loginResult)
            {
                String token = loginResult.getAccessToken().getToken();
                if (mFacebookListener != null)
                    mFacebookListener.onNotifyFacebbokLoginSuccess(token, token);
            }

            @Override
            public void onCancel()
            {
                if (mFacebookListener != null)
                    mFacebookListener.onNotifyFacebookLoginCancel();
            }

            @Override
            public void onError(FacebookException error)
            {
                // The exception's message is passed on unchanged, so a null message stays null.
                if (mFacebookListener != null)
                    mFacebookListener.onNotifyFacebookLoginFail(error.getMessage());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Results of other request codes are left to the other managers.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public boolean isLogin()
    {
        // Only tests whether a token exists. logout clears it, so this turns false right after
        // logout, as the tests check.
        return AccessToken.getCurrentAccessToken() != null;
    }

    public void login()
    {
        // Asks only for the public_profile read permission. The screen is started from mActivity,
        // so its result comes back through that activity's onActivityResult.
        LoginManager.getInstance().logInWithReadPermissions(mActivity, Arrays.asList("public_profile"));
    }

    public void logout()
    {
        LoginManager.getInstance().logOut();
    }

    /**
     * Null when nobody is logged in.
     */
    public String getIdToken()
    {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken == null)
            return null;
        return accessToken.getToken();
    }

    public void setFacebookListener(DCFacebookManager.DCFacebookListener listener)
    {
        mFacebookListener = listener;
    }
}
