package com.prilalia.app;

/**
 * Table of the app's element ids, held as int constants. Each field is a compile-time constant
 * (public static final int), so javac copies its value into every class that reads it. Changing a
 * number here does not reach callers that were already compiled until they are rebuilt. The class
 * is final and has no methods; it only holds constants.
 */
public final class R$id {
  /**
   * The values rise in the same order as the names, which are sorted by character code: capitals
   * first, then lowercase, with '_' placed after the letters. The values are not contiguous:
   * SecondFragment minus FirstFragment is 2131296277 - 2131296263 = 14. So never compute one id by
   * adding an offset to another; always name the constant.
   */
  public static final int FirstFragment = 2131296263;
  
  public static final int SecondFragment = 2131296277;
  
  /**
   * TAG and tag are separate constants with different values: 2131296278 here and 2131298479
   * further down. Java names are case-sensitive, so switching the case of one letter selects the
   * other id.
   */
  public static final int TAG = 2131296278;
  
  public static final int about = 2131296284;
  
  public static final int about_lay = 2131296285;
  
  public static final int accept = 2131296287;
  
  public static final int accepted = 2131296288;
  
  public static final int account = 2131296322;
  
  public static final int account_left = 2131296323;
  
  public static final int account_set = 2131296324;
  
  /**
   * These two constants happen to have consecutive values, 2131296328 and 2131296329. No rule ties
   * them together, so neither should be derived from the other.
   */
  public static final int action_FirstFragment_to_SecondFragment = 2131296328;
  
  public static final int action_SecondFragment_to_FirstFragment = 2131296329;
  
  public static final int action_panel = 2131296346;
  
  public static final int action_settings = 2131296347;
  
  public static final int activate = 2131296350;
  
  public static final int add = 2131296352;
  
  public static final int add_alipay_hint = 2131296353;
  
  public static final int add_btn = 2131296354;
  
  public static final int add_button = 2131296355;
  
  public static final int add_friend_switch = 2131296356;
  
  public static final int add_icon = 2131296357;
  
  public static final int add_img = 2131296358;
  
  public static final int add_lay = 2131296359;
  
  public static final int add_rule = 2131296360;
  
  public static final int add_third = 2131296361;
  
  public static final int add_txt = 2131296362;
  
  public static final int add_v = 2131296363;
  
  public static final int adv_img = 2131296364;
  
  public static final int again = 2131296365;
  
  public static final int age = 2131296366;
  
  public static final int age_bar_1 = 2131296367;
  
  public static final int age_bar_2 = 2131296368;
  
  public static final int age_lay = 2131296369;
  
  public static final int age_seek = 2131296370;
  
  public static final int age_txt_1 = 2131296371;
  
  public static final int age_txt_2 = 2131296372;
  
  public static final int agreement1 = 2131296373;
  
  public static final int agreement2 = 2131296374;
  
  public static final int agreement_lay = 2131296375;
  
  public static final int album_img = 2131296376;
  
  public static final int album_rl = 2131296377;
  
  public static final int album_rv = 2131296378;
  
  public static final int album_tv = 2131296379;
  
  public static final int alipay_lay = 2131296382;
  
  public static final int alipay_name = 2131296383;
  
  public static final int alipay_num_edit = 2131296384;
  
  public static final int alipay_sel_image = 2131296385;
  
  public static final int all_ok = 2131296388;
  
  public static final int all_recycler = 2131296389;
  
  public static final int ani_bg_img = 2131296393;
  
  public static final int animation_btn = 2131296396;
  
  public static final int animation_free = 2131296397;
  
  public static final int animation_hi = 2131296398;
  
  public static final int animation_loading = 2131296399;
  
  public static final int animation_love = 2131296400;
  
  public static final int animation_match = 2131296401;
  
  public static final int animation_match_audio = 2131296402;
  
  public static final int animation_match_video = 2131296403;
  
  public static final int animation_quan = 2131296404;
  
  public static final int animation_tishi = 2131296405;
  
  public static final int animation_tx = 2131296406;
  
  public static final int animation_view = 2131296407;
  
  public static final int answer = 2131296408;
  
  /**
   * appBarLayout sorts ahead of app_bar because 'B' has a lower character code than '_'. The
   * ordering is by code point, not by how the words read.
   */
  public static final int appBarLayout = 2131296411;
  
  public static final int app_bar = 2131296412;
  
  public static final int app_bili = 2131296413;
  
  public static final int app_dy = 2131296414;
  
  public static final int app_icon = 2131296415;
  
  public static final int app_ks = 2131296416;
  
  public static final int app_lay = 2131296417;
  
  public static final int app_name = 2131296418;
  
  public static final int app_weibo = 2131296419;
  
  public static final int app_xhs = 2131296420;
  
  public static final int apply = 2131296421;
  
  public static final int arrow = 2131296423;
  
  public static final int attach_btn = 2131296426;
  
  public static final int attitude_img = 2131296427;
  
  public static final int attitude_level = 2131296428;
  
  public static final int attract_img = 2131296429;
  
  public static final int attract_level = 2131296430;
  
  public static final int audio_call_price = 2131296431;
  
  public static final int audio_call_price_lay = 2131296432;
  
  public static final int audio_call_set_lay = 2131296433;
  
  public static final int audio_call_switch = 2131296434;
  
  public static final int audio_match = 2131296435;
  
  public static final int audio_num = 2131296436;
  
  public static final int auth_done = 2131296438;
  
  public static final int auth_img = 2131296439;
  
  public static final int auth_new = 2131296440;
  
  public static final int auth_rz = 2131296441;
  
  public static final int auth_state = 2131296442;
  
  public static final int auto_accept = 2131296465;
  
  public static final int auto_accept_opened = 2131296466;
  
  public static final int auto_call_img = 2131296467;
  
  public static final int avatar = 2131296469;
  
  public static final int avatar2 = 2131296470;
  
  public static final int avatar_1 = 2131296471;
  
  public static final int avatar_2 = 2131296472;
  
  public static final int avatar_bg = 2131296473;
  
  public static final int avatar_w = 2131296474;
  
  public static final int back = 2131296475;
  
  public static final int back_button = 2131296476;
  
  public static final int back_img = 2131296477;
  
  public static final int backend_img = 2131296478;
  
  public static final int background_call_switch = 2131296479;
  
  public static final int background_img = 2131296480;
  
  public static final int background_set_lay = 2131296481;
  
  public static final int balance = 2131296482;
  
  public static final int balance_money = 2131296483;
  
  public static final int barrier = 2131296485;
  
  public static final int barrier2 = 2131296486;
  
  public static final int beautiful_done = 2131296488;
  
  public static final int beautiful_fail = 2131296489;
  
  public static final int beautiful_ing = 2131296490;
  
  public static final int beautiful_resubmit = 2131296491;
  
  public static final int beautiful_rz = 2131296492;
  
  public static final int beauty_face_set = 2131296493;
  
  public static final int bg_age_bar = 2131296497;
  
  public static final int bg_bottom = 2131296498;
  
  public static final int bg_edit = 2131296499;
  
  public static final int bg_fan_type = 2131296500;
  
  public static final int bg_img = 2131296501;
  
  public static final int bg_img2 = 2131296502;
  
  public static final int bg_img_1 = 2131296503;
  
  public static final int bg_img_2 = 2131296504;
  
  public static final int bg_img_3 = 2131296505;
  
  public static final int bg_img_4 = 2131296506;
  
  public static final int bg_price_bar = 2131296507;
  
  public static final int bg_sign = 2131296508;
  
  public static final int bg_status = 2131296509;
  
  public static final int bg_top = 2131296510;
  
  public static final int bg_up_lay = 2131296511;
  
  public static final int bg_up_status = 2131296512;
  
  public static final int bg_view = 2131296513;
  
  public static final int bg_view2 = 2131296514;
  
  public static final int bg_yx_lay = 2131296515;
  
  public static final int bg_yx_status = 2131296516;
  
  public static final int bind_alipay = 2131296518;
  
  public static final int birthday = 2131296519;
  
  public static final int birthday_lay = 2131296520;
  
  public static final int bk_1_top = 2131296521;
  
  public static final int bk_2_top = 2131296522;
  
  public static final int bk_lay = 2131296523;
  
  public static final int bk_sel = 2131296524;
  
  public static final int bk_sel2 = 2131296525;
  
  public static final int black_bg = 2131296526;
  
  public static final int black_lay = 2131296527;
  
  public static final int black_list = 2131296528;
  
  public static final int black_list_sel = 2131296529;
  
  public static final int black_set = 2131296530;
  
  public static final int black_switch = 2131296531;
  
  public static final int blue_view = 2131296533;
  
  public static final int blur_img = 2131296534;
  
  public static final int body_ex = 2131296535;
  
  public static final int body_height = 2131296536;
  
  public static final int body_height_lay = 2131296537;
  
  public static final int body_recyclerView = 2131296538;
  
  public static final int body_weight = 2131296539;
  
  public static final int body_weight_lay = 2131296540;
  
  public static final int bottom = 2131296541;
  
  public static final int bottom_b1 = 2131296547;
  
  public static final int bottom_banned_view = 2131296548;
  
  public static final int bottom_call_lay = 2131296549;
  
  public static final int bottom_chat = 2131296550;
  
  public static final int bottom_input = 2131296552;
  
  public static final int bottom_lay = 2131296553;
  
  public static final int bottom_line = 2131296554;
  
  public static final int bottom_love = 2131296555;
  
  /**
   * The bottom_menu img and txt constants alternate (img, txt, img, txt, ...). So the five _img
   * ids advance by 2 each, from 2131296556 to 2131296564, and the five _txt ids run from
   * 2131296557 to 2131296565.
   */
  public static final int bottom_menu_1_img = 2131296556;
  
  public static final int bottom_menu_1_txt = 2131296557;
  
  public static final int bottom_menu_2_img = 2131296558;
  
  public static final int bottom_menu_2_txt = 2131296559;
  
  public static final int bottom_menu_3_img = 2131296560;
  
  public static final int bottom_menu_3_txt = 2131296561;
  
  public static final int bottom_menu_4_img = 2131296562;
  
  public static final int bottom_menu_4_txt = 2131296563;
  
  public static final int bottom_menu_5_img = 2131296564;
  
  public static final int bottom_menu_5_txt = 2131296565;
  
  public static final int bottom_menu_lay = 2131296566;
  
  public static final int bottom_number = 2131296567;
  
  public static final int bottom_pm = 2131296568;
  
  public static final int bottom_progress = 2131296569;
  
  public static final int bottom_rl = 2131296570;
  
  public static final int bottom_txt = 2131296571;
  
  public static final int bottom_txt_1 = 2131296572;
  
  public static final int bottom_view = 2131296573;
  
  public static final int bottomlay = 2131296574;
  
  public static final int boy_lay = 2131296579;
  
  public static final int brief = 2131296580;
  
  public static final int bt_lay = 2131296584;
  
  public static final int bt_status = 2131296585;
  
  public static final int btn = 2131296586;
  
  public static final int btn1 = 2131296587;
  
  public static final int btn2 = 2131296588;
  
  public static final int btn_cancel = 2131296590;
  
