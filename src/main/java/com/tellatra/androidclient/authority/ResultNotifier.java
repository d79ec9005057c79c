/*
 * Delivers a fetched token to the processor's callback and treats a null result as failure.
 */
package com.tellatra.androidclient.authority;

import com.tellatra.androidclient.model.PlatformToken;

class ResultNotifier implements Runnable {
	final TokenFetchThread parent;

	private final PlatformToken result;

	ResultNotifier(TokenFetchThread parent, PlatformToken result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public void run() {
		if (result != null) {
			// The parent chain runs through TokenFetchThread, AuthorizeWebClient,
			// AuthorizeRunnable and RequestTokenThread to reach the processor.
			parent.parent.parent.owner.processor.callback.onSuccess(result);
		} else {
			parent.parent.parent.owner.processor.callback.onFailure();
		}
	}
}
