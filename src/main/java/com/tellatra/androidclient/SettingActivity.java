/*
 * Runs the settings screen. onCreate wires every button to the shared onClick dispatcher, shows
 * the accepted push-time window, and shows the new_info marker when the stored latest version is
 * higher than the installed one. Logout starts a sync thread unless in visitor mode, clears
 * preferences, and deletes every row of the news and favorites providers. It then shows the
 * success toast, which also opens LoginActivity, and finishes. The push-time button opens
 * SetAcceptPushTimeActivity under request code 1000, and onActivityResult refreshes the label on
 * RESULT_OK. The image-options dialog is seeded from preferences each time it opens.
 */
package com.tellatra.androidclient;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.feedback.FeedbackAgent;
import com.feedback.FeedbackStyle;
import com.tellatra.androidclient.authority.AuthorityManageActivity;
import com.tellatra.androidclient.data.FavsContract;
import com.tellatra.androidclient.data.NewsContract;
import com.tellatra.androidclient.model.PendingState;
import com.tellatra.androidclient.model.UserAccount;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.util.ContentUtil;
import com.tellatra.androidclient.util.Logger;
import com.tellatra.androidclient.util.ToastUtil;
import com.analytics.agent.Analytics;

public class SettingActivity extends Activity implements View.OnClickListener {

	private Button aboutButton;
	private Button feedbackButton;
	private Button acceptPushTimeButton;
	private Handler handler = new SettingHandler(this);
	UserAccount config;
	/**
	 * Index 0 holds the avatar-loading flag and index 1 the image-loading flag, so the order must
	 * match the entries of R.array.options_types. The dialog toggles this same array in place, and
	 * SettingMultiChoiceListener and SettingConfirmListener are given the activity.
	 */
	boolean[] dialogChecked = new boolean[2];
	
	 private void showOptionsDialog() {
	        // Both flags are re-read from preferences on every open, so toggles that were
	        // cancelled do not carry over to the next dialog. The negative button has a null
	        // listener, so it only dismisses.
	        String[] names = getResources().getStringArray(R.array.options_types);
	        dialogChecked[0] = PrefsAccessor.isLoadAvator(this);
	        dialogChecked[1] = PrefsAccessor.isLoadImage(this);
	        AlertDialog.Builder builder = new AlertDialog.Builder(this);
	        builder.setMultiChoiceItems(names, dialogChecked,
	                new SettingMultiChoiceListener(this));
	        builder.setPositiveButton(R.string.dialog_update_comment_ok,new SettingConfirmListener(this));
	        builder.setNegativeButton(R.string.dialog_update_comment_cancel, null);
	        AlertDialog dialog = builder.create();
	        dialog.show();
	    }

	 private void refreshPushTime()
	 {
		 String start=PrefsAccessor.getStartTime(this);
		 String end=PrefsAccessor.getEndTime(this);
		// Only the start time is tested, and a missing start resets both ends. For example, an
		// empty start with a stored end of "23:00" still shows 09:00 to 22:00.
		if(TextUtils.isEmpty(start))
		{
			start="09:00";
			end="22:00";
		}
		 acceptPushTimeButton.setText(getString(R.string.accept_push_time, start,end));
	 }
	 
	 /**
	  * Maps a result code to a toast: 0 network error, 1 logout success plus a jump to
	  * LoginActivity, 2 logout failure, -3 callback error, 500 or -2 server error, -1
	  * authentication failure. Any other code shows the unknown-error text.
	  */
	 protected void showResultToast(int what) {
			switch(what)
			{
			/**网络异常*/
			case 0:
				ToastUtil.makeToast(this, R.string.network_error, Toast.LENGTH_SHORT).show();				
				break;
			/**注销成功*/
			case 1:
				ToastUtil.makeToast(this, R.string.logout_success, Toast.LENGTH_SHORT).show();				
				startActivity(new Intent(SettingActivity.this,LoginActivity.class));
				break;
			/**注销失败*/
			case 2:
				ToastUtil.makeToast(this, R.string.logout_failure, Toast.LENGTH_SHORT).show();				
				break;
			/**回调异常*/
			case -3:
				ToastUtil.makeToast(this, R.string.back_exeption, Toast.LENGTH_SHORT).show();				
				break;
			/**服务器异常*/
			case 500:
			case -2:
				ToastUtil.makeToast(this, R.string.server_error, Toast.LENGTH_SHORT).show();				
				break;
			/**用户名或者密码错误*/
			case -1:
				ToastUtil.makeToast(this, R.string.authentication_failed, Toast.LENGTH_SHORT).show();				
				break;
			/**未知异常*/
			default:
				ToastUtil.makeToast(this, R.string.unknown_error, Toast.LENGTH_SHORT).show();				
				break;
			}
		}
	 
