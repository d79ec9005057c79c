/*
 * Runs the pattern over the text and records each match's bounds as a map, in the order the
 * matcher finds them. The raw List and Map hold Integer values boxed from start() and end().
 */
package com.tellatra.androidclient.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Ranges of every match of a pattern, as TextUtil.highlightRanges reads them.
 */
public class MatchFinder {

    /** One Map per match, with Integer "startIndex" (inclusive) and "endIndex" (exclusive). */
    public static List findMatches(String text, Pattern pattern) {
        List ranges = new ArrayList();
        Matcher matcher = pattern.matcher(text);
        // Each find() resumes after the previous match, so ranges never overlap. A zero-length
        // match gives equal start and end.
        while (matcher.find()) {
            Map range = new HashMap();
            range.put("startIndex", matcher.start());
            range.put("endIndex", matcher.end());
            ranges.add(range);
        }
        return ranges;
    }
}
