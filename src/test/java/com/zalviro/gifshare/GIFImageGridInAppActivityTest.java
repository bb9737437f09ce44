/*
 * Tests GIFImageGridInAppActivity, which takes its category from the shared preferences instead of
 * a launcher tap. start stores the id under StickTexting_Const.CATEGORY_ID, launches the activity
 * with a plain intent and waits for its RecyclerView adapter. The tests then check the four-column
 * grid, selection, sharing to the messenger package and removal from Favorites, reusing helpers of
 * GIFImageGridActivityTest for the Files folder, delayed tasks and reading Recents.
 */
package com.zalviro.gifshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalviro.utils.StickTexting_Const;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GIFImageGridInAppActivityTest {

	static GIFImageGridInAppActivity start(String category) {
		Context app = RuntimeEnvironment.getApplication();
		// commit() writes at once, so the stored id is in place before the activity is built.
		app.getSharedPreferences(StickTexting_Const.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
				.putString(StickTexting_Const.CATEGORY_ID, category).commit();
		GIFImageGridInAppActivity grid = Robolectric.buildActivity(GIFImageGridInAppActivity.class,
				new Intent(app, GIFImageGridInAppActivity.class)).setup().get();
		// Unlike the launcher grid this waits only for the adapter, at most 500 steps of 10 ms;
		// each category opened here has rows by then.
		for (int i = 0; i < 500 && grid.adapter == null; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		}
		shadowOf(Looper.getMainLooper()).idle();
		return grid;
	}

	static RecyclerView grid(GIFImageGridInAppActivity activity) {
		return activity.findViewById(R.id.recyclerView);
	}

	@Test
	public void startedByIntentShowsTheStoredCategoryInFourColumnsAndSharesTheChosenGif() throws Exception {
		// Clears the static selection here, since this class has no @Before doing it.
		StickTexting_Const.golbimgdetls = null;
		StickTexting_Const.selectedimgpos = -1;
		GIFImageGridInAppActivity grid = start("105");
		// Category 105 is titled New and holds two GIFs, party and wow.
		assertEquals("New", grid.txtTitle.getText().toString());
		assertEquals(2, grid.adapter.getItemCount());
		assertEquals(4, ((GridLayoutManager) grid(grid).getLayoutManager()).getSpanCount());

		// Position 1 is wow; the tap sets the same static selection as the launcher grid, and
		// after the animation the copy instruction shows.
		grid(grid).getChildAt(1).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("wow", StickTexting_Const.golbimgdetls.getImage_Name());
		assertEquals(1, StickTexting_Const.selectedimgpos);
		int chosen = ((ColorDrawable) grid(grid).getChildAt(1).getBackground()).getColor();
		assertTrue(chosen != ((ColorDrawable) grid(grid).getChildAt(0).getBackground()).getColor());
		assertEquals(grid.getString(R.string.copy_instruction_text2), grid.txtinstr1.getText().toString());

		// With copies delayed, the messenger intent must still point at a full copy of
		// WOP/wow.gif, and the share then lists wow in Recents.
		GIFImageGridActivityTest.runTasksLate();
		grid.findViewById(R.id.imgvwmessnger).performClick();
		Intent messenger = shadowOf(grid).getNextStartedActivityForResult().intent;
		File copy = new File(GIFImageGridActivityTest.files(), "wow.gif");
		assertEquals(Uri.fromFile(copy), messenger.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals(grid.getAssets().open("WOP/wow.gif").available(), copy.length());
		assertEquals("[wow]", GIFImageGridActivityTest.names(GIFImageGridActivityTest.openCategory(1)).toString());
	}

	@Test
	public void longPressInFavoritesTakesTheGifOffTheGrid() {
		// A long press in With Punch makes its first GIF a favourite; the Favorites grid then
		// holds just that one, and a long press there takes it off the adapter's list at once.
		grid(start("103")).getChildAt(0).performLongClick();
		GIFImageGridInAppActivity favorites = start("101");
		assertEquals(1, favorites.adapter.getItemCount());
		grid(favorites).getChildAt(0).performLongClick();
		assertEquals(0, favorites.adapter.getItemCount());
	}
}
