package com.tellatra.androidclient;

/**
 * Type byte 0x0c. Entries run without gaps from 0x0000 to 0x00d6, which is 215 view ids. They are
 * not in name order: tvVersion is 0x0000 and ViewFlipper01 is 0x003f. Each value is a compile-time
 * constant copied into every class that uses it, so classes compiled against old values must be
 * rebuilt if these change.
 */
public final class R$id {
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
}
