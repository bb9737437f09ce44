package com.zalviro;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.zalviro.dbmanager.DBhandler;
import com.zalviro.utils.StickTexting_Const;

/**
 * Description		:	The purpose of this application is
 * 						to send .GIF image to various social
 * 						networking platform
 *
 */
public class StickTextingApplication extends Application {

	/**
	 * Starts as null; getCurrentActivity returns only what was last assigned here.
	 */
	public Activity mCurrentActivity = null;


	//Method is used to get the current running activity
	//@return : Current running activity 

	public Activity getCurrentActivity()
	{		
		return mCurrentActivity;
	}

	@Override
	protected void attachBaseContext(Context base)
	{
		super.attachBaseContext(base);
		// MultiDex.install runs as soon as the base context is attached, so classes from every dex
		// file are loadable before providers and onCreate start.
		MultiDex.install(this);
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		// Copies the bundled database into place, once, before any screen reads it.
		new DBhandler().createAppDB(this, StickTexting_Const.DBName, StickTexting_Const.DBVersion);
	}
}
