/*
 * Exercises the AppConfig helpers one group per test: string checks and conversions, the stored
 * category preference, view styling, image loading with fallbacks, raw video playback, toasts,
 * network state, keyboard hiding, WebView set-up and share intents. Each test works on the
 * Robolectric application context or a freshly set-up blank activity. Results are read back
 * through Robolectric shadows. The static debugbuild flag is shared by all tests in the run, so
 * the toast test sets it and leaves it at 1.
 */
package com.zalviro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.SystemClock;
import android.text.InputType;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.zalviro.gifshare.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

	final Context context = RuntimeEnvironment.getApplication();
	/**
	 * JUnit builds a new instance of this class for each test method, so each test gets its own
	 * AppConfig.
	 */
	final AppConfig config = new AppConfig();

	@Test
	public void checksAndConversions() {
		assertTrue(config.checkEmailCorrect("user@example.com"));
		assertFalse(config.checkEmailCorrect("abc#gmail.com"));
		// isAlpha returns a code, not a boolean: 0 for letters only. The two non-letter cases
		// differ only in whether the space or the '!' comes first, giving 1 and 2.
		assertEquals(0, config.isAlpha("abc"));
		assertEquals(1, config.isAlpha("ab c!"));
		assertEquals(2, config.isAlpha("ab! c"));
		assertTrue(config.alphanumeric_validation("abc123"));
		assertFalse(config.alphanumeric_validation("abc 123"));
		assertFalse(config.alphanumeric_validation(""));
		assertFalse(config.alphanumeric_validation(null));
		// A tab counts as blank space but a plain space does not, so whitespace is not treated
		// alike.
		assertTrue(config.isBlankSpace("a\tb"));
		assertFalse(config.isBlankSpace("a b"));
		assertTrue(config.isNumeric("1.08"));
		assertFalse(config.isNumeric("1.0.8"));
		// The second argument picks the accepted formats. With 1, a padded upper-case .JPG passes,
		// so the name is trimmed and compared without case, while .pdf fails. With 2, .PDF passes;
		// with 3, .png fails. A null name gives 0 rather than throwing.
		assertEquals(1, config.checkforimageformat(" PIC.JPG ", 1));
		assertEquals(0, config.checkforimageformat("doc.pdf", 1));
		assertEquals(1, config.checkforimageformat("doc.PDF", 2));
		assertEquals(0, config.checkforimageformat("pic.png", 3));
		assertEquals(0, config.checkforimageformat(null, 1));
		// Encoding is form-style: a space becomes + and & becomes %26, and decoding reverses both.
		assertEquals("a+b%26c", AppConfig.urlEncodeString("a b&c"));
		assertEquals("a b&c", AppConfig.urlDecodeString("a+b%26c"));
		// The year is an offset from 1900 and the month is zero-based, as in java.util.Date: 120
		// gives 2020 and month 0 is January, both in local time.
		assertEquals(new GregorianCalendar(2020, 0, 31, 13, 5).getTimeInMillis(), config.converDateLong(120, 0, 31, 13, 5));
		// Out-of-range fields roll over: day 32 of December 2020 becomes 1 January 2021 at
		// midnight.
		assertEquals(new GregorianCalendar(2021, 0, 1).getTimeInMillis(), config.converDateLong(120, 11, 32, 0, 0));
	}

	@Test
	public void storedCategoryOr103() {
		// With nothing stored the category falls back to "103". A value committed under
		// CATEGORY_ID in the PREFERENCES_NAME file is returned instead.
		assertEquals("103", AppConfig.getCategoryPreferences(context));
		context.getSharedPreferences(StickTexting_Const.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
				.putString(StickTexting_Const.CATEGORY_ID, "101").commit();
		assertEquals("101", AppConfig.getCategoryPreferences(context));
	}

	@Test
	public void viewHelpersSetFontColourBackgroundAndInput() {
		TextView text = new TextView(context);
		TextView other = new TextView(context);
		// The default typeface is captured first so the two calls can be told apart. The TXTVW
		// call on a TextView must replace it, while the BTNVW call on a TextView must leave the
		// very same instance.
		Typeface plain = other.getTypeface();
		config.setFont(context, text, "wacky.ttf", AppConfig.TXTVW);
		config.setFont(context, other, "wacky.ttf", AppConfig.BTNVW);
		assertNotSame(plain, text.getTypeface());
		assertSame(plain, other.getTypeface());

		TextView[] views = {text, new EditText(context), new Button(context), new CheckBox(context)};
		// Types 1 to 4 are paired, in order, with a TextView, EditText, Button and CheckBox. Type
		// 5 matches none of them, so the text keeps the red set in the loop.
		for (int type = 1; type <= 4; type++) {
			config.setViewTextColor(context, views[type - 1], Color.RED, type);
			assertEquals(Color.RED, views[type - 1].getCurrentTextColor());
		}
		config.setViewTextColor(context, text, Color.BLUE, 5);
		assertEquals(Color.RED, text.getCurrentTextColor());

		config.setViewBackground(context, text, R.drawable.rounded_cell);
		// rounded_cell must be a shape resource, which inflates to a GradientDrawable.
		assertTrue(text.getBackground() instanceof GradientDrawable);
		EditText edit = (EditText) views[1];
		edit.setText("typed");
		config.clearInputs(edit);
		config.setkeyboard(edit);
		assertEquals("", edit.getText().toString());
		// Only the class bits and the no-suggestions flag are checked, so other flags setkeyboard
		// may add do not matter.
		assertEquals(InputType.TYPE_CLASS_TEXT, edit.getInputType() & InputType.TYPE_MASK_CLASS);
		assertEquals(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS, edit.getInputType() & InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
	}

	@Test
	public void imageHelpersShowTheImageOrTheDefault() throws Exception {
		// The image is read by name from this app folder on external storage, so the test writes a
		// real 400 by 200 PNG there first.
		File files = new File(Environment.getExternalStorageDirectory() + "/Android/data/com.zalviro.gifshare/Files");
		files.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(files, "big.png"))) {
			Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		ImageView image = new ImageView(context);
		config.setMemoryImage(context, image, "big.png", 100, 100, R.drawable.more);
		// A width of 200 means the 400 by 200 file was decoded with a sample size of 2, halving
		// both sides to 200 by 100 for the 100 by 100 request.
		assertEquals(200, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
		BitmapFactory.Options small = new BitmapFactory.Options();
		small.outWidth = 50;
		small.outHeight = 50;
		// An image already smaller than the request is not sampled: 50 by 50 against 100 by 100
		// gives 1.
		assertEquals(1, config.calculateInSampleSizes(small, 100, 100));

		// Each fallback case stores the resource id the shown drawable came from next to the id
		// expected, and the pairs are compared after all the calls.
		int[][] defaults = new int[4][];
		// A missing file shows the default resource passed as the last argument.
		config.setMemoryImage(context, image, "none.png", 100, 100, R.drawable.more);
		defaults[0] = new int[] {shadowOf(image.getDrawable()).getCreatedFromResId(), R.drawable.more};
		// An existing asset path decodes to a bitmap, while a missing one falls back to the
		// default id.
		config.setAssectImage(context, image, "WP/hello_wp.gif", R.drawable.recent);
		assertTrue(image.getDrawable() instanceof BitmapDrawable);
		config.setAssectImage(context, image, "none.gif", R.drawable.recent);
		defaults[1] = new int[] {shadowOf(image.getDrawable()).getCreatedFromResId(), R.drawable.recent};
		config.setRawImage(context, image, R.drawable.s1, R.drawable.keyboard);
		assertTrue(image.getDrawable() instanceof BitmapDrawable);
		// A raw id of 0 names no resource, so the default keyboard drawable is shown.
		config.setRawImage(context, image, 0, R.drawable.keyboard);
		defaults[2] = new int[] {shadowOf(image.getDrawable()).getCreatedFromResId(), R.drawable.keyboard};
		config.setDrawableImage(context, image, R.drawable.s2);
		defaults[3] = new int[] {shadowOf(image.getDrawable()).getCreatedFromResId(), R.drawable.s2};
		for (int[] shown : defaults) {
			assertEquals(shown[1], shown[0]);
		}
	}

	@Test
	public void playRawVideoStartsTheVideoAndClosesTheDialog() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		VideoView video = new VideoView(activity);
		// The video URI is built from the package name and the raw id, and playback is started.
		// getLatestDialog gives null when no dialog was shown, so the check below also requires
		// that playRawVideo showed one and dismissed it.
		config.playRawVideo(activity, video, R.raw.helptext);
		ShadowVideoView shadow = shadowOf(video);
		assertEquals("android.resource://com.zalviro.gifshare/" + R.raw.helptext, shadow.getVideoURIString());
		assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
		assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
	}

	@Test
	public void toastsNetworkStateAndKeyboardHiding() {
		config.showToast(context, "saved");
		assertEquals("saved", ShadowToast.getTextOfLatestToast());
		// Toasts from showToast are centred on screen.
		assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
		// At 0 the debug toast is not shown, so the latest toast stays "saved"; at 1 it shows. The
		// flag is static, so it is put back to 1 before any assertion can fail and leave it at 0
		// for later tests.
		AppConfig.debugbuild = 0;
		config.showDebugToast(context, "hidden");
		AppConfig.debugbuild = 1;
		assertEquals("saved", ShadowToast.getTextOfLatestToast());
		config.showDebugToast(context, "debug");
		assertEquals("debug", ShadowToast.getTextOfLatestToast());

		// Robolectric starts with an active network. Setting the active network info to null makes
		// isNetworkAvailable return false.
		assertTrue(config.isNetworkAvailable(context));
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(config.isNetworkAvailable(context));

		Activity activity = Robolectric.setupActivity(Activity.class);
		LinearLayout root = new LinearLayout(activity);
		EditText edit = new EditText(activity);
		TextView label = new TextView(activity);
		root.addView(edit);
		root.addView(label);
		activity.setContentView(root);
		// The edit box is set as the activity's current focus directly, so the hiding code has a
		// focused view to act on.
		shadowOf(activity).setCurrentFocus(edit);
		InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// setupUI changes how the views under root react to touches, so it runs before them. The
		// keyboard is then shown so that hiding it can be observed.
		config.setupUI(root, activity);
		keyboard.showSoftInput(edit, 0);
		// A touch on the edit box must leave the keyboard up, while a touch on the plain label
		// must hide it.
		edit.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertTrue(shadowOf(keyboard).isSoftInputVisible());
		label.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertFalse(shadowOf(keyboard).isSoftInputVisible());
	}

	@Test
	public void webViewHandlerLoadsTheUrlAndKeepsLinksInside() {
		WebView web = new WebView(context);
		// The client's shouldOverrideUrlLoading returns true after loading the followed link
		// itself, so links stay inside this WebView.
		config.WebViewHandler(context, "http://127.0.0.1/page", web);
		assertEquals("http://127.0.0.1/page", shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1/next"));
		assertEquals("http://127.0.0.1/next", shadowOf(web).getLastLoadedUrl());
		// Progress below 100 disables the view and 100 enables it again. The 100 also ends up in
		// valuetodownload.
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
		assertFalse(web.isEnabled());
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
		assertTrue(web.isEnabled());
		assertEquals(100, config.valuetodownload);
	}

	@Test
	public void shareHelpersStartTheIntentsTheyBuild() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		// The text and description are joined with a space, and both the text and the link are
		// form-encoded into the query: "Hi there" and "a GIF" give Hi+there+a+GIF.
		config.Share_tweet("Hi there", "a GIF", "http://127.0.0.1/gif", activity);
		Intent tweet = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, tweet.getAction());
		assertEquals("https://twitter.com/intent/tweet?text=Hi+there+a+GIF&url=http%3A%2F%2F127.0.0.1%2Fgif", tweet.getDataString());

		config.Share_On_FB(activity, "title", "detail", "link");
		// When nothing resolves ACTION_SEND, the Facebook share starts nothing. Once an entry with
		// the Facebook package is registered, the share targets that entry's activity, with
		// subject set and text given as detail, newline, link.
		assertNull(shadowOf(activity).getNextStartedActivity());
		ResolveInfo facebook = new ResolveInfo();
		facebook.activityInfo = new ActivityInfo();
		facebook.activityInfo.applicationInfo = new ApplicationInfo();
		facebook.activityInfo.applicationInfo.packageName = "com.facebook.katana";
		facebook.activityInfo.name = "com.facebook.composer.shareintent.ImplicitShareIntentHandler";
		shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND), facebook);
		config.Share_On_FB(activity, "title", "detail", "link");
		Intent post = shadowOf(activity).getNextStartedActivity();
		assertEquals(facebook.activityInfo.name, post.getComponent().getClassName());
		assertTrue(post.hasCategory(Intent.CATEGORY_LAUNCHER));
		assertEquals("title", post.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("detail\nlink", post.getStringExtra(Intent.EXTRA_TEXT));

		config.sendSmsIntent(activity, "hello", null);
		Intent sms = shadowOf(activity).getNextStartedActivity();
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		// A null number becomes an empty address extra rather than a missing one.
		assertEquals("", sms.getStringExtra("address"));
		assertEquals("hello", sms.getStringExtra("sms_body"));

		config.shareOnGmail(activity, "title", "detail", "link");
		Intent gmail = shadowOf(activity).getNextStartedActivity();
		// Gmail's compose activity is named directly. Once activity checks are on and nothing
		// resolves it, the start fails and a toast reports it instead of the test failing.
		assertEquals("com.google.android.gm.ComposeActivityGmail", gmail.getComponent().getClassName());
		assertEquals("detail\nlink", gmail.getStringExtra(Intent.EXTRA_TEXT));
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		config.shareOnGmail(activity, "title", "detail", "link");
		assertEquals("There is no email client installed.", ShadowToast.getTextOfLatestToast());
	}
}
