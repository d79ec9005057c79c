package com.tellatra.androidclient;

public final class R {
    /**
     * Ids are packed as 0xPPTTEEEE: package byte 0x7f, type byte 0x04 for this class, then the entry
     * index. Entries run 0 to 0x000c without gaps, so there are 13 animations.
     */
    public static final class anim {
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
        public static final int activity_close=0x7f04000d;
        public static final int activity_zoom_close_in=0x7f04000e;
        public static final int activity_zoom_out=0x7f04000f;
        public static final int alpha=0x7f040010;
        public static final int alpha_out=0x7f040011;
        public static final int info_hide=0x7f040012;
        public static final int info_popup_show=0x7f040013;
        public static final int left_to_right=0x7f040014;
        public static final int open_double_enter=0x7f040015;
        public static final int open_double_exit=0x7f040016;
        public static final int push_top_out=0x7f040017;
        public static final int right_to_left=0x7f040018;
        public static final int slide_in_from_bottom=0x7f040019;
        public static final int slide_in_from_right=0x7f04001a;
        public static final int slide_out_right=0x7f04001b;
        public static final int slide_out_to_bottom=0x7f04001c;
        public static final int slide_out_to_left=0x7f04001d;
        public static final int up_to_bottom=0x7f04001e;
        public static final int zoom_exit=0x7f04001f;
    }

    /**
     * Type byte 0x06. Entry numbers do not follow name order: operations is 0x0000 and UMgenderList is
     * 0x000b, so never derive an id from a name's position.
     */
    public static final class array {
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
        public static final int base_smiley_texts=0x7f06000c;
        public static final int news_feed_filters=0x7f06000d;
        public static final int news_feed_filters_val=0x7f06000e;
        public static final int options_types=0x7f06000f;
        public static final int pref_filter_items_value=0x7f060010;
        public static final int share_menus=0x7f060011;
        public static final int smiley_names=0x7f060012;
        public static final int smiley_texts=0x7f060013;
        public static final int style1=0x7f060014;
        public static final int style1_smiley_texts=0x7f060015;
        public static final int style2=0x7f060016;
        public static final int style3=0x7f060017;
        public static final int style3_smiley_texts=0x7f060018;
    }

    /**
     * No entries of this type are declared, so the class holds no ids.
     */
    public static final class attr {
    }

    /**
     * Type byte 0x07, entries 0 to 7. toast_bg also exists as a drawable, and user_name as a string
     * and a view id, each with a different id.
     */
    public static final class color {
        public static final int app_background=0x7f070002;
        public static final int notify_panel_bg=0x7f070005;
        public static final int parent_weibo_text_color=0x7f070006;
        public static final int time=0x7f070001;
        public static final int toast_bg=0x7f070003;
        public static final int toast_text_color=0x7f070004;
        public static final int translucent=0x7f070007;
        public static final int user_name=0x7f070000;
    }

    /**
     * Type byte 0x08. There are five entries, 0 to 4, and they are not in name order.
     */
    public static final class dimen {
        public static final int bottom_tab_font_size=0x7f080002;
        public static final int bottom_tab_padding_drawable=0x7f080000;
        public static final int bottom_tab_padding_up=0x7f080001;
        public static final int rss_title_text_size=0x7f080004;
        public static final int weibo_detail_text_size=0x7f080003;
    }

