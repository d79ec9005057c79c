/*
 * HostnameVerifier that adds no rule of its own: each host name and session go to whatever
 * verifier HttpsURLConnection currently holds as its default.
 */
package com.tellatra.androidclient.authority;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

// Checks host names with the platform's default verifier.
class DefaultHostnameVerifier implements HostnameVerifier {
	@Override
	public boolean verify(String hostname, SSLSession session) {
		// Looked up on each call, so a later change to the default verifier applies here too.
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
	}
}
