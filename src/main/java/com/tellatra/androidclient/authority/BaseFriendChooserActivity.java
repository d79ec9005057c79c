/*
 * Subclasses supply getPlatformType and the page loaders. This class builds three adapters over
 * three ListViews and shows one list at a time. A tab's first load runs on a single-thread
 * executor behind a shared progress dialog. A checkbox toggle updates the pushed list at once and
 * tells the server on its own thread.
 */
package com.tellatra.androidclient.authority;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import com.tellatra.androidclient.R;
import com.tellatra.androidclient.api.ApiAccessor;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.model.UserInfo;
import com.tellatra.androidclient.model.UserAccount;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * What every platform's friend chooser shares: three tabs over the mutual friends (list_contacts), all
 * friends (list_friends), each loaded when its tab first shows it and paged by its "more" footer, and the
 * friends whose posts are pushed. A row's checkbox adds or removes a pushed friend on the server; Back
 * returns the pushed friends as "Friends".
 */
public abstract class BaseFriendChooserActivity extends Activity implements View.OnClickListener {

    ProgressDialog progressDialog;
    /**
     * One thread, so page loads run one after another in the order the tabs and footers request
     * them.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();
    FriendListAdapter contactsAdapter;
    FriendListAdapter friendsAdapter;
    FriendListAdapter selectedAdapter;
    int selectedCount;
    Button pushedTabButton;
    /**
     * Set by bindList for the two lists that get a footer; the pushed list has none.
     */
    View contactsFooterButton;
    View friendsFooterButton;
    UserAccount userAccount;

    /** One page of all friends, passed to the UI thread. */
    void loadFriends() {
    }

    /** One page of mutual friends, passed to the UI thread. */
    void loadBilateralFriends() {
    }

    /**
     * Platform number passed to getNotifyUsers.
     */
    abstract int getPlatformType();

    /** Runs on the background thread. */
    void loadPushUsers() {
        ArrayList list = ApiAccessor.getNotifyUsers(this, userAccount, getPlatformType());
        // The list is handed to the UI thread, since adapters may only change there.
        runOnUiThread(new FriendListUpdater(this, list));
    }

    void appendBilateralFriends(List friends) {
        contactsAdapter.addFriends(friends);
    }

    void appendFriends(List friends) {
        friendsAdapter.addFriends(friends);
    }

    void showProgress() {
        progressDialog.show();
    }

    /** May be called off the UI thread: the dialog posts its dismissal to it. */
    void hideProgress() {
        progressDialog.dismiss();
    }

    void runInBackground(Runnable task) {
        executor.submit(task);
    }

    /** Shows one of the three lists. */
    void showList(int listId) {
        // Exactly one of the three lists stays visible; the others are GONE, so they take no
        // space.
        for (int id : new int[] { R.id.list_contacts, R.id.list_friends, R.id.lvSelectedFriends }) {
            findViewById(id).setVisibility(id == listId ? View.VISIBLE : View.GONE);
        }
    }

    private FriendListAdapter bindList(int listId, View.OnClickListener more) {
        FriendListAdapter adapter = new FriendListAdapter(this);
        ListView list = findViewById(listId);
        // A null listener means no footer, as for the pushed list.
        if (more != null) {
            Button footer = new Button(this);
            footer.setText(R.string.load_more);
            footer.setOnClickListener(more);
            list.addFooterView(footer);
            if (listId == R.id.list_contacts) {
                contactsFooterButton = footer;
            } else {
                friendsFooterButton = footer;
            }
        }
        // The footer is added before setAdapter, since older ListView versions reject
        // addFooterView after an adapter is set.
        list.setAdapter(adapter);
        return adapter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tabBilateral:
                showList(R.id.list_contacts);
                // Only an empty adapter triggers a load, so a tab whose first page came back empty
                // loads again on each visit.
                if (contactsAdapter.isEmpty()) {
                    showProgress();
                    runInBackground(new BilateralFriendsLoader(this));
                }
                break;
            case R.id.tabAllFriend:
                showList(R.id.list_friends);
                if (friendsAdapter.isEmpty()) {
                    showProgress();
                    runInBackground(new AllFriendsLoader(this));
                }
                break;
            case R.id.tabSeleted:
                showList(R.id.lvSelectedFriends);
                break;
            case R.id.cb_select:
                // The checkbox's tag must hold the row's UserInfo, or this cast fails.
                UserInfo user = (UserInfo) v.getTag();
                boolean checked = ((CheckBox) v).isChecked();
                if (checked) {
                    selectedAdapter.addFriend(user);
                } else {
                    selectedAdapter.removeFriend(user);
                }
                // Called on the UI thread, so the count update runs at once.
                runOnUiThread(new FriendCountUpdater(this, selectedAdapter.getFriends()));
                // Both friend lists redraw so their checkboxes match the new pushed list.
                contactsAdapter.notifyDataSetChanged();
                friendsAdapter.notifyDataSetChanged();
                // The server change runs on its own thread, not the executor, so it does not wait
                // behind page loads. The local lists have already changed whatever its outcome.
                new FriendPushThread(this, user, checked).start();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super finishes the activity, or the caller would not
        // receive it.
        setResult(RESULT_OK, new Intent().putExtra("Friends", selectedAdapter.getFriends()));
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.authority_sina_layout);
        userAccount = PrefsAccessor.getUser(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        // Each adapter's footer listener loads the next page of its own list.
        contactsAdapter = bindList(R.id.list_contacts, new LoadMoreBilateralListener(this));
        friendsAdapter = bindList(R.id.list_friends, new LoadMoreFriendsListener(this));
        selectedAdapter = bindList(R.id.lvSelectedFriends, null);
        findViewById(R.id.tabBilateral).setOnClickListener(this);
        findViewById(R.id.tabAllFriend).setOnClickListener(this);
        pushedTabButton = findViewById(R.id.tabSeleted);
        pushedTabButton.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Queued tasks still run; the threads end after them.
        executor.shutdown();
    }
}
