// Stand-in for Google sign-in's options (play-services-auth); see GoogleSignIn. It holds no settings.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions
{
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();
}
