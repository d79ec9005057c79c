/*
 * A background thread that asks processor.doubanRequest for a request token and then dismisses the
 * progress dialog. On the UI thread it then either opens the authorize page through
 * AuthorizeRunnable, passing the returned bundle and the same dialog, or calls the callback's
 * onFailure.
 */
package com.tellatra.androidclient.authority;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;

/**
 * Fetches Douban's request token off the UI thread, then opens the authorize page on it. On
 * failure the callback gets onFailure.
 */
class RequestTokenThread extends Thread {
	final AuthorityProcessor processor;
	private final ProgressDialog progressDialog;

	RequestTokenThread(AuthorityProcessor processor, ProgressDialog progressDialog) {
		this.processor = processor;
		this.progressDialog = progressDialog;
	}

	@Override
	public void run() {
		Bundle bundle = null;
		try {
			// An exception is only logged. bundle stays null and the failure branch runs.
			bundle = processor.doubanRequest(AuthorityProcessor.DOUBAN_REQUEST_TOKEN_URL, null, null);
		} catch (Exception e) {
			Log.w("AuthorityProcessor", "douban request token: " + e);
		}
		// The same dialog shows again while the access token is fetched (AuthorizeWebClient).
		progressDialog.dismiss();
		// A reply without oauth_token counts as a failure, just like an exception.
		if (bundle != null && bundle.getString("oauth_token") != null) {
			processor.activity.runOnUiThread(new AuthorizeRunnable(this, bundle, progressDialog));
		} else if (processor.callback != null) {
			processor.activity.runOnUiThread(() -> processor.callback.onFailure());
		}
	}
}