    /**
     * Type byte 0x02. Entries run without gaps from 0x7f020000 to 0x7f0201e0, which is 0x1e0 + 1 = 481
     * drawables. Each field is a compile-time constant, so javac copies its value into every class
     * that reads it. If any value here changes, every class that uses it must be recompiled; otherwise
     * it keeps the old number, which may then name a different drawable.
     */
    public static final class drawable {
        public static final int about_bottom_background=0x7f020000;
        public static final int about_bottom_bg=0x7f020001;
        public static final int about_icon=0x7f020002;
        public static final int about_item_focused=0x7f020003;
        public static final int about_item_normal=0x7f020004;
        public static final int about_top_bg=0x7f020005;
        public static final int about_version=0x7f020006;
        public static final int accept_push_end_focused=0x7f020007;
        public static final int accept_push_end_normal=0x7f020008;
        public static final int accept_push_start_focused=0x7f020009;
        public static final int accept_push_start_normal=0x7f02000a;
        /**
         * Unprefixed names such as aini (0x7f02000b) share base names with sina_ entries (sina_aini
         * 0x7f020148). The two ids have no numeric relation, so pair them by name, never by offset.
         */
        public static final int aini=0x7f02000b;
        public static final int aixin=0x7f02000c;
        public static final int arrow=0x7f02000d;
        public static final int at_icon=0x7f02000e;
        public static final int authority_manage_item_bg=0x7f02000f;
        public static final int authrity_item_divider=0x7f020010;
        public static final int back_to_top_btn_bg=0x7f020011;
        public static final int back_to_top_focused=0x7f020012;
        public static final int back_to_top_normal=0x7f020013;
        public static final int background_mail=0x7f020014;
        public static final int background_mail_activited=0x7f020015;
        public static final int background_pwd=0x7f020016;
        public static final int baiyan=0x7f020017;
        public static final int bishi=0x7f020018;
        public static final int bizui=0x7f020019;
        /**
         * black is part of a separate run that follows zuohengheng (0x1cf), the last entry in name
         * order. The run covers 0x1d0 to 0x1e0, and inside it the ids are again not alphabetical:
         * black is 0x1d1 while blue is 0x1db.
         */
        public static final int black=0x7f0201d1;
        /**
         * blue (0x1db) sits between translucent_background (0x1da) and white (0x1dc). Neighbouring ids
         * here say nothing about neighbouring names.
         */
        public static final int blue=0x7f0201db;
        public static final int bottom_round_btn_bg=0x7f02001a;
        public static final int bottom_round_focused=0x7f02001b;
        public static final int bottom_round_normal=0x7f02001c;
        public static final int btn=0x7f02001d;
        public static final int btn_about_bg=0x7f02001e;
        public static final int btn_add_bg=0x7f02001f;
        public static final int btn_add_normal=0x7f020020;
        public static final int btn_add_pressed=0x7f020021;
        public static final int btn_authority_manager_bg=0x7f020022;
        public static final int btn_authority_manager_normal=0x7f020023;
        public static final int btn_authority_manager_pressed=0x7f020024;
        public static final int btn_back=0x7f020025;
        public static final int btn_cancel_bg=0x7f020026;
        public static final int btn_cancel_normal=0x7f020027;
        public static final int btn_cancel_pressed=0x7f020028;
        public static final int btn_check_latest_version_bg=0x7f020029;
        public static final int btn_check_update_focused=0x7f02002a;
        public static final int btn_check_update_normal=0x7f02002b;
        public static final int btn_commit_bg=0x7f02002c;
        public static final int btn_commit_focused=0x7f02002d;
        public static final int btn_commit_normal=0x7f02002e;
        public static final int btn_douban_login_bg=0x7f02002f;
        public static final int btn_douban_login_normal=0x7f020030;
        public static final int btn_douban_login_pressed=0x7f020031;
        public static final int btn_feedback_bg=0x7f020032;
        public static final int btn_logout_bg=0x7f020033;
        public static final int btn_logout_focused=0x7f020034;
        public static final int btn_logout_normal=0x7f020035;
        public static final int btn_ok_bg=0x7f020036;
        public static final int btn_ok_normal=0x7f020037;
        public static final int btn_ok_pressed=0x7f020038;
        public static final int btn_renren_login_bg=0x7f020039;
        public static final int btn_renren_login_normal=0x7f02003a;
        public static final int btn_renren_login_pressed=0x7f02003b;
        public static final int btn_share_app_bg=0x7f02003c;
        public static final int btn_share_app_normal=0x7f02003d;
        public static final int btn_share_app_pressed=0x7f02003e;
        public static final int btn_sina_login_bg=0x7f02003f;
        public static final int btn_sina_login_normal=0x7f020040;
        public static final int btn_sina_login_pressed=0x7f020041;
        public static final int btn_tencent_login_bg=0x7f020042;
        public static final int btn_tencent_login_normal=0x7f020043;
        public static final int btn_tencent_login_pressed=0x7f020044;
        public static final int button_switch_off=0x7f020045;
        public static final int button_switch_on=0x7f020046;
        public static final int byebye=0x7f020047;
        public static final int cancel_authority_icon=0x7f020048;
        public static final int category_btn_bg=0x7f020049;
        public static final int category_focused=0x7f02004a;
        public static final int category_normal=0x7f02004b;
        public static final int chajin=0x7f02004c;
        public static final int check_btn_bg=0x7f02004d;
        public static final int choice_checked=0x7f02004e;
        public static final int choice_unchecked=0x7f02004f;
        public static final int choudale=0x7f020050;
        public static final int comment_btn_bg=0x7f020051;
        public static final int comment_btn_focused=0x7f020052;
        public static final int comment_btn_normal=0x7f020053;
        public static final int comment_icon=0x7f020054;
        /**
         * cyan belongs to the late 0x1d0 to 0x1e0 run, not to the alphabetical block around it.
         */
        public static final int cyan=0x7f0201d8;
        /**
         * darkgray is 0x1d0, the first id of the late run, even though its name sorts after black and
         * blue.
         */
        public static final int darkgray=0x7f0201d0;
        /**
         * darkgreen (0x1de) is in the late run, so it does not sit next to darkgray (0x1d0) by id.
         */
        public static final int darkgreen=0x7f0201de;
        public static final int douban_checkbox_bg=0x7f020055;
        public static final int douban_icon_checked=0x7f020056;
        public static final int douban_icon_normal=0x7f020057;
        public static final int edit_bg=0x7f020058;
        public static final int edit_bg_focused=0x7f020059;
        public static final int edit_bg_normal=0x7f02005a;
        public static final int end_time_bg=0x7f02005b;
        public static final int fadai=0x7f02005c;
        public static final int fan=0x7f02005d;
        public static final int fanu=0x7f02005e;
        public static final int favorite_icon=0x7f02005f;
        public static final int favorite_icon_focused=0x7f020060;
        public static final int favorite_icon_normal=0x7f020061;
        public static final int favorite_tab=0x7f020062;
        public static final int favorite_tab_focused=0x7f020063;
        public static final int favorite_tab_normal=0x7f020064;
        /**
         * feed_back also names a layout (0x7f030007). Both are plain ints, so passing this one where
         * the layout is meant still compiles and resolves to the wrong resource.
         */
        public static final int feed_back=0x7f020065;
        public static final int feedback_icon=0x7f020066;
        public static final int feedback_input=0x7f020067;
        public static final int feedback_input_activited=0x7f020068;
        public static final int feedback_item_focused=0x7f020069;
        public static final int feedback_item_normal=0x7f02006a;
        public static final int follow_icon=0x7f02006b;
        public static final int friend_tab_bg=0x7f02006c;
        public static final int friend_tab_focused=0x7f02006d;
        public static final int friend_tab_normal=0x7f02006e;
        public static final int ganga=0x7f02006f;
        public static final int get_new_version=0x7f020070;
        public static final int get_new_version_activited=0x7f020071;
        public static final int get_new_version_bg=0x7f020072;
        public static final int gouyin=0x7f020073;
        /**
         * gray is in the late 0x1d0 run. Its id is 0x1d6, while lightgray is 0x1d4.
         */
        public static final int gray=0x7f0201d6;
        /**
         * green (0x1d3) is in the late run, apart from lightgreen (0x1e0) and darkgreen (0x1de).
         */
        public static final int green=0x7f0201d3;
        public static final int guide_one=0x7f020074;
        public static final int guide_three=0x7f020075;
        public static final int guide_two=0x7f020076;
        public static final int guzhang=0x7f020077;
        public static final int haixiu=0x7f020078;
        public static final int hanxiao=0x7f020079;
        public static final int haqian=0x7f02007a;
        public static final int home=0x7f02007b;
        public static final int home_tab=0x7f02007c;
        public static final int home_tab_focused=0x7f02007d;
        public static final int home_tab_normal=0x7f02007e;
        public static final int ic_progress_normal=0x7f02007f;
        public static final int ic_pulltorefresh_arrow=0x7f020080;
        public static final int icon=0x7f020081;
        public static final int icon_40_40=0x7f020082;
        public static final int icon_have_new_version=0x7f020083;
        public static final int icon_reply=0x7f020084;
        public static final int icon_replyed=0x7f020085;
        public static final int icon_unread=0x7f020086;
        public static final int image_download_icon=0x7f020087;
        public static final int image_load_item_bg=0x7f020088;
        public static final int image_load_item_normal=0x7f020089;
        public static final int image_load_item_pressed=0x7f02008a;
        public static final int item_seperator=0x7f02008b;
        public static final int jingya=0x7f02008c;
        public static final int keai=0x7f02008d;
        public static final int kelian=0x7f02008e;
        public static final int koubi=0x7f02008f;
        public static final int ku=0x7f020090;
        public static final int layer_indicator_bg=0x7f020091;
        public static final int layer_indicator_focused=0x7f020092;
        public static final int layer_indicator_normal=0x7f020093;
        public static final int left_focused=0x7f020094;
        public static final int left_normal=0x7f020095;
        public static final int lightgray=0x7f0201d4;
        public static final int lightgreen=0x7f0201e0;
        public static final int line=0x7f020096;
        /**
         * list_item also names a layout (0x7f03000c). Which class is used decides whether the value
         * refers to an image or a layout.
         */
        public static final int list_item=0x7f020097;
        public static final int list_item_bg_readed=0x7f020098;
        public static final int list_item_bg_unread=0x7f020099;
        public static final int liuhan=0x7f02009a;
        public static final int liulei=0x7f02009b;
        public static final int login=0x7f02009c;
        public static final int login_activited=0x7f02009d;
        public static final int login_bg=0x7f02009e;
        public static final int login_edit_bg=0x7f02009f;
        public static final int login_edit_focused=0x7f0200a0;
        public static final int login_edit_normal=0x7f0200a1;
        public static final int login_layout_bg=0x7f0200a2;
        public static final int login_top=0x7f0200a3;
        public static final int logo_36kr=0x7f0200a4;
        public static final int logo_cnbeta=0x7f0200a5;
        public static final int logo_ifanr=0x7f0200a6;
        public static final int logo_sina_news=0x7f0200a7;
        public static final int logo_socialbeta=0x7f0200a8;
        public static final int logo_tech2ipo=0x7f0200a9;
        public static final int logo_thingsonline=0x7f0200aa;
        /**
         * magenta (0x1d7) is in the late run that starts after zuohengheng.
         */
        public static final int magenta=0x7f0201d7;
        public static final int maintab_toolbar_bg=0x7f0200ab;
        public static final int meigui=0x7f0200ac;
        /**
         * menu_about also names a view id, R$id.menu_about (0x7f0c00d5). The two values are unrelated,
         * and mixing them up is not caught at compile time.
         */
        public static final int menu_about=0x7f0200ad;
        public static final int menu_account=0x7f0200ae;
        public static final int menu_feedback=0x7f0200af;
        public static final int menu_official=0x7f0200b0;
        public static final int menu_quit=0x7f0200b1;
        public static final int menu_settings=0x7f0200b2;
        public static final int message_icon=0x7f0200b3;
        public static final int microblog_icon=0x7f0200b4;
        public static final int nanguo=0x7f0200b5;
        public static final int new_version_indicator=0x7f0200b6;
        public static final int news_op_bg=0x7f0200b7;
        public static final int news_op_btn_bg=0x7f0200b8;
        public static final int news_op_fav_bg=0x7f0200b9;
        public static final int news_op_fav_cancel_bg=0x7f0200ba;
        public static final int news_op_fav_focused=0x7f0200bb;
        public static final int news_op_fav_normal=0x7f0200bc;
        public static final int news_op_item_bg=0x7f0200bd;
        public static final int news_op_item_focused=0x7f0200be;
        public static final int news_op_share_bg=0x7f0200bf;
        public static final int news_op_share_focused=0x7f0200c0;
        public static final int news_op_share_normal=0x7f0200c1;
        public static final int news_operator_focused=0x7f0200c2;
        public static final int news_operator_normal=0x7f0200c3;
        public static final int no=0x7f0200c4;
        public static final int ok=0x7f0200c5;
        /**
         * old_umeng_analyse_write_feedback_normal (0xc6) and umeng_analyse_write_feedback_normal
         * (0x1b6) have matching suffixes but ids far apart. No offset maps one to the other.
         */
        public static final int old_umeng_analyse_write_feedback_normal=0x7f0200c6;
        public static final int old_umeng_analyse_write_feedback_pressed=0x7f0200c7;
        public static final int parent_weibo_bg=0x7f0200c8;
        public static final int photo_icon=0x7f0200c9;
        public static final int pic_indicator=0x7f0200ca;
        /**
         * pink (0x1dd) is in the late run, between white (0x1dc) and darkgreen (0x1de).
         */
        public static final int pink=0x7f0201dd;
        public static final int progress_ring_bg=0x7f0200cb;
        public static final int progressbar_bg=0x7f0200cc;
        public static final int progressbar_first=0x7f0200cd;
        public static final int progressbar_outline=0x7f0200ce;
        public static final int progressbar_second=0x7f0200cf;
        public static final int publish_bottom=0x7f0200d0;
        public static final int publish_btn_bg=0x7f0200d1;
        public static final int publish_btn_focused=0x7f0200d2;
        public static final int publish_btn_normal=0x7f0200d3;
        public static final int publish_tab=0x7f0200d4;
        public static final int publish_tab_focused=0x7f0200d5;
        public static final int publish_tab_normal=0x7f0200d6;
        public static final int push_friend_icon=0x7f0200d7;
        public static final int push_item_btn_bg=0x7f0200d8;
        public static final int push_item_focused=0x7f0200d9;
        public static final int push_item_normal=0x7f0200da;
        public static final int push_off=0x7f0200db;
        public static final int push_on=0x7f0200dc;
        public static final int push_switcher_bg=0x7f0200dd;
        public static final int push_time_item_bg=0x7f0200de;
        public static final int push_time_item_focused=0x7f0200df;
        public static final int push_time_item_normal=0x7f0200e0;
        public static final int qiang=0x7f0200e1;
        public static final int qiaoda=0x7f0200e2;
        public static final int qinqin=0x7f0200e3;
        public static final int qq_checkbox_bg=0x7f0200e4;
        public static final int quantou=0x7f0200e5;
        public static final int reauthority_icon=0x7f0200e6;
        /**
         * red (0x1d2) is in the late run that follows 0x1cf.
         */
        public static final int red=0x7f0201d2;
        public static final int refresh_icon=0x7f0200e7;
        /**
         * The renren_ entries span 0xe8 to 0x118, but that span also includes renren_checkbox_bg and
         * renren_icon_checked/normal. Iterating this id range therefore does not yield only the
         * emoticon images.
         */
        public static final int renren_bu=0x7f0200e8;
        public static final int renren_chanxiao=0x7f0200e9;
        public static final int renren_checkbox_bg=0x7f0200ea;
        public static final int renren_chifan=0x7f0200eb;
        public static final int renren_cool=0x7f0200ec;
        public static final int renren_daxiao=0x7f0200ed;
        public static final int renren_ganga=0x7f0200ee;
        public static final int renren_geili=0x7f0200ef;
        public static final int renren_haixiu=0x7f0200f0;
        public static final int renren_han=0x7f0200f1;
        public static final int renren_holdzhu=0x7f0200f2;
        public static final int renren_hsd=0x7f0200f3;
        public static final int renren_icon_checked=0x7f0200f4;
        public static final int renren_icon_normal=0x7f0200f5;
        public static final int renren_jiangwen=0x7f0200f6;
        public static final int renren_jingkong=0x7f0200f7;
        public static final int renren_jingtanhao=0x7f0200f8;
        public static final int renren_jingya=0x7f0200f9;
        public static final int renren_jiong=0x7f0200fa;
        public static final int renren_keai=0x7f0200fb;
        public static final int renren_koubi=0x7f0200fc;
        public static final int renren_kouzhao=0x7f0200fd;
        public static final int renren_ku=0x7f0200fe;
        public static final int renren_kun=0x7f0200ff;
        public static final int renren_liukoushui=0x7f020100;
        public static final int renren_meiguihua=0x7f020101;
        public static final int renren_mengchou=0x7f020102;
        public static final int renren_mobai=0x7f020103;
        public static final int renren_nanguo=0x7f020104;
        public static final int renren_nuannuanbeiwo=0x7f020105;
        public static final int renren_nuomi=0x7f020106;
        public static final int renren_outu=0x7f020107;
        public static final int renren_se=0x7f020108;
        public static final int renren_shangbuqi=0x7f020109;
        public static final int renren_shaoxiang=0x7f02010a;
        public static final int renren_shengbing=0x7f02010b;
        public static final int renren_shengqi=0x7f02010c;
        public static final int renren_shudaizi=0x7f02010d;
        public static final int renren_tanqi=0x7f02010e;
        public static final int renren_taoqi=0x7f02010f;
        public static final int renren_tian=0x7f020110;
        public static final int renren_tiaopi=0x7f020111;
        public static final int renren_touxiao=0x7f020112;
        public static final int renren_weixiao=0x7f020113;
        public static final int renren_wen=0x7f020114;
        public static final int renren_yali=0x7f020115;
        public static final int renren_youmuyou=0x7f020116;
        public static final int renren_yun=0x7f020117;
        public static final int renren_zhuzui=0x7f020118;
        public static final int reply=0x7f020119;
        public static final int right_cancel_fav_btn_bg=0x7f02011a;
        public static final int right_cancel_fav_focused=0x7f02011b;
        public static final int right_cancel_fav_normal=0x7f02011c;
        public static final int right_fav_btn_bg=0x7f02011d;
        public static final int right_fav_focused=0x7f02011e;
        public static final int right_fav_normal=0x7f02011f;
        public static final int right_focused=0x7f020120;
        public static final int right_normal=0x7f020121;
        public static final int ruo=0x7f020122;
        public static final int se=0x7f020123;
        public static final int separator=0x7f020124;
        public static final int set=0x7f020125;
        public static final int setting_at_icon=0x7f020126;
        public static final int setting_bj=0x7f020127;
        public static final int setting_douban_icon=0x7f020128;
        public static final int setting_item_bg=0x7f020129;
        public static final int setting_item_focused=0x7f02012a;
        public static final int setting_item_normal=0x7f02012b;
        public static final int setting_renren_icon=0x7f02012c;
        public static final int setting_sina_icon=0x7f02012d;
        public static final int setting_tab=0x7f02012e;
        public static final int setting_tab_focused=0x7f02012f;
        public static final int setting_tab_normal=0x7f020130;
        public static final int setting_tencent_icon=0x7f020131;
        public static final int setup_item_bottom_bg=0x7f020132;
        public static final int setup_item_bottom_normal=0x7f020133;
        public static final int setup_item_bottom_pressed=0x7f020134;
        public static final int setup_item_mid_bg=0x7f020135;
        public static final int setup_item_mid_normal=0x7f020136;
        public static final int setup_item_mid_pressed=0x7f020137;
        public static final int setup_item_normal=0x7f020138;
        public static final int setup_item_single_bg=0x7f020139;
        public static final int setup_item_single_normal=0x7f02013a;
        public static final int setup_item_single_pressed=0x7f02013b;
        public static final int setup_item_top_bg=0x7f02013c;
        public static final int setup_item_top_normal=0x7f02013d;
        public static final int setup_item_top_pressed=0x7f02013e;
        public static final int share_app_item_bg=0x7f02013f;
        public static final int share_btn_bg=0x7f020140;
        public static final int share_btn_focused=0x7f020141;
        public static final int share_btn_normal=0x7f020142;
        public static final int share_friend_item_normal=0x7f020143;
        public static final int share_friend_item_pressed=0x7f020144;
        public static final int shengli=0x7f020145;
        public static final int shuai=0x7f020146;
        public static final int shuijiao=0x7f020147;
        /**
         * The sina_ entries span 0x148 to 0x18c, which is 0x44 + 1 = 69 ids. That span also holds
         * sina_checkbox_bg and sina_weibo_checked/normal, so an id range here is not a list of
         * emoticons.
         */
        public static final int sina_aini=0x7f020148;
        public static final int sina_baibai=0x7f020149;
        public static final int sina_baobao=0x7f02014a;
        public static final int sina_beishang=0x7f02014b;
        public static final int sina_bishi=0x7f02014c;
        public static final int sina_bizui=0x7f02014d;
        public static final int sina_buyao=0x7f02014e;
        public static final int sina_chanzui=0x7f02014f;
        public static final int sina_checkbox_bg=0x7f020150;
        public static final int sina_chijing=0x7f020151;
        public static final int sina_cool=0x7f020152;
        public static final int sina_dahaqi=0x7f020153;
        public static final int sina_ding=0x7f020154;
        public static final int sina_fennu=0x7f020155;
        public static final int sina_ganmao=0x7f020156;
        public static final int sina_good=0x7f020157;
        public static final int sina_guzhang=0x7f020158;
        public static final int sina_haha=0x7f020159;
        public static final int sina_haha2=0x7f02015a;
        public static final int sina_haixiu=0x7f02015b;
        public static final int sina_han=0x7f02015c;
        public static final int sina_hehe=0x7f02015d;
        public static final int sina_heixian=0x7f02015e;
        public static final int sina_heng=0x7f02015f;
        public static final int sina_huaxin=0x7f020160;
        public static final int sina_jiyan=0x7f020161;
        public static final int sina_keai=0x7f020162;
        public static final int sina_kelian=0x7f020163;
        public static final int sina_kun=0x7f020164;
        public static final int sina_lai=0x7f020165;
        public static final int sina_landelini=0x7f020166;
        public static final int sina_liulei=0x7f020167;
        public static final int sina_nu=0x7f020168;
        public static final int sina_numa=0x7f020169;
        public static final int sina_ok=0x7f02016a;
        public static final int sina_qian=0x7f02016b;
        public static final int sina_qinqin=0x7f02016c;
        public static final int sina_quantou=0x7f02016d;
        public static final int sina_ruo=0x7f02016e;
        public static final int sina_shengbing=0x7f02016f;
        public static final int sina_shiwang=0x7f020170;
        public static final int sina_shuai=0x7f020171;
        public static final int sina_shudaizi=0x7f020172;
        public static final int sina_shuijiao=0x7f020173;
        public static final int sina_sikao=0x7f020174;
        public static final int sina_taikaixin=0x7f020175;
        public static final int sina_touxiao=0x7f020176;
        public static final int sina_tu=0x7f020177;
        public static final int sina_wabishi=0x7f020178;
        public static final int sina_weibo_checked=0x7f020179;
        public static final int sina_weibo_normal=0x7f02017a;
        public static final int sina_weiqu=0x7f02017b;
        public static final int sina_woshou=0x7f02017c;
        public static final int sina_xin=0x7f02017d;
        public static final int sina_xixi=0x7f02017e;
        public static final int sina_xu=0x7f02017f;
        public static final int sina_ye=0x7f020180;
        public static final int sina_yinxiang=0x7f020181;
        public static final int sina_yiwen=0x7f020182;
        public static final int sina_yongbao=0x7f020183;
        public static final int sina_youbaobao=0x7f020184;
        public static final int sina_youhengheng=0x7f020185;
        public static final int sina_yun=0x7f020186;
        public static final int sina_zan=0x7f020187;
        public static final int sina_zhuakuang=0x7f020188;
        public static final int sina_zhutou=0x7f020189;
        public static final int sina_zuicha=0x7f02018a;
        public static final int sina_zuobaobao=0x7f02018b;
        public static final int sina_zuohengheng=0x7f02018c;
        public static final int slience_end_icon=0x7f02018d;
        public static final int slience_start_icon=0x7f02018e;
        public static final int smiley_icon=0x7f02018f;
        public static final int start_time=0x7f020190;
        public static final int start_time_activited=0x7f020191;
        public static final int start_time_bg=0x7f020192;
        public static final int switch_btn_bg=0x7f020193;
        public static final int tab_bg=0x7f020194;
        public static final int techblog_icon=0x7f020195;
        public static final int tencent_weibo_checked=0x7f020196;
        public static final int tencent_weibo_normal=0x7f020197;
        public static final int tiaopi=0x7f020198;
        public static final int title_bar_bg=0x7f020199;
        public static final int title_left_btn_bg=0x7f02019a;
        public static final int title_right_btn_bg=0x7f02019b;
        /**
         * Same name as R$color.toast_bg (0x7f070003). Both are ints, so passing the wrong one compiles
         * without error.
         */
        public static final int toast_bg=0x7f02019c;
        public static final int top_round_btn_bg=0x7f02019d;
        public static final int top_round_focused=0x7f02019e;
        public static final int top_round_normal=0x7f02019f;
        public static final int topic_icon=0x7f0201a0;
        public static final int touxiao=0x7f0201a1;
        /**
         * translucent_background (0x1da) is in the late run. It is a different resource from
         * R$color.translucent (0x7f070007).
         */
        public static final int translucent_background=0x7f0201da;
        /**
         * transparent (0x1df) and transparent_background (0x1d9) are separate entries in the late run.
         */
        public static final int transparent=0x7f0201df;
        public static final int transparent_background=0x7f0201d9;
        public static final int tu=0x7f0201a2;
        /**
         * The umeng_analyse_ entries occupy 0x1a3 to 0x1b8, which is 0x15 + 1 = 22 consecutive ids,
         * because their shared prefix keeps them together in name order.
         */
        public static final int umeng_analyse_blank_selector=0x7f0201a3;
        public static final int umeng_analyse_bottom_banner=0x7f0201a4;
        public static final int umeng_analyse_dev_bubble=0x7f0201a5;
        public static final int umeng_analyse_feedback_bar_bg=0x7f0201a6;
        public static final int umeng_analyse_feedback_list_item=0x7f0201a7;
        public static final int umeng_analyse_feedback_list_item_pressed=0x7f0201a8;
        public static final int umeng_analyse_feedback_list_item_selector=0x7f0201a9;
        public static final int umeng_analyse_feedback_statusbar_icon=0x7f0201aa;
        public static final int umeng_analyse_gradient_green=0x7f0201ab;
        public static final int umeng_analyse_gradient_orange=0x7f0201ac;
        public static final int umeng_analyse_gray_frame=0x7f0201ad;
        public static final int umeng_analyse_point_new=0x7f0201ae;
        public static final int umeng_analyse_point_normal=0x7f0201af;
        public static final int umeng_analyse_see_list_normal=0x7f0201b0;
        public static final int umeng_analyse_see_list_pressed=0x7f0201b1;
        public static final int umeng_analyse_see_list_selector=0x7f0201b2;
        public static final int umeng_analyse_submit_selector=0x7f0201b3;
        public static final int umeng_analyse_top_banner=0x7f0201b4;
        public static final int umeng_analyse_user_bubble=0x7f0201b5;
        /**
         * Counterpart of old_umeng_analyse_write_feedback_normal (0xc6) by name only. The ids are
         * unrelated.
         */
        public static final int umeng_analyse_write_feedback_normal=0x7f0201b6;
        public static final int umeng_analyse_write_feedback_pressed=0x7f0201b7;
        public static final int umeng_analyse_write_feedback_selector=0x7f0201b8;
        public static final int version=0x7f0201b9;
        public static final int version_activited=0x7f0201ba;
        public static final int vertical_divider=0x7f0201bb;
        public static final int wave_bottom=0x7f0201bc;
        public static final int wave_mid=0x7f0201bd;
        public static final int wave_top=0x7f0201be;
        public static final int weiqu=0x7f0201bf;
        public static final int weixiao=0x7f0201c0;
        /**
         * welcom also names a layout (0x7f030031). That layout id is what inflation needs, and this
         * drawable id is what image lookups need.
         */
        public static final int welcom=0x7f0201c1;
        /**
         * white (0x1dc) is in the late run.
         */
        public static final int white=0x7f0201dc;
        public static final int white_round_corner_bj=0x7f0201c2;
        public static final int white_round_corner_bj_focused=0x7f0201c3;
        public static final int woshou=0x7f0201c4;
        public static final int xu=0x7f0201c5;
        /**
         * yellow (0x1d5) is in the late run, even though it sorts near the end by name.
         */
        public static final int yellow=0x7f0201d5;
        public static final int yinxian=0x7f0201c6;
        public static final int yiwen=0x7f0201c7;
        public static final int yongbao=0x7f0201c8;
        public static final int youhengheng=0x7f0201c9;
        public static final int yun=0x7f0201ca;
        public static final int zhouma=0x7f0201cb;
        public static final int zhuakuang=0x7f0201cc;
        public static final int zhutou=0x7f0201cd;
        public static final int ziya=0x7f0201ce;
        /**
         * zuohengheng (0x1cf) is the last id in name order. Every later id, 0x1d0 to 0x1e0, belongs to
         * the separate colour-named run.
         */
        public static final int zuohengheng=0x7f0201cf;
        public static final int avator=0x7f0201e1;
        public static final int button_newsitem_favoff=0x7f0201e2;
        public static final int button_newsitem_favon=0x7f0201e3;
        public static final int fav_icon=0x7f0201e4;
        public static final int head_default=0x7f0201e5;
        public static final int ic_dialog_update=0x7f0201e6;
        public static final int icon_new2=0x7f0201e7;
        public static final int image_load_failed=0x7f0201e8;
        public static final int image_load_failed_round_corner=0x7f0201e9;
        public static final int more_icon=0x7f0201ea;
        public static final int ornament_userview_bg_selector=0x7f0201eb;
        public static final int ornament_weibo_info_event_selector=0x7f0201ec;
        public static final int page1=0x7f0201ed;
        public static final int page2=0x7f0201ee;
        public static final int page3=0x7f0201ef;
        public static final int selector_btn_back=0x7f0201f0;
        public static final int selector_btn_filter=0x7f0201f1;
        public static final int star_big_on_selector=0x7f0201f2;
        public static final int star_none_pressed_selector=0x7f0201f3;
        public static final int unfav_icon=0x7f0201f4;
        public static final int btn_back_top_normal=0x7f0201f5;
        public static final int btn_back_top_pressed=0x7f0201f6;
    }

