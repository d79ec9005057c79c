/*
 * Loads Sina Weibo friends into two lists. loadBilateralFriends pages the mutual list by pageIndex
 * and posts to SinaMutualPageUpdater. loadFriends pages all friends by cursor and posts to
 * SinaPageUpdater. onCreate starts SinaLoader off the UI thread. params() sends userId as uid, so
 * userId stays -1 until fetchUserId succeeds. pageIndex and cursor advance only when a page
 * parses.
 */
package com.tellatra.androidclient.authority;

import android.os.Bundle;

import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.model.UserInfo;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Friend chooser for platform type 1, on Sina Weibo's API 2: the user's id from account/get_uid, mutual
 * friends from friendships/friends/bilateral paged by page number, all friends from friendships/friends paged
 * by cursor, 20 a page.
 */
public class SinaFriendChooserActivity extends BaseFriendChooserActivity {

    /**
     * -1 marks an id that is not yet known. fetchUserId overwrites it.
     */
    long userId = -1L;
    /** The next mutual-friends page to load, from 1. */
    int pageIndex = 1;
    /**
     * The cursor of the next all-friends page. 0 asks for the first page, and each reply's
     * next_cursor replaces it.
     */
    private long cursor = 0L;
    private String accessToken;

    /**
     * Builds a fresh map on each call, so the page key of one loader never leaks into the other
     * loader's cursor request.
     */
    private HashMap params() {
        HashMap param = new HashMap();
        param.put("access_token", accessToken);
        param.put("uid", String.valueOf(userId));
        param.put("count", "20");
        return param;
    }

    /** users[] idstr, screen_name, profile_image_url; total_number and next_cursor (0 on the last page). */
    private FriendPage parseUsers(String s) throws JSONException {
        FriendPage page = new FriendPage(this);
        JSONObject json = new JSONObject(s);
        JSONArray users = json.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            JSONObject item = users.getJSONObject(i);
            UserInfo user = new UserInfo();
            user.userId = item.getString("idstr");
            user.userName = item.getString("screen_name");
            user.avatarUrl = item.getString("profile_image_url");
            page.friends.add(user);
        }
        // optLong gives 0 when total_number is missing. SinaMutualPageUpdater then removes the
        // footer after the first page.
        page.totalCount = json.optLong("total_number");
        // The raw next cursor. loadFriends also reuses it as the next request's cursor.
        page.hasNext = json.optLong("next_cursor");
        return page;
    }

    /** Leaves userId at -1 when the reply has no uid or the call fails. */
    void fetchUserId() {
        try {
            HashMap param = new HashMap();
            param.put("access_token", accessToken);
            String s = AuthorityUtils.httpGet(this, "https://api.weibo.com/2/account/get_uid.json",
                    AuthorityUtils.buildQuery(param));
            // The default -1 keeps the not-known marker when uid is missing or is not a number.
            userId = new JSONObject(s).optLong("uid", -1L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    void loadBilateralFriends() {
        HashMap param = params();
        param.put("page", String.valueOf(pageIndex));
        try {
            FriendPage page = parseUsers(AuthorityUtils.httpGet(this,
                    "https://api.weibo.com/2/friendships/friends/bilateral.json", AuthorityUtils.buildQuery(param)));
            // Advanced before posting, so SinaMutualPageUpdater already sees the number of the
            // next page.
            pageIndex++;
            runOnUiThread(new SinaMutualPageUpdater(this, page));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    void loadFriends() {
        HashMap param = params();
        param.put("cursor", String.valueOf(cursor));
        try {
            FriendPage page = parseUsers(AuthorityUtils.httpGet(this,
                    "https://api.weibo.com/2/friendships/friends.json", AuthorityUtils.buildQuery(param)));
            // After the last page next_cursor is 0, so a further call starts again from the first
            // page.
            cursor = page.hasNext;
            runOnUiThread(new SinaPageUpdater(this, page));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    int getPlatformType() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A type 1 token must be stored. Its accessToken is read once here and reused by every
        // request.
        accessToken = PrefsAccessor.getAccessToken(this, 1).accessToken;
        showProgress();
        runInBackground(new SinaLoader(this));
    }
}
