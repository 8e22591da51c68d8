// Stand-in for Facebook's CallbackManager (facebook-login, a sign-in service). It hands an
// activity result to the callback registered for that request code and ignores the others.
package com.facebook;

import android.content.Intent;

public class CallbackManager
{
    private int mRequestCode;
    private Callback mCallback = null;

    public interface Callback
    {
        public void onActivityResult(int resultCode, Intent data);
    }

    public static class Factory
    {
        public static CallbackManager create()
        {
            return new CallbackManager();
        }
    }

    public void registerCallback(int requestCode, Callback callback)
    {
        mRequestCode = requestCode;
        mCallback = callback;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (mCallback == null || requestCode != mRequestCode)
            return false;
        mCallback.onActivityResult(resultCode, data);
        return true;
    }
}
