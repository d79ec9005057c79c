package com.tellatra.androidclient.authority;

class SubmitTask implements Runnable {
    final SubmitClickListener parent;

    SubmitTask(SubmitClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.loadFriends();
        // Closed only after loadFriends returns, on the executor thread.
        parent.activity.progressDialog.dismiss();
    }
}
