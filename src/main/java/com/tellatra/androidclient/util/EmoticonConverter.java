/*
 * Rewrites the client's slash-prefixed emoticon codes in a text into the bracketed or
 * parenthesised codes of a chosen service. A static block fills one lookup table per service and
 * compiles a single alternation pattern that both services share. replaceEmoticons picks the table
 * from the channel name, scans with the pattern and swaps in each code that the chosen table
 * knows. Codes the table lacks stay in the text unchanged.
 */
package com.tellatra.androidclient.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Provides methods for converting the client's emoticon codes into the
 * codes used by a given service.
 */
public class EmoticonConverter {

    /**
     * Keys are client codes and values are the service's codes. Both maps are filled once in the
     * static block and only read afterwards.
     */
    private static HashMap sinaSmileyMap = new HashMap();
    private static HashMap renrenSmileyMap = new HashMap();
    /**
     * An alternation of every key in sinaSmileyMap plus "/饭", which only the renren map holds, so
     * one pattern finds codes for either service.
     */
    private static Pattern smileyPattern;

    static {
        // 新浪的表情
        sinaSmileyMap.put("/微笑", "[呵呵]");
        sinaSmileyMap.put("/爱心", "[心]");
        sinaSmileyMap.put("/白眼", "[懒得理你]");
        sinaSmileyMap.put("/鄙视", "[鄙视]");
        sinaSmileyMap.put("/闭嘴", "[闭嘴]");
        sinaSmileyMap.put("/再见", "[拜拜]");
        sinaSmileyMap.put("/差劲", "[最差]");
        sinaSmileyMap.put("/发呆", "[书呆子]");
        sinaSmileyMap.put("/发怒", "[怒]");
        sinaSmileyMap.put("/尴尬", "[黑线]");
        sinaSmileyMap.put("/勾引", "[来]");
        sinaSmileyMap.put("/鼓掌", "[鼓掌]");
        sinaSmileyMap.put("/害羞", "[害羞]");
        sinaSmileyMap.put("/哈欠", "[打哈气]");
        sinaSmileyMap.put("/惊讶", "[吃惊]");
        sinaSmileyMap.put("/可爱", "[可爱]");
        sinaSmileyMap.put("/可怜", "[可怜]");
        sinaSmileyMap.put("/抠鼻", "[挖鼻屎]");
        sinaSmileyMap.put("/酷", "[酷]");
        sinaSmileyMap.put("/爱你","[haha]");
        sinaSmileyMap.put("/流汗", "[汗]");
        sinaSmileyMap.put("/流泪", "[泪]");
        sinaSmileyMap.put("/难过", "[失望]");
        sinaSmileyMap.put("/NO", "[不要]");
        sinaSmileyMap.put("/OK", "[ok]");
        sinaSmileyMap.put("/强", "[good]");
        sinaSmileyMap.put("/亲亲", "[亲亲]");
        sinaSmileyMap.put("/拳头", "[拳头]");
        sinaSmileyMap.put("/弱", "[弱]");
        sinaSmileyMap.put("/色", "[花心]");
        sinaSmileyMap.put("/胜利", "[耶]");
        sinaSmileyMap.put("/衰", "[衰]");
        sinaSmileyMap.put("/睡", "[睡觉]");
        sinaSmileyMap.put("/调皮", "[挤眼]");
        sinaSmileyMap.put("/偷笑", "[偷笑]");
        sinaSmileyMap.put("/吐", "[吐]");
        sinaSmileyMap.put("/委屈", "[委屈]");
        sinaSmileyMap.put("/握手", "[握手]");
        sinaSmileyMap.put("/嘘", "[嘘]");
        sinaSmileyMap.put("/阴险", "[阴险]");
        sinaSmileyMap.put("/疑问", "[疑问]");
        sinaSmileyMap.put("/拥抱", "[抱抱]");
        sinaSmileyMap.put("/右哼哼", "[右哼哼]");
        sinaSmileyMap.put("/晕", "[晕]");
        sinaSmileyMap.put("/咒骂", "[怒骂]");
        sinaSmileyMap.put("/抓狂", "[抓狂]");
        sinaSmileyMap.put("/猪头", "[猪头]");
        sinaSmileyMap.put("/呲牙", "[嘻嘻]");
        sinaSmileyMap.put("/左哼哼", "[左哼哼]");
        sinaSmileyMap.put("/憨笑", "[哈哈]");

        // 人人
        renrenSmileyMap.put("/微笑", "(微笑)");
        renrenSmileyMap.put("/发呆", "(书呆子)");
        renrenSmileyMap.put("/发怒", "(生气)");
        renrenSmileyMap.put("/尴尬", "(尴尬)");
        renrenSmileyMap.put("/害羞", "(害羞)");
        renrenSmileyMap.put("/惊讶", "(惊讶)");
        renrenSmileyMap.put("/可爱", "(可爱)");
        renrenSmileyMap.put("/抠鼻", "(kb)");
        renrenSmileyMap.put("/酷", "(酷)");
        renrenSmileyMap.put("/流汗", "(汗)");
        renrenSmileyMap.put("/流泪", "(哭)");
        renrenSmileyMap.put("/难过", "(难过)");
        renrenSmileyMap.put("/NO", "(不)");
        renrenSmileyMap.put("/强", "(gl)");
        renrenSmileyMap.put("/色", "(色)");
        renrenSmileyMap.put("/睡", "(困)");
        renrenSmileyMap.put("/调皮", "(淘气)");
        renrenSmileyMap.put("/偷笑", "(偷笑)");
        renrenSmileyMap.put("/吐", "(吐)");
        renrenSmileyMap.put("/晕", "(晕)");
        renrenSmileyMap.put("/呲牙", "(谄笑)");
        renrenSmileyMap.put("/饭", "(吃饭)");


        // Each key goes through Pattern.quote so that '/' and letters such as those in "/NO" match
        // literally. The order of the alternatives follows the HashMap's iteration order. The '|'
        // after the last key is closed by the "/饭" alternative, so the pattern ends with
        // "|\Q/饭\E)".
        Set keys = sinaSmileyMap.keySet();
        Iterator iter = keys.iterator();
        StringBuilder sbPattern = new StringBuilder(keys.size() * 3);
        sbPattern.append('(');

        while (iter.hasNext()) {
            sbPattern.append(Pattern.quote((String) iter.next()));
            sbPattern.append('|');
        }
        sbPattern.append(Pattern.quote("/饭"));
        sbPattern.append(')');

        smileyPattern = Pattern.compile(sbPattern.toString());
    }