  public static final int btn_close = 2131296591;
  
  public static final int btn_commit = 2131296592;
  
  public static final int btn_exit = 2131296593;
  
  public static final int btn_img = 2131296594;
  
  public static final int btn_lay = 2131296595;
  
  public static final int btn_left = 2131296596;
  
  public static final int btn_right = 2131296597;
  
  public static final int btn_send_code = 2131296598;
  
  public static final int btn_send_trends = 2131296599;
  
  public static final int btn_send_video = 2131296600;
  
  public static final int btn_skip = 2131296601;
  
  public static final int btn_start = 2131296602;
  
  public static final int btn_status = 2131296603;
  
  public static final int btn_stop = 2131296604;
  
  public static final int btn_target = 2131296605;
  
  public static final int btn_view = 2131296607;
  
  public static final int busy = 2131296608;
  
  public static final int button_1 = 2131296610;
  
  public static final int button_2 = 2131296611;
  
  public static final int button_first = 2131296612;
  
  public static final int button_second = 2131296613;
  
  public static final int buy = 2131296614;
  
  public static final int buy_img = 2131296615;
  
  public static final int call_accept = 2131296618;
  
  public static final int call_audio = 2131296619;
  
  public static final int call_camera_tip = 2131296620;
  
  public static final int call_end_time = 2131296621;
  
  public static final int call_gold_icon = 2131296622;
  
  public static final int call_icon = 2131296623;
  
  public static final int call_img = 2131296624;
  
  public static final int call_info = 2131296625;
  
  public static final int call_jl = 2131296626;
  
  public static final int call_lay = 2131296627;
  
  public static final int call_mask_set = 2131296628;
  
  public static final int call_off = 2131296629;
  
  public static final int call_price = 2131296630;
  
  public static final int call_rate = 2131296631;
  
  public static final int call_receive_accept = 2131296632;
  
  public static final int call_receive_refuse = 2131296633;
  
  public static final int call_restore = 2131296634;
  
  public static final int call_rewards = 2131296635;
  
  public static final int call_time = 2131296636;
  
  public static final int call_type = 2131296637;
  
  public static final int call_type_icon = 2131296638;
  
  public static final int call_type_img = 2131296639;
  
  public static final int call_type_img_left = 2131296640;
  
  public static final int call_type_img_right = 2131296641;
  
  public static final int call_type_lay = 2131296642;
  
  public static final int call_type_txt = 2131296643;
  
  public static final int call_video = 2131296644;
  
  public static final int call_warn_content = 2131296645;
  
  public static final int call_warn_know = 2131296646;
  
  public static final int call_warn_lay = 2131296647;
  
  public static final int call_warn_title = 2131296648;
  
  public static final int calling_info_txt = 2131296649;
  
  public static final int calling_name = 2131296650;
  
  public static final int camera_img = 2131296651;
  
  public static final int camera_info = 2131296652;
  
  public static final int camera_iv = 2131296653;
  
  public static final int camera_lay = 2131296654;
  
  public static final int camera_status = 2131296655;
  
  public static final int camera_txt = 2131296656;
  
  public static final int can_use = 2131296657;
  
  public static final int can_withdraw = 2131296658;
  
  public static final int cancel_button = 2131296659;
  
  public static final int cancel_txt = 2131296660;
  
  public static final int car_arrow = 2131296661;
  
  public static final int car_edit_lay = 2131296662;
  
  public static final int car_img = 2131296663;
  
  public static final int car_lay = 2131296664;
  
  public static final int car_rz = 2131296665;
  
  public static final int car_state = 2131296666;
  
  public static final int car_txt = 2131296667;
  
  public static final int card_exchange = 2131296668;
  
  public static final int card_money = 2131296669;
  
  public static final int card_name_1 = 2131296670;
  
  public static final int card_name_2 = 2131296671;
  
  public static final int card_number = 2131296672;
  
  public static final int card_view = 2131296673;
  
  public static final int card_withdraw = 2131296674;
  
  public static final int center = 2131296677;
  
  public static final int centerview = 2131296683;
  
  public static final int cf_lay = 2131296684;
  
  public static final int cf_tag = 2131296685;
  
  public static final int change_alipay = 2131296689;
  
  public static final int change_next = 2131296690;
  
  public static final int change_phone = 2131296691;
  
  public static final int channel_des = 2131296692;
  
  public static final int channel_name = 2131296693;
  
  public static final int channel_recycle_view = 2131296694;
  
  public static final int charge = 2131296695;
  
  public static final int charge_balance = 2131296696;
  
  public static final int charge_balance_lay = 2131296697;
  
  public static final int charge_bg = 2131296698;
  
  public static final int charge_des = 2131296699;
  
  public static final int charge_jl = 2131296700;
  
  public static final int charge_lay = 2131296701;
  
  public static final int charge_name = 2131296702;
  
  public static final int charge_rewards = 2131296703;
  
  public static final int charge_txt = 2131296704;
  
  public static final int charm_score_1 = 2131296705;
  
  public static final int charm_score_2 = 2131296706;
  
  public static final int charm_score_3 = 2131296707;
  
  public static final int chat_btn = 2131296708;
  
  public static final int chat_call = 2131296709;
  
  public static final int chat_camera = 2131296710;
  
  public static final int chat_dim_img = 2131296711;
  
  public static final int chat_emo = 2131296712;
  
  public static final int chat_gift = 2131296713;
  
  public static final int chat_hint = 2131296714;
  
  public static final int chat_img = 2131296715;
  
  public static final int chat_lightpic = 2131296716;
  
  public static final int chat_send = 2131296717;
  
  public static final int chat_user_container = 2131296718;
  
  public static final int chat_user_container2 = 2131296719;
  
  public static final int chat_user_info = 2131296720;
  
  public static final int chat_voice = 2131296721;
  
  public static final int chat_voice_hint = 2131296722;
  
  public static final int check_box = 2131296724;
  
  public static final int checkbox = 2131296725;
  
  public static final int child = 2131296727;
  
  public static final int chinese = 2131296728;
  
  public static final int chongzhi = 2131296734;
  
  public static final int chummy_img_1 = 2131296736;
  
  public static final int chummy_img_2 = 2131296737;
  
  public static final int chummy_img_3 = 2131296738;
  
  public static final int chummy_lay = 2131296739;
  
  public static final int city = 2131296741;
  
  public static final int city_lay = 2131296742;
  
  public static final int clear = 2131296743;
  
  public static final int close = 2131296748;
  
  public static final int close_auto_txt = 2131296749;
  
  public static final int close_fans_btn = 2131296750;
  
  public static final int close_img = 2131296751;
  
  public static final int close_no_money = 2131296752;
  
  public static final int close_notice_msg = 2131296753;
  
  public static final int code_edit = 2131296757;
  
  public static final int code_number = 2131296758;
  
  public static final int code_recyclerview = 2131296759;
  
  public static final int code_status = 2131296760;
  
  public static final int coin_txt = 2131296762;
  
  public static final int coins = 2131296763;
  
  public static final int collapse = 2131296764;
  
  public static final int comment_btn = 2131296776;
  
  public static final int comment_content = 2131296777;
  
  public static final int comment_num = 2131296778;
  
  public static final int comment_send = 2131296779;
  
  public static final int comment_switch = 2131296780;
  
  public static final int comment_time = 2131296781;
  
  public static final int company_edit = 2131296782;
  
  public static final int company_edit_lay = 2131296783;
  
  public static final int complete_container = 2131296784;
  
  public static final int compose_view = 2131296785;
  
  public static final int compressVideoBar = 2131296788;
  
  public static final int condition = 2131296789;
  
  public static final int confirm_button = 2131296790;
  
  public static final int confirm_img = 2131296791;
  
  public static final int constraintLayout = 2131296793;
  
  public static final int contact_btn = 2131296795;
  
  public static final int contact_lay = 2131296796;
  
  public static final int contact_num = 2131296797;
  
  public static final int container = 2131296798;
  
  public static final int container_layout = 2131296799;
  
  public static final int containlayout = 2131296800;
  
  public static final int content = 2131296801;
  
  public static final int content_layout = 2131296803;
  
  public static final int content_viewPager = 2131296804;
  
  public static final int coordinator = 2131296814;
  
  public static final int copy_btn = 2131296815;
  
  public static final int copy_icon = 2131296816;
  
  public static final int copy_lay = 2131296817;
  
  public static final int count = 2131296819;
  
  public static final int cs_lay = 2131296821;
  
  public static final int cs_txt = 2131296822;
  
  public static final int curr_time = 2131296823;
  
  public static final int danMuView = 2131296829;
  
  public static final int dashed_border = 2131296830;
  
  public static final int data_img = 2131296831;
  
  public static final int data_number = 2131296832;
  
  public static final int date = 2131296833;
  
  public static final int date_lay = 2131296834;
  
  public static final int day_img = 2131296836;
  
  public static final int day_num = 2131296837;
  
  public static final int day_task = 2131296838;
  
  public static final int dead_line = 2131296839;
  
  public static final int degrade_arrow = 2131296844;
  
  public static final int degrade_txt = 2131296845;
  
  public static final int del_img = 2131296846;
  
  public static final int del_many = 2131296847;
  
  public static final int del_one = 2131296848;
  
  public static final int del_pic = 2131296849;
  
  public static final int del_rule = 2131296850;
  
  public static final int delbtn = 2131296851;
  
  public static final int delete_btn = 2131296852;
  
  public static final int des = 2131296855;
  
  public static final int des_info = 2131296856;
  
  public static final int des_next = 2131296857;
  
  public static final int des_to_complete = 2131296858;
  
  public static final int des_view = 2131296859;
  
  public static final int description = 2131296860;
  
  public static final int destroy_lay = 2131296866;
  
  public static final int detach_btn = 2131296867;
  
  public static final int detail = 2131296868;
  
  public static final int detail_lay = 2131296869;
  
  public static final int device_linearLayout = 2131296870;
  
  public static final int devide_line = 2131296871;
  
  public static final int devideline = 2131296872;
  
  public static final int dialog_view = 2131296875;
  
  public static final int disbleBeauty = 2131296882;
  
  public static final int distance = 2131296884;
  
  public static final int divider = 2131296885;
  
  public static final int djs = 2131296886;
  
  public static final int done_lay = 2131296887;
  
  public static final int dongjie = 2131296888;
  
  public static final int down_info = 2131296889;
  
  public static final int dress_sel = 2131296898;
  
  public static final int duihuan = 2131296909;
  
  public static final int duration = 2131296910;
  
  public static final int duration2 = 2131296911;
  
  public static final int edit = 2131296916;
  
  public static final int edit1 = 2131296917;
  
  public static final int edit_code = 2131296919;
  
  public static final int edit_hint = 2131296920;
  
  public static final int edit_input = 2131296921;
  
  public static final int edit_lay = 2131296922;
  
  public static final int edit_me = 2131296923;
  
  public static final int edit_money_lay = 2131296924;
  
  public static final int edit_num = 2131296925;
  
  public static final int edit_phone = 2131296926;
  
  public static final int edit_txt = 2131296929;
  
  public static final int edu = 2131296930;
  
  public static final int edu_edit = 2131296931;
  
