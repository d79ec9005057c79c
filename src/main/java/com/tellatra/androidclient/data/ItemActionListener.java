package com.tellatra.androidclient.data;

import android.widget.Button;

/**
 * Called by a row's select button with that row's newsId.
 */
public interface ItemActionListener {
	public void onItemAction(Button actionButton, long newsId);
}
