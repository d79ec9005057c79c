package com.tellatra.androidclient.authority;

class ReloadTask implements Runnable {
    final ReloadClickListener parent;

    ReloadTask(ReloadClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.loadBilateralFriends();
        // Closed only after loadBilateralFriends returns, on the executor thread.
        parent.activity.progressDialog.dismiss();
    }
}
