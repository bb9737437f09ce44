/*
 * Tests GIFImageGridActivity end to end under Robolectric: each test opens categories through the
 * launcher's list, waits for the grid to load, then taps, long-presses or presses share buttons.
 * It checks the shared selection in StickTexting_Const, the Favorites and Recents categories, the
 * GIF copied into the Files folder and the intents sent. Selection lives in static fields outside
 * any activity, so clearSelection resets it before each test, and runTasksLate delays the copy
 * task to show that a share waits for its file.
 */
package com.zalviro.gifshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.zalviro.utils.AppConfig;
import com.zalviro.utils.Image_Details;
import com.zalviro.utils.StickTexting_Const;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class GIFImageGridActivityTest {

	static File files() {
		// The Files folder on external storage that the launcher empties and that each share
		// copies the chosen GIF into.
		return new File(Environment.getExternalStorageDirectory() + "/Android/data/com.zalviro.gifshare/Files");
	}

	@Before
	public void clearSelection() {
		StickTexting_Const.golbimgdetls = null;
		// -1 matches no position, so no cell is drawn in the chosen colour.
		StickTexting_Const.selectedimgpos = -1;
	}

	/** Opens a category from the launcher's list, as a tap on its row does, and waits for its grid. */
	static GIFImageGridActivity openCategory(int row) {
		// Opens the grid with the very intent the list row starts, so the category id travels as
		// it does in the app.
		return loaded(Robolectric.buildActivity(GIFImageGridActivity.class, CategoryActivityTest.tapCategory(row)).setup().get());
	}

	static GIFImageGridActivity loaded(GIFImageGridActivity grid) {
		// Polls the shadow clock in 10 ms steps, at most 500 (5 s), until an adapter is set or the
		// no-content text shows, which covers both a loaded and an empty category; the final idle
		// runs what the last step posted.
		for (int i = 0; i < 500 && grid.adapter == null && grid.tvnocontent.getVisibility() != View.VISIBLE; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		}
		shadowOf(Looper.getMainLooper()).idle();
		return grid;
	}

	static ArrayList<String> names(GIFImageGridActivity grid) {
		ArrayList<String> names = new ArrayList<String>();
		// An empty category leaves the adapter null, which yields an empty list instead of an
		// exception.
		for (int i = 0; grid.adapter != null && i < grid.adapter.getCount(); i++) {
			names.add(((Image_Details) grid.adapter.getItem(i)).getImage_Name());
		}
		return names;
	}

	/** Starts each AsyncTask late, on a thread of its own, so a share that does not wait for its copy finds no file. */
	static void runTasksLate() {
		// Each task runs on a new thread after a 200 ms sleep; an interrupted sleep is ignored and
		// the task still runs.
		ShadowPausedAsyncTask.overrideExecutor(task -> new Thread(() -> {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
			task.run();
		}).start());
	}

	@Test
	public void eachCategoryShowsItsGifsAndTitleOrTheNoContentText() {
		// Row 2 of the launcher list opens With Punch, stored in the preferences as category 103,
		// with the three WP GIFs.
		GIFImageGridActivity withPunch = openCategory(2);
		assertEquals("103", AppConfig.getCategoryPreferences(withPunch));
		assertEquals("With Punch", withPunch.txtTitle.getText().toString());
		assertEquals("[hello_wp, thanks_wp, lol_wp]", names(withPunch).toString());
		assertEquals(View.GONE, withPunch.tvnocontent.getVisibility());

		GIFImageGridActivity withoutPunch = openCategory(3);
		assertEquals("Without Punch", withoutPunch.txtTitle.getText().toString());
		assertEquals("[hello, thanks, lol]", names(withoutPunch).toString());

		// Rows 0 and 1, Favorites and Recents, are empty at first, so no adapter is set and the
		// no-content text shows instead.
		for (int row : new int[] {0, 1}) {
			GIFImageGridActivity empty = openCategory(row);
			assertNull(empty.adapter);
			assertEquals(View.VISIBLE, empty.tvnocontent.getVisibility());
		}

		// Recreating the activity, as a configuration change does, must show the same three GIFs
		// again.
		ActivityController<GIFImageGridActivity> rotated = Robolectric.buildActivity(GIFImageGridActivity.class,
				CategoryActivityTest.tapCategory(2)).setup();
		loaded(rotated.get());
		assertEquals("[hello_wp, thanks_wp, lol_wp]", names(loaded(rotated.recreate().get())).toString());
	}

	@Test
	public void tapChoosesTheGifMarksItsCellAndShowsTheCopyInstruction() {
		GIFImageGridActivity grid = openCategory(2);
		// Taps position 1, thanks_wp with image ID 2; the one-second idle lets the slide-out
		// animation end so its listener puts in the copy instruction.
		grid.gridimagesVW.getChildAt(1).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		assertEquals("thanks_wp", StickTexting_Const.golbimgdetls.getImage_Name());
		assertEquals(1, StickTexting_Const.selectedimgpos);
		assertEquals(2, StickTexting_Const.SelectedimgID);
		// The chosen cell's frame colour only has to differ from the others; the exact colour is
		// left to the adapter.
		int chosen = ((ColorDrawable) grid.gridimagesVW.getChildAt(1).getBackground()).getColor();
		int other = ((ColorDrawable) grid.gridimagesVW.getChildAt(0).getBackground()).getColor();
		assertTrue(chosen != other);
		assertEquals(grid.getString(R.string.copy_instruction_text2), grid.txtinstr1.getText().toString());
	}

	@Test
	public void longPressAddsToFavoritesAndLongPressThereTakesItOut() {
		GIFImageGridActivity grid = openCategory(3);
		// A long press on position 2, lol, in Without Punch marks it favourite; a new Favorites
		// grid then lists it and shows the second instruction line.
		grid.gridimagesVW.getChildAt(2).performLongClick();
		GIFImageGridActivity favorites = openCategory(0);
		assertEquals("[lol]", names(favorites).toString());
		assertEquals(View.VISIBLE, favorites.txtinstr2.getVisibility());

		// In Favorites the same long press clears the flag and drops the item from the adapter's
		// list at once, and a later Favorites screen has nothing to load.
		favorites.gridimagesVW.getChildAt(0).performLongClick();
		assertEquals(0, favorites.adapter.getCount());
		assertNull(openCategory(0).adapter);
	}

	@Test
	public void eachShareButtonCopiesTheGifAndSendsThatFile() throws Exception {
		Intent mailto = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:some@emaildomain.com"));
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(mailto, app("mail"));
		Intent gif = new Intent(Intent.ACTION_SEND).setType("image/gif");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(gif, app("chat"));

		GIFImageGridActivity grid = openCategory(2);
		grid.gridimagesVW.getChildAt(0).performClick();
		// The copy is named after the image plus .gif, and every share must point at this file's
		// URI.
		File copy = new File(files(), "hello_wp.gif");
		Uri file = Uri.fromFile(copy);

		// With tasks delayed 200 ms, the intent only carries a complete file if the share waited
		// for the copy, which the length check against the asset's size confirms.
		runTasksLate();
		grid.findViewById(R.id.imgvwmms).performClick();
		Intent sms = shadowOf(grid).getNextStartedActivity();
		assertEquals("image/gif", sms.getType());
		assertEquals(file, sms.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals(RuntimeEnvironment.getApplication().getAssets().open("WP/hello_wp.gif").available(), copy.length());
		// Recents is still empty after the MMS share; one of the later shares adds the GIF, and it
		// appears there only once after all four.
		assertNull(openCategory(1).adapter);

		grid.findViewById(R.id.imgvwmail).performClick();
		Intent mail = shadowOf(grid).getNextStartedActivity();
		assertEquals("mail", mail.getComponent().getPackageName());
		// The mail intent names the resolved app's component and carries the file in an array list
		// extra, unlike the single stream extra of the others.
		assertEquals(file, mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0));

		grid.findViewById(R.id.imgvwmessnger).performClick();
		// The messenger and chooser shares are started for a result, so they are read from the
		// for-result queue.
		Intent messenger = shadowOf(grid).getNextStartedActivityForResult().intent;
		assertEquals("com.facebook.orca", messenger.getPackage());
		assertEquals("image/gif", messenger.getType());
		assertEquals(file, messenger.getParcelableExtra(Intent.EXTRA_STREAM));

		grid.findViewById(R.id.imgviewallmedia).performClick();
		// The chooser wraps the real send intent in EXTRA_INTENT, and that inner intent is aimed
		// at the registered chat package.
		Intent chooser = shadowOf(grid).getNextStartedActivityForResult().intent;
		Intent chat = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("chat", chat.getPackage());
		assertEquals("image/gif", chat.getType());
		assertEquals(file, chat.getParcelableExtra(Intent.EXTRA_STREAM));

		assertEquals("[hello_wp]", names(openCategory(1)).toString());
	}

	/**
	 * Builds a resolve result naming the activity <package>.Main in the given package; nothing
	 * else is set.
	 */
	static ResolveInfo app(String packageName) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = packageName;
		info.activityInfo.name = packageName + ".Main";
		return info;
	}

	@Test
	public void shareWithoutSelectionOnlyToasts() {
		GIFImageGridActivity grid = openCategory(2);
		// Each of the four share buttons is checked against a fresh toast record, so each message
		// comes from its own click.
		for (int id : new int[] {R.id.imgvwmms, R.id.imgvwmail, R.id.imgvwmessnger, R.id.imgviewallmedia}) {
			ShadowToast.reset();
			grid.findViewById(id).performClick();
			assertEquals("Please select image to share", ShadowToast.getTextOfLatestToast());
		}
		// No intent was started and the Files folder holds nothing, so a share with no choice
		// copies no file.
		assertNull(shadowOf(grid).getNextStartedActivity());
		assertFalse(files().exists() && files().list().length > 0);
	}

	@Test
	public void messengerMissingShowsTheAlert() {
		// checkActivities makes the shadow refuse intents that no registered activity can handle,
		// which is how the messenger app is made to be missing here.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		GIFImageGridActivity grid = openCategory(2);
		grid.gridimagesVW.getChildAt(0).performClick();
		grid.findViewById(R.id.imgvwmessnger).performClick();
		AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Facebook Messenger service not available on this device.",
				shadowOf(alert).getMessage().toString());
	}

	@Test
	public void recentsListsSharedGifsNewestFirst() throws Exception {
		GIFImageGridActivity withPunch = openCategory(2);
		// Shares lol_wp by mail, then hello through the chooser; the 5 ms sleep gives the second
		// share a later recent time, so Recents lists hello first.
		withPunch.gridimagesVW.getChildAt(2).performClick();
		withPunch.findViewById(R.id.imgvwmail).performClick();
		Thread.sleep(5);
		GIFImageGridActivity withoutPunch = openCategory(3);
		withoutPunch.gridimagesVW.getChildAt(0).performClick();
		withoutPunch.findViewById(R.id.imgviewallmedia).performClick();
		GIFImageGridActivity recents = openCategory(1);
		assertEquals("Recents", recents.txtTitle.getText().toString());
		assertEquals("[hello, lol_wp]", names(recents).toString());
	}
}
