/*
 * Signs the user in to Firebase Authentication with a Facebook token, a Google ID token or
 * anonymously, then fetches a fresh ID token and passes it to the listener given to
 * setFirebaseListener. Every path is asynchronous: login and autoLogin return before the outcome,
 * which arrives later as a success or failure callback carrying one of the platform constants.
 * Signed-in state lives in the FirebaseAuth singleton, so isLogin, getUid and getLoginPlatformName
 * all read its current user. The listener has to be set before a login starts, because when it is
 * null every result is skipped.
 */
package com.dalritra.devilcrasher.aos.DCPlatform.SDK.Firebase.Auth;

import com.dalritra.devilcrasher.aos.DCPlatform.Android.Template.DCTemplateActivity;
import com.dalritra.devilcrasher.aos.DCPlatform.SDK.Firebase.DCFirebaseManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.List;

public class DCFirebaseAuth extends DCTemplateActivity implements FirebaseAuth.IdTokenListener, FirebaseAuth.AuthStateListener {

    /**
     * Platform names that callers pass to login and that are reported back to the listener; None
     * stands for no user or an unrecognised provider.
     */
    public static final String None = "None";
    public static final String Facebook = "Facebook";
    public static final String GooglePlus = "GooglePlus";
    public static final String Guest = "Guest";
    /**
     * Receiver of login outcomes; it stays null until setFirebaseListener is called, and while it
     * is null every callback is skipped.
     */
    private DCFirebaseManager.DCFirebaseListener mFirebaseListener = null;

    /**
     * True whenever FirebaseAuth holds a current user, and that includes an anonymous guest user.
     */
    public boolean isLogin() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseUser user = auth.getCurrentUser();

