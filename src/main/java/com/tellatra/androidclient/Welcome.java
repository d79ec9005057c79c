/*
 * Shows the splash layout, starts NotificationService, trims the cached news table and posts a
 * runnable on the main thread after 500 ms. routeByLoginState picks the next screen from stored
 * state: the guide on first install, the main screen in visitor mode, login when there is no user
 * or no network, and otherwise a WelcomeLoader thread for the saved user. showResultToast maps
 * result codes to failure messages.
 */
package com.tellatra.androidclient;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.data.NewsContract;
import com.tellatra.androidclient.model.UserAccount;
import com.tellatra.androidclient.services.NotificationService;
import com.tellatra.androidclient.util.Logger;
import com.tellatra.androidclient.util.NetworkUtil;
import com.tellatra.androidclient.util.ToastUtil;

/**
 * 展示欢迎界面,同时跳转到首页.
 * 
 */
public class Welcome extends Activity {
	private Handler handler;

	/**
	 * 进行分支路由的判断.<br/>
	 * 第一次安装,跳转到欢迎指南界面.访客模式直接跳转到主页界面.没有登录信息,跳转到登录界面.<br/>
	 * 有登录信息时还要判断网络是否可用.如果不可用,只好跳转到登录界面了.<br/>
	 * 
	 */
	final void routeByLoginState() {
		UserAccount user = PrefsAccessor.getUser(this);
		Logger.debug("Welcome", "user=" + user);
		if (!PrefsAccessor.isFirstInstall(this)) {
			// 并不是第一次安装,路由分支
			if (PrefsAccessor.isVisitorMode(this)) {
				startActivity(new Intent(this, MainActivity.class));
				finish();
				ToastUtil.showToast(this, R.string.visitor_mode_warning);
			} else {
				if (user.uid < 0) {
					// 没有用户登录信息
					startActivity(new Intent(this, LoginActivity.class));
					finish();
				} else {
					// 已登录的
					boolean hasNet = NetworkUtil.isConnected(this);
					if (!hasNet) {
						ToastUtil.makeToast(this, R.string.network_error,
								Toast.LENGTH_SHORT).show();
						startActivity(new Intent(this, LoginActivity.class));
						finish();
					} else {
						// Only this branch leaves the activity open; every other branch calls
						// finish right after starting the next screen.
						new WelcomeLoader(Welcome.this, user).start();
					}
				}
			}
		} else {
			// 首次安装,进入指南界面
			startActivity(new Intent(this, GuideActivity.class));
			finish();
		}
	}

	final void showResultToast(int code) {
		// Codes not listed, such as 0 or 1, keep this generic failure text; 500 and -2 both show
		// the server error.
		int hint = R.string.operation_failure;
		switch (code) {
		case 500:
			// 服务器出错
			hint = R.string.server_error;
			break;

		case -1:
			hint = R.string.not_login;
			break;
		case -2:
			hint = R.string.server_error;
			break;
		case -3:
			hint = R.string.not_auth_unit;
			break;

		}
		ToastUtil.makeToast(Welcome.this, hint, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		com.analytics.agent.Analytics.onError(this);
		com.analytics.agent.Analytics.updateOnlineConfig(this);
		com.analytics.agent.Analytics.setDefaultReportPolicy(this, 0);
		com.analytics.agent.Analytics
				.setOnlineConfigListener(new OnlineConfigCallback(
						this));
		// 启动通知服务
		Intent intent = new Intent(this, NotificationService.class);
		startService(intent);
		// 只保留最新的50条新闻缓存
		int numDeleted = getContentResolver()
				.delete(NewsContract.newsUri,
						"_id not in (select _id from news order by time DESC , newsId DESC limit 50)",
						null);
		// numDeleted counts the rows outside the 50 newest, ordered by time and then newsId: 80
		// cached rows give 30, and 40 rows give 0.
		Logger.info("Welcome", "delete " + numDeleted + " rows of news");
		// Created on the main thread, so the delayed runnable runs there 500 ms later, after the
		// splash layout has been set.
		handler = new Handler();
		// 开启路由分支
		handler.postDelayed(new WelcomeStartRunnable(this), 500L);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.analytics.agent.Analytics.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.analytics.agent.Analytics.onPause(this);
	}
}
