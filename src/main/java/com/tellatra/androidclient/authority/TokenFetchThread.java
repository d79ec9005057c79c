/*
 * Exchanges the authorized request token for an access token on its own thread. It posts the
 * result to the UI thread through ResultNotifier and then closes both dialogs.
 */
package com.tellatra.androidclient.authority;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.tellatra.androidclient.model.PlatformToken;

class TokenFetchThread extends Thread {
	final AuthorizeWebClient parent;

	private final Bundle bundle;
	private final ProgressDialog progressDialog;
	private final OAuthDialog authDialog;

	TokenFetchThread(AuthorizeWebClient parent, Bundle bundle, ProgressDialog progressDialog, OAuthDialog authDialog) {
		this.parent = parent;
		this.bundle = bundle;
		this.progressDialog = progressDialog;
		this.authDialog = authDialog;
	}

	@Override
	public void run() {
		PlatformToken token = parent.parent.owner.processor.fetchAccessToken(bundle.getString("oauth_token"));
		// With no callback set the result is dropped, but the dialogs below are still dismissed.
		if (parent.parent.owner.processor.callback != null) {
			parent.parent.owner.processor.activity.runOnUiThread(new ResultNotifier(this, token));
		}
		progressDialog.dismiss();
		authDialog.dismiss();
	}
}