  public static final int edu_edit_lay = 2131296932;
  
  public static final int edu_lay = 2131296933;
  
  public static final int edu_name = 2131296934;
  
  public static final int edu_rz = 2131296935;
  
  public static final int edu_sel_lay = 2131296936;
  
  public static final int edu_state = 2131296937;
  
  public static final int education_img = 2131296938;
  
  public static final int emo_1 = 2131296940;
  
  public static final int emo_1_txt = 2131296941;
  
  public static final int emo_2 = 2131296942;
  
  public static final int emo_2_txt = 2131296943;
  
  public static final int emo_3 = 2131296944;
  
  public static final int emo_3_txt = 2131296945;
  
  public static final int emoji = 2131296946;
  
  public static final int emoji_indicator = 2131296947;
  
  public static final int emoji_view = 2131296948;
  
  public static final int emoji_view_pager = 2131296949;
  
  public static final int empty2_img = 2131296950;
  
  public static final int empty_img = 2131296951;
  
  public static final int empty_tv = 2131296952;
  
  public static final int empty_tv_2_content = 2131296953;
  
  public static final int empty_tv_2_title = 2131296954;
  
  public static final int empty_week_xing = 2131296955;
  
  public static final int emptylay = 2131296956;
  
  public static final int emptylay2 = 2131296957;
  
  public static final int emptylayout = 2131296958;
  
  public static final int enableBeauty1 = 2131296959;
  
  public static final int enableBeauty2 = 2131296960;
  
  public static final int enableMicrophone = 2131296961;
  
  public static final int enableSpeaker = 2131296962;
  
  public static final int end_lay = 2131296966;
  
  public static final int english = 2131296967;
  
  public static final int errorlay = 2131296974;
  
  public static final int et_userId = 2131296976;
  
  public static final int event_view = 2131296977;
  
  public static final int event_view2 = 2131296978;
  
  public static final int exchange = 2131296979;
  
  public static final int exchange_balance = 2131296980;
  
  public static final int exchange_balance_money = 2131296981;
  
  public static final int exchange_button = 2131296982;
  
  public static final int exchange_coins = 2131296983;
  
  public static final int exchange_edit = 2131296984;
  
  public static final int exchange_lay = 2131296985;
  
  public static final int exchange_rule = 2131296986;
  
  public static final int exp_back_money = 2131296988;
  
  public static final int expand_text = 2131296990;
  
  public static final int expand_view = 2131296991;
  
  public static final int expiration_desc = 2131296993;
  
  public static final int expire_time = 2131296994;
  
  public static final int face_ex = 2131296997;
  
  public static final int face_recyclerView = 2131297000;
  
  public static final int faceunity_control = 2131297001;
  
  public static final int fail_view = 2131297003;
  
  public static final int fan_img = 2131297004;
  
  public static final int fan_txt = 2131297005;
  
  public static final int fans_exp_lay = 2131297006;
  
  public static final int fans_exp_warn_1 = 2131297007;
  
  public static final int fans_exp_warn_2 = 2131297008;
  
  public static final int fans_flag = 2131297009;
  
  public static final int fans_gl = 2131297010;
  
  public static final int fans_lay = 2131297011;
  
  public static final int fans_left = 2131297012;
  
  public static final int fans_num = 2131297013;
  
  public static final int fans_number = 2131297014;
  
  public static final int fans_price = 2131297015;
  
  public static final int fans_right = 2131297016;
  
  public static final int fans_top_close_lay = 2131297017;
  
  public static final int fans_top_open_lay = 2131297018;
  
  public static final int fans_tq_time = 2131297019;
  
  public static final int feed_back = 2131297020;
  
  public static final int fencheng = 2131297021;
  
  public static final int filter = 2131297026;
  
  public static final int finish = 2131297027;
  
  public static final int fire = 2131297028;
  
  public static final int first_charge = 2131297029;
  
  public static final int float_lay = 2131297045;
  
  public static final int float_status = 2131297046;
  
  public static final int follow_num = 2131297050;
  
  public static final int forbid_time = 2131297051;
  
  public static final int forbid_time_lay = 2131297052;
  
  public static final int fps_15 = 2131297055;
  
  public static final int fps_24 = 2131297056;
  
  public static final int fps_30 = 2131297057;
  
  public static final int fragment_container = 2131297058;
  
  public static final int fragment_container2 = 2131297059;
  
  public static final int free_icon = 2131297061;
  
  public static final int free_icon_video = 2131297062;
  
  public static final int free_icon_voice = 2131297063;
  
  public static final int free_num = 2131297064;
  
  public static final int friend_msg_switch = 2131297065;
  
  public static final int fsxy = 2131297067;
  
  public static final int full_top = 2131297068;
  
  public static final int fyt_root = 2131297072;
  
  public static final int gallery = 2131297073;
  
  public static final int gap_score = 2131297074;
  
  public static final int gen_bg = 2131297075;
  
  public static final int gen_btn = 2131297076;
  
  public static final int gen_lay = 2131297077;
  
  public static final int gen_num = 2131297078;
  
  public static final int gen_time = 2131297079;
  
  public static final int gen_txt = 2131297080;
  
  public static final int gender = 2131297081;
  
  public static final int get_code = 2131297083;
  
  public static final int get_img = 2131297084;
  
  public static final int get_txt = 2131297085;
  
  public static final int gift = 2131297088;
  
  public static final int gift_content = 2131297089;
  
  public static final int gift_img = 2131297090;
  
  public static final int gift_img_left = 2131297091;
  
  public static final int gift_img_right = 2131297092;
  
  public static final int gift_info_lay = 2131297093;
  
  public static final int gift_lay = 2131297094;
  
  public static final int gift_name = 2131297095;
  
  public static final int gift_num = 2131297096;
  
  public static final int gift_recycle = 2131297097;
  
  public static final int gift_title = 2131297098;
  
  public static final int gift_view = 2131297099;
  
  public static final int girl_percent = 2131297100;
  
  public static final int give = 2131297101;
  
  public static final int give_balance = 2131297102;
  
  public static final int give_gift = 2131297103;
  
  public static final int gl_surface = 2131297104;
  
  public static final int go_beautiful = 2131297106;
  
  public static final int go_real = 2131297107;
  
  public static final int go_set = 2131297108;
  
  public static final int go_set2 = 2131297109;
  
  public static final int go_set3 = 2131297110;
  
  public static final int go_talent = 2131297111;
  
  public static final int gold_coin = 2131297112;
  
  public static final int gold_coin_lay = 2131297113;
  
  public static final int gonggao = 2131297115;
  
  public static final int good_num = 2131297116;
  
  public static final int gradient_lay = 2131297117;
  
  public static final int grxn_lay = 2131297124;
  
  public static final int guard_avatar = 2131297125;
  
  public static final int guard_avatar_bg = 2131297126;
  
  public static final int guard_icon = 2131297127;
  
  public static final int guard_lay = 2131297128;
  
  public static final int guard_name = 2131297129;
  
  public static final int guard_num = 2131297130;
  
  public static final int guard_num_1 = 2131297131;
  
  public static final int guard_num_2 = 2131297132;
  
  public static final int guard_num_3 = 2131297133;
  
  public static final int guide_1 = 2131297134;
  
  public static final int guide_1_3 = 2131297135;
  
  public static final int guide_1_4 = 2131297136;
  
  public static final int guide_1_next = 2131297137;
  
  public static final int guide_2 = 2131297138;
  
  public static final int guide_2_next = 2131297139;
  
  public static final int guide_3 = 2131297140;
  
  public static final int guide_container = 2131297141;
  
  public static final int guide_h1 = 2131297142;
  
  public static final int guide_h2 = 2131297143;
  
  public static final int guide_know = 2131297144;
  
  public static final int guide_try = 2131297145;
  
  public static final int guideline_h = 2131297147;
  
  public static final int guideline_h0 = 2131297148;
  
  public static final int guideline_h1 = 2131297149;
  
  public static final int guideline_h2 = 2131297150;
  
  public static final int guideline_h3 = 2131297151;
  
  public static final int guideline_h4 = 2131297152;
  
  public static final int guideline_h5 = 2131297153;
  
  public static final int guideline_h6 = 2131297154;
  
  public static final int guideline_h7 = 2131297155;
  
  public static final int guideline_h8 = 2131297156;
  
  public static final int guideline_v = 2131297157;
  
  public static final int guideline_v0 = 2131297158;
  
  public static final int guideline_v1 = 2131297159;
  
  public static final int guideline_v2 = 2131297160;
  
  /**
   * guideline_v21, guideline_v22 and guideline_v23 fall between guideline_v2 and guideline_v3,
   * following string order. Their values continue upward from 2131297160 to 2131297164, and the
   * v-suffix digits do not match any value offset.
   */
  public static final int guideline_v21 = 2131297161;
  
  public static final int guideline_v22 = 2131297162;
  
  public static final int guideline_v23 = 2131297163;
  
  public static final int guideline_v3 = 2131297164;
  
  public static final int guideline_v31 = 2131297165;
  
  public static final int guideline_v4 = 2131297166;
  
  public static final int guideline_v41 = 2131297167;
  
  public static final int guideline_v5 = 2131297168;
  
  public static final int gzh_lay = 2131297169;
  
  public static final int hang_up = 2131297170;
  
  public static final int has_invate = 2131297172;
  
  public static final int has_set_top_lay = 2131297173;
  
  public static final int has_sign_day = 2131297174;
  
  public static final int he_fans = 2131297175;
  
  public static final int head_constraint = 2131297176;
  
  public static final int head_view = 2131297178;
  
  public static final int header = 2131297179;
  
  public static final int heartbeet_icon = 2131297181;
  
  public static final int heartbeet_img = 2131297182;
  
  public static final int heartbeet_ing = 2131297183;
  
  public static final int heartbeet_s = 2131297184;
  
  public static final int heartbeet_time = 2131297185;
  
  public static final int heartbeet_tomorrow = 2131297186;
  
  public static final int height_img = 2131297187;
  
  public static final int hi_img = 2131297188;
  
  public static final int hide_img = 2131297191;
  
  public static final int hide_lay = 2131297193;
  
  public static final int hide_switch = 2131297194;
  
  public static final int high_vip = 2131297196;
  
  public static final int hint = 2131297197;
  
  public static final int hint_1 = 2131297198;
  
  public static final int hint_2 = 2131297199;
  
  public static final int hint_3 = 2131297200;
  
  public static final int hint_refer = 2131297201;
  
  public static final int hint_txt = 2131297202;
  
  public static final int hint_txt_recycle = 2131297203;
  
  public static final int his_money = 2131297204;
  
  public static final int home_address = 2131297207;
  
  public static final int home_view = 2131297208;
  
  public static final int homepage = 2131297209;
  
  public static final int hometown_arrow = 2131297210;
  
  public static final int hometown_lay = 2131297211;
  
  public static final int hometown_txt = 2131297212;
  
  public static final int horizontal = 2131297214;
  
  public static final int hour = 2131297216;
  
  public static final int hour_txt = 2131297217;
  
  public static final int house_arrow = 2131297218;
  
  public static final int house_img = 2131297219;
  
  public static final int house_lay = 2131297220;
  
