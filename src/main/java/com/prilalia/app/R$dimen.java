package com.prilalia.app;

/**
 * Each field is an ID, not a size. Resources.getDimension returns float pixels after applying the
 * resource's unit. getDimensionPixelSize rounds, and turns any nonzero value smaller than one
 * pixel into 1 or -1. getDimensionPixelOffset truncates. Example: a 10.6 px dimension gives 10.6,
 * 11 and 10 from the three calls.
 */
public final class R$dimen {
    /**
     * chart_height and chart_width are independent resources; any proportion between them holds
     * only while both are edited together.
     */
    public static final int chart_height = 2131165272;
    public static final int chart_width = 2131165273;
    public static final int companticon_h = 2131165276;
    public static final int companticon_w = 2131165277;
    public static final int controller_height = 2131165285;
    public static final int controller_icon_padding = 2131165286;
    public static final int controller_seekbar_max_size = 2131165287;
    public static final int controller_seekbar_size_n = 2131165288;
    public static final int controller_seekbar_size_s = 2131165289;
    public static final int controller_text_size = 2131165290;
    public static final int controller_time_text_size = 2131165291;
    public static final int default_spacing = 2131165294;
    public static final int detail_p_w = 2131165343;
    /**
     * Order here is by string, not by number. dp_100 sits between dp_10 and dp_11, and dp_1_5
     * comes after dp_19, so look a name up rather than scanning for the next size. No code reads
     * the number in a name. The size comes from the resource and can vary by configuration
     * qualifier, so resolve it at run time.
     */
    public static final int dp_0 = 2131165355;
    public static final int dp_0_1 = 2131165356;
    public static final int dp_0_5 = 2131165357;
    public static final int dp_1 = 2131165358;
    public static final int dp_10 = 2131165359;
    public static final int dp_100 = 2131165360;
    public static final int dp_11 = 2131165361;
    public static final int dp_12 = 2131165362;
    public static final int dp_13 = 2131165363;
    public static final int dp_14 = 2131165364;
    public static final int dp_15 = 2131165365;
    public static final int dp_16 = 2131165366;
    public static final int dp_17 = 2131165367;
    public static final int dp_18 = 2131165368;
    public static final int dp_19 = 2131165369;
    public static final int dp_1_5 = 2131165370;
    public static final int dp_2 = 2131165371;
    public static final int dp_20 = 2131165372;
    public static final int dp_21 = 2131165373;
    public static final int dp_22 = 2131165374;
    public static final int dp_23 = 2131165375;
    public static final int dp_24 = 2131165376;
    public static final int dp_25 = 2131165377;
    public static final int dp_26 = 2131165378;
    public static final int dp_27 = 2131165379;
    public static final int dp_28 = 2131165380;
    public static final int dp_29 = 2131165381;
    public static final int dp_2_5 = 2131165382;
    public static final int dp_3 = 2131165383;
    public static final int dp_30 = 2131165384;
    public static final int dp_31 = 2131165385;
    public static final int dp_32 = 2131165386;
    public static final int dp_33 = 2131165387;
    public static final int dp_34 = 2131165388;
    public static final int dp_35 = 2131165389;
    public static final int dp_36 = 2131165390;
    public static final int dp_37 = 2131165391;
    public static final int dp_38 = 2131165392;
    public static final int dp_39 = 2131165393;
    public static final int dp_3_5 = 2131165394;
    public static final int dp_4 = 2131165395;
    public static final int dp_40 = 2131165396;
    public static final int dp_41 = 2131165397;
    public static final int dp_42 = 2131165398;
    public static final int dp_43 = 2131165399;
    public static final int dp_44 = 2131165400;
    public static final int dp_45 = 2131165401;
    public static final int dp_46 = 2131165402;
    public static final int dp_47 = 2131165403;
    public static final int dp_48 = 2131165404;
    public static final int dp_49 = 2131165405;
    public static final int dp_4_5 = 2131165406;
    public static final int dp_5 = 2131165407;
    public static final int dp_50 = 2131165408;
    public static final int dp_51 = 2131165409;
    public static final int dp_52 = 2131165410;
    public static final int dp_53 = 2131165411;
    public static final int dp_54 = 2131165412;
    public static final int dp_55 = 2131165413;
    public static final int dp_56 = 2131165414;
    public static final int dp_57 = 2131165415;
    public static final int dp_58 = 2131165416;
    public static final int dp_59 = 2131165417;
    public static final int dp_6 = 2131165418;
    public static final int dp_60 = 2131165419;
    public static final int dp_61 = 2131165420;
    public static final int dp_62 = 2131165421;
    public static final int dp_63 = 2131165422;
    public static final int dp_64 = 2131165423;
    public static final int dp_65 = 2131165424;
    public static final int dp_66 = 2131165425;
    public static final int dp_67 = 2131165426;
    public static final int dp_68 = 2131165427;
    public static final int dp_69 = 2131165428;
    public static final int dp_7 = 2131165429;
    public static final int dp_70 = 2131165430;
    public static final int dp_71 = 2131165431;
    public static final int dp_72 = 2131165432;
    public static final int dp_73 = 2131165433;
    public static final int dp_74 = 2131165434;
    public static final int dp_75 = 2131165435;
    public static final int dp_76 = 2131165436;
    public static final int dp_77 = 2131165437;
    public static final int dp_78 = 2131165438;
    public static final int dp_79 = 2131165439;
    public static final int dp_8 = 2131165440;
    public static final int dp_80 = 2131165441;
    public static final int dp_81 = 2131165442;
    public static final int dp_82 = 2131165443;
    public static final int dp_83 = 2131165444;
    public static final int dp_84 = 2131165445;
    public static final int dp_85 = 2131165446;
    public static final int dp_86 = 2131165447;
    public static final int dp_87 = 2131165448;
    public static final int dp_88 = 2131165449;
    public static final int dp_89 = 2131165450;
    public static final int dp_9 = 2131165451;
    public static final int dp_90 = 2131165452;
    public static final int dp_91 = 2131165453;
    public static final int dp_92 = 2131165454;
    public static final int dp_93 = 2131165455;
    public static final int dp_94 = 2131165456;
    public static final int dp_95 = 2131165457;
    public static final int dp_96 = 2131165458;
    public static final int dp_97 = 2131165459;
    public static final int dp_98 = 2131165460;
    public static final int dp_99 = 2131165461;
    public static final int dp_m_1 = 2131165462;
    public static final int dp_m_10 = 2131165463;
    public static final int dp_m_12 = 2131165464;
    public static final int dp_m_2 = 2131165465;
    public static final int dp_m_20 = 2131165466;
    public static final int dp_m_30 = 2131165467;
    public static final int dp_m_5 = 2131165468;
    public static final int dp_m_60 = 2131165469;
    public static final int dp_m_8 = 2131165470;
    public static final int emptywork_top = 2131165501;
    public static final int expandtop = 2131165508;
    public static final int fab_margin = 2131165509;
    public static final int fimagesize_320 = 2131165513;
    public static final int first_page_num_top = 2131165514;
    public static final int firstpagecc = 2131165515;
    /**
     * A dimension resource is one fixed value for the current configuration. Whatever its name
     * says, it never follows a view's measured width.
     */
    public static final int fmargin_1_3_width = 2131165516;
    public static final int gg_img_h = 2131165526;
    public static final int gg_img_w = 2131165527;
    public static final int height = 2131165528;
    public static final int homepagelxheight = 2131165536;
    public static final int homepagelxwidth = 2131165537;
    public static final int homepagesixintext = 2131165538;
    public static final int imagesize_121 = 2131165539;
    public static final int imagesize_166 = 2131165540;
    public static final int imagesize_182 = 2131165541;
    public static final int imagesize_35 = 2131165542;
    public static final int imagesize_390 = 2131165543;
    public static final int imagesize_495 = 2131165544;
    public static final int imagesize_640 = 2131165545;
    public static final int imagesize_70 = 2131165546;
    public static final int imagesize_teammanager = 2131165547;
    public static final int imagesize_teamuseravatar = 2131165548;
    public static final int init_mapscale = 2131165549;
    public static final int invite_item_margin = 2131165550;
    public static final int invite_my_margin = 2131165551;
    public static final int item_gift_h = 2131165552;
    public static final int item_gift_lay_h = 2131165553;
    public static final int item_gift_rec_h = 2131165554;
    public static final int item_gift_vip_margin = 2131165555;
    public static final int item_gift_w = 2131165556;
    public static final int item_gift_zs_h = 2131165557;
    public static final int item_recycle_h = 2131165558;
    public static final int login_logo_top = 2131165562;
    public static final int margin_10 = 2131165719;
    public static final int margin_100 = 2131165720;
    public static final int margin_120 = 2131165721;
    public static final int margin_15 = 2131165722;
    public static final int margin_1_3_width = 2131165723;
    public static final int margin_20 = 2131165724;
    public static final int margin_25 = 2131165725;
    public static final int margin_28 = 2131165726;
    public static final int margin_290 = 2131165727;
    public static final int margin_2_3_width = 2131165728;
    public static final int margin_30 = 2131165729;
    public static final int margin_300 = 2131165730;
    public static final int margin_320 = 2131165731;
    public static final int margin_35 = 2131165732;
    public static final int margin_40 = 2131165733;
    public static final int margin_45 = 2131165734;
    public static final int margin_5 = 2131165735;
    public static final int margin_50 = 2131165736;
    public static final int margin_55 = 2131165737;
    public static final int margin_60 = 2131165738;
    public static final int margin_620 = 2131165739;
    public static final int margin_630 = 2131165740;
    public static final int margin_65 = 2131165741;
    public static final int margin_70 = 2131165742;
    public static final int margin_75 = 2131165743;
    public static final int margin_80 = 2131165744;
    public static final int margin_85 = 2131165745;
    public static final int margin_90 = 2131165746;
    public static final int margin_95 = 2131165747;
    public static final int margin_empty_s = 2131165748;
    public static final int margin_full_width = 2131165749;
    public static final int margin_min = 2131165750;
    public static final int margin_timeh = 2131165752;
    public static final int name_max_w = 2131165985;
    public static final int player_default_spacing = 2131166001;
    public static final int player_play_btn_size = 2131166002;
    public static final int rc_conversation_item_height = 2131166009;
    public static final int rc_message_portrait_size = 2131166066;
    public static final int shoufa_h = 2131166099;
    public static final int shoufa_w = 2131166100;
    public static final int tab_fragment_top_h = 2131166102;
    public static final int tab_radio_marin = 2131166103;
    public static final int teamuseravatar_bg = 2131166104;
    /**
     * A textsize_ value read as pixels must go to TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
     * px). The one-argument form treats its float as sp and scales it a second time. Example: 20
     * px at a scaled density of 2.0 would draw as 40 px.
     */
    public static final int textsize_1 = 2131166127;
    public static final int textsize_10 = 2131166128;
    public static final int textsize_11 = 2131166129;
    public static final int textsize_12 = 2131166130;
    public static final int textsize_13 = 2131166131;
    public static final int textsize_14 = 2131166132;
    public static final int textsize_15 = 2131166133;
    public static final int textsize_16 = 2131166134;
    public static final int textsize_17 = 2131166135;
    public static final int textsize_2 = 2131166136;
    public static final int textsize_3 = 2131166137;
    public static final int textsize_4 = 2131166138;
    public static final int textsize_5 = 2131166139;
    public static final int textsize_5_5 = 2131166140;
    public static final int textsize_6 = 2131166141;
    public static final int textsize_6_5 = 2131166142;
    public static final int textsize_7 = 2131166143;
    public static final int textsize_7_5 = 2131166144;
    public static final int textsize_8 = 2131166145;
    public static final int textsize_8_5 = 2131166146;
    public static final int textsize_9 = 2131166147;
    public static final int textsize_9_5 = 2131166148;
    public static final int title_bar_height = 2131166151;
    public static final int video_contact_txt_size = 2131166195;
}
