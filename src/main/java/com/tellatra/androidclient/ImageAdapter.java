/*
 * Supplies a list or grid with one image cell per drawable resource id in the array given at
 * construction. Each position serves as both the item and its id. A recycled view is reused when
 * one is offered; otherwise the item layout is inflated.
 */
package com.tellatra.androidclient;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ImageAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	public ImageAdapter(Context context, int[] imgIds) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		imgs = imgIds;
	}

	private Context context;
	private int[] imgs;

	@Override
	public int getCount() {
		// The count equals the array length, so every position passed to getView indexes imgs
		// within range.
		return imgs.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView == null ? inflater.inflate(
				R.layout.async_image_item, parent, false) : convertView;
		ImageView imageView = (v instanceof ImageView) ? (ImageView) v : null;

		if (imageView != null) {
			imageView.setImageResource(imgs[position]);
		}
		return imageView;
	}
}
