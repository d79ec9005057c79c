/*
 * The UI-thread step after each Sina mutual-friends load. It appends the page to the contacts
 * list, then compares the activity's pageIndex, already advanced by loadBilateralFriends, with the
 * page count worked out from totalCount.
 */
package com.tellatra.androidclient.authority;

import android.widget.ListView;

import com.tellatra.androidclient.R;

/**
 * Removes the contacts footer once pageIndex exceeds the page count rounded up. For example,
 * totalCount 45 gives 2 full pages plus 1, so the footer goes at pageIndex 4.
 */
class SinaMutualPageUpdater implements Runnable {
    final SinaFriendChooserActivity activity;

    SinaMutualPageUpdater(SinaFriendChooserActivity activity, FriendPage page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void run() {
        activity.appendBilateralFriends(page.friends);
        // Integer division gives the number of whole pages of 20, matching the count sent by
        // params().
        int fullPages = (int) (page.totalCount / 20L);
        int extraPages = (page.totalCount % 20L) > 0L ? 1 : 0;
        // pageIndex is the next page to load, so it passes the count only once the last page is
        // appended. With totalCount 40 that happens after page 2, at pageIndex 3.
        if (activity.pageIndex > fullPages + extraPages) {
            ListView contactsList = activity.findViewById(R.id.list_contacts);
            contactsList.removeFooterView(activity.contactsFooterButton);
        }
    }

    private final FriendPage page;
}
