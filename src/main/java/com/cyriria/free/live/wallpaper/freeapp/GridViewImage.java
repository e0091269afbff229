/*
 * Supplies the menu grid with one ImageView per drawable in a fixed thumbnail array, reusing views
 * that the grid hands back.
 */
package com.cyriria.free.live.wallpaper.freeapp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class GridViewImage extends BaseAdapter {
	private Context mContext;

	public GridViewImage(Context c) {
		mContext = c;
	}

	public int getCount() {
		// Eleven thumbnails, so positions run from 0 to 10.
		return mThumbIds.length;
	}

	/**
	 * No item object or stable id is supplied, so callers use the position itself; Menu uses it as
	 * an index into its package list.
	 */
	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		// New views get 2 pixels of padding on each side, and recycled views keep it, so only the
		// image is replaced.
		if (convertView == null) {
			imageView = new ImageView(mContext);
			imageView.setPadding(2, 2, 2, 2);
		} else {
			imageView = (ImageView) convertView;
		}

		imageView.setImageResource(mThumbIds[position]);
		return imageView;
	}

	// references to our images
	private Integer[] mThumbIds = { R.drawable.ads_1,
			R.drawable.ads_2, R.drawable.ads_3,
			R.drawable.ads_5,
			R.drawable.ads_6, R.drawable.ads_7, R.drawable.ads_8,
			R.drawable.ads_9, R.drawable.ads_10, R.drawable.ads_11,
			R.drawable.ads_12};
}
