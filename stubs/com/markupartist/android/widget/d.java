// Stand-in for the pull-to-refresh list's refresh listener (johannilsson android-pulltorefresh
// OnRefreshListener.onRefresh, obfuscated).
package com.markupartist.android.widget;

public interface d {
    void a();
}
