package com.tellatra.androidclient;

/**
 * Type byte 0x06. Entry numbers do not follow name order: operations is 0x0000 and UMgenderList is
 * 0x000b, so never derive an id from a name's position.
 */
public final class R$array {
    public static final int UMageList=0x7f06000a;
    public static final int UMgenderList=0x7f06000b;
    public static final int default_smiley_names=0x7f060007;
    public static final int default_smiley_texts=0x7f060001;
    public static final int filter_type_label=0x7f060002;
    public static final int filter_type_value=0x7f060003;
    public static final int image_load_setting_items=0x7f060009;
    public static final int news_operation=0x7f060008;
    public static final int operations=0x7f060000;
    public static final int qq_emotion_code=0x7f060005;
    public static final int renren_emotion_code=0x7f060006;
    public static final int sina_emotion_code=0x7f060004;
}
