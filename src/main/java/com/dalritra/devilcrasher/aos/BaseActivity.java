/*
 * Hosts the Unity player and relays each lifecycle step and activity result to a fixed list of
 * platform managers. The constructor fills that list, and every lifecycle override calls the Unity
 * superclass first and then each manager in list order. onCreate also registers this activity as
 * the listener on five managers before their own onCreate runs, so callbacks they raise already
 * have a target. The listener methods here are empty, so a subclass overrides only the events it
 * needs.
 */
package com.dalritra.devilcrasher.aos;

import android.content.Intent;
import android.os.Bundle;

import com.dalritra.devilcrasher.aos.DCPlatform.Android.Alarm.DCAlarmManager;
import com.dalritra.devilcrasher.aos.DCPlatform.Android.Device.DCDeviceManager;
import com.dalritra.devilcrasher.aos.DCPlatform.Android.Locale.DCLocaleManager;
import com.dalritra.devilcrasher.aos.DCPlatform.Android.Notification.DCNotificationManager;
import com.dalritra.devilcrasher.aos.DCPlatform.Android.Template.DCTemplateActivity;
import com.dalritra.devilcrasher.aos.DCPlatform.Android.Util.DCUtilManager;
import com.dalritra.devilcrasher.aos.DCPlatform.SDK.Facebook.DCFacebookManager;
import com.dalritra.devilcrasher.aos.DCPlatform.SDK.Firebase.DCFirebaseManager;
import com.dalritra.devilcrasher.aos.DCPlatform.SDK.Google.DCGoogleManager;
import com.dalritra.devilcrasher.aos.DCPlatform.SDK.XignCode3.DCXignCode3Manager;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;

/**
 * UnityPlayerActivity를 상속받아, 등록된 플랫폼 SDK 매니저(DCTemplateActivity)들에게
 * 액티비티 생명주기 이벤트를 일괄 전달하는 기본 액티비티입니다.
 * 리스너 콜백은 비어 있으며, 필요 시 상속받아 오버라이드 합니다.
 */
public class BaseActivity extends UnityPlayerActivity implements DCNotificationManager.DCNotificationListener,
		DCXignCode3Manager.DCXignCode3Listener, DCGoogleManager.DCGoogleListener,
		DCFacebookManager.DCFacebookListener, DCFirebaseManager.DCFirebaseListener
{
	// for DCPlatform SDK
	protected ArrayList<DCTemplateActivity> mTemplateActivityList = new ArrayList<DCTemplateActivity>();
	/**
	 * The order set here is the order in which every lifecycle call and activity result reaches
	 * the managers. A manager left out of this list receives none of those calls.
	 */
	public BaseActivity()
	{
		mTemplateActivityList.add(DCUtilManager.getInstance());
		mTemplateActivityList.add(DCDeviceManager.getInstance());
		mTemplateActivityList.add(DCLocaleManager.getInstance());
		mTemplateActivityList.add(DCNotificationManager.getInstance());
		mTemplateActivityList.add(DCAlarmManager.getInstance());
		mTemplateActivityList.add(DCGoogleManager.getInstance());
		mTemplateActivityList.add(DCFacebookManager.getInstance());
		mTemplateActivityList.add(DCFirebaseManager.getInstance());
		mTemplateActivityList.add(DCXignCode3Manager.getInstance());
	}
	
	/**
	 * onCreate()
	 * ㄴ 각 SDK 매니저에 리스너를 등록한 뒤, 리스트의 모든 매니저에 onCreate를 전달
	 */
    @Override
    protected void onCreate(Bundle fSavedInstanceState) 
    {    	
        // The Unity player finishes its own creation before any listener is set or any manager
        // gets onCreate.
        super.onCreate(fSavedInstanceState);

        // Five managers get this activity as their listener. The Util, Device, Locale and Alarm
        // managers get lifecycle calls only.
        DCNotificationManager.getInstance().setNotificationListener(this);	// for notification
        DCXignCode3Manager.getInstance().setNotificationListener(this);		// for XignCode3
        DCGoogleManager.getInstance().setGoogleListener(this);
        DCFacebookManager.getInstance().setFacebookListener(this);
        DCFirebaseManager.getInstance().setFirebaseListener(this);
        // Listeners are already set when this loop runs, so a manager that reports during its own
        // onCreate reaches this activity.
        for (DCTemplateActivity iter : mTemplateActivityList ){
            iter.onCreate(this);
        }

    }
    
    /**
     * onBackPressed()
     * ㄴ 백버튼 입력을 무시함
     */
    @Override 
    public void onBackPressed()
    {
    }
    
    @Override
    protected void onDestroy() 
    {
    	// The Unity player is torn down before the managers see onDestroy. The managers then run
    	// in the same order as on creation, not in reverse.
    	super.onDestroy();
    	
        for (DCTemplateActivity iter : mTemplateActivityList )
            iter.onDestroy();
    }
    
    @Override
    protected void onStart() 
    {
		// Start, stop, resume and pause all follow the same pattern: the superclass first, then
		// each manager in list order.
		super.onStart();
	
        for (DCTemplateActivity iter : mTemplateActivityList )
            iter.onStart();
    }
    
    @Override
    protected void onStop() 
    {
    	super.onStop();
    	
        for (DCTemplateActivity iter : mTemplateActivityList )
            iter.onStop();
    }
    
    @Override
    protected void onResume()
    {
    	super.onResume();
    	
        for (DCTemplateActivity iter : mTemplateActivityList )
            iter.onResume();
    }
    
    @Override
    protected void onPause() 
    {
		super.onPause();
    	
		for( DCTemplateActivity iter : mTemplateActivityList )
			iter.onPause();
    }
    

    /**
     * onActivityResult()
     * ㄴ startActivityForResult를 통해 얻어진 결과값을 모든 매니저에 전달
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    	super.onActivityResult(requestCode, resultCode, data);
    	// Every manager gets every result, whatever the request code, so a manager that handles
    	// only its own requests has to filter by requestCode.
    	for(DCTemplateActivity iter : mTemplateActivityList  )
    	    iter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each listener callback from here to the end does nothing. MainActivity overrides them to
     * forward the events to Unity.
     */
    @Override
    public void onNotifyNotificationReceived(Bundle fBundle)
    {
    }
           
    @Override
    public void onNotifyXignCode3Received(String fCookie3, String fHackType)
    {
    }


	@Override
	public void onNotifyGoogleLoginSuccess(String aIdToken, String aAccessToken) 
	{
	}

	@Override
	public void onNotifyGoogleLoginFail(String fErrMsg) 
	{
	}

	@Override
	public void onNotifyGoogleLoginCancel()
	{
		
	}

	@Override
	public void onNotifyFacebbokLoginSuccess(String aIdToken, String aAccessToken) 
	{

	}

	@Override
	public void onNotifyFacebookLoginFail(String fErrMsg) 
	{
	}

	@Override
	public void onNotifyFacebookLoginCancel() 
	{

	}

	@Override
	public void onNotifyFirebaseLoginSuccess(String aPlatformName, String aIdToken) 
	{	
	}

	@Override
	public void onNotifyFirebaseLoginFail(String aPlatformName, String aErrMsg)
	{
	}

	@Override
	public void onNotifyFirebaseAutoLoginSuccess(String aPlatformName, String aIdToken) 
	{
	}
	
	@Override
	public void onNotifyFirebaseRewardAdStarted()
	{
	}

	@Override
	public void onNotifyFirebaseRewardAdFinished(boolean fIsRewarded)
	{
	}
}
