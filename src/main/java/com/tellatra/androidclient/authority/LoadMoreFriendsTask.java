package com.tellatra.androidclient.authority;

/**
 * Executor job behind LoadMoreFriendsListener. It runs the activity's loadFriends, which posts the
 * loaded page to the UI thread itself, and then closes the shared progress dialog.
 */
class LoadMoreFriendsTask implements Runnable {
    final LoadMoreFriendsListener parent;

    LoadMoreFriendsTask(LoadMoreFriendsListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.loadFriends();
        // Closed only after loadFriends returns, on the executor thread.
        parent.activity.progressDialog.dismiss();
    }
}
