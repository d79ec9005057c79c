/*
 * Runs a compose screen for sharing a news item, passed as the "newsExtra" extra, to up to four
 * platforms. Four parallel arrays indexed 0 to 3 describe each platform: checkBoxes, checkedFlags
 * for the user's choice, boundFlags for platforms with a stored access token, and messageIds for
 * display names. Stored token types are 1-based and become indices by subtracting one. Tapping an
 * unbound box opens an authorization dialog whose positive button goes through
 * ShareDialogClickListener. A send passes validateShare, sets sending, and starts ShareSendThread;
 * results are reported through showSendResult with a 1-based type. An emoji grid slides in and out
 * with animations, and the back key hides it before closing the screen.
 */
package com.tellatra.androidclient;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.tellatra.androidclient.authority.AuthorityProcessor;
import com.tellatra.androidclient.model.NewsItem;
import com.tellatra.androidclient.model.UserAccount;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.util.Logger;
import com.tellatra.androidclient.util.NetworkUtil;
import com.tellatra.androidclient.util.SmileyManager;
import com.tellatra.androidclient.util.ToastUtil;
import com.analytics.agent.Analytics;

public class ShareActivity extends Activity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {
	CheckBox[] checkBoxes;
	/**
	 * Holds the user's selection; validateShare requires at least one true entry.
	 */
	boolean[] checkedFlags = new boolean[4];
	private int[] selectedIds;
	/**
	 * True when a stored token exists for that platform; only bound platforms can stay checked.
	 */
	boolean[] boundFlags = new boolean[4];
	/**
	 * The order must match the checkbox indices, so 1-based type codes index this array with type
	 * - 1.
	 */
	int[] messageIds = new int[] { R.string.share_sina_mircroblog,
			R.string.share_tencent_microblog, R.string.share_renren,
			R.string.share_douban_note };
	/**
	 * Set by sendShare. While it is true, checkbox clicks are reverted and further sends are
	 * refused with the is_sending toast.
	 */
	boolean sending = false;
	Handler handler = new ShareHandler(this);
	NewsItem newsItem;
	ExecutorService executor;
	SmileyManager shareManager;
	GridView emojiGrid;
	EditText contentEdit;
	private AuthorityProcessor authorityManager;
	private Animation showAnim;
	private Animation hideAnim;

	private void bindViews() {
		contentEdit = (EditText) findViewById(R.id.sharedEdit);
		TextView tvTitle = (TextView) findViewById(R.id.tv_topbar_title);
		tvTitle.setText(R.string.share_title);
		findViewById(R.id.share_options_button).setOnClickListener(this);
		findViewById(R.id.send_share_button).setOnClickListener(this);
		findViewById(R.id.at_button).setOnClickListener(this);
		findViewById(R.id.grid_button).setOnClickListener(this);
		findViewById(R.id.bt_add_tag).setOnClickListener(this);
		initCheckBoxes();
		initGrid();
	}

	/**
	 * The AuthorityProcessor is created on first use and reused afterwards. The callback receives
	 * the 1-based platform type.
	 */
	final void authorize(int type) {
		if (authorityManager == null) {
			authorityManager = new AuthorityProcessor(this);
		}
		authorityManager.login(type, new ShareAuthCallback(this, type));
	}

