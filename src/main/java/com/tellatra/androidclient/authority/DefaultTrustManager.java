/*
 * X509 trust manager that forwards every check to the first X509 manager of the platform's default
 * TrustManagerFactory. That manager is found once, when the instance is built. If the lookup
 * fails, the instance keeps a null manager for its whole life and rejects every chain.
 */
package com.tellatra.androidclient.authority;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Every check goes to the platform X509 trust manager. If none is found, client and server checks
 * fail and no issuers are accepted.
 */
class DefaultTrustManager implements X509TrustManager {

	// All checks are handed to the platform's default trust manager.
	private final X509TrustManager systemManager = findSystemManager();

	/**
	 * A null keystore selects the platform default store, and the first X509 manager is used.
	 * Returns null if there is none or on error.
	 */
	private static X509TrustManager findSystemManager() {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			factory.init((KeyStore) null);
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					// Later X509 managers in the array are never consulted.
					return (X509TrustManager) manager;
				}
			}
		} catch (GeneralSecurityException e) {
			// The error is only printed; the null result makes every later check reject.
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		// Returns an empty array, not null, when no platform manager exists.
		return systemManager != null ? systemManager.getAcceptedIssuers() : new X509Certificate[0];
	}

	@Override
	public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
		// Rejects every chain when no platform manager was found.
		if (systemManager == null) {
			throw new CertificateException("No default trust manager");
		}
		systemManager.checkClientTrusted(certs, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
		// Without a platform manager no server chain is accepted, so HTTPS connections using this
		// manager fail.
		if (systemManager == null) {
			throw new CertificateException("No default trust manager");
		}
		systemManager.checkServerTrusted(certs, authType);
	}
}
