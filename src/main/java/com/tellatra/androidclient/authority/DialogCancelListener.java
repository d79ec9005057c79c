/*
 * Closes the OAuth dialog when it is cancelled and reports failure through the callback it reaches
 * via dialog.listener.processor.
 */
package com.tellatra.androidclient.authority;

import android.content.DialogInterface;

/**
 * A cancel of the authorize page (back while it loads or shows) closes it and reports failure.
 */
class DialogCancelListener implements DialogInterface.OnCancelListener {
	private final OAuthDialog dialog;

	DialogCancelListener(OAuthDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onCancel(DialogInterface progressDialog) {
		// Dismissed first, so the page is already closed when the failure callback runs.
		dialog.dismiss();
		dialog.listener.processor.callback.onFailure();
	}
}
