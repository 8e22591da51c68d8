/*
 * Shared singleton that keeps the activity in immersive fullscreen and hides the soft keyboard
 * when the activity pauses. It also offers small helpers: JSON field reads that fall back to a
 * default, hex and byte conversion, colour parsing, bold text and toasts. Every method that uses
 * mActivity needs onCreate to have run first.
 */
package com.dalritra.devilcrasher.aos.DCPlatform.Android.Util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.dalritra.devilcrasher.aos.DCPlatform.Android.Template.DCTemplateActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class DCUtilManager extends DCTemplateActivity
{
    private static DCUtilManager mIntance = null;

    // Intance
    public static DCUtilManager getInstance()
    {
        if (mIntance == null)
        {
            mIntance = new DCUtilManager();
        }
        return mIntance;
    }

    public void onCreate(Activity activity)
    {
        super.onCreate(activity);

        /* The change listener */
        mActivity.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener()
        {
            @Override
            public void onSystemUiVisibilityChange(int visibility)
            {
                hideNavigationBar();
            }
        });
    }

    public void onResume()
    {
        super.onResume();

        // The flags can be lost while the activity is away, so they are applied again on each
        // resume.
        hideNavigationBar();
    }

    public void onPause()
    {
        super.onPause();

        hideSoftKeyboard();
    }

    public void hideSoftKeyboard()
    {
        // With no focused view there is no window token to pass, and nothing is hidden.
        View view = mActivity.getCurrentFocus();
        if (view != null)
        {
            InputMethodManager inputManager = (InputMethodManager) mActivity.getSystemService(mActivity.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void hideNavigationBar()
    {
        // IMMERSIVE_STICKY lets a swipe show the bars for a moment before they hide again. The
        // LAYOUT flags lay content out as if the bars were absent, so the view does not jump when
        // the bars appear.
        mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public boolean parseJsonObjectBoolean(JSONObject jsonObject, String key)
    {
        boolean ret = false;
        try
        {
            // A missing key or a JSON null returns the default of false without an exception. A
            // value org.json cannot convert, such as "abc", is logged and also returns false; the
            // strings "true" and "false" are accepted.
            if (jsonObject.has(key) && jsonObject.isNull(key) == false)
            {
                ret = jsonObject.getBoolean(key);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    public long parseJsonObjectLong(JSONObject jsonObject, String key)
    {
        long ret = 0;
        try
        {
            if (jsonObject.has(key) && jsonObject.isNull(key) == false)
            {
                // A numeric string such as "12" is converted. A value that cannot be converted is
                // logged and returns 0.
                ret = jsonObject.getLong(key);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    public int parseJsonObjectInt(JSONObject jsonObject, String key)
    {
        int ret = 0;
        try
        {
            if (jsonObject.has(key) && jsonObject.isNull(key) == false)
            {
                // A fractional value is truncated, so 2.9 gives 2. A missing, null or
                // unconvertible value gives 0.
                ret= jsonObject.getInt(key);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    public String parseJsonObjectString(JSONObject jsonObject, String key)
    {
        String ret = null;
        try
        {
            if (jsonObject.has(key) && jsonObject.isNull(key) == false)
            {
                // A non-string value comes back in string form, so 5 becomes "5". After trimming,
                // an empty or whitespace-only value becomes null, the same result as a missing
                // key.
                ret = jsonObject.getString(key).trim();
                if (ret.isEmpty() == true)
                {
                    ret = null;
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    public static byte[] hexStringToByteArray(String s)
    {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2)
        {
            // Expects an even length. Each pair of hex digits, in either case, becomes one byte:
            // "1F" gives (1 << 4) + 15 = 31.
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    public static String byteArrayToHexString(byte[] bytes)
    {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes)
        {
            // Masking with 0xFF turns a negative byte into two digits, so (byte) -1 becomes 255
            // and prints "FF", in upper case.
            sb.append(String.format("%02X", b & 0xFF));
        }

        return sb.toString();
    }

    public int parseColor(String c)
    {
        if (c.startsWith("#") == false)
        {
            // Accepts a colour with or without '#': "FF0000" becomes "#FF0000". Color.parseColor
            // throws IllegalArgumentException for text it cannot parse.
            c = "#" + c;
        }

        return Color.parseColor(c);
    }

    public SpannableString parseTextBold(String c)
    {
        SpannableString s = new SpannableString(c);
        // The bold span covers the whole string, from index 0 to its length.
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, c.length(), 0);

        return s;
    }

    public void toast(String msg)
    {
        // Uses mActivity as the context, so this needs onCreate to have run first.
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }
}
