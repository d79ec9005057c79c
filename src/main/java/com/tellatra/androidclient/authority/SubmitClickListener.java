package com.tellatra.androidclient.authority;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {

    final BaseFriendChooserActivity activity;

    SubmitClickListener(BaseFriendChooserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Shown on the UI thread; SubmitTask closes it after loading finishes on the executor.
        activity.progressDialog.show();
        activity.executor.submit(new SubmitTask(this));
    }
}
