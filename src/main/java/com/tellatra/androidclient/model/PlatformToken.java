/*
 * Credential record for one service: access token, secret, expiry as text and the user's id on
 * that platform, with a toString listing every field.
 */
package com.tellatra.androidclient.model;

public class PlatformToken {
	public int serviceId;
	public String accessToken;
	public String accessSecret;
	public String expireTime;
	public String userIdAtPlatform;

	@Override
	public String toString() {
		return "S_ID = " + serviceId + ",AccessToken = " + accessToken
				+ ",AccessSecret = " + accessSecret + ",ExpireTime = "
				+ expireTime + ",UserIDAtPlatform = " + userIdAtPlatform;
	}
}
