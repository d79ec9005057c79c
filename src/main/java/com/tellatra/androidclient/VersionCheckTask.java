/*
 * Fetches the latest version info off the main thread, then on the main thread, when the result's
 * kind is 1, compares its status with the installed version code and shows the update dialog or an
 * up-to-date toast; other kinds show an error toast. The loading animation starts before the
 * fetch, and downloading and the animation are reset afterwards whatever the outcome.
 */
package com.tellatra.androidclient;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tellatra.androidclient.api.ApiAccessor;
import com.tellatra.androidclient.model.Message;
import com.tellatra.androidclient.util.ContentUtil;
import com.tellatra.androidclient.util.ToastUtil;

/**
 * 去获取版本更新信息,有新版本时弹出对话框进行更新
 * 
 */
class VersionCheckTask extends AsyncTask<Void, Void, Message> {
	final AboutActivity activity;

	VersionCheckTask(AboutActivity aboutActivity) {
		activity = aboutActivity;
	}

	@Override
	protected Message doInBackground(Void... params) {
		return ApiAccessor.getNewVersion(activity);
	}

	/*
	 * 1.有新版本弹出更新对话框 2.没有更新,提示当前已经是最新版本了 3.否则提示错误信息.
	 */
	@Override
	protected void onPostExecute(Message result) {
		super.onPostExecute(result);
		activity.latestUpdate = result;
		// A null result shows no toast, yet still reaches the reset below.
		if (result != null && result.kind == 1) {
			// 当前的版本号
			int versionCode = ContentUtil.getAppVersionInfo(activity).status;
			// Only a strictly higher status offers the update: status 12 against installed 11
			// opens dialog 1, and 11 against 11 shows the latest-version toast.
			if (result.status > versionCode) {
				activity.showDialog(1);
			} else {
				ToastUtil.makeToast(activity, R.string.latest_version,
						Toast.LENGTH_SHORT).show();
			}
		} else if (result != null) {
			activity.showErrorToast(result.kind);
		}
		activity.downloading = false;
		activity.progressView.clearAnimation();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.progressView.startAnimation(activity.loadingAnimation);
	}
}
