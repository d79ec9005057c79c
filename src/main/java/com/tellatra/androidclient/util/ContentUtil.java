/*
 * Flattens a NewsItem into a ContentValues row keyed by column names, and reads the installed
 * package's version into a Message. toContentValues copies each field under a fixed key and joins
 * the image URL array into one ';'-separated string. getAppVersionInfo asks the PackageManager
 * about the calling context's own package. The two methods share no state.
 */
package com.tellatra.androidclient.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tellatra.androidclient.model.Message;
import com.tellatra.androidclient.model.NewsItem;

/**
 * Provides methods for converting news items and reading the app version.
 */
public class ContentUtil {

    /**
     *
     * Convert <code>NewsItem</code> to ContentValues
     */
    public static ContentValues toContentValues(NewsItem news){

        ContentValues values = new ContentValues();

        values.put("newsId", news.newsId);
        values.put("actionType", news.actionType);
        values.put("avatorUrl", news.avatarUrl);
        values.put("followContent", news.followContent);
        values.put("followContentNoTag", news.followContentNoTag);

        // An absent URL array is stored as an empty string rather than null, so this column always
        // gets a string. With {"a","b","c"} the loop appends "a;" and "b;", and the last element
        // is added without a separator, giving "a;b;c".
        String urlString = "";
        if(news.imageUrls != null){

            for(int i = 0; i< news.imageUrls.length-1; i++){
                urlString += news.imageUrls[i];
                urlString += ";";
            }

            urlString += news.imageUrls[news.imageUrls.length-1];
        }

        values.put("imageUrl",urlString);
        values.put("mainContent", news.mainContent);
        values.put("referId", news.referId);
        values.put("serviceID", news.serviceId);
        values.put("time", news.timestamp);
        values.put("userID",news.userId);
        values.put("userName", news.userName);
        values.put("contentID",news.contentId);
        values.put("read_flag", news.readFlag);
        values.put("fav_flag", news.favFlag);

        return values;
    }


    /**
     * Returns a Message whose status holds the versionCode and whose text holds the versionName.
     * If the package lookup fails it returns null, so callers must check for null.
     */
    public static Message getAppVersionInfo(Context cxt){

        PackageManager pckManager = cxt.getPackageManager();
        Message message = null;

        try {
            PackageInfo packageInfo = pckManager.getPackageInfo(cxt.getPackageName(), 0);
            message = new Message();
            message.status = packageInfo.versionCode;
            message.text = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        

        return message;
    }

}
