package com.tellatra.androidclient;

/**
 * Type byte 0x02. Entries run without gaps from 0x7f020000 to 0x7f0201e0, which is 0x1e0 + 1 = 481
 * drawables. Each field is a compile-time constant, so javac copies its value into every class
 * that reads it. If any value here changes, every class that uses it must be recompiled; otherwise
 * it keeps the old number, which may then name a different drawable.
 */
public final class R$drawable {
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
}
