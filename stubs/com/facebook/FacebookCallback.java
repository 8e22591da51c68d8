// Stand-in for Facebook's FacebookCallback (facebook-login, a sign-in service): how a login ends.
package com.facebook;

public interface FacebookCallback<RESULT>
{
    public void onSuccess(RESULT result);

    public void onCancel();

    public void onError(FacebookException error);
}
