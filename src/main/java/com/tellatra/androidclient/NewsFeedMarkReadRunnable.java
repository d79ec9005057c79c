/*
 * Calls the feed activity's markNewsRead with a row id and the read flag the row had before the
 * tap. NewsFeedItemClickListener posts it with a delay.
 */
package com.tellatra.androidclient;

class NewsFeedMarkReadRunnable implements Runnable {
    final NewsFeedItemClickListener parent;
    private final long rowId;
    private final int readFlag;

    NewsFeedMarkReadRunnable(NewsFeedItemClickListener listener, long rowId, int readFlag) {
        this.parent = listener;
        this.rowId = rowId;
        this.readFlag = readFlag;
    }

    public void run() {
        this.parent.activity.markNewsRead(this.rowId, this.readFlag);
    }
}
