/*
 * Holds the content URI that NewsProvider routes to the favs table.
 */
package com.tellatra.androidclient.data;

import android.net.Uri;

public class FavsContract extends NewsContract {

	public static final Uri favsUri = Uri.parse("content://com.tellatra.androidclient.provider/favs");
	
}
