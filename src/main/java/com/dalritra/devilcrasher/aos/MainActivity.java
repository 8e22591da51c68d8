/*
 * Bridges the Unity game and the Android platform managers in both directions. Static FromUnity*
 * methods are called by Unity and pass straight to a manager singleton, often after parsing a JSON
 * string. Static ToUnity* methods send results back through UnitySendMessage to the
 * "DCPlatformManager" object, with null strings replaced by "". The overridden listener callbacks
 * from BaseActivity build JSON payloads and call the matching ToUnity* method. The static This
 * field is set in onCreate and used by every static method that needs a Context or the UI thread,
 * so those methods must not be called before the activity is created.
 */
package com.dalritra.devilcrasher.aos;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import com.dalritra.devilcrasher.aos.DCPlatform.Android.Alarm.DCAlarm;
import com.dalritra.devilcrasher.aos.DCPlatform.Android.Alarm.DCAlarmManager;
import com.dalritra.devilcrasher.aos.DCPlatform.Android.Device.DCDeviceManager;
import com.dalritra.devilcrasher.aos.DCPlatform.Android.Locale.DCLocaleManager;
import com.dalritra.devilcrasher.aos.DCPlatform.Android.Notification.DCNotificationManager;
import com.dalritra.devilcrasher.aos.DCPlatform.Android.Util.DCLog;
import com.dalritra.devilcrasher.aos.DCPlatform.Android.Util.DCUtilManager;
import com.dalritra.devilcrasher.aos.DCPlatform.SDK.Facebook.DCFacebookManager;
import com.dalritra.devilcrasher.aos.DCPlatform.SDK.Firebase.Admob.DCFirebaseAdmobAppIds;
import com.dalritra.devilcrasher.aos.DCPlatform.SDK.Firebase.Analytics.DCFirebaseAnalyticsEvent;
import com.dalritra.devilcrasher.aos.DCPlatform.SDK.Firebase.DCFirebaseManager;
import com.dalritra.devilcrasher.aos.DCPlatform.SDK.Google.DCGoogleManager;
import com.dalritra.devilcrasher.aos.DCPlatform.SDK.XignCode3.DCXignCode3Manager;
import com.unity3d.player.UnityPlayer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity
{
	/**
	 * This is a static handle to the most recently created activity. It stays null until onCreate,
	 * so a static call that dereferences it before then throws NullPointerException.
	 */
	private static MainActivity This = null;
	
	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the activity,
	 * which is the main thread, so onChange runs there. Each change of the system auto-rotate
	 * setting is pushed to Unity.
	 */
	protected ContentObserver mAccelerometerRotation = new ContentObserver(new Handler())
	{
		@Override
		public void onChange(boolean selfChange)
		{
			super.onChange(selfChange);
			
			ToUnityAutoRatationChanged();
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// This is assigned before super.onCreate, which runs every manager's onCreate, so static
		// methods reached during that step already see this instance.
		This = this;
		super.onCreate(savedInstanceState);
		
		// The observer watches the ACCELEROMETER_ROTATION setting and any descendant URIs. It is
		// registered here and paired with the unregister in onDestroy.
		getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), true, mAccelerometerRotation);
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		
		// The observer is an anonymous inner class that holds this activity, so unregistering it
		// releases the activity once it is destroyed.
		getContentResolver().unregisterContentObserver(mAccelerometerRotation);
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////////////
	/** DCGoogleListener Event **/
	@Override
	public void onNotifyGoogleLoginSuccess(String aIdToken, String aAccessToken)
	{
		// Google and Facebook successes both become {"IdToken":...,"AccessToken":...}. The
		// Firebase payloads add IsSuccess, PlatformName, OsName and MarketName.
		String loginInfo = getGoogleLoginSuccessInfo(aIdToken, aAccessToken);
		ToUnityGoogleLoginSuccess(loginInfo);
	}

	@Override
	public void onNotifyGoogleLoginFail(String fErrMsg)
	{
		// Google and Facebook failures pass the raw message string to Unity, not JSON.
		ToUnityGoogleLoginFail(fErrMsg);
	}

	@Override
	public void onNotifyGoogleLoginCancel()
	{
		ToUnityGoogleLoginCancel();
	}
	///////////////////////////////////////////////////////////////////////////////////////////////////
	
	
	///////////////////////////////////////////////////////////////////////////////////////////////////
	/** DCFacebookListener Event **/
	@Override
	public void onNotifyFacebbokLoginSuccess(String aIdToken, String aAccessToken)
	{
		String loginInfo = getFacebookLoginSuccessInfo(aIdToken, aAccessToken);
		ToUnityFacebookLoginSuccess(loginInfo);
	}

	@Override
	public void onNotifyFacebookLoginFail(String fErrMsg)
	{
		ToUnityFacebookLoginFail(fErrMsg);
	}

	@Override
	public void onNotifyFacebookLoginCancel()
	{
		ToUnityFacebookLoginCancel();
	}
	///////////////////////////////////////////////////////////////////////////////////////////////////
	
	
	///////////////////////////////////////////////////////////////////////////////////////////////////
	/** DCFirebaseListener Event**/
	@Override
	public void onNotifyFirebaseLoginSuccess(String aPlatformName, String aIdToken)
	{
		String loginInfo = getFirebaseLoginSuccessInfo(aPlatformName, aIdToken);
		ToUnityFirebaseLoginSuccess(loginInfo);
	}

	@Override
	public void onNotifyFirebaseLoginFail(String aPlatformName, String aErrMsg)
	{
		// Unlike the Google and Facebook failures, a Firebase failure reaches Unity as a JSON
		// object that carries ErrMsg.
		String loginInfo = getFirebaseLoginFailInfo(aPlatformName, aErrMsg);
		ToUnityFirebaseLoginFail(loginInfo);
	}

	@Override
	public void onNotifyFirebaseAutoLoginSuccess(String aPlatformName, String aIdToken)
	{
		// Auto login reuses the normal success payload. The only difference is which Unity method
		// receives it.
		String loginInfo = getFirebaseLoginSuccessInfo(aPlatformName, aIdToken);
		ToUnityFirebaseAutoLoginSuccess(loginInfo);
	}
	
	@Override
	public void onNotifyFirebaseRewardAdStarted()
	{
		ToUnityAdmobRewardAdStarted();
	}

	@Override
	public void onNotifyFirebaseRewardAdFinished(boolean fIsRewarded)
	{
		ToUnityAdmobRewardAdFinished(fIsRewarded);
	}
	///////////////////////////////////////////////////////////////////////////////////////////////////
	
	
	///////////////////////////////////////////////////////////////////////////////////////////////////
	/** DCNotificationListener Event **/
	@Override
	public void onNotifyNotificationReceived(Bundle fBundle)
	{
		// The notification bundle is not read, so Unity gets only an empty-string signal.
		ToUnityLocalPush();
	}
	///////////////////////////////////////////////////////////////////////////////////////////////////
	
	
	///////////////////////////////////////////////////////////////////////////////////////////////////
	/** DCXignCode3Listener Event **/
	@Override
	public void onNotifyXignCode3Received(String fCookie3, String fHackType)
	{
		// A null cookie is sent as an empty string by the method below.
		ToUnityXignCode3HackDetectedNotification(fCookie3, fHackType);
	}
	///////////////////////////////////////////////////////////////////////////////////////////////////

	
	///////////////////////////////////////////////////////////////////////////////////////////////////
	/**==================================================================================**/
	/**========================= Login Info ===========================**/
	/**==================================================================================**/
	///////////////////////////////////////////////////////////////////////////////////////////////////
	private String getGoogleLoginSuccessInfo(String aIdToken, String aAccessToken)
	{
		// If JSONException is thrown, the initial null is returned, and the ToUnity* senders then
		// deliver it as "".
		String loginInfo = null;

		try
		{
			JSONObject root = new JSONObject();
			// In org.json, put with a null value removes the key. So a null IdToken yields a
			// payload without that field, for example {"AccessToken":"a"}.
			root.put("IdToken", aIdToken);
			root.put("AccessToken", aAccessToken);
			loginInfo = root.toString();
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		return loginInfo;
	}
	
	private String getFacebookLoginSuccessInfo(String aIdToken, String aAccessToken)
	{
		String loginInfo = null;

		try
		{
			JSONObject root = new JSONObject();
			root.put("IdToken", aIdToken);
			root.put("AccessToken", aAccessToken);
			loginInfo = root.toString();
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		return loginInfo;
	}

	private String getFirebaseLoginSuccessInfo(String aPlatformName, String aIdToken)
	{
		String loginInfo = null;

		try
		{
			JSONObject root = new JSONObject();
			// For example, ("Google","t1") gives
			// {"IsSuccess":true,"PlatformName":"Google","OsName":"Android","MarketName":"GooglePlayStore","IdToken":"t1"}.
			// JSONObject does not guarantee the key order of the string.
			root.put("IsSuccess", true);
			root.put("PlatformName", aPlatformName);
			root.put("OsName", "Android");
			root.put("MarketName", "GooglePlayStore");
			root.put("IdToken", aIdToken);
			loginInfo = root.toString();
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		return loginInfo;
	}

	private String getFirebaseLoginFailInfo(String aPlatformName, String aErrMsg)
	{
		String loginInfo = null;

		try
		{
			JSONObject root = new JSONObject();
			// The shape matches the success payload, except that IsSuccess is false and ErrMsg
			// takes the place of IdToken.
			root.put("IsSuccess", false);
			root.put("PlatformName", aPlatformName);
			root.put("OsName", "Android");
			root.put("MarketName", "GooglePlayStore");
			root.put("ErrMsg", aErrMsg);
			loginInfo = root.toString();
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		return loginInfo;
	}
	
	// start----------------XignCode3---------------------------
	/**
	 * Unity -> XignCode3: 사용 여부에 따라 초기화 또는 해제
	 */
	public static void FromUnityXignCode3Initialize(boolean fStartXignCode)
    {
		// true calls the manager's initialize step and false calls its destroy step. The choice is
		// made by Unity on each call.
		if (fStartXignCode)
            DCXignCode3Manager.getInstance().initializeXignCode3();
        else
        	DCXignCode3Manager.getInstance().destroyXignCode3();
    }
	
	/**
	 * Unity -> XignCode3: 사용자 정보 설정
	 */
	public static void FromUnityXignCode3SetUserInfo(String fJSONUserInfo)
	{
		DCXignCode3Manager.getInstance().setUserInfo(fJSONUserInfo);
	}
	
	public static String FromUnityXignCode3GetCookie3(String aUid)
	{
		return DCXignCode3Manager.getInstance().getCookie3(aUid);
	}
	
	/**
	 * XignCode3 -> Unity: 해킹 탐지 코드 전달
	 */
	public static void ToUnityXignCode3HackDetectedNotification(String aCookie3, String aHackType)
	{
		if (aCookie3 == null)
        	aCookie3 = "";
        
        // The cookie is the only value sent with this message.
        UnityPlayer.UnitySendMessage("DCPlatformManager", "ToUnityXignCode3HackDetectedNotification", aCookie3);
    }
	
	/**
	 * 탐지 알림창을 띄우고, OK를 누르면 액티비티를 종료함
	 * 
	 * @param fDisplayText
	 */
	public static void FromUnityXignCode3ShowDetectedNotificationDialog(String fDisplayText)
	{
		// Unity calls from its own thread, so the dialog is built and shown on the UI thread.
		This.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				(new AlertDialog.Builder(This)).setMessage(fDisplayText)
						.setPositiveButton("OK", new DialogInterface.OnClickListener() 
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{		
								// The dialog is not cancelable, so OK is the only way to close it, and OK
								// always finishes the activity.
								This.finish();
							}
						})
						.setCancelable(false)
						.show();
			}
		});
    }
	
	/**
	 * Unity -> XignCode3: 쿠키 사용 여부 
	 */
	public static boolean FromUnityXignCode3UseCookie3()
	{
		return DCXignCode3Manager.getInstance().useCookie3();
	}
	// end----------------XignCode3---------------------------
	
	/**====================================================================================**/
    
	///////////////////////////////////////////////////
 	
    /* Local push */
	public static void FromUnityLocalPush(String fJsonLocalPushMessage)
	{
	    try 
	    {
            // Malformed JSON throws here and is caught at the end, so no alarm is scheduled.
            JSONObject root = new JSONObject(fJsonLocalPushMessage);

            // The uid becomes the alarm id. FromUnityLocalPushCancel must pass the same uid to
            // cancel this alarm.
            int alarmId = DCUtilManager.getInstance().parseJsonObjectInt(root, "uid");
            int afterSecond = DCUtilManager.getInstance().parseJsonObjectInt(root, "second");
            
        	// Only the fields with the _kr suffix are read for the title and description.
        	String title = DCUtilManager.getInstance().parseJsonObjectString(root, "text_title_kr");
        	String message = DCUtilManager.getInstance().parseJsonObjectString(root, "text_description_kr");
        	boolean isTitleBold = DCUtilManager.getInstance().parseJsonObjectBoolean(root, "bool_title_bold");
        	boolean isMessageBold = DCUtilManager.getInstance().parseJsonObjectBoolean(root, "bool_des_bold");
        	
        	String backgroundColor = DCUtilManager.getInstance().parseJsonObjectString(root, "text_bg_color");
        	String titleColor = DCUtilManager.getInstance().parseJsonObjectString(root, "text_title_color");
        	String messageColor = DCUtilManager.getInstance().parseJsonObjectString(root, "text_des_color");

        	String largeIconUrl  = DCUtilManager.getInstance().parseJsonObjectString(root, "text_image_url");
        	String bigPictureUrl  = null;
        	String tag  = null;
        	String extraData  = null;
        	// The delay is in seconds, and an alarm is set only when it is above zero. A value of
        	// 0 or below, such as {"uid":3,"second":0}, returns without scheduling or reporting
        	// anything.
        	if (afterSecond > 0)
        	{
        		// The whole incoming string is wrapped as {"Type":"LocalPush","Message":<original
        		// JSON>} and stored as the alarm's extra data.
        		JSONObject jsonExtraData = new JSONObject();
				jsonExtraData.put("Type", "LocalPush");
				jsonExtraData.put("Message", fJsonLocalPushMessage);
				extraData = jsonExtraData.toString();
		        // The big picture URL, the argument after it and the tag are always null on this
		        // path. The colors and icon URL are passed on as parsed.
		        DCAlarmManager.getInstance().set(
		                new DCAlarm(This, 
		                    DCNotificationManager.AlarmMode, 
		                    alarmId, 
		                    afterSecond, 
		                    title, 
				            message,
		        			isTitleBold,
		        			isMessageBold,
				            backgroundColor,
				            titleColor,
				            messageColor,
				            largeIconUrl,
				            bigPictureUrl,
				            null,
				            tag,
				            extraData));
        	}				
		} 
        catch (JSONException e) 
		{
			e.printStackTrace();
		}	    
	}
	
	public static void FromUnityLocalPushCancel(String fJsonLocalPushCancel)
	{
	    try 
	    {
            JSONObject root = new JSONObject(fJsonLocalPushCancel);

            int alarmId = DCUtilManager.getInstance().parseJsonObjectInt(root, "uid");
	        // The alarm is cancelled by uid alone, and any other fields in the JSON are ignored.
	        DCAlarmManager.getInstance().cancel(This, alarmId);
	    }
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
	
	// Local Push 열었을 경우
	public static void ToUnityLocalPush()
	{
		// The Unity message carries no data, only the fact that a local push was opened.
		UnityPlayer.UnitySendMessage("DCPlatformManager", "ToUnityLocalPush", "");
	}
	//////////////////////////////////////////////////////
	
	
	///////////////////////////////////////////////////////////////////////////////////////////////////
	/**==================================================================================**/
	/**========================= Firebase Analytics ===========================**/
	/**==================================================================================**/
	public static void FromUnityTrackEventFirebaseAnalytics(String fJsonEvent)
	{
        try
		{
            JSONObject root = new JSONObject(fJsonEvent);
            // A JSON whose Event parses to null returns without tracking anything.
            String eventkey = DCUtilManager.getInstance().parseJsonObjectString(root, "Event");
            if (eventkey != null)
            {
            	// getJSONArray throws if Params is missing or is not an array, so the event is
            	// dropped in the catch block rather than tracked with no parameters.
            	JSONArray params = root.getJSONArray("Params");
				if (params != null)
				{
					DCFirebaseAnalyticsEvent event = new DCFirebaseAnalyticsEvent(eventkey); 
	                // An entry is added only when both Key and Value parse to non-null, and other
	                // entries still go in. If an element is not an object, getJSONObject throws
	                // and the whole event is dropped.
	                for (int i = 0; i < params.length(); ++i)
	                {
	                	JSONObject arrayObject = params.getJSONObject(i);
		                String key = DCUtilManager.getInstance().parseJsonObjectString(arrayObject, "Key");
		                if (key != null)
		                {
		                	String value = DCUtilManager.getInstance().parseJsonObjectString(arrayObject, "Value");
			                if (value != null)
			                	event.addParam(key, value);
		                }
	                }
	                // The event is tracked once, after all of its parameters are collected.
	                DCFirebaseManager.Analytics.trackEvent(event);
				}
            }
		} 
        catch (JSONException e)
		{
			e.printStackTrace();
		}
	}	
	///////////////////////////////////////////////////////////////////////////////////////////////////
    
	
	// start----------------Google---------------------------
    public static boolean FromUnityGoogleIsLogin()
    {
    	return DCGoogleManager.Auth.isLogin();
    }
	public static void FromUnityGoogleLogin()
    {
    	DCGoogleManager.Auth.login();
    }
	public static void FromUnityGoogleLogout()
    {
		DCGoogleManager.Auth.logout();
    }
    public static String FromUnityGoogleGetIdToken()
    {
    	return DCGoogleManager.Auth.getIdToken();
    }
	/**
	 * Null is turned into "" so that UnitySendMessage always receives a string. Every ToUnity*
	 * sender that takes a string follows this pattern.
	 */
	public static void ToUnityGoogleLoginSuccess(String fJsonLoginInfo)
    {
		if (fJsonLoginInfo == null)
			fJsonLoginInfo = "";
        UnityPlayer.UnitySendMessage("DCPlatformManager", "ToUnityGoogleLoginSuccess", fJsonLoginInfo);
    }
	public static void ToUnityGoogleLoginFail(String fErrMsg)
    {
		if (fErrMsg == null)
			fErrMsg = "";
        UnityPlayer.UnitySendMessage("DCPlatformManager", "ToUnityGoogleLoginFail", fErrMsg);
    }
	public static void ToUnityGoogleLoginCancel()
	{
		UnityPlayer.UnitySendMessage("DCPlatformManager", "ToUnityGoogleLoginCancel", "");
	}
	// end----------------Google---------------------------
	
	
	// start----------------Facebook---------------------------
    public static boolean FromUnityFacebookIsLogin()
    {
    	return DCFacebookManager.Auth.isLogin();
    }
	public static void FromUnityFacebookLogin()
    {
		DCFacebookManager.Auth.login();
    }
	public static void FromUnityFacebookLogout()
    {
		DCFacebookManager.Auth.logout();
    }
	public static String FromUnityFacebookGetIdToken()
	{
		return DCFacebookManager.Auth.getIdToken();
	}
	public static void ToUnityFacebookLoginSuccess(String fJsonLoginInfo)
	{
		if (fJsonLoginInfo == null)
			fJsonLoginInfo = "";
		UnityPlayer.UnitySendMessage("DCPlatformManager", "ToUnityFacebookLoginSuccess", fJsonLoginInfo);
	}
	public static void ToUnityFacebookLoginFail(String fErrMsg)
	{
		if (fErrMsg == null)
			fErrMsg = "";
		UnityPlayer.UnitySendMessage("DCPlatformManager", "ToUnityFacebookLoginFail", fErrMsg);
	}
	public static void ToUnityFacebookLoginCancel()
	{
		UnityPlayer.UnitySendMessage("DCPlatformManager", "ToUnityFacebookLoginCancel", "");
	}
	// end----------------Facebook---------------------------
	
	// start----------------Firebase---------------------------
    public static boolean FromUnityFirebaseIsLogin()
    {
    	return DCFirebaseManager.Auth.isLogin();
    }
    
	public static void FromUnityFirebaseLogin(String fJsonLoginInfo)
    {
        try
		{
            // The three fields are passed unchecked to the Firebase login call. Only malformed
            // JSON stops the call.
            JSONObject root = new JSONObject(fJsonLoginInfo);
            String platformName = DCUtilManager.getInstance().parseJsonObjectString(root, "PlatformName");
            String idToken = DCUtilManager.getInstance().parseJsonObjectString(root, "IdToken");
            String accessToken = DCUtilManager.getInstance().parseJsonObjectString(root, "AccessToken");

            DCFirebaseManager.Auth.login(platformName, idToken, accessToken);
		} 
        catch (JSONException e)
		{
			e.printStackTrace();
		}
    }
    
	public static void FromUnityFirebaseLogout()
    {
		DCFirebaseManager.Auth.logout();
    }
	
	public static String FromUnityFirebaseGetLoginPlatform()
    {
		return DCFirebaseManager.Auth.getLoginPlatformName();
    }
	
	public static void ToUnityFirebaseLoginSuccess(String fJsonLoginInfo)
    {
		if (fJsonLoginInfo == null)
			fJsonLoginInfo = "";
        UnityPlayer.UnitySendMessage("DCPlatformManager", "ToUnityFirebaseLoginSuccess", fJsonLoginInfo);
    }
    
	public static void ToUnityFirebaseLoginFail(String fJsonLoginInfo)
    {
		if (fJsonLoginInfo == null)
			fJsonLoginInfo = "";
        UnityPlayer.UnitySendMessage("DCPlatformManager", "ToUnityFirebaseLoginFail", fJsonLoginInfo);
    }
	
    public static boolean FromUnityFirebaseIsAutoLogin()
    {
    	return DCFirebaseManager.Auth.isLogin();
    }
    
    public static boolean FromUnityFirebaseAutoLogin()
    {
    	// This returns the manager's boolean at once. Any later login outcome comes in through the
    	// listener callbacks overridden above.
    	return DCFirebaseManager.Auth.autoLogin();
    }
    
    public static void ToUnityFirebaseAutoLoginSuccess(String fJsonLoginInfo)
    {
		if (fJsonLoginInfo == null)
			fJsonLoginInfo = "";
        UnityPlayer.UnitySendMessage("DCPlatformManager", "ToUnityFirebaseAutoLoginSuccess", fJsonLoginInfo);
    }
    
    public static String FromUnityUidGetUid()
    {
    	return DCFirebaseManager.Auth.getUid();
    }
    
    public static String FromUnityPushGetPushToken()
    {
    	return DCFirebaseManager.Auth.getPushToken();
    }
	// end----------------Firebase---------------------------
	
	
	public static String FromUnityLocaleGetTimeZone()
	{
		return DCLocaleManager.getInstance().getTimeZone();
	}
	
	public static String FromUnityLocaleGetCountryCode()
	{
		return DCLocaleManager.getInstance().getCountryCode();
	}

	public static String FromUnityLocaleGetLanguageCode()
	{
		return DCLocaleManager.getInstance().getLanguageCode();
	}
	
	
	// start----------------Ad---------------------------
    public static void FromUnityAdSetting(String fJsonFirebaseAdSettings)
    {
		try
		{
			// A new settings object is built on each call. If either array is missing,
			// getJSONArray throws, setAdSetting is never called, and any IDs already collected are
			// discarded.
			DCFirebaseAdmobAppIds adsAppIds = new DCFirebaseAdmobAppIds();
			
			JSONObject root = new JSONObject(fJsonFirebaseAdSettings);
			adsAppIds.GameId = DCUtilManager.getInstance().parseJsonObjectString(root, "GameId");
			
			JSONArray rewardAdAppIds = root.getJSONArray("RewardAdAppIds");
			for (int i = 0; i < rewardAdAppIds.length(); ++i)
			{
				// IDs are appended in the order of the JSON array. For example, ["a","b"] yields a
				// reward list of a followed by b.
				adsAppIds.RewardAdAppIds.add(rewardAdAppIds.getString(i));
			}
			
			JSONArray interstitialAdAppIds = root.getJSONArray("InterstitialAdAppIds");
			for (int i = 0; i < interstitialAdAppIds.length(); ++i)
				adsAppIds.InterstitialAdAppIds.add(interstitialAdAppIds.getString(i));

			DCFirebaseManager.Admob.setAdSetting(adsAppIds);
		} 
		catch (JSONException e)
		{
			e.printStackTrace();
		}
    }
    
	public static boolean FromUnityAdmobIsExistRewardAd()
    {
    	return DCFirebaseManager.Admob.isExistRewardAd();
    }
	
	public static void FromUnityAdmobShowRewardAd()
    {
		DCFirebaseManager.Admob.showRewardAd();
    }
	
	public static void ToUnityAdmobRewardAdStarted()
    {
        UnityPlayer.UnitySendMessage("DCPlatformManager", "ToUnityAdmobRewardAdStarted", "");
    }
	
	public static void ToUnityAdmobRewardAdFinished(boolean fIsRewarded)
    {
        // UnitySendMessage carries only strings, so the flag is encoded as "1" when rewarded and
        // "0" otherwise.
        UnityPlayer.UnitySendMessage("DCPlatformManager", "ToUnityAdmobRewardAdFinished", fIsRewarded == true? "1" : "0");
    }
	// end----------------Ad---------------------------

	
	// start----------------Device---------------------------
	public static int FromUnityDeviceGetScreenWidth()
	{
		return DCDeviceManager.getInstance().getScreenWidth();
	}
    
	public static int FromUnityDeviceGetScreenHeight()
	{
		return DCDeviceManager.getInstance().getScreenHeight();
	}
	
	// 디바이스 모델을 알려줌.
	public static String FromUnityDeviceModel()
	{
		return DCDeviceManager.getInstance().getDeviceModel();
	}
	
	// 디바이스의 OS버전을 알려줌.
	public static String FromUnityDeviceOsVersion()
	{
		return DCDeviceManager.getInstance().getDeviceOsVerison();
	}
	
	// 사용가능한 내부 저장 공간 크기를 알려줌.
	public static long FromUnityDeviceAvailableInternalStorageSize()
	{
		return DCDeviceManager.getInstance().getAvailableInternalStorageSize();
	}
	// end----------------Device---------------------------
	
	
	///////////////////////////////////////////////////////////////////////////////////////////////////
	/** Auto Ratation Changed **/ 	
	public static void FromUnityAutoRatationChanged()
	{
		// Unity can ask for the current state on demand and receives the same message that a
		// setting change sends.
		ToUnityAutoRatationChanged();
	}
	
	public static void ToUnityAutoRatationChanged()
	{
		// The setting is 1 when auto-rotate is on. If the setting is absent, the default 0 is read
		// and "0" is reported. This line needs This, so it fails before onCreate.
		boolean isOn = (Settings.System.getInt(This.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1);
		UnityPlayer.UnitySendMessage("DCPlatformManager", "ToUnityAutoRatationChanged", isOn ? "1" : "0" );
	}
	///////////////////////////////////////////////////////////////////////////////////////////////////
	
	
	///////////////////////////////////////////////////////////////////////////////////////////////////
	/** Log **/	
	public static boolean FromUnityLogIsUsed()
	{
		return DCLog.isLogging();
	}
	
	public static void FromUnityLogSetIsUsed(boolean fIsLogging)
	{
		DCLog.setLogging(fIsLogging);
	}
	///////////////////////////////////////////////////////////////////////////////////////////////////
	
	///////////////////////////////////////////////////////////////////////////////////////////////////
	/** Util **/	
	public static void FromUnityUtilToast(String msg)
	{
		// Unity calls from its own thread, which has no looper for a toast, so the call is posted to the UI thread.
		This.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				DCUtilManager.getInstance().toast(msg);
			}
		});
	}
	
	public static void FromUnityHideNavigationBar()
	{
		// Changing the system UI has to happen on the UI thread, so the call is posted there just
		// as the toast is.
		This.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				DCUtilManager.getInstance().hideNavigationBar();
			}
		});
	}
	///////////////////////////////////////////////////////////////////////////////////////////////////
	
	///////////////////////////////////////////////////////////////////////////////////////////////////
	/** Application Restart **/
	public static void FromUnityApplicationRestart()
	{
		This.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// The launch intent for this package, with NEW_TASK and CLEAR_TASK, starts a fresh
				// task that replaces the current one. finish then closes this activity.
				Intent intent = This.getPackageManager().getLaunchIntentForPackage(This.getPackageName());
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				This.startActivity(intent);
				This.finish();
			}
		});
	}
	///////////////////////////////////////////////////////////////////////////////////////////////////
}
