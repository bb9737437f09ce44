package com.facebook.appevents;

import android.content.Context;

/** Stand-in for the Facebook SDK, a sign-in and analytics service that is not rebuilt here: it sends no event. */
public class AppEventsLogger {

	public static void activateApp(Context context, String applicationId) {
	}

	public static void deactivateApp(Context context, String applicationId) {
	}
}
