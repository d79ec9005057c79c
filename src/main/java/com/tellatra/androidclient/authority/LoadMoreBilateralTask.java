/*
 * Executor job behind LoadMoreBilateralListener. It runs the activity's loadBilateralFriends,
 * which posts the loaded page to the UI thread itself, and then closes the shared progress dialog.
 */
package com.tellatra.androidclient.authority;

class LoadMoreBilateralTask implements Runnable {
    final LoadMoreBilateralListener parent;

    LoadMoreBilateralTask(LoadMoreBilateralListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.loadBilateralFriends();
        // Closed only after loadBilateralFriends returns, on the executor thread.
        parent.activity.progressDialog.dismiss();
    }
}
