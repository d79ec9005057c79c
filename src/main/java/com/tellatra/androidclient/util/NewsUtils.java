/*
 * Builds the display text for news items. It strips anchor tags down to their href, colours
 * @mentions and #topic# runs, and hands the result to SmileyManager to draw emoticon images for
 * the item's service. formatNewsText and formatNewsEntry follow the same order: remove tags,
 * append a space, span mentions, span topics, set the smiley style, then replace smileys.
 * MatchFinder finds match positions on the plain string and TextUtil applies them to the
 * SpannableString, so both must see identical text. getServiceStringId and getActionText map
 * numeric service and action codes to labels.
 */
package com.tellatra.androidclient.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.tellatra.androidclient.model.NewsItem;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewsUtils {

    /**
     * Returns a fixed int for service ids 1 to 7 and 1000, and the initial value for any other id.
     */
    public static int getServiceStringId(int serviceID){
        int value =  2131296348;
        Logger.debug("NewsUtils", "getFromStrId: service id = "+serviceID);

        switch (serviceID) {
            case 1:
                value = 2131296340;
                break;
            case 2:
                value = 2131296341;
                break;
            case 3:
                value = 2131296342;
                break;
            case 4:
                value = 2131296343;
                break;
            case 5:
                value = 2131296344;
                break;
            case 6:
                value = 2131296345;
                break;
            case 7:
                value = 2131296346;
                break;
            case 1000:
                value = 2131296347;
                break;
            default:
                break;

        }

        return value;
    }


    public static SpannableString formatNewsText(Context context, String text, int service_id, int highlightLength) {

        // The appended space lets a mention at the very end, such as "hi @bob", match the "@...\s"
        // alternative. highlightLength counts chars from the start of str and must not exceed
        // str's length, or setSpan throws.
        String str = removeRefTag(text) +" ";
        SpannableString spanStr = new SpannableString(str);

        if (highlightLength > 0) {
            spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#006f9f")), 0, highlightLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        List matches;

        // find @XXX:
        Pattern pattern1 = Pattern.compile("@[\\S]+:|@[\\S]+\\s");
        matches = MatchFinder.findMatches(str, pattern1);
        spanStr = TextUtil.highlightSpans(spanStr, matches);

        // find #xxx#
        Pattern pattern2 = Pattern.compile("#[\\S]+#");
        matches = MatchFinder.findMatches(str, pattern2);
        spanStr = TextUtil.highlightRanges(spanStr, matches);

        // setStyle changes the active table of the shared SmileyManager, so it must run right
        // before the replacement that depends on it.
        SmileyManager mng = SmileyManager.getInstance(context);
        mng.setStyle(service_id);
        spanStr = mng.replaceSmileysInSpannable(spanStr);


        return spanStr;

    }

    // highlights mentions and hashtag topics and adds smiley support
    public static Spanned formatNewsEntry(Context context, NewsItem news, boolean truncated) {

        Spanned formatedText = null;

        // Tech or news items skip mention, topic and smiley handling. Their main content is
        // rendered as an HTML h3 heading, followed by the untagged follow content and ".....".
        if (news.isTechOrNews()) {

            String content = "<h3>" + news.mainContent + "</h3>"+news.followContentNoTag+".....";
            formatedText = Html.fromHtml(content);

        } else {
            // Falls back to followContent only when mainContent is null or empty. Truncation
            // counts chars after tag removal: a 100-char text becomes its first 60 chars plus "
            // ......", then the trailing space is added.
            String pureText = TextUtils.isEmpty(news.mainContent) ? news.followContent : news.mainContent;
            pureText = removeRefTag(pureText);

            if (truncated && pureText.length() > 60) {
                pureText = pureText.substring(0, 60) + " ......";
            }
            pureText += " ";

            SpannableString sText = new SpannableString(pureText);

            List matches;

            // find @XXX:
            Pattern pattern1 = Pattern.compile("@[\\S]+?:|@[\\S]+?\\s");
            matches = MatchFinder.findMatches(pureText, pattern1);
            sText = TextUtil.highlightSpans(sText, matches);

            // find #xxx#
            Pattern pattern2 = Pattern.compile("#[\\S]+?#");
            matches = MatchFinder.findMatches(pureText, pattern2);
            sText = TextUtil.highlightRanges(sText, matches);

            SmileyManager mng = SmileyManager.getInstance(context);
            mng.setStyle(news.serviceId);
            formatedText = mng.replaceSmileysInSpannable(sText);

        }


        return formatedText;
    }

    /**
     * Returns the text for a notification action type, or null for an unknown type.
     */
    public static String getActionText(int actionType, boolean isPlural) {

        String value = null;
        switch (actionType) {
            case 1:
                value = "回复了你";
                break;
            case 7:
                value = "转发了你的微薄";
                break;
            case 2:
                value = "@了你";
                break;
            case 3:
                value = "你有一个新的粉丝";
                break;
            case 4:
                value = "私信了你";
                break;
        }

        return value;
    }

    /**
     * Replaces each anchor of exactly the form <a href="..." target="_blank">...</a> with its href
     * value and drops the link text. Other markup is left as is. Example: <a href="u"
     * target="_blank">t</a> becomes "u". src must not be null.
     */
    public static String removeRefTag(String src){

        Logger.info("NewsUtils", "removeRefTag# src = "+src);

        Pattern pattern = Pattern.compile("<a href=\"(.*?)\" target=\"_blank\">(.*?)</a>");

        StringBuffer builder = new StringBuffer();

        Matcher matcher = pattern.matcher(src);
        while(matcher.find()){

            Logger.debug("NewsUtils", "removeRefTag#found ： "+matcher.group());
            Logger.debug("NewsUtils", "removeRefTag#replaceMent = "+matcher.group(1));

            // quoteReplacement keeps any '$' or '\' in the href literal instead of reading it as a
            // group reference.
            matcher.appendReplacement(builder, Matcher.quoteReplacement(matcher.group(1)));

        }
        matcher.appendTail(builder);

        Logger.info("NewsUtils", "removeRefTag#result = "+builder);
        return builder.toString();

    }


}
