package com.zalviro.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.stickergifs.FBKinc.R;
import com.zalviro.customeviews.AnimatedGifView;
import com.zalviro.dbmanager.DBhandler;
import com.zalviro.utils.Image_Details;
import com.zalviro.utils.StickTexting_Const;

import java.io.IOException;
import java.util.ArrayList;

/**
 * GridView adapter of GIFImageGridActivity. Each cell plays its GIF from the assets; a tap chooses
 * the image to share, and a long press marks it favourite, or in Favorites (101) takes it out.
 * The static methods are shared with ImageGridRecyclerViewAdapter.
 */
public class CustomImageGrid extends BaseAdapter {

	static final int CHOSEN_COLOR = Color.parseColor("#FF9800");

	Context context;
	ArrayList<Image_Details> imagelist;
	TextView txtinstruction;
	String CategoryID;

	public CustomImageGrid(Context context, ArrayList<Image_Details> imagelist, TextView txtinstruction,
			String CategoryID) {
		this.context = context;
		this.imagelist = imagelist;
		this.txtinstruction = txtinstruction;
		this.CategoryID = CategoryID;
	}

	@Override
	public int getCount() {
		return imagelist.size();
	}

	@Override
	public Object getItem(int position) {
		return imagelist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return imagelist.get(position).getImage_ID();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = newCell(context);
		}
		bindCell(context, (FrameLayout) convertView, imagelist.get(position), position);
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectImage(context, imagelist.get(position), position, txtinstruction);
				notifyDataSetChanged();
			}
		});
		convertView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (markFavourite(context, imagelist, position, CategoryID)) {
					notifyDataSetChanged();
				}
				return true;
			}
		});
		return convertView;
	}

	/**
	 * A padded frame around the GIF view, so the frame's colour shows which cell is chosen.
	 */
	static FrameLayout newCell(Context context) {
		FrameLayout cell = new FrameLayout(context);
		int pad = (int) StickTexting_Const.convertDpToPixel(4, context);
		cell.setPadding(pad, pad, pad, pad);
		cell.addView(new AnimatedGifView(context));
		return cell;
	}

	/**
	 * Plays WP/<name>.gif for names ending _wp, else WOP/<name>.gif, the asset that the share copies.
	 */
	static void bindCell(Context context, FrameLayout cell, Image_Details image, int position) {
		String folder = image.getImage_Name().endsWith("_wp") ? "WP" : "WOP";
		try {
			((AnimatedGifView) cell.getChildAt(0)).setDrawableStream(
					context.getAssets().open(folder + "/" + image.getImage_Name().trim() + ".gif"));
		} catch (IOException e) {
			Log.e("GIF not found", image.getImage_Name(), e);
		}
		cell.setBackgroundColor(position == StickTexting_Const.selectedimgpos ? CHOSEN_COLOR : Color.TRANSPARENT);
	}

	/**
	 * Makes the image the one to share, and slides the instruction out; the activity, as the
	 * animation's listener, then shows the copy instruction.
	 */
	static void selectImage(Context context, Image_Details image, int position, TextView txtinstruction) {
		StickTexting_Const.golbimgdetls = image;
		StickTexting_Const.selectedimgpos = position;
		StickTexting_Const.SelectedimgID = image.getImage_ID();
		Animation slide = AnimationUtils.loadAnimation(context, R.anim.anim_slide_out_left);
		slide.setAnimationListener((Animation.AnimationListener) context);
		txtinstruction.startAnimation(slide);
	}

	/**
	 * Sets Is_Favourite to 1, or in Favorites to 0 and takes the image off the list. Returns true
	 * when the row was updated.
	 */
	static boolean markFavourite(Context context, ArrayList<Image_Details> imagelist, int position,
			String CategoryID) {
		Image_Details image = imagelist.get(position);
		int favourite = "101".equals(CategoryID) ? 0 : 1;
		ArrayList<String> keydata = new ArrayList<String>();
		ArrayList<String> valuedata = new ArrayList<String>();
		keydata.add("ID");
		keydata.add("Is_Favourite");
		valuedata.add("" + image.getImage_ID());
		valuedata.add("" + favourite);
		if (new DBhandler().SetFavouriteImage(context, "Tbl_Image_reference", keydata, valuedata) != 1) {
			return false;
		}
		image.setIs_Favourite(favourite);
		if (favourite == 0) {
			imagelist.remove(position);
		}
		return true;
	}
}
