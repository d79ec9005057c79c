package com.tellatra.androidclient;

/**
 * Type byte 0x0a, with 13 entries 0 to 0xc. Ids are not in name order: ContentOverlay, listed
 * first, is the last id, 0x000c.
 */
public final class R$style {
    public static final int ContentOverlay=0x7f0a000c;
    public static final int activity_dialog_no_title_bar=0x7f0a0002;
    public static final int authority_manage_item_style=0x7f0a0009;
    public static final int authority_mange_item_indicator_style=0x7f0a000b;
    public static final int authority_mange_item_label_style=0x7f0a000a;
    public static final int tellatra_title_background=0x7f0a0001;
    public static final int tellatra_title_style=0x7f0a0000;
    public static final int large_image_anim_style=0x7f0a0008;
    public static final int main_tab_bottom=0x7f0a0003;
    public static final int perference_set_activity=0x7f0a0006;
    public static final int platform_check_btn=0x7f0a0005;
    public static final int servies_tools_style=0x7f0a0004;
    public static final int switch_tab_style=0x7f0a0007;
}