    /**
     * Type byte 0x0c. Entries run without gaps from 0x0000 to 0x00d6, which is 215 view ids. They are
     * not in name order: tvVersion is 0x0000 and ViewFlipper01 is 0x003f. Each value is a compile-time
     * constant copied into every class that uses it, so classes compiled against old values must be
     * rebuilt if these change.
     */
    public static final class id {
        public static final int ViewFlipper01=0x7f0c003f;
        public static final int back=0x7f0c005e;
        public static final int btnAbout=0x7f0c0081;
        public static final int btnAt=0x7f0c0065;
        public static final int btnAuthority=0x7f0c007e;
        public static final int btnCancel=0x7f0c0076;
        public static final int btnCanncelAuthority=0x7f0c00d1;
        public static final int btnCollect=0x7f0c0034;
        public static final int btnComment=0x7f0c00c1;
        public static final int btnCommit=0x7f0c007a;
        public static final int btnDoubanAuthority=0x7f0c000f;
        public static final int btnDoubanLogin=0x7f0c003e;
        public static final int btnEndTime=0x7f0c0079;
        public static final int btnFav=0x7f0c004d;
        public static final int btnFeedBack=0x7f0c007f;
        public static final int btnGetNewVersion=0x7f0c0001;
        public static final int btnImageLoadSetting=0x7f0c007d;
        public static final int btnLayIndicator=0x7f0c0035;
        public static final int btnLoginOut=0x7f0c0082;
        public static final int btnMicroblogAuthority=0x7f0c0012;
        public static final int btnNotifyInterval=0x7f0c0057;
        public static final int btnNotifySwitch=0x7f0c0054;
        public static final int btnOK=0x7f0c0077;
        public static final int btnPhoto=0x7f0c0063;
        public static final int btnPublish=0x7f0c0067;
        public static final int btnPushSetting=0x7f0c007c;
        public static final int btnReAuthority=0x7f0c00d2;
        public static final int btnRenrenAuthority=0x7f0c000d;
        public static final int btnRenrenLogin=0x7f0c003d;
        public static final int btnSearch=0x7f0c001a;
        public static final int btnSetPushTime=0x7f0c007b;
        public static final int btnShare=0x7f0c004e;
        public static final int btnShareApp=0x7f0c0080;
        public static final int btnShareByEmail=0x7f0c0085;
        public static final int btnShareByMsm=0x7f0c0086;
        public static final int btnSinaAuthority=0x7f0c0009;
        public static final int btnSinaLogin=0x7f0c003b;
        public static final int btnSmiley=0x7f0c0062;
        public static final int btnSoundSwitch=0x7f0c0055;
        public static final int btnStartTime=0x7f0c0078;
        public static final int btnSubmitShare=0x7f0c0084;
        public static final int btnTechAuthority=0x7f0c0011;
        public static final int btnTencentAuthority=0x7f0c000b;
        public static final int btnTencentLogin=0x7f0c003c;
        public static final int btnTimeSetting=0x7f0c0052;
        public static final int btnTopic=0x7f0c0064;
        public static final int btnUpdateNext=0x7f0c0048;
        public static final int btnUpdateNow=0x7f0c0049;
        public static final int btnVibrateSwitch=0x7f0c0056;
        public static final int btnWifiSwitch=0x7f0c0053;
        public static final int btn_login=0x7f0c0038;
        public static final int cbCheck=0x7f0c0026;
        public static final int cbDouban=0x7f0c005d;
        public static final int cbIgnoreThisVersion=0x7f0c0047;
        public static final int cbPushAt=0x7f0c00c5;
        public static final int cbPushComment=0x7f0c00c3;
        public static final int cbPushFriendStatus=0x7f0c00cc;
        public static final int cbPushNewFans=0x7f0c00c7;
        public static final int cbPushPrivateMSG=0x7f0c00c9;
        public static final int cbRenren=0x7f0c005c;
        public static final int cbSina=0x7f0c005a;
        public static final int cbTencent=0x7f0c005b;
        public static final int cbZhuanFa=0x7f0c00bf;
        public static final int customer_action_describe=0x7f0c00b6;
        public static final int emotion_grid=0x7f0c0066;
        public static final int emotion_view=0x7f0c0021;
        public static final int etConfirmPassword=0x7f0c0075;
        public static final int etFeedBack=0x7f0c0023;
        public static final int etMessage=0x7f0c0061;
        public static final int etNickName=0x7f0c0073;
        public static final int etPassword=0x7f0c0074;
        public static final int etSearchInput=0x7f0c0019;
        public static final int etShareContent=0x7f0c0083;
        public static final int etUserName=0x7f0c0072;
        public static final int etWriteComment=0x7f0c00bd;
        public static final int favlist=0x7f0c0022;
        public static final int footprogress=0x7f0c002a;
        public static final int gvFriends=0x7f0c00d0;
        public static final int ignoreVersionPanel=0x7f0c0046;
        public static final int imAvator=0x7f0c0024;
        public static final int imIcon=0x7f0c001d;
        public static final int imNewsImage=0x7f0c00bc;
        public static final int imPicIndicator=0x7f0c0033;
        public static final int imRefresh=0x7f0c0002;
        public static final int imUpdateIcon=0x7f0c0003;
        public static final int ivLargeImage=0x7f0c0027;
        public static final int ivheader=0x7f0c002b;
        public static final int line1=0x7f0c00b4;
        public static final int line2=0x7f0c00b7;
        public static final int loadProgress=0x7f0c0007;
        /**
         * loading is also a string (0x7f09008f). This value is a view id, so it must not be passed
         * where a string is expected.
         */
        public static final int loading=0x7f0c0029;
        public static final int lvAllFriends=0x7f0c0018;
        public static final int lvBilateralFriends=0x7f0c0017;
        public static final int lvNewsFeed=0x7f0c004a;
        public static final int lvSearchResult=0x7f0c001b;
        public static final int lvSelectedFriends=0x7f0c001c;
        public static final int lvSettings=0x7f0c0087;
        public static final int main_tab=0x7f0c0040;
        /**
         * The menu item ids, menu_settings through menu_quit, are the four highest ids, 0x00d3 to
         * 0x00d6. The menu itself is R$menu.home_timeline_menu (0x7f0b0000). R$drawable.menu_about is
         * a third, unrelated value.
         */
        public static final int menu_about=0x7f0c00d5;
        public static final int menu_feedback=0x7f0c00d4;
        public static final int menu_quit=0x7f0c00d6;
        public static final int menu_settings=0x7f0c00d3;
        public static final int message_info=0x7f0c00b2;
        public static final int newsInfoPanel=0x7f0c002c;
        public static final int pbProgress=0x7f0c0020;
        public static final int publish_from_service=0x7f0c00b9;
        public static final int publish_time=0x7f0c00b8;
        /**
         * Shares its name with R$layout.pull_to_refresh_footer (0x7f030019). Finding the view needs
         * this id, and inflating the layout needs the layout id.
         */
        public static final int pull_to_refresh_footer=0x7f0c0068;
        public static final int pull_to_refresh_footer_image=0x7f0c006a;
        public static final int pull_to_refresh_footer_progress=0x7f0c0069;
        public static final int pull_to_refresh_footer_text=0x7f0c006b;
        public static final int pull_to_refresh_footer_updated_at=0x7f0c006c;
        /**
         * Shares its name with R$layout.pull_to_refresh_header (0x7f03001a). The same split applies as
         * for the footer.
         */
        public static final int pull_to_refresh_header=0x7f0c006e;
        public static final int pull_to_refresh_image=0x7f0c0070;
        public static final int pull_to_refresh_progress=0x7f0c006f;
        public static final int pull_to_refresh_text=0x7f0c006d;
        public static final int pull_to_refresh_updated_at=0x7f0c0071;
        public static final int pushAtPanel=0x7f0c00c4;
        public static final int pushCommentPanel=0x7f0c00c2;
        public static final int pushFriendStatusPanel=0x7f0c00cb;
        public static final int pushNewFansPanel=0x7f0c00c6;
        public static final int pushPrivateMSGPanel=0x7f0c00c8;
        public static final int radio_favourite=0x7f0c0042;
        public static final int radio_new_feed=0x7f0c0041;
        public static final int radio_publish=0x7f0c0043;
        public static final int radio_setting=0x7f0c0044;
        public static final int readMark=0x7f0c002e;
        public static final int right_button=0x7f0c0060;
        public static final int rssDetail=0x7f0c004c;
        public static final int specialFriendPanel=0x7f0c00ce;
        public static final int tabAllFriend=0x7f0c0014;
        public static final int tabBilateral=0x7f0c0013;
        public static final int tabSeleted=0x7f0c0015;
        public static final int title_string=0x7f0c005f;
        public static final int tvContentDetail=0x7f0c00ba;
        public static final int tvDoubanAuthIndicator=0x7f0c0010;
        public static final int tvEmpty=0x7f0c0088;
        public static final int tvFriendName=0x7f0c0025;
        public static final int tvNewsVersionInfo=0x7f0c0045;
        public static final int tvNotifyInterval=0x7f0c0058;
        public static final int tvNotifyText=0x7f0c0050;
        public static final int tvNotifyTime=0x7f0c0051;
        public static final int tvNotifyTitle=0x7f0c004f;
        public static final int tvParentWeibo=0x7f0c00bb;
        public static final int tvPubShareTo=0x7f0c0059;
        public static final int tvPushPrivateMSGLabel=0x7f0c00ca;
        public static final int tvPushStatusLabel=0x7f0c00cd;
        public static final int tvRegist=0x7f0c0039;
        public static final int tvRenrenAuthIndicator=0x7f0c000e;
        public static final int tvRenrenHome=0x7f0c0006;
        public static final int tvRssNewsTitle=0x7f0c004b;
        public static final int tvSinaAuthIndicator=0x7f0c000a;
        public static final int tvSinaHome=0x7f0c0004;
        public static final int tvSpecialFriendLabel=0x7f0c00cf;
        public static final int tvStatus=0x7f0c001f;
        public static final int tvTencentAuthIndicator=0x7f0c000c;
        public static final int tvTencentHome=0x7f0c0005;
        public static final int tvToast=0x7f0c0089;
        public static final int tvUpdateTitle=0x7f0c001e;
        public static final int tvUserName=0x7f0c00b5;
        public static final int tvVersion=0x7f0c0000;
        public static final int tvVisitor=0x7f0c003a;
        public static final int tvZhuangfaLabel=0x7f0c00c0;
        public static final int tv_msg=0x7f0c0028;
        public static final int tvactiontype=0x7f0c002f;
        public static final int tvmaincontent=0x7f0c0030;
        public static final int tvtime=0x7f0c0031;
        public static final int tvusername=0x7f0c002d;
        public static final int tvwhichnet=0x7f0c0032;
        public static final int umeng_analyse_app=0x7f0c008a;
        public static final int umeng_analyse_appIcon=0x7f0c008b;
        public static final int umeng_analyse_atomLinearLayout=0x7f0c0091;
        public static final int umeng_analyse_atom_left_margin=0x7f0c0092;
        public static final int umeng_analyse_atom_right_margin=0x7f0c0096;
        public static final int umeng_analyse_atomtxt=0x7f0c0094;
        public static final int umeng_analyse_bottom_sub=0x7f0c0098;
        public static final int umeng_analyse_btnSendFb=0x7f0c009a;
        public static final int umeng_analyse_bubble=0x7f0c0093;
        public static final int umeng_analyse_description=0x7f0c008f;
        public static final int umeng_analyse_dev_reply=0x7f0c009f;
        public static final int umeng_analyse_editTxtFb=0x7f0c0099;
        public static final int umeng_analyse_exitBtn=0x7f0c00a3;
        public static final int umeng_analyse_feedback_age_spinner=0x7f0c00a9;
        public static final int umeng_analyse_feedback_content=0x7f0c00a8;
        public static final int umeng_analyse_feedback_conversation_title=0x7f0c0097;
        public static final int umeng_analyse_feedback_gender_spinner=0x7f0c00aa;
        public static final int umeng_analyse_feedback_see_list_btn=0x7f0c00a7;
        public static final int umeng_analyse_feedback_submit=0x7f0c00ab;
        public static final int umeng_analyse_feedback_umeng_title=0x7f0c00a6;
        public static final int umeng_analyse_feedbackpreview=0x7f0c009e;
        public static final int umeng_analyse_imgBtn_submitFb=0x7f0c009c;
        public static final int umeng_analyse_new_dev_reply_box=0x7f0c00a2;
        public static final int umeng_analyse_new_reply_alert_title=0x7f0c00a1;
        public static final int umeng_analyse_new_reply_notifier=0x7f0c009d;
        public static final int umeng_analyse_notification=0x7f0c008d;
        public static final int umeng_analyse_progress_bar=0x7f0c0090;
        public static final int umeng_analyse_progress_text=0x7f0c008c;
        public static final int umeng_analyse_rootId=0x7f0c00a5;
        public static final int umeng_analyse_see_detail_btn=0x7f0c00a4;
        public static final int umeng_analyse_stateOrTime=0x7f0c0095;
        public static final int umeng_analyse_state_or_date=0x7f0c00a0;
        public static final int umeng_analyse_title=0x7f0c008e;
        public static final int umeng_analyse_um_feedbacklist_title=0x7f0c009b;
        public static final int user_avatar=0x7f0c00b3;
        /**
         * user_name exists three times with three ids: this view id 0x7f0c0036, string 0x7f090004 and
         * color 0x7f070000.
         */
        public static final int user_name=0x7f0c0036;
        public static final int user_pwd=0x7f0c0037;
        public static final int vfContent=0x7f0c0016;
        public static final int wbicon=0x7f0c00ad;
        public static final int wbimage=0x7f0c00af;
        public static final int wbtext=0x7f0c00b1;
        public static final int wbtime=0x7f0c00b0;
        public static final int wbuser=0x7f0c00ae;
        public static final int webview=0x7f0c00ac;
        public static final int webviewAuth=0x7f0c0008;
        public static final int zhuanfaPanel=0x7f0c00be;
        public static final int CB_forward=0x7f0c00d7;
        public static final int ET_comment=0x7f0c00d8;
        public static final int GV_emotion=0x7f0c00d9;
        public static final int IV_avatar=0x7f0c00da;
        public static final int IV_pic=0x7f0c00db;
        public static final int TV_content=0x7f0c00dc;
        public static final int TV_origin=0x7f0c00dd;
        public static final int TV_pubTime=0x7f0c00de;
        public static final int TV_service=0x7f0c00df;
        public static final int TV_time=0x7f0c00e0;
        public static final int TV_title=0x7f0c00e1;
        public static final int about_header=0x7f0c00e2;
        public static final int accept_push_time_button=0x7f0c00e3;
        public static final int addqq=0x7f0c00e4;
        public static final int app_version_info=0x7f0c00e5;
        public static final int at_button=0x7f0c00e6;
        public static final int back_btn=0x7f0c00e7;
        public static final int bt_about=0x7f0c00e8;
        public static final int bt_account=0x7f0c00e9;
        public static final int bt_add_tag=0x7f0c00ea;
        public static final int bt_feedback=0x7f0c00eb;
        public static final int bt_logout=0x7f0c00ec;
        public static final int bt_notification=0x7f0c00ed;
        public static final int btn_auth=0x7f0c00ee;
        public static final int btn_back=0x7f0c00ef;
        public static final int btn_ignore_latest=0x7f0c00f0;
        public static final int btn_left=0x7f0c00f1;
        public static final int btn_right=0x7f0c00f2;
        public static final int btn_topbar_back=0x7f0c00f3;
        public static final int btn_update_now=0x7f0c00f4;
        public static final int button_back=0x7f0c00f5;
        public static final int button_cancel=0x7f0c00f6;
        public static final int button_check_update=0x7f0c00f7;
        public static final int button_forget_password=0x7f0c00f8;
        public static final int button_free_register=0x7f0c00f9;
        public static final int button_login=0x7f0c00fa;
        public static final int button_newsitem_like=0x7f0c00fb;
        public static final int button_newsitem_select=0x7f0c00fc;
        public static final int button_upgrade=0x7f0c00fd;
        public static final int button_visitor_mode=0x7f0c00fe;
        public static final int cb_check=0x7f0c00ff;
        public static final int cb_db=0x7f0c0100;
        public static final int cb_do=0x7f0c0101;
        public static final int cb_new_essay=0x7f0c0102;
        public static final int cb_new_link=0x7f0c0103;
        public static final int cb_new_pic=0x7f0c0104;
        public static final int cb_new_video=0x7f0c0105;
        public static final int cb_push_enable=0x7f0c0106;
        public static final int cb_rr=0x7f0c0107;
        public static final int cb_select=0x7f0c0108;
        public static final int cb_tt=0x7f0c0109;
        public static final int centerText=0x7f0c010a;
        public static final int checkupdate_progress=0x7f0c010b;
        public static final int company1=0x7f0c010c;
        public static final int company2=0x7f0c010d;
        public static final int company3=0x7f0c010e;
        public static final int content_edit=0x7f0c010f;
        public static final int content_webview=0x7f0c0110;
        public static final int doubanCategories=0x7f0c0111;
        public static final int douban_checkbox=0x7f0c0112;
        public static final int downloadbar=0x7f0c0113;
        public static final int downloadtextView1=0x7f0c0114;
        public static final int edit_username=0x7f0c0115;
        public static final int end_time=0x7f0c0116;
        public static final int favIcon=0x7f0c0117;
        public static final int grid_button=0x7f0c0118;
        public static final int grid_layout=0x7f0c0119;
        public static final int grid_push_friends=0x7f0c011a;
        public static final int id_news_feed_list_view=0x7f0c011b;
        public static final int image_version_flag=0x7f0c011c;
        public static final int imageview_item_useravator=0x7f0c011d;
        public static final int imageview_newsitem_image=0x7f0c011e;
        public static final int img_avatar=0x7f0c011f;
        public static final int inner_notify=0x7f0c0120;
        public static final int iv_at=0x7f0c0121;
        public static final int iv_emotion=0x7f0c0122;
        public static final int iv_tag=0x7f0c0123;
        public static final int left_btn=0x7f0c0124;
        public static final int list=0x7f0c0125;
        public static final int list_contacts=0x7f0c0126;
        public static final int list_friends=0x7f0c0127;
        public static final int loadimages=0x7f0c0128;
        public static final int menu_exit=0x7f0c0129;
        public static final int menu_setting=0x7f0c012a;
        public static final int more_btn=0x7f0c012b;
        public static final int myFaceGird=0x7f0c012c;
        public static final int new_info=0x7f0c012d;
        public static final int news_title=0x7f0c012e;
        public static final int notificationCheckbox=0x7f0c012f;
        public static final int password=0x7f0c0130;
        public static final int postbutton=0x7f0c0131;
        public static final int progress=0x7f0c0132;
        public static final int push_sina_conn=0x7f0c0133;
        public static final int rb_favourite=0x7f0c0134;
        public static final int rb_new_feeds=0x7f0c0135;
        public static final int rb_publish=0x7f0c0136;
        public static final int rb_setting=0x7f0c0137;
        public static final int renren_checkbox=0x7f0c0138;
        public static final int rg_tab=0x7f0c0139;
        public static final int row_new_essay=0x7f0c013a;
        public static final int row_new_link=0x7f0c013b;
        public static final int row_new_pic=0x7f0c013c;
        public static final int row_new_video=0x7f0c013d;
        public static final int save_button=0x7f0c013e;
        public static final int send=0x7f0c013f;
        public static final int send_email_button=0x7f0c0140;
        public static final int send_share_button=0x7f0c0141;
        public static final int send_sms_button=0x7f0c0142;
        public static final int settingContainer=0x7f0c0143;
        public static final int settingIntervalValue=0x7f0c0144;
        public static final int shareIcon=0x7f0c0145;
        public static final int share_app=0x7f0c0146;
        public static final int share_options_button=0x7f0c0147;
        public static final int sharedEdit=0x7f0c0148;
        public static final int sina_checkbox=0x7f0c0149;
        public static final int soundCheckbox=0x7f0c014a;
        public static final int start_time=0x7f0c014b;
        public static final int tencent_checkbox=0x7f0c014c;
        public static final int text_add=0x7f0c014d;
        public static final int text_name=0x7f0c014e;
        public static final int text_title=0x7f0c014f;
        public static final int textview_item_action=0x7f0c0150;
        public static final int textview_newsitem_content=0x7f0c0151;
        public static final int textview_newsitem_info=0x7f0c0152;
        public static final int textview_newsitem_time=0x7f0c0153;
        public static final int textview_username=0x7f0c0154;
        public static final int time_range_container=0x7f0c0155;
        public static final int time_text=0x7f0c0156;
        public static final int title_bar_login=0x7f0c0157;
        public static final int title_bar_register=0x7f0c0158;
        public static final int title_text=0x7f0c0159;
        public static final int topic=0x7f0c015a;
        public static final int tv_content_dialog_update=0x7f0c015b;
        public static final int tv_fav=0x7f0c015c;
        public static final int tv_hint_push=0x7f0c015d;
        public static final int tv_interval=0x7f0c015e;
        public static final int tv_left=0x7f0c015f;
        public static final int tv_name_push=0x7f0c0160;
        public static final int tv_title=0x7f0c0161;
        public static final int tv_topbar_subtitle=0x7f0c0162;
        public static final int tv_topbar_title=0x7f0c0163;
        public static final int txtConfirm=0x7f0c0164;
        public static final int txtEmail=0x7f0c0165;
        public static final int txtNickname=0x7f0c0166;
        public static final int txtPassword=0x7f0c0167;
        public static final int under_wifi_checkbox=0x7f0c0168;
        public static final int upgrade_content=0x7f0c0169;
        public static final int userview=0x7f0c016a;
        public static final int usingname=0x7f0c016b;
        public static final int vibrateCheckbox=0x7f0c016c;
        public static final int viewlipper=0x7f0c016d;
        public static final int weiboedit=0x7f0c016e;
    }

