/*
 * Holds one category's id, name, detail text and image, plus a list of Image_Details entries. The
 * constructor turns an image name into a drawable resource id, so a Context is needed only while
 * building the object.
 */
package com.zalviro.utils;

import android.content.Context;

import java.util.ArrayList;

public class CategoryDetails {
	int CategoryID;
	String Category_Name;
	String Category_Detail;
	String Category_Actvity_Name;
	int Category_Image;
	
	ArrayList<Image_Details> imgdatalist;

	public int getCategoryID() {
		return CategoryID;
	}

	public void setCategoryID(int categoryID) {
		CategoryID = categoryID;
	}

	public String getCategory_Name() {
		return Category_Name;
	}

	public void setCategory_Name(String category_Name) {
		Category_Name = category_Name;
	}

	public int getCategory_Image() {
		return Category_Image;
	}

	public void setCategory_Image(int category_Image) {
		Category_Image = category_Image;
	}

	public String getCategory_Detail() {
		return Category_Detail;
	}

	public void setCategory_Detail(String category_Detail) {
		Category_Detail = category_Detail;
	}

	public CategoryDetails(Context context, int cid, String Catnm,
			String catdtl, String imgname) {
		this.CategoryID = cid;
		this.Category_Name = Catnm;
		this.Category_Detail = catdtl;
		// getIdentifier looks up "drawable/<imgname>" in this app's package, so imgname "cat1"
		// yields the id of drawable cat1. When no such drawable exists it returns 0, and 0 is
		// stored as the image id.
		this.Category_Image = context.getResources().getIdentifier(
				"drawable/" + imgname, null, context.getPackageName());

		
		// Each category starts with an empty, non-null list. setImgdatalist later swaps in the
		// caller's list object itself rather than copying its entries.
		this.imgdatalist = new ArrayList<Image_Details>();
	}

	public ArrayList<Image_Details> getImgdatalist() {
		return imgdatalist;
	}

	public void setImgdatalist(ArrayList<Image_Details> imgdatalist) {
		this.imgdatalist = imgdatalist;
	}
}
