package com.tellatra.androidclient.model;

/**
 * Plain mutable holder; accounts and channelIds stay null until assigned.
 */
public class SyncRecord {
	public PlatformToken[] accounts;
	public String content;
	public String title;
	public int[] channelIds;
	public long lastSyncTime = -1;
	public int status;
	public int retryCount = 0;
}
