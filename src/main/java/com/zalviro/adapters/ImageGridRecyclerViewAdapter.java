/*
 * Shows an image list in a RecyclerView by reusing the static helpers of CustomImageGrid.
 * onCreateViewHolder builds the padded frame, onBindViewHolder plays the GIF and colours the
 * chosen cell, and the click handlers set the shared selection or change the favourite flag. The
 * list passed to the constructor is the one markFavourite removes from, so a removal in Favorites
 * shrinks what getItemCount reports.
 */
package com.zalviro.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalviro.utils.Image_Details;

import java.util.ArrayList;

/**
 * RecyclerView adapter of GIFImageGridInAppActivity, with the cells, selection and favourites of
 * CustomImageGrid.
 */
public class ImageGridRecyclerViewAdapter extends RecyclerView.Adapter<ImageGridRecyclerViewAdapter.ViewHolder> {

	Context context;
	ArrayList<Image_Details> imagelist;
	TextView txtinstruction;
	String CategoryID;

	public ImageGridRecyclerViewAdapter(Context context, ArrayList<Image_Details> imagelist,
			TextView txtinstruction, String CategoryID) {
		this.context = context;
		this.imagelist = imagelist;
		this.txtinstruction = txtinstruction;
		this.CategoryID = CategoryID;
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		ViewHolder(View itemView) {
			super(itemView);
		}
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(CustomImageGrid.newCell(context));
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, int position) {
		CustomImageGrid.bindCell(context, (FrameLayout) holder.itemView, imagelist.get(position), position);
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads the holder's current adapter position when tapped, so the handler acts on
				// the item the holder shows now rather than a position captured at bind time.
				int position = holder.getAdapterPosition();
				CustomImageGrid.selectImage(context, imagelist.get(position), position, txtinstruction);
				// Rebinding every cell moves the highlight: bindCell compares each position with
				// the new StickTexting_Const.selectedimgpos, so the old cell turns transparent and
				// the tapped one takes CHOSEN_COLOR.
				notifyDataSetChanged();
			}
		});
		holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (CustomImageGrid.markFavourite(context, imagelist, holder.getAdapterPosition(), CategoryID)) {
					notifyDataSetChanged();
				}
				// Returning true consumes the long press, so no ordinary click follows it.
				return true;
			}
		});
	}

	@Override
	public int getItemCount() {
		return imagelist.size();
	}
}
