/*
 * Feeds the web view's loading progress, 0 to 100, into the detail activity's progress bar, whose
 * visibility NewsFeedWebViewClient switches.
 */
package com.tellatra.androidclient;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class NewsFeedChromeClient extends WebChromeClient {
	final NewsFeedDetailActivity activity;

	NewsFeedChromeClient(NewsFeedDetailActivity newsFeedDetailActivity) {
		activity = newsFeedDetailActivity;
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		super.onProgressChanged(view, progress);
		activity.progressBar.setProgress(progress);
	}
}
