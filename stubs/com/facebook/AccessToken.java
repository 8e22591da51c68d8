// Stand-in for Facebook login's AccessToken (facebook-login, a sign-in service whose login needs
// Facebook's servers and app). It holds the token text only; the current token stays in memory
// until logout.
package com.facebook;

public class AccessToken
{
    private static AccessToken mCurrentAccessToken = null;

    private final String mToken;

    public AccessToken(String token)
    {
        mToken = token;
    }

    public static AccessToken getCurrentAccessToken()
    {
        return mCurrentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken)
    {
        mCurrentAccessToken = accessToken;
    }

    public String getToken()
    {
        return mToken;
    }
}
