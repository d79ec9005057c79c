/*
 * Hosts the app's four tabs (news feed, favourites, publish, settings) under a custom title bar,
 * and redirects to LoginActivity when there is no user and visitor mode is off. A RadioGroup
 * selects the tab and sets the title and the left and right buttons. The buttons act only on the
 * news and favourites tabs: the left one broadcasts a back-to-top action and the right one opens a
 * filter chooser. onCreate also starts a version check when the stored latest version is newer
 * than the running one, and onNewIntent sends the news tab a broadcast when the app is reopened
 * from a notification.
 */
package com.tellatra.androidclient;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.model.Message;
import com.tellatra.androidclient.model.PendingState;
import com.tellatra.androidclient.services.DownloadAppService;
import com.tellatra.androidclient.util.ContentUtil;
import com.tellatra.androidclient.util.Logger;
import com.tellatra.androidclient.util.ToastUtil;

public class MainActivity extends TabActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {

	/**
	 * Taken from getTabHost() in onCreate; the tab tags added in setupTabs are the keys every
	 * other method switches on.
	 */
	TabHost tabHost;
	private RadioGroup tabRadioGroup;
	private Button leftButton, rightButton;
	private TextView titleView;

	private Intent newsFeedIntent, favoriteIntent, publishIntent,
			settingIntent;

	/**
	 * Read by the update dialog: status is stored as the ignored version, sender is passed to
	 * DownloadAppService as the download URL, and text and sentTime fill the dialog body.
	 */
	Message updateInfo;

	private TabHost.TabSpec createTabSpec(String tag, int labelRes,
			Intent contentIntent) {
		return tabHost.newTabSpec(tag)
				.setIndicator(getString(labelRes))
				.setContent(contentIntent);
	}

	/**
	 * Returns false after starting LoginActivity and finishing this activity, so callers must
	 * return at once. A negative uid counts as no user, but visitor mode skips the check.
	 */
	private boolean checkLogin() {
		boolean isLogin = true;
		if (!PrefsAccessor.isVisitorMode(this)
				&& PrefsAccessor.getUser(this).uid < 0) {
			Intent intents = new Intent(this, LoginActivity.class);
			startActivity(intents);
			finish();
			isLogin = false;
		}
		return isLogin;
	}

	/**
	 * The four tags given here are the ones the radio group, the buttons and onNewIntent use with
	 * setCurrentTabByTag and getCurrentTabTag.
	 */
	public void setupTabs() {
		newsFeedIntent = new Intent(this, NewsFeedActivity.class);
		favoriteIntent = new Intent(this, FavoriteActivity.class);
		publishIntent = new Intent(this, PublishActivity.class);
		settingIntent = new Intent(this, SettingActivity.class);

		TabHost tabs = tabHost;
		tabs.addTab(createTabSpec("tab_new_feeds", R.string.tab_new_feeds,
				newsFeedIntent));
		tabs.addTab(createTabSpec("tab_favourite", R.string.tab_favourite,
				favoriteIntent));
		tabs.addTab(createTabSpec("tab_publish", R.string.tab_publish,
				publishIntent));
		tabs.addTab(createTabSpec("tab_setting", R.string.tab_setting,
				settingIntent));
	}

