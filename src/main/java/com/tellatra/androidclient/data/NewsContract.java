/*
 * Holds the news table's content URI and, through BaseColumns, the _id column name used in the
 * provider's id selections.
 */
package com.tellatra.androidclient.data;

import android.net.Uri;
import android.provider.BaseColumns;

/*
 * Access the table news.
 */
public class NewsContract implements BaseColumns {

	public static final Uri newsUri = Uri.parse("content://com.tellatra.androidclient.provider/news");
	
}
