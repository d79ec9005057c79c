/*
 * Saves a new notification interval typed into the settings dialog, updates the shown value and
 * tells NotificationService about it, but only when the value differs from the stored one.
 */
package com.tellatra.androidclient;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.services.NotificationService;

class IntervalConfirmListener implements DialogInterface.OnClickListener {
	final NotificationSettingActivity activity;

	IntervalConfirmListener(
			NotificationSettingActivity notificationSettingActivity) {
		activity = notificationSettingActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String value = activity.intervalEdit.getText().toString().trim();
		if (!TextUtils.isEmpty(value)) {
			// The trimmed text must be a decimal int: "30" parses to 30, while text such as "3a"
			// makes parseInt throw NumberFormatException.
			int newInterval = Integer.parseInt(value);
			if (PrefsAccessor.getNotifyInterval(activity) != newInterval) {
				// 保存新的间隔,并通知服务重置检查时间
				PrefsAccessor.setNotifyInterval(activity, newInterval);
				// 更新界面
				((TextView) activity.findViewById(R.id.settingIntervalValue))
						.setText(value);
				// The service gets the flag and the new value as extras; if it is already running,
				// startService hands this Intent to the running instance.
				Intent intent = new Intent(activity, NotificationService.class);
				intent.putExtra("NotifyIntervalChanged", true);
				intent.putExtra("NewInterval", newInterval);
				activity.startService(intent);
			}
		}
	}
}