	 @Override
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	 {
		 switch (requestCode) {
		// This must match the request code passed to startActivityForResult in onClick. Other
		// codes go to the superclass.
		case 1000:
			if(resultCode==RESULT_OK)
				refreshPushTime();
			break;
		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	 }
	 
	@Override
	public void onBackPressed() {
		Logger.log("SettingActivity", "back pressed。。。。。。。。");
		// Back is forwarded to the hosting parent activity. getParent() is null unless this
		// activity is embedded as a child, so the screen must run inside such a host.
		getParent().onBackPressed();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_logout:
			// Visitors skip the sync thread. The preferences and provider data below are cleared
			// in either case.
			if(!PrefsAccessor.isVisitorMode(this))
				new SettingSyncThread(this).start();
			PrefsAccessor.clearPreferences(this);
			//清除ContentProvider中的数据
            ContentResolver resolver=getContentResolver();
            // A null selection deletes every row. The returned counts are only logged.
            int deletedNews=resolver.delete(NewsContract.newsUri, null, null);
            Logger.log("SettingActivity", "delete NewsTable row =  "+deletedNews);
            int deletedFavs=resolver.delete(FavsContract.favsUri, null, null);
            Logger.log("SettingActivity", "delete FavTable row =  "+deletedFavs);
			// Code 1 also starts LoginActivity, and finish() then removes this screen from the
			// back stack.
			showResultToast(1);
			finish();
			break;
			
		case R.id.share_app://分享app=======================
			// Records the slide-in and slide-out animations before the next activity starts.
			PendingState.setPending(R.anim.slide_in_from_right,R.anim.slide_out_to_left);
			startActivity(new Intent(SettingActivity.this,ShareAppActivity.class));
			break;
			
		case R.id.bt_about://关于
			Intent intent=new Intent();
			intent.setClass(this, AboutActivity.class);
			PendingState.setPending(R.anim.slide_in_from_right,R.anim.slide_out_to_left);
			startActivity(intent);
			break;
			
		case R.id.bt_feedback:
			FeedbackAgent.openFeedback(this);
			break;
		case R.id.bt_notification:
			PendingState.setPending(R.anim.slide_in_from_right,R.anim.slide_out_to_left);
			startActivity(new Intent(SettingActivity.this,NotificationSettingActivity.class));
			break;
		case R.id.bt_account:
			// Visitors get an access-denied toast instead of the account-management screen.
			if(PrefsAccessor.isVisitorMode(this))
			{
				ToastUtil.showToast(this, R.string.access_denied);
			}
			else
			{
				PendingState.setPending(R.anim.slide_in_from_right,R.anim.slide_out_to_left);
				startActivity(new Intent(SettingActivity.this,AuthorityManageActivity.class));
			}
			break;
		case R.id.loadimages:
			showOptionsDialog();
			break;
		case R.id.accept_push_time_button:
			startActivityForResult(new Intent(SettingActivity.this,SetAcceptPushTimeActivity.class), 1000);
			break;
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
        FeedbackAgent.setFeedbackStyle(this, FeedbackStyle.NotificationBar);
		config=new UserAccount();
		config = PrefsAccessor.getUser(this);
		// acceptPushTimeButton must be assigned here before refreshPushTime() runs below.
		acceptPushTimeButton=(Button) findViewById(R.id.accept_push_time_button);
		acceptPushTimeButton.setOnClickListener(this);
		findViewById(R.id.bt_logout).setOnClickListener(this);
		findViewById(R.id.bt_notification).setOnClickListener(this);
		findViewById(R.id.share_app).setOnClickListener(this);
		findViewById(R.id.bt_account).setOnClickListener(this);
		aboutButton=(Button) findViewById(R.id.bt_about);
		feedbackButton=(Button) findViewById(R.id.bt_feedback);
		feedbackButton.setOnClickListener(this);
		aboutButton.setOnClickListener(this);
		findViewById(R.id.loadimages).setOnClickListener(this);
		refreshPushTime();
		// The installed version code is compared with the stored latest one. For example, 12
		// versus 13 makes new_info visible, while 13 versus 13 hides it.
		int currentVersion=ContentUtil.getAppVersionInfo(this).status;
		int latestVersion=PrefsAccessor.getLatestVersion(this);
		final boolean needUpdate = currentVersion < latestVersion;
		findViewById(R.id.new_info).setVisibility(needUpdate?View.VISIBLE:View.GONE);
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Paired with Analytics.onResume in onResume.
		Analytics.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Analytics.onResume(this);
	}
	
}
