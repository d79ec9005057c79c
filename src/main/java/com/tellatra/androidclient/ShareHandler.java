/*
 * Shows each per-platform share result and closes ShareActivity once no later slot is checked.
 */
package com.tellatra.androidclient;

import android.os.Handler;
import android.os.Message;

class ShareHandler extends Handler {
	ShareHandler(ShareActivity activity) {
		this.activity = activity;
	}

	final ShareActivity activity;

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 1000:
				activity.showSendResult(msg.arg1, msg.arg2);
				boolean check = false;
				// arg1 is the 1-based code just reported, so used as an index it starts at the
				// next slot; for example, arg1 = 2 scans slots 2 and 3.
				for (int i = msg.arg1; i < 4; i++) {
					check = check || activity.checkedFlags[i];
				}
				if (!check) {
					activity.finish();
					activity.overridePendingTransition(0, R.anim.zoom_exit);
				}
				break;
		}
	}
}
