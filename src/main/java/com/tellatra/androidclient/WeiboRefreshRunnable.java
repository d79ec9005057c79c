/*
 * Sends the news item's current favourite flag and news id to the server for the stored user,
 * passing -1 for both long arguments.
 */
package com.tellatra.androidclient;

import com.tellatra.androidclient.api.ApiAccessor;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.model.UserAccount;

class WeiboRefreshRunnable implements Runnable {
	final WeiboNewsDetailActivity activity;

	WeiboRefreshRunnable(WeiboNewsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		UserAccount userInfo = PrefsAccessor.getUser( activity );
		int favor = activity.news.favFlag;
		ApiAccessor.favorite(activity, userInfo, favor, -1L, -1L, activity.news.newsId);
	}

}
