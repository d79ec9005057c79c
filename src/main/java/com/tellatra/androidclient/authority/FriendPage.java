/*
 * Holds one parsed page of friends with its paging counters; each updater reads hasNext its own
 * way, e.g. negative ends Douban paging and zero ends Sina's.
 */
package com.tellatra.androidclient.authority;

import java.util.LinkedList;

public class FriendPage {

    final BaseFriendChooserActivity owner;
    LinkedList friends;
    long totalCount;
    long pageSize;
    long hasNext;

    protected FriendPage(BaseFriendChooserActivity activity) {
        owner = activity;
        friends = new LinkedList();
    }
}