        if (user != null)
            return true;
        return false;
    }

    /**
     * Chooses the path by an exact, case-sensitive match on LoginType; any other value, None
     * included, does nothing and no callback fires. Val2 is never read.
     */
    public void login(final String LoginType, String Val1, String Val2) {

        if (LoginType.equals(Facebook)) {
            // Val1 is used here as the Facebook access token.
            AuthCredential credential = FacebookAuthProvider.getCredential(Val1);
            // Registering with mActivity ties this callback to the activity's lifecycle, so it is
            // removed if that activity stops before sign-in completes.
            FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(mActivity, new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(Task<AuthResult> task) {
                    if (task.isSuccessful()) {
                        FirebaseAuth auth = FirebaseAuth.getInstance();
                        FirebaseUser user = auth.getCurrentUser();
                        // Passing true forces a refresh from the server instead of returning a
                        // cached token, so the token that is reported is a fresh one.
                        user.getIdToken(true).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                            public void onComplete(Task<GetTokenResult> task) {
                                if (task.isSuccessful()) {
                                    String idToken = task.getResult().getToken();

                                    if (mFirebaseListener != null)
                                        mFirebaseListener.onNotifyFirebaseLoginSuccess(Facebook, idToken);
                                } else {
                                    if (mFirebaseListener != null)
                                        mFirebaseListener.onNotifyFirebaseLoginFail(Facebook, task.getException().toString());
                                }
                            }
                        });
                    } else {
                        if (mFirebaseListener != null)
                            mFirebaseListener.onNotifyFirebaseLoginFail(Facebook, task.getException().toString());
                    }
                }
            });
        } else if (LoginType.equals(GooglePlus)) {
            // Val1 is used as the Google ID token, and the null argument leaves out the access
            // token.
            AuthCredential credential = GoogleAuthProvider.getCredential(Val1, null);
            FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(mActivity, new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(Task<AuthResult> task) {
                    if (task.isSuccessful()) {
                        FirebaseAuth auth = FirebaseAuth.getInstance();
                        FirebaseUser user = auth.getCurrentUser();
                        user.getIdToken(true).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                            public void onComplete(Task<GetTokenResult> task) {
                                if (task.isSuccessful()) {
                                    String idToken = task.getResult().getToken();

                                    if (mFirebaseListener != null)
                                        mFirebaseListener.onNotifyFirebaseLoginSuccess(GooglePlus, idToken);
                                } else {
                                    if (mFirebaseListener != null)
                                        mFirebaseListener.onNotifyFirebaseLoginFail(GooglePlus, task.getException().toString());
                                }
                            }
                        });
                    } else {
                        if (mFirebaseListener != null)
                            mFirebaseListener.onNotifyFirebaseLoginFail(GooglePlus, task.getException().toString());
                    }
                }
            });
        } else if (LoginType.equals(Guest)){
            // Guest sign-in needs no credential, so Val1 is ignored on this path.
            FirebaseAuth.getInstance().signInAnonymously().addOnCompleteListener(mActivity, new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(Task<AuthResult> task) {
                    if (task.isSuccessful()) {
                        FirebaseAuth auth = FirebaseAuth.getInstance();
                        FirebaseUser user = auth.getCurrentUser();
                        user.getIdToken(true).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                            public void onComplete(Task<GetTokenResult> task) {
                                if (task.isSuccessful()) {
                                    String idToken = task.getResult().getToken();

                                    if (mFirebaseListener != null)
                                        mFirebaseListener.onNotifyFirebaseLoginSuccess(Guest, idToken);
                                } else {
                                    if (mFirebaseListener != null)
                                        mFirebaseListener.onNotifyFirebaseLoginFail(Guest, task.getException().toString());
                                }
                            }
                        });
                    } else {
                        if (mFirebaseListener != null)
                            mFirebaseListener.onNotifyFirebaseLoginFail(Guest, task.getException().toString());
                    }
                }
            });
        }
    }

    /**
     * Clears the current user, so isLogin returns false afterwards; no listener callback is made.
     */
    public void logout() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Returns false at once when nobody is signed in. Otherwise it returns true before the token
     * arrives. Success is reported later through the listener, and a failed refresh as a login
     * failure.
     */
    public boolean autoLogin() {
        if (!isLogin())
            return false;

        // isLogin has just confirmed that a user exists, so user is non-null here.
        FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseUser user = auth.getCurrentUser();
        user.getIdToken(true).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
            public void onComplete(Task<GetTokenResult> task) {
                if (task.isSuccessful()) {
                    String idToken = task.getResult().getToken();

                    // The platform name is looked up when the token arrives, not at the moment
                    // autoLogin was called.
                    if (mFirebaseListener != null)
                        mFirebaseListener.onNotifyFirebaseAutoLoginSuccess(getLoginPlatformName(), idToken);
                } else {
                    if (mFirebaseListener != null)
                        mFirebaseListener.onNotifyFirebaseLoginFail(getLoginPlatformName(), task.getException().toString());
                }
            }
        });
        return true;
    }

    /**
     * Maps the current user's first provider id to a platform constant by a lowercase substring
     * test: an id containing facebook gives Facebook, and one containing google gives GooglePlus.
     * An empty provider list, or an id that matches neither, gives None, so Guest is never
     * returned here.
     */
    public String getLoginPlatformName() {
        if (!isLogin())
            return None;

        FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseUser user = auth.getCurrentUser();
        List<String> list = user.getProviders();

        if (list.size() == 0)
            return None;

        // Only the first provider counts when the account has several linked.
        String platformName = list.get(0).toLowerCase();

        if (platformName.contains("facebook"))
            return Facebook;

        if (platformName.contains("google"))
            return GooglePlus;

        return None;
    }

    /**
     * Returns null when nobody is signed in, and otherwise the Firebase user id.
     */
    public String getUid() {
        if (!isLogin())
            return null;

        FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseUser user = auth.getCurrentUser();
        return user.getUid();
    }

    /**
     * Returns the FirebaseInstanceId token used for push delivery; it can be null while no token
     * has been issued yet.
     */
    public String getPushToken() {
        return FirebaseInstanceId.getInstance().getToken();
    }

    public void setFirebaseListener(DCFirebaseManager.DCFirebaseListener In_Listener) {
        mFirebaseListener = In_Listener;
    }

    /**
     * Required by the two listener interfaces; both bodies are empty, so auth state and token
     * changes are not acted on here.
     */
    @Override
    public void onAuthStateChanged(FirebaseAuth firebaseAuth) {

    }

    @Override
    public void onIdTokenChanged(FirebaseAuth firebaseAuth) {

    }
}
