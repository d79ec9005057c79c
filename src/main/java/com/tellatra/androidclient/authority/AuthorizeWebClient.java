/*
 * Watches the authorize page for the redirect to the callback address. When that redirect carries
 * an oauth_token, it starts the access-token fetch on a background thread.
 */
package com.tellatra.androidclient.authority;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

class AuthorizeWebClient extends AuthPageClient {
	final AuthorizeRunnable parent;

	private final ProgressDialog progressDialog;
	private final OAuthDialog authDialog;

	AuthorizeWebClient(AuthorizeRunnable parent, OAuthDialog authPageDialog, ProgressDialog progressDialog,
			OAuthDialog authDialog) {
		super(authPageDialog);
		this.parent = parent;
		// processor is inherited from AuthPageClient and is taken from the same processor that
		// started the request-token step.
		processor = parent.owner.processor;
		this.progressDialog = progressDialog;
		this.authDialog = authDialog;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		Log.d("AuthorityProcessor", "url : " + url);
		if (url.startsWith("http://www.callback.example")) {

			view.stopLoading();
			// parse token and back to api client
			Bundle bundle = AuthorityUtils.decodeUrl(Uri.parse(url).getQuery());
			Log.d("AuthorityProcessor", "douban : bundle=" + bundle);
			// A callback URL without an oauth_token falls through to the superclass handling. For
			// example, a URL with no query makes getQuery return null, and decodeUrl then gives an
			// empty Bundle.
			if (bundle.getString("oauth_token") != null) {
				progressDialog.show();
				// start up fetch access token thread
				TokenFetchThread tokenFetchThread = new TokenFetchThread(this, bundle, progressDialog, authDialog);
				tokenFetchThread.start();
				// Returning here skips the superclass call, so the callback page is not passed on
				// once the fetch has started.
				return;
			}
		}
		super.onPageStarted(view, url, favicon);
	}
}
