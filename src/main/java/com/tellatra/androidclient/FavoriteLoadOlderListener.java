/*
 * Starts LoadOlderNewsTask when an item's action button is pressed. It passes the button so the
 * task can disable and relabel it, and the item id as the task's upper bound.
 */
package com.tellatra.androidclient;

import android.widget.Button;

import com.tellatra.androidclient.data.ItemActionListener;

class FavoriteLoadOlderListener implements ItemActionListener {
    final FavoriteActivity activity;

    FavoriteLoadOlderListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    public void onItemAction(Button view, long itemId) {
        new LoadOlderNewsTask(this.activity, view).execute(new Long[] { Long.valueOf(itemId) });
    }
}
