/*
 * login keeps the caller's AuthCallback for later delivery and branches by type. Type 4 shows a
 * progress dialog and hands off to RequestTokenThread. The other types open OAuthDialog with an
 * AuthPageClient that holds this processor and the type. fetchAccessToken and doubanRequest carry
 * out the signed OAuth 1.0 exchanges.
 */
package com.tellatra.androidclient.authority;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Random;
import java.util.TreeSet;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import com.tellatra.androidclient.model.PlatformToken;

/**
 * Authorises the app on a platform (type 1 Sina, 2 Tencent, 3 Renren, 4 Douban) and hands the
 * token to the callback on the UI thread. Douban uses OAuth 1.0 (request token, authorize page,
 * access token); the others show their OAuth 2.0 authorize page, whose redirect to the callback
 * carries the token.
 */
public class AuthorityProcessor {

	static final String CALLBACK = "http://www.callback.example";
	// The platforms' app keys; placeholders, none is in the code.
	private static final String DOUBAN_API_KEY = "YOUR_DOUBAN_API_KEY";
	private static final String DOUBAN_API_SECRET = "YOUR_DOUBAN_API_SECRET";
	/**
	 * Indexed by type - 1 for types 1 to 3. Each URL ends with redirect_uri=, so CALLBACK,
	 * appended in login, becomes the redirect.
	 */
	private static final String[] AUTHORIZE_URLS = {
			"https://api.weibo.com/oauth2/authorize?client_id=YOUR_SINA_APP_KEY&response_type=token&display=mobile&redirect_uri=",
			"https://open.t.qq.com/cgi-bin/oauth2/authorize?client_id=YOUR_TENCENT_APP_KEY&response_type=token&redirect_uri=",
			"https://graph.renren.com/oauth/authorize?client_id=YOUR_RENREN_APP_KEY&response_type=token&display=touch&scope=status_update+publish_share&redirect_uri=" };
	static final String DOUBAN_REQUEST_TOKEN_URL = "http://www.douban.com/service/auth/request_token";
	private static final String DOUBAN_ACCESS_TOKEN_URL = "http://www.douban.com/service/auth/access_token";

	final Activity activity;
	AuthCallback callback;
	String tokenSecret;

	public AuthorityProcessor(Activity activity) {
		this.activity = activity;
	}

	public void login(int type, AuthCallback callback) {
		// A new login replaces the previous callback, so only the latest caller hears the result.
		this.callback = callback;
		if (type == 4) {
			ProgressDialog progressDialog = new ProgressDialog(activity);
			progressDialog.setMessage("loading...");
			progressDialog.show();
			new RequestTokenThread(this, progressDialog).start();
		} else {
			// A type outside 1 to 4 makes this index fail with ArrayIndexOutOfBoundsException.
			OAuthDialog authDialog = new OAuthDialog(activity, AUTHORIZE_URLS[type - 1] + CALLBACK);
			AuthPageClient client = new AuthPageClient(authDialog);
			client.processor = this;
			client.type = type;
			authDialog.setListener(client);
			authDialog.show();
		}
	}

	/** Douban's access token for an authorised request token; null on any failure. */
	PlatformToken fetchAccessToken(String requestToken) {
		try {
			// tokenSecret must by now hold the secret returned with requestToken, because OAuth
			// 1.0 signs the access step with it.
			Bundle reply = doubanRequest(DOUBAN_ACCESS_TOKEN_URL, requestToken, tokenSecret);
			if (reply.getString("oauth_token") == null) {
				return null;
			}
			PlatformToken token = new PlatformToken();
			token.serviceId = 4;
			token.accessToken = reply.getString("oauth_token");
			token.accessSecret = reply.getString("oauth_token_secret");
			token.userIdAtPlatform = reply.getString("douban_user_id");
			return token;
		} catch (Exception e) {
			Log.w("AuthorityProcessor", "douban access token: " + e);
			return null;
		}
	}

	/** A GET signed by OAuth 1.0 HMAC-SHA1 (token may be null); the form-encoded reply as a Bundle. */
	Bundle doubanRequest(String url, String token, String secret) throws Exception {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("oauth_consumer_key", DOUBAN_API_KEY);
		params.put("oauth_signature_method", "HMAC-SHA1");
		params.put("oauth_timestamp", String.valueOf(System.currentTimeMillis() / 1000));
		// A fresh random nonce per call, next to the timestamp in seconds, keeps two requests from
		// signing alike.
		params.put("oauth_nonce", String.valueOf(Math.abs(new Random().nextLong())));
		params.put("oauth_version", "1.0");
		if (token != null) {
			params.put("oauth_token", token);
		}
		StringBuilder base = new StringBuilder();
		// TreeSet sorts the keys, as OAuth 1.0 requires for the base string. Values are encoded,
		// and oauth_signature is not yet present, so it is not signed.
		for (String key : new TreeSet<String>(params.keySet())) {
			base.append(base.length() == 0 ? "" : "&").append(key).append('=').append(encode(params.get(key)));
		}
		Mac mac = Mac.getInstance("HmacSHA1");
		// The key is the encoded consumer secret, an ampersand and the encoded token secret; with
		// no token secret the key ends in the ampersand.
		mac.init(new SecretKeySpec((encode(DOUBAN_API_SECRET) + "&" + (secret == null ? "" : encode(secret)))
				.getBytes("UTF-8"), "HmacSHA1"));
		// The base string joins the method, the encoded URL and the encoded parameter string with
		// ampersands, so the sorted pairs end up encoded twice.
		byte[] signature = mac.doFinal(("GET&" + encode(url) + "&" + encode(base.toString())).getBytes("UTF-8"));
		params.put("oauth_signature", Base64.encodeToString(signature, Base64.NO_WRAP));
		return AuthorityUtils.decodeUrl(AuthorityUtils.httpGet(activity, url, AuthorityUtils.buildQuery(params)));
	}

	// RFC 3986 percent-encoding, as OAuth 1.0 signs it.
	private static String encode(String s) throws Exception {
		// Example: URLEncoder turns "a b*~" into "a+b*%7E", and the replacements give "a%20b%2A~".
		return URLEncoder.encode(s, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
	}
}
