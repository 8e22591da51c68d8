/*
 * Signs in to Firebase anonymously, with no outside platform, and reports the Firebase ID token to
 * the inherited listener as "Guest". logIn calls platformToFirebase directly, which runs
 * signInAnonymously and then fetches the user's ID token. Sign-in or token failures go to
 * onNotifyFirebaseLoginFail with the exception's text.
 */
package com.dalritra.devilcrasher.aos.DCPlatform.SDK.Firebase.Auth;

import android.app.Activity;

import com.dalritra.devilcrasher.aos.DCPlatform.SDK.Firebase.DCFirebaseManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.GetTokenResult;

public class DCFirebaseGuestAuth extends DCFirebaseAuth {
	
	public DCFirebaseGuestAuth (Activity activity, DCFirebaseManager.DCFirebaseListener firebaseListener) {
		super(activity, firebaseListener);
	}

	@Override
	public void platformToFirebase(String accessToken) {
		
		mFirebaseAuth.signInAnonymously().addOnCompleteListener(mAcitivy, new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				
				if( task.isSuccessful() ) {
					// getCurrentUser is read only after sign-in succeeded; false allows a
					// still-valid cached token to be returned.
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
		// A guest has no platform token, so null is passed; platformToFirebase never reads its
		// argument.
		platformToFirebase(null);
	}

	@Override
	public void logout() {
		// Nothing to do
	}
	
	@Override
	public String getPlatform() {
		return "Guest";
	}
}
