/*
 * Opens the authorize web page in an OAuthDialog for the request token held in the bundle. It
 * records the token secret on the shared processor and hands page events to an AuthorizeWebClient.
 */
package com.tellatra.androidclient.authority;

import android.app.ProgressDialog;
import android.os.Bundle;

class AuthorizeRunnable implements Runnable {

	private final Bundle bundle;
	private final ProgressDialog progressDialog;
	final RequestTokenThread owner;

	AuthorizeRunnable(RequestTokenThread owner, Bundle bundle, ProgressDialog progressDialog) {
		this.owner = owner;
		this.bundle = bundle;
		this.progressDialog = progressDialog;
	}

	@Override
	public void run() {
		String oauthToken = bundle.getString("oauth_token");
		owner.processor.tokenSecret = bundle.getString("oauth_token_secret");
		// This callback address is the prefix that AuthorizeWebClient watches for to catch the
		// redirect.
		String url = "http://www.douban.com/service/auth/authorize?oauth_token=" + oauthToken
				+ "&oauth_callback=http://www.callback.example";
		OAuthDialog authDialog = new OAuthDialog(owner.processor.activity, url);
		authDialog.setListener(new AuthorizeWebClient(this, authDialog, progressDialog, authDialog));
		authDialog.show();
	}
}
