/*
 * Registers a new account in the background and, on success, saves the user locally and moves on
 * to platform authorization. onPreExecute shows the activity's progress dialog. doInBackground
 * posts the form and turns the reply, or any failure, into a SyncRecord status. onPostExecute
 * dismisses the dialog, then either saves the account and opens AuthorityManageActivity or shows a
 * toast matching the status.
 */
package com.tellatra.androidclient;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.tellatra.androidclient.api.ApiHttpClient;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.authority.AuthorityManageActivity;
import com.tellatra.androidclient.model.ApiException;
import com.tellatra.androidclient.model.SyncRecord;
import com.tellatra.androidclient.model.UserAccount;
import com.tellatra.androidclient.util.Cipher;
import com.tellatra.androidclient.util.TextUtil;
import com.tellatra.androidclient.util.ToastUtil;

import java.net.SocketTimeoutException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterTask extends AsyncTask<String, Void, SyncRecord> {

	private String email;
	private String password;
	final RegisterActivity activity;

	RegisterTask(RegisterActivity activity) {
		this.activity = activity;
	}

	/**
	 * params must hold email, nickname and password in that order. Email and password are kept in
	 * fields because handleResult needs them after the network call.
	 */
	protected SyncRecord register(String... params) {
		email = params[0];
		password = params[2];

		HashMap form = new HashMap();
		form.put("EMAIL", params[0]);
		form.put("USERNAME", TextUtil.encodeText(params[1]));
		form.put("PASSWORD", params[2]);

		Log.d("RegisterActivity", "params : email = "
				+ form.get("EMAIL") + ","
				+ "nick" + " = " + form.get("USERNAME"));

		SyncRecord record = new SyncRecord();
		try {

			JSONObject envelop = new JSONObject(ApiHttpClient.post(
					activity, "https://api.service.example/reg.php", form));
			// The server's result code is read from the title key. 1 means success; other codes
			// are turned into messages in handleResult.
			record.status = envelop.getInt("title");

			if (!envelop.isNull("userid")) {
				record.uid = envelop.getLong("userid");
			}

		} catch (SocketTimeoutException e) {
			// Local failures get negative codes so they cannot collide with the server's positive
			// ones: -1 for a timeout, -2 for an API error, -3 for an unparsable reply.
			e.printStackTrace();
			record.status = -1;
		} catch (ApiException e) {
			e.printStackTrace();
			record.status = -2;
		} catch (JSONException e) {
			e.printStackTrace();
			record.status = -3;
		}
		return record;
	}

	protected void handleResult(SyncRecord record) {
		super.onPostExecute(record);
		activity.progressDialog.dismiss();
		if (record.status == 1) {
			ToastUtil.showToast(activity, R.string.register_success);
			activity.setResult(Activity.RESULT_OK);
			UserAccount userInfo = new UserAccount();
			userInfo.uid = record.uid;
			userInfo.email = email;
			// The password is stored in two forms: once through Cipher.encrypt and once through
			// TextUtil.encodeText, the same encoding the form applies to the nickname.
			userInfo.password = Cipher.encrypt(password);
			userInfo.passwordBase64 = TextUtil.encodeText(password);

			PrefsAccessor.setUser(activity, userInfo);
			PrefsAccessor.setFirstInstallFlag(activity, false);
			Intent intent = new Intent(activity, AuthorityManageActivity.class);
			intent.putExtra("from", RegisterActivity.class.getSimpleName());
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);
			activity.finish();
		} else {
			// The generic failure text is the default, so any status not listed below, such as an
			// unexpected server code, still produces a message.
			String msg = activity.getString(R.string.register_200_fail);
			switch (record.status) {
				case -1:
					msg = activity.getString(2131296353);
					break;
				case -2:
					msg = activity.getString(2131296355);
					break;
				case -3:
					msg = activity.getString(R.string.register_500_fail);
					break;
				case 3:
					msg = "邮箱已经被注册";
					break;
				case 2:
					//密码格式错误
					msg = "密码格式错误,密码为字符或者数字组成 长度 6-20";
					break;
				case 500:
					msg = activity.getString(R.string.register_500_fail);
					break;
			}
			ToastUtil.showToastText(activity, msg);
		}
	}

	@Override
	protected SyncRecord doInBackground(String[] params) {
		return register(params);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(SyncRecord result) {
		handleResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.progressDialog.show();
	}
}
