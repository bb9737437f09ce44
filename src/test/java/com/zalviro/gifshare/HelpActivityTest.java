/*
 * Checks that help opens from a category grid and from the keyboard guide. Each caller's help
 * click is caught as the next started intent, the help activity is built from that intent, and its
 * back label, title and page text are checked. Back must then finish it.
 */
package com.zalviro.gifshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

	/**
	 * The back label depends on the calling screen, so each caller passes the text it expects.
	 */
	static void assertHelpFrom(Activity screen, String backLabel) {
		screen.findViewById(R.id.btn_help).performClick();
		Intent help = shadowOf(screen).getNextStartedActivity();
		HelpActivity activity = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
		assertEquals(backLabel, activity.btnBack.getText().toString());
		assertEquals("Help", activity.txtTitle.getText().toString());
		// getLastLoadData sees only HTML handed to loadData, so the page must be loaded as data,
		// not by URL. The page text is also used as the failure message.
		String page = shadowOf((WebView) activity.findViewById(R.id.webView1)).getLastLoadData().data;
		assertTrue(page, page.contains("tap a GIF to choose it"));
		activity.btnBack.performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void helpFromAGridAndFromTheKeyboardGuide() {
		assertHelpFrom(GIFImageGridActivityTest.openCategory(2), "< With Punch");
		assertHelpFrom(Robolectric.buildActivity(KeyboardSettingActivity.class, CategoryActivityTest.tapCategory(4))
				.setup().get(), "< Keyboard");
	}
}
