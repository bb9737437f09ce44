/*
 * Wraps Databasehelper for three jobs: creating the app database at startup, loading image rows
 * for a category, and running an update on a table. Each method builds its own Databasehelper from
 * the context and the DBName and DBVersion constants. getCategoryData opens it, reads a cursor
 * into Image_Details objects and closes both in finally.
 */
package com.zalviro.dbmanager;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.zalviro.utils.Databasehelper;
import com.zalviro.utils.Image_Details;
import com.zalviro.utils.StickTexting_Const;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 	Purpose : Used to mange the Database 
 *
 */
public class DBhandler {

	public void createAppDB(Context p_cntx, String p_dbnm,int p_appDBver){
		Databasehelper dbobject = new Databasehelper(p_cntx, p_dbnm, p_appDBver);
		try {
			dbobject.createDatabase();
		} catch (IOException e) {
			// An IOException during creation is rethrown as an unchecked Error, so it propagates
			// out of the caller instead of leaving the app running without a database.
			throw new Error("Unable to create database");
		}
	}

	public ArrayList<Image_Details> getCategoryData(Context p_cntx,int p_catid){
		String getcategoryQuery = null;
		Databasehelper dbobject = null;
		Log.i("category id is",""+p_catid);
		// Maps the category ID to a query: 101 gives favourites, 102 gives at most 15 recent rows
		// newest first by recent_datetime, and 103 to 105 give rows whose Image_Category is WP,
		// WOP or NEW. Any other ID leaves the query null.
		switch(p_catid){

		case 101 : getcategoryQuery = "Select * from Tbl_Image_reference where Is_Favourite = '1'";
		break;

		case 102 : getcategoryQuery = "select * from  tbl_image_reference where Is_Recent = '1' order by recent_datetime desc limit 15";
		break;

		case 103 :
			String imgcat = "WP";
			getcategoryQuery = "Select * from Tbl_Image_reference where Image_Category = '"+imgcat+"'";
			break;

		case 104 :
			imgcat = "WOP";
			getcategoryQuery = "Select * from Tbl_Image_reference where Image_Category = '"+imgcat+"'";
			break;
		case 105 :
			imgcat = "NEW";
			getcategoryQuery = "Select * from Tbl_Image_reference where Image_Category = '"+imgcat+"'";
			break;
		default :
			break;
		}

		// Stays null when the cursor has no rows or an exception is caught, so callers receive
		// null rather than an empty list.
		ArrayList<Image_Details> itemsdata = null;
		Cursor ccimglist = null;
		try{
			dbobject = new Databasehelper(p_cntx , StickTexting_Const.DBName, StickTexting_Const.DBVersion);
			dbobject.openDatabase();
			ccimglist = dbobject.getQueryData(getcategoryQuery);

			if(ccimglist.moveToFirst()){
				itemsdata = new ArrayList<Image_Details>();
				do{
					Image_Details tmpimgdtl = new Image_Details();
					tmpimgdtl.setImage_ID(ccimglist.getInt(ccimglist.getColumnIndex("ID")));
					tmpimgdtl.setImage_Name(ccimglist.getString(ccimglist.getColumnIndex("Image_Name")));
					tmpimgdtl.setImage_Type(ccimglist.getString(ccimglist.getColumnIndex("Image_Category")));
					tmpimgdtl.setIs_Favourite(ccimglist.getInt(ccimglist.getColumnIndex("Is_Favourite")));
					tmpimgdtl.setIs_Recent(ccimglist.getInt(ccimglist.getColumnIndex("Is_Recent")));

					itemsdata.add(tmpimgdtl);
				}while(ccimglist.moveToNext());
			}
		}catch(Exception error){
			error.printStackTrace();
		}
		finally{
			if(ccimglist != null){
				ccimglist.close();
			}
			dbobject.closeDataBase();
		}
		return itemsdata;
	}

	public long SetFavouriteImage(Context p_cntx,  String tblnm, ArrayList<String>updatecolumn_nm,ArrayList<String> updatevalues){
		long ll=0;

		if(updatecolumn_nm != null){
			// The update runs only when more than one column name is given; otherwise, or if it
			// throws, the method returns 0.
			if(updatecolumn_nm.size() > 1){
				try{
					Databasehelper dbobject = new Databasehelper(p_cntx , StickTexting_Const.DBName, StickTexting_Const.DBVersion);
					ll = dbobject.UpdateTable(tblnm, updatecolumn_nm, updatevalues);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
		return ll;
	}
}
