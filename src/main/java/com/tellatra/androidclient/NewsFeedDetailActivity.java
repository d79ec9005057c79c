/*
 * Shows one news item as locally built HTML in a WebView and lets the user move to neighbouring
 * items with horizontal flings, go back through links opened inside the page, mark or unmark the
 * item as a favourite, and start sharing. The item arrives as a serializable intent extra in
 * onCreate; renderContent turns the current news field into HTML, caches it in htmlContent and
 * loads it. showAdjacentNews replaces news with a row read from the news content provider and
 * renders again, so news and htmlContent describe the article on screen. The popup menu is built
 * on first use and reused afterwards.
 */
package com.tellatra.androidclient;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.analytics.agent.Analytics;
import com.tellatra.androidclient.data.FavsContract;
import com.tellatra.androidclient.data.NewsContract;
import com.tellatra.androidclient.model.NewsItem;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.util.ContentUtil;
import com.tellatra.androidclient.util.Logger;
import com.tellatra.androidclient.util.NetworkUtil;
import com.tellatra.androidclient.util.TimeUtil;
import com.tellatra.androidclient.util.ToastUtil;

/**
 * Acts as its own gesture and click listener, so onFling and onClick below dispatch by gesture
 * distance and by view id.
 */
public class NewsFeedDetailActivity extends Activity implements GestureDetector.OnGestureListener, View.OnClickListener {
    private final static String TAG = "NewsFeedDetailActivity";

    /**
     * Minimum horizontal travel, in touch-event pixels, that onFling accepts as a swipe to another
     * item.
     */
    private int minFlingDistance = 80;

    /**
     * The detector is created with this activity as its listener, so its callbacks arrive in
     * onDown, onFling and the other gesture methods below.
     */
    GestureDetector gestureDetector = new GestureDetector(this);

    /**
     * context news item
     */
    NewsItem news;

    PopupWindow popupWindow;

    ProgressBar progressBar;

    private Button moreButton;

    private TextView titleView;

    private WebView webView;

    private ImageView favIcon;

    /**
     * Last markup built by renderContent; goBack reloads it to return from a followed link to the
     * article.
     */
    private String htmlContent;

    private void renderContent() {
        StringBuilder contentBuilder = new StringBuilder();
        // Title, user name and reference link pass through htmlEncode. The timestamp is in
        // seconds, and 1000L keeps the product in long arithmetic, so 1,700,000,000 becomes
        // 1,700,000,000,000 ms without int overflow.
        contentBuilder.append("<style>*{background:#EFEFEF}</style><h3  style='color:#4A8DF7;width:100%;text-align:center'>")
        .append(htmlEncode(news.mainContent)).append("</h3><P style='color:#A0A0A0;width:100%;text-align:center;font-size:15px'>")
        .append(TimeUtil.formatAbsoluteTime(news.timestamp * 1000L)).append("\t")
        .append(getString(R.string.attention_from, htmlEncode(news.userName))).append("</P>")
        .append("<div style='color:#2D2D2D;line-height:25px' >")
        .append(news.followContent)
        .append("<P width:100%;text-align:left>").append(getString(R.string.reference)).append("<a href='")
        .append(htmlEncode(news.referId)).append("'>").append(htmlEncode(news.referId)).append("</a></P>").append("</div>");

        htmlContent = contentBuilder.toString();
        // Clearing history after the load makes back navigation start from this article rather
        // than from the previously shown one.
        webView.stopLoading();
        webView.loadDataWithBaseURL("", htmlContent, "text/html", "utf-8", null);
        webView.clearHistory();
    }

