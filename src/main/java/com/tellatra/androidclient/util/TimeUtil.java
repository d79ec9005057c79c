package com.tellatra.androidclient.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Provides methods for formatting date and time.
 */
public class TimeUtil {

    /**
	 * Returns a relative time description of a passed epoch timestamp in
	 * seconds. For example, if the passed time was 7200 seconds ago, this
	 * method will return "2小时前".
     */
    public static String formatTimestamp(long time) {
        Date d = new Date();
        // Converts seconds to milliseconds.
        d.setTime(time * 1000);

        return formatRelativeTime(d);
    }

    /**
     * Returns a relative time description of a passed date object. For
     * example, if the passed time was 7200 seconds ago, this method will
     * return "2小时前". Dates older than five days are formatted absolutely.
     */
	public static String formatRelativeTime(Date passedDate) {
        // Thresholds are strict. Exactly 86400 s gives "24小时前", 90000 s gives "1天前", and 60 s or
        // less, including future times, gives "刚刚".
        long currentTime = System.currentTimeMillis() / 1000;
        long passedTime = passedDate.getTime() / 1000;
        long timePast = currentTime - passedTime;

        if(timePast > 86400 * 5){
            return formatAbsoluteTime(passedDate.getTime());
        }else if (timePast > 86400) {
            return timePast / 86400 + "天前";
        } else if (timePast > 3600) {
            return timePast / 3600 + "小时前";
        } else if (timePast > 60) {
            return timePast / 60 + "分钟前";
        } else {
            return "刚刚";
        }

	}

    public static String formatAbsoluteTime(long time){

        // A new formatter is made per call, since SimpleDateFormat instances are not thread-safe
        // to share. The default time zone applies.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        Date d = new Date(time);
        df.format(d);

        return  df.format(d);
    }
}
