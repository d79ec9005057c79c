/*
 * Turns emoticon text inside a string into ImageSpans that show drawable images, using one of
 * three emoticon sets chosen by service id. The single instance from getInstance reads string
 * arrays of emoticon texts from resources. For each set it compiles one quoted alternation pattern
 * and pairs each text with the int at the same index of the matching static id array. setStyle
 * selects the active pattern and table, and replaceSmileysInSpannable and replaceSmileysInText
 * then attach an image span for each match. The active pair is instance state, so setStyle must be
 * called before any replacement, and its choice also applies to later callers.
 */
package com.tellatra.androidclient.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import com.tellatra.androidclient.R;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmileyManager {

    /**
     * Used to create ImageSpans; it is the context passed on the first getInstance call.
     */
    private final Context appContext;

    private final HashMap defaultSmileyMap;
    private final HashMap style1SmileyMap;
    private final HashMap style3SmileyMap;

    /**
     * Null until setStyle first runs. setStyle always assigns a pattern together with the table
     * built from the same text array, so every match finds an entry.
     */
    private HashMap activeSmileyMap;
    private Pattern activePattern;

    private static SmileyManager instance;
    private final Pattern defaultPattern;
    private final Pattern style1Pattern;
    private final Pattern style3Pattern;

    private final String[] smileyTextsBase;
    private final String[] smileyTextsDefault;
    private final String[] smileyTextsStyle1;
    private final String[] smileyTextsStyle3;

    /**
     * Paired by index with the default_smiley_texts array. Its length must equal that array's, or
     * the constructor throws.
     */
    public static final int[] defaultSmileyIds = new int[]{
            2130837952, 2130837596, 2130837598, 2130837615,
            2130837624, 2130837644, 2130837645, 2130837647,
            2130837648, 2130837658, 2130837659, 2130837685,
            2130837700, 2130837729, 2130837795, 2130837912,
            2130837831, 2130837921, 2130837922, 2130837962,
            2130837966, 2130837597, 2130837965, 2130837730,
            2130837516, 2130837527, 2130837528, 2130837529,
            2130837575, 2130837580, 2130837619, 2130837623,
            2130837626, 2130837646, 2130837515, 2130837701,
            2130837731, 2130837733, 2130837794, 2130837829,
            2130837830, 2130837951, 2130837956, 2130837957,
            2130837958, 2130837959, 2130837960, 2130837961,
            2130837963, 2130837964, 2130837967, 2130837625,
            2130837676
    };


    /**
     * Paired by index with style1_smiley_texts. Order matters, because moving an entry changes
     * which image each text shows.
     */
    public static final int[] style1SmileyIds = new int[]{
            2130837857, 2130837868, 2130837865, 2130837877,
            2130837862, 2130837843, 2130837871, 2130837874,
            2130837872, 2130837859, 2130837854, 2130837879,
            2130837883, 2130837876, 2130837849, 2130837887,
            2130837893, 2130837900, 2130837890, 2130837889,
            2130837844, 2130837867, 2130837835, 2130837836,
            2130837833, 2130837841, 2130837837, 2130837873,
            2130837845, 2130837846, 2130837842, 2130837861,
            2130837847, 2130837850, 2130837838, 2130837866,
            2130837869, 2130837870, 2130837884, 2130837895,
            2130837888, 2130837898, 2130837858, 2130837886,
            2130837852, 2130837853, 2130837860, 2130837875,
            2130837851, 2130837863, 2130837832, 2130837880,
            2130837856, 2130837885, 2130837855, 2130837848,
            2130837894, 2130837839, 2130837896, 2130837834,
            2130837864, 2130837892, 2130837899, 2130837897

    };

    /**
     * Paired by index with style3_smiley_texts, under the same length and order rules.
     */
    public static final int[] style3SmileyIds = new int[]{
            2130837737, 2130837739, 2130837777, 2130837742,
            2130837745, 2130837751, 2130837754, 2130837755,
            2130837740, 2130837760, 2130837768, 2130837771,
            2130837774, 2130837775, 2130837776, 2130837778,
            2130837767, 2130837780, 2130837783, 2130837784,
            2130837741, 2130837744, 2130837757, 2130837758,
            2130837759, 2130837764, 2130837772, 2130837773,
            2130837779, 2130837736, 2130837753, 2130837756,
            2130837770, 2130837743, 2130837781, 2130837746,
            2130837765, 2130837766, 2130837761, 2130837769,
            2130837782, 2130837752, 2130837763, 2130837762,
            2130837747
    };

    private SmileyManager(Context ctx){
        appContext = ctx;
        smileyTextsBase = appContext.getResources().getStringArray(R.array.base_smiley_texts);
        smileyTextsDefault =  appContext.getResources().getStringArray(R.array.default_smiley_texts);
        smileyTextsStyle1 = appContext.getResources().getStringArray(R.array.style1_smiley_texts);
        smileyTextsStyle3 = appContext.getResources().getStringArray(R.array.style3_smiley_texts);

        defaultPattern = buildSmileyPattern(smileyTextsDefault);
        style1Pattern = buildSmileyPattern(smileyTextsStyle1);
        style3Pattern = buildSmileyPattern(smileyTextsStyle3);

        // These style numbers select the id array in buildSmileyMap: 2 for the default set, 1 and
        // 3 for the other two.
        defaultSmileyMap = buildSmileyMap(smileyTextsDefault, 2);
        style1SmileyMap = buildSmileyMap(smileyTextsStyle1, 1);
        style3SmileyMap = buildSmileyMap(smileyTextsStyle3, 3);

    }

    /**
     * Creates the instance on the first call and returns it afterwards. Contexts passed on later
     * calls are ignored.
     */
    public static SmileyManager getInstance(Context ctx){
        if(instance == null){
            instance = new SmileyManager(ctx);
        }

        return instance;
    }

    private HashMap buildSmileyMap(String[] smileTexts, int style){
        // Map smiley text

        HashMap map = new HashMap(smileTexts.length);

        int[] smileyIds = null ;

        switch (style){
            case 1:
                smileyIds = style1SmileyIds;
                break;

            case 3:
                smileyIds = style3SmileyIds;

                break;
            case 2:
                smileyIds = defaultSmileyIds;
                break;
        }

        // Stops resource texts and id arrays from drifting apart, which would otherwise pair texts
        // with the wrong images or run past the end of an array.
        if(smileyIds.length != smileTexts.length){
            throw new IllegalStateException("Smiley resource ID/text mismatch");
        }

        for (int a = 0; a < smileTexts.length; a++) {
            map.put(smileTexts[a], smileyIds[a]);
        }

        return map;

    }

    /**
     * Example: texts {"a","b"} give "(\Qa\E|\Qb\E)" once the trailing '|' is replaced by ')'.
     * Quoting stops brackets and other regex characters in emoticon text from acting as regex
     * syntax.
     */
    private Pattern buildSmileyPattern(String[] smileyTexts) {
        //Construct smiley pattern

        StringBuilder patternString = new StringBuilder(smileyTexts.length * 3);

        patternString.append('(');

        for (String s: smileyTexts) {
            patternString.append(Pattern.quote(s));
            patternString.append('|');
        }

        // Replace the extra '|' with a ')'
        patternString.replace(patternString.length() - 1, patternString.length(), ")");
        return Pattern.compile(patternString.toString());
    }

    /**
     * Adds spans to the passed object and returns that same object. The text itself does not
     * change; each matched emoticon is drawn as an image over its range.
     */
    public SpannableString replaceSmileysInSpannable(SpannableString spanStr){

        String text = spanStr.toString();
        Matcher matcher = activePattern.matcher(text);

        while(matcher.find()){

            int resId = (Integer) activeSmileyMap.get(matcher.group());
            spanStr.setSpan(new ImageSpan(
                    appContext,resId),
                    matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }


        return spanStr;
    }

    /**
     * Unlike replaceSmileysInSpannable, this copies the input into a new SpannableStringBuilder,
     * so the caller's text gets no new spans.
     */
    public CharSequence replaceSmileysInText(CharSequence text) {

        // Converting str to a SpannableStringBuilder allows us to add images

        SpannableStringBuilder spanStr = new SpannableStringBuilder(text);

        Matcher matcher = activePattern.matcher(text);
        while (matcher.find()) {
            int resId = (Integer) activeSmileyMap.get(matcher.group());
            spanStr.setSpan(
                    new ImageSpan(appContext, resId),
                    matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spanStr;
    }


    /**
     * Service id 3 picks the style-3 set and 1 picks the style-1 set. Every other id, including 2,
     * picks the default set.
     */
    public void setStyle(int service_id){

        switch (service_id){
            case 3:
                activePattern = style3Pattern;
                activeSmileyMap = style3SmileyMap;
                break;

            case 1:
                activePattern = style1Pattern;
                activeSmileyMap = style1SmileyMap;
                break;

            default:
                activePattern = defaultPattern;
                activeSmileyMap = defaultSmileyMap;
                break;
        }

    }

}
