/*
 * Loads the Douban contacts of the signed-in user, one page per background load, and hands each
 * parsed page to DoubanPageUpdater on the UI thread. onCreate reads the user's Douban id from the
 * stored type 4 token, hides the mutual tab, shows the progress view and starts the first load
 * through DoubanLoader. startIndex is state shared across loads, so each load continues where the
 * last one ended.
 */
package com.tellatra.androidclient.authority;

import android.os.Bundle;
import android.view.View;

import com.tellatra.androidclient.R;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.model.UserInfo;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Friend chooser for platform type 4, on Douban's API: the people the user follows,
 * people/{id}/contacts?alt=json, 20 a page by start-index. Douban has no mutual list, so only all friends
 * are shown.
 */
public class DoubanFriendChooserActivity extends BaseFriendChooserActivity {

    // The app's API key; a placeholder, none is in the code.
    private static final String API_KEY = "YOUR_DOUBAN_API_KEY";
    /**
     * The 1-based position of the next entry to request. It advances only after a page has parsed,
     * so a failed load asks for the same range again.
     */
    private int startIndex = 1;
    private String doubanUserId;

    /**
     * entry[] db:uid, title and the icon link; hasNext is the next start-index, or -1 past
     * openSearch:totalResults.
     */
    @Override
    void loadFriends() {
        HashMap param = new HashMap();
        param.put("alt", "json");
        param.put("start-index", String.valueOf(startIndex));
        param.put("max-results", "20");
        param.put("apikey", API_KEY);
        try {
            JSONObject json = new JSONObject(AuthorityUtils.httpGet(this,
                    "http://api.douban.com/people/" + doubanUserId + "/contacts", AuthorityUtils.buildQuery(param)));
            FriendPage page = new FriendPage(this);
            JSONArray entries = json.getJSONArray("entry");
            for (int i = 0; i < entries.length(); i++) {
                JSONObject item = entries.getJSONObject(i);
                UserInfo user = new UserInfo();
                user.userId = item.getJSONObject("db:uid").getString("$t");
                user.userName = item.getJSONObject("title").getString("$t");
                JSONArray links = item.getJSONArray("link");
                for (int j = 0; j < links.length(); j++) {
                    // Links whose rel is not icon are skipped. If several links are icons, the
                    // last one is kept.
                    if ("icon".equals(links.getJSONObject(j).optString("@rel"))) {
                        user.avatarUrl = links.getJSONObject(j).getString("@href");
                    }
                }
                page.friends.add(user);
            }
            page.totalCount = Long.parseLong(json.getJSONObject("openSearch:totalResults").getString("$t"));
            // Advances by the number of entries actually returned. For example, 1 plus 20 entries
            // gives 21.
            startIndex += entries.length();
            // With totalResults 45, pages of 20, 20 and 5 leave startIndex at 46, which is past
            // 45, so hasNext becomes -1.
            page.hasNext = startIndex <= page.totalCount ? startIndex : -1;
            runOnUiThread(new DoubanPageUpdater(this, page));
        } catch (Exception e) {
            // A network or JSON failure is only logged. No page is posted, so the list keeps its
            // current rows.
            e.printStackTrace();
        }
    }

    @Override
    int getPlatformType() {
        return 4;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A type 4 token holding userIdAtPlatform must already be stored before this screen opens.
        doubanUserId = PrefsAccessor.getAccessToken(this, 4).userIdAtPlatform;
        findViewById(R.id.tabBilateral).setVisibility(View.GONE);
        showList(R.id.list_friends);
        showProgress();
        runInBackground(new DoubanLoader(this));
    }
}
