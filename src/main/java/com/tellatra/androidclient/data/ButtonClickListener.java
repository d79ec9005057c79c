/*
 * Relays a click on a row's select button to the adapter's listener, passing the newsId of the
 * NewsItem the row was bound to.
 */
package com.tellatra.androidclient.data;

import android.view.View;
import android.widget.Button;

import com.tellatra.androidclient.model.NewsItem;

class ButtonClickListener implements View.OnClickListener{

	final NewsCursorAdapter adapter;
	private final NewsItem	item;

	ButtonClickListener (NewsCursorAdapter adapter, NewsItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// The listener is read at click time, so one set after binding still gets clicks, and null
		// makes the click do nothing.
		if (adapter.listener != null) {
			adapter.listener.onItemAction((Button)v, item.newsId);
		} 
	}

}
