// Stand-in for Firebase Auth (firebase-auth is not served; sign-in needs Google's servers). It keeps
// the current user in the process: a credential with a token signs in a user of that provider whose
// uid is derived from the provider and token, anonymous sign-in makes a fresh user with no provider.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseAuth
{
    private static FirebaseAuth sInstance = null;
    private FirebaseUser mCurrentUser = null;

    public static synchronized FirebaseAuth getInstance()
    {
        if (sInstance == null)
            sInstance = new FirebaseAuth();
        return sInstance;
    }

    public synchronized FirebaseUser getCurrentUser()
    {
        return mCurrentUser;
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential)
    {
        if (credential.mToken == null || credential.mToken.isEmpty())
            return Tasks.forException(new IllegalArgumentException("The " + credential.mProvider + " credential has no token"));

        byte[] key = (credential.mProvider + ":" + credential.mToken).getBytes(StandardCharsets.UTF_8);
        mCurrentUser = new FirebaseUser(uid(UUID.nameUUIDFromBytes(key)), credential.mProvider);
        return Tasks.forResult(new AuthResult());
    }

    public synchronized Task<AuthResult> signInAnonymously()
    {
        mCurrentUser = new FirebaseUser(uid(UUID.randomUUID()), null);
        return Tasks.forResult(new AuthResult());
    }

    public synchronized void signOut()
    {
        mCurrentUser = null;
    }

    private static String uid(UUID uuid)
    {
        return uuid.toString().replace("-", "");
    }

    public interface IdTokenListener
    {
        void onIdTokenChanged(FirebaseAuth auth);
    }

    public interface AuthStateListener
    {
        void onAuthStateChanged(FirebaseAuth auth);
    }
}
