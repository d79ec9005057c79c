/*
 * Applies a choice from the filter dialog. The chosen index maps to a value in the
 * news_feed_filters_val array. That value is stored as the news-feed filter on tab_new_feeds and
 * as the favourites filter on any other tab. A FILTER_CHANGED broadcast carrying the tab tag is
 * sent even when the value is unchanged, and then the dialog closes.
 */
package com.tellatra.androidclient;

import android.content.DialogInterface;
import android.content.Intent;

import com.tellatra.androidclient.api.PrefsAccessor;

class FilterDialogClickListener implements
		DialogInterface.OnClickListener {
	final MainActivity activity;
	private int[] filterValues;

	public FilterDialogClickListener(MainActivity activity) {
		this.activity = activity;
		this.filterValues = activity.getResources().getIntArray(
				R.array.news_feed_filters_val);
	}

	public void onClick(DialogInterface dialog, int which) {
		String tag = this.activity.tabHost.getCurrentTabTag();
		if (tag.equals("tab_new_feeds")) {
			if (this.filterValues[which] != PrefsAccessor
					.getNewsfeedFilterType(this.activity)) {
				PrefsAccessor
						.setNewsfeedFilterType(this.activity, this.filterValues[which]);
			}
		} else if (this.filterValues[which] != PrefsAccessor
				.getFavNewsFilterType(this.activity)) {
			PrefsAccessor.setFavNewsFilterType(this.activity,
					this.filterValues[which]);
		}
		Intent intent = new Intent("com.tellatra.androidclilent.action.FILTER_CHANGED");
		intent.putExtra("CURTAB", tag);
		this.activity.sendBroadcast(intent);
		dialog.dismiss();
	}
}
