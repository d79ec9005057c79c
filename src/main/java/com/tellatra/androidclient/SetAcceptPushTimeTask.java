/*
 * Saves a push-time window on a worker thread and closes SetAcceptPushTimeActivity with the
 * outcome, keeping the save button disabled while the work runs. For a logged-in user the window
 * goes to the server, and the returned Notice replaces the input; for a visitor the type is simply
 * set to 1. When the resulting type is 1, start and end times are stored from the Notice's title
 * and url. The activity then finishes with RESULT_OK, or RESULT_CANCELED for any other type, with
 * the Notice attached as the PushTIme extra.
 */
package com.tellatra.androidclient;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.tellatra.androidclient.api.ApiAccessor;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.model.Notice;
import com.tellatra.androidclient.model.UserAccount;

class SetAcceptPushTimeTask extends AsyncTask {

	final SetAcceptPushTimeActivity activity;

	SetAcceptPushTimeTask(SetAcceptPushTimeActivity activity) {
		this.activity = activity;
	}

	protected Notice saveAndCheck(Notice... params) {
		Notice notice = params[0];

		if (!PrefsAccessor.isVisitorMode(activity)) {
			UserAccount userInfo = PrefsAccessor.getUser(activity);
			notice = ApiAccessor.submitPushTime(
					activity, userInfo, params[0]);

			if (notice.type == 1) {
				PrefsAccessor.setEndTime(activity, notice.url);
				PrefsAccessor.setStartTime(activity, notice.title);
			}
		} else {
			notice.type = 1;
		}

		if (notice.type == 1) {
			PrefsAccessor.setEndTime(activity, notice.url);
			PrefsAccessor.setStartTime(activity, notice.title);
		}
		return notice;
	}

	protected void finishSync(Notice notice) {
		super.onPostExecute(notice);

		activity.saveButton.setEnabled(true);

		activity.showSaveResult(notice.type);
		Intent intent = new Intent();
		intent.putExtra("PushTIme", notice);
		activity.setResult(notice.type == 1 ? Activity.RESULT_OK : Activity.RESULT_CANCELED, intent);
		activity.finish();
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return saveAndCheck((Notice) params[0]);
	}

	@Override
	protected void onPostExecute(Object result) {
		finishSync((Notice) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.saveButton.setEnabled(false);
	}
}
