/*
 * WebView client for OAuthDialog. A finished page load shows the WebView. A load aimed at the
 * callback address ends the flow instead of loading. processor and type must be set before the
 * dialog shows, since the callback path reads both.
 */
package com.tellatra.androidclient.authority;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tellatra.androidclient.model.PlatformToken;

/**
 * Shows the authorize page once loaded. A redirect to the callback carries the token in its
 * fragment (OAuth 2.0: access_token, expires_in, and uid, or Tencent's openid); it closes the dialog
 * and reports the token, or failure when there is none.
 */
class AuthPageClient extends WebViewClient {
	final OAuthDialog dialog;
	AuthorityProcessor processor;
	int type;

	AuthPageClient(OAuthDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		if (url.startsWith(AuthorityProcessor.CALLBACK)) {
			// Stopping here keeps the WebView from requesting the callback address itself.
			view.stopLoading();
			Bundle values = AuthorityUtils.decodeUrl(Uri.parse(url).getEncodedFragment());
			PlatformToken token = null;
			if (values.getString("access_token") != null) {
				token = new PlatformToken();
				token.serviceId = type;
				token.accessToken = values.getString("access_token");
				token.expireTime = values.getString("expires_in");
				// Type 2 names the user by openid; all other types name it by uid.
				token.userIdAtPlatform = values.getString(type == 2 ? "openid" : "uid");
			}
			// Both dialogs close before the callback runs, on failure too.
			dialog.progressDialog.dismiss();
			dialog.dismiss();
			if (token != null) {
				processor.callback.onSuccess(token);
			} else {
				processor.callback.onFailure();
			}
			return;
		}
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// Runs after every page, so the progress dialog goes away and the WebView shows from the
		// first loaded page on.
		dialog.progressDialog.dismiss();
		dialog.webView.setVisibility(View.VISIBLE);
	}
}
