// Stand-in for Facebook login's LoginManager (facebook-login, a sign-in service whose login needs
// Facebook's servers and app). Login starts the login screen for a result; no screen exists here,
// so a run supplies its result in the screen's place: RESULT_OK with the extra "access_token"
// logs in, an extra "error" fails with that message, anything else is a cancel. The token is then
// the current one until logOut.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager
{
    private static final int LoginRequestCode = 0xFB;
    private static final String LoginScreen = "com.facebook.login.LOGIN";

    private static LoginManager mInstance = null;

    public static LoginManager getInstance()
    {
        if (mInstance == null)
            mInstance = new LoginManager();
        return mInstance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback)
    {
        callbackManager.registerCallback(LoginRequestCode, new CallbackManager.Callback()
        {
            @Override
            public void onActivityResult(int resultCode, Intent data)
            {
                String error = data == null ? null : data.getStringExtra("error");
                String token = data == null ? null : data.getStringExtra("access_token");
                if (error != null)
                {
                    callback.onError(new FacebookException(error));
                }
                else if (resultCode == Activity.RESULT_OK && token != null)
                {
                    AccessToken.setCurrentAccessToken(new AccessToken(token));
                    callback.onSuccess(new LoginResult(AccessToken.getCurrentAccessToken()));
                }
                else
                {
                    callback.onCancel();
                }
            }
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions)
    {
        Intent intent = new Intent(LoginScreen).putStringArrayListExtra("permissions", new ArrayList<String>(permissions));
        activity.startActivityForResult(intent, LoginRequestCode);
    }

    public void logOut()
    {
        AccessToken.setCurrentAccessToken(null);
    }
}