	/**
	 * type is 1-based; for example, type 2 picks messageIds[1]. Unlisted codes keep the default
	 * share_fail text. Only success (1) clears the edit box.
	 */
	void showSendResult(int type, int result) {
		int shareMessage = messageIds[type - 1];
		String platform = getString(shareMessage);
		String message = getString(R.string.share_fail, platform);
		switch (result) {
		case 1:
			message = getString(R.string.share_success, platform);
			contentEdit.getText().clear();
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
	 * A click has already flipped the box, so during a send it is flipped back. An unbound
	 * platform is unchecked and opens dialog index + 1; for example, renren at index 2 opens
	 * dialog 3. Returns whether the platform is bound.
	 */
	private boolean onCheckToggled(CompoundButton view, int index) {
		if (sending) {
			ToastUtil.makeToast(this, R.string.is_sending, Toast.LENGTH_SHORT)
					.show();
			view.setChecked(!view.isChecked());
			return false;
		}
		if (!boundFlags[index]) {
			view.setChecked(false);
			showDialog(index + 1);
		} else {
			checkedFlags[index] = view.isChecked();
		}
		return boundFlags[index];
	}

	/**
	 * All boxes are reset, then every stored token type is marked bound and checked. For example,
	 * stored types [1, 3] check sina and renren. Listeners are attached last, so these initial
	 * setChecked calls raise no callbacks.
	 */
	private void initCheckBoxes() {
		checkBoxes = new CheckBox[4];
		checkBoxes[0] = (CheckBox) findViewById(R.id.sina_checkbox);
		checkBoxes[1] = (CheckBox) findViewById(R.id.tencent_checkbox);
		checkBoxes[2] = (CheckBox) findViewById(R.id.renren_checkbox);
		checkBoxes[3] = (CheckBox) findViewById(R.id.douban_checkbox);
		int i = 0;
		for (CheckBox checkBox : checkBoxes) {
			boundFlags[i] = false;
			checkedFlags[i] = false;
			checkBox.setChecked(false);
			i++;
		}
		loadSelectedIds();
		if (selectedIds != null) {
			for (i = 0; i < selectedIds.length; i++) {
				// Stored types must be 1 to 4, or indexing by value - 1 throws.
				checkedFlags[selectedIds[i] - 1] = true;
				checkBoxes[selectedIds[i] - 1].setChecked(true);
			}

		}
		for (i = 0; i < checkBoxes.length; i++) {
			checkBoxes[i].setOnClickListener(this);
			checkBoxes[i].setOnCheckedChangeListener(this);
		}
	}

	/**
	 * Entries are only ever set to true here, so a platform once marked bound stays bound while
	 * this activity lives.
	 */
	private void loadSelectedIds() {
		selectedIds = PrefsAccessor.getAccessTokenTypes(this);

		if (selectedIds != null) {
			for (int i = 0; i < selectedIds.length; i++) {
				boundFlags[selectedIds[i] - 1] = true;
			}
		}
	}

	/**
	 * The adapter receives the icon ids, and the item-click listener receives the text codes from
	 * R.array.smiley_texts.
	 */
	private void initGrid() {
		emojiGrid = (GridView) findViewById(R.id.grid_layout);
		final int [] icons = SmileyManager.defaultSmileyIds;
		String[] codes = getResources().getStringArray(R.array.smiley_texts);
		ImageAdapter adapter = new ImageAdapter(this, icons);
		emojiGrid.setAdapter(adapter);
		emojiGrid.setOnItemClickListener(new ShareItemClickListener(this, codes));
	}

	private void sendShare() {
		if (!sending) {
			sending = true;
			// The text is trimmed before it is handed to the thread with the stored user account.
			String content = contentEdit.getText().toString().trim();
			UserAccount info = PrefsAccessor.getUser(this);
			new ShareSendThread(this, content, info).start();
		} else {
			// is sending warn message
			ToastUtil.makeToast(this, R.string.is_sending, Toast.LENGTH_SHORT)
					.show();
		}

	}

	/**
	 * The checks run in order: network, then a send in progress, then at least one checked
	 * platform. Each failure shows its own toast and returns false.
	 */
	private boolean validateShare() {
		if (!NetworkUtil.isNetworkAvailable(this)) {
			ToastUtil.makeToast(this, R.string.network_unavailable,
					Toast.LENGTH_SHORT).show();
			return false;
		}
		if (sending) {
			ToastUtil.makeToast(this, R.string.is_sending, Toast.LENGTH_SHORT)
					.show();
			return false;
		}
		boolean selected = false;
		for (boolean flag : checkedFlags) {
			selected = selected | flag;
		}
		if (!selected) {
			ToastUtil.makeToast(this, R.string.no_platform_selected,
					Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	@Override
	public void onBackPressed() {
		Logger.log("ShareActivity", "back button pressed......");
		finish();
		// Zero means no enter animation; the closing screen plays push_top_out.
		overridePendingTransition(0, R.anim.push_top_out);
	}

	@Override
	public void onCheckedChanged(CompoundButton view, boolean checked) {
	}

	@Override
	public void onClick(View view) {
		final int id = view.getId();
		switch (id) {
		case R.id.sina_checkbox:
			onCheckToggled((CompoundButton) view, 0);
			break;
		case R.id.tencent_checkbox:
			onCheckToggled((CompoundButton) view, 1);
			break;
		case R.id.renren_checkbox:
			onCheckToggled((CompoundButton) view, 2);
			break;
		case R.id.douban_checkbox:
			onCheckToggled((CompoundButton) view, 3);
			break;
		case R.id.at_button:
			// Inserts "@:" at the caret and puts the caret between the two characters. For
			// example, with the caret at 5, the caret lands at 6, just after '@'.
			int index = contentEdit.getSelectionStart();
			contentEdit.getText().insert(index, "@:");
			contentEdit.setSelection(index + 1);
			break;
		case R.id.bt_add_tag:
			// Same pattern as the at button: the caret is placed between the two '#' characters.
			index = contentEdit.getSelectionStart();
			contentEdit.getText().insert(index, "##");
			contentEdit.setSelection(index + 1);
			break;
		case R.id.grid_button:
			InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// The soft keyboard is hidden before the grid is toggled. A grid in the GONE state
			// gets the show animation; any other state gets the hide animation.
			inputManager.hideSoftInputFromWindow(emojiGrid.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			if (View.GONE == emojiGrid.getVisibility()) {
				emojiGrid.startAnimation(showAnim);
			} else {
				emojiGrid.startAnimation(hideAnim);
			}

			break;
		case R.id.send_share_button:
			// The hide animation is started on every send tap, whether or not the grid is showing.
			emojiGrid.startAnimation(hideAnim);
			if (validateShare()) {
				ToastUtil.makeToast(this, R.string.data_sharing,
						Toast.LENGTH_SHORT).show();
				sendShare();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_layout);
		executor = Executors.newSingleThreadExecutor();
		shareManager = SmileyManager.getInstance(this);
		shareManager.setStyle(0);
		bindViews();
		Intent intent = getIntent();
		// Null when the starting intent carries no "newsExtra" extra.
		newsItem = (NewsItem) intent.getSerializableExtra("newsExtra");
		showAnim = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_bottom);
		hideAnim = AnimationUtils.loadAnimation(this, R.anim.slide_out_to_bottom);
		// ShowAnimListener is bound to the show animation and ShareAnimationListener to the hide
		// animation.
		showAnim.setAnimationListener(new ShowAnimListener(this));
		hideAnim.setAnimationListener(new ShareAnimationListener(this));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog d;
		if (id <= 0 && id >= 5) {
			d = super.onCreateDialog(id);
		} else {
			// Dialog ids 1 to 4 match onCheckToggled's index + 1. The positive button hands the id
			// to ShareDialogClickListener, and any other id gets an empty message.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setNegativeButton(R.string.dialog_update_comment_cancel, null);
			builder.setPositiveButton(R.string.go_authorize,new ShareDialogClickListener(this,id));
			String message = "";
			switch (id) {
			case 1:
				message = "你还没有对狐狸推进行新浪微博授权，授权后狐狸推才能把你喜欢的文章进行分享，是否现在授权？";
				break;
			case 2:
				message = "你还没有对狐狸推进行腾讯微博授权，授权后狐狸推才能把你喜欢的文章进行分享，是否现在授权？";
				break;
			case 3:
				message = "你还没有对狐狸推进行人人网授权，授权后狐狸推才能把你喜欢的文章进行分享，是否现在授权？";
				break;
			case 4:
				message = "你还没有对狐狸推进行豆瓣授权，授权后狐狸推才能把你喜欢的文章进行分享，是否现在授权？";
				break;
			}
			builder.setMessage(message);
			d = builder.create();
		}
		return d;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// Back is handled here and returns true, which consumes the key. A visible grid is hidden
		// first; otherwise the screen closes with the same exit animation as onBackPressed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Logger.log("ShareActivity", "back button put down......");
			if (emojiGrid.getVisibility() == View.VISIBLE) {
				Logger.log("ShareActivity","simley panel is show,so hide it");
				emojiGrid.startAnimation(hideAnim);
			} else {
				Logger.log("ShareActivity","simley panel is invisible,so dismiss dialog");
				finish();
				overridePendingTransition(0, R.anim.push_top_out);
			}

		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	protected void onPause() {
		super.onPause();
		Analytics.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Bound flags are reloaded on resume, so a platform authorized while away becomes
		// checkable.
		loadSelectedIds();
		Analytics.onResume(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Queued tasks still run; the threads end after them.
		executor.shutdown();
	}
}
