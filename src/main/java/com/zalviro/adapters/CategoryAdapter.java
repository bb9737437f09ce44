/*
 * Feeds a list of CategoryDetails rows into a ListView. getCount, getItem and getItemId read the
 * list given to the constructor. getView hands off to getItemListRow, which inflates or reuses a
 * list_item row and fills its title, description, image and two ID fields. The row's ViewHolder is
 * kept in the view's tag, so a recycled row skips the findViewById lookups.
 */
package com.zalviro.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.stickergifs.FBKinc.R;
import com.zalviro.utils.CategoryDetails;

import java.util.ArrayList;

public class CategoryAdapter extends BaseAdapter{

	//Class-Variable Declaration

	private class ViewHolder {
		TextView txtDesc;
		TextView txtTitle;
		ImageView imageView;
		TextView txtid;
		TextView txtcode;}

	Context context;
	ArrayList<CategoryDetails> CategoryItems;


	//Constructor
	public CategoryAdapter() {}

	/**
	 * Only instances built with this constructor can serve rows, since the no-argument one leaves
	 * context and CategoryItems null.
	 */
	public CategoryAdapter(Context context, ArrayList<CategoryDetails> items){
		this.context=context;
		this.CategoryItems = items;
	}

	@Override
	public int getCount() {
		return CategoryItems.size();
	}

	@Override
	public Object getItem(int index) {
		return CategoryItems.get(index);
	}

	@Override
	public long getItemId(int index) {
		// Returns the first index holding an equal item, which is the position itself unless an
		// earlier entry is equal.
		return CategoryItems.indexOf(getItem(index));
	}

	/*
	 * Used to Pass Data to UI Component
	 */
	@Override	
	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemListRow(position,convertView,parent);
	}

	private View getItemListRow(final int position, View convertView, final ViewGroup parent) {

		ViewHolder holder = null;
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// A null convertView means there is no row to recycle, so a new one is inflated and its
		// child views are looked up once.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_item, null);
			holder = new ViewHolder();
			holder.txtDesc = (TextView) convertView.findViewById(R.id.txtinfo);
			holder.txtTitle = (TextView) convertView.findViewById(R.id.txttitle);

			holder.imageView = (ImageView) convertView.findViewById(R.id.imgknot);
			holder.txtid = (TextView) convertView.findViewById(R.id.txtID);
			holder.txtcode = (TextView) convertView.findViewById(R.id.txtcode);
		} else {
			//get the holder from View
			holder = (ViewHolder) convertView.getTag();
		}

		//get the corresponding list item
		CategoryDetails rowItem=(CategoryDetails)getItem(position);

		// Each field is set in its own try block, so a failing getter or missing view leaves only
		// that field unset while the rest of the row is still filled.
		try{
			holder.txtDesc.setText(rowItem.getCategory_Detail());
		}catch(Exception e){}

		try{
			holder.txtTitle.setText(rowItem.getCategory_Name());
		}catch(Exception e){}

		try{
			holder.txtid.setText(""+rowItem.getCategoryID());
		}catch(Exception e){}

		try{
			holder.imageView.setImageResource(rowItem.getCategory_Image());
		}catch(Exception e){}

		try{
			Log.i("Knot Code ", ""+rowItem.getCategoryID());
			// Both txtid and txtcode show the category ID, and the empty-string prefix turns the
			// int into text.
			holder.txtcode.setText(""+rowItem.getCategoryID());
		}catch(Exception e){}

		//Storing the holder in the View
		convertView.setTag(holder);

		return convertView;
	}
}