  public static final int house_rz = 2131297221;
  
  public static final int house_state = 2131297222;
  
  public static final int house_txt = 2131297223;
  
  public static final int huoyue = 2131297224;
  
  public static final int hy_img = 2131297225;
  
  public static final int hy_info = 2131297226;
  
  public static final int hy_time = 2131297227;
  
  public static final int hyfuxy = 2131297228;
  
  public static final int i_like_img_1 = 2131297230;
  
  public static final int i_like_img_2 = 2131297231;
  
  public static final int i_like_img_3 = 2131297232;
  
  public static final int i_like_lay = 2131297233;
  
  public static final int icon = 2131297234;
  
  public static final int image = 2131297239;
  
  public static final int image1 = 2131297240;
  
  /**
   * image10 sorts between image1 and image2 because the order is by string, not by number: image1
   * = 2131297240, image10 = 2131297241, image2 = 2131297242. A loop that steps from image1 by +1
   * to reach image2 through image9 would pick up image10 first.
   */
  public static final int image10 = 2131297241;
  
  public static final int image2 = 2131297242;
  
  public static final int image3 = 2131297243;
  
  public static final int image4 = 2131297244;
  
  public static final int image5 = 2131297245;
  
  public static final int image6 = 2131297246;
  
  public static final int image7 = 2131297247;
  
  public static final int image8 = 2131297248;
  
  public static final int image9 = 2131297249;
  
  public static final int image_top = 2131297250;
  
  public static final int image_type = 2131297251;
  
  public static final int img = 2131297257;
  
  public static final int imgBg = 2131297258;
  
  public static final int imgBg2 = 2131297259;
  
  public static final int img_filter = 2131297260;
  
  public static final int img_logo = 2131297261;
  
  public static final int img_slogan = 2131297265;
  
  public static final int img_tip = 2131297269;
  
  public static final int img_top = 2131297270;
  
  public static final int img_v = 2131297271;
  
  public static final int impression_lay = 2131297273;
  
  public static final int impression_recycle = 2131297274;
  
  public static final int in_call_info_lay = 2131297275;
  
  public static final int in_call_lay = 2131297276;
  
  public static final int in_review = 2131297277;
  
  public static final int income = 2131297279;
  
  public static final int income_balance = 2131297280;
  
  public static final int income_balance_lay = 2131297281;
  
  public static final int income_lay = 2131297282;
  
  public static final int income_money = 2131297283;
  
  public static final int income_my_view = 2131297284;
  
  public static final int income_record = 2131297285;
  
  public static final int income_switch = 2131297286;
  
  public static final int index = 2131297287;
  
  public static final int index_total = 2131297288;
  
  public static final int indicator = 2131297289;
  
  public static final int indicator_1 = 2131297290;
  
  public static final int indicator_2 = 2131297291;
  
  public static final int indicator_lay = 2131297292;
  
  public static final int info = 2131297293;
  
  public static final int info_1 = 2131297294;
  
  public static final int info_2 = 2131297295;
  
  public static final int info_bg = 2131297296;
  
  public static final int info_bg2 = 2131297297;
  
  public static final int info_content = 2131297298;
  
  public static final int info_devide = 2131297299;
  
  public static final int info_img = 2131297300;
  
  public static final int info_lay = 2131297301;
  
  public static final int info_msg = 2131297302;
  
  public static final int info_prefix = 2131297303;
  
  public static final int info_recyclerView = 2131297304;
  
  public static final int info_txt = 2131297305;
  
  public static final int info_txt_left = 2131297306;
  
  public static final int info_txt_right = 2131297307;
  
  public static final int info_view = 2131297308;
  
  public static final int init_price_lay = 2131297309;
  
  public static final int inputContainer = 2131297310;
  
  public static final int input_num = 2131297311;
  
  public static final int input_txt = 2131297319;
  
  public static final int input_view = 2131297320;
  
  public static final int interact_btn = 2131297322;
  
  public static final int intimacy_lay = 2131297323;
  
  public static final int intimacy_level = 2131297324;
  
  public static final int intimate_value = 2131297325;
  
  public static final int intimate_view = 2131297326;
  
  public static final int intro_img = 2131297327;
  
  public static final int intro_txt = 2131297328;
  
  public static final int introduction_lay = 2131297330;
  
  public static final int invate_code_lay = 2131297331;
  
  public static final int invite_friend = 2131297333;
  
  public static final int invite_txt = 2131297334;
  
  public static final int invite_user_lay = 2131297335;
  
  public static final int item_lay = 2131297339;
  
  public static final int iv_back = 2131297343;
  
  public static final int iv_icon = 2131297350;
  
  public static final int iv_notice_icon = 2131297353;
  
  public static final int iv_replay = 2131297357;
  
  public static final int iv_right = 2131297358;
  
  public static final int iv_slogan = 2131297362;
  
  public static final int iv_thumb = 2131297364;
  
  public static final int iv_video_cover = 2131297366;
  
  public static final int iv_video_play = 2131297367;
  
  public static final int jb_icon = 2131297368;
  
  public static final int jl_boy_op_lay = 2131297369;
  
  public static final int jl_girl_op_lay = 2131297370;
  
  public static final int job_arrow = 2131297371;
  
  public static final int job_edit = 2131297372;
  
  public static final int job_edit_lay = 2131297373;
  
  public static final int job_img = 2131297374;
  
  public static final int job_lay = 2131297375;
  
  public static final int job_name = 2131297376;
  
  public static final int job_rz = 2131297377;
  
  public static final int job_sel_lay = 2131297378;
  
  public static final int job_state = 2131297379;
  
  public static final int job_txt = 2131297380;
  
  public static final int jubao = 2131297381;
  
  public static final int jzlay = 2131297384;
  
  public static final int kuang = 2131297387;
  
  public static final int largeview = 2131297389;
  
  public static final int last_empty_week_xing = 2131297390;
  
  public static final int last_look = 2131297391;
  
  public static final int last_temp1 = 2131297392;
  
  public static final int last_temp16 = 2131297393;
  
  public static final int last_temp3 = 2131297394;
  
  public static final int last_temp4 = 2131297395;
  
  public static final int last_week_avatar = 2131297396;
  
  public static final int last_week_lay = 2131297397;
  
  public static final int later_update = 2131297398;
  
  public static final int latest = 2131297399;
  
  public static final int lay1 = 2131297400;
  
  public static final int lay_code = 2131297401;
  
  public static final int lay_confirm = 2131297402;
  
  public static final int lay_empty = 2131297403;
  
  public static final int lay_head = 2131297404;
  
  public static final int lay_invite_code = 2131297405;
  
  public static final int lay_mobile = 2131297406;
  
  public static final int lay_requirements = 2131297407;
  
  public static final int lay_tabs = 2131297408;
  
  public static final int layout_head = 2131297411;
  
  public static final int layout_only_appraise = 2131297412;
  
  public static final int left = 2131297415;
  
  public static final int left_center = 2131297417;
  
  public static final int left_icon = 2131297418;
  
  public static final int left_time = 2131297419;
  
  public static final int left_view = 2131297420;
  
  public static final int lelve_1 = 2131297422;
  
  public static final int lelve_1_sel = 2131297423;
  
  public static final int lelve_2 = 2131297424;
  
  public static final int lelve_2_sel = 2131297425;
  
  public static final int lelve_3 = 2131297426;
  
  public static final int lelve_3_sel = 2131297427;
  
  public static final int level_img = 2131297429;
  
  public static final int level_name = 2131297430;
  
  public static final int level_new = 2131297431;
  
  public static final int level_price = 2131297432;
  
  public static final int level_score = 2131297433;
  
  public static final int like = 2131297434;
  
  public static final int like_me_img_1 = 2131297435;
  
  public static final int like_me_img_2 = 2131297436;
  
  public static final int like_me_img_3 = 2131297437;
  
  public static final int like_me_lay = 2131297438;
  
  public static final int like_me_unread_count = 2131297439;
  
  public static final int like_people_switch = 2131297440;
  
  public static final int like_sel = 2131297441;
  
  public static final int line = 2131297442;
  
  public static final int line_view = 2131297445;
  
  public static final int link_lay = 2131297447;
  
  public static final int ll_content = 2131297454;
  
  public static final int ll_layout = 2131297457;
  
  public static final int ll_select = 2131297460;
  
  public static final int loading = 2131297462;
  
  public static final int loc_img = 2131297465;
  
  public static final int loc_lay = 2131297466;
  
  public static final int loc_status = 2131297467;
  
  public static final int local = 2131297468;
  
  public static final int location = 2131297470;
  
  public static final int log_off_set = 2131297472;
  
  public static final int login = 2131297473;
  
  public static final int login_img = 2131297474;
  
  public static final int login_out = 2131297475;
  
  public static final int look = 2131297477;
  
  public static final int love = 2131297479;
  
  public static final int love_icon = 2131297480;
  
  public static final int love_lay = 2131297481;
  
  public static final int love_txt = 2131297482;
  
  public static final int lx_icon = 2131297484;
  
  public static final int main_bg = 2131297486;
  
  public static final int man = 2131297487;
  
  public static final int match_free_lay = 2131297490;
  
  public static final int match_switch = 2131297492;
  
  public static final int matching_txt = 2131297493;
  
  public static final int max_price = 2131297513;
  
  public static final int media_info = 2131297514;
  
  public static final int mei_txt = 2131297515;
  
  public static final int meiyan_img = 2131297516;
  
  public static final int menu_1 = 2131297518;
  
  public static final int menu_2 = 2131297519;
  
  public static final int menu_3 = 2131297520;
  
  public static final int menu_4 = 2131297521;
  
  public static final int mic_lay = 2131297527;
  
  public static final int mic_status = 2131297528;
  
  public static final int middle = 2131297529;
  
  public static final int middle2 = 2131297530;
  
  public static final int middle_1 = 2131297531;
  
  public static final int middle_2 = 2131297532;
  
  public static final int middle_img = 2131297533;
  
  public static final int middle_line = 2131297534;
  
  public static final int minute = 2131297536;
  
  public static final int minute_txt = 2131297537;
  
  public static final int mobile = 2131297542;
  
  public static final int mobile_txt = 2131297543;
  
  public static final int money = 2131297544;
  
  public static final int money_0 = 2131297545;
  
  public static final int money_1 = 2131297546;
  
  public static final int money_1_1 = 2131297547;
  
  public static final int money_1_2 = 2131297548;
  
  public static final int money_1_lay = 2131297549;
  
  public static final int money_2 = 2131297550;
  
  public static final int money_2_1 = 2131297551;
  
  public static final int money_2_2 = 2131297552;
  
  public static final int money_2_lay = 2131297553;
  
  public static final int money_3 = 2131297554;
  
  public static final int money_3_1 = 2131297555;
  
  public static final int money_3_2 = 2131297556;
  
  public static final int money_3_lay = 2131297557;
  
  public static final int money_info = 2131297558;
  
  public static final int month = 2131297559;
  
  public static final int month_lay = 2131297561;
  
  public static final int month_price = 2131297566;
  
  public static final int more = 2131297568;
  
  public static final int more_auth_icon = 2131297569;
  
