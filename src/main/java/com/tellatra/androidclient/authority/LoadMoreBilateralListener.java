/*
 * Click handler of the mutual-friends footer. It shows the activity's shared progress dialog and
 * queues a LoadMoreBilateralTask on the activity's executor, which loads the next page.
 */
package com.tellatra.androidclient.authority;

import android.view.View;

class LoadMoreBilateralListener implements View.OnClickListener {

    final BaseFriendChooserActivity activity;

    LoadMoreBilateralListener(BaseFriendChooserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Shown on the UI thread; LoadMoreBilateralTask closes it after loading finishes on the executor.
        activity.progressDialog.show();
        activity.executor.submit(new LoadMoreBilateralTask(this));
    }
}
