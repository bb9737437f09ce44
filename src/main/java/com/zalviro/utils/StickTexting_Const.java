/*
 * Holds app-wide static settings and shared mutable state such as selection and grid positions,
 * plus a dp-to-pixel helper.
 */
package com.zalviro.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcelable;
import android.util.DisplayMetrics;

public class StickTexting_Const {

	public static String CategoryID="-1";
	public static Image_Details golbimgdetls;
	public static final String PREFERENCES_NAME = "MyPreferences";
	public static final String CATEGORY_ID = "catagory_id";
	public static final String DBName = "ZalviRoDBSchema";
	public static final int DBVersion = 1;
	public static int selectedimgpos=-1;
	public static int SelectedimgID=-1;
	public static int gridfirstposition=0;
	public static int gridprevposition=0;
	public static int loadgridonstart=0;
	public static int loaditemindx=0;
	public static Parcelable state;
	
	
	/**
	 * Scales dp by the screen density over the 160-dpi baseline; for example 10 dp on a 320-dpi
	 * screen gives 10 * 2 = 20 px.
	 */
	public static float convertDpToPixel(float dp,Context mcon){
	    Resources resources = mcon.getResources();
	    DisplayMetrics metrics = resources.getDisplayMetrics();
	    float px = dp * (metrics.densityDpi / 160f);
	    return px;
	}
}
