/*
 * Shows one news item received in the launching Intent and lets the user favorite, comment on or
 * forward it and view its picture full screen. onCreate binds the views, then loadNews fills them
 * from the item and picks the emoticon set, then loadImages fetches the avatar and picture, each
 * step reading what an earlier one set. Every click arrives in onClick: the favorite button
 * updates the local favs and news tables at once and queues a sync on the single-thread executor,
 * and submit passes the checks in submitComment before WeiboCommentThread starts.
 * showForwardResult and showCommentResult turn result codes into toasts. Fields such as news,
 * commentInput, emoticonGrid and picPopup are package-private, and the helper classes built here
 * all receive this activity.
 */
package com.tellatra.androidclient;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.data.FavsContract;
import com.tellatra.androidclient.data.NewsContract;
import com.tellatra.androidclient.model.NewsItem;
import com.tellatra.androidclient.model.UserAccount;
import com.tellatra.androidclient.util.ContentUtil;
import com.tellatra.androidclient.util.Logger;
import com.tellatra.androidclient.util.NetworkUtil;
import com.tellatra.androidclient.util.NewsUtils;
import com.tellatra.androidclient.util.SmileyManager;
import com.tellatra.androidclient.util.TimeUtil;
import com.tellatra.androidclient.util.ToastUtil;
import com.tellatra.androidclient.view.RoundCornerImageView;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WeiboNewsDetailActivity extends Activity implements
		View.OnClickListener {
	/**
	 * Set once in loadNews from the Intent; loadNews may then rewrite its serviceId, and the
	 * favorite toggle flips its favFlag.
	 */
	NewsItem news;
	private TextView titleText;
	private TextView contentText;
	private TextView timeText;
	private TextView dateText;
	private TextView typeText;
	EditText commentInput;
	GridView emoticonGrid;
	private CheckBox forwardCheckBox;
	Handler handler = new WeiboHandler(this);
	private ImageLoader imageLoader;
	private RoundCornerImageView avatarImage;
	private ImageView picImage;
	private String picUrl;
	private Button favButton;
	/**
	 * The serviceId as received, saved before loadNews remaps 7; it picks the service label and
	 * decides whether the source line is shown.
	 */
	private int newsType;
	/**
	 * Built on the first showPicPopup call and reused after that; onBackPressed dismisses it while
	 * it is showing.
	 */
	PopupWindow picPopup;
	private TextView sourceText;
	private Animation showAnim;
	private Animation hideAnim;
	SmileyManager emoticonManager;
	/**
	 * 用于执行一个单线程的线程池,去异步修改收藏数据
	 */
	ExecutorService executor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.weibo_new_activity);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.title_bar_weibo);
		// Created before anything can queue work and shut down in onDestroy; with one thread,
		// favorite syncs run one at a time in click order.
		executor = Executors.newSingleThreadExecutor();
		imageLoader = ImageLoader.getInstance();
		// bindViews must come first because loadNews writes into the views, and loadImages needs
		// both news and picImage from the two calls before it.
		bindViews();
		loadNews();
		loadImages();
		// The one hideAnim object is started from onBackPressed, submit and the emoticon button,
		// so its listener sees every hide.
		showAnim = AnimationUtils.loadAnimation(this, R.anim.info_popup_show);
		hideAnim = AnimationUtils.loadAnimation(this, R.anim.info_hide);
		showAnim.setAnimationListener(new ShowAnimationListener(this));
		hideAnim.setAnimationListener(new WeiboAnimationListener(this));
	}

	/**
	 * Service id n uses entry n - 1, so only ids 1 to 4 have a label; submitComment turns away ids
	 * above 4 before showAuthorizeDialog indexes this array.
	 */
	int[] errorStringIds = new int[] { R.string.type_tq_weibo,
			R.string.type_sina_weibo, R.string.type_sohu_weibo,
			R.string.type_nsina_weibo };

	/**
	 * type must be 1 to 4 because it indexes errorStringIds; type 2 with code 3, for example,
	 * fills the reauthorize text with the second label. The label is looked up even for codes that
	 * never use it.
	 */
	final void showForwardResult(int type, int code) {
		String type_hint = getString(errorStringIds[type - 1]);
		String hint;
		switch (code) {
		case 0:
			// 失败
			hint = getString(R.string.operation_failure);
			break;
		case 1:
			// 成功
			hint = getString(R.string.forward_success);
			// The input is cleared only on success, so after any failure the text stays for
			// another try.
			commentInput.getText().clear();
			break;
		case 2:
			// 没权限
			hint = getString(R.string.weibo_permission_denial);
			break;
		case 3:
			// 需要重新授权
			hint = getString(R.string.weibo_need_reauthorize, type_hint);
			break;

		case 4:
			// 授权过期
			hint = getString(R.string.weibo_need_authorize);
			break;
		case 5:
			// 用户没有该类型的微博
			hint = getString(R.string.weibo_no_weixin);
			break;
		case 100:
			hint = getString(R.string.not_login);
			break;
		default:
			hint = getString(R.string.server_error);
			break;
		}
		ToastUtil.makeToastText(WeiboNewsDetailActivity.this, hint,
				Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 按设置加载头像和微博中的图片
	 */
	private void loadImages() {

		// The avatar loads only when the preference allows it and the item has a non-empty URL;
		// otherwise the avatar view is left as laid out.
		if (PrefsAccessor.isLoadAvator(this)
				&& !TextUtils.isEmpty(news.avatarUrl)) {
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showImageForEmptyUri(R.drawable.image_load_failed_round_corner).cacheOnDisk(true)
					.build();
			imageLoader.displayImage(news.avatarUrl, avatarImage, options);
		}
		if (PrefsAccessor.isLoadImage(this)) {
			// With two or more URLs the second is used, with one the first: for ["a", "b"] picUrl
			// is "b", and a null or empty array gives null.
			picUrl = (news.imageUrls == null || news.imageUrls.length == 0) ? null
					: news.imageUrls.length > 1 ? news.imageUrls[1]
							: news.imageUrls[0];
			// picImage is made visible only when a URL was chosen, and picUrl is kept for
			// showPicPopup; with image loading turned off it stays null.
			if (!TextUtils.isEmpty(picUrl)) {
				picImage.setVisibility(View.VISIBLE);
				DisplayImageOptions options = new DisplayImageOptions.Builder()
						.showImageOnLoading(R.drawable.image_load_failed).cacheInMemory(true).cacheOnDisk(true)
						.build();
				imageLoader.displayImage(picUrl, picImage, options);
			}
		}

	}
	
	/**
	 * 根据服务类型展示对应的表情
	 */
	private void showEmoticons(int serviceId) {
		int[] emotionIds = null;
		String[] tags = null;
		// The id array and the tag array are chosen as a pair, so grid position i shows icon i and
		// inserts tag i; service 2 and every unmatched id, such as an unremapped 7, share the
		// default set.
		switch (serviceId) {
		case 1:
			emotionIds = SmileyManager.style1SmileyIds;
			tags = getResources().getStringArray(R.array.style1);
			break;
		case 2:
			emotionIds = SmileyManager.defaultSmileyIds;
			tags = getResources().getStringArray(R.array.style2);
			break;
		case 3:
			emotionIds = SmileyManager.style3SmileyIds;
			tags = getResources().getStringArray(R.array.style3);
			break;
		default:
			emotionIds = SmileyManager.defaultSmileyIds;
			tags = getResources().getStringArray(R.array.style2);
			break;
		}
		ImageAdapter adapter = new ImageAdapter(this, emotionIds);
		emoticonGrid.setAdapter(adapter);
		emoticonGrid.setOnItemClickListener(new WeiboItemClickListener(this,tags));
	}

	/**
	 * type indexes errorStringIds before the switch, so it must be 1 to 4 for every code.
	 */
	final void showCommentResult(int type, int code) {
		String type_hint = getString(errorStringIds[type - 1]);
		// This text stays for codes the switch does not list, such as 7 or 401; case 5 sets the
		// same text again, and both name the service.
		String hint = getString(R.string.comm_failure, type_hint);
		switch (code) {
		case 0:
			// 失败
			hint = getString(R.string.operation_failure);
			break;
		case 1:
			// 成功
			hint = getString(R.string.commit_success);
			commentInput.getText().clear();
			break;
		case 2:
			// 没权限
			hint = getString(R.string.weibo_permission_denial);
			break;
		case 3:
			// 需要重新授权
			hint = getString(R.string.weibo_need_reauthorize, type_hint);
			break;

		case 4:
			// 授权过期

			hint = getString(R.string.weibo_need_authorize);
			break;
		case 5:
			hint = getString(R.string.comm_failure, type_hint);
			break;
		case 6:
			hint = getString(R.string.weibo_no_reply);
			break;
		case 500:
			// 服务器出错
			hint = getString(R.string.server_error);
			break;

		case -1:
			hint = getString(R.string.not_login);
			break;
		case -2:
			hint = getString(R.string.server_error);
			break;
		case -3:
			hint = getString(R.string.not_auth_unit);
			break;

		}
		ToastUtil.makeToastText(WeiboNewsDetailActivity.this, hint,
				Toast.LENGTH_SHORT).show();
	}

	/**
	 * 绑定相关UI控件
	 */
	private void bindViews() {
		// Every view bound with this as listener is told apart by id in onClick, so a new
		// clickable view needs a case there as well.
		avatarImage = (RoundCornerImageView) findViewById(R.id.IV_avatar);
		titleText = (TextView) findViewById(R.id.TV_title);
		timeText = (TextView) findViewById(R.id.TV_time);
		// 绝对时间
		dateText = (TextView) findViewById(R.id.TV_pubTime);
		typeText = (TextView) findViewById(R.id.TV_service);
		contentText = (TextView) findViewById(R.id.TV_content);
		commentInput = (EditText) findViewById(R.id.ET_comment);
		emoticonGrid = (GridView) findViewById(R.id.GV_emotion);
		forwardCheckBox = (CheckBox) findViewById(R.id.CB_forward);
		forwardCheckBox.setOnClickListener(this);
		picImage = (ImageView) findViewById(R.id.IV_pic);
		picImage.setOnLongClickListener(new WeiboLongClickListener(this));
		sourceText = (TextView) findViewById(R.id.TV_origin);
		// 对应话题,@，表情
		findViewById(R.id.iv_tag).setOnClickListener(this);
		findViewById(R.id.iv_at).setOnClickListener(this);
		findViewById(R.id.iv_emotion).setOnClickListener(this);
		// 提交
		findViewById(2131493057).setOnClickListener(this);

		// The back and favorite buttons come from the custom title bar set up in onCreate and are
		// made visible here.
		Button backButton = (Button) findViewById(R.id.tv_left);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		favButton = (Button) findViewById(R.id.tv_fav);
		favButton.setOnClickListener(this);
		favButton.setVisibility(View.VISIBLE);
	}

	/**
	 * 弹出全屏的图片查看窗口
	 */
	final void showPicPopup() {
		// The popup and its image request are built once, from picUrl as it stood then; later
		// calls only show it again.
		if (picPopup == null) {
			View view = LayoutInflater.from(this).inflate(2130903050, null);
			ImageViewTouch imageView = (ImageViewTouch) view
					.findViewById(2131492903);
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.image_load_failed).cacheOnDisk(true).cacheInMemory(true)
					.build();
			imageLoader.displayImage(picUrl, imageView, options);
			// MATCH_PARENT both ways makes the picture viewer cover the window; showAtLocation
			// below uses contentText only to reach that window.
			picPopup = new PopupWindow(view,
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			picPopup.setAnimationStyle(2131361800);
			picPopup.setBackgroundDrawable(new BitmapDrawable());
			picPopup.setTouchInterceptor(new PicPopupTouchListener(this));
		}
		picPopup.showAtLocation(contentText, Gravity.CENTER, 0, 0);
	}

	/**
	 * 读取传入的微博并展示
	 */
	private void loadNews() {

		// Every step below needs the item, so without the extra all views keep their layout
		// defaults.
		news = (NewsItem) getIntent().getSerializableExtra("newsExtra");
		if (news != null) {
			Logger.info("WeiboNewsDetailActivity", "news = " + news);

			newsType = news.serviceId;
			// For a followed item (7) followContent names the platform: "sina" becomes 1, "tx"
			// becomes 2, anything else stays 7. newsType still holds 7, so the source line further
			// down is skipped for all of these items.
			if (newsType == 7) {
				// 特别关注的
				if (news.followContent.equalsIgnoreCase("sina")) {
					news.serviceId = 1;
				} else if (news.followContent.equalsIgnoreCase("tx")) {
					news.serviceId = 2;
				}
			}
			// The style follows the remapped serviceId, the same value showEmoticons receives
			// below.
			emoticonManager = SmileyManager.getInstance(this);
			// 设置表情风格
			emoticonManager.setStyle(news.serviceId);
			// 作者名字
			titleText.setText(news.userName);
			// Hidden by default and shown again only when getActionText returns some text.
			timeText.setVisibility(View.GONE);
			String actionText = NewsUtils.getActionText(news.actionType,
					news.isTechOrNews());
			if (!TextUtils.isEmpty(actionText)) {
				timeText.setText(actionText);
				timeText.setVisibility(View.VISIBLE);
			}
			// 绝对时间
			dateText.setText(TimeUtil.formatAbsoluteTime(news.timestamp * 1000L));
			// 服务类型
			typeText.setText(NewsUtils.getServiceStringId(newsType));
			// 正文
			contentText.setText(NewsUtils.formatNewsEntry(
					this, news, false));
			// 设置默认的收藏界面
			favButton
					.setBackgroundResource(news.favFlag == 0 ? R.drawable.star_none_pressed_selector
							: R.drawable.star_big_on_selector);
			// Uses the remapped id, so a followed item tagged "sina" gets the style 1 set, while
			// an unmatched 7 falls back to the default set.
			showEmoticons(news.serviceId);
			// start is the length of the name prefix passed to formatNewsText: name "ab" with
			// followContent "hi" gives txt "ab:hi" and start 2, and an empty name gives txt "hi"
			// and start 0.
			int start = 0;
			// 来源:{源用户昵称:源信息}
			if (newsType != 7
					&& !TextUtils.isEmpty(news.followContent)) {
				String name = news.followContentNoTag;
				String txt = news.followContent;
				if (!TextUtils.isEmpty(name)) {
					txt = name + ":" + news.followContent;
					start = name.length();
				}
				SpannableString ss = NewsUtils.formatNewsText(this, txt,
						news.serviceId, start);
				sourceText.setText(ss);
				sourceText.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * 判断当前是不是被封了
	 */
	private boolean rejectIfBanned() {
		boolean rejected = false;
		// serviceId 1000 marks a blocked item; both the favorite toggle and the submit path call
		// this first and stop on true.
		if (news.serviceId == 1000) {
			ToastUtil.makeToast(this, R.string.banned_because_of_6929,
					Toast.LENGTH_SHORT).show();
			rejected = true;
		}
		return rejected;
	}

	/**
	 * 发起评论或转发
	 * 
	 * 1.检查授权<br/>
	 * 2.检查网络和发布的内容<br/>
	 * 3.发送请求
	 */
	private void submitComment() {
		// Items with actionType 3, and items of a service without a platform to post to (a followed
		// item left at 7), are refused before any authorization or network check.
		if (3 == news.actionType || news.serviceId > errorStringIds.length) {
			ToastUtil.makeToast(this, R.string.cannot_comment,
					Toast.LENGTH_SHORT).show();
		} else {
			// 验证是否授权
			boolean authorized = PrefsAccessor.getAccessToken(this,
					news.serviceId) != null;
			// The checks run in order: authorization, then network, then content, and only the
			// first one that fails shows its message.
			if (!authorized) {
				showAuthorizeDialog();
			} else if (!NetworkUtil.isConnected(this)) {
				ToastUtil.makeToast(this, R.string.network_error,
						Toast.LENGTH_SHORT).show();
			} else {
				// 内容是否为空
				String content = commentInput.getText().toString().trim();
				boolean isForward = forwardCheckBox.isChecked();
				boolean isTextEmpty = TextUtils.isEmpty(content);
				// Blank input with the forward box checked still goes ahead as a bare forward.
				if (!isForward && isTextEmpty) {
					// 不转发时评论不能为空
					ToastUtil.makeToast(this, R.string.reason_blank,
							Toast.LENGTH_SHORT).show();
				} else {
					int hintId = isForward ? R.string.forward_preparing
							: R.string.comment_preparing;
					ToastUtil.makeToast(this, hintId, Toast.LENGTH_SHORT)
							.show();
					UserAccount user = PrefsAccessor.getUser(this);
					Logger.debug("WeiboNewsDetailActivity",
							"commen(len=" + content.length() + "):" + content);
					// Only the trimmed text is passed on, so leading and trailing spaces never
					// reach the thread; the thread is started and not kept.
					new WeiboCommentThread(this, isTextEmpty, user,
							content, isForward).start();
				}
			}
		}
	}

	/**
	 * 展示授权确认框
	 */
	private void showAuthorizeDialog() {
		// Reached only from submitComment after its length check, so serviceId - 1 is at most 3;
		// the cancel button has no listener and just closes the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// 进行授权确认
		String message = String
				.format("你还没有对%s进行授权,授权以后才可以进行评论和转发.是否现在授权?",
						getString(errorStringIds[news.serviceId - 1]));
		builder.setMessage(message);
		builder.setNegativeButton(R.string.cancel, null);
		builder.setPositiveButton(R.string.reauthorize,
				new WeiboAuthDialogListener(this));
		builder.create().show();
	}

	/**
	 * 先判断自己是不是激活了图片查看或者表情那些,然后才判断其他逻辑
	 */
	@Override
	public void onBackPressed() {
		// One press undoes one layer: first the picture popup, then the emoticon panel, and only
		// then the activity closes with the close animation.
		if (picPopup != null && picPopup.isShowing()) {
			picPopup.dismiss();
		} else if (emoticonGrid.getVisibility() == View.VISIBLE) {
			emoticonGrid.startAnimation(hideAnim);
		} else {
			finish();
			overridePendingTransition(0, R.anim.activity_close);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.tv_left:
			// 返回
			finish();
			overridePendingTransition(0, R.anim.activity_close);
			break;
		// Both local tables change at once and the flag flips even offline or in visitor mode;
		// only the remote sync is skipped then.
		case R.id.tv_fav: {
			// 收藏或取消收藏
			if (!rejectIfBanned()) {
				if (news.favFlag == 0) {
					// 未收藏.向收藏表新插入数据
					ContentValues values = ContentUtil.toContentValues(news);
					// The favs row is a full copy of the item with fav_flag set to 1.
					values.put("fav_flag", 1);
					getContentResolver().insert(
							FavsContract.favsUri, values);
					ToastUtil.showToast(this, R.string.favorite_success);
				} else {
					// 已经收藏.从收藏表删除
					Logger.info("WeiboNewsDetailActivity", "delete news count = "
							+ getContentResolver().delete(FavsContract.favsUri,
									"newsId=?",
									new String[] { "" + news.newsId }));
					ToastUtil.showToast(this, R.string.cancel_favorite_success);
				}
				// 更新news表
				ContentValues values = new ContentValues();
				// Computed from the flag before the flip below: 0 writes 1 and 1 writes 0.
				values.put("fav_flag", news.favFlag == 1 ? 0 : 1);
				getContentResolver().update(NewsContract.newsUri, values,
						"newsId=" + news.newsId, null);
				// Flipped only after both table writes, since each of them reads the old value.
				news.favFlag = news.favFlag == 0 ? 1 : 0;
				favButton
						.setBackgroundResource(news.favFlag == 0 ? R.drawable.star_none_pressed_selector
								: R.drawable.star_big_on_selector);
				if (!PrefsAccessor.isVisitorMode(this) && NetworkUtil.isConnected(this)) {
					// Runnables queued by quick repeated toggles run one after another on the
					// single thread, in the order submitted.
					executor.submit(new WeiboRefreshRunnable(this));
				}
			}
		}
			break;
		// The hide animation starts before the checks, so the panel closes even when the submit is
		// refused.
		case 2131493057:
			// 提交评论或转发
			emoticonGrid.startAnimation(hideAnim);
			if (!rejectIfBanned()) {
				submitComment();
			}
			break;
		case R.id.iv_at:
		case R.id.iv_tag: {
			// 插入@或话题标记
			int insertStart = commentInput.getSelectionStart();
			String text = (id == R.id.iv_at) ? "@:" : "##";
			commentInput.getText().insert(insertStart, text);
			// Puts the caret between the two inserted characters: with the caret at 5, "##" fills
			// 5 and 6 and the caret lands at 6.
			commentInput.setSelection(insertStart + 1);
			break;
		}
		case R.id.iv_emotion:
			// 打开或关闭表情面板
			// 立即关闭软键盘
			InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(emoticonGrid.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			// GONE means the panel is closed, so it opens; any other visibility closes it.
			if (View.GONE == emoticonGrid.getVisibility()) {
				emoticonGrid.startAnimation(showAnim);
			} else {
				emoticonGrid.startAnimation(hideAnim);
			}
			break;
		case R.id.CB_forward: {
			// The test runs only when the click leaves the box checked; for actionType 4 items the
			// box is unchecked again at once.
			if (forwardCheckBox.isChecked() && news.actionType == 4) {
				// 私信不支持转发
				ToastUtil.showToastText(this, "私信不支持转发的额~");
				forwardCheckBox.setChecked(false);
			}
		}
			break;
		}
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

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Queued tasks still run; the threads end after them.
		executor.shutdown();
	}
}
