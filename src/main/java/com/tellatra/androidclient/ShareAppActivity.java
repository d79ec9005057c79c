/*
 * Runs a compose screen for sharing the app itself through up to four platforms, email or SMS. On
 * start, the user's stored authorities mark platforms as bound, and bound boxes start checked. A
 * change to any box goes through onCheckedChanged, which reverts it during a send and otherwise
 * calls onCheckToggled to refuse unbound platforms. The send button runs validateSend, then
 * sendShare, which sets sending and starts ShareAppSendThread; results come back through
 * showResult with a 1-based type. The email and SMS buttons hand the text to other apps through
 * ACTION_SENDTO intents.
 */
package com.tellatra.androidclient;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tellatra.androidclient.model.UserAccount;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.util.NetworkUtil;
import com.tellatra.androidclient.util.ToastUtil;
import com.analytics.agent.Analytics;

public class ShareAppActivity extends Activity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {
	private EditText contentEdit;
	/**
	 * The user's selection; it starts equal to boundFlags.
	 */
	boolean[] checkedFlags = new boolean[4];
	/**
	 * Filled from UserAccount.authorities in bindCheckBoxes.
	 */
	private boolean[] boundFlags = new boolean[4];
	private int[] messageIds = new int[] { R.string.share_sina_mircroblog,
			R.string.share_tencent_microblog, R.string.share_renren,
			R.string.share_douban_note };
	/**
	 * Set true by sendShare. While true, checkbox changes are reverted and validateSend refuses a
	 * new send.
	 */
	boolean sending = false;
	Handler handler =new ShareAppHandler(this);

	/***********************************************************
	 * 分享实现
	 */

	private void doNothing() {
	}

