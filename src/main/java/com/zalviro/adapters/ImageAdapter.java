/*
 * Backs a ViewPager with one ImageView per drawable id, so the page count is the array length.
 * Each page's view is also its key object: instantiateItem adds and returns the same ImageView,
 * isViewFromObject compares by identity, and destroyItem removes that view from the container.
 */
package com.zalviro.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Pager adapter of the keyboard guide: one ImageView page per drawable id.
 */
public class ImageAdapter extends PagerAdapter {

	Context mContext;
	int[] mImages;

	public ImageAdapter(Context context, int[] images) {
		this.mContext = context;
		this.mImages = images;
	}

	@Override
	public int getCount() {
		return mImages.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = new ImageView(mContext);
		imageView.setImageResource(mImages[position]);
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
