/*
 * Signs a Google user into Firebase and passes the Firebase ID token to the inherited listener
 * under the platform name "GooglePlus". platformToFirebase builds a Google credential, signs in,
 * and only after that succeeds asks the signed-in user for an ID token. A failure at either stage
 * goes to onNotifyFirebaseLoginFail with the exception's text. logIn and logout forward to the
 * Google manager's auth object.
 */
package com.dalritra.devilcrasher.aos.DCPlatform.SDK.Firebase.Auth;

import android.app.Activity;

import com.dalritra.devilcrasher.aos.DCPlatform.SDK.Firebase.DCFirebaseManager;
import com.dalritra.devilcrasher.aos.DCPlatform.SDK.Google.DCGoogleManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.GoogleAuthProvider;

public class DCFirebaseGoogleAuth extends DCFirebaseAuth {

	public DCFirebaseGoogleAuth (Activity activity, DCFirebaseManager.DCFirebaseListener firebaseListener) {
		super(activity, firebaseListener);
	}
	
	@Override
	public void platformToFirebase(String accessToken) {
		
		// The received token is given as the first credential argument, with null for the second.
		AuthCredential credential = GoogleAuthProvider.getCredential(accessToken, null);
		
		mFirebaseAuth.signInWithCredential(credential).addOnCompleteListener(mAcitivy, new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				
				if( task.isSuccessful() ) {
					// Unlike the Facebook and guest paths, true forces a fresh token from the
					// server even when a cached one is still valid.
					mFirebaseAuth.getCurrentUser().getIdToken(true).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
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
		DCGoogleManager.getInstance().getAuth().login();
	}

	@Override
	public void logout() {
		DCGoogleManager.getInstance().getAuth().logout();
	}

	@Override
	public String getPlatform() {
		return "GooglePlus";
	}
}
