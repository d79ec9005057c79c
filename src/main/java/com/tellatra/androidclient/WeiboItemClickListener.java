/*
 * Inserts the tapped emoticon item, after converting it with the emoticon manager's
 * replaceSmileysInText, into the comment input at the cursor instead of at the end of the text.
 */
package com.tellatra.androidclient;

import android.view.View;
import android.widget.AdapterView;

class WeiboItemClickListener implements AdapterView.OnItemClickListener 
{

	final WeiboNewsDetailActivity activity;
	private final String[] items;

	WeiboItemClickListener(WeiboNewsDetailActivity activity, String[] items)
	{
		this.activity = activity;
		this.items = items;
	}
	
	@Override
	public void onItemClick(AdapterView<?> l, View v, int position, long id) 
	{
		int selectionStart = activity.commentInput.getSelectionStart();
		activity.commentInput.getText().insert(selectionStart, activity.emoticonManager.replaceSmileysInText(items[position]));
	}
}