    /**
     * Type byte 0x03. Entries run 0 to 0x31, which is 50 layouts. main (0x000e) and main_layout
     * (0x000f) are separate layouts.
     */
    public static final class layout {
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
        public static final int activity_about=0x7f030032;
        public static final int activity_favorite=0x7f030033;
        public static final int activity_guide=0x7f030034;
        public static final int activity_login=0x7f030035;
        public static final int activity_main=0x7f030036;
        public static final int async_image_item=0x7f030037;
        public static final int custom_notify_layout=0x7f030038;
        public static final int dialog_new_version=0x7f030039;
        public static final int dlg_webpage=0x7f03003a;
        public static final int item_select_friend=0x7f03003b;
        public static final int layout_news_feed=0x7f03003c;
        public static final int layout_title=0x7f03003d;
        public static final int layout_titlebar_custom=0x7f03003e;
        public static final int layout_update_dialog=0x7f03003f;
        public static final int loading_progress_title=0x7f030040;
        public static final int news_content=0x7f030041;
        public static final int newsitem=0x7f030042;
        public static final int page_push_settings=0x7f030043;
        public static final int popup_menu=0x7f030044;
        public static final int progress_dialog=0x7f030045;
        public static final int publish_layout=0x7f030046;
        public static final int push_msg_accept_time=0x7f030047;
        public static final int setting=0x7f030048;
        public static final int setting_register=0x7f030049;
        public static final int settings_notification=0x7f03004a;
        public static final int share_app_layout=0x7f03004b;
        public static final int share_layout=0x7f03004c;
        public static final int title=0x7f03004d;
        public static final int title_bar_weibo=0x7f03004e;
        public static final int title_with_back_button=0x7f03004f;
        public static final int updatenotificationprogress=0x7f030050;
        public static final int weibo_new_activity=0x7f030051;
        public static final int welcome=0x7f030052;
    }

