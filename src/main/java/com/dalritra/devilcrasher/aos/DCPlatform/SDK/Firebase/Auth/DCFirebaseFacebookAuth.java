/*
 * Signs a Facebook user into Firebase and hands the resulting Firebase ID token to the listener
 * inherited from DCFirebaseAuth. platformToFirebase turns the Facebook access token into a
 * credential and signs in. It then reads the current user's ID token in a second asynchronous
 * step. Each outcome is reported under the platform name "Facebook", while logIn and logout only
 * forward to the Facebook manager's auth object.
 */
package com.dalritra.devilcrasher.aos.DCPlatform.SDK.Firebase.Auth;

import android.app.Activity;

import com.dalritra.devilcrasher.aos.DCPlatform.SDK.Facebook.DCFacebookManager;
import com.dalritra.devilcrasher.aos.DCPlatform.SDK.Firebase.DCFirebaseManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.GetTokenResult;

public class DCFirebaseFacebookAuth extends DCFirebaseAuth {

	public DCFirebaseFacebookAuth (Activity activity, DCFirebaseManager.DCFirebaseListener firebaseListener) {
		super(activity, firebaseListener);
	}
	
	@Override
	public void platformToFirebase(String accessToken) {
		
		AuthCredential credential = FacebookAuthProvider.getCredential(accessToken);
		
		// The outer listener is bound to the activity, so the Tasks API drops it if the activity
		// stops before sign-in finishes.
		mFirebaseAuth.signInWithCredential(credential).addOnCompleteListener(mAcitivy, new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
						
				if( task.isSuccessful() ) {
					// Passing false lets Firebase return a cached ID token while it is still valid
					// instead of forcing a refresh; if no listener is set, both the success and
					// the failure are dropped silently.
					mFirebaseAuth.getCurrentUser().getIdToken(false).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
						@Override
						public void onComplete(Task<GetTokenResult> task) {
							
							if( task.isSuccessful() ) {
								String jwt_token = task.getResult().getToken();
								
								if( mFirebaseListener != null ) {
									mFirebaseListener.onNotifyFirebaseLoginSuccess(getPlatform(), jwt_token);
								}
							}
							else {
								if( mFirebaseListener != null ) {
									mFirebaseListener.onNotifyFirebaseLoginFail(getPlatform(), task.getException().toString());
								}
							}
						}
					});
				}
				else {
					if( mFirebaseListener != null ) {
						mFirebaseListener.onNotifyFirebaseLoginFail(getPlatform(), task.getException().toString());
					}
				}
			}
		});
	}

	@Override
	public void logIn() {
		DCFacebookManager.getInstance().getAuth().login();
	}

	@Override
	public void logout() {
		DCFacebookManager.getInstance().getAuth().logout();
	}

	@Override
	public String getPlatform() {
		return "Facebook";
	}
}
