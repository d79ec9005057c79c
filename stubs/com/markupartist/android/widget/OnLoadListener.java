// Stand-in for the pull-to-refresh list's load-more listener (the footer row's tap calls it).
package com.markupartist.android.widget;

public interface OnLoadListener {
    void onLoadMore();
}
