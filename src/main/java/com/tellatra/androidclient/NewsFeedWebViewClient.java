/*
 * Shows the detail activity's progress bar while a page loads and hides it when loading finishes;
 * NewsFeedChromeClient sets the same bar's value.
 */
package com.tellatra.androidclient;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class NewsFeedWebViewClient extends WebViewClient {
	final NewsFeedDetailActivity activity;

	NewsFeedWebViewClient(NewsFeedDetailActivity newsFeedDetailActivity) {
		activity = newsFeedDetailActivity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning false lets this WebView load every link itself instead of handing it to
		// another app.
		return false;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		activity.progressBar.setVisibility(View.VISIBLE);
	}
}