    /**
     * The id of the menu resource itself. Its items have their own ids in R$id, 0x7f0c00d3 to
     * 0x7f0c00d6.
     */
    public static final class menu {
        public static final int home_timeline_menu=0x7f0b0000;
        public static final int activity_main=0x7f0b0001;
    }

    /**
     * Type byte 0x05, holding a single entry at index 0.
     */
    public static final class raw {
        public static final int androidpn=0x7f050000;
    }

    /**
     * Type byte 0x09. Entries run without gaps from 0x0000 to 0x0108, which is 265 strings. They are
     * not in name order: hello is 0x0000 and app_name is 0x0001. The values are compile-time constants
     * copied into every class that reads them.
     */
    public static final class string {
        public static final int Ok=0x7f09000a;
        /**
         * Every UM-prefixed string lies in 0xe8 to 0x108, the top 0x20 + 1 = 33 entries of this type.
         */
        public static final int UMAppUpdate=0x7f090104;
        public static final int UMBreak_Network=0x7f0900ff;
        public static final int UMContentTooLong=0x7f0900e9;
        public static final int UMDeleteFeedback=0x7f0900f9;
        public static final int UMDeleteMsg=0x7f0900fb;
        public static final int UMDeleteThread=0x7f0900f7;
        public static final int UMDialog_InstallAPK=0x7f090108;
        public static final int UMEmptyFbNotAllowed=0x7f0900e8;
        public static final int UMFbList_ListItem_State_Fail=0x7f0900ec;
        public static final int UMFbList_ListItem_State_ReSend=0x7f0900ea;
        public static final int UMFbList_ListItem_State_Sending=0x7f0900eb;
        public static final int UMFb_Atom_State_Resend=0x7f0900ee;
        public static final int UMFb_Atom_State_Sending=0x7f0900ed;
        public static final int UMFeedbackContent=0x7f0900f3;
        public static final int UMFeedbackConversationTitle=0x7f0900f1;
        public static final int UMFeedbackListTitle=0x7f0900f0;
        public static final int UMFeedbackSummit=0x7f0900f4;
        public static final int UMFeedbackTitle=0x7f0900f2;
        public static final int UMFeedbackUmengTitle=0x7f0900ef;
        public static final int UMGprsCondition=0x7f090102;
        public static final int UMNewReplyAlertTitle=0x7f0900f6;
        public static final int UMNewReplyFlick=0x7f0900fc;
        public static final int UMNewReplyHint=0x7f0900fe;
        public static final int UMNewReplyTitle=0x7f0900fd;
        public static final int UMNewVersion=0x7f090101;
        public static final int UMNotNow=0x7f090106;
        public static final int UMResendFeedback=0x7f0900fa;
        public static final int UMToast_IsUpdating=0x7f090107;
        public static final int UMUpdateNow=0x7f090103;
        public static final int UMUpdateTitle=0x7f090100;
        public static final int UMUpdatingNow=0x7f090105;
        public static final int UMViewFeedback=0x7f0900f8;
        public static final int UMViewThread=0x7f0900f5;
        /**
         * about is also a layout (0x7f030000). Passing this value where the layout is meant still
         * compiles.
         */
        public static final int about=0x7f090014;
        public static final int accept_push_end=0x7f09004a;
        public static final int accept_push_start=0x7f090049;
        public static final int accept_push_time_label=0x7f090048;
        public static final int alert_message=0x7f090052;
        public static final int all_friend_label=0x7f090026;
        public static final int alreadyLatestVersion=0x7f09001b;
        public static final int app_name=0x7f090001;
        public static final int app_update=0x7f09001e;
        public static final int app_update_failed=0x7f09001f;
        public static final int authority=0x7f0900b3;
        public static final int authority_failed_hint=0x7f0900ba;
        public static final int authority_manage_label=0x7f090023;
        public static final int authority_setting_label=0x7f0900b4;
        public static final int authority_success_hint=0x7f0900b9;
        public static final int authorized_label=0x7f0900b5;
        public static final int bilateral_label=0x7f090025;
        public static final int btn_filter_label=0x7f090046;
        public static final int cancel=0x7f0900a2;
        public static final int cancel_authority=0x7f0900b7;
        public static final int cancel_favorite_hint=0x7f090087;
        public static final int cancel_favorite_label=0x7f090041;
        public static final int chose_atleast_one_service=0x7f090096;
        public static final int click_to_reply=0x7f09004b;
        public static final int comment=0x7f090067;
        public static final int comment_failed_authoriy=0x7f09007a;
        public static final int comment_failed_repeat=0x7f09007b;
        public static final int comment_hint=0x7f090066;
        public static final int comment_success=0x7f090079;
        public static final int communication_home=0x7f09003d;
        public static final int confirm_password=0x7f090008;
        public static final int douban_setting_label=0x7f09002c;
        public static final int douban_weibo=0x7f090073;
        public static final int email=0x7f090006;
        public static final int error_can_not_connect_to_server=0x7f090063;
        public static final int error_connectTimeout=0x7f090061;
        public static final int error_nameOrPassword=0x7f09005f;
        public static final int error_server=0x7f090062;
        public static final int error_unknow=0x7f090064;
        public static final int error_userNotExist=0x7f090060;
        public static final int exit=0x7f0900a3;
        public static final int exit_confirm_hint=0x7f0900a1;
        public static final int favorite_canel_failed=0x7f09008a;
        public static final int favorite_canel_success=0x7f090089;
        public static final int favorite_exist_hint=0x7f09008c;
        public static final int favorite_failed=0x7f09008b;
        public static final int favorite_success=0x7f090088;
        public static final int favourite_label=0x7f090040;
        public static final int feed_back_empty_hint=0x7f090092;
        public static final int feed_back_hint=0x7f090091;
        public static final int feedback=0x7f090016;
        public static final int filter_action=0x7f090044;
        public static final int from_douban=0x7f090057;
        public static final int from_format_text=0x7f09005d;
        public static final int from_tellatra=0x7f09005b;
        public static final int from_microblog_sift=0x7f09005a;
        public static final int from_renren=0x7f090056;
        /**
         * The from_ strings use 0x54 to 0x5d in the order sina, tencent, renren, douban, techBlog,
         * sinaNews, microblog_sift, tellatra, unkwon, format_text. That order is not their name
         * order.
         */
        public static final int from_sina=0x7f090054;
        public static final int from_sinaNews=0x7f090059;
        public static final int from_techBlog=0x7f090058;
        public static final int from_tencent=0x7f090055;
        public static final int from_unkwon=0x7f09005c;
        public static final int getNewVersionFailed=0x7f090018;
        public static final int hello=0x7f090000;
        public static final int help_news_content=0x7f0900cf;
        public static final int help_news_content_2=0x7f0900d0;
        public static final int help_news_limit_hint=0x7f0900d1;
        public static final int tellatra_description=0x7f090053;
        public static final int tellatra_home=0x7f090039;
        public static final int ignore_this_version=0x7f090021;
        public static final int image_load_setting=0x7f0900a8;
        public static final int in_loading=0x7f090090;
        public static final int in_publishing=0x7f09006e;
        public static final int in_sharing=0x7f09006f;
        public static final int lastedLoadTime=0x7f090097;
        public static final int load_more=0x7f09008d;
        public static final int load_setting_failed_hint=0x7f0900bb;
        /**
         * loading is also a view id (0x7f0c0029). This value names text, not a view.
         */
        public static final int loading=0x7f09008f;
        public static final int loginOut=0x7f090015;
        public static final int login_action=0x7f090009;
        public static final int logining_hint=0x7f09000d;
        public static final int logout_failed=0x7f0900c0;
        public static final int logout_success=0x7f0900bf;
        /**
         * Nine microblog_ strings occupy 0xdc to 0xe4. microblog_setting_label (0x2e) is outside that
         * run.
         */
        public static final int microblog_jimimanhuagushi=0x7f0900e1;
        public static final int microblog_keso=0x7f0900e4;
        public static final int microblog_lishichenfengdangan=0x7f0900df;
        public static final int microblog_moguiguanglixue=0x7f0900dd;
        public static final int microblog_photoganguangshijie=0x7f0900e3;
        public static final int microblog_setting_label=0x7f09002e;
        public static final int microblog_weizazhi=0x7f0900dc;
        public static final int microblog_xiamizhidemai=0x7f0900de;
        public static final int microblog_zamenqulvyou=0x7f0900e0;
        public static final int microblog_zhiyuxixinlixue=0x7f0900e2;
        public static final int my_special_friend=0x7f0900b1;
        public static final int nameOrPasswordNullInfo=0x7f09000b;
        public static final int new_feed_label=0x7f09003f;
        public static final int new_version_title=0x7f090017;
        public static final int next_update_operate_hint=0x7f090020;
        public static final int nick_name=0x7f090005;
        public static final int no_authority=0x7f090075;
        public static final int no_authorized_label=0x7f0900b6;
        public static final int no_available_network_hint=0x7f0900d2;
        public static final int no_email_app_hint=0x7f090037;
        public static final int no_refresh_yet=0x7f090098;
        public static final int no_suport_sina_hint=0x7f09007e;
        public static final int notification_disable_description=0x7f0900c7;
        public static final int notification_disable_label=0x7f0900c6;
        public static final int notification_enable_description=0x7f0900c5;
        public static final int notification_enable_label=0x7f0900c4;
        public static final int notification_interval_label=0x7f0900cc;
        public static final int notification_sound_description=0x7f0900c9;
        public static final int notification_sound_label=0x7f0900c8;
        public static final int notification_vibrate_description=0x7f0900cb;
        public static final int notification_vibrate_label=0x7f0900ca;
        public static final int notifiction_only_under_wifi=0x7f0900cd;
        public static final int notify_text=0x7f0900e6;
        public static final int notify_time=0x7f0900e7;
        public static final int notify_title=0x7f0900e5;
        public static final int original_url=0x7f09005e;
        public static final int other_account_login_label=0x7f090013;
        public static final int please_login=0x7f09000e;
        public static final int publish_failed_authority=0x7f090076;
        public static final int publish_failed_repeat=0x7f090077;
        public static final int publish_hint=0x7f090065;
        public static final int publish_label=0x7f090042;
        public static final int publish_success=0x7f090074;
        public static final int publish_to=0x7f09006d;
        /**
         * The pull-to-load labels have consecutive ids in the order pull 0x9d, release 0x9e, loading
         * 0x9f, tap 0xa0. That differs from their name order, so never step through them by offset.
         */
        public static final int pull_to_load_loading_label=0x7f09009f;
        public static final int pull_to_load_pull_label=0x7f09009d;
        public static final int pull_to_load_release_label=0x7f09009e;
        public static final int pull_to_load_tap_label=0x7f0900a0;
        /**
         * The pull-to-refresh labels have consecutive ids in the order pull 0x99, release 0x9a,
         * refreshing 0x9b, tap 0x9c.
         */
        public static final int pull_to_refresh_pull_label=0x7f090099;
        public static final int pull_to_refresh_refreshing_label=0x7f09009b;
        public static final int pull_to_refresh_release_label=0x7f09009a;
        public static final int pull_to_refresh_tap_label=0x7f09009c;
        public static final int push_at_label=0x7f0900aa;
        public static final int push_comment_label=0x7f0900a9;
        public static final int push_doubanshuo=0x7f0900af;
        public static final int push_douyou=0x7f0900ae;
        public static final int push_friend_status=0x7f0900ad;
        public static final int push_new_follow=0x7f0900ab;
        public static final int push_new_private_msg=0x7f0900ac;
        public static final int push_notify_setting=0x7f0900a7;
        public static final int push_time_display=0x7f0900a6;
        public static final int reauthority=0x7f0900b8;
        public static final int recomment_title=0x7f090036;
        public static final int register_hint=0x7f09000f;
        public static final int register_success=0x7f090012;
        public static final int registration=0x7f090002;
        public static final int reload=0x7f09008e;
        public static final int renren_home=0x7f09003c;
        public static final int renren_setting_label=0x7f09002b;
        public static final int renren_weibo=0x7f090072;
        public static final int reply_and_share=0x7f09006c;
        public static final int reselect=0x7f0900b2;
        public static final int return_to=0x7f09003e;
        /**
         * Nine rss_ site names occupy 0xd3 to 0xdb. rss_content_is_loading (0x95) and the rss_share_
         * strings (0x83 to 0x85) are not part of that run.
         */
        public static final int rss_36kr=0x7f0900d3;
        public static final int rss_Tech2IPO=0x7f0900d5;
        public static final int rss_cnbeta=0x7f0900d6;
        public static final int rss_content_is_loading=0x7f090095;
        public static final int rss_dongdian=0x7f0900da;
        public static final int rss_ifanr=0x7f0900d7;
        public static final int rss_leiphone=0x7f0900d9;
        public static final int rss_share_failed=0x7f090084;
        public static final int rss_share_no_platform_hint=0x7f090085;
        public static final int rss_share_success=0x7f090083;
        public static final int rss_sina_news=0x7f0900db;
        public static final int rss_socialbeta=0x7f0900d8;
        public static final int rss_the_thing_on_internet=0x7f0900d4;
        public static final int search_label=0x7f090027;
        public static final int selected_label=0x7f090028;
        public static final int seleted_friend_count_label=0x7f090024;
        public static final int set_push_failed=0x7f0900a5;
        public static final int set_push_friends_label=0x7f0900b0;
        public static final int set_push_succ=0x7f0900a4;
        public static final int setting_label=0x7f090043;
        public static final int share_RSS=0x7f090093;
        public static final int share_app_to_friend=0x7f090022;
        public static final int share_by_email=0x7f09002f;
        public static final int share_by_msm=0x7f090030;
        public static final int share_content_empty_warning=0x7f09004e;
        public static final int share_friend_hint=0x7f090035;
        public static final int share_no_platform_warning=0x7f090050;
        public static final int share_to=0x7f090082;
        public static final int share_to_douban=0x7f090034;
        public static final int share_to_firend_title=0x7f090038;
        public static final int share_to_renren=0x7f090033;
        public static final int share_to_sina=0x7f090031;
        public static final int share_to_tencent=0x7f090032;
        public static final int silence_time=0x7f090047;
        public static final int sina_home=0x7f09003a;
        public static final int sina_setting_label=0x7f090029;
        public static final int sina_weibo=0x7f090070;
        public static final int submit=0x7f090045;
        public static final int submit_favorite_hint=0x7f090086;
        public static final int submit_feeback_failed=0x7f0900c2;
        public static final int submit_feeback_illegal_chars=0x7f0900c3;
        public static final int submit_feedback_succ=0x7f0900c1;
        public static final int submiting_comment_forword_hint=0x7f090069;
        public static final int submiting_comment_hint=0x7f090068;
        public static final int submiting_share_hint=0x7f09006a;
        public static final int submiting_weibo_hint=0x7f09006b;
        public static final int tech_setting_label=0x7f09002d;
        public static final int tencent_home=0x7f09003b;
        public static final int tencent_setting_label=0x7f09002a;
        public static final int tencent_weibo=0x7f090071;
        public static final int updateNext=0x7f090019;
        public static final int updateNow=0x7f09001a;
        public static final int update_label=0x7f09001d;
        /**
         * The same name is also a view id (0x7f0c0036) and a color (0x7f070000). The class used picks
         * the resource.
         */
        public static final int user_name=0x7f090004;
        public static final int user_pwd=0x7f090007;
        public static final int version_authority=0x7f090003;
        public static final int version_label=0x7f09001c;
        public static final int view_rss_detail=0x7f090094;
        public static final int visitor_hint=0x7f090010;
        public static final int visitor_model_hint=0x7f090011;
        public static final int visitor_no_authority=0x7f0900bc;
        public static final int wait_hint=0x7f09000c;
        public static final int warning=0x7f09004c;
        public static final int warning_comment_empty=0x7f090078;
        public static final int warning_empty=0x7f09004d;
        public static final int warning_no_platform=0x7f09004f;
        public static final int warning_no_support_comment=0x7f09007d;
        public static final int warning_no_user=0x7f090081;
        public static final int warning_too_long=0x7f090051;
        public static final int wei_zhuanfa_failed=0x7f090080;
        public static final int weibo_zhuanfa_success=0x7f09007f;
        public static final int welcome_you=0x7f0900bd;
        public static final int welome_news_content=0x7f0900ce;
        public static final int write_comment_hint=0x7f09007c;
        public static final int you_from_where=0x7f0900be;
        public static final int accept_push_time=0x7f090109;
        public static final int access_denied=0x7f09010a;
        public static final int account_modify_failed=0x7f09010b;
        public static final int actbar_title_about_tabs=0x7f09010c;
        public static final int app_update_progress_tips=0x7f09010d;
        public static final int attention_from=0x7f09010e;
        public static final int authentication_failed=0x7f09010f;
        public static final int authorize_failed=0x7f090110;
        public static final int authorize_success=0x7f090111;
        public static final int back_exeption=0x7f090112;
        public static final int banned_because_of_6929=0x7f090113;
        public static final int btn_no=0x7f090114;
        public static final int btn_yes=0x7f090115;
        public static final int cancel_favorite_success=0x7f090116;
        public static final int cannot_comment=0x7f090117;
        public static final int check_network_connection=0x7f090118;
        public static final int comm_failure=0x7f090119;
        public static final int comment_preparing=0x7f09011a;
        public static final int commit_success=0x7f09011b;
        public static final int common_time=0x7f09011c;
        public static final int confirm=0x7f09011d;
        public static final int data_sharing=0x7f09011e;
        public static final int dialog_msg_exit=0x7f09011f;
        public static final int dialog_title_update=0x7f090120;
        public static final int dialog_update_comment_cancel=0x7f090121;
        public static final int dialog_update_comment_ok=0x7f090122;
        public static final int douban_name=0x7f090123;
        public static final int download_failed=0x7f090124;
        public static final int empty_content=0x7f090125;
        public static final int empty_share_content=0x7f090126;
        public static final int err_connect_error=0x7f090127;
        public static final int err_download_latestversion=0x7f090128;
        public static final int err_download_news=0x7f090129;
        public static final int err_download_news_status=0x7f09012a;
        public static final int err_login_failed=0x7f09012b;
        public static final int error_message_date_invalid=0x7f09012c;
        public static final int error_message_operation_failed=0x7f09012d;
        public static final int error_message_service_invalid=0x7f09012e;
        public static final int exception_occured=0x7f09012f;
        public static final int fav_succ=0x7f090130;
        public static final int fill_in_account=0x7f090131;
        public static final int forward_preparing=0x7f090132;
        public static final int forward_success=0x7f090133;
        public static final int go_authorize=0x7f090134;
        public static final int help_string_check_clipboard=0x7f090135;
        public static final int help_string_item_long_press=0x7f090136;
        public static final int help_string_welcome=0x7f090137;
        public static final int hint_wait_loading=0x7f090138;
        public static final int info_current_version=0x7f090139;
        public static final int is_sending=0x7f09013a;
        public static final int latest_update_time=0x7f09013b;
        public static final int latest_version=0x7f09013c;
        public static final int logging_in=0x7f09013d;
        public static final int logout_failure=0x7f09013e;
        public static final int network_error=0x7f09013f;
        public static final int network_not_avaliable=0x7f090140;
        public static final int network_unavailable=0x7f090141;
        public static final int new_notification=0x7f090142;
        public static final int news_load_older=0x7f090143;
        public static final int news_loading_older=0x7f090144;
        public static final int no_network=0x7f090145;
        public static final int no_platform_selected=0x7f090146;
        public static final int no_share_target=0x7f090147;
        public static final int no_share_target_selected=0x7f090148;
        public static final int none=0x7f090149;
        public static final int not_auth_unit=0x7f09014a;
        public static final int not_login=0x7f09014b;
        public static final int notify_setting=0x7f09014c;
        public static final int operation_failure=0x7f09014d;
        public static final int password_unmatched=0x7f09014e;
        public static final int publish_progress_lock=0x7f09014f;
        public static final int push_new_photo_hint=0x7f090150;
        public static final int push_photo=0x7f090151;
        public static final int reason_blank=0x7f090152;
        public static final int reauthorize=0x7f090153;
        public static final int reference=0x7f090154;
        public static final int register=0x7f090155;
        public static final int register_200_fail=0x7f090156;
        public static final int register_500_fail=0x7f090157;
        public static final int renren_name=0x7f090158;
        public static final int server_error=0x7f090159;
        public static final int share_douban_note=0x7f09015a;
        public static final int share_expires=0x7f09015b;
        public static final int share_fail=0x7f09015c;
        public static final int share_in_progress=0x7f09015d;
        public static final int share_renren=0x7f09015e;
        public static final int share_repeated=0x7f09015f;
        public static final int share_sina_mircroblog=0x7f090160;
        public static final int share_success=0x7f090161;
        public static final int share_tencent_microblog=0x7f090162;
        public static final int share_title=0x7f090163;
        public static final int sinaweibo_name=0x7f090164;
        public static final int sms_prefix=0x7f090165;
        public static final int sms_subfix=0x7f090166;
        public static final int tab_favourite=0x7f090167;
        public static final int tab_new_feeds=0x7f090168;
        public static final int tab_publish=0x7f090169;
        public static final int tab_setting=0x7f09016a;
        public static final int task_add_friendlist_included=0x7f09016b;
        public static final int tech_user_name=0x7f09016c;
        public static final int tencent_name=0x7f09016d;
        public static final int text_confirm=0x7f09016e;
        public static final int text_share_failure=0x7f09016f;
        public static final int text_share_success=0x7f090170;
        public static final int text_sharing=0x7f090171;
        public static final int time_ranges=0x7f090172;
        public static final int tips_input_interval=0x7f090173;
        public static final int title_news_feeds=0x7f090174;
        public static final int toast_network_error=0x7f090175;
        public static final int toast_update_remind_later=0x7f090176;
        public static final int type_nsina_weibo=0x7f090177;
        public static final int type_sina_weibo=0x7f090178;
        public static final int type_sohu_weibo=0x7f090179;
        public static final int type_tq_weibo=0x7f09017a;
        public static final int unfav_succ=0x7f09017b;
        public static final int unknown_error=0x7f09017c;
        public static final int upgrade_title=0x7f09017d;
        public static final int visitor_mode_warning=0x7f09017e;
        public static final int vist_mode_tips=0x7f09017f;
        public static final int weibo_need_authorize=0x7f090180;
        public static final int weibo_need_reauthorize=0x7f090181;
        public static final int weibo_no_reply=0x7f090182;
        public static final int weibo_no_weixin=0x7f090183;
        public static final int weibo_permission_denial=0x7f090184;
        public static final int whos_info=0x7f090185;
        public static final int label_back=0x7f090186;
        public static final int label_confirm=0x7f090187;
        public static final int label_email=0x7f090188;
        public static final int label_forget_password=0x7f090189;
        public static final int label_free_register=0x7f09018a;
        public static final int label_login=0x7f09018b;
        public static final int label_nickname=0x7f09018c;
        public static final int label_password=0x7f09018d;
        public static final int label_visitor_mode=0x7f09018e;
        public static final int also_forward=0x7f09018f;
        public static final int insert_at=0x7f090190;
        public static final int insert_smiley=0x7f090191;
        public static final int insert_topic=0x7f090192;
        public static final int about_check_update=0x7f090193;
        public static final int about_company1=0x7f090194;
        public static final int about_company2=0x7f090195;
        public static final int about_company3=0x7f090196;
        public static final int about_new_version=0x7f090197;
        public static final int notify_enable=0x7f090198;
        public static final int notify_interval=0x7f090199;
        public static final int notify_only_wifi=0x7f09019a;
        public static final int notify_sound=0x7f09019b;
        public static final int notify_vibrate=0x7f09019c;
        public static final int push_time_end=0x7f09019d;
        public static final int push_time_save=0x7f09019e;
        public static final int push_time_start=0x7f09019f;
        public static final int setting_about=0x7f0901a0;
        public static final int setting_account=0x7f0901a1;
        public static final int setting_feedback=0x7f0901a2;
        public static final int setting_load_images=0x7f0901a3;
        public static final int setting_logout=0x7f0901a4;
        public static final int setting_new=0x7f0901a5;
        public static final int setting_notification=0x7f0901a6;
        public static final int setting_share_app=0x7f0901a7;
        public static final int upgrade_later=0x7f0901a8;
        public static final int upgrade_now=0x7f0901a9;
        public static final int more_options=0x7f0901aa;
        public static final int publish_post=0x7f0901ab;
        public static final int share_by_sms=0x7f0901ac;
        public static final int add_push_friend=0x7f0901ad;
        public static final int push_friends=0x7f0901ae;
        public static final int push_friends_hint=0x7f0901af;
        public static final int push_new_essay=0x7f0901b0;
        public static final int push_new_link=0x7f0901b1;
        public static final int push_new_pic=0x7f0901b2;
        public static final int push_new_video=0x7f0901b3;
    }

    /**
     * Type byte 0x0a, with 13 entries 0 to 0xc. Ids are not in name order: ContentOverlay, listed
     * first, is the last id, 0x000c.
     */
    public static final class style {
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
        public static final int oauthDialogStyle=0x7f0a000d;
    }
}
