// Stand-in for Firebase Auth's GoogleAuthProvider (firebase-auth is not served). Either token may
// identify the account; the id token is used when there is one.
package com.google.firebase.auth;

public class GoogleAuthProvider
{
    public static AuthCredential getCredential(String idToken, String accessToken)
    {
        return new AuthCredential("google.com", idToken != null && !idToken.isEmpty() ? idToken : accessToken);
    }
}
