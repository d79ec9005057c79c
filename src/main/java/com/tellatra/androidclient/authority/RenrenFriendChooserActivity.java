/*
 * Loads the Renren friends of the token's owner through the signed friends.getFriends call, one
 * page per background load, and posts each page to RenrenPageUpdater on the UI thread. onCreate
 * reads the type 3 access token, hides the mutual tab and starts the first load through
 * RenrenLoader. The page counter is shared across loads and advances only after a successful
 * parse.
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
 * Friend chooser for platform type 3, on Renren's REST API: friends.getFriends, signed with the app
 * secret, 20 a page. Renren has no mutual list, so only all friends are shown.
 */
public class RenrenFriendChooserActivity extends BaseFriendChooserActivity {

    // The app's secret; a placeholder, none is in the code.
    private static final String APP_SECRET = "YOUR_RENREN_APP_SECRET";
    /**
     * The 1-based number of the next page to request.
     */
    private int page = 1;
    private String accessToken;

    /** The reply is an array of id, name, tinyurl; an error reply is an object and loads nothing. */
    @Override
    void loadFriends() {
        HashMap param = new HashMap();
        param.put("method", "friends.getFriends");
        param.put("v", "1.0");
        param.put("access_token", accessToken);
        param.put("format", "JSON");
        param.put("page", String.valueOf(page));
        param.put("count", "20");
        // Signed last, over every parameter set above. A parameter added after this line would be
        // left out of sig.
        param.put("sig", AuthorityUtils.sign(param, APP_SECRET));
        try {
            // Parsing the reply as an array throws in the catch below. That skips page++, so the
            // same page is requested next time.
            JSONArray array = new JSONArray(AuthorityUtils.httpPost(this, "http://api.renren.com/restserver.do", param));
            FriendPage friendPage = new FriendPage(this);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                UserInfo user = new UserInfo();
                user.userId = item.getString("id");
                user.userName = item.getString("name");
                // getString throws when any entry lacks id, name or tinyurl. The whole page is
                // then dropped and not posted.
                user.avatarUrl = item.getString("tinyurl");
                friendPage.friends.add(user);
            }
            // Incremented only after every entry has parsed.
            page++;
            runOnUiThread(new RenrenPageUpdater(this, friendPage));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    int getPlatformType() {
        return 3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accessToken = PrefsAccessor.getAccessToken(this, 3).accessToken;
        findViewById(R.id.tabBilateral).setVisibility(View.GONE);
        showList(R.id.list_friends);
        showProgress();
        runInBackground(new RenrenLoader(this));
    }
}
