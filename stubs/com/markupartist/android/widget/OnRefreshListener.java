// Stand-in for the pull-to-refresh list's refresh listener (johannilsson android-pulltorefresh).
package com.markupartist.android.widget;

public interface OnRefreshListener {
    void onRefresh();
}
