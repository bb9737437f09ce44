/*
 * Drives CategoryActivity, the launcher's list of categories, under Robolectric. tapCategory
 * builds a fresh activity, clicks a row and hands back the intent it started, which the grid tests
 * reuse to open each category the way a user would. The test checks that startup removes the Files
 * folder on external storage and fills the list with six rows whose title, info text, icon and
 * stored drawable id match.
 */
package com.zalviro.gifshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

	/** Taps a row of the launcher's category list and returns the intent that it starts. */
	static Intent tapCategory(int row) {
		CategoryActivity list = Robolectric.setupActivity(CategoryActivity.class);
		// performItemClick goes through the ListView's item click listener, so the activity builds
		// the intent as on a real tap; getNextStartedActivity then takes that intent off the
		// recorded queue.
		shadowOf((ListView) list.findViewById(R.id.categorylistvw)).performItemClick(row);
		return shadowOf(list).getNextStartedActivity();
	}

	@Test
	public void startShowsTitleAndSixCategoriesAndEmptiesTheFilesFolder() throws Exception {
		// A subfolder and a file are planted, so the folder can only vanish if its contents are
		// deleted first.
		File files = new File(Environment.getExternalStorageDirectory() + "/Android/data/com.zalviro.gifshare/Files");
		new File(files, "old").mkdirs();
		new File(files, "old.gif").createNewFile();

		CategoryActivity activity = Robolectric.setupActivity(CategoryActivity.class);

		assertFalse(files.exists());
		assertEquals("Stick Texting", activity.txtTitle.getText().toString());
		ListView list = activity.findViewById(R.id.categorylistvw);
		String[] names = {"Favorites", "Recents", "With Punch", "Without Punch", "Keyboard", "More"};
		String[] icons = {"favorite", "recent", "withpunch", "withoutpunch", "keyboard", "more"};
		assertEquals(6, list.getAdapter().getCount());
		for (int i = 0; i < 6; i++) {
			android.view.View row = list.getAdapter().getView(i, null, list);
			assertEquals(names[i], ((TextView) row.findViewById(R.id.txttitle)).getText().toString());
			assertNotEquals("", ((TextView) row.findViewById(R.id.txtinfo)).getText().toString());
			assertTrue(((ImageView) row.findViewById(R.id.imgknot)).getDrawable() != null);
			// Each row's model stores the drawable resource id found by name in the app package,
			// so a renamed icon breaks the match here.
			assertEquals(RuntimeEnvironment.getApplication().getResources().getIdentifier(icons[i], "drawable",
					"com.zalviro.gifshare"), activity.Appcategories.get(i).getCategory_Image());
		}
	}
}
