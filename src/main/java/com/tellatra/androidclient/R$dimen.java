package com.tellatra.androidclient;

/**
 * Type byte 0x08. There are five entries, 0 to 4, and they are not in name order.
 */
public final class R$dimen {
    public static final int bottom_tab_font_size=0x7f080002;
    public static final int bottom_tab_padding_drawable=0x7f080000;
    public static final int bottom_tab_padding_up=0x7f080001;
    public static final int rss_title_text_size=0x7f080004;
    public static final int weibo_detail_text_size=0x7f080003;
}
