/*
 * Wraps a list of Image_Details and returns entries from it by index.
 */
package com.zalviro.utils;

import java.util.ArrayList;

public class Keyboard_Data {
ArrayList<Image_Details> listutem;

public ArrayList<Image_Details> getListutem() {
	return listutem;
}

public void setListutem(ArrayList<Image_Details> listutem) {
	this.listutem = listutem;
}

public Keyboard_Data() {
	
}

/**
 * Throws NullPointerException until a list is set, and IndexOutOfBoundsException for a bad index.
 */
public Image_Details getImagedetail(int indx) {
	return listutem.get(indx);
}
}
