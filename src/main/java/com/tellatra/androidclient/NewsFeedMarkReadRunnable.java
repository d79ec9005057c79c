package com.tellatra.androidclient;

/**
 * Delayed action that marks a news row read, passing the flag the row had before the click.
 */
class NewsFeedMarkReadRunnable implements Runnable {
    final NewsFeedItemClickListener parent;
    private final long newsId;
    private final int readFlag;

    NewsFeedMarkReadRunnable(NewsFeedItemClickListener newsFeedActivity, long newsId, int readFlag) {
        this.parent = newsFeedActivity;
        this.newsId = newsId;
        this.readFlag = readFlag;
    }

    public void run() {
        this.parent.activity.markNewsRead(this.newsId, this.readFlag);
    }
}
