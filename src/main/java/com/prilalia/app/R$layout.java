package com.prilalia.app;

/**
 * Holds the int resource IDs of the app's layout files; each field name is the layout file name
 * without its extension. Code inflates a layout by passing one of these IDs, for example to
 * setContentView or LayoutInflater.inflate. The values must match the resource table packaged with
 * the app, so they are not meant to be edited by hand. A changed value points callers at a
 * different layout or at none.
 */
public final class R$layout {
    /**
     * Android resource IDs use the form 0xPPTTEEEE. 2131492892 is 0x7F0C001C: 0x7F is the app's
     * own package, 0x0C is the resource type these layouts share, and 0x001C is the entry index.
     * Every value in this class begins with 0x7F0C.
     */
    public static final int activity_about = 2131492892;
    public static final int activity_account_detail = 2131492893;
    public static final int activity_account_sec = 2131492894;
    public static final int activity_add_weixin = 2131492895;
    public static final int activity_album = 2131492896;
    public static final int activity_album_tabs = 2131492897;
    public static final int activity_baseweb = 2131492898;
    public static final int activity_beautiful_auth = 2131492899;
    public static final int activity_bind_alipay = 2131492900;
    public static final int activity_black_list = 2131492901;
    public static final int activity_blur_img = 2131492902;
    public static final int activity_blur_info = 2131492903;
    public static final int activity_blur_video = 2131492904;
    public static final int activity_buy_real_auth = 2131492905;
    public static final int activity_call_end = 2131492906;
    public static final int activity_call_main = 2131492907;
    public static final int activity_call_match = 2131492908;
    public static final int activity_call_plus = 2131492909;
    public static final int activity_call_setting = 2131492910;
    public static final int activity_call_warn = 2131492911;
    public static final int activity_call_warn_stop = 2131492912;
    public static final int activity_car_auth = 2131492913;
    public static final int activity_change_phone = 2131492914;
    public static final int activity_change_phone_1 = 2131492915;
    public static final int activity_change_phone_2 = 2131492916;
    public static final int activity_charge_gold = 2131492917;
    public static final int activity_charm = 2131492918;
    public static final int activity_charm_score = 2131492919;
    public static final int activity_chat = 2131492920;
    public static final int activity_city_sel = 2131492921;
    public static final int activity_danmu_test = 2131492922;
    public static final int activity_daoju = 2131492923;
    public static final int activity_date_subject_edit = 2131492924;
    public static final int activity_edit_info = 2131492925;
    public static final int activity_edit_introduction = 2131492926;
    public static final int activity_edit_name = 2131492927;
    public static final int activity_edu_auth = 2131492928;
    /**
     * The IDs rise in name order but are not contiguous. 2131492929 is followed by 2131492932, so
     * entries 0x0042 and 0x0043 belong to no field here. Never derive one layout's ID by adding to
     * another's.
     */
    public static final int activity_empty = 2131492929;
    public static final int activity_face_beauty = 2131492932;
    public static final int activity_fans_apply_edit = 2131492933;
    public static final int activity_fans_my = 2131492934;
    public static final int activity_fans_pay = 2131492935;
    public static final int activity_feedback = 2131492936;
    public static final int activity_forbid_dialog = 2131492937;
    public static final int activity_friends = 2131492938;
    /**
     * The next skipped entry is 2131492939, between activity_friends and activity_gift_num. Gaps
     * like this run through the whole class, and the one between layout_tiktok_controller4 and
     * myvideo_controller is fifty entries wide.
     */
    public static final int activity_gift_num = 2131492940;
    public static final int activity_give_card_dialog = 2131492941;
    public static final int activity_guard_boy = 2131492942;
    public static final int activity_guard_girl = 2131492943;
    public static final int activity_guard_list_boy = 2131492944;
    public static final int activity_guard_list_girl = 2131492945;
    public static final int activity_guard_rule = 2131492946;
    public static final int activity_guide_video = 2131492947;
    public static final int activity_help = 2131492948;
    public static final int activity_home_trends = 2131492949;
    public static final int activity_home_wechat_qr = 2131492950;
    public static final int activity_homepage = 2131492951;
    /**
     * activity_homepage, activity_homepage2, activity_homepage3 and activity_homepage4 are
     * separate layouts with their own IDs. The numeric suffix only makes the file names distinct
     * and does not order or link them.
     */
    public static final int activity_homepage2 = 2131492952;
    public static final int activity_homepage3 = 2131492953;
    public static final int activity_homepage4 = 2131492954;
    public static final int activity_house_auth = 2131492955;
    public static final int activity_income_record = 2131492956;
    public static final int activity_interact = 2131492957;
    public static final int activity_introduce = 2131492958;
    public static final int activity_invite_code = 2131492959;
    public static final int activity_invite_detail = 2131492960;
    public static final int activity_invite_rank = 2131492961;
    public static final int activity_invite_share = 2131492962;
    public static final int activity_invite_withdraw = 2131492963;
    public static final int activity_job_auth = 2131492964;
    public static final int activity_job_sel = 2131492965;
    public static final int activity_like_me_user = 2131492968;
    public static final int activity_list = 2131492969;
    public static final int activity_login = 2131492970;
    public static final int activity_login_cs = 2131492971;
    public static final int activity_login_mobile = 2131492972;
    public static final int activity_logoff = 2131492973;
    public static final int activity_main = 2131492974;
    public static final int activity_msg_setting = 2131492976;
    public static final int activity_my_account = 2131492977;
    public static final int activity_my_account_girl = 2131492978;
    public static final int activity_my_card = 2131492979;
    public static final int activity_my_data = 2131492980;
    public static final int activity_my_follow_user = 2131492981;
    public static final int activity_my_gift = 2131492982;
    public static final int activity_my_goldicon = 2131492983;
    public static final int activity_my_invite = 2131492984;
    public static final int activity_my_level = 2131492985;
    public static final int activity_my_like_user = 2131492986;
    public static final int activity_mygift_detail = 2131492987;
    public static final int activity_new_level = 2131492988;
    public static final int activity_offlinedialog = 2131492989;
    public static final int activity_open_fans = 2131492990;
    public static final int activity_permissions = 2131492991;
    public static final int activity_permissions_explain = 2131492992;
    public static final int activity_photos = 2131492993;
    public static final int activity_photowall = 2131492994;
    public static final int activity_pingjia_dialog = 2131492997;
    public static final int activity_privacy_dialog = 2131492998;
    public static final int activity_privacy_setting = 2131492999;
    public static final int activity_qa_done = 2131493000;
    public static final int activity_real_auth_fail = 2131493001;
    public static final int activity_real_auth_input = 2131493002;
    public static final int activity_real_auth_ok = 2131493003;
    public static final int activity_refresh_recycler = 2131493004;
    public static final int activity_report = 2131493005;
    public static final int activity_right_level = 2131493006;
    public static final int activity_search_chat = 2131493007;
    public static final int activity_search_detail = 2131493008;
    public static final int activity_send_content = 2131493009;
    public static final int activity_send_trends = 2131493010;
    public static final int activity_send_video = 2131493011;
    public static final int activity_setting = 2131493012;
    public static final int activity_show_gift = 2131493013;
    public static final int activity_showlargepic = 2131493014;
    public static final int activity_start = 2131493015;
    public static final int activity_start_new_user = 2131493016;
    public static final int activity_system_msg = 2131493017;
    public static final int activity_ta_gift = 2131493018;
    public static final int activity_tag_sel = 2131493019;
    public static final int activity_talent_apply = 2131493020;
    public static final int activity_talent_manage = 2131493021;
    public static final int activity_talent_order = 2131493022;
    public static final int activity_talent_recode = 2131493023;
    public static final int activity_talent_recode_info = 2131493024;
    public static final int activity_talent_star_open = 2131493025;
    public static final int activity_task_square = 2131493026;
    /**
     * The activity_test fields jump from activity_test to activity_test3 with no activity_test2
     * field. Code that builds these names from a counter and looks them up by name will not find
     * every number in the run.
     */
    public static final int activity_test = 2131493028;
    public static final int activity_test3 = 2131493029;
    public static final int activity_test4 = 2131493030;
    public static final int activity_test5 = 2131493031;
    public static final int activity_test6 = 2131493032;
    public static final int activity_test7 = 2131493033;
    public static final int activity_test_chat = 2131493034;
    public static final int activity_test_gift = 2131493035;
    public static final int activity_tiktok2 = 2131493036;
    public static final int activity_trends = 2131493038;
    public static final int activity_unsubscribe_dialog = 2131493039;
    public static final int activity_user_fans_buy = 2131493040;
    public static final int activity_user_trends = 2131493041;
    public static final int activity_user_video = 2131493042;
    public static final int activity_verifycode = 2131493043;
    public static final int activity_verifycode_cs = 2131493044;
    public static final int activity_video_auth = 2131493045;
    public static final int activity_video_fps_set = 2131493046;
    public static final int activity_videoplayer = 2131493047;
    public static final int activity_vip = 2131493048;
    public static final int activity_visitor = 2131493049;
    public static final int activity_voice_danmu = 2131493050;
    public static final int activity_voice_signature = 2131493051;
    public static final int activity_wechat_msg = 2131493052;
    public static final int activity_withdraw = 2131493053;
    public static final int activity_young_show = 2131493054;
    public static final int activity_young_verify = 2131493055;
    public static final int auth_dialog = 2131493056;
    public static final int auth_girl_faq = 2131493057;
    public static final int auth_tip_dialog = 2131493058;
    public static final int call_ing_audio_window = 2131493061;
    /**
     * A layout is also found by name at runtime, for example through Resources.getIdentifier with
     * the type "layout". So a field name such as call_ing_wondow must stay spelled exactly as its
     * file is named. Renaming only the field or only the file splits those lookups from the ID.
     */
    public static final int call_ing_wondow = 2131493062;
    public static final int call_receive_dialog = 2131493063;
    public static final int call_receive_float = 2131493064;
    public static final int chat_activity_cs = 2131493065;
    public static final int chat_activity_group = 2131493066;
    public static final int chat_activity_private = 2131493067;
    public static final int chat_bottom_interaction = 2131493068;
    public static final int chat_bottom_myinfo = 2131493069;
    public static final int chat_call_type_dialog = 2131493070;
    public static final int chat_item_information_notification_message = 2131493071;
    public static final int chat_list_empty = 2131493072;
    public static final int chat_list_header = 2131493073;
    public static final int chat_my_extension = 2131493074;
    public static final int chat_my_extension_cs = 2131493075;
    public static final int chat_option_pop = 2131493076;
    public static final int chat_option_private = 2131493077;
    public static final int chat_voice_hint = 2131493078;
    public static final int chat_yuan_footer = 2131493079;
    public static final int chat_yuan_header = 2131493080;
    public static final int city_sel_dialog = 2131493081;
    public static final int common_dialog_1 = 2131493082;
    public static final int common_dialog_2 = 2131493083;
    public static final int common_dialog_hasselect = 2131493084;
    public static final int common_dialog_hasselect_nomsg = 2131493085;
    public static final int common_dialog_one = 2131493086;
    public static final int content_main = 2131493087;
    /**
     * dailog_young_mode_tip is the file name as it stands. A search for the prefix "dialog_" does
     * not reach it.
     */
    public static final int dailog_young_mode_tip = 2131493090;
    /**
     * This field is named just "dialog", so every dialog_* field sorts after it. Its ID,
     * 2131493106, is also fifteen entries past dailog_young_mode_tip.
     */
    public static final int dialog = 2131493106;
    public static final int dialog_adv = 2131493107;
    public static final int dialog_bottom_menu = 2131493108;
    public static final int dialog_boy_welcome = 2131493109;
    public static final int dialog_buy_fans = 2131493110;
    public static final int dialog_buy_fans_ok = 2131493111;
    public static final int dialog_call_warn = 2131493112;
    public static final int dialog_call_warn_stop = 2131493113;
    public static final int dialog_charge_gift_pack = 2131493114;
    public static final int dialog_charge_pack_fail = 2131493115;
    public static final int dialog_charge_pack_ok = 2131493116;
    public static final int dialog_charm_score = 2131493117;
    public static final int dialog_chat_qinmi = 2131493118;
    public static final int dialog_data_tip = 2131493120;
    public static final int dialog_day_recommend = 2131493121;
    public static final int dialog_exchange_invited_code = 2131493122;
    public static final int dialog_exit_card = 2131493123;
    public static final int dialog_fans = 2131493124;
    public static final int dialog_fans2 = 2131493125;
    public static final int dialog_fans3 = 2131493126;
    public static final int dialog_fans_hd = 2131493127;
    public static final int dialog_fans_open_ok = 2131493128;
    public static final int dialog_fans_sysm = 2131493129;
    public static final int dialog_fans_use_rule = 2131493130;
    public static final int dialog_filter_user = 2131493131;
    public static final int dialog_fjjc = 2131493132;
    public static final int dialog_gift_animation = 2131493133;
    public static final int dialog_girl_need_auth = 2131493134;
    public static final int dialog_girl_welcome_auth = 2131493135;
    public static final int dialog_home_video_tip = 2131493136;
    public static final int dialog_i_konw = 2131493137;
    public static final int dialog_input_user = 2131493138;
    public static final int dialog_invite_jl = 2131493139;
    public static final int dialog_invite_share = 2131493140;
    public static final int dialog_level_charm_sel = 2131493141;
    public static final int dialog_level_less = 2131493142;
    public static final int dialog_level_unlock = 2131493143;
    public static final int dialog_level_upgrade = 2131493144;
    public static final int dialog_match_time = 2131493145;
    public static final int dialog_match_xd = 2131493146;
    public static final int dialog_need_avatar = 2131493147;
    public static final int dialog_pingjia = 2131493148;
    public static final int dialog_play_rule = 2131493149;
    public static final int dialog_send_voice_note = 2131493150;
    public static final int dialog_share_fans_circle = 2131493151;
    public static final int dialog_share_get_quan = 2131493152;
    public static final int dialog_share_sel = 2131493153;
    public static final int dialog_share_sel_link = 2131493154;
    public static final int dialog_share_success = 2131493155;
    public static final int dialog_share_wx = 2131493156;
    public static final int dialog_sign_day = 2131493157;
    public static final int dialog_sign_suc = 2131493158;
    public static final int dialog_talent_buy = 2131493159;
    public static final int dialog_talent_tag = 2131493160;
    public static final int dialog_thirdapp = 2131493161;
    public static final int dialog_topup = 2131493162;
    public static final int dialog_update = 2131493163;
    public static final int dialog_video_comment_input = 2131493164;
    public static final int dialog_video_date = 2131493165;
    public static final int dialog_video_talent_buy = 2131493166;
    public static final int dialog_vip_pay_type = 2131493167;
    public static final int dialog_voice_bote_play = 2131493168;
    public static final int dialog_wish_lack = 2131493169;
    public static final int dialog_work_suc = 2131493170;
    public static final int dialog_xz_auth = 2131493171;
    public static final int dialog_zskf_r = 2131493172;
    public static final int emoji_pager = 2131493198;
    public static final int exchange_dialog = 2131493199;
    public static final int expand_text = 2131493200;
    public static final int firstpage_nearby = 2131493202;
    public static final int firstpage_nearby2 = 2131493203;
    public static final int firstpage_user_girl_list = 2131493204;
    public static final int firstpage_user_girl_list2 = 2131493205;
    public static final int firstpage_user_list = 2131493206;
    public static final int firstpage_user_list2 = 2131493207;
    public static final int float_message = 2131493208;
    public static final int fragment_account_pop = 2131493209;
    public static final int fragment_call_end = 2131493210;
    public static final int fragment_call_history = 2131493211;
    public static final int fragment_charm_score = 2131493212;
    public static final int fragment_chat_conversation = 2131493213;
    public static final int fragment_daoju = 2131493214;
    public static final int fragment_dialog_meiyan = 2131493215;
    public static final int fragment_dialog_recharge = 2131493216;
    public static final int fragment_find = 2131493217;
    public static final int fragment_first = 2131493218;
    public static final int fragment_first_compose = 2131493219;
    public static final int fragment_firstpage = 2131493220;
    public static final int fragment_firstpage_boy = 2131493221;
    public static final int fragment_firstpage_boy2 = 2131493222;
    public static final int fragment_firstpage_boy3 = 2131493223;
    public static final int fragment_firstpage_boy4 = 2131493224;
    public static final int fragment_firstpage_boy_sh = 2131493225;
    public static final int fragment_firstpage_girl = 2131493226;
    public static final int fragment_firstpage_girl2 = 2131493227;
    public static final int fragment_firstpage_girl_sh = 2131493228;
    public static final int fragment_friends = 2131493229;
    public static final int fragment_girl_list_2 = 2131493230;
    public static final int fragment_guard_boy = 2131493231;
    /**
     * fragment_guard_boy_liist is a separate name from fragment_guard_boy and is spelled as its
     * layout file is. Lookups by name must use this exact spelling.
     */
    public static final int fragment_guard_boy_liist = 2131493232;
    public static final int fragment_guard_charm = 2131493233;
    public static final int fragment_guide_1 = 2131493234;
    public static final int fragment_interact_my_send = 2131493235;
    public static final int fragment_intro_improve = 2131493236;
    public static final int fragment_intro_step1 = 2131493237;
    public static final int fragment_intro_step2 = 2131493238;
    public static final int fragment_intro_step3 = 2131493239;
    public static final int fragment_intro_step4 = 2131493240;
    public static final int fragment_intro_step5 = 2131493241;
    public static final int fragment_intro_users = 2131493242;
    public static final int fragment_invite_rank = 2131493243;
    public static final int fragment_level_charm = 2131493244;
    public static final int fragment_level_server = 2131493245;
    public static final int fragment_level_start = 2131493246;
    public static final int fragment_list = 2131493247;
    public static final int fragment_list_my = 2131493248;
    public static final int fragment_list_test = 2131493249;
    public static final int fragment_more = 2131493250;
    public static final int fragment_more2 = 2131493251;
    public static final int fragment_msg = 2131493252;
    public static final int fragment_msg_cs = 2131493253;
    public static final int fragment_my_card = 2131493254;
    public static final int fragment_my_fans = 2131493255;
    public static final int fragment_nearby = 2131493256;
    public static final int fragment_recycleview = 2131493257;
    public static final int fragment_refresh_recycle = 2131493258;
    public static final int fragment_second = 2131493259;
    public static final int fragment_test_a = 2131493260;
    public static final int fragment_test_b = 2131493261;
    public static final int fragment_trends = 2131493262;
    public static final int fragment_trends_all = 2131493263;
    public static final int fragment_trends_all2 = 2131493264;
    public static final int fragment_trends_comment = 2131493265;
    public static final int fragment_trends_my = 2131493266;
    public static final int fragment_trends_zan = 2131493267;
    public static final int fragment_user_fan_buy1 = 2131493268;
    public static final int fragment_user_fan_buy2 = 2131493269;
    public static final int fragment_user_fan_buy3 = 2131493270;
    public static final int fragment_user_fan_open = 2131493271;
    public static final int fragment_video = 2131493272;
    public static final int fragment_video_child = 2131493273;
    public static final int fragment_video_find = 2131493274;
    public static final int fragment_video_info = 2131493275;
    public static final int fragment_video_info2 = 2131493276;
    public static final int fragment_video_one = 2131493277;
    public static final int fragment_vip_high = 2131493278;
    public static final int fragment_vip_normal = 2131493279;
    public static final int fragment_wish_match = 2131493280;
    public static final int fragment_xz_auth = 2131493281;
    public static final int gift_sel_view = 2131493282;
    public static final int guide_match_call = 2131493283;
    public static final int item_album_add = 2131493287;
    public static final int item_album_normal = 2131493288;
    public static final int item_album_photo = 2131493289;
    public static final int item_album_system = 2131493290;
    /**
     * item_banner_tets is the layout's own name and must be used as it stands when looked up by
     * name.
     */
    public static final int item_banner_tets = 2131493291;
    public static final int item_black_list = 2131493292;
    public static final int item_call_end_pj = 2131493293;
    public static final int item_call_history = 2131493294;
    public static final int item_charge_gold = 2131493295;
    public static final int item_charge_jb = 2131493296;
    public static final int item_charge_jb_sel = 2131493297;
    public static final int item_charge_pack = 2131493298;
    public static final int item_charm_score = 2131493299;
    public static final int item_charm_score_empty = 2131493300;
    public static final int item_charm_score_rule = 2131493301;
    public static final int item_charm_score_top = 2131493302;
    public static final int item_charm_top = 2131493303;
    public static final int item_chat_add_friend = 2131493304;
    public static final int item_chat_be_fans = 2131493305;
    public static final int item_chat_become_friend = 2131493306;
    public static final int item_chat_call_img = 2131493307;
    public static final int item_chat_call_txt = 2131493308;
    public static final int item_chat_callplus_record = 2131493309;
    public static final int item_chat_exchange_info = 2131493310;
    public static final int item_chat_fans_exp = 2131493311;
    public static final int item_chat_fans_firstmsg = 2131493312;
    public static final int item_chat_friend_info = 2131493313;
    public static final int item_chat_gift = 2131493314;
    public static final int item_chat_hint_txt = 2131493315;
    public static final int item_chat_img_msg = 2131493316;
    public static final int item_chat_interaction = 2131493317;
    public static final int item_chat_my_info = 2131493318;
    public static final int item_chat_qa_message = 2131493319;
    public static final int item_chat_qa_txt = 2131493320;
    public static final int item_chat_qinmi = 2131493321;
    public static final int item_chat_qinmi_first = 2131493322;
    public static final int item_chat_sight_message = 2131493323;
    public static final int item_chat_talent_order = 2131493324;
    public static final int item_chat_text_message = 2131493325;
    public static final int item_chat_top_msg_hint = 2131493326;
    public static final int item_chat_user_age = 2131493327;
    public static final int item_chat_user_info_tag = 2131493328;
    public static final int item_chat_user_pic = 2131493329;
    public static final int item_chat_user_tag = 2131493330;
    public static final int item_chat_user_tags = 2131493331;
    public static final int item_city_child = 2131493332;
    public static final int item_city_parent = 2131493333;
    public static final int item_city_sel = 2131493334;
    public static final int item_complete_userinfo = 2131493335;
    public static final int item_daoju = 2131493336;
    public static final int item_day_rec_girl = 2131493337;
    public static final int item_dress = 2131493338;
    public static final int item_edit_other = 2131493339;
    public static final int item_fans = 2131493340;
    public static final int item_fans_buy_time = 2131493341;
    public static final int item_fans_open_time = 2131493342;
    public static final int item_fans_price = 2131493343;
    public static final int item_find_talent = 2131493344;
    public static final int item_first_hot_top = 2131493345;
    public static final int item_first_hot_user = 2131493346;
    public static final int item_first_msg = 2131493347;
    public static final int item_first_msg_arrow = 2131493348;
    public static final int item_first_msg_more = 2131493349;
    public static final int item_first_top = 2131493350;
    public static final int item_first_user_big = 2131493351;
    public static final int item_first_user_small = 2131493352;
    public static final int item_firstpage_banner = 2131493353;
    public static final int item_firstpage_banner2 = 2131493354;
    public static final int item_firstpage_banner3 = 2131493355;
    public static final int item_firstpage_tab_img = 2131493356;
    public static final int item_firstpage_tab_txt = 2131493357;
    public static final int item_friend = 2131493358;
    public static final int item_gift_record = 2131493359;
    public static final int item_gold_record = 2131493360;
    public static final int item_guard_bottom_padding = 2131493361;
    public static final int item_guard_boy_user = 2131493362;
    public static final int item_guard_charm_top = 2131493363;
    public static final int item_guard_for_boy = 2131493364;
    public static final int item_guard_for_girl = 2131493365;
    public static final int item_guard_for_girl_empty = 2131493366;
    public static final int item_guard_for_girl_top = 2131493367;
    public static final int item_guard_girl_top = 2131493368;
    public static final int item_guard_girl_user = 2131493369;
    public static final int item_guard_rank_boy_top = 2131493370;
    public static final int item_guard_rank_empty = 2131493371;
    public static final int item_hdyy_message = 2131493372;
    public static final int item_help = 2131493373;
    public static final int item_help_header = 2131493374;
    public static final int item_home_album = 2131493375;
    public static final int item_home_gift = 2131493376;
    public static final int item_home_gift_more = 2131493377;
    public static final int item_home_info = 2131493378;
    public static final int item_home_trends = 2131493379;
    public static final int item_home_trends_more = 2131493380;
    public static final int item_impression = 2131493381;
    public static final int item_income_record = 2131493382;
    public static final int item_interact_my_send = 2131493383;
    public static final int item_interact_tags = 2131493384;
    public static final int item_interact_to_me = 2131493385;
    public static final int item_intro_step2 = 2131493386;
    public static final int item_intro_tag_header = 2131493387;
    public static final int item_introduce_sel = 2131493388;
    public static final int item_introduce_tag = 2131493389;
    public static final int item_introduce_user = 2131493390;
    public static final int item_invite_code = 2131493391;
    public static final int item_invite_detail = 2131493392;
    public static final int item_invite_img = 2131493393;
    public static final int item_invite_jl_boy = 2131493394;
    public static final int item_invite_jl_girl = 2131493395;
    public static final int item_invite_my_user = 2131493396;
    public static final int item_invite_rank = 2131493397;
    public static final int item_invite_rank_empty = 2131493398;
    public static final int item_invite_rank_top = 2131493399;
    public static final int item_invite_withdraw = 2131493400;
    public static final int item_job_child = 2131493401;
    public static final int item_job_parent = 2131493402;
    public static final int item_level_hy = 2131493403;
    public static final int item_level_right = 2131493404;
    public static final int item_level_rights = 2131493405;
    public static final int item_level_score_rule = 2131493406;
    public static final int item_level_sel_charm = 2131493407;
    public static final int item_level_service_right = 2131493408;
    public static final int item_like_me_user = 2131493409;
    public static final int item_like_me_user_top = 2131493410;
    public static final int item_like_user = 2131493411;
    public static final int item_match = 2131493412;
    public static final int item_meet = 2131493413;
    public static final int item_my_card = 2131493414;
    public static final int item_my_data = 2131493415;
    public static final int item_my_follow = 2131493416;
    public static final int item_my_gift_detail = 2131493417;
    public static final int item_my_like_user = 2131493418;
    public static final int item_my_like_user_top = 2131493419;
    public static final int item_nearby = 2131493420;
    public static final int item_photo2 = 2131493421;
    public static final int item_photos = 2131493422;
    public static final int item_photowall = 2131493423;
    public static final int item_pop_gift = 2131493424;
    public static final int item_pop_gift_sel = 2131493425;
    public static final int item_prop = 2131493426;
    public static final int item_publish_pic = 2131493427;
    public static final int item_publish_pic2 = 2131493428;
    public static final int item_publish_pic_add = 2131493429;
    public static final int item_qinmi_user = 2131493430;
    public static final int item_question = 2131493431;
    public static final int item_recent_visitor = 2131493432;
    public static final int item_recent_visitor_top = 2131493433;
    public static final int item_report_reason = 2131493434;
    public static final int item_search_chat = 2131493435;
    public static final int item_selected_photo = 2131493436;
    public static final int item_sign_big = 2131493437;
    public static final int item_sign_small = 2131493438;
    public static final int item_sign_task_big = 2131493439;
    public static final int item_sign_task_small = 2131493440;
    public static final int item_slideshow = 2131493441;
    public static final int item_sreach_friend = 2131493442;
    public static final int item_system_msg = 2131493443;
    public static final int item_tag = 2131493444;
    public static final int item_tag_all = 2131493445;
    public static final int item_tag_sel = 2131493446;
    public static final int item_talent_hor = 2131493447;
    public static final int item_talent_manager = 2131493448;
    public static final int item_talent_order = 2131493449;
    public static final int item_talent_pic = 2131493450;
    public static final int item_talent_pic_add = 2131493451;
    public static final int item_talent_price = 2131493452;
    public static final int item_talent_sel = 2131493453;
    public static final int item_talent_tag = 2131493454;
    public static final int item_talent_tag_2 = 2131493455;
    public static final int item_talent_tag_2s = 2131493456;
    public static final int item_talent_tag_add = 2131493457;
    public static final int item_talent_tag_my = 2131493458;
    public static final int item_talent_type = 2131493459;
    public static final int item_text = 2131493460;
    public static final int item_thirdapp_sel = 2131493461;
    public static final int item_tik_tok = 2131493462;
    public static final int item_tik_tok2 = 2131493463;
    public static final int item_tik_tok3 = 2131493464;
    public static final int item_trend = 2131493465;
    public static final int item_trends_comment = 2131493466;
    public static final int item_trends_comment_reply = 2131493467;
    public static final int item_trends_pic = 2131493468;
    public static final int item_trends_zan = 2131493469;
    public static final int item_user_video = 2131493470;
    public static final int item_video_channel_send = 2131493471;
    public static final int item_video_comment_empty = 2131493472;
    public static final int item_video_info1 = 2131493473;
    public static final int item_video_info_top = 2131493474;
    public static final int item_video_tab = 2131493475;
    public static final int item_vip_power = 2131493476;
    public static final int item_vip_time_type = 2131493477;
    public static final int item_voice_note = 2131493478;
    public static final int item_voice_note2 = 2131493479;
    public static final int item_wechat_my_send = 2131493480;
    public static final int item_welcome_user = 2131493481;
    public static final int item_wish_guide = 2131493482;
    public static final int item_wish_msg = 2131493483;
    public static final int item_wish_new = 2131493484;
    public static final int item_wish_top = 2131493485;
    public static final int item_wish_user = 2131493486;
    public static final int item_withdraw_money = 2131493487;
    public static final int item_xz_right = 2131493488;
    public static final int layout_danmu_1 = 2131493490;
    public static final int layout_danmu_rv = 2131493491;
    public static final int layout_float_controller = 2131493496;
    public static final int layout_head = 2131493497;
    public static final int layout_loadurl_error = 2131493498;
    public static final int layout_tiktok_controller = 2131493501;
    public static final int layout_tiktok_controller2 = 2131493502;
    public static final int layout_tiktok_controller3 = 2131493503;
    public static final int layout_tiktok_controller4 = 2131493504;
    /**
     * myvideo_controller starts a new ID range at 2131493555, fifty-one entries after
     * layout_tiktok_controller4 at 2131493504. The fields in between are therefore not a dense
     * array. Code that treats them as one, such as id - layout_tiktok_controller4 used as an
     * index, goes out of step here.
     */
    public static final int myvideo_controller = 2131493555;
    public static final int myvideo_controller_bottom = 2131493556;
    public static final int myvideo_controller_bottom2 = 2131493557;
    public static final int myvideo_controller_complete = 2131493558;
    public static final int net_error = 2131493559;
    public static final int notification_down = 2131493562;
    public static final int option_pop_1 = 2131493567;
    public static final int option_pop_del_1 = 2131493568;
    public static final int options_new = 2131493569;
    public static final int pay_result = 2131493570;
    public static final int permission_description_popup = 2131493571;
    public static final int photo_small_and_lager = 2131493572;
    public static final int picprev_activity = 2131493573;
    public static final int picsel_catalog_listview = 2131493574;
    public static final int pop_gift_input_num = 2131493575;
    public static final int pop_gift_sel = 2131493576;
    public static final int question_dialog = 2131493577;
    /**
     * The rc_ fields have IDs in the same 0x7F0C range as every other layout here, so they are
     * resolved through the same table. Their numbers are also not contiguous:
     * rc_conversation_fragment_ex is 2131493589, and rc_conversationlist_fragment is 2131493592.
     */
    public static final int rc_conversation_fragment1 = 2131493587;
    public static final int rc_conversation_fragment_cs = 2131493588;
    public static final int rc_conversation_fragment_ex = 2131493589;
    public static final int rc_conversationlist_fragment = 2131493592;
    public static final int rc_conversationlist_item = 2131493593;
    public static final int rc_extension_board1 = 2131493629;
    public static final int rc_item_hq_voice_message = 2131493646;
    public static final int rc_message_item = 2131493662;
    public static final int rc_translate_text_message_item = 2131493684;
    public static final int srl_common_footer = 2131493693;
    public static final int srl_common_header = 2131493694;
    public static final int tab_main = 2131493696;
    public static final int tab_main2 = 2131493697;
    public static final int test = 2131493698;
    public static final int test2 = 2131493699;
    /**
     * The titlebar fields run 2131493715 to 2131493719 without a gap. Even so, that contiguity is
     * not guaranteed once layouts are added or removed, so each ID should be read through its
     * field.
     */
    public static final int titlebar = 2131493715;
    public static final int titlebar_left = 2131493716;
    public static final int titlebar_rightbtn = 2131493717;
    public static final int titlebar_rightimg = 2131493718;
    public static final int titlebar_righttxt = 2131493719;
    public static final int view_console_list_item = 2131493727;
    public static final int view_danmaku_list_item = 2131493728;
    public static final int view_guide_flow1 = 2131493730;
    public static final int view_guide_flow2 = 2131493731;
    public static final int view_guide_flow3 = 2131493732;
    public static final int view_guide_flow4 = 2131493733;
    public static final int view_guide_flow5 = 2131493734;
    public static final int view_guide_voice_sig = 2131493735;
    public static final int view_video_gift = 2131493737;
    public static final int wheel_sel_footer = 2131493738;
    /**
     * The last ID is 2131493739, entry 0x016B. It is still far below the 16-bit entry limit of
     * 0xFFFF, so the layout type can hold many more entries before its index could overflow.
     */
    public static final int wheel_sel_header = 2131493739;
}