  public static final int more_car_icon = 2131297570;
  
  public static final int more_card_icon = 2131297571;
  
  public static final int more_cf_icon = 2131297572;
  
  public static final int more_edu_icon = 2131297573;
  
  public static final int more_house_icon = 2131297574;
  
  public static final int more_img = 2131297575;
  
  public static final int more_invate_icon = 2131297576;
  
  public static final int more_job_icon = 2131297577;
  
  public static final int more_option = 2131297578;
  
  public static final int more_setting = 2131297579;
  
  public static final int more_video_auth_lay = 2131297580;
  
  public static final int msg = 2131297582;
  
  public static final int msg_content = 2131297583;
  
  public static final int msg_lay = 2131297584;
  
  public static final int msg_sel_lay = 2131297585;
  
  public static final int msg_status = 2131297586;
  
  public static final int msg_title = 2131297587;
  
  public static final int msg_view = 2131297588;
  
  public static final int music = 2131297613;
  
  public static final int myRefreshLay = 2131297615;
  
  public static final int myView = 2131297616;
  
  public static final int my_account_lay = 2131297617;
  
  public static final int my_avatar = 2131297618;
  
  public static final int my_card_lay = 2131297619;
  
  public static final int my_ext_board_container = 2131297620;
  
  public static final int my_extension = 2131297621;
  
  public static final int my_fans_lay = 2131297622;
  
  public static final int my_follow_lay = 2131297623;
  
  public static final int my_gold_num = 2131297624;
  
  public static final int my_invite = 2131297625;
  
  public static final int my_level = 2131297626;
  
  public static final int my_name = 2131297627;
  
  public static final int my_pm = 2131297628;
  
  public static final int my_pm2 = 2131297629;
  
  public static final int my_recyclerView = 2131297630;
  
  public static final int my_score = 2131297631;
  
  public static final int my_send = 2131297632;
  
  public static final int my_send_lay = 2131297633;
  
  public static final int my_send_sel = 2131297634;
  
  public static final int my_zan_lay = 2131297635;
  
  public static final int mytags = 2131297636;
  
  public static final int name = 2131297637;
  
  public static final int name_1 = 2131297638;
  
  public static final int name_2 = 2131297639;
  
  public static final int name_bg = 2131297640;
  
  public static final int name_edit = 2131297641;
  
  public static final int nameinfo = 2131297642;
  
  public static final int nav_graph = 2131297644;
  
  public static final int nav_host_fragment_content_main = 2131297646;
  
  public static final int nearby = 2131297654;
  
  public static final int need_level = 2131297655;
  
  public static final int need_num = 2131297656;
  
  public static final int nestedScrollView = 2131297657;
  
  public static final int nested_scroll = 2131297658;
  
  public static final int netErrorContainer = 2131297659;
  
  public static final int net_error_img = 2131297660;
  
  public static final int net_error_txt = 2131297661;
  
  public static final int new_flag = 2131297666;
  
  public static final int new_invite = 2131297667;
  
  public static final int new_msg_set = 2131297668;
  
  public static final int new_msg_switch = 2131297669;
  
  public static final int newchatmsg = 2131297670;
  
  public static final int newer_task = 2131297671;
  
  public static final int next_btn = 2131297672;
  
  public static final int next_btn2 = 2131297673;
  
  public static final int next_line = 2131297674;
  
  public static final int nickname = 2131297675;
  
  public static final int nickname_lay = 2131297676;
  
  public static final int no_chummy = 2131297679;
  
  public static final int no_gift_lay = 2131297680;
  
  public static final int no_i_like = 2131297681;
  
  public static final int no_level_img = 2131297682;
  
  public static final int no_like_me = 2131297683;
  
  public static final int no_limit = 2131297684;
  
  public static final int no_money_end_time = 2131297685;
  
  public static final int no_money_time_lay = 2131297686;
  
  public static final int no_money_to_recharge = 2131297687;
  
  public static final int no_money_txt = 2131297688;
  
  public static final int no_rank = 2131297689;
  
  public static final int no_remind_txt = 2131297690;
  
  public static final int no_use = 2131297691;
  
  public static final int no_voice_sign = 2131297692;
  
  public static final int nonnull = 2131297696;
  
  public static final int normal_bottom = 2131297698;
  
  public static final int not_gen = 2131297700;
  
  public static final int not_open = 2131297701;
  
  public static final int note_bg = 2131297702;
  
  public static final int notice_open_lay = 2131297703;
  
  public static final int now_level = 2131297708;
  
  public static final int now_share = 2131297709;
  
  public static final int now_sign = 2131297710;
  
  public static final int now_update = 2131297711;
  
  public static final int now_use = 2131297712;
  
  /**
   * num_10 follows num_1 directly (2131297714, 2131297715) and is followed by num_50 and num_99.
   * The numeric suffixes are not value offsets.
   */
  public static final int num_1 = 2131297714;
  
  public static final int num_10 = 2131297715;
  
  public static final int num_50 = 2131297716;
  
  public static final int num_99 = 2131297717;
  
  public static final int num_lay = 2131297718;
  
  public static final int num_more = 2131297719;
  
  public static final int number = 2131297720;
  
  public static final int number1 = 2131297721;
  
  /**
   * numberPassword and textPassword are plain id constants in this table like every other field.
   * Their values (2131297722 and 2131298561) are unrelated to each other.
   */
  public static final int numberPassword = 2131297722;
  
  public static final int ok = 2131297767;
  
  public static final int ok_lay = 2131297768;
  
  public static final int old_price = 2131297769;
  
  public static final int onekey_login = 2131297772;
  
  public static final int online = 2131297773;
  
  public static final int online_cs = 2131297774;
  
  public static final int online_info = 2131297775;
  
  public static final int open_all = 2131297776;
  
  public static final int open_btn = 2131297777;
  
  public static final int open_can_img = 2131297778;
  
  public static final int open_can_img2 = 2131297779;
  
  public static final int open_fans_btn = 2131297780;
  
  public static final int open_notice = 2131297781;
  
  public static final int open_time = 2131297782;
  
  public static final int open_txt = 2131297783;
  
  public static final int open_vip = 2131297784;
  
  public static final int option1_1 = 2131297785;
  
  public static final int option1_2 = 2131297786;
  
  public static final int option1_3 = 2131297787;
  
  public static final int option1_4 = 2131297788;
  
  public static final int option1_5 = 2131297789;
  
  public static final int option1_6 = 2131297790;
  
  public static final int option_layout = 2131297791;
  
  public static final int order = 2131297792;
  
  public static final int order_info = 2131297793;
  
  public static final int origin_check = 2131297794;
  
  public static final int origin_iv = 2131297795;
  
  public static final int origin_ll = 2131297796;
  
  public static final int origin_tv = 2131297797;
  
  public static final int over_view = 2131297801;
  
  public static final int pack_img = 2131297803;
  
  public static final int pad_left_view = 2131297805;
  
  public static final int pad_view = 2131297806;
  
  public static final int parent = 2131297808;
  
  public static final int password = 2131297812;
  
  public static final int passwordlay = 2131297814;
  
  public static final int pay = 2131297817;
  
  public static final int pay_lay = 2131297818;
  
  public static final int pbNotification = 2131297819;
  
  public static final int percent = 2131297821;
  
  public static final int performance_thumb = 2131297822;
  
  public static final int phone_edit = 2131297825;
  
  public static final int phone_number = 2131297826;
  
  public static final int photo_iv = 2131297827;
  
  public static final int photo_lay = 2131297828;
  
  public static final int photo_status = 2131297829;
  
  public static final int photos_rv = 2131297830;
  
  public static final int pic = 2131297831;
  
  public static final int pic_back = 2131297832;
  
  public static final int pic_need = 2131297833;
  
  public static final int pic_num = 2131297834;
  
  public static final int pic_recycler = 2131297835;
  
  public static final int pic_recyclerView = 2131297836;
  
  public static final int pics_lay = 2131297837;
  
  public static final int pingjia_girl = 2131297848;
  
  public static final int pinglun_num = 2131297849;
  
  public static final int pj_img = 2131297850;
  
  public static final int pj_lay = 2131297851;
  
  public static final int pl_icon = 2131297852;
  
  public static final int pl_img = 2131297853;
  
  public static final int pl_line = 2131297854;
  
  public static final int pl_num = 2131297855;
  
  public static final int pl_with_num = 2131297856;
  
  public static final int play_anim = 2131297857;
  
  public static final int play_btn = 2131297858;
  
  public static final int play_icon = 2131297859;
  
  public static final int play_img = 2131297860;
  
  public static final int pm_lay = 2131297861;
  
  public static final int power_recycler = 2131297877;
  
  public static final int pre_btn = 2131297878;
  
  public static final int pre_line = 2131297879;
  
  public static final int preview_tv = 2131297883;
  
  public static final int preview_video_iv = 2131297884;
  
  public static final int price = 2131297885;
  
  public static final int price2 = 2131297886;
  
  public static final int price_bar_1 = 2131297887;
  
  public static final int price_bar_2 = 2131297888;
  
  public static final int price_des = 2131297889;
  
  public static final int price_edit = 2131297890;
  
  public static final int price_jb = 2131297891;
  
  public static final int price_lay = 2131297892;
  
  public static final int price_lay_1 = 2131297893;
  
  public static final int price_lay_2 = 2131297894;
  
  public static final int price_recycler = 2131297895;
  
  public static final int price_seek = 2131297896;
  
  public static final int price_txt_1 = 2131297897;
  
  public static final int price_txt_2 = 2131297898;
  
  public static final int price_unit = 2131297899;
  
  public static final int price_voice = 2131297900;
  
  public static final int price_voice_jb = 2131297901;
  
  public static final int price_voice_unit = 2131297902;
  
  public static final int price_zjsy = 2131297903;
  
  public static final int privacy_agreement = 2131297904;
  
  public static final int privacy_lay = 2131297905;
  
  public static final int privacycheck = 2131297906;
  
  public static final int proce_lay = 2131297908;
  
  public static final int proce_lay2 = 2131297909;
  
  public static final int process_bg = 2131297910;
  
  public static final int process_lay = 2131297911;
  
  public static final int process_top = 2131297913;
  
  public static final int progressbar = 2131297916;
  
  public static final int progrssView = 2131297917;
  
  public static final int prop_sel = 2131297918;
  
  public static final int publish_lay = 2131297921;
  
  public static final int pwdiv = 2131297922;
  
  public static final int qinmi_img_1 = 2131297923;
  
  public static final int qinmi_img_2 = 2131297924;
  
  public static final int qinmi_value = 2131297925;
  
  public static final int qr_img = 2131297926;
  
  public static final int qrcode = 2131297927;
  
  public static final int quanyi = 2131297928;
  
  public static final int question_title = 2131297929;
  
  public static final int qxgl_lay = 2131297930;
  
  public static final int radiobutton_add = 2131297936;
  
  public static final int radiobutton_find = 2131297937;
  
  public static final int radiobutton_member = 2131297938;
  
  public static final int radiobutton_more = 2131297939;
  
  public static final int radiobutton_msg = 2131297940;
  
  public static final int radiobutton_videos = 2131297941;
  
