/*
 * Static helpers that set an activity's enter and exit animations; call one right after
 * startActivity or finish so it applies to that transition.
 */
package com.zalviro.utils;

import android.app.Activity;

import com.stickergifs.FBKinc.R;

public class ViewAnimationListener {

	public static void setLeftSlideAnimation(Activity myactivity) {
		myactivity.overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
	}

	public static void setRightSlideAnimation(Activity myactivity) {
		myactivity.overridePendingTransition(R.anim.anim_slide_in_right,R.anim.anim_slide_out_right);
	}

	public static void setUpSlideAnimation(Activity myactivity) {
		myactivity.overridePendingTransition(R.anim.slide_up,R.anim.slide_down);
	}
	/**
	 * Passes the same resources as setLeftSlideAnimation but swapped, so the slide-out one enters
	 * and the slide-in one exits.
	 */
	public static void setDownSlideAnimation(Activity myactivity) {
		myactivity.overridePendingTransition(R.anim.anim_slide_out_left,R.anim.anim_slide_in_left);
	}

	public static void setFlipSlideAnimation(Activity myactivity) {
		myactivity.overridePendingTransition(R.anim.anim_card_flip_left_in,R.anim.anim_card_flip_left_out);
	}
	

}
