/*
 * Sends a news item's current favorite flag through ApiAccessor.favorite on its own thread,
 * reading the user from preferences and the flag and id from the activity's news when run starts.
 */
package com.tellatra.androidclient;

import com.tellatra.androidclient.api.ApiAccessor;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.model.UserAccount;

class NewsActionThread extends Thread {
	final NewsFeedDetailActivity activity;

	NewsActionThread(NewsFeedDetailActivity newsFeedDetailActivity) {
		activity = newsFeedDetailActivity;
	}

	@Override
	public void run() {
		UserAccount user = PrefsAccessor.getUser(activity);
		// 提交收藏状态
		int favFlag = activity.news.favFlag;
		ApiAccessor.favorite(activity, user, favFlag, -1L, -1L, activity.news.newsId);
	}
}
