/*
 * Robolectric tests for platform authorisation, push settings, the friend choosers and the
 * tech-blog list. Each test first puts data on the server-side User (tokens by platform id, chosen
 * friends, site settings) and then logs in, so the app stores the same tokens it would after a
 * real login. The app's effects are checked in the activity's views and by polling the server
 * state with await, because requests run off the main thread. As the assertions show, platform 2
 * is the one titled 腾讯微博 and platform 1 is the one the Sina chooser reads.
 */
package com.tellatra.androidclient.authority;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.tellatra.androidclient.MainActivity;
import com.tellatra.androidclient.R;
import com.tellatra.androidclient.TestSupport;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.model.PlatformToken;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** Platform management, push settings, the friend choosers and the tech-blog list (issue 9). */
@RunWith(RobolectricTestRunner.class)
public class PlatformsTest extends TestSupport {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        user().tokens.clear();
        user().chosen.clear();
        user().siteSettings.clear();
    }

    private static ApiServer.User user() {
        // Users are keyed by email, and startServer only ever registers EMAIL.
        return TestSupport.server.users.get(TestSupport.EMAIL);
    }

    /** Binds the platforms on the server, then logs in, which stores their tokens as the app does. */
    private void logInBound(int... platforms) {
        for (int sId : platforms) {
            ApiServer.Token t = new ApiServer.Token();
            t.token = "tok" + sId;
            t.secret = "";
            // Platform 4 gets the uid "me" and platform 1 gets "42", which the Sina chooser reads
            // back as its userId. The others get an empty uid.
            t.uid = sId == 4 ? "me" : sId == 1 ? "42" : "";
            user().tokens.put(sId, t);
        }
        // Logging in after binding makes the login reply carry these tokens, so the app stores
        // them as it would in use.
        TestSupport.logIn(app);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T a = Robolectric.buildActivity(type, intent).setup().get();
        // The condition is already true, so this just idles the main looper once, running tasks
        // posted during setup.
        TestSupport.await(() -> true);
        return a;
    }

    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Dialog shown() {
        return ShadowDialog.getLatestDialog();
    }

    /** The authorise page's dialog, once login has shown it. */
    private static OAuthDialog oauth() {
        // The dialog can appear after background work, so the wait covers every dialog shown in
        // this test, not only the latest one.
        TestSupport.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof OAuthDialog));
        return (OAuthDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof OAuthDialog)
                .findFirst().get();
    }

    /** Taps the list's "more" footer until it is gone, as a user pages; the list's rows at the end. */
    private static int pageToEnd(BaseFriendChooserActivity a, int listId, View footer, FriendListAdapter adapter) {
        ListView list = (ListView) a.findViewById(listId);
        // Stops when the footer is gone or after five taps, so a list that never ends fails the
        // assertion below instead of looping. For example, 20 rows plus one tap that brings 3 more
        // and drops the footer returns 23.
        for (int taps = 0; list.getFooterViewsCount() > 0 && taps < 5; taps++) {
            int before = adapter.getCount();
            footer.performClick();
            // Each tap waits until rows arrive or the footer is removed, because the last page may
            // add rows and remove the footer at the same time.
            TestSupport.await(() -> adapter.getCount() > before || list.getFooterViewsCount() == 0);
        }
        assertEquals(0, list.getFooterViewsCount());
        return adapter.getCount();
    }

    private static CheckBox rowBox(Adapter adapter, int position, ListView parent) {
        // Passing a null convertView builds a new row for the position, so the click goes through
        // whatever listener the adapter sets when it binds that row.
        return (CheckBox) adapter.getView(position, null, parent).findViewById(R.id.cb_select);
    }

    @Test
    public void managementShowsStateOpensSettingsAndCancels() {
        // Only platform 2 is bound, so the two indicators differ.
        logInBound(2);
        AuthorityManageActivity a = open(AuthorityManageActivity.class, new Intent());
        assertEquals("已授权", text(a, R.id.tvTencentAuthIndicator));
        assertEquals("未授权", text(a, R.id.tvSinaAuthIndicator));

        a.findViewById(R.id.btnTencentAuthority).performClick();
        Intent settings = next(a);
        assertEquals(WeiboPushSettingActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(2, settings.getIntExtra("Platform", 0));

        // A long press asks whether to cancel the authorisation. The positive button confirms it,
        // then the binding is removed on the server, the token is cleared locally and the
        // indicator is updated.
        a.findViewById(R.id.btnTencentAuthority).performLongClick();
        ((AlertDialog) shown()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.await(() -> !user().tokens.containsKey(2));
        assertNull(PrefsAccessor.getAccessToken(a, 2));
        assertEquals("未授权", text(a, R.id.tvTencentAuthIndicator));
    }

    @Test
    public void managementAuthorisesUnboundAndGoesOnAfterRegistration() {
        // Nothing is bound, so pressing a platform opens the authorise dialog instead of its
        // settings.
        logInBound();
        Intent fromRegister = new Intent().putExtra("from", "RegisterActivity");
        AuthorityManageActivity a = open(AuthorityManageActivity.class, fromRegister);
        a.findViewById(R.id.btnRenrenAuthority).performClick();
        assertTrue(oauth().isShowing());

        // The tech button opens settings for platform 5 without checking the binding.
        a.findViewById(R.id.btnTechAuthority).performClick();
        assertEquals(5, next(a).getIntExtra("Platform", 0));
        // Because the screen was opened from registration, back goes on to main and finishes this
        // activity.
        a.onBackPressed();
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    /** Push settings load, a toggle reaches the server, and the chooser's pushed friend lands in the grid. */
    @Test
    public void pushSettingsLoadToggleAndChooseFriend() {
        logInBound(2);
        // Site settings are keyed "<platform>:<setting>". This entry is already on when the screen
        // loads.
        user().siteSettings.put("2:3", true);
        ActivityController<WeiboPushSettingActivity> screen = Robolectric.buildActivity(WeiboPushSettingActivity.class,
                new Intent().putExtra("Platform", 2)).setup();
        WeiboPushSettingActivity a = screen.get();
        // Loading the settings shows a progress dialog, and the checkboxes are only filled in once
        // it closes.
        TestSupport.await(() -> !shown().isShowing());
        assertEquals("腾讯微博推送设置", text(a, R.id.text_title));
        assertTrue(((CheckBox) a.findViewById(R.id.cb_new_essay)).isChecked());
        assertFalse(((CheckBox) a.findViewById(R.id.cb_new_pic)).isChecked());
        assertEquals(View.VISIBLE, a.findViewById(R.id.push_sina_conn).getVisibility());

        a.findViewById(R.id.cb_new_essay).performClick();
        TestSupport.await(() -> Boolean.TRUE.equals(user().siteSettings.get("2:1")));
        // Switching push off hides the connection row at once. The server change is awaited
        // separately.
        a.findViewById(R.id.cb_push_enable).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.push_sina_conn).getVisibility());
        TestSupport.await(() -> Boolean.TRUE.equals(user().siteSettings.get("2:5")));

        a.findViewById(R.id.text_add).performClick();
        Intent chooserIntent = next(a);
        assertEquals(TencentFriendChooserActivity.class.getName(), chooserIntent.getComponent().getClassName());
        TencentFriendChooserActivity c = open(TencentFriendChooserActivity.class, chooserIntent);
        // Three contacts and no footer show that the contacts list arrives complete in one page.
        TestSupport.await(() -> c.contactsAdapter.getCount() == 3);
        assertEquals(0, ((ListView) c.findViewById(R.id.list_contacts)).getFooterViewsCount());
        // Checking row 1 adds that friend to the pushed tab, whose label counts it, and records
        // "1002" as chosen for platform 2 on the server.
        rowBox(c.contactsAdapter, 1, (ListView) c.findViewById(R.id.list_contacts)).performClick();
        assertEquals("已推送(1)", c.pushedTabButton.getText().toString());
        TestSupport.await(() -> user().chosen.get(2) != null && user().chosen.get(2).containsKey("1002"));
        assertEquals(23, pageToEnd(c, R.id.list_friends, c.friendsFooterButton, c.friendsAdapter));

        // Back sets the result intent that carries the chosen friends.
        c.onBackPressed();
        Intent result = shadowOf(c).getResultIntent();
        assertEquals(1, ((ArrayList) result.getSerializableExtra("Friends")).size());
        // The two activities were built separately, so the chooser's result is handed to the
        // settings screen by hand, and it adds the friend to its grid.
        shadowOf(a).receiveResult(chooserIntent, Activity.RESULT_OK, result);
        assertEquals(1, ((GridView) a.findViewById(R.id.grid_push_friends)).getAdapter().getCount());
        // Leaving the screen ends its pool's threads.
        screen.pause().stop().destroy();
        assertTrue(a.executor.isShutdown());
    }

    @Test
    public void reauthoriseStoresTheToken() {
        // Platform 1 is bound with uid "42", which matches the uid in the callback URL below.
        logInBound(1);
        WeiboPushSettingActivity a = open(WeiboPushSettingActivity.class, new Intent().putExtra("Platform", 1));
        a.findViewById(R.id.btn_auth).performClick();
        WebView page = oauth().findViewById(R.id.webview);
        // Calling the page client with a callback URL that carries access_token, expires_in and
        // uid in its fragment stands for the authorise redirect. The app takes the new token from
        // it, sends it to the server and stores it.
        shadowOf(page).getWebViewClient().onPageStarted(page,
                "http://www.callback.example/#access_token=sina-new&expires_in=86400&uid=42", null);
        TestSupport.await(() -> "sina-new".equals(user().tokens.get(1).token));
        assertEquals("sina-new", PrefsAccessor.getAccessToken(a, 1).accessToken);
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sinaChooserPagesBothLists() {
        logInBound(1);
        // The chooser is opened with an empty intent and finds its platform data in what login
        // stored.
        SinaFriendChooserActivity c = open(SinaFriendChooserActivity.class, new Intent());
        TestSupport.await(() -> c.contactsAdapter.getCount() == 3);
        assertEquals(42L, c.userId);
        assertEquals(0, ((ListView) c.findViewById(R.id.list_contacts)).getFooterViewsCount());
        // The all-friends tab loads its first page of 20 only when it is first selected.
        c.findViewById(R.id.tabAllFriend).performClick();
        TestSupport.await(() -> c.friendsAdapter.getCount() == 20);
        assertEquals(View.VISIBLE, c.findViewById(R.id.list_friends).getVisibility());
        assertEquals(23, pageToEnd(c, R.id.list_friends, c.friendsFooterButton, c.friendsAdapter));
        // A tab already loaded only shows its list again.
        c.findViewById(R.id.tabBilateral).performClick();
        c.findViewById(R.id.tabAllFriend).performClick();
        // The count stays 23 after reselecting, so no second load appended rows.
        TestSupport.await(() -> !c.progressDialog.isShowing());
        assertEquals(23, c.friendsAdapter.getCount());
    }

    @Test
    public void renrenAndDoubanChoosersPageAllFriends() {
        // Platforms 3 and 4 are bound together so that both choosers find a token.
        logInBound(3, 4);
        RenrenFriendChooserActivity r = open(RenrenFriendChooserActivity.class, new Intent());
        TestSupport.await(() -> r.friendsAdapter.getCount() == 20);
        // The Renren chooser hides the bilateral tab and pages only all friends.
        assertEquals(View.GONE, r.findViewById(R.id.tabBilateral).getVisibility());
        assertEquals(23, pageToEnd(r, R.id.list_friends, r.friendsFooterButton, r.friendsAdapter));

        DoubanFriendChooserActivity d = open(DoubanFriendChooserActivity.class, new Intent());
        TestSupport.await(() -> d.friendsAdapter.getCount() == 20);
        assertEquals(23, pageToEnd(d, R.id.list_friends, d.friendsFooterButton, d.friendsAdapter));
    }

    @Test
    public void tencentErrorReplyAsksToReauthorise() {
        // Nothing is bound on the server, but a local token for platform 2 is stored, so the
        // chooser asks the server with it and gets an error reply.
        logInBound();
        PlatformToken stale = new PlatformToken();
        stale.serviceId = 2;
        stale.accessToken = "stale";
        PrefsAccessor.setPlatformToken(app, stale);
        TencentFriendChooserActivity c = open(TencentFriendChooserActivity.class, new Intent());
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("腾讯微博授权已失效，请重新授权", ShadowToast.getTextOfLatestToast());
        // After the error the contacts list stays empty.
        assertEquals(0, c.contactsAdapter.getCount());
    }

    @Test
    public void techBlogListLoadsAndToggles() {
        logInBound();
        AuthorityManageActivity m = open(AuthorityManageActivity.class, new Intent());
        // The microblog button leads to the tech-blog list. Its intent is reused to open that
        // screen.
        m.findViewById(R.id.btnMicroblogAuthority).performClick();
        TechBlogMicroBlogPushSettingActivity a = open(TechBlogMicroBlogPushSettingActivity.class, next(m));
        TestSupport.await(() -> a.adapter.getCount() == 2);
        assertFalse(a.techblogSetting);
        // Checking the first row records "news_city" as chosen under platform 7 on the server.
        rowBox(a.adapter, 0, (ListView) a.findViewById(R.id.lvSettings)).performClick();
        TestSupport.await(() -> user().chosen.get(7) != null && user().chosen.get(7).containsKey("news_city"));
    }
}
