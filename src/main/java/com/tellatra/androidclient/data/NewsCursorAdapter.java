/*
 * Fills list rows from a news Cursor. For each row, bindView builds a NewsItem from the cursor's
 * current position and sets the text, backgrounds, action label, info line, avatar and fav button
 * on the newsitem layout that newView inflates. PrefsAccessor.getMaxId sets selectedId in the
 * constructor and again in updateCursor, and it picks the one row whose select button is visible.
 * A click on that button reaches the listener given to setActionListener through
 * ButtonClickListener. When the data behind the cursor changes, onContentChanged requeries the
 * current cursor before the usual adapter handling runs.
 */
package com.tellatra.androidclient.data;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tellatra.androidclient.R;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.model.NewsItem;
import com.tellatra.androidclient.util.Logger;
import com.tellatra.androidclient.util.NewsUtils;
import com.tellatra.androidclient.util.SmileyManager;
import com.tellatra.androidclient.util.TimeUtil;
import com.tellatra.androidclient.view.RoundCornerImageView;

public class NewsCursorAdapter extends CursorAdapter {

	/**
	 * newsId of the row that shows its select button; bindView calls longValue() on it, so it must
	 * be set before any row is bound.
	 */
	private Long selectedId = null;

	private Context			context;
	private DisplayImageOptions	displayOptions;
	private ImageLoader		imageLoader;
	private SmileyManager		settings;
	/**
	 * Package-private so ButtonClickListener can read it at click time; while it is null, clicks
	 * on the select button have no effect.
	 */
	ItemActionListener listener;

	public NewsCursorAdapter(Context context, Cursor c, Integer maxIdOnServer) {
		// The two-argument CursorAdapter constructor turns on auto-requery, so changes signalled
		// on the cursor's notification uri lead to onContentChanged.
		super(context, c);
		settings = SmileyManager.getInstance(context);
		this.context = context;
		selectedId = PrefsAccessor.getMaxId(context, maxIdOnServer);

		imageLoader = ImageLoader.getInstance();
		// The avator drawable fills the avatar while it loads and when the URL is empty; loaded
		// images are cached in memory and on disk.
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.avator)
		.showImageForEmptyUri(R.drawable.avator)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.build();

	}
	public void updateCursor(Cursor c, Integer maxIdOnServer) {
		// Set before changeCursor so rows rebound for the new cursor compare against the new id;
		// changeCursor also closes the previous cursor.
		selectedId = PrefsAccessor.getMaxId(context, maxIdOnServer);
		super.changeCursor(c);
	}

	public void setActionListener(ItemActionListener listener) {
		this.listener = listener;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		TextView  username_tx	= (TextView)view.findViewById(R.id.textview_username);
		TextView  option_tx 	= (TextView)view.findViewById(R.id.textview_item_action);
		TextView  content_tx 	= (TextView)view.findViewById(R.id.textview_newsitem_content);
		TextView  time_tx		= (TextView)view.findViewById(R.id.textview_newsitem_time);
		TextView  info_tx		= (TextView)view.findViewById(R.id.textview_newsitem_info);
		ImageView image_iv		= (ImageView)view.findViewById(R.id.imageview_newsitem_image);
		Button    select_btn	= (Button)view.findViewById(R.id.button_newsitem_select);
		RoundCornerImageView    user_iv		= (RoundCornerImageView)view.findViewById(R.id.imageview_item_useravator);
		Button    fav_btn		= (Button)view.findViewById(R.id.button_newsitem_like);	
		
		final NewsItem item = new NewsItem(cursor);
		settings.setStyle(item.serviceId);
		username_tx.setText(item.userName);
		// A readFlag of 0 gets the event selector background, and any other value gets the
		// userview selector.
		view.findViewById(R.id.userview).setBackgroundResource((item.readFlag==0)?R.drawable.ornament_weibo_info_event_selector:R.drawable.ornament_userview_bg_selector);

		/* select the image to show the content on it */
		CharSequence formatedContent = NewsUtils.formatNewsEntry(this.context, item, true);
		content_tx.setText(formatedContent);         // item's content 

		//parse and shown the time
		time_tx.setText(TimeUtil.formatTimestamp(item.timestamp)); // time flow

		String actionText = NewsUtils.getActionText(item.actionType,item.isTechOrNews());
		if (actionText!=null) {
			option_tx.setText(actionText);
		}
		// The text is only set when it is non-null, so a recycled row may keep stale text, but
		// GONE hides it.
		option_tx.setVisibility(actionText==null?View.GONE:View.VISIBLE);

		if (item.isTechOrNews()) {
			info_tx.setText(this.context.getString(R.string.whos_info, item.userName));
		} else {
			info_tx.setText(NewsUtils.getServiceStringId(item.serviceId));
		}

		// Reset to the placeholder first because row views are recycled; when avatar loading is
		// off, this stops the previous row's picture from showing.
		user_iv.setImageResource(R.drawable.avator);

		// load & show the avator.
		if (PrefsAccessor.isLoadAvator(context)) {
			Logger.info("NewsCursorAdapter", "user avator url : "+item.avatarUrl);
			imageLoader.displayImage(item.avatarUrl,user_iv,displayOptions);
		}

		// Only the row whose newsId equals selectedId shows the button; for example, with
		// selectedId 42 it appears on the newsId 42 row alone.
		select_btn.setVisibility(item.newsId==selectedId.longValue()?View.VISIBLE:View.GONE);
		// A new listener on every bind ties the click to this row's item, not to the item the
		// recycled view showed before.
		select_btn.setOnClickListener(new ButtonClickListener(this,item));

		// A favFlag of 1 shows the "on" background; 0 or any other value shows "off".
		fav_btn.setBackgroundResource((item.favFlag==1)?R.drawable.button_newsitem_favon:R.drawable.button_newsitem_favoff);

	}

	@Override
	public void changeCursor(Cursor cursor) {
		super.changeCursor(cursor);
	}
	@Override
	public long getItemId(int position) {
		return super.getItemId(position);
	}
	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		final LayoutInflater inflater = LayoutInflater.from(context);
		return inflater.inflate(R.layout.newsitem, null);
	}


	@Override
	protected void onContentChanged() {
		Logger.debug("NewsCursorAdapter", "onContentChanged().....");
		// requery re-runs the cursor's query so the rows pick up the new data; its result is only
		// logged.
		if (getCursor() != null ) {
			boolean requerSuccess = getCursor().requery();
			Logger.debug("NewsCursorAdapter", "onContentChanged : requery is "+(requerSuccess?"Ok":"not ok"));
		}
		super.onContentChanged();
	}

}
