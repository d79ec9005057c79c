// Stand-in for the pull-to-refresh list's load-more listener (obfuscated; the footer row's tap calls it).
package com.markupartist.android.widget;

public interface c {
    void a();
}