	/**
	 * type is 1-based; for example, type 4 names the douban platform. Codes match ShareActivity's
	 * mapping, but here a success leaves the text in place.
	 */
	final void showResult(int type, int result) {
		int shareMessage = messageIds[type - 1];
		String platform = getString(shareMessage);
		String message = getString(R.string.share_fail, platform);
		switch (result) {
		case 1:
			message = getString(R.string.share_success, platform);
			break;
		case 3:
			message = getString(R.string.share_expires, platform);
			break;
		case 4:
			message = getString(R.string.share_repeated);
			break;
		case 5:
			message = getString(R.string.share_fail, platform);
			break;
		case 500:
		case -2:
			message = getString(R.string.server_error);
			break;
		case -1:
			message = getString(R.string.authentication_failed);
			break;
		case 0:
			message = getString(R.string.network_error);
			break;
		case -3:
			message = getString(R.string.back_exeption);
			break;
		default:
			break;
		}
		ToastUtil.makeToastText(this, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * source_id is 0-based. An unbound platform is unchecked and a share_expires toast names it,
	 * while a bound one records the new state. Returns whether the platform is bound.
	 */
	private boolean onCheckToggled(CompoundButton view, boolean check,
			int source_id) {
		if (!boundFlags[source_id]) {
			view.setChecked(false);
			ToastUtil.makeToastText(
					this,
					getString(R.string.share_expires,
							getString(messageIds[source_id])),
					Toast.LENGTH_SHORT).show();
		} else {
			checkedFlags[source_id] = check;
		}
		return boundFlags[source_id];
	}

	/**
	 * Each box is cleared, then every authority value marks its platform bound. For example,
	 * authorities [2, 4] bind tencent and douban. The checked state then mirrors bound, and the
	 * listener is attached last so that setup raises no callbacks.
	 */
	private void bindCheckBoxes(UserAccount info) {
		CheckBox[] checkBoxes = new CheckBox[4];
		checkBoxes[0] = (CheckBox) findViewById(R.id.sina_checkbox);
		checkBoxes[1] = (CheckBox) findViewById(R.id.tencent_checkbox);
		checkBoxes[2] = (CheckBox) findViewById(R.id.renren_checkbox);
		checkBoxes[3] = (CheckBox) findViewById(R.id.douban_checkbox);
		for (int i = 0; i < 4; i++) {
			boundFlags[i] = false;
			checkBoxes[i].setChecked(false);
		}
		if (info.authorities != null) {
			for (int i = 0; i < info.authorities.length; i++) {
				// authorities values must be 1..4, or indexing by value - 1 throws.
				boundFlags[info.authorities[i] - 1] = true;
			}
		}
		for (int i = 0; i < boundFlags.length; i++) {
			checkBoxes[i].setChecked(boundFlags[i]);
			checkedFlags[i] = boundFlags[i];
			checkBoxes[i].setOnCheckedChangeListener(this);
		}
	}

	private void initViews() {
		// TopBar Actions
		contentEdit = (EditText) findViewById(R.id.content_edit);
		Button backButton = (Button) findViewById(R.id.btn_topbar_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		findViewById(R.id.send_email_button).setOnClickListener(this);
		findViewById(R.id.send_sms_button).setOnClickListener(this);
		TextView tv = (TextView) findViewById(R.id.tv_topbar_title);
		tv.setText(R.string.share_title);
		tv = (TextView) findViewById(R.id.tv_topbar_subtitle);
		tv.setText(R.string.sms_subfix);

		// The stored user must be non-null, because bindCheckBoxes reads its authorities field.
		bindCheckBoxes(PrefsAccessor.getUser(this));
		this.findViewById(R.id.send).setOnClickListener(this);
	}

	/**
	 * The checks run in order: network, a send in progress, non-empty trimmed text, at least one
	 * checked platform. The first failure shows a toast and returns false.
	 */
	private boolean validateSend() {

		// 执行基本验证
		if (!NetworkUtil.isNetworkAvailable(this)) {
			ToastUtil.makeToast(this, R.string.network_unavailable,
					Toast.LENGTH_SHORT).show();
			return false;
		}
		if (sending) {

			ToastUtil.makeToast(this, R.string.share_in_progress, Toast.LENGTH_SHORT)
					.show();
			return false;
		}
		String tempContent = contentEdit.getText().toString().trim();
		if (TextUtils.isEmpty(tempContent)) {
			ToastUtil.makeToast(this, R.string.empty_share_content,
					Toast.LENGTH_SHORT).show();
			return false;
		}
		boolean selected = false;
		for (boolean flag : checkedFlags) {
			selected = selected | flag;
		}
		if (!selected) {
			ToastUtil.makeToast(this, R.string.no_share_target,
					Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	private void sendSms() {
		String body = contentEdit.getText().toString();
		// "smsto:" carries no recipient, so the messaging app opens with only the body filled in,
		// untrimmed.
		Uri uri = Uri.parse("smsto:");
		Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
		intent.putExtra("sms_body", body);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
			ToastUtil.makeToastText(this, "发短信出错啦：" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	private void sendEmail() {
		Uri uri = Uri.parse("mailto:");
		Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
		// The subject comes from R.string.sms_prefix, and the body is the trimmed text.
		intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.sms_prefix));
		intent.putExtra(Intent.EXTRA_TEXT, contentEdit.getText().toString().trim());
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
			ToastUtil.makeToast(this, R.string.exception_occured,
					Toast.LENGTH_SHORT).show();
		}
	}

	private void sendShare() {
		if (!sending) {
			sending = true;
			// Passed untrimmed, although validateSend checked the trimmed text.
			String content = contentEdit.getText().toString();
			UserAccount info = PrefsAccessor.getUser(this);
			new ShareAppSendThread(this, info, content).start();
		} else {
			// is sending warn message
			ToastUtil.makeToast(this, R.string.is_sending, Toast.LENGTH_SHORT)
					.show();
		}

	}

	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(0, R.anim.push_top_out);
	}

	@Override
	public void onCheckedChanged(CompoundButton view, boolean checked) {
		// While a send runs, the toast shows, checkedFlags is not updated and the box is reverted;
		// setChecked inside this callback does not call it again.
		if (sending) {
			ToastUtil.makeToast(this, R.string.is_sending, Toast.LENGTH_SHORT)
					.show();
			view.setChecked(!checked);
		} else {
			switch (view.getId()) {
			case R.id.sina_checkbox:
				onCheckToggled(view, checked, 0);
				break;
			case R.id.tencent_checkbox:
				onCheckToggled(view, checked, 1);
				break;
			case R.id.renren_checkbox:
				onCheckToggled(view, checked, 2);
				break;
			case R.id.douban_checkbox:
				onCheckToggled(view, checked, 3);
				break;
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.btn_topbar_back:
			finish();
			overridePendingTransition(0, R.anim.push_top_out);
			break;
		case R.id.send_email_button:
			sendEmail();
			break;
		case R.id.send_sms_button:
			sendSms();
			break;
		case R.id.send:
			if (validateSend()) {
				sendShare();
			}
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, and setFeatureInt after it, for the
		// custom title layout to apply.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.share_app_layout);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		initViews();
		doNothing();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Analytics.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Analytics.onResume(this);
	}
}
