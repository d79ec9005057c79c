/*
 * Reports an authorization's outcome: a token, or failure without details.
 */
package com.tellatra.androidclient.authority;

import com.tellatra.androidclient.model.PlatformToken;

public interface AuthCallback {
	void onSuccess(PlatformToken platformToken);

	void onFailure();
}
