// Stand-in for the pull-to-refresh list (johannilsson android-pulltorefresh, extended with a load-more
// footer), which can't be had here. A ListView with exactly one header row (tap, or
// pull down and release: shows refreshing, then calls the refresh listener; shows the last-updated
// text) and one footer row (tap: shows loading, then calls the load-more listener). Views are built in
// code.
package com.markupartist.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class PullToRefreshListView extends ListView {
    private static final String TAP_LABEL = "点击刷新";
    private final LinearLayout header;
    private final TextView headerText;
    private final TextView lastUpdatedText;
    private final ProgressBar headerProgress;
    private final TextView footerText;
    private final ProgressBar footerProgress;
    private final int padding;
    private final int pullDistance;
    private OnRefreshListener refreshListener;
    private OnLoadListener loadListener;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY = -1;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        padding = (int) (10 * density);
        pullDistance = (int) (60 * density);

        header = row(context);
        headerProgress = progress(context);
        header.addView(headerProgress);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        headerText = new TextView(context);
        headerText.setText(TAP_LABEL);
        texts.addView(headerText);
        lastUpdatedText = new TextView(context);
        lastUpdatedText.setVisibility(View.GONE);
        texts.addView(lastUpdatedText);
        header.addView(texts);
        // Nothing here scrolls the header out of sight when the list is first shown, so it starts
        // visible; the library selects row 1 when attached to the window so that the header begins
        // hidden.
        addHeaderView(header);

        LinearLayout footer = row(context);
        footerProgress = progress(context);
        footer.addView(footerProgress);
        footerText = new TextView(context);
        footerText.setText("点击加载更多");
        footer.addView(footerText);
        addFooterView(footer);
    }

    private LinearLayout row(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.setPadding(padding, padding, padding, padding);
        return row;
    }

    private ProgressBar progress(Context context) {
        ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        bar.setPadding(0, 0, padding, 0);
        bar.setVisibility(View.GONE);
        return bar;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        loadListener = listener;
    }

    public void setLastUpdated(CharSequence lastUpdated) {
        if (lastUpdated != null) {
            lastUpdatedText.setVisibility(View.VISIBLE);
            lastUpdatedText.setText(lastUpdated);
        } else {
            lastUpdatedText.setVisibility(View.GONE);
        }
    }

    /** Shows the header's refreshing state. */
    public void showRefreshing() {
        refreshing = true;
        header.setPadding(padding, padding, padding, padding);
        headerProgress.setVisibility(View.VISIBLE);
        headerText.setText("正在刷新…");
    }

    /** Calls the refresh listener. */
    public void notifyRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /** Refresh done, with a new last-updated text. */
    public void refreshDone(String lastUpdated) {
        setLastUpdated(lastUpdated);
        refreshDone();
    }

    /** Refresh done: the header goes back to its tap state and, if it is showing, out of sight. */
    public void refreshDone() {
        refreshing = false;
        headerProgress.setVisibility(View.GONE);
        headerText.setText(TAP_LABEL);
        // The header is scrolled away only when row 0 is the first visible row; the library checks
        // whether the header view's bottom is still on screen.
        if (getFirstVisiblePosition() == 0) {
            setSelection(1);
        }
    }

    /** Load-more done: the footer goes back to its tap state. */
    public void loadMoreDone() {
        loadingMore = false;
        footerProgress.setVisibility(View.GONE);
        footerText.setText("点击加载更多");
    }

    /** Header and footer taps work the list; they never reach the item click listener. */
    @Override
    public boolean performItemClick(View view, int position, long id) {
        if (position == 0) {
            if (!refreshing) {
                showRefreshing();
                notifyRefresh();
            }
            return true;
        }
        if (position == getCount() - 1) {
            if (!loadingMore) {
                loadingMore = true;
                footerProgress.setVisibility(View.VISIBLE);
                footerText.setText("正在加载…");
                if (loadListener != null) {
                    loadListener.onLoadMore();
                }
            }
            return true;
        }
        return super.performItemClick(view, position, id);
    }

    /** Pulling the header down past pullDistance and releasing refreshes. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!refreshing) {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = getFirstVisiblePosition() == 0 ? event.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY >= 0) {
                    float pulled = event.getY() - downY;
                    header.setPadding(padding, padding + (int) Math.max(0, pulled / 2), padding, padding);
                    headerText.setText(pulled > pullDistance ? "松开刷新" : "下拉刷新");
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (downY >= 0) {
                    boolean release = event.getAction() == MotionEvent.ACTION_UP
                            && event.getY() - downY > pullDistance;
                    downY = -1;
                    header.setPadding(padding, padding, padding, padding);
                    if (release) {
                        showRefreshing();
                        notifyRefresh();
                    } else {
                        headerText.setText(TAP_LABEL);
                    }
                }
                break;
            }
        }
        return super.onTouchEvent(event);
    }
}
