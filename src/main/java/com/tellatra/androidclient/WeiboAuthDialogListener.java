/*
 * On any dialog button, starts a login for the platform of the news item shown in
 * WeiboNewsDetailActivity, with WeiboAuthCallback receiving the result.
 */
package com.tellatra.androidclient;

import android.content.DialogInterface;

import com.tellatra.androidclient.authority.AuthorityProcessor;

class WeiboAuthDialogListener implements DialogInterface.OnClickListener {

	final WeiboNewsDetailActivity activity;

	WeiboAuthDialogListener(WeiboNewsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AuthorityProcessor processor = new AuthorityProcessor(activity);
		processor.login(activity.news.serviceId, new WeiboAuthCallback(this));
	}
}
