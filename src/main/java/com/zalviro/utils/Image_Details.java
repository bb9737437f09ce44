/*
 * Holds one image record as plain fields with getters and setters; the no-argument constructor
 * marks each value unset with -1 or empty strings, while the name constructor fills fixed
 * defaults.
 */
package com.zalviro.utils;

public class Image_Details {
	int Image_ID,Is_Favourite,Is_Recent;
	String Image_Name,Image_Type;
	/**
	 * Neither constructor sets IS_Click, so it stays 0 until setIS_Click is called.
	 */
	int IS_Click;
	
	public int getIS_Click() {
		return IS_Click;
	}
	public void setIS_Click(int iS_Click) {
		IS_Click = iS_Click;
	}
	public Image_Details() {
		Image_ID=-1;
		Image_Name="";
		Image_Type="";
		Is_Favourite=-1;
		Is_Recent=-1;
	}
	/**
	 * Only the name comes from the caller; ID 101, type "1" and zero flags are fixed.
	 */
	public Image_Details(String imgname) {
		Image_ID=101;
		Image_Name=imgname;
		Image_Type="1";
		Is_Favourite=0;
		Is_Recent=0;
	}
	
	public int getImage_ID() {
		return Image_ID;
	}
	public void setImage_ID(int image_ID) {
		Image_ID = image_ID;
	}
	public String getImage_Name() {
		return Image_Name;
	}
	public void setImage_Name(String image_Name) {
		Image_Name = image_Name;
	}
	public String getImage_Type() {
		return Image_Type;
	}
	public void setImage_Type(String image_Type) {
		Image_Type = image_Type;
	}
	public int getIs_Favourite() {
		return Is_Favourite;
	}
	public void setIs_Favourite(int is_Favourite) {
		Is_Favourite = is_Favourite;
	}
	public int getIs_Recent() {
		return Is_Recent;
	}
	public void setIs_Recent(int is_Recent) {
		Is_Recent = is_Recent;
	}
	
}
