/*
 * Holds the content URI that NewsProvider routes to the help table, which it only serves for
 * queries.
 */
package com.tellatra.androidclient.data;

import android.net.Uri;

public class HelpContract extends NewsContract {
	
	public static final Uri helpUri = Uri.parse("content://com.tellatra.androidclient.provider/help");
	
}