  public static final int radiogroup = 2131297942;
  
  public static final int random = 2131297943;
  
  public static final int random_lay = 2131297944;
  
  public static final int rank_txt = 2131297945;
  
  public static final int ranking_num = 2131297946;
  
  public static final int rate_txt = 2131297947;
  
  public static final int rc_base_container = 2131297963;
  
  /**
   * Every value in the table is distinct and lies between 2131296263 and 2131298998. All are
   * positive and well below Integer.MAX_VALUE (2147483647). Because they are distinct compile-time
   * constants, any of them can serve as a case label in one switch; two labels with the same value
   * would not compile.
   */
  public static final int rc_bottom_lay = 2131297964;
  
  public static final int rc_cl_content = 2131297968;
  
  public static final int rc_content = 2131297970;
  
  public static final int rc_conversation_content = 2131297971;
  
  public static final int rc_conversation_date = 2131297972;
  
  public static final int rc_conversation_item = 2131297973;
  
  public static final int rc_conversation_list = 2131297974;
  
  public static final int rc_conversation_no_disturb = 2131297975;
  
  public static final int rc_conversation_portrait = 2131297976;
  
  public static final int rc_conversation_portrait_rl = 2131297977;
  
  public static final int rc_conversation_read_receipt = 2131297978;
  
  public static final int rc_conversation_title = 2131297979;
  
  public static final int rc_conversation_unread = 2131297980;
  
  public static final int rc_conversation_unread_count = 2131297982;
  
  public static final int rc_conversationlist_notice_container = 2131297983;
  
  public static final int rc_download_progress = 2131298011;
  
  public static final int rc_duration = 2131298012;
  
  public static final int rc_ext_attached_info_container = 2131298023;
  
  public static final int rc_ext_board_container = 2131298024;
  
  public static final int rc_ext_input_container = 2131298026;
  
  public static final int rc_extension = 2131298029;
  
  public static final int rc_image = 2131298034;
  
  public static final int rc_layout = 2131298037;
  
  public static final int rc_left_fan_avatar = 2131298038;
  
  public static final int rc_left_portrait = 2131298039;
  
  public static final int rc_mention_message_count = 2131298046;
  
  public static final int rc_message = 2131298051;
  
  public static final int rc_message_list = 2131298052;
  
  public static final int rc_new_message_number = 2131298064;
  
  public static final int rc_notification_container = 2131298065;
  
  public static final int rc_pb_translating = 2131298066;
  
  public static final int rc_progress = 2131298071;
  
  public static final int rc_read_receipt = 2131298073;
  
  public static final int rc_read_receipt_request = 2131298074;
  
  public static final int rc_read_receipt_status = 2131298075;
  
  public static final int rc_refresh = 2131298082;
  
  public static final int rc_right_portrait = 2131298085;
  
  public static final int rc_selected = 2131298089;
  
  public static final int rc_sight_duration = 2131298091;
  
  public static final int rc_sight_operation = 2131298092;
  
  public static final int rc_sight_operation_icon = 2131298093;
  
  public static final int rc_sight_progress = 2131298094;
  
  public static final int rc_sight_tag = 2131298095;
  
  public static final int rc_sight_thumb = 2131298096;
  
  public static final int rc_text = 2131298104;
  
  public static final int rc_time = 2131298105;
  
  public static final int rc_title = 2131298106;
  
  public static final int rc_title_bar = 2131298107;
  
  public static final int rc_translated_text = 2131298109;
  
  public static final int rc_unread_message_count = 2131298111;
  
  public static final int rc_v_edit = 2131298114;
  
  public static final int rc_voice = 2131298116;
  
  public static final int rc_voice_bg = 2131298117;
  
  public static final int rc_voice_download_error = 2131298118;
  
  public static final int rc_voice_send = 2131298119;
  
  public static final int rc_voice_unread = 2131298120;
  
  public static final int rc_warning = 2131298121;
  
  public static final int read = 2131298127;
  
  public static final int real_img = 2131298129;
  
  public static final int real_view = 2131298130;
  
  public static final int reason_recycle = 2131298131;
  
  public static final int rec_lay = 2131298132;
  
  public static final int receive_gift = 2131298133;
  
  public static final int recharge_type = 2131298134;
  
  public static final int record = 2131298135;
  
  public static final int record_anim = 2131298136;
  
  public static final int record_img = 2131298137;
  
  public static final int record_ing = 2131298138;
  
  public static final int recyclerView = 2131298141;
  
  public static final int reduce = 2131298143;
  
  public static final int reduce_img = 2131298144;
  
  public static final int reduce_v = 2131298145;
  
  public static final int refresh_tip = 2131298146;
  
  public static final int refuse = 2131298147;
  
  public static final int refuse_reason = 2131298148;
  
  public static final int refused = 2131298149;
  
  public static final int reg_jl = 2131298150;
  
  public static final int reg_rewards = 2131298151;
  
  public static final int reg_time = 2131298152;
  
  public static final int reghint = 2131298153;
  
  public static final int reload_btn = 2131298155;
  
  public static final int remen = 2131298156;
  
  public static final int remote = 2131298157;
  
  public static final int remote_banned_view = 2131298158;
  
  public static final int remote_top = 2131298159;
  
  public static final int remove = 2131298160;
  
  public static final int remove_btn = 2131298161;
  
  public static final int remove_img = 2131298162;
  
  public static final int renzheng = 2131298163;
  
  public static final int report = 2131298164;
  
  public static final int report_lay = 2131298166;
  
  public static final int request = 2131298167;
  
  public static final int reset = 2131298168;
  
  public static final int reset_btn = 2131298169;
  
  public static final int reset_lay = 2131298170;
  
  public static final int retry_button = 2131298172;
  
  public static final int retry_img = 2131298173;
  
  public static final int retry_txt = 2131298174;
  
  public static final int retrytxt = 2131298175;
  
  public static final int review_image = 2131298178;
  
  public static final int review_lay = 2131298179;
  
  public static final int reward_arrow = 2131298180;
  
  public static final int reward_txt = 2131298181;
  
  public static final int right = 2131298182;
  
  public static final int right_btn = 2131298184;
  
  public static final int right_error = 2131298185;
  
  public static final int right_exit = 2131298186;
  
  public static final int right_icon = 2131298187;
  
  public static final int right_image = 2131298188;
  
  public static final int right_more = 2131298189;
  
  public static final int right_pad_1 = 2131298190;
  
  public static final int right_pad_2 = 2131298191;
  
  public static final int right_search = 2131298192;
  
  public static final int right_table = 2131298194;
  
  public static final int right_txt = 2131298195;
  
  public static final int right_view = 2131298196;
  
  public static final int rightbtn = 2131298197;
  
  public static final int rights_arrow = 2131298198;
  
  public static final int rights_rule = 2131298199;
  
  public static final int rl_common_words_container = 2131298202;
  
  public static final int rl_content = 2131298203;
  
  public static final int rl_progress = 2131298208;
  
  public static final int rl_video_cover = 2131298209;
  
  public static final int root = 2131298210;
  
  public static final int rootView = 2131298211;
  
  public static final int root_rl = 2131298213;
  
  public static final int rootlay = 2131298214;
  
  public static final int rootview1 = 2131298215;
  
  public static final int rule_arrow = 2131298222;
  
  public static final int rule_table = 2131298223;
  
  public static final int rule_txt = 2131298224;
  
  public static final int rv_dan_mu = 2131298225;
  
  public static final int save_btn = 2131298226;
  
  public static final int save_lay = 2131298227;
  
  public static final int score = 2131298235;
  
  public static final int score_rule = 2131298236;
  
  public static final int scroll_view = 2131298243;
  
  public static final int second = 2131298255;
  
  public static final int second_txt = 2131298256;
  
  public static final int see_btn = 2131298257;
  
  public static final int see_num = 2131298258;
  
  public static final int see_txt = 2131298259;
  
  public static final int seekBar = 2131298260;
  
  public static final int sel_1_j = 2131298262;
  
  public static final int sel_2_j = 2131298263;
  
  public static final int sel_3_j = 2131298264;
  
  public static final int sel_ali = 2131298265;
  
  public static final int sel_image = 2131298266;
  
  public static final int sel_img_1 = 2131298267;
  
  public static final int sel_img_2 = 2131298268;
  
  public static final int sel_img_3 = 2131298269;
  
  public static final int sel_index = 2131298270;
  
  public static final int sel_lay = 2131298271;
  
  public static final int sel_lay1 = 2131298272;
  
  public static final int sel_lay2 = 2131298273;
  
  public static final int sel_lay3 = 2131298274;
  
  public static final int sel_txt_1 = 2131298275;
  
  public static final int sel_txt_2 = 2131298276;
  
  public static final int sel_txt_3 = 2131298277;
  
  public static final int sel_unreal = 2131298278;
  
  public static final int sel_wechat = 2131298279;
  
  public static final int select_check = 2131298281;
  
  public static final int selected = 2131298283;
  
  public static final int selected_grid = 2131298284;
  
  public static final int selected_image = 2131298285;
  
  public static final int selected_panel = 2131298286;
  
  public static final int seled_recycler = 2131298288;
  
  public static final int self_introduction = 2131298289;
  
  public static final int self_introduction_lay = 2131298290;
  
  public static final int self_introduction_no = 2131298291;
  
  public static final int send = 2131298292;
  
  public static final int send_again = 2131298293;
  
  public static final int send_btn = 2131298294;
  
  public static final int send_gift = 2131298295;
  
  public static final int send_lay = 2131298296;
  
  public static final int send_me = 2131298297;
  
  public static final int send_me_sel = 2131298298;
  
  public static final int send_num = 2131298299;
  
  public static final int send_phone_code = 2131298300;
  
  public static final int send_trends = 2131298301;
  
  public static final int send_video = 2131298302;
  
  public static final int send_voice = 2131298303;
  
  public static final int service_info = 2131298304;
  
  public static final int service_jl = 2131298305;
  
  public static final int service_level = 2131298306;
  
  public static final int service_pj = 2131298307;
  
  public static final int service_recyclerView = 2131298308;
  
  public static final int service_time = 2131298309;
  
  public static final int setting = 2131298310;
  
  public static final int setting_v = 2131298311;
  
  public static final int sex_img = 2131298312;
  
  public static final int sfgx_lay = 2131298313;
  
  public static final int share_img2 = 2131298314;
  
  public static final int share_lay = 2131298315;
  
  public static final int share_num = 2131298316;
  
  public static final int she_img = 2131298321;
  
  public static final int shouru = 2131298323;
  
  public static final int show = 2131298324;
  
  public static final int show_1_img = 2131298328;
  
  public static final int show_1_name = 2131298329;
  
  public static final int show_2_img = 2131298330;
  
  public static final int show_2_name = 2131298331;
  
  public static final int show_lay = 2131298332;
  
  public static final int show_more = 2131298333;
  
  public static final int shuoming_txt = 2131298334;
  
  public static final int sign = 2131298335;
  
  public static final int sign_btn = 2131298336;
  
  public static final int sign_img = 2131298337;
  
  public static final int sign_info_lay = 2131298338;
  
  public static final int slh = 2131298342;
  
  public static final int smartRefreshLayout = 2131298347;
  
