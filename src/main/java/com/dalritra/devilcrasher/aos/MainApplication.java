/*
 * Application subclass whose onCreate adds nothing beyond the base class.
 */
package com.dalritra.devilcrasher.aos;

import android.app.Application;

public class MainApplication extends Application
{	
    @Override
	public void onCreate()
	{
		super.onCreate();
	}
}
