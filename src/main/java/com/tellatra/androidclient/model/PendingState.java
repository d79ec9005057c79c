/*
 * Process-wide static counters of pending news and comments; hasPending is true while either count
 * is nonzero, including negative values.
 */
package com.tellatra.androidclient.model;

public class PendingState {
	public static int pendingNews = 0;
	public static int pendingComments = 0;
	
	public static void clearPending(){
		pendingComments = 0;
		pendingNews = 0;
	}
	
	public static void setPending(int news, int comments){
		pendingNews = news;
		pendingComments = comments;
	}
	
	public static boolean hasPending(){
		return pendingNews != 0 || pendingComments != 0;
	}
}
