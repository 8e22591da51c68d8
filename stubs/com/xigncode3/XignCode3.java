// Stand-in for the XignCode3 anti-cheat SDK (not served); see the class comment.
package com.xigncode3;

import android.content.Context;
import android.content.pm.PackageManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the XignCode3 anti-cheat SDK (not served), shaped only by DCXignCode3Manager's
 * calls. A cookie is the SHA-256 digest of a seed and the user's info. On start, and on each
 * resume after a pause, it looks for the cheat tools of its own list among the installed packages
 * and reports each one found through the callback, with a cookie seeded by the hack type.
 */
public class XignCode3
{
    public interface Callback
    {
        void onHackDetected(byte[] cookie, String hackType);
    }

    /* Package name and hack type of each known cheat tool */
    private static final String[][] CheatTools = {
        { "catch_.me_.if_.you_.can_", "GameGuardian" },
        { "com.cih.game_cih", "GameCIH" },
    };

    private static Context mContext = null;
    private static Callback mCallback = null;
    private static boolean mIsPaused = false;
    private static String mUserInfo = "";

    public static void start(Context context, Callback callback)
    {
        mContext = context;
        mCallback = callback;
        mIsPaused = false;
        scan();
    }

    public static void stop()
    {
        mContext = null;
        mCallback = null;
    }

    public static boolean isRunning()
    {
        return mContext != null;
    }

    public static void pause()
    {
        mIsPaused = isRunning();
    }

    public static void resume()
    {
        if (mIsPaused && isRunning())
        {
            mIsPaused = false;
            scan();
        }
    }

    public static void setUserInfo(String userInfo)
    {
        mUserInfo = (userInfo == null) ? "" : userInfo;
    }

    /** Null while the SDK is not running. */
    public static byte[] makeCookie(String seed)
    {
        return isRunning() ? digest(seed) : null;
    }

    private static void scan()
    {
        PackageManager packageManager = mContext.getPackageManager();
        for (String[] tool : CheatTools)
        {
            try
            {
                packageManager.getPackageInfo(tool[0], 0);
                mCallback.onHackDetected(digest(tool[1]), tool[1]);
            }
            catch (PackageManager.NameNotFoundException e)
            {
                // not installed
            }
        }
    }

    private static byte[] digest(String seed)
    {
        try
        {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            sha.update(String.valueOf(seed).getBytes(StandardCharsets.UTF_8));
            sha.update((byte) 0);
            sha.update(mUserInfo.getBytes(StandardCharsets.UTF_8));
            return sha.digest();
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