    private static String htmlEncode(Object value) {
        // String.valueOf turns a null field into the text "null" instead of throwing, and the
        // result then has its HTML special characters escaped.
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    /**
     * 显示相邻的新闻内容 , 仅支持手势模式.
     * 
     * @param newsId 查询新闻条目的基准Id
     * @param forwardFlag 方向标注. true表示下一条，false表示上一条.
     */
    private void showAdjacentNews(long newsId, boolean forwardFlag) {
        int filterType = PrefsAccessor.getNewsfeedFilterType(this);
        StringBuilder fliterBuilder = new StringBuilder();
        // Forward means older: rows at or before the current time, newest first. Backward looks at
        // rows at or after it, oldest first. In both cases the current item is among the rows and
        // the wanted neighbour follows it.
        fliterBuilder.append("time").append(forwardFlag ? "<=" : ">=").append(news.timestamp);
        String selection = null;
        // Filter type 0 covers services 5 and 6 together; any other value is used directly as the
        // serviceID.
        if (filterType == 0) {// all
            selection =  "(serviceID=5 or serviceID=6) AND " + fliterBuilder.toString();
        } else {
            selection = "serviceID=" + filterType + " AND " + fliterBuilder.toString();
        }
        
        // newsId breaks ties between items with equal time, so the order is fixed and the scan
        // below finds the same neighbour each time.
        String orderBy = forwardFlag ? "time DESC , newsId DESC" : "time ASC , newsId ASC" ;
        
        Cursor cursor = getContentResolver().query (NewsContract.newsUri, null, selection, null, orderBy);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex("newsId");
                // Advances to the row holding the current id. If it never matches, the loop stops
                // on the last row, the following moveToNext fails, and the shown item stays
                // unchanged.
                while (cursor.getLong(columnIndex) != news.newsId) { // 偏移指针，找到基准Id位置
                    if (!cursor.moveToNext())
                        break;
                }
                // The row after the current one is the neighbour; at either end of the list there
                // is none and nothing changes. Example: DESC times 30, 20, 10 with the current
                // item at 20 moves to the item at 10.
                if (cursor.moveToNext()) {
                    Logger.debug(TAG, "previous new id = " + news.newsId);
                    news = new NewsItem(cursor);
                    renderContent();
                    Logger.debug(TAG, "current new id = " + news.newsId);
                }
            }
            cursor.close();
        }
    }

    private void showPopupMenu(View anchorView) {
        // Built once. favIcon is assigned only here, so it stays null until the menu has been
        // opened.
        if (popupWindow == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View menuView = inflater.inflate(R.layout.popup_menu, null, false);

            favIcon = (ImageView) menuView.findViewById(R.id.favIcon);
            favIcon.setOnClickListener(this);
            menuView.findViewById(R.id.shareIcon).setOnClickListener(this);

            popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setTouchInterceptor(new PopupTouchListener(this));

            // A background drawable is set so that touches outside the popup can dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        }

        // The icon is refreshed on every opening because favFlag may have changed since the popup
        // was built, or a fling may have replaced the item.
        int res = news.favFlag == 0 ? R.drawable.fav_icon : R.drawable.unfav_icon;
        favIcon.setImageResource(res);
        popupWindow.showAsDropDown(anchorView, 0, 5);
    }

    /**
     * Initializes views
     */
    private void initViews() {
        Button backButton = (Button) findViewById(R.id.back_btn);
        backButton.setOnClickListener(this);
        backButton.setVisibility(View.VISIBLE);

        moreButton = (Button) findViewById(R.id.more_btn);
        moreButton.setOnClickListener(this);
        moreButton.setBackgroundResource(R.drawable.more_icon);
        moreButton.setVisibility(View.VISIBLE);

        titleView = (TextView) findViewById(R.id.news_title);
        progressBar = (ProgressBar) findViewById(R.id.progress);

        webView = (WebView) findViewById(R.id.content_webview);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setOnTouchListener(new DetailTouchListener(this));
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(false);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 自适应单列布局
        webSetting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webSetting.setBuiltInZoomControls(false); // 不支持缩放
        webSetting.setTextSize(WebSettings.TextSize.NORMAL);
        webSetting.setLoadsImagesAutomatically(PrefsAccessor.isLoadImage(this));

        webView.setWebViewClient(new NewsFeedWebViewClient(this));
        webView.setWebChromeClient(new NewsFeedChromeClient(this));
    }

    private void goBack() {
        // True when at least two entries lie behind, that is, a link page with another page before
        // it; an ordinary back step is then enough.
        if (webView.canGoBackOrForward(-2)) {
            webView.goBack();
        } else if (webView.canGoBack()) {
            // Only one entry behind: instead of stepping back, history is cleared and the cached
            // article is reloaded. With nothing behind, the activity closes with a zoom-out
            // animation.
            webView.clearHistory();
            webView.loadDataWithBaseURL("", htmlContent, "text/html", "utf-8", null);
        } else {
            finish();
            overridePendingTransition(0, R.anim.activity_zoom_out);
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn: {
                goBack();
                break;
            }
            case R.id.more_btn: {
                showPopupMenu(moreButton);
                break;
            }
            // favIcon exists only after showPopupMenu has run, so popupWindow is non-null here.
            case R.id.favIcon: {
                if (popupWindow.isShowing())
                    popupWindow.dismiss();
                // Both branches and the news-table update read the old favFlag; the in-memory flag
                // is flipped only afterwards. Example: favFlag 0 inserts a favourites row with
                // fav_flag 1, sets the news row to 1, then the field becomes 1.
                if (news.favFlag == 0) {
                    ContentValues values = ContentUtil.toContentValues(news);
                    values.put("fav_flag", 1);
                    getContentResolver().insert(FavsContract.favsUri, values);
                    ToastUtil.showToast(this, R.string.fav_succ);
                } else {
                    // Unfavouriting removes every favourites row with this newsId.
                    int count = getContentResolver().delete(FavsContract.favsUri, "newsId=?", new String[] { news.newsId + "" });
                    Logger.debug(TAG, "delete news count = " + count);
                    ToastUtil.showToast(this, R.string.unfav_succ);
                }

                ContentValues values = new ContentValues();
                int fav_flag = news.favFlag == 1 ? 0 : 1;
                values.put("fav_flag", fav_flag);
                getContentResolver().update(NewsContract.newsUri, values, "newsId=" + news.newsId, null);

                news.favFlag = news.favFlag == 0 ? 1 : 0;

                // The action thread starts only outside visitor mode and when online; otherwise
                // only the local tables change.
                if (!PrefsAccessor.isVisitorMode(this) && !NetworkUtil.isOffline(this))
                    new NewsActionThread(this).start();
                break;
            }
            case R.id.shareIcon: {
                if (popupWindow.isShowing())
                    popupWindow.dismiss();

                Intent intent = new Intent(this, ShareActivity.class);
                // The whole NewsItem travels as a serializable extra under the same key that
                // onCreate reads.
                intent.putExtra("newsExtra", news);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_zoom_close_in, 0);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom title must be requested before setContentView, and its layout can be set only
        // after the content view exists.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.news_content);

        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
        initViews();

        // initViews must run first because renderContent loads into webView.
        news = (NewsItem)getIntent().getSerializableExtra("newsExtra");
        Logger.info(TAG, "onCreate:get extra News = " + news);
        renderContent();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;

        // Id 1 builds a list dialog from the share_menus array, handled by ShareDialogListener. Id
        // 2 builds a dialog that only shows the progress_dialog layout. Other ids fall back to the
        // framework default.
        switch (id) {
            case 1:{
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setItems(R.array.share_menus, new ShareDialogListener(this));
                dialog = builder.create();
                break;
            }
            case 2:{
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                LayoutInflater inflater = LayoutInflater.from(this);
                View progressView = inflater.inflate(R.layout.progress_dialog, null);
                builder.setView(progressView);
                dialog = builder.create();
                break;
            }
            default:
                dialog = super.onCreateDialog(id);
        }

        return dialog;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean flag = false;
        // Only nearly horizontal flings count: vertical drift under 20 pixels and horizontal
        // travel of at least minFlingDistance. A finger moving right by 100 shows the previous,
        // newer item; moving left by 100 shows the next, older one.
        if (Math.abs(e1.getY() - e2.getY()) < 20) {
            if (e2.getX() - e1.getX() >= minFlingDistance) {
                Logger.debug(TAG, "diplay previous news。。。");
                showAdjacentNews(news.newsId, false);
                flag = true;
            } else if (e1.getX() - e2.getX() >= minFlingDistance) {
                Logger.debug(TAG, "diplay next news。。。");
                showAdjacentNews(news.newsId, true);
                flag = true;
            }
        }
        return flag;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics pause and resume are paired with the activity lifecycle.
        Analytics.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onResume(this);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

}