  public static final int sound_switch = 2131298353;
  
  public static final int srl_classics_arrow = 2131298369;
  
  public static final int srl_classics_progress = 2131298371;
  
  public static final int srl_classics_title = 2131298372;
  
  public static final int star_1 = 2131298385;
  
  public static final int star_2 = 2131298386;
  
  public static final int star_3 = 2131298387;
  
  public static final int star_4 = 2131298388;
  
  public static final int star_5 = 2131298389;
  
  public static final int star_lay = 2131298390;
  
  public static final int star_txt_1 = 2131298391;
  
  public static final int star_txt_2 = 2131298392;
  
  public static final int star_txt_3 = 2131298393;
  
  public static final int star_txt_4 = 2131298394;
  
  public static final int star_txt_5 = 2131298395;
  
  public static final int start = 2131298396;
  
  public static final int start_btn = 2131298400;
  
  public static final int start_call_lay = 2131298401;
  
  public static final int start_img = 2131298402;
  
  public static final int start_lay = 2131298403;
  
  public static final int start_play = 2131298404;
  
  public static final int state = 2131298405;
  
  public static final int state2 = 2131298406;
  
  public static final int state_img = 2131298408;
  
  public static final int status = 2131298413;
  
  public static final int statusLay = 2131298414;
  
  public static final int status_bar = 2131298415;
  
  public static final int status_bar_end = 2131298416;
  
  public static final int status_bar_in_call = 2131298417;
  
  public static final int status_bg = 2131298418;
  
  public static final int status_img = 2131298420;
  
  public static final int status_lay = 2131298421;
  
  public static final int status_txt = 2131298422;
  
  public static final int stop_btn = 2131298424;
  
  public static final int stop_camera = 2131298425;
  
  public static final int stop_fullscreen = 2131298426;
  
  public static final int stop_img = 2131298427;
  
  public static final int store_lay = 2131298428;
  
  public static final int success_view = 2131298433;
  
  public static final int suo_lay = 2131298435;
  
  public static final int switch_camera = 2131298438;
  
  public static final int sysh_view = 2131298441;
  
  public static final int sysm = 2131298442;
  
  public static final int system_msg_switch = 2131298443;
  
  public static final int tab1 = 2131298444;
  
  public static final int tab2 = 2131298445;
  
  public static final int tabLayout = 2131298446;
  
  public static final int tab_1 = 2131298448;
  
  public static final int tab_1_sel = 2131298449;
  
  public static final int tab_2 = 2131298450;
  
  public static final int tab_2_sel = 2131298451;
  
  public static final int tab_3 = 2131298452;
  
  public static final int tab_3_sel = 2131298453;
  
  public static final int tab_boy = 2131298454;
  
  public static final int tab_boy_sel = 2131298455;
  
  public static final int tab_container = 2131298456;
  
  public static final int tab_find_img = 2131298457;
  
  public static final int tab_find_name = 2131298458;
  
  public static final int tab_girl = 2131298459;
  
  public static final int tab_girl_sel = 2131298460;
  
  public static final int tab_img = 2131298461;
  
  public static final int tab_indicator = 2131298462;
  
  public static final int tab_lay = 2131298463;
  
  public static final int tab_more_img = 2131298464;
  
  public static final int tab_more_name = 2131298465;
  
  public static final int tab_msg_img = 2131298466;
  
  public static final int tab_msg_name = 2131298467;
  
  public static final int tab_photo = 2131298468;
  
  public static final int tab_recyclerView = 2131298469;
  
  public static final int tab_top_img = 2131298470;
  
  public static final int tab_trends = 2131298471;
  
  public static final int tab_trends_sel = 2131298472;
  
  public static final int tab_video = 2131298473;
  
  public static final int tab_video_img = 2131298474;
  
  public static final int tab_video_name = 2131298475;
  
  public static final int tab_video_sel = 2131298476;
  
  public static final int tab_view = 2131298477;
  
  public static final int tab_view0 = 2131298478;
  
  public static final int tag = 2131298479;
  
  public static final int tag_1 = 2131298480;
  
  public static final int tag_2 = 2131298481;
  
  public static final int tag_3 = 2131298482;
  
  public static final int tag_img = 2131298487;
  
  public static final int tag_recyclerView = 2131298491;
  
  public static final int tag_txt = 2131298495;
  
  public static final int tags = 2131298499;
  
  public static final int tags_recyclerView = 2131298500;
  
  public static final int talent = 2131298502;
  
  public static final int talent_bg_img = 2131298503;
  
  public static final int talent_des = 2131298504;
  
  public static final int talent_done = 2131298505;
  
  public static final int talent_good_num = 2131298506;
  
  public static final int talent_icon = 2131298507;
  
  public static final int talent_icon2 = 2131298508;
  
  public static final int talent_ind = 2131298509;
  
  public static final int talent_manager = 2131298510;
  
  public static final int talent_name = 2131298511;
  
  public static final int talent_name2 = 2131298512;
  
  public static final int talent_price = 2131298513;
  
  public static final int talent_recycle = 2131298514;
  
  public static final int talent_recycle_view = 2131298515;
  
  public static final int talent_rz = 2131298516;
  
  public static final int talent_start_icon = 2131298517;
  
  public static final int talent_start_name = 2131298518;
  
  public static final int talent_t = 2131298519;
  
  public static final int talent_t_hint = 2131298520;
  
  public static final int talent_title_lay = 2131298521;
  
  public static final int tall = 2131298522;
  
  public static final int tehui_charge = 2131298523;
  
  public static final int temp0 = 2131298524;
  
  /**
   * temp10 through temp16 sit between temp1 and temp2 (2131298525, then 2131298526 up to
   * 2131298532, then temp2 = 2131298535). There is no temp17, and temp70 falls between temp7 and
   * temp8. Code must list each temp id by name rather than step through them.
   */
  public static final int temp1 = 2131298525;
  
  public static final int temp10 = 2131298526;
  
  public static final int temp11 = 2131298527;
  
  public static final int temp12 = 2131298528;
  
  public static final int temp13 = 2131298529;
  
  public static final int temp14 = 2131298530;
  
  public static final int temp15 = 2131298531;
  
  public static final int temp16 = 2131298532;
  
  public static final int temp18 = 2131298533;
  
  public static final int temp19 = 2131298534;
  
  public static final int temp2 = 2131298535;
  
  public static final int temp20 = 2131298536;
  
  public static final int temp3 = 2131298537;
  
  public static final int temp4 = 2131298538;
  
  public static final int temp5 = 2131298539;
  
  public static final int temp6 = 2131298540;
  
  public static final int temp7 = 2131298541;
  
  public static final int temp70 = 2131298542;
  
  public static final int temp8 = 2131298543;
  
  public static final int temp9 = 2131298544;
  
  public static final int temp_bottom = 2131298545;
  
  public static final int temp_bottom_1 = 2131298546;
  
  public static final int temp_bottom_2 = 2131298547;
  
  public static final int temp_bottom_3 = 2131298548;
  
  public static final int temp_lay = 2131298549;
  
  public static final int temp_tags = 2131298550;
  
  public static final int test_btn = 2131298551;
  
  public static final int test_lay = 2131298554;
  
  public static final int text = 2131298557;
  
  public static final int textPassword = 2131298561;
  
  /**
   * textView (2131298566) and textview (2131298579) differ only by the case of one letter, yet
   * they are different ids.
   */
  public static final int textView = 2131298566;
  
  public static final int textview = 2131298579;
  
  public static final int textview_first = 2131298580;
  
  public static final int textview_second = 2131298581;
  
  public static final int third_recycler = 2131298582;
  
  public static final int tiktok_View = 2131298584;
  
  public static final int time = 2131298585;
  
  public static final int time_container = 2131298586;
  
  public static final int time_lay = 2131298587;
  
  public static final int time_recyclerView = 2131298588;
  
  public static final int time_set = 2131298589;
  
  public static final int time_tv = 2131298590;
  
  public static final int time_txt = 2131298591;
  
  public static final int timeunit = 2131298592;
  
  public static final int tip_content = 2131298593;
  
  public static final int tip_title = 2131298594;
  
  public static final int tip_view = 2131298595;
  
  public static final int tip_view_bg = 2131298596;
  
  public static final int title = 2131298597;
  
  public static final int title_avatar = 2131298602;
  
  public static final int title_back = 2131298603;
  
  public static final int title_lay = 2131298606;
  
  public static final int title_layout = 2131298607;
  
  public static final int title_name = 2131298608;
  
  public static final int title_right = 2131298609;
  
  public static final int title_tv = 2131298611;
  
  public static final int title_txt = 2131298612;
  
  public static final int tixian = 2131298613;
  
  public static final int to_add_fans = 2131298614;
  
  public static final int to_add_other = 2131298615;
  
  public static final int to_black = 2131298616;
  
  public static final int to_chat = 2131298617;
  
  public static final int to_fans_view = 2131298618;
  
  public static final int to_gift = 2131298619;
  
  public static final int to_grid = 2131298620;
  
  public static final int to_home = 2131298621;
  
  public static final int to_like_txt = 2131298622;
  
  public static final int to_like_view = 2131298623;
  
  public static final int to_recharge = 2131298624;
  
  public static final int to_up = 2131298625;
  
  public static final int to_video = 2131298626;
  
  public static final int to_voice = 2131298627;
  
  public static final int to_wallet = 2131298628;
  
  public static final int toastview = 2131298629;
  
  public static final int today_txt = 2131298630;
  
  public static final int toolbar_bottom = 2131298638;
  
  public static final int toolbar_rl = 2131298639;
  
  public static final int toolbar_top = 2131298641;
  
  public static final int top = 2131298642;
  
  public static final int top_3_View = 2131298649;
  
  public static final int top_area = 2131298650;
  
  public static final int top_blank_view = 2131298651;
  
  public static final int top_edit_rel = 2131298652;
  
  public static final int top_img = 2131298653;
  
  public static final int top_lay = 2131298654;
  
  public static final int top_left_hint = 2131298655;
  
  public static final int top_left_time = 2131298656;
  
  public static final int top_left_time2 = 2131298657;
  
  public static final int top_num = 2131298658;
  
  public static final int top_right_view = 2131298659;
  
  public static final int top_s = 2131298660;
  
  public static final int top_sel_1 = 2131298661;
  
  public static final int top_sel_2 = 2131298662;
  
  public static final int top_sel_3 = 2131298663;
  
  public static final int top_sel_lay = 2131298664;
  
  public static final int top_time = 2131298665;
  
  public static final int top_up_lay = 2131298666;
  
  public static final int top_up_time = 2131298667;
  
  public static final int top_up_txt = 2131298668;
  
  public static final int top_view = 2131298669;
  
  public static final int top_yy = 2131298670;
  
  public static final int topbg = 2131298671;
  
  public static final int toplay = 2131298672;
  
  public static final int total = 2131298673;
  
  public static final int total_jl = 2131298674;
  
  public static final int total_time = 2131298675;
  
  public static final int total_txt = 2131298676;
  
  public static final int transparent_view = 2131298691;
  
  public static final int trends = 2131298692;
  
  public static final int trends_ind = 2131298693;
  
