package com.tellatra.androidclient.authority;

import android.app.Activity;

/** Platform management, opened from Settings (bt_account) and after registration; issue 9 writes the screen. */
public class AuthorityManageActivity extends Activity {
}
