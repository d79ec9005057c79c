/*
 * Friend chooser for platform type 2. onCreate fills the OAuth parameters from the stored token
 * and starts TencentLoader off the UI thread. Each load copies those parameters, adds paging of 20
 * entries, fetches the idol or mutual list and parses it into a FriendPage. It then posts a UI
 * task for a non-empty page. allPage and mutualPage count pages separately for the two lists.
 */
package com.tellatra.androidclient.authority;

import android.os.Bundle;
import android.util.Log;

import com.analytics.agent.Analytics;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.model.ApiException;
import com.tellatra.androidclient.model.PlatformToken;
import com.tellatra.androidclient.model.UserInfo;
import com.tellatra.androidclient.util.NetworkUtil;

import java.net.SocketTimeoutException;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TencentFriendChooserActivity
        extends BaseFriendChooserActivity {

    /**
     * Static, so every instance shares it and each onCreate fills it again; loads copy it into a
     * fresh map before adding paging keys.
     */
    private static HashMap oauthParams = new HashMap();

    /**
     * One-based page counters; startindex is (page - 1) * 20.
     */
    private int allPage = 1;
    private int mutualPage = 1;
    private static final String TAG = "TencentFriendChooserActivity";

    /**
     * Returns an empty page rather than null for an unusable response; bad JSON or a missing key
     * inside data throws JSONException.
     */
    FriendPage parseFriendPage(String s)
            throws JSONException {
        FriendPage page = new FriendPage(this);
        JSONObject json = new JSONObject(s);
        // A missing or non-zero ret gives an empty page and queues TokenCheckTask on the UI
        // thread; ret 0 with null data gives an empty page without that check.
        if (!json.isNull("ret") && json.getInt("ret") == 0) {
            if (!json.isNull("data")) {
                JSONObject data = json.getJSONObject("data");
                page.hasNext = data.getInt("hasnext");
                JSONArray array = data.getJSONArray("info");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    UserInfo user = new UserInfo();
                    user.userId = item.getString("name");
                    user.userName = item.getString("nick");
                    if (!item.isNull("head")) {
                        // head wins over headurl and either one gets "/40" appended; with neither,
                        // avatarUrl keeps its default.
                        user.avatarUrl = item.getString("head") + "/40";
                    } else if (!item.isNull("headurl")) {
                        user.avatarUrl = item.getString("headurl") + "/40";
                    }
                    page.friends.add(user);
                }
            }
        } else {
            runOnUiThread(new TokenCheckTask(this, json));
        }
        return page;
    }

    @Override
    void loadFriends() {
        HashMap param = new HashMap();
        try {
            param.putAll(oauthParams);
            param.put("format", "JSON");
            // E.g. allPage 3 sends startindex 40 and reqnum 20.
            param.put("startindex", String.valueOf((allPage - 1) * 20));
            param.put("reqnum", "20");
            String s = AuthorityUtils.httpGet(this, "https://open.t.qq.com/api/friends/idollist",
                    AuthorityUtils.buildPlainQuery(param));
            Log.d(TAG, "all friend json = " + s);
            FriendPage page = parseFriendPage(s);
            if (page.friends.size() > 0) {
                // The counter moves on only when hasnext is 0; any other value requests the same
                // page on the next call, and an empty page changes nothing.
                if (page.hasNext == 0) {
                    allPage++;
                }
                runOnUiThread(new ListFooterRemover(this, page));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    void loadBilateralFriends() {
        HashMap param = new HashMap();
        try {
            param.putAll(oauthParams);
            param.put("format", "JSON");
            param.put("startindex", String.valueOf((mutualPage - 1) * 20));
            param.put("reqnum", "20");
            String s = AuthorityUtils.httpGet(this, "https://open.t.qq.com/api/friends/mutual_list",
                    AuthorityUtils.buildPlainQuery(param));
            Log.i(TAG, "get bilateral friend json = " + s);
            FriendPage page = parseFriendPage(s);
            if (page.friends.size() > 0) {
                if (page.hasNext == 0) {
                    mutualPage++;
                }
                runOnUiThread(new MutualListFooterRemover(this, page));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
        } catch (ApiException e) {
            e.printStackTrace();
        }
    }

    @Override
    int getPlatformType() {
        return 2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the stored token for platform 2; its accessToken and userIdAtPlatform feed the
        // OAuth parameters below.
        final PlatformToken token = PrefsAccessor.getAccessToken(this, 2);

        oauthParams.put("oauth_consumer_key", "YOUR_TENCENT_APP_KEY");
        oauthParams.put("access_token", token.accessToken);
        oauthParams.put("openid", token.userIdAtPlatform);
        oauthParams.put("clientip", NetworkUtil.getClientIp());
        oauthParams.put("oauth_version", "2.a");
        oauthParams.put("scope", "all");
        oauthParams.put("fopenid", token.userIdAtPlatform);
        showProgress();
        // showProgress runs first so the indicator is up before TencentLoader loads push users and
        // mutual friends.
        runInBackground(new TencentLoader(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onResume(this);
    }

}
