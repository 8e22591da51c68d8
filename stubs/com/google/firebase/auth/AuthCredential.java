// Stand-in for Firebase Auth's AuthCredential (firebase-auth is not served): a provider id and the
// provider's token, read by the FirebaseAuth stand-in.
package com.google.firebase.auth;

public class AuthCredential
{
    final String mProvider;
    final String mToken;

    AuthCredential(String provider, String token)
    {
        mProvider = provider;
        mToken = token;
    }
}
