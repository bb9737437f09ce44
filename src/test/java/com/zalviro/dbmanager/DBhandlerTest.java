/*
 * Exercises DBhandler and Databasehelper against the bundled database under Robolectric, which
 * gives each test a fresh application, so rows added or flagged in one test are not seen by
 * another. Rows are read by category through getCategoryData and flagged through
 * SetFavouriteImage, and the helper's insert, upsert, update, query and delete calls are driven
 * directly, with the counts and name orders asserted following from the bundled rows.
 */
package com.zalviro.dbmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.Cursor;

import com.zalviro.utils.Databasehelper;
import com.zalviro.utils.Image_Details;
import com.zalviro.utils.StickTexting_Const;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DBhandlerTest {

	final Context context = RuntimeEnvironment.getApplication();
	final DBhandler handler = new DBhandler();
	final Databasehelper helper = new Databasehelper(context, StickTexting_Const.DBName, StickTexting_Const.DBVersion);

	/**
	 * Builds a mutable ArrayList from varargs, since the handler and helper take ArrayList
	 * parameters.
	 */
	static <T> ArrayList<T> list(T... items) {
		return new ArrayList<T>(Arrays.asList(items));
	}

	/**
	 * Joins image names with single spaces in list order, so a change of order shows up as a
	 * string mismatch.
	 */
	static String names(ArrayList<Image_Details> images) {
		StringBuilder names = new StringBuilder();
		for (Image_Details image : images) {
			names.append(image.getImage_Name()).append(' ');
		}
		return names.toString().trim();
	}

	@Test
	public void bundledDatabaseIsCopiedOnceAndQueriedPerCategory() {
		// Row ID 1 (hello_wp) is moved to WOP before createAppDB is called; finding it under 104
		// and gone from 103 afterwards shows that createAppDB kept the existing copy instead of
		// copying the bundled file again.
		assertEquals(1, handler.SetFavouriteImage(context, "Tbl_Image_reference", list("ID", "Image_Category"), list("1", "WOP")));
		handler.createAppDB(context, StickTexting_Const.DBName, StickTexting_Const.DBVersion);

		// Category 103 lists the WP rows and 104 the WOP rows, which now include the moved
		// hello_wp.
		assertEquals("thanks_wp lol_wp", names(handler.getCategoryData(context, 103)));
		assertEquals("hello_wp hello thanks lol", names(handler.getCategoryData(context, 104)));
		assertEquals("party wow", names(handler.getCategoryData(context, 105)));
		// getCategoryData returns null, not an empty list, when a category has no rows: 101
		// because nothing is favourite yet, and 106 as well.
		assertNull(handler.getCategoryData(context, 101));
		assertNull(handler.getCategoryData(context, 106));
	}

	@Test
	public void recentsAreTheNewestFifteen() {
		// Sixteen recents get recent_datetime 1001 to 1016; category 102 keeps the fifteen newest,
		// newest first, so r16 leads, r1 (1001) is dropped and r2 comes last.
		for (int time = 1; time <= 16; time++) {
			helper.AddDatavalue("Tbl_Image_reference", list("Image_Name", "Image_Category", "Is_Recent", "recent_datetime"),
					list((Object) ("r" + time), "WOP", 1, 1000 + time));
		}
		ArrayList<Image_Details> recents = handler.getCategoryData(context, 102);
		assertEquals(15, recents.size());
		assertEquals("r16", recents.get(0).getImage_Name());
		assertEquals("r2", recents.get(14).getImage_Name());
	}

	@Test
	public void setFavouriteNeedsAConditionAndAColumn() {
		// One key gives a condition column but nothing to set, and a null key list gives neither;
		// both return 0 rows changed, and the favourites query afterwards still returns null.
		assertEquals(0, handler.SetFavouriteImage(context, "Tbl_Image_reference", list("ID"), list("1")));
		assertEquals(0, handler.SetFavouriteImage(context, "Tbl_Image_reference", null, list("1", "1")));
		assertNull(handler.getCategoryData(context, 101));
		// Keys pair with values by index: ID = 4 picks the row and Is_Favourite = 1 is set, making
		// hello the only favourite.
		assertEquals(1, handler.SetFavouriteImage(context, "Tbl_Image_reference", list("ID", "Is_Favourite"), list("4", "1")));
		assertEquals("hello", names(handler.getCategoryData(context, 101)));
	}

	@Test
	public void helperAddsUpdatesQueriesAndDeletesRows() {
		ArrayList<String> keys = list("Image_Name", "Image_Category");
		// The insert returns the new row ID, 9 here; an empty value list inserts nothing and
		// returns 0.
		assertEquals(9, helper.AddDatavalue("Tbl_Image_reference", keys, list((Object) "new", "NEW")));
		assertEquals(0, helper.AddDatavalue("Tbl_Image_reference", keys, new ArrayList<Object>()));
		// AddUpdateDatavalue updates the existing row named new to WP and returns 1 as rows
		// changed, while the unknown name other is inserted and returns its new ID, 10.
		assertEquals(1, helper.AddUpdateDatavalue("Tbl_Image_reference", keys, list((Object) "new", "WP")));
		assertEquals(10, helper.AddUpdateDatavalue("Tbl_Image_reference", keys, list((Object) "other", "WP")));
		// The first pair picks the row and the second is set, so the row named other moves from WP
		// to NEW.
		assertEquals(1, helper.UpdateTable("Tbl_Image_reference", list("Image_Name", "Image_Category"), list("other", "NEW")));

		// getQueryData is bracketed by openDatabase and closeDataBase, and the cursor is read
		// before the close.
		helper.openDatabase();
		// The cursor is read without moveToFirst, so getQueryData hands it back already on the
		// first row; WP now holds the three bundled GIFs plus new, in ID order.
		Cursor cursor = helper.getQueryData("select Image_Name from Tbl_Image_reference where Image_Category = 'WP' order by ID");
		assertEquals(4, cursor.getCount());
		assertEquals("hello_wp", cursor.getString(0));
		cursor.moveToLast();
		assertEquals("new", cursor.getString(0));
		// A failing query returns null instead of throwing.
		assertNull(helper.getQueryData("select * from no_such_table"));
		helper.closeDataBase();

		// deletevalues returns the rows removed: party, wow and other, all in NEW, after which
		// category 105 has nothing to show.
		assertEquals(3, helper.deletevalues("Tbl_Image_reference", "Image_Category", "NEW"));
		assertNull(handler.getCategoryData(context, 105));
	}
}
