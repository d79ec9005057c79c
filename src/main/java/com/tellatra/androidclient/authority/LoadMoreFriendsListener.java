/*
 * Click handler of the all-friends footer. It shows the activity's shared progress dialog and
 * queues a LoadMoreFriendsTask on the activity's executor, which loads the next page.
 */
package com.tellatra.androidclient.authority;

import android.view.View;

class LoadMoreFriendsListener implements View.OnClickListener {

    final BaseFriendChooserActivity activity;

    LoadMoreFriendsListener(BaseFriendChooserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Shown on the UI thread; LoadMoreFriendsTask closes it after loading finishes on the executor.
        activity.progressDialog.show();
        activity.executor.submit(new LoadMoreFriendsTask(this));
    }
}
