package com.zalviro.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Opens a prebuilt database that is copied from the app asset with the same name into the app's
 * databases folder. The path and name fields are static, so the most recently constructed helper
 * sets them for every instance.
 */
public class Databasehelper extends SQLiteOpenHelper {
	/**
	 * Database file path
	 **/
	public static String DATABASE_PATH = "";
	/**
	 * Database file name
	 */
	private static String DATABASE_NAME = "";
	public static int DATABASE_VERSION = 1;
	private SQLiteDatabase myDataBase;
	private final Context myContext;

	public Databasehelper(Context context, String DBname, int vcode) {
		super(context, DBname, null, vcode);
		DATABASE_VERSION = vcode;
		DATABASE_NAME = DBname;
		Log.i("Current Package Nam ", "" + context.getPackageName());
		// Each method that touches the file rebuilds this path from the context's database folder,
		// where SQLiteOpenHelper keeps it, before using it.
		DATABASE_PATH = context.getDatabasePath(DBname).getParent() + "/";
		this.myContext = context;
	}

	public void createDatabase() throws IOException {
		boolean dbExist = checkDataBase();
		if (dbExist) {
			// do nothing - database already exist
			Log.v("DB Exists", "db exists");
		}
		// The asset is copied only when the file is missing. An existing file is kept as it is.
		boolean dbExistCheck = checkDataBase();
		if (!dbExistCheck) {
			// Opening through the helper creates the databases folder and an empty file. Closing
			// it again releases that file so the copy can overwrite it.
			this.getReadableDatabase();
			try {
				this.close();
				copyDataBase();
			} catch (IOException e) {
				// This is rethrown as an Error, so callers that catch IOException or Exception
				// will not catch it.
				throw new Error("Error copying database");
			}
		}
	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase() {
		boolean checkDB = false;
		try {
			DATABASE_PATH = myContext.getDatabasePath(DATABASE_NAME).getParent() + "/";
			String myPath = DATABASE_PATH + DATABASE_NAME;
			File dbfile = new File(myPath);
			checkDB = dbfile.exists();
		} catch (SQLiteException e) {
			// database does't exist yet
		}
		return checkDB;
	}

	/**
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transferring byte stream.
	 * */
	private void copyDataBase() throws IOException {
		// Open your local db as the input stream
		DATABASE_PATH = myContext.getDatabasePath(DATABASE_NAME).getParent() + "/";
		String outFileName = DATABASE_PATH + DATABASE_NAME;
		OutputStream myOutput = new FileOutputStream(outFileName);
		InputStream myInput = myContext.getAssets().open(DATABASE_NAME);

		// transfer bytes from the input file to the output file
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, which ends the loop.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		// Close the streams
		myInput.close();
		myOutput.flush();
		myOutput.close();
	}

	public void db_delete() {
		DATABASE_PATH = myContext.getDatabasePath(DATABASE_NAME).getParent() + "/";
		File file = new File(DATABASE_PATH + DATABASE_NAME);
		if (file.exists()) {
			file.delete();
			System.out.println("delete database file.");
		}
	}

	/**
	 * Open The Database
	 * 
	 */

	public void openDatabase() throws SQLException {
		DATABASE_PATH = myContext.getDatabasePath(DATABASE_NAME).getParent() + "/";
		String myPath = DATABASE_PATH + DATABASE_NAME;
		myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
	}

	public synchronized void closeDataBase() throws SQLException {
		if (myDataBase != null)
			myDataBase.close();
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// A higher version deletes the file instead of migrating it. onCreate defines no tables,
		// so tables only come from the copied asset.
		if (newVersion > oldVersion) {
			Log.v("Database Upgrade", "Database version higher than old.");
			db_delete();
		}
	}

	/**===================Add and update data in table=========================**/

	public long AddDatavalue(String tablename, ArrayList<String> keylist,
			ArrayList<Object> values) {
		// Keys and values are paired by index, and every value is stored as text through "" +
		// value, so a null value becomes "null". Returns 0 when either list is empty or on any
		// exception, and -1 if insert fails. Each call opens the database and closes it again.
		long ll = 0;
		try {
			openDatabase();
			if (keylist != null && values != null && keylist.size() > 0
					&& values.size() > 0) {

				ContentValues initialValues = new ContentValues();
				for (int cnt = 0; cnt < keylist.size(); cnt++) {
					initialValues.put(keylist.get(cnt).toString(),
							"" + values.get(cnt));
				}

				ll = myDataBase.insert(tablename, null, initialValues);// ===Insert
																		// record
																		// in
																		// table
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			closeDataBase();
		}
		return ll;
	}

	public long AddUpdateDatavalue(String tablename, ArrayList<String> keylist,
			ArrayList<Object> values) {// ===Add and update data in table========
		long ll = 0;
		try {
			openDatabase();
			if (keylist != null && values != null && keylist.size() > 0
					&& values.size() > 0) {

				ContentValues initialValues = new ContentValues();
				for (int cnt = 0; cnt < keylist.size(); cnt++) {
					initialValues.put(keylist.get(cnt).toString(),
							"" + values.get(cnt));
				}

				// The first key and value pair is the match condition. If any row matches, it is
				// updated, otherwise a row is inserted. For example, keys [id, name] and values
				// [5, "a"] update the rows where id = "5".
				String selectQuery = "Select * from " + tablename + " where "
						+ keylist.get(0).toString() + " = ?";
				Cursor cursor = myDataBase.rawQuery(selectQuery,
						new String[] { values.get(0).toString() });
				if (cursor != null && cursor.moveToFirst()) {
					ll = myDataBase.update(tablename, initialValues,// ===Update
																	// record
																	// in table
																	// First
																	// value set
																	// in
																	// condition
							keylist.get(0).toString() + " = ?",
							new String[] { "" + values.get(0).toString() });
					Log.i("Record Updated", "===> ");
				} else {
					ll = myDataBase.insert(tablename, null, initialValues);// ===Insert
																			// record
																			// in
																			// table
					Log.i("Record Inserted", "===> ");
				}
				if (cursor != null) {
					cursor.close();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			closeDataBase();
		}
		return ll;
	}

	/**===================================================================================================**/

	public int deletevalues(String tablename, String key, String values) {
		int deletedrows = 0;
		try {
			openDatabase();
			deletedrows = myDataBase.delete(tablename, key + " = ?",
					new String[] { "" + values });// ===Delete record(s) in
													// table

			Log.i("Total delete rows ------------", "----->>>>> "
					+ deletedrows);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			closeDataBase();
		}

		return deletedrows;
	}

	/**===================================================================================================**/

	public Cursor getAllRecords(String tablename) {
		Cursor cursor = null;
		try {
			// Needs openDatabase() to have been called first, because the add, update and delete
			// methods close the database when they finish. Returns null on failure.
			cursor = myDataBase.query(tablename, null, null, null, null, null, null);
		} catch (Exception ex) {
			Log.i("Get All record Error ", "===> " + ex);
		}
		return cursor;
	}

	/**===================================================================================================**/

	public Cursor getQueryData(String sql_query) {
		Cursor cursor = null;
		try {
			cursor = myDataBase.rawQuery(sql_query, null);
			// On success the cursor is returned already positioned on its first row. It is null if
			// the query threw.
			if (cursor.moveToFirst()) {
				Log.i("Cursor Record ", "==> " + cursor.getCount());
			} else {
				Log.i("No Record ", "==> ");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return cursor;
	}

	/**===================================================================================================**/

	public long UpdateTable(String tablenm, ArrayList<String> updatecolumn_nm,
			ArrayList<String> updatevalues) {
		long ll = 0;
		try {
			openDatabase();
			/**
			 * code for update whole data in table below===
			 */
			ContentValues initialValues = new ContentValues();
			// Index 0 only forms the WHERE condition and is not itself updated. updatevalues must
			// be at least as long as updatecolumn_nm.
			for (int cnt = 1; cnt < updatecolumn_nm.size(); cnt++) {
				initialValues.put(updatecolumn_nm.get(cnt).toString(),
						"" + updatevalues.get(cnt));
			}

			ll = myDataBase.update(tablenm, initialValues,// Update record in
														// table First value
														// set in condition
					updatecolumn_nm.get(0).toString() + " = ?",
					new String[] { "" + updatevalues.get(0).toString() });

			Log.i("Record Updated", "===> ");
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			closeDataBase();
		}
		return ll;
	}

}
