/*
 * Static helpers for the authorization flow: decoding and building query strings, signing
 * parameters, and HTTP GET and POST requests that return the whole response body as one string.
 * Both request methods choose a connection the same way. On a mobile network with a system default
 * proxy they route through that proxy, and for https they first reinstall the process-wide SSL
 * socket factory and set the shared hostname verifier. buildQuery produces the POST body. No
 * instance state is kept; the only shared state is the verifier and the global default socket
 * factory.
 */
package com.tellatra.androidclient.authority;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import com.tellatra.androidclient.model.ApiException;
import com.tellatra.androidclient.util.Cipher;

public class AuthorityUtils {

	/**
	 * Turns "a=1&b" into a Bundle of decoded pairs: a maps to "1", and b, which has no "=", maps
	 * to an empty string. Null input gives an empty Bundle.
	 */
	public static Bundle decodeUrl(String s) {
		Bundle params = new Bundle();
		if (s != null) {
			for (String parameter : s.split("&")) {
				String[] v = parameter.split("=");
				params.putString(URLDecoder.decode(v[0]), v.length > 1 ? URLDecoder.decode(v[1]) : "");
			}
		}
		return params;
	}

	/**
	 * Appends paramsQuery after "?" only when it is not empty. A timeout is rethrown as is; other
	 * I/O errors are wrapped in ApiException. Both are declared.
	 */
	public static String httpGet(Context context, String url, String paramsQuery)
			throws SocketTimeoutException, ApiException {
		String newUrl = url;

		if (!TextUtils.isEmpty(paramsQuery)) {
			newUrl = newUrl + "?" + paramsQuery;
		}
		HttpURLConnection conn = null;
		BufferedReader reader = null;
		String s = "";
		String result = "";
		try {
			URL requestUrl = new URL(newUrl);
			String protocol = requestUrl.getProtocol().toLowerCase();
			Log.i("AuthorityUtils", "url:" + requestUrl + ",protocol:" + protocol);

			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

			// Only an active mobile network looks up the system proxy. Wi-Fi, any other network
			// type, or no active network at all connects directly.
			if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				String proxyHost = Proxy.getDefaultHost();
				int port = Proxy.getDefaultPort();

				// getDefaultPort returns -1 when no proxy is configured, so a missing host or port
				// also falls back to a direct connection.
				if (proxyHost != null && port != (-1)) {
					SocketAddress sa = new InetSocketAddress(proxyHost, port);

					java.net.Proxy proxy = new java.net.Proxy(java.net.Proxy.Type.HTTP, sa);

					if (protocol.equals("https")) {
						// Runs before openConnection so that the new HttpsURLConnection picks up
						// the freshly installed default socket factory when it is created.
						installDefaultTrust();

						conn = (HttpsURLConnection) requestUrl.openConnection(proxy);
						((HttpsURLConnection) conn).setHostnameVerifier(hostnameVerifier);
					} else {
						conn = (HttpURLConnection) requestUrl.openConnection(proxy);
					}
				} else {
					if (protocol.equals("https")) {

						installDefaultTrust();

						conn = (HttpsURLConnection) requestUrl.openConnection();
						((HttpsURLConnection) conn)
								.setHostnameVerifier(hostnameVerifier);
					} else {
						conn = (HttpURLConnection) requestUrl.openConnection();

					}
				}
			} else {
				conn = (HttpURLConnection) requestUrl.openConnection();
			}

			conn.setRequestProperty(
					"User-Agent",
					"Mozilla/5.0");
			// Each limit is 20000 ms (20 seconds). Exceeding either one raises
			// SocketTimeoutException, which the catch below rethrows unwrapped.
			conn.setConnectTimeout(20000);
			conn.setReadTimeout(20000);

			InputStream is = conn.getInputStream();

			reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));

			// readLine drops line terminators, so a body of "a\nb" comes back as "ab".
			while ((s = reader.readLine()) != null) {
				result += s;
			}
			reader.close();
			conn.disconnect();
		} catch (SocketTimeoutException e) {
			throw e;
		} catch (IOException e) {
			Log.w("AuthorityUtils", e.getLocalizedMessage());
			throw new ApiException(e);
		} finally {
			// A failed request releases its connection too.
			if (conn != null) {
				conn.disconnect();
			}
		}

		return result;
	}

	/**
	 * Joins entries as key=value with "&" and URL-encodes only the value, so {"q": "a b"} gives
	 * "q=a+b". Order follows HashMap iteration, every value must be a String, and null params
	 * gives an empty string.
	 */
	public static String buildQuery(HashMap params) {
		String query = "";
		if (params != null) {
			StringBuilder s = new StringBuilder();
			boolean first = true;

			for (String p : (Set<String>) params.keySet()) {
				if (first) {
					first = false;
				} else {
					s.append("&");
				}

				s.append(p + "="
						+ URLEncoder.encode((String) params.get(p)));
			}

			query = s.toString();
		}

		return query;
	}

	/**
	 * Builds a base string from the keys in sorted order with no separators, appends the secret,
	 * and passes the result to Cipher.digest. For {b:"2", a:"1"} and secret "s" the base string is
	 * "a=1b=2s". params must not be null, and its values must be Strings.
	 */
	public static String sign(Map params, String secret) {
		Set<String> keys = new TreeSet<String>(params.keySet());
		StringBuffer baseString = new StringBuffer();
		for (String key : keys) {
			baseString.append(key).append("=").append((String) params.get(key));
		}
		baseString.append(secret);
		return Cipher.digest(baseString.toString());
	}

	/**
	 * Joins entries the same way as buildQuery, but values go in unencoded through string
	 * concatenation. So {"q": "a b"} stays "q=a b", and a null value becomes "null".
	 */
	public static String buildPlainQuery(HashMap params) {
		String query = "";
		if (params != null) {
			StringBuilder s = new StringBuilder();
			boolean first = true;

			for (String p : (Set<String>) params.keySet()) {
				if (first) {
					first = false;
				} else {
					s.append("&");
				}

				s.append(p + "=" + params.get(p));
			}

			query = s.toString();
		}

		return query;
	}

	/**
	 * Sends params as a URL-encoded body built by buildQuery and returns the response with its
	 * line breaks removed. Connection choice, timeouts and error handling are the same as in
	 * httpGet.
	 */
	public static String httpPost(Context context, String url, HashMap params)
			throws SocketTimeoutException, ApiException {
		HttpURLConnection conn = null;
		BufferedReader reader = null;
		String s = "";
		String result = "";
		try {
			URL requestUrl = new URL(url);
			String protocol = requestUrl.getProtocol().toLowerCase();
			Log.i("AuthorityUtils", "url:" + requestUrl + ",protocol:" + requestUrl.getProtocol());

			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

			if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				String proxyHost = Proxy.getDefaultHost();
				int port = Proxy.getDefaultPort();

				if (proxyHost != null && port != (-1)) {
					SocketAddress sa = new InetSocketAddress(proxyHost, port);
					java.net.Proxy proxy = new java.net.Proxy(java.net.Proxy.Type.HTTP, sa);

					if (protocol.equals("https")) {

						installDefaultTrust();

						conn = (HttpsURLConnection) requestUrl.openConnection(proxy);
						((HttpsURLConnection) conn).setHostnameVerifier(hostnameVerifier);
					} else {
						conn = (HttpURLConnection) requestUrl.openConnection(proxy);
					}
				} else {
					if (protocol.equals("https")) {
						installDefaultTrust();

						conn = (HttpsURLConnection) requestUrl.openConnection();
						((HttpsURLConnection) conn)
								.setHostnameVerifier(hostnameVerifier);
					} else {
						conn = (HttpURLConnection) requestUrl.openConnection();
					}
				}
			} else {
				conn = (HttpURLConnection) requestUrl.openConnection();
			}

			conn.setRequestProperty(
					"User-Agent",
					"Mozilla/5.0");
			conn.setConnectTimeout(20000);
			conn.setReadTimeout(20000);
			conn.setDoInput(true);
			conn.setDoOutput(true);

			// The method and doOutput have to be set before connect(); changing either after the
			// connection is made fails.
			conn.setRequestMethod("POST");
			conn.connect();

			String query = buildQuery(params);
			conn.getOutputStream().write(query.getBytes("UTF-8"));

			// Closing the output stream ends the request body, and only then is the response read.
			conn.getOutputStream().close();

			InputStream is = conn.getInputStream();

			reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));

			while ((s = reader.readLine()) != null) {
				result += s;
			}
			reader.close();
			conn.disconnect();
		} catch (SocketTimeoutException e) {
			throw e;
		} catch (IOException e) {
			Log.w("AuthorityUtils", e.getLocalizedMessage());
			throw new ApiException(e);
		} finally {
			// A failed request releases its connection too.
			if (conn != null) {
				conn.disconnect();
			}
		}

		return result;
	}

	/**
	 * The installed DefaultTrustManager hands every check to the platform trust manager. On failure
	 * the error is only printed and the old default factory stays.
	 */
	private static void installDefaultTrust() {
		TrustManager[] trustManagers = new TrustManager[] { new DefaultTrustManager() };
		// Install the trust manager as the default for HTTPS connections
		SSLContext sc;
		try {
			sc = SSLContext.getInstance("TLS");
			sc.init(null, trustManagers, new java.security.SecureRandom());
			// The default factory is process-wide, so it applies to every HttpsURLConnection
			// created afterwards, in this class or elsewhere. Each https request through these
			// methods installs it again.
			HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A single verifier instance, shared by both request methods for the https connections they
	 * open on the mobile-network path.
	 */
	static final HostnameVerifier hostnameVerifier = new DefaultHostnameVerifier();
}
