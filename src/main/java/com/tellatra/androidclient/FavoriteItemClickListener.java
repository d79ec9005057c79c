/*
 * Opens the detail screen for a tapped favourite. The row is reloaded by its id, turned into a
 * NewsItem and sent as the newsExtra extra. The item's isTechOrNews flag picks the detail class. A
 * pending transition animation is registered before the activity starts, and the row is marked
 * read afterwards.
 */
package com.tellatra.androidclient;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.tellatra.androidclient.data.FavsContract;
import com.tellatra.androidclient.data.HelpContract;
import com.tellatra.androidclient.model.NewsItem;
import com.tellatra.androidclient.model.PendingState;
import com.tellatra.androidclient.util.Logger;

class FavoriteItemClickListener implements AdapterView.OnItemClickListener {
    final FavoriteActivity activity;

    FavoriteItemClickListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        NewsItem news = null;
        // When emptyState is true, the id is resolved against the help URI instead of the
        // favourites URI.
        Uri uri = this.activity.emptyState ? HelpContract.helpUri
            : FavsContract.favsUri;
        Cursor cursor = this.activity.getContentResolver().query(
            ContentUris.withAppendedId(uri, id), null, null,
            null, null);
        Logger.info("FavoriteActivity", "OnItemClick : id = " + id
            + ",cursor == null ? " + (cursor == null));
        if (cursor != null) {
            if (cursor.moveToFirst())
                news = new NewsItem(cursor);
            cursor.close();
        }
        // If there is no cursor or no row for the id, nothing is opened and nothing is marked
        // read.
        if (news == null)
            return;
        Intent intent = new Intent(this.activity,
            news.isTechOrNews() ? NewsFeedDetailActivity.class
                : WeiboNewsDetailActivity.class);
        intent.putExtra("newsExtra", news);
        PendingState.setPending(R.anim.open_double_enter,
            R.anim.open_double_exit);
        this.activity.startActivity(intent);
        this.activity.markNewsRead(news.rowId, news.readFlag);
    }
}
