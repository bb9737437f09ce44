/*
 * Opens the More screen through category 5 of the category screen, clicks each row and checks the
 * intent it starts, unwrapping chooser intents first. A second test registers only a browser for
 * the YouTube web page. It then checks that the video row falls back to that page and shows a
 * toast.
 */
package com.zalviro.gifshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

	static MoreActivity open() {
		return Robolectric.buildActivity(MoreActivity.class, CategoryActivityTest.tapCategory(5)).setup().get();
	}

	/**
	 * Returns the started intent, or for a chooser the target inside EXTRA_INTENT, so callers
	 * check the same fields either way. If the click starts nothing, getNextStartedActivity gives
	 * null and getAction throws.
	 */
	static Intent tap(MoreActivity more, int id) {
		more.findViewById(id).performClick();
		Intent started = shadowOf(more).getNextStartedActivity();
		return Intent.ACTION_CHOOSER.equals(started.getAction()) ? (Intent) started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
	}

	@Test
	public void eachRowStartsItsIntentAndBackCloses() {
		MoreActivity more = open();
		Intent contact = tap(more, R.id.txtcontus);
		assertEquals(Intent.ACTION_SENDTO, contact.getAction());
		assertEquals("contact@samplestudio.example", contact.getData().getSchemeSpecificPart());
		assertTrue(contact.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains("Sent from my"));
		Intent friend = tap(more, R.id.txttellfrnd);
		// The tell-a-friend mail carries no address, so its URI is exactly "mailto:" and the link
		// travels in the subject.
		assertEquals("mailto:", friend.getData().toString());
		assertEquals("telegram.me/gifcn", friend.getStringExtra(Intent.EXTRA_SUBJECT));

		Intent about = tap(more, R.id.txtaboutus);
		assertEquals(Intent.ACTION_VIEW, about.getAction());
		assertTrue(about.hasCategory(Intent.CATEGORY_BROWSABLE));
		assertEquals("http://www.samplestudio.example", about.getDataString());
		assertTrue(tap(more, R.id.txtmorstictxting).getDataString().startsWith("https://telegram.me/joinchat/"));

		// Activity checks are off in this test, so these vnd.youtube intents start even though
		// nothing is registered to handle them.
		assertEquals("vnd.youtube://PD5Ln5obI5U", tap(more, R.id.txtvw_videolink_sticktxt).getDataString());
		assertEquals("vnd.youtube://awj67qqax4o", tap(more, R.id.txtvw_videolink_colgseries).getDataString());
		assertEquals("vnd.youtube://QR6fq5YMC_w", tap(more, R.id.txtvw_videolink_gifdownloadmanger).getDataString());

		more.btnBack.performClick();
		assertTrue(more.isFinishing());
	}

	@Test
	public void videoWithoutTheYouTubeAppOpensTheBrowserWithAToast() {
		Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=awj67qqax4o"))
				.addCategory(Intent.CATEGORY_BROWSABLE);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(page, GIFImageGridActivityTest.app("browser"));
		// With checkActivities(true), starting an intent nothing resolves throws. The vnd.youtube
		// intent therefore fails, and only the browser page registered above can start.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		MoreActivity more = open();
		assertEquals(page.getData(), tap(more, R.id.txtvw_videolink_colgseries).getData());
		assertEquals("YouTube Player is not installed. Redirecting to browser", ShadowToast.getTextOfLatestToast());
	}
}