  public static final int trends_recycle = 2131298694;
  
  public static final int trends_state = 2131298695;
  
  public static final int trends_type_lay = 2131298696;
  
  public static final int tvText = 2131298701;
  
  public static final int tvTip = 2131298702;
  
  public static final int tvTitle = 2131298703;
  
  public static final int tv_code = 2131298708;
  
  public static final int tv_confirm = 2131298709;
  
  public static final int tv_mobile = 2131298720;
  
  public static final int tv_permission_description_message = 2131298723;
  
  public static final int tv_progress = 2131298724;
  
  public static final int tv_right = 2131298729;
  
  public static final int tv_select_Province = 2131298730;
  
  public static final int tv_select_city = 2131298731;
  
  public static final int tv_service_appraise = 2131298732;
  
  public static final int tv_status = 2131298735;
  
  public static final int tv_title = 2131298736;
  
  public static final int tv_to_next = 2131298737;
  
  public static final int txt1 = 2131298740;
  
  public static final int txt_hint = 2131298743;
  
  public static final int txt_num = 2131298745;
  
  public static final int txt_start = 2131298749;
  
  public static final int type = 2131298751;
  
  public static final int type_img = 2131298756;
  
  public static final int type_info = 2131298757;
  
  public static final int type_jd_lay = 2131298758;
  
  public static final int type_jl = 2131298759;
  
  public static final int type_lay = 2131298760;
  
  public static final int type_name = 2131298762;
  
  public static final int type_num = 2131298763;
  
  public static final int type_pm = 2131298765;
  
  public static final int type_pm_lay = 2131298766;
  
  public static final int type_recycler = 2131298767;
  
  public static final int type_recyclerView = 2131298768;
  
  public static final int type_txt = 2131298769;
  
  public static final int unit = 2131298776;
  
  public static final int unread = 2131298778;
  
  public static final int unreal_lay = 2131298779;
  
  public static final int unreal_sel_image = 2131298780;
  
  public static final int up_log = 2131298782;
  
  public static final int update_info = 2131298783;
  
  public static final int update_lay = 2131298784;
  
  public static final int upgrade_arrow = 2131298785;
  
  public static final int upgrade_txt = 2131298786;
  
  public static final int use_btn = 2131298788;
  
  public static final int use_card_txt = 2131298789;
  
  public static final int use_money = 2131298790;
  
  public static final int use_rule = 2131298791;
  
  public static final int use_top_checkbox = 2131298792;
  
  public static final int user_agreement = 2131298793;
  
  public static final int user_avatar_1 = 2131298794;
  
  public static final int user_avatar_2 = 2131298795;
  
  public static final int user_avatar_2_xing = 2131298796;
  
  public static final int user_avatar_3 = 2131298797;
  
  public static final int user_avatar_3_xing = 2131298798;
  
  public static final int user_id = 2131298799;
  
  public static final int user_id_1 = 2131298800;
  
  public static final int user_id_2 = 2131298801;
  
  public static final int user_id_3 = 2131298802;
  
  public static final int user_info = 2131298803;
  
  public static final int user_info_top = 2131298804;
  
  public static final int user_name = 2131298805;
  
  public static final int user_sign = 2131298806;
  
  public static final int userinfo_arrow = 2131298807;
  
  public static final int username = 2131298808;
  
  public static final int v_close = 2131298809;
  
  public static final int verificationcodeview = 2131298811;
  
  public static final int version_name = 2131298815;
  
  public static final int vertical = 2131298816;
  
  public static final int vibrate_switch = 2131298818;
  
  public static final int videoView = 2131298819;
  
  public static final int video_call_price = 2131298820;
  
  public static final int video_call_price_lay = 2131298821;
  
  public static final int video_call_set_lay = 2131298822;
  
  public static final int video_call_switch = 2131298823;
  
  public static final int video_comment = 2131298824;
  
  public static final int video_comment_switch = 2131298825;
  
  public static final int video_content = 2131298826;
  
  public static final int video_date_img = 2131298827;
  
  public static final int video_date_price = 2131298828;
  
  public static final int video_date_price_lay = 2131298829;
  
  public static final int video_date_set_lay = 2131298830;
  
  public static final int video_date_subject_lay = 2131298831;
  
  public static final int video_date_subject_set = 2131298832;
  
  public static final int video_date_switch = 2131298833;
  
  public static final int video_duration = 2131298834;
  
  public static final int video_edit_icon = 2131298835;
  
  public static final int video_ex = 2131298836;
  
  public static final int video_flag = 2131298837;
  
  public static final int video_follow = 2131298838;
  
  public static final int video_fps_set = 2131298839;
  
  public static final int video_gift = 2131298840;
  
  public static final int video_gift_view = 2131298841;
  
  public static final int video_icon = 2131298842;
  
  public static final int video_img = 2131298843;
  
  public static final int video_iv = 2131298844;
  
  public static final int video_lay = 2131298845;
  
  public static final int video_match = 2131298846;
  
  public static final int video_need = 2131298847;
  
  public static final int video_num = 2131298848;
  
  public static final int video_pic = 2131298849;
  
  public static final int video_play = 2131298850;
  
  public static final int video_play_icon = 2131298851;
  
  public static final int video_price = 2131298852;
  
  public static final int video_price_lay = 2131298853;
  
  public static final int video_recyclerView = 2131298854;
  
  public static final int video_rl = 2131298855;
  
  public static final int video_share = 2131298856;
  
  public static final int video_time = 2131298857;
  
  public static final int video_title = 2131298858;
  
  public static final int video_txt = 2131298859;
  
  public static final int video_view = 2131298860;
  
  public static final int video_zan = 2131298861;
  
  public static final int videos = 2131298862;
  
  public static final int videos_ind = 2131298863;
  
  /**
   * viewPager (2131298864), viewPager2 (2131298865) and viewpager (2131298878) are three distinct
   * ids. Choosing the wrong case or suffix looks up a different element.
   */
  public static final int viewPager = 2131298864;
  
  public static final int viewPager2 = 2131298865;
  
  public static final int view_guard = 2131298866;
  
  public static final int view_more = 2131298868;
  
  public static final int view_top = 2131298871;
  
  public static final int view_video_cover = 2131298877;
  
  public static final int viewpager = 2131298878;
  
  public static final int vip_btn = 2131298879;
  
  public static final int vip_desc = 2131298880;
  
  public static final int vip_discount = 2131298881;
  
  public static final int vip_img = 2131298882;
  
  public static final int vip_level = 2131298883;
  
  public static final int vip_line = 2131298884;
  
  public static final int vip_line2 = 2131298885;
  
  public static final int vip_next = 2131298886;
  
  public static final int vip_tq_bg = 2131298887;
  
  public static final int visit_switch = 2131298890;
  
  public static final int voice_add = 2131298891;
  
  public static final int voice_avatar = 2131298892;
  
  public static final int voice_danmu = 2131298893;
  
  public static final int voice_del = 2131298894;
  
  public static final int voice_his_money = 2131298895;
  
  public static final int voice_img = 2131298896;
  
  public static final int voice_info_lay = 2131298897;
  
  public static final int voice_ing = 2131298898;
  
  public static final int voice_lay = 2131298899;
  
  public static final int voice_msg_icon = 2131298900;
  
  public static final int voice_name = 2131298901;
  
  public static final int voice_need = 2131298902;
  
  public static final int voice_price = 2131298903;
  
  public static final int voice_price_lay = 2131298904;
  
  public static final int voice_rel_lay1 = 2131298905;
  
  public static final int voice_remove = 2131298906;
  
  public static final int voice_sec = 2131298907;
  
  public static final int voice_sign_nl = 2131298908;
  
  public static final int voice_sign_status = 2131298909;
  
  public static final int voice_signature_lay = 2131298910;
  
  public static final int voice_signature_time = 2131298911;
  
  public static final int voice_signature_zan = 2131298912;
  
  public static final int voice_time = 2131298913;
  
  public static final int voice_txt = 2131298914;
  
  public static final int voice_view = 2131298915;
  
  public static final int voice_zjsy = 2131298916;
  
  public static final int vvp = 2131298918;
  
  public static final int want_date = 2131298919;
  
  public static final int warn_img = 2131298920;
  
  public static final int webview = 2131298922;
  
  public static final int wechat_icon = 2131298923;
  
  public static final int wechat_lay = 2131298924;
  
  public static final int wechat_number = 2131298925;
  
  public static final int wechat_top = 2131298926;
  
  public static final int wechat_txt = 2131298927;
  
  public static final int week = 2131298928;
  
  public static final int week_avatar = 2131298929;
  
  public static final int week_charm = 2131298930;
  
  public static final int week_lay = 2131298931;
  
  public static final int week_rank = 2131298932;
  
  public static final int weight_arrow = 2131298933;
  
  public static final int weixin_sel_image = 2131298934;
  
  public static final int weixin_state = 2131298935;
  
  public static final int who_see_lay = 2131298937;
  
  public static final int whole_layout = 2131298938;
  
  public static final int wish_edit = 2131298939;
  
  public static final int wish_rotate = 2131298940;
  
  public static final int with_draw_lay = 2131298942;
  
  public static final int with_draw_money = 2131298943;
  
  public static final int with_draw_rule = 2131298944;
  
  public static final int woman = 2131298946;
  
  public static final int wxts = 2131298957;
  
  public static final int xd_icon = 2131298960;
  
  public static final int xh = 2131298961;
  
  public static final int xing_1 = 2131298962;
  
  public static final int xing_2 = 2131298963;
  
  public static final int xing_3 = 2131298964;
  
  public static final int xing_4 = 2131298965;
  
  public static final int xing_5 = 2131298966;
  
  public static final int xing_lay = 2131298967;
  
  public static final int xinqing = 2131298968;
  
  public static final int xufei = 2131298969;
  
  public static final int yaoqingma_des_1 = 2131298970;
  
  public static final int yaoqingma_des_2 = 2131298971;
  
  public static final int yesterday_txt = 2131298972;
  
  public static final int yhxy = 2131298973;
  
  public static final int yj_anim = 2131298974;
  
  public static final int you_avatar = 2131298975;
  
  public static final int younger_lay = 2131298976;
  
  public static final int your_avatar = 2131298977;
  
  public static final int youxiaoqi = 2131298978;
  
  public static final int yszc = 2131298979;
  
  public static final int yuan = 2131298980;
  
  public static final int zan_icon = 2131298981;
  
  public static final int zan_icon2 = 2131298982;
  
  public static final int zan_img = 2131298983;
  
  public static final int zan_img2 = 2131298984;
  
  public static final int zan_lay = 2131298985;
  
  public static final int zan_line = 2131298986;
  
  public static final int zan_num = 2131298987;
  
  public static final int zan_with_num = 2131298988;
  
  public static final int zbgl_lay = 2131298989;
  
  public static final int zensong = 2131298990;
  
  public static final int zhichu = 2131298992;
  
  public static final int zhubo_tag = 2131298993;
  
  public static final int zjsy = 2131298994;
  
  public static final int zjsy2 = 2131298995;
  
  public static final int zoom_gif_img = 2131298997;
  
  public static final int zoom_lay = 2131298998;
}