	@Override
	public void onBackPressed() {
		// Back never leaves the tabs directly; the child NewsFeedActivity also forwards its back
		// press here, so each path ends at the exit dialog.
		showDialog(DIALOG_EXIT);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.cb_check:
			// Checking the box stores the offered version (updateInfo.status) as the one to
			// ignore; unchecking stores -1.
			if (updateInfo != null)
				PrefsAccessor.setIgnoreVersion(this, isChecked ? updateInfo.status
						: -1);
			break;

		default:
			break;
		}

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Keeps the title bar matched to the tab: the list tabs show the back and filter buttons,
		// while publish and settings hide both.
		switch (checkedId) {
		case R.id.rb_new_feeds:
			titleView.setText(R.string.title_news_feeds);
			leftButton.setVisibility(View.VISIBLE);
			leftButton.setBackgroundResource(R.drawable.selector_btn_back);
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setBackgroundResource(R.drawable.selector_btn_filter);
			tabHost.setCurrentTabByTag("tab_new_feeds");
			break;
		case R.id.rb_favourite:
			titleView.setText(R.string.tab_favourite);
			leftButton.setVisibility(View.VISIBLE);
			leftButton.setBackgroundResource(R.drawable.selector_btn_back);
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setBackgroundResource(R.drawable.selector_btn_filter);
			tabHost.setCurrentTabByTag("tab_favourite");
			break;
		case R.id.rb_publish:
			titleView.setText(R.string.tab_publish);
			leftButton.setVisibility(View.GONE);
			rightButton.setVisibility(View.GONE);
			tabHost.setCurrentTabByTag("tab_publish");
			break;
		case R.id.rb_setting:
			titleView.setText(R.string.tab_setting);
			leftButton.setVisibility(View.GONE);
			rightButton.setVisibility(View.GONE);
			tabHost.setCurrentTabByTag("tab_setting");
			break;

		}
	}

	/**
	 * Filter values read from R.array.news_feed_filters_val in onCreate; the index of a value here
	 * is the index of its label in R.array.news_feed_filters.
	 */
	private int[] choiceValues;

	/**
	 * Ids passed to showDialog and dismissDialog and handled in onCreateDialog and
	 * onPrepareDialog.
	 */
	static final int DIALOG_EXIT = 2, DIALOG_UPDATE = 3;

	@Override
	public void onClick(View v) {
		String currentTag = tabHost.getCurrentTabTag();
		switch (v.getId()) {
		case R.id.btn_left:

			if ("tab_new_feeds".equals(currentTag)
					|| "tab_favourite".equals(currentTag)) {

				// NewsFeedActivity registers for this action while started, so the visible list
				// handles it.
				Intent intent2 = new Intent("com.tellatra.androidclilent.action.BACK_TO_TOP");
				sendBroadcast(intent2);
			}

			break;
		case R.id.btn_right:
			if (!"tab_new_feeds".equals(currentTag)
					&& !"tab_favourite".equals(currentTag)) {
				return;
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// The news and favourites tabs keep separate stored filters, so the dialog's initial
			// choice comes from the current tab.
			int filterType = PrefsAccessor.getNewsfeedFilterType(this);
			if ("tab_favourite".equals(currentTag)) {
				filterType = PrefsAccessor.getFavNewsFilterType(this);
			}
			// position of the current filter value among the choices
			int checkedItem = 0;
			// Scans choiceValues until it meets the stored filter, so the value must be one of
			// them; e.g. values {0, 3, 5} with stored 5 give checked item 2.
			while (filterType != choiceValues[checkedItem]) {
				checkedItem++;
			}
			builder.setSingleChoiceItems(R.array.news_feed_filters,
					checkedItem,
					new FilterDialogClickListener(this));
			builder.create().show();
			break;

		// for update dialog .............
		case R.id.btn_ignore_latest:
			// The update dialog's buttons use this activity as their click listener, so each one
			// has to close the dialog itself.
			dismissDialog(DIALOG_UPDATE);
			ToastUtil.makeToast(this, R.string.toast_update_remind_later,
					Toast.LENGTH_LONG).show();
			break;

		case R.id.btn_update_now:
			dismissDialog(DIALOG_UPDATE);
			Intent intent = new Intent(this, DownloadAppService.class);
			intent.putExtra("Url", updateInfo.sender);
			startService(intent);
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The login check runs first so a finished activity builds no views; the filter reset
		// above still happens before it.
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		boolean isNews = intent.getBooleanExtra(
				"IsFromNotification", false);
		Logger.debug("MainActivity", "onCreate: " + intent
				+ ",is from notification bar ? " + isNews);

		if (isNews) {
			// 0: no service filter
			PrefsAccessor.setNewsfeedFilterType(this, 0);
		}

		// check if logged in, if not, go to LoginActivity
		if (!checkLogin()) {
			return;
		}

		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Cancels any notification posted under id 2012.
		notificationManager.cancel(2012);

		// Window features must be requested before setContentView, and the custom title layout can
		// only be set after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		setContentView(R.layout.activity_main);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.layout_titlebar_custom);

		leftButton = (Button) findViewById(R.id.btn_left);
		leftButton.setText(null);
		leftButton.setOnClickListener(this);
		rightButton = (Button) findViewById(R.id.btn_right);
		rightButton.setOnClickListener(this);
		// Both buttons start hidden; the radio group listener shows them when a list tab is
		// selected.
		leftButton.setVisibility(View.GONE);
		rightButton.setVisibility(View.GONE);
		titleView = (TextView) findViewById(R.id.tv_title);

		tabHost = getTabHost();
		tabRadioGroup = (RadioGroup) findViewById(R.id.rg_tab);
		tabRadioGroup.setOnCheckedChangeListener(this);
		tabRadioGroup.check(R.id.rb_new_feeds);

		setupTabs();
		choiceValues = getResources().getIntArray(R.array.news_feed_filters_val);

		// check update
		int latestVer = PrefsAccessor.getLatestVersion(this);
		Message versionInfo = ContentUtil.getAppVersionInfo(this);

		int curVer = versionInfo.status;
		Logger.info("MainActivity", "curVersion = " + curVer + ",latestVersion = "
				+ latestVer);
		if (curVer < latestVer) {

			// Only runs when the stored latest version is higher than the installed one from
			// ContentUtil.getAppVersionInfo.
			MainVersionCheckTask task = new MainVersionCheckTask(this);

			task.execute(new Void[] {});
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case DIALOG_EXIT:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(R.string.dialog_msg_exit);
			// A null listener just dismisses the dialog on "no".
			builder.setNegativeButton(R.string.btn_no, null);
			builder.setPositiveButton(R.string.btn_yes,
					new ExitDialogClickListener(this));

			dialog = builder.create();
			break;

		case DIALOG_UPDATE:
			AlertDialog.Builder builder1 = new AlertDialog.Builder(this);

			LayoutInflater inflater = LayoutInflater.from(this);
			View layout = inflater.inflate(R.layout.layout_update_dialog, null);
			layout.findViewById(R.id.btn_ignore_latest).setOnClickListener(
					this);
			layout.findViewById(R.id.btn_update_now).setOnClickListener(this);
			CheckBox cb = (CheckBox) layout.findViewById(R.id.cb_check);
			cb.setOnCheckedChangeListener(this);
			builder1.setView(layout);
			builder1.setTitle(R.string.dialog_title_update);
			builder1.setIcon(R.drawable.ic_dialog_update);
			dialog = builder1.create();
			break;
		}

		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.activity_main, menu);
		return true;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Logger.debug("MainActivity", "onNewIntent: intent = " + intent);
		if (!checkLogin()) {
			return;
		}
		
		if (intent.getBooleanExtra("IsFromNotification", false)) {

			// Both the tab host and the radio group are updated so the title bar follows the
			// switch.
			if (!"tab_new_feeds".equals(tabHost.getCurrentTabTag())) {
				tabHost.setCurrentTabByTag("tab_new_feeds");
				tabRadioGroup.check(R.id.rb_new_feeds);
			}

			Logger.debug("MainActivity", "send a broadcast : have news notify!");
			// The filter in use is sent as PreviousSID before being reset to 0, so the receiver
			// knows which filter was active.
			int preSID = PrefsAccessor.getNewsfeedFilterType(this);
			Logger.debug("MainActivity", "set previous service id = " + preSID);
			PrefsAccessor.setNewsfeedFilterType(this, 0);
			Intent intent2 = new Intent("www.tellatra.com.action.HAVE_NEWS_NATIFICATION");
			intent2.putExtra("PreviousSID", preSID);
			sendBroadcast(intent2);
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case R.id.menu_setting:
			// Only switches when settings is not already showing, to avoid re-running the radio
			// group handler.
			if (!tabHost.getCurrentTabTag().equals("tab_setting")) {
				tabHost.setCurrentTabByTag("tab_setting");
				tabRadioGroup.check(R.id.rb_setting);
			}
			break;
		case R.id.menu_exit:
			finish();
			break;

		case R.id.menu_about:
			Intent intent = new Intent();
			intent.setClass(this, AboutActivity.class);
			startActivity(intent);
			break;
		case R.id.menu_feedback:
			com.feedback.FeedbackAgent.openFeedback(this);
			break;
		}
		return true;
	}

	@Override
	protected void onPause() {
		// Applies the transition held in PendingState once, then clears it so later pauses use the
		// default animation.
		if (PendingState.hasPending()) {
			overridePendingTransition(PendingState.pendingNews,
					PendingState.pendingComments);
			PendingState.clearPending();
		}
		super.onPause();
	}

	@Override
	protected void onPrepareDialog(final int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		switch (id) {
		case DIALOG_UPDATE:
			TextView tv = (TextView) dialog
					.findViewById(R.id.tv_content_dialog_update);
			if (tv != null)
				tv.setText(updateInfo.text + "\n" + updateInfo.sentTime);
			break;
		}

	}

	private final int updateDialogId = DIALOG_UPDATE;

}
