package com.tellatra.androidclient.authority;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {

    final BaseFriendChooserActivity activity;

    ReloadClickListener(BaseFriendChooserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Shown on the UI thread; ReloadTask closes it after loading finishes on the executor.
        activity.progressDialog.show();
        activity.executor.submit(new ReloadTask(this));
    }
}
