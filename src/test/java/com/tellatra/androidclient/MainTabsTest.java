/*
 * Robolectric tests check MainActivity's tabbed screen: the tab switching, the title bar, the
 * per-tab filter, the exit prompt, the options menu, the update prompt and the notification entry.
 * The feed and favourites activities are built on their own beside it, because their lists react
 * to the main screen's title-bar buttons and filter. Before every test the user is logged in and
 * the stored latest version is set to 0, so each update test starts from a known value. Checks
 * read the tab tag, the title bar, preferences, dialogs and toasts, and the started activities and
 * services.
 */
package com.tellatra.androidclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.services.DownloadAppService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 5: the tab screen (tabs, title bar, filter, exit, menu, update prompt, notification). */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends TestSupport {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        TestSupport.logIn(app);
        // With the latest version at 0, only a test that raises it sees the update prompt.
        PrefsAccessor.setLatestVersion(app, 0);
    }

    private static MainActivity main() {
        // Built without extras, so MainActivity takes its normal entry rather than the
        // notification path.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static NewsFeedActivity feed() {
        // Waits for the feed's refresh on create to finish, so the row counts below see loaded
        // data.
        NewsFeedActivity feed = Robolectric.buildActivity(NewsFeedActivity.class).setup().get();
        TestSupport.await(() -> !feed.loading);
        return feed;
    }

    private static void check(MainActivity main, int radio) {
        main.findViewById(radio).performClick();
    }

    /**
     * The left and right buttons are checked against the same visibility, so the two always show
     * or hide together.
     */
    private static void assertTitleBar(MainActivity main, String tag, int title, int buttons) {
        assertEquals(tag, main.tabHost.getCurrentTabTag());
        assertEquals(main.getString(title), ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(buttons, main.findViewById(R.id.btn_left).getVisibility());
        assertEquals(buttons, main.findViewById(R.id.btn_right).getVisibility());
    }

    @Test
    public void userWithoutUidGoesToLogin() {
        // Clearing the preferences removes the stored login, so the main screen sends the user to
        // LoginActivity and finishes itself.
        PrefsAccessor.clearPreferences(app);
        MainActivity main = main();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void radioButtonsSwitchTabTitleAndButtons() {
        MainActivity main = main();
        // The feed and favourites tabs show both title-bar buttons, while the publish and settings
        // tabs hide them with GONE.
        assertTitleBar(main, "tab_new_feeds", R.string.title_news_feeds, View.VISIBLE);
        check(main, R.id.rb_publish);
        assertTitleBar(main, "tab_publish", R.string.tab_publish, View.GONE);
        check(main, R.id.rb_favourite);
        assertTitleBar(main, "tab_favourite", R.string.tab_favourite, View.VISIBLE);
        check(main, R.id.rb_setting);
        assertTitleBar(main, "tab_setting", R.string.tab_setting, View.GONE);
    }

    @Test
    public void backToTopMovesTheListsToTheirFirstRow() {
        MainActivity main = main();
        NewsFeedActivity feed = feed();
        FavoriteActivity favs = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        // Both lists are moved away from the top; the left button moves each back to position 1,
        // the first data row below the header.
        feed.listView.setSelection(7);
        favs.listView.setSelection(4);
        main.findViewById(R.id.btn_left).performClick();
        TestSupport.await(() -> feed.listView.getSelectedItemPosition() == 1);
        assertEquals(1, favs.listView.getSelectedItemPosition());
    }

    @Test
    public void filterIsStoredPerTabAndFiltersTheFeed() {
        MainActivity main = main();
        NewsFeedActivity feed = feed();
        main.findViewById(R.id.btn_right).performClick();
        // Picking item 1 stores filter 1 for the feed and reloads it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(1, PrefsAccessor.getNewsfeedFilterType(app));
        // of the first page (116..107) three rows are Sina's
        TestSupport.await(() -> feed.listView.getCount() - 2 == 3);

        check(main, R.id.rb_favourite);
        main.findViewById(R.id.btn_right).performClick();
        // The favourites dialog opens on its own stored filter, 0, not on the feed's 1, and
        // choosing 5 there leaves the feed's value unchanged.
        assertEquals(0, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
        assertEquals(5, PrefsAccessor.getFavNewsFilterType(app));
        assertEquals(1, PrefsAccessor.getNewsfeedFilterType(app));
    }

    @Test
    public void backAsksBeforeExitAndMenuActs() {
        MainActivity main = main();
        RoboMenu menu = new RoboMenu(main);
        // Fills a RoboMenu through the activity's own menu creation, so the items found next are
        // the ones the screen offers.
        main.onCreateOptionsMenu(menu);
        main.onOptionsItemSelected(menu.findItem(R.id.menu_setting));
        assertEquals("tab_setting", main.tabHost.getCurrentTabTag());
        main.onOptionsItemSelected(menu.findItem(R.id.menu_about));
        assertEquals(AboutActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.onOptionsItemSelected(menu.findItem(R.id.menu_feedback));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // Back does not finish at once; it first shows a prompt with the exit message, and only
        // its positive button finishes the activity.
        main.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.dialog_msg_exit), shadowOf(exit).getMessage().toString());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.await(main::isFinishing);
    }

    @Test
    public void newerVersionShowsUpdateDialog() {
        // Setting the latest version to the server's makes the main screen show the update dialog.
        PrefsAccessor.setLatestVersion(app, TestSupport.SERVER_VERSION);
        MainActivity main = main();
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Robolectric's showDialog prepares the dialog before it has its content; Android prepares it after
        main.onPrepareDialog(3, dialog);
        // The dialog's text is the version name and the release notes, joined by a newline.
        assertEquals("9.9\n新版本说明",
                ((TextView) dialog.findViewById(R.id.tv_content_dialog_update)).getText().toString());
        // Ticking the box stores the server's version as the ignored one, and the ignore button
        // then shows the remind-later toast.
        dialog.findViewById(R.id.cb_check).performClick();
        assertEquals(TestSupport.SERVER_VERSION, PrefsAccessor.getIgnoreVersion(app));
        dialog.findViewById(R.id.btn_ignore_latest).performClick();
        assertEquals(app.getString(R.string.toast_update_remind_later), ShadowToast.getTextOfLatestToast());

        // Reopens dialog 3 to reach the update-now button, which starts DownloadAppService with
        // the stub server's download URL in the Url extra.
        main.showDialog(3);
        dialog.findViewById(R.id.btn_update_now).performClick();
        Intent service = shadowOf(main).getNextStartedService();
        assertEquals(DownloadAppService.class.getName(), service.getComponent().getClassName());
        assertEquals("http://127.0.0.1:" + TestSupport.PORT + "/download/app.apk", service.getStringExtra("Url"));
    }

    @Test
    public void ignoredVersionShowsNoDialog() {
        // The stored latest version, 2, is below the server's, but the server's version is marked
        // as ignored.
        PrefsAccessor.setLatestVersion(app, 2);
        PrefsAccessor.setIgnoreVersion(app, TestSupport.SERVER_VERSION);
        main();
        // Waiting until the latest version matches the server's shows that the check has run, and
        // still no dialog may appear.
        TestSupport.await(() -> PrefsAccessor.getLatestVersion(app) == TestSupport.SERVER_VERSION);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void notificationResetsFilterAndRefreshesTheFeed() {
        // Opening from a notification resets the feed filter to 0 during create.
        PrefsAccessor.setNewsfeedFilterType(app, 3);
        Intent fromNotification = new Intent(app, MainActivity.class).putExtra("IsFromNotification", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, fromNotification).setup().get();
        assertEquals(0, PrefsAccessor.getNewsfeedFilterType(app));

        PrefsAccessor.setNewsfeedFilterType(app, 3);
        NewsFeedActivity feed = feed();
        // With filter 3, the feed shows two rows.
        assertEquals(2, feed.listView.getCount() - 2);
        check(main, R.id.rb_favourite);
        // A new notification intent returns the screen to the feed tab, resets the filter again
        // and reloads the feed, whose data row count the test waits to reach 7.
        main.onNewIntent(fromNotification);
        assertEquals("tab_new_feeds", main.tabHost.getCurrentTabTag());
        assertEquals(0, PrefsAccessor.getNewsfeedFilterType(app));
        TestSupport.await(() -> feed.listView.getCount() - 2 == 7);
    }
}
