/*
 * Colours character ranges of a SpannableString with a fixed colour (RGB 33, 92, 110), and
 * Base64-encodes or decodes strings. highlightRanges and highlightSpans apply the same colouring,
 * and the second also logs each range. Both expect a list of maps whose "startIndex" and
 * "endIndex" Integer entries give an end-exclusive range within the string.
 */
package com.tellatra.androidclient.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextUtil {

    /**
     * Adds spans to the passed object and returns it. A range past the string's length makes
     * setSpan throw.
     */
    public static SpannableString highlightRanges(SpannableString spanStr, List ranges){


        int size = ranges.size();

        if(ranges != null && ranges.size() > 0 ){

            for (int i = 0; i < size; i++){

                Map range = (Map) ranges.get(i);

                spanStr.setSpan(new ForegroundColorSpan(Color.argb(255, 33,92,110))
                        , (Integer) range.get("startIndex")
                        , (Integer) range.get("endIndex")
                        ,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
            }

            return spanStr;

        }

        return spanStr;
    }

    public static Map sharedMapA =  new HashMap();

    public static Map sharedMapB = new HashMap();


    /**
     * Returns "" for null or empty input. Otherwise it encodes the string's bytes in the platform
     * default charset with Base64 flag 0 and trims whitespace around the result.
     */
    public static String encodeText(String str){

        String result;

        if(str == null || TextUtils.isEmpty(str)){
            return "";
        }

        result = new String(Base64.encode(str.getBytes(), 0)).trim();

        return result;
    }

    /**
     * The inverse of encodeText: decodes with flag 0, builds a string in the default charset and
     * trims it. Null or empty input gives "".
     */
    public static String decodeText(String str){

        String result;

        if(str == null || TextUtils.isEmpty(str)){
            return "";
        }

        result = new String(Base64.decode(str, 0)).trim();

        return result;
    }

    /**
     * Applies the same colouring as highlightRanges. NewsUtils uses this method for mentions and
     * highlightRanges for topics.
     */
    public static SpannableString highlightSpans(SpannableString spannableString, List ranges ){


        Logger.debug("TextUtil", "span String = "+spannableString.toString());


        int size = ranges.size();

        if(ranges != null && ranges.size() > 0 ){

            for (int i = 0; i < size; i++){

                Map range = (Map) ranges.get(i);
                int start = (Integer) range.get("startIndex");
                int end = (Integer) range.get("endIndex");

                Logger.debug("TextUtil", "span area = ["+start+","+end+"]");

                spannableString.setSpan(new ForegroundColorSpan(Color.argb(255, 33,92,110)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );


            }

            return spannableString;

        }

        return spannableString;

    }
}
