package com.tellatra.androidclient;

/**
 * Ids are packed as 0xPPTTEEEE: package byte 0x7f, type byte 0x04 for this class, then the entry
 * index. Entries run 0 to 0x000c without gaps, so there are 13 animations.
 */
public final class R$anim {
    public static final int activity_exit=0x7f040000;
    public static final int activity_in=0x7f040001;
    public static final int alpha_remind=0x7f040002;
    public static final int push_left_in=0x7f040003;
    public static final int push_left_out=0x7f040004;
    public static final int push_right_in=0x7f040005;
    public static final int push_right_out=0x7f040006;
    public static final int rotation=0x7f040007;
    public static final int smiley_panel_apear=0x7f040008;
    public static final int smiley_panel_disappear=0x7f040009;
    public static final int sync_toolbar_appear=0x7f04000a;
    public static final int sync_toolbar_disappear=0x7f04000b;
    public static final int sys_btn_anim=0x7f04000c;
}
