package com.tellatra.androidclient;

/**
 * Type byte 0x03. Entries run 0 to 0x31, which is 50 layouts. main (0x000e) and main_layout
 * (0x000f) are separate layouts.
 */
public final class R$layout {
    public static final int about=0x7f030000;
    public static final int authority_dialog_layout=0x7f030001;
    public static final int authority_settings_layout=0x7f030002;
    public static final int authority_sina_layout=0x7f030003;
    public static final int download_status=0x7f030004;
    public static final int emotion_item=0x7f030005;
    public static final int favourite_layout=0x7f030006;
    public static final int feed_back=0x7f030007;
    public static final int feed_back_layout=0x7f030008;
    public static final int friend_list_item_layout=0x7f030009;
    public static final int large_image_layout=0x7f03000a;
    public static final int list_footer=0x7f03000b;
    public static final int list_item=0x7f03000c;
    public static final int login_layout=0x7f03000d;
    public static final int main=0x7f03000e;
    public static final int main_layout=0x7f03000f;
    public static final int new_version_info_dialog=0x7f030010;
    public static final int news_feed=0x7f030011;
    public static final int news_feed_detail=0x7f030012;
    public static final int news_operator_popup_view=0x7f030013;
    public static final int notification_layout=0x7f030014;
    public static final int notification_setting_layout=0x7f030015;
    public static final int platform_selection=0x7f030016;
    public static final int public_title=0x7f030017;
    public static final int publish=0x7f030018;
    public static final int pull_to_refresh_footer=0x7f030019;
    public static final int pull_to_refresh_header=0x7f03001a;
    public static final int register_layout=0x7f03001b;
    public static final int set_push_time=0x7f03001c;
    public static final int setting_layout=0x7f03001d;
    public static final int share=0x7f03001e;
    public static final int share_dialog=0x7f03001f;
    public static final int share_to_friend_layout=0x7f030020;
    public static final int tech_blog_push_setting_layout=0x7f030021;
    public static final int tencent_authority_dialog_layout=0x7f030022;
    public static final int toast_layout=0x7f030023;
    public static final int umeng_analyse_download_notification=0x7f030024;
    public static final int umeng_analyse_feedback_atom=0x7f030025;
    public static final int umeng_analyse_feedback_conversation=0x7f030026;
    public static final int umeng_analyse_feedback_conversation_item=0x7f030027;
    public static final int umeng_analyse_feedback_conversations=0x7f030028;
    public static final int umeng_analyse_feedback_conversations_item=0x7f030029;
    public static final int umeng_analyse_feedback_list_item=0x7f03002a;
    public static final int umeng_analyse_new_reply_alert_dialog=0x7f03002b;
    public static final int umeng_analyse_send_feedback=0x7f03002c;
    public static final int web=0x7f03002d;
    public static final int weibo=0x7f03002e;
    public static final int weibo_news_feed_detail=0x7f03002f;
    public static final int weibo_push_setting_layout=0x7f030030;
    /**
     * welcom also names a drawable (0x7f0201c1). Only this value can be used for inflation.
     */
    public static final int welcom=0x7f030031;
}
