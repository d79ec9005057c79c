package com.tellatra.androidclient;

/**
 * Type byte 0x09. Entries run without gaps from 0x0000 to 0x0108, which is 265 strings. They are
 * not in name order: hello is 0x0000 and app_name is 0x0001. The values are compile-time constants
 * copied into every class that reads them.
 */
public final class R$string {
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
}