    // 在content replace 表情
    public static String replaceEmoticons(String content, String channel) {
        HashMap smileyMap;
        // The channel is compared case-insensitively. Any channel other than sina or renren
        // returns the content untouched, including null content.
        if (channel.equalsIgnoreCase("sina")) {
            smileyMap = sinaSmileyMap;
        } else if (channel.equalsIgnoreCase("renren")) {
            smileyMap = renrenSmileyMap;
        } else {
            return content;
        }

        if (content != null) {
            StringBuilder sb = new StringBuilder();
            Matcher matcher = smileyPattern.matcher(content);
            int lastMatchEnd = 0;
            // Text between matches is copied only when a replacement is made. When a match has no
            // entry in the chosen map, lastMatchEnd stays put, so that code is later copied as
            // part of the surrounding text. Example with renren: in "a/爱心b/微笑", "/爱心" has no
            // renren entry and is kept, "/微笑" becomes "(微笑)", and the result is "a/爱心b(微笑)".
            while (matcher.find()) {
                String replacement = (String) smileyMap.get(matcher.group());
                if (replacement != null) {
                    sb.append(content.subSequence(lastMatchEnd, matcher.start()));
                    sb.append(replacement);
                    lastMatchEnd = matcher.end();
                }
            }
            // Appends whatever follows the last replaced code. If nothing was replaced, this
            // copies the whole content.
            if (lastMatchEnd < content.length()) {
                sb.append(content.substring(lastMatchEnd));
            }
            content = sb.toString();
        }

        return content;
    }

}
