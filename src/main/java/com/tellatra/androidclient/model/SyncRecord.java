package com.tellatra.androidclient.model;

/**
 * Plain mutable holder; tokens and authorities stay null until assigned.
 */
public class SyncRecord {
	public PlatformToken[] tokens;
	public String endTime;
	public String startTime;
	public int[] authorities;
	public long uid = -1;
	public int status;
	public int latestVersion = 0;
}
