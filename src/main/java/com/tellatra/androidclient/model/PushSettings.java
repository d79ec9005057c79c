/*
 * A mutable holder that ApiAccessor.getWeiboPushSettings fills. SettingSyncTask then copies its
 * flags into the push switches before the screen applies it.
 */
package com.tellatra.androidclient.model;

/**
 * A platform's push settings: the microblog alerts get_siteset.php returns, and the
 * essay/link/picture/video switches of the push-settings screen.
 */
public class PushSettings {
    public boolean mentions;
    public boolean comments;
    public boolean weibos;
    public boolean dm;
    public boolean followers;

    /**
     * These are set by SettingSyncTask from the alert flags above, not read from the server
     * directly.
     */
    public boolean pushEnabled;
    public boolean pushEssay;
    public boolean pushLink;
    public boolean pushPic;
    public boolean pushVideo;
}
