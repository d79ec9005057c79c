package com.tellatra.androidclient;

/**
 * Type byte 0x07, entries 0 to 7. toast_bg also exists as a drawable, and user_name as a string
 * and a view id, each with a different id.
 */
public final class R$color {
    public static final int app_background=0x7f070002;
    public static final int notify_panel_bg=0x7f070005;
    public static final int parent_weibo_text_color=0x7f070006;
    public static final int time=0x7f070001;
    public static final int toast_bg=0x7f070003;
    public static final int toast_text_color=0x7f070004;
    public static final int translucent=0x7f070007;
    public static final int user_name=0x7f070000;
}
