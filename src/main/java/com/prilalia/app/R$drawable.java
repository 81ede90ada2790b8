package com.prilalia.app;

/**
 * Each public static final int field is one drawable ID. Code reads them as R.drawable.name and
 * passes them to calls such as ImageView.setImageResource or ContextCompat.getDrawable. Every
 * value is a compile-time constant, so javac copies the number into each class that reads the
 * field. Changing a value here has no effect on those classes until they are rebuilt. Deleting a
 * field does not break them at run time either, because they never read the field; they keep the
 * old number. Each value must equal the ID that the packaged resource table holds for the same
 * name. If it doesn't, a lookup throws Resources.NotFoundException or quietly shows a different
 * image. Values are all distinct and nonzero. Zero is never a valid resource ID on Android, so a
 * variable holding 0 can't be mistaken for any entry here.
 */
public final class R$drawable {
	//定义了一组项目里使用的所有的图片
    public static final int account_arrow_2=2131230806;
    /**
     * Names are in ascending order and the values rise with them. account_arrow_2 is 2131230806,
     * this one 2131230807 and account_arrow_4 2131230808. A new name still takes whatever ID the
     * resource table gives it, which need not be the next free number.
     */
    public static final int account_arrow_3=2131230807;
    public static final int account_arrow_4=2131230808;
    public static final int account_card=2131230809;
    public static final int account_et_cursor=2131230810;
    public static final int account_et_login_code=2131230811;
    public static final int account_middle=2131230812;
    public static final int account_next_arrow=2131230813;
    public static final int account_rmb=2131230814;
    public static final int account_rmb_2=2131230815;
    public static final int account_top=2131230816;
    public static final int add_friend=2131230817;
    public static final int add_icon=2131230818;
    public static final int add_icon2=2131230819;
    public static final int add_img2=2131230820;
    public static final int add_orange=2131230821;
    public static final int add_pic=2131230822;
    public static final int alarm_icon=2131230823;
    public static final int album_delete=2131230824;
    public static final int alipay_icon=2131230825;
    public static final int app_icon=2131230826;
    public static final int arrow_2=2131230827;
    public static final int arrow_back_gray=2131230828;
    public static final int arrow_down=2131230829;
    public static final int arrow_down2=2131230830;
    public static final int arrow_pm=2131230831;
    public static final int arrow_qa=2131230832;
    public static final int arrow_up2=2131230833;
    public static final int arrow_young=2131230834;
    public static final int attract_icon_2=2131230835;
    public static final int audio_to_video=2131230836;
    public static final int auth_doing=2131230837;
    public static final int auth_done=2131230838;
    public static final int auth_fail=2131230839;
    public static final int auth_girl=2131230840;
    public static final int auth_real=2131230841;
    /**
     * Values jump here from 2131230841 (auth_real) to 2131230854. The twelve numbers in between
     * belong to no name in this class, so adding an offset to a neighbour across this point lands
     * on nothing declared. avatar_default (2131230854) and default_avatar (2131231507) are two
     * separate entries. Swapping the names at a call site shows the other image without any error.
     */
    public static final int avatar_default=2131230854;
    public static final int back_black=2131230857;
    public static final int back_orange=2131230858;
    public static final int backgroud_private_toast=2131230859;
    public static final int bank_card=2131230860;
    public static final int beautiful_auth_icon=2131230861;
    public static final int beautoful_apply_top=2131230862;
    public static final int become_artist_bg=2131230863;
    public static final int bg_account_detail_n=2131230864;
    public static final int bg_account_detail_s=2131230865;
    public static final int bg_account_score=2131230866;
    public static final int bg_add_info=2131230867;
    public static final int bg_album_delete=2131230868;
    public static final int bg_album_done=2131230869;
    public static final int bg_album_not_selected_index=2131230870;
    public static final int bg_album_radome=2131230871;
    public static final int bg_album_selected_index=2131230872;
    public static final int bg_album_sh=2131230873;
    public static final int bg_anhei_corner=2131230874;
    public static final int bg_anhei_corner2=2131230875;
    public static final int bg_another_call=2131230876;
    public static final int bg_auth_error_btn=2131230877;
    public static final int bg_black=2131230878;
    public static final int bg_black_bottom=2131230879;
    public static final int bg_black_corner=2131230880;
    public static final int bg_black_stroke=2131230881;
    public static final int bg_blur_small_n=2131230882;
    public static final int bg_blur_small_y=2131230883;
    public static final int bg_bottom_share=2131230884;
    public static final int bg_button_orange_round39=2131230885;
    public static final int bg_buy_auth_item=2131230886;
    public static final int bg_call_avatar_1=2131230887;
    public static final int bg_call_avatar_2=2131230888;
    public static final int bg_call_end_pj_n=2131230889;
    public static final int bg_call_end_pj_y=2131230890;
    public static final int bg_call_end_tag1=2131230891;
    public static final int bg_call_gold=2131230892;
    public static final int bg_call_talent_info=2131230893;
    public static final int bg_call_to_charge=2131230894;
    public static final int bg_call_to_video=2131230895;
    public static final int bg_call_warn_bg_half=2131230896;
    public static final int bg_call_warn_z=2131230897;
    public static final int bg_call_zjsy=2131230898;
    public static final int bg_card_hint=2131230899;
    public static final int bg_card_info=2131230900;
    public static final int bg_card_number=2131230901;
    public static final int bg_charge_item_nosel=2131230902;
    public static final int bg_charge_item_sel=2131230903;
    public static final int bg_charge_nosel_top=2131230904;
    public static final int bg_charge_sel_top=2131230905;
    public static final int bg_charge_top_nosel=2131230906;
    public static final int bg_charge_top_sel=2131230907;
    public static final int bg_charge_yh=2131230908;
    public static final int bg_charm=2131230909;
    public static final int bg_charm_level_sel_n=2131230910;
    public static final int bg_charm_level_sel_s=2131230911;
    public static final int bg_charm_score_bottom=2131230912;
    public static final int bg_chat_avatar_fans_1=2131230913;
    public static final int bg_chat_bottom_sel=2131230914;
    public static final int bg_chat_fans_open_btn=2131230915;
    public static final int bg_chat_orange_half_tran=2131230916;
    public static final int bg_chat_qinmi_dialog=2131230917;
    public static final int bg_chat_qinmi_num=2131230918;
    public static final int bg_chat_top=2131230919;
    public static final int bg_chat_userinfo=2131230920;
    public static final int bg_chatcall_edit=2131230921;
    public static final int bg_chatcall_edit2=2131230922;
    public static final int bg_complete_userinfo=2131230923;
    /**
     * Gap from 2131230923 (bg_complete_userinfo) to 2131230928; 2131230924 to 2131230927 are not
     * declared here.
     */
    public static final int bg_daoju_btn=2131230928;
    public static final int bg_daoju_item=2131230929;
    public static final int bg_day_rec_girl_no_sel=2131230930;
    public static final int bg_day_rec_girl_sel=2131230931;
    public static final int bg_day_rec_name=2131230932;
    public static final int bg_day_sign=2131230933;
    public static final int bg_daysign_top_n=2131230934;
    public static final int bg_daysign_top_s=2131230935;
    public static final int bg_dialog_home_video=2131230936;
    public static final int bg_dialog_pj=2131230937;
    public static final int bg_dialog_pj2=2131230938;
    public static final int bg_dialog_progress=2131230939;
    public static final int bg_dialog_r=2131230940;
    public static final int bg_dialog_share=2131230941;
    public static final int bg_dialog_talent_buy=2131230942;
    public static final int bg_djfz=2131230943;
    public static final int bg_djs=2131230944;
    public static final int bg_dotted=2131230945;
    public static final int bg_dotted2=2131230946;
    public static final int bg_dotted3=2131230947;
    public static final int bg_edit_auth_btn=2131230948;
    public static final int bg_edit_auth_btn_n=2131230949;
    public static final int bg_edit_auth_btn_s=2131230950;
    public static final int bg_edit_avatar_sel=2131230951;
    public static final int bg_edit_name=2131230952;
    public static final int bg_edit_price=2131230953;
    public static final int bg_exit_btn=2131230954;
    public static final int bg_exit_card=2131230955;
    public static final int bg_f5_c3=2131230956;
    public static final int bg_f5_c8=2131230957;
    public static final int bg_fan_open_notice=2131230958;
    public static final int bg_fans_edit=2131230959;
    public static final int bg_fans_price=2131230960;
    /**
     * The unsuffixed bg_fans_temp takes 2131230961, and bg_fans_temp2 to bg_fans_temp8 follow at
     * 2131230962 to 2131230968. So bg_fans_tempN is 2131230960 + N for N from 2 to 8. N = 9 would
     * give bg_fans_vv (2131230969), not another temp entry.
     */
    public static final int bg_fans_temp=2131230961;
    public static final int bg_fans_temp2=2131230962;
    public static final int bg_fans_temp3=2131230963;
    public static final int bg_fans_temp4=2131230964;
    public static final int bg_fans_temp5=2131230965;
    public static final int bg_fans_temp6=2131230966;
    public static final int bg_fans_temp7=2131230967;
    public static final int bg_fans_temp8=2131230968;
    public static final int bg_fans_vv=2131230969;
    public static final int bg_fc=2131230970;
    public static final int bg_find_nearby=2131230971;
    public static final int bg_find_talent_info2=2131230972;
    public static final int bg_find_talent_lx=2131230973;
    public static final int bg_find_talent_yy=2131230974;
    public static final int bg_find_trends1=2131230975;
    public static final int bg_find_trends2=2131230976;
    public static final int bg_find_trends_top=2131230977;
    public static final int bg_find_trends_top2=2131230978;
    public static final int bg_first_charge=2131230979;
    public static final int bg_first_edit_1=2131230980;
    public static final int bg_first_edit_2=2131230981;
    public static final int bg_firstpage_11=2131230982;
    public static final int bg_firstpage_12=2131230983;
    public static final int bg_firstpage_small_i=2131230984;
    public static final int bg_firstpage_small_w=2131230985;
    public static final int bg_firstpage_tab=2131230986;
    public static final int bg_firstpage_tab2=2131230987;
    public static final int bg_firstpage_user=2131230988;
    public static final int bg_firstpage_user_zz=2131230989;
    public static final int bg_gift_bottom=2131230990;
    public static final int bg_gift_sel=2131230991;
    public static final int bg_gold_charge=2131230992;
    public static final int bg_gradient_bottom=2131230993;
    public static final int bg_gradient_orange_btn=2131230994;
    public static final int bg_gradient_top=2131230995;
    public static final int bg_gray33_corner=2131230996;
    public static final int bg_gray_4d_10=2131230997;
    public static final int bg_gray_coenr3=2131230998;
    public static final int bg_gray_corner=2131230999;
    public static final int bg_gray_corner44_top=2131231000;
    public static final int bg_gray_corner_stroke=2131231001;
    public static final int bg_gray_corner_stroke2=2131231002;
    public static final int bg_gray_no_sel=2131231003;
    public static final int bg_gray_round12=2131231004;
    public static final int bg_gray_round6=2131231005;
    public static final int bg_gray_round6_2=2131231006;
    public static final int bg_gray_round8=2131231007;
    public static final int bg_gray_stroke=2131231008;
    public static final int bg_gray_stroke2=2131231009;
    public static final int bg_gray_stroke3=2131231010;
    public static final int bg_gray_stroke4=2131231011;
    public static final int bg_gray_stroke5=2131231012;
    public static final int bg_gray_stroke6=2131231013;
    public static final int bg_gray_stroke7=2131231014;
    public static final int bg_green_coner=2131231015;
    public static final int bg_green_corner2=2131231016;
    public static final int bg_green_corners=2131231017;
    public static final int bg_green_n=2131231018;
    public static final int bg_green_s=2131231019;
    public static final int bg_green_send=2131231020;
    public static final int bg_guard_bottom=2131231021;
    public static final int bg_guard_price=2131231022;
    public static final int bg_guard_rank=2131231023;
    public static final int bg_guard_top1=2131231024;
    public static final int bg_guard_top2=2131231025;
    public static final int bg_guide_n1=2131231026;
    public static final int bg_guide_next=2131231027;
    public static final int bg_guide_ns=2131231028;
    public static final int bg_guide_voice_sig_2=2131231029;
    public static final int bg_half_trans_10dp=2131231030;
    public static final int bg_half_trans_25dp=2131231031;
    public static final int bg_half_trans_4dp=2131231032;
    public static final int bg_half_trans_6dp=2131231033;
    public static final int bg_half_trans_8dp=2131231034;
    public static final int bg_half_trans_8dp_2=2131231035;
    public static final int bg_half_trans_8dp_3=2131231036;
    public static final int bg_half_trans_corner=2131231037;
    public static final int bg_hd_ind=2131231038;
    public static final int bg_home_girl_good_blue=2131231039;
    public static final int bg_home_girl_good_pink=2131231040;
    public static final int bg_home_girl_good_yellow=2131231041;
    public static final int bg_home_guarder=2131231042;
    public static final int bg_home_indicator=2131231043;
    public static final int bg_home_talent_i=2131231044;
    public static final int bg_home_talent_i2=2131231045;
    public static final int bg_home_tall=2131231046;
    public static final int bg_home_top_name=2131231047;
    public static final int bg_home_wechat_top=2131231048;
    public static final int bg_impression_t1=2131231049;
    public static final int bg_impression_t2=2131231050;
    public static final int bg_impression_t3=2131231051;
    public static final int bg_intro_boy=2131231052;
    public static final int bg_intro_btn=2131231053;
    public static final int bg_intro_call_btn=2131231054;
    public static final int bg_intro_girl=2131231055;
    public static final int bg_intro_tag=2131231056;
    public static final int bg_intro_tag_n=2131231057;
    public static final int bg_intro_tag_s=2131231058;
    public static final int bg_introduce_sel_n=2131231059;
    public static final int bg_introduce_sel_y=2131231060;
    public static final int bg_introduce_sex_n=2131231061;
    public static final int bg_introduce_sex_s=2131231062;
    public static final int bg_introduce_top=2131231063;
    public static final int bg_introduce_top2=2131231064;
    public static final int bg_invate_top_1=2131231065;
    public static final int bg_invate_top_2=2131231066;
    public static final int bg_invate_top_c=2131231067;
    public static final int bg_invite_code=2131231068;
    public static final int bg_invite_jl=2131231069;
    public static final int bg_invite_rank=2131231070;
    public static final int bg_invite_rule=2131231071;
    public static final int bg_invite_share=2131231072;
    public static final int bg_invite_share_user=2131231073;
    public static final int bg_js_corner=2131231074;
    public static final int bg_jsck=2131231075;
    public static final int bg_level_bk=2131231076;
    public static final int bg_level_bk_top=2131231077;
    public static final int bg_level_btn=2131231078;
    public static final int bg_level_less=2131231079;
    public static final int bg_level_now=2131231080;
    public static final int bg_level_set1=2131231081;
    public static final int bg_level_txt=2131231082;
    public static final int bg_level_upgrade=2131231083;
    public static final int bg_level_white=2131231084;
    public static final int bg_like_user_top=2131231085;
    public static final int bg_loading_pic=2131231086;
    public static final int bg_location_get=2131231087;
    public static final int bg_login=2131231088;
    public static final int bg_login_disable=2131231089;
    public static final int bg_logoff_n=2131231090;
    public static final int bg_logoff_y=2131231091;
    public static final int bg_match_sel_n=2131231092;
    public static final int bg_match_sel_s=2131231093;
    public static final int bg_more_account=2131231094;
    public static final int bg_more_auth=2131231095;
    public static final int bg_more_invate=2131231096;
    public static final int bg_more_rz=2131231097;
    public static final int bg_more_sign=2131231098;
    public static final int bg_more_vip=2131231099;
    public static final int bg_msg_gradient=2131231100;
    public static final int bg_msg_gradient2=2131231101;
    public static final int bg_msg_num=2131231102;
    public static final int bg_my_account=2131231103;
    public static final int bg_my_account2=2131231104;
    public static final int bg_my_goldicon=2131231105;
    public static final int bg_my_home=2131231106;
    public static final int bg_new_level=2131231107;
    public static final int bg_orage_stroke=2131231108;
    public static final int bg_oragne_corner=2131231109;
    public static final int bg_orange2_r20=2131231110;
    public static final int bg_orange2_round20=2131231111;
    public static final int bg_orange2_round27=2131231112;
    public static final int bg_orange_btn_en=2131231113;
    public static final int bg_orange_corner2=2131231114;
    public static final int bg_orange_corner_half=2131231115;
    public static final int bg_orange_half=2131231116;
    public static final int bg_orange_half_4=2131231117;
    public static final int bg_orange_round=2131231118;
    public static final int bg_orange_round20=2131231119;
    public static final int bg_orange_round20_2=2131231120;
    public static final int bg_orange_round30=2131231121;
    public static final int bg_orange_round6=2131231122;
    public static final int bg_orange_round8=2131231123;
    public static final int bg_orange_sel_stroke=2131231124;
    public static final int bg_orange_solid=2131231125;
    public static final int bg_orange_solid2=2131231126;
    public static final int bg_orange_stroke=2131231127;
    public static final int bg_orange_stroke2=2131231128;
    public static final int bg_orange_stroke3=2131231129;
    public static final int bg_orange_stroke30=2131231130;
    public static final int bg_orange_stroke34=2131231131;
    public static final int bg_orange_stroke4=2131231132;
    public static final int bg_orange_stroke4_2=2131231133;
    public static final int bg_orange_stroke5=2131231134;
    public static final int bg_orange_stroke6=2131231135;
    public static final int bg_oval_appcolor=2131231136;
    public static final int bg_oval_busy=2131231137;
    public static final int bg_oval_charm_yellow=2131231138;
    public static final int bg_oval_gray=2131231139;
    public static final int bg_oval_green=2131231140;
    public static final int bg_oval_guard_white=2131231141;
    public static final int bg_oval_guard_yellow=2131231142;
    public static final int bg_oval_halftran=2131231143;
    public static final int bg_oval_invite_avatar=2131231144;
    public static final int bg_oval_invite_red=2131231145;
    public static final int bg_oval_love=2131231146;
    public static final int bg_oval_online=2131231147;
    public static final int bg_oval_online_home=2131231148;
    public static final int bg_oval_orange=2131231149;
    public static final int bg_oval_orange2=2131231150;
    public static final int bg_oval_red=2131231151;
    public static final int bg_oval_red2=2131231152;
    public static final int bg_oval_voice_call_ava=2131231153;
    public static final int bg_oval_white=2131231154;
    public static final int bg_oval_white_stroke=2131231155;
    public static final int bg_panel_top_round_white=2131231156;
    public static final int bg_photowall=2131231157;
    public static final int bg_pink_corner=2131231158;
    public static final int bg_pink_corner2=2131231159;
    public static final int bg_pop_call_type=2131231160;
    public static final int bg_pop_city_sel=2131231161;
    public static final int bg_pop_gift=2131231162;
    public static final int bg_pop_gift_num=2131231163;
    public static final int bg_pop_gift_sel=2131231164;
    public static final int bg_pop_top_8=2131231165;
    public static final int bg_pre_btn=2131231166;
    public static final int bg_pwd_show_hide=2131231167;
    public static final int bg_qa_done=2131231168;
    public static final int bg_qing_solid=2131231169;
    public static final int bg_question=2131231170;
    public static final int bg_question_item=2131231171;
    public static final int bg_question_item_error=2131231172;
    public static final int bg_question_item_right=2131231173;
    /**
     * Gap from 2131231173 (bg_question_item_right) to 2131231182. Eight values in between are not
     * declared in this class.
     */
    public static final int bg_real_bottom=2131231182;
    public static final int bg_real_fail=2131231183;
    public static final int bg_real_ok=2131231184;
    public static final int bg_round10_white=2131231185;
    public static final int bg_round12_white=2131231186;
    public static final int bg_round14_white=2131231187;
    public static final int bg_round16_white=2131231188;
    public static final int bg_round17_white=2131231189;
    public static final int bg_round28_white=2131231190;
    public static final int bg_round2_gray=2131231191;
    public static final int bg_round2_white=2131231192;
    public static final int bg_round30_white=2131231193;
    public static final int bg_round32_white=2131231194;
    public static final int bg_round3_white=2131231195;
    public static final int bg_round6_white=2131231196;
    public static final int bg_round8_white=2131231197;
    public static final int bg_round_halftrans=2131231198;
    public static final int bg_scrore_level=2131231199;
    /**
     * 2131231200 is skipped between bg_scrore_level (2131231199) and bg_sel_pic (2131231201).
     */
    public static final int bg_sel_pic=2131231201;
    public static final int bg_send_content_trend=2131231202;
    public static final int bg_send_content_works=2131231203;
    /**
     * 2131231204 and 2131231205 are skipped between bg_send_content_works and bg_state_busy.
     */
    public static final int bg_state_busy=2131231206;
    public static final int bg_state_offline=2131231207;
    public static final int bg_state_online=2131231208;
    public static final int bg_talent_ee=2131231209;
    public static final int bg_talent_item_bottom=2131231210;
    public static final int bg_talent_manager=2131231211;
    public static final int bg_talent_order_chat=2131231212;
    public static final int bg_talent_order_top=2131231213;
    public static final int bg_talent_tag=2131231214;
    public static final int bg_talent_tag_add=2131231215;
    public static final int bg_talent_tag_sel=2131231216;
    public static final int bg_talent_video_tag=2131231217;
    /**
     * bg_temp1 to bg_temp5 are contiguous, 2131231218 to 2131231222. A sixth step would reach
     * bg_text_num (2131231223).
     */
    public static final int bg_temp1=2131231218;
    public static final int bg_temp2=2131231219;
    public static final int bg_temp3=2131231220;
    public static final int bg_temp4=2131231221;
    public static final int bg_temp5=2131231222;
    public static final int bg_text_num=2131231223;
    public static final int bg_tiefen=2131231224;
    /**
     * 2131231225 is skipped between bg_tiefen and bg_topup_dialog.
     */
    public static final int bg_topup_dialog=2131231226;
    public static final int bg_trends_list=2131231227;
    public static final int bg_trends_send=2131231228;
    public static final int bg_trends_send_n=2131231229;
    public static final int bg_trends_send_s=2131231230;
    public static final int bg_txt_gradient=2131231231;
    public static final int bg_update=2131231232;
    public static final int bg_user_video=2131231233;
    public static final int bg_user_video_bottom=2131231234;
    public static final int bg_video_bottom=2131231235;
    public static final int bg_video_btn=2131231236;
    public static final int bg_video_btn2=2131231237;
    public static final int bg_video_btn_add=2131231238;
    public static final int bg_video_date=2131231239;
    public static final int bg_video_date_info=2131231240;
    public static final int bg_video_info=2131231241;
    public static final int bg_video_like_n=2131231242;
    public static final int bg_video_like_y=2131231243;
    public static final int bg_video_near=2131231244;
    public static final int bg_video_say_chat=2131231245;
    public static final int bg_video_say_hello=2131231246;
    public static final int bg_video_selector=2131231247;
    public static final int bg_video_state_shz=2131231248;
    public static final int bg_video_state_wtg=2131231249;
    public static final int bg_video_talent=2131231250;
    public static final int bg_video_talent_buy=2131231251;
    public static final int bg_video_to_add=2131231252;
    public static final int bg_video_to_hd=2131231253;
    public static final int bg_video_top=2131231254;
    public static final int bg_vip_kt=2131231255;
    public static final int bg_vip_normal_btn=2131231256;
    public static final int bg_vip_not_kt=2131231257;
    public static final int bg_vip_type_high_sel=2131231258;
    public static final int bg_vip_type_normal=2131231259;
    public static final int bg_vip_type_normal_sel=2131231260;
    public static final int bg_vn_boy=2131231261;
    public static final int bg_vn_done_info=2131231262;
    public static final int bg_vn_girl=2131231263;
    public static final int bg_vn_hint_txt=2131231264;
    public static final int bg_vn_hint_txt2=2131231265;
    public static final int bg_vn_note=2131231266;
    public static final int bg_vn_to=2131231267;
    public static final int bg_vocie_call=2131231268;
    public static final int bg_voice_note=2131231269;
    public static final int bg_voice_sig_edit=2131231270;
    public static final int bg_voice_sig_no=2131231271;
    public static final int bg_voice_signature=2131231272;
    public static final int bg_wechat_price=2131231273;
    public static final int bg_wecome_user_sel=2131231274;
    public static final int bg_wecome_user_sel2=2131231275;
    public static final int bg_welcome_boy=2131231276;
    public static final int bg_wheel_top=2131231277;
    public static final int bg_white2_pop_bottom=2131231278;
    public static final int bg_white_coner_14=2131231279;
    public static final int bg_white_corner_stroke=2131231280;
    public static final int bg_white_pop_bottom=2131231281;
    public static final int bg_wish_msg1=2131231282;
    public static final int bg_wish_msg3=2131231283;
    public static final int bg_wish_time=2131231284;
    public static final int bg_xz=2131231285;
    public static final int bg_yinfen=2131231286;
    public static final int bg_yth=2131231287;
    public static final int black=2131231288;
    public static final int boy=2131231289;
    public static final int boy2=2131231290;
    public static final int boy3=2131231291;
    public static final int boy_welcome_bg=2131231292;
    public static final int boy_welcome_btn=2131231293;
    public static final int btn_cancel_bj=2131231294;
    public static final int btn_cancel_normal_shape=2131231295;
    public static final int btn_cancel_pressed_shape=2131231296;
    /**
     * Gap from 2131231296 (btn_cancel_pressed_shape) to 2131231305; eight values are not declared
     * here.
     */
    public static final int bukeshi=2131231305;
    public static final int busy=2131231306;
    public static final int buy_auth_beauty=2131231307;
    public static final int buy_auth_done=2131231308;
    public static final int buy_auth_fail=2131231309;
    public static final int buy_auth_go_bg=2131231310;
    public static final int buy_auth_ing=2131231311;
    public static final int buy_auth_name=2131231312;
    public static final int buy_auth_txt_beauty=2131231313;
    public static final int buy_auth_txt_name=2131231314;
    public static final int buy_confirm_bg=2131231315;
    public static final int buy_scroll=2131231316;
    public static final int buy_xz_btn_bg=2131231317;
    public static final int buy_xz_dialog_bg=2131231318;
    public static final int call_accept=2131231319;
    public static final int call_baned=2131231320;
    public static final int call_camera_off=2131231321;
    public static final int call_camera_on=2131231322;
    public static final int call_camera_tip=2131231323;
    public static final int call_can_see=2131231324;
    public static final int call_checkbox_bg=2131231325;
    public static final int call_end_again=2131231326;
    public static final int call_end_gift=2131231327;
    public static final int call_exit=2131231328;
    public static final int call_fdj=2131231329;
    public static final int call_free_icon=2131231330;
    public static final int call_free_icon2=2131231331;
    public static final int call_gift=2131231332;
    public static final int call_in_audio=2131231333;
    public static final int call_in_video=2131231334;
    public static final int call_match_audio_ani_bg=2131231335;
    public static final int call_match_video_ani_bg=2131231336;
    public static final int call_meiyan=2131231337;
    public static final int call_microphone_off=2131231338;
    public static final int call_microphone_on=2131231339;
    public static final int call_msg_audio=2131231340;
    public static final int call_msg_icon1=2131231341;
    public static final int call_msg_icon2=2131231342;
    public static final int call_msg_video_left=2131231343;
    public static final int call_msg_video_right=2131231344;
    public static final int call_no_see=2131231345;
    public static final int call_off=2131231346;
    public static final int call_receive_accept=2131231347;
    public static final int call_receive_refuse=2131231348;
    public static final int call_recharge=2131231349;
    /**
     * call_service_pj_0 to call_service_pj_5 run 2131231350 to 2131231355, so pj_n equals
     * 2131231350 + n for n from 0 to 5. At n = 6 that sum is call_speaker (2131231356). Any index
     * used to pick one of these must stay within 0 to 5, or it silently shows an unrelated icon.
     */
    public static final int call_service_pj_0=2131231350;
    public static final int call_service_pj_1=2131231351;
    public static final int call_service_pj_2=2131231352;
    public static final int call_service_pj_3=2131231353;
    public static final int call_service_pj_4=2131231354;
    public static final int call_service_pj_5=2131231355;
    public static final int call_speaker=2131231356;
    public static final int call_speaker_off=2131231357;
    public static final int call_speaker_on=2131231358;
    public static final int call_switch_camera=2131231359;
    public static final int call_talent_top_bg=2131231360;
    public static final int call_video=2131231361;
    public static final int call_video_s2=2131231362;
    public static final int call_video_s3=2131231363;
    public static final int call_voice=2131231364;
    public static final int call_warn=2131231365;
    public static final int call_warn2=2131231366;
    public static final int camera_2=2131231367;
    public static final int camera_switch=2131231368;
    public static final int card_dev_line=2131231369;
    public static final int change_code=2131231370;
    public static final int charge_float=2131231371;
    public static final int charge_gift_bg=2131231372;
    public static final int charge_jb=2131231373;
    public static final int charge_pack_bug=2131231374;
    public static final int charge_pack_bug_fail=2131231375;
    public static final int charge_pack_bug_ok=2131231376;
    public static final int charge_pack_item=2131231377;
    public static final int charge_pack_sel=2131231378;
    public static final int charge_sel_icon=2131231379;
    public static final int charm_beauty_list=2131231380;
    public static final int charm_score_t1=2131231381;
    public static final int charm_score_t2=2131231382;
    public static final int charm_score_t3=2131231383;
    public static final int charm_score_top_1=2131231384;
    public static final int charm_score_top_2=2131231385;
    public static final int charm_score_tr_bg=2131231386;
    public static final int charm_top_1=2131231387;
    public static final int charm_top_2=2131231388;
    public static final int chat__liwu=2131231389;
    public static final int chat_blur_edu=2131231390;
    public static final int chat_call=2131231391;
    public static final int chat_call_img=2131231392;
    public static final int chat_camera=2131231393;
    public static final int chat_dim_img=2131231394;
    public static final int chat_douhao=2131231395;
    public static final int chat_emo=2131231396;
    public static final int chat_fans_close_bg=2131231397;
    public static final int chat_fans_open_bg=2131231398;
    public static final int chat_friend_info_bg=2131231399;
    public static final int chat_gift_n=2131231400;
    public static final int chat_gift_y=2131231401;
    public static final int chat_img=2131231402;
    public static final int chat_input_bg=2131231403;
    public static final int chat_jinghao=2131231404;
    public static final int chat_keyboard=2131231405;
    public static final int chat_lightpic=2131231406;
    public static final int chat_meet=2131231407;
    public static final int chat_msg_top_ilike=2131231408;
    public static final int chat_msg_top_likeme=2131231409;
    public static final int chat_msg_top_qinmi=2131231410;
    public static final int chat_pic_n=2131231411;
    public static final int chat_pic_y=2131231412;
    public static final int chat_qinmi_audio=2131231413;
    public static final int chat_qinmi_first=2131231414;
    public static final int chat_qinmi_gift=2131231415;
    public static final int chat_qinmi_has=2131231416;
    /**
     * chat_qinmi_l_0 to chat_qinmi_l_6 run 2131231417 to 2131231423. One step past _6 is
     * chat_qinmi_level_1 (2131231424), a different series whose numbering starts at 1, not 0.
     */
    public static final int chat_qinmi_l_0=2131231417;
    public static final int chat_qinmi_l_1=2131231418;
    public static final int chat_qinmi_l_2=2131231419;
    public static final int chat_qinmi_l_3=2131231420;
    public static final int chat_qinmi_l_4=2131231421;
    public static final int chat_qinmi_l_5=2131231422;
    public static final int chat_qinmi_l_6=2131231423;
    /**
     * chat_qinmi_level_1 to chat_qinmi_level_6 run 2131231424 to 2131231429. A level index from 1
     * to 6 maps to 2131231423 + level. Level 0 would land on chat_qinmi_l_6.
     */
    public static final int chat_qinmi_level_1=2131231424;
    public static final int chat_qinmi_level_2=2131231425;
    public static final int chat_qinmi_level_3=2131231426;
    public static final int chat_qinmi_level_4=2131231427;
    public static final int chat_qinmi_level_5=2131231428;
    public static final int chat_qinmi_level_6=2131231429;
    public static final int chat_qinmi_msg=2131231430;
    public static final int chat_qinmi_no=2131231431;
    public static final int chat_qinmi_now=2131231432;
    public static final int chat_qinmi_video=2131231433;
    public static final int chat_send=2131231434;
    public static final int chat_sight_msg_tag=2131231435;
    public static final int chat_top_arrow_down=2131231436;
    public static final int chat_top_arrow_up=2131231437;
    public static final int chat_top_love=2131231438;
    public static final int chat_top_tag=2131231439;
    public static final int chat_voice_del=2131231440;
    public static final int chat_voice_del_n=2131231441;
    public static final int chat_voice_del_r=2131231442;
    public static final int chat_voice_hint=2131231443;
    public static final int chat_voice_ing=2131231444;
    public static final int chat_voice_n=2131231445;
    public static final int chat_voice_y=2131231446;
    public static final int chat_warn=2131231447;
    public static final int chat_yuyin=2131231448;
    public static final int check_chat_top=2131231449;
    public static final int check_chat_top_n=2131231450;
    public static final int check_chat_top_y=2131231451;
    public static final int check_login_n=2131231452;
    public static final int check_login_y=2131231453;
    public static final int check_private_n=2131231454;
    public static final int check_type2=2131231455;
    public static final int check_type2_n=2131231456;
    public static final int check_type2_y=2131231457;
    public static final int check_type3=2131231458;
    public static final int check_type3_n=2131231459;
    public static final int check_type3_y=2131231460;
    public static final int checkbox_call_n=2131231461;
    public static final int checkbox_call_y=2131231462;
    public static final int close_2=2131231463;
    public static final int close_ad_dialog=2131231464;
    public static final int close_dialog=2131231465;
    public static final int close_dialog2=2131231466;
    public static final int close_dialog3=2131231467;
    public static final int close_dialog_b=2131231468;
    public static final int close_gray=2131231469;
    public static final int close_small=2131231470;
    public static final int close_t=2131231471;
    public static final int close_tip=2131231472;
    public static final int close_vn_dialog=2131231473;
    public static final int close_white=2131231474;
    public static final int comment_empty=2131231475;
    public static final int common_dialog_checkbox_bg=2131231476;
    public static final int common_select_nosel=2131231477;
    public static final int common_select_sel=2131231478;
    public static final int complete_arrow=2131231479;
    public static final int complete_love=2131231480;
    public static final int confirm_icon=2131231481;
    public static final int copy_icon=2131231482;
    public static final int copy_icon2=2131231483;
    public static final int daoju_default=2131231484;
    public static final int data_tip=2131231485;
    public static final int date_info_left=2131231486;
    public static final int day_rec_bg_2=2131231487;
    public static final int day_rec_refresh=2131231488;
    public static final int daysign_bg_sel=2131231489;
    public static final int daysign_bg_sel2=2131231490;
    public static final int daysign_bg_sel_w=2131231491;
    public static final int daysign_bg_sel_w2=2131231492;
    public static final int daysign_bg_white=2131231493;
    public static final int daysign_bg_white2=2131231494;
    public static final int daysign_bg_white_w=2131231495;
    public static final int daysign_bg_white_w2=2131231496;
    public static final int daysign_has_get=2131231497;
    public static final int daysign_has_get2=2131231498;
    public static final int daysign_not_get=2131231499;
    public static final int daysign_not_get2=2131231500;
    public static final int daysign_suc_bg=2131231501;
    public static final int daysign_suc_get=2131231502;
    public static final int daysign_suc_more=2131231503;
    public static final int daysign_today=2131231504;
    public static final int daysign_tomorrow=2131231505;
    /**
     * 2131231506 is skipped between daysign_tomorrow and default_avatar.
     */
    public static final int default_avatar=2131231507;
    public static final int default_gift=2131231508;
    public static final int del_icon=2131231509;
    public static final int del_img=2131231510;
    public static final int del_pic=2131231511;
    public static final int del_tag=2131231512;
    public static final int del_txt=2131231513;
    /**
     * Gap from 2131231513 (del_txt) to 2131231519; five values are not declared here.
     */
    public static final int dialog_fans=2131231519;
    public static final int dialog_fans2=2131231520;
    public static final int dialog_fans3=2131231521;
    public static final int dialog_girl_data=2131231522;
    public static final int dialog_girl_level=2131231523;
    public static final int dianji=2131231524;
    /**
     * Gap from 2131231524 (dianji) to 2131231569. Forty-four values in between are not declared in
     * this class.
     */
    public static final int edit_finish=2131231569;
    public static final int edit_icon_2=2131231570;
    public static final int edit_info=2131231571;
    public static final int edit_next=2131231572;
    public static final int editview_right=2131231573;
    public static final int empty_blackuser=2131231574;
    public static final int empty_call=2131231575;
    public static final int empty_card=2131231576;
    public static final int empty_card2=2131231577;
    public static final int empty_comment=2131231578;
    public static final int empty_common=2131231579;
    public static final int empty_daoju=2131231580;
    public static final int empty_fans=2131231581;
    public static final int empty_friend=2131231582;
    public static final int empty_gift=2131231583;
    public static final int empty_guard_love2=2131231584;
    public static final int empty_income=2131231585;
    public static final int empty_jb=2131231586;
    public static final int empty_location=2131231587;
    public static final int empty_love_user=2131231588;
    public static final int empty_msg=2131231589;
    public static final int empty_rank=2131231590;
    public static final int empty_search=2131231591;
    public static final int empty_trends=2131231592;
    public static final int empty_video=2131231593;
    public static final int empty_wechat=2131231594;
    public static final int exchange_icon=2131231595;
    public static final int exchange_invited_confirm=2131231596;
    public static final int exchange_invited_dialog_bg=2131231597;
    public static final int exit_to_use=2131231598;
    /**
     * 2131231599 is skipped between exit_to_use and fans_add.
     */
    public static final int fans_add=2131231600;
    /**
     * Three avatar-frame sizes each carry their own series. fans_avatar46_level1 to level3 are
     * 2131231601 to 2131231603, fans_avatar54_l1 to l3 are 2131231604 to 2131231606, and
     * fans_avatar59_l1 to l3 are 2131231607 to 2131231609. The suffixes differ between sizes
     * ("level" against "l"), so building one name from another's pattern does not match.
     */
    public static final int fans_avatar46_level1=2131231601;
    public static final int fans_avatar46_level2=2131231602;
    public static final int fans_avatar46_level3=2131231603;
    public static final int fans_avatar54_l1=2131231604;
    public static final int fans_avatar54_l2=2131231605;
    public static final int fans_avatar54_l3=2131231606;
    public static final int fans_avatar59_l1=2131231607;
    public static final int fans_avatar59_l2=2131231608;
    public static final int fans_avatar59_l3=2131231609;
    public static final int fans_avatar_l1=2131231610;
    public static final int fans_avatar_l2=2131231611;
    public static final int fans_bg=2131231612;
    public static final int fans_buy_bg=2131231613;
    public static final int fans_buy_ok_bg=2131231614;
    public static final int fans_empty=2131231615;
    public static final int fans_empty2=2131231616;
    public static final int fans_empty3=2131231617;
    public static final int fans_empty_opened=2131231618;
    public static final int fans_hanhua=2131231619;
    public static final int fans_hanhua2=2131231620;
    public static final int fans_hanhua3=2131231621;
    public static final int fans_hy_bg=2131231622;
    /**
     * fans_level1_icon to fans_level3_icon are contiguous, 2131231623 to 2131231625.
     */
    public static final int fans_level1_icon=2131231623;
    public static final int fans_level2_icon=2131231624;
    public static final int fans_level3_icon=2131231625;
    public static final int fans_love=2131231626;
    public static final int fans_love2=2131231627;
    public static final int fans_ok_t=2131231628;
    public static final int fans_open_can=2131231629;
    public static final int fans_open_cannot=2131231630;
    public static final int fans_open_ok_bg=2131231631;
    public static final int fans_open_txt=2131231632;
    public static final int fans_pay_bg=2131231633;
    public static final int fans_qrcode=2131231634;
    public static final int fans_share_bg=2131231635;
    public static final int fans_share_to_txt=2131231636;
    public static final int fans_suo=2131231637;
    public static final int fans_video=2131231638;
    public static final int fans_wmz=2131231639;
    public static final int fans_ymz=2131231640;
    public static final int fans_ziliao=2131231641;
    public static final int fengmian=2131231642;
    public static final int fenhao=2131231643;
    public static final int film_fill=2131231644;
    public static final int filter_age_top=2131231645;
    public static final int filter_price_top=2131231646;
    public static final int filter_seek=2131231647;
    public static final int find_hi=2131231648;
    /**
     * 2131231649 is skipped between find_hi and first_auto_call.
     */
    public static final int first_auto_call=2131231650;
    public static final int first_call_audio=2131231651;
    public static final int first_call_msg=2131231652;
    public static final int first_call_video=2131231653;
    public static final int first_fire=2131231654;
    public static final int firstpage_auto_accept=2131231655;
    public static final int firstpage_filter=2131231656;
    public static final int firstpage_has_auto_accept=2131231657;
    public static final int firstpage_has_auto_accept_close=2131231658;
    public static final int firstpage_to_grid=2131231659;
    public static final int firstpage_to_list=2131231660;
    public static final int fjjc=2131231661;
    public static final int float_call_hf=2131231662;
    public static final int float_voice_call=2131231663;
    public static final int gg_test=2131231664;
    /**
     * gift_1 (2131231665) has no numbered neighbour. gift_gray follows at 2131231666.
     */
    public static final int gift_1=2131231665;
    public static final int gift_gray=2131231666;
    public static final int gift_jb=2131231667;
    public static final int gift_num_more=2131231668;
    public static final int gift_vip=2131231669;
    public static final int girl=2131231670;
    public static final int girl2=2131231671;
    public static final int girl3=2131231672;
    public static final int girl_faq_dialog_top=2131231673;
    public static final int gold_big=2131231674;
    public static final int gold_charge_1=2131231675;
    public static final int gold_jl=2131231676;
    public static final int goldicon_top_1=2131231677;
    public static final int goldicon_top_2=2131231678;
    public static final int green_right=2131231679;
    public static final int guard_arrow=2131231680;
    public static final int guard_call_video=2131231681;
    public static final int guard_call_voice=2131231682;
    public static final int guard_icon=2131231683;
    public static final int guard_jb=2131231684;
    public static final int guard_jin=2131231685;
    public static final int guard_love_icon=2131231686;
    public static final int guard_msg=2131231687;
    public static final int guard_ph=2131231688;
    /**
     * guard_rank_1 to guard_rank_3 run 2131231689 to 2131231691. A rank of 4 would give
     * guard_to_next_week.
     */
    public static final int guard_rank_1=2131231689;
    public static final int guard_rank_2=2131231690;
    public static final int guard_rank_3=2131231691;
    public static final int guard_to_next_week=2131231692;
    public static final int guard_tong=2131231693;
    public static final int guard_xing=2131231694;
    public static final int guard_xing2=2131231695;
    public static final int guard_yin=2131231696;
    public static final int guard_zw=2131231697;
    /**
     * guide_1_1 to guide_1_5 run 2131231698 to 2131231702. guide_1_n is 2131231697 + n for n from
     * 1 to 5.
     */
    public static final int guide_1_1=2131231698;
    public static final int guide_1_2=2131231699;
    public static final int guide_1_3=2131231700;
    public static final int guide_1_4=2131231701;
    public static final int guide_1_5=2131231702;
    public static final int guide_close=2131231703;
    public static final int guide_match=2131231704;
    public static final int guide_match_know=2131231705;
    public static final int guide_match_try=2131231706;
    /**
     * guide_tip_1 to guide_tip_4 run 2131231707 to 2131231710. A fifth step reaches
     * guide_top_channel.
     */
    public static final int guide_tip_1=2131231707;
    public static final int guide_tip_2=2131231708;
    public static final int guide_tip_3=2131231709;
    public static final int guide_tip_4=2131231710;
    public static final int guide_top_channel=2131231711;
    public static final int guide_video_avatar=2131231712;
    public static final int guide_voice_sig_rec=2131231713;
    public static final int guide_voice_sig_top=2131231714;
    public static final int header1=2131231715;
    public static final int heartbeet_incall=2131231716;
    public static final int home_bili=2131231717;
    public static final int home_boy=2131231718;
    public static final int home_busy=2131231719;
    public static final int home_busy_icon=2131231720;
    public static final int home_call_tip=2131231721;
    public static final int home_close=2131231722;
    public static final int home_detail=2131231723;
    public static final int home_douyin=2131231724;
    public static final int home_girl=2131231725;
    public static final int home_guard_icon=2131231726;
    public static final int home_guard_icon2=2131231727;
    public static final int home_guard_no=2131231728;
    public static final int home_hg_blue=2131231729;
    public static final int home_hg_pink=2131231730;
    public static final int home_hg_yellow=2131231731;
    public static final int home_jy=2131231732;
    public static final int home_kuaishou=2131231733;
    public static final int home_love_icon=2131231734;
    public static final int home_love_n=2131231735;
    public static final int home_love_y=2131231736;
    public static final int home_online_icon=2131231737;
    public static final int home_wechat=2131231738;
    public static final int home_weibo=2131231739;
    public static final int home_xhs=2131231740;
    public static final int home_zq=2131231741;
    public static final int homepage_call_video=2131231742;
    public static final int i_konw=2131231743;
    /**
     * Gap from 2131231743 (i_konw) to 2131231751. ic_drag, then 2131231752 skipped, then the two
     * launcher layers.
     */
    public static final int ic_drag=2131231751;
    public static final int ic_launcher_background=2131231753;
    public static final int ic_launcher_foreground=2131231754;
    /**
     * Gap from 2131231754 to 2131231762 before ic_music_pause.
     */
    public static final int ic_music_pause=2131231762;
    public static final int ic_music_play=2131231763;
    public static final int ic_music_recommend=2131231764;
    public static final int ic_radio_checked=2131231765;
    public static final int ic_radio_unchecked=2131231766;
    public static final int ic_search_female=2131231767;
    public static final int ic_search_male=2131231768;
    public static final int ic_stream_empty=2131231769;
    public static final int ic_user_search=2131231770;
    public static final int ic_user_search_clear=2131231771;
    public static final int ic_user_search_empty=2131231772;
    public static final int ic_video=2131231773;
    public static final int ic_video_preview=2131231774;
    public static final int icon_back=2131231775;
    public static final int icon_back_home=2131231776;
    public static final int icon_back_white=2131231777;
    /**
     * Largest gap in the ic/icon block: from 2131231777 (icon_back_white) to 2131231861, with
     * eighty-three values not declared here.
     */
    public static final int icon_loadmore=2131231861;
    /**
     * icon_refresh is 2131231862, and icon_refresh_1 to icon_refresh_7 follow at 2131231863 to
     * 2131231869. So icon_refresh_n is 2131231862 + n for n from 1 to 7. n = 0 gives the
     * unsuffixed icon_refresh, and n = 8 gives img (2131231870).
     */
    public static final int icon_refresh=2131231862;
    public static final int icon_refresh_1=2131231863;
    public static final int icon_refresh_2=2131231864;
    public static final int icon_refresh_3=2131231865;
    public static final int icon_refresh_4=2131231866;
    public static final int icon_refresh_5=2131231867;
    public static final int icon_refresh_6=2131231868;
    public static final int icon_refresh_7=2131231869;
    public static final int img=2131231870;
    public static final int interact_star=2131231871;
    public static final int interface_chat=2131231872;
    public static final int intro_box_n=2131231873;
    public static final int intro_box_s=2131231874;
    public static final int intro_dh=2131231875;
    public static final int intro_video=2131231876;
    /**
     * introduce_money2_1 to _4 (2131231877 to 2131231880) come before introduce_money_1 to _4
     * (2131231882 to 2131231885). The "2" series sorts first, with introduce_money2_next between
     * the two.
     */
    public static final int introduce_money2_1=2131231877;
    public static final int introduce_money2_2=2131231878;
    public static final int introduce_money2_3=2131231879;
    public static final int introduce_money2_4=2131231880;
    public static final int introduce_money2_next=2131231881;
    public static final int introduce_money_1=2131231882;
    public static final int introduce_money_2=2131231883;
    public static final int introduce_money_3=2131231884;
    public static final int introduce_money_4=2131231885;
    public static final int introduce_video=2131231886;
    public static final int invite_close=2131231887;
    public static final int invite_confirm=2131231888;
    public static final int invite_dialog_bg=2131231889;
    public static final int invite_how_confirm=2131231890;
    public static final int invite_how_dialog_bg=2131231891;
    public static final int invite_how_title=2131231892;
    public static final int invite_list=2131231893;
    /**
     * Name order sorts digits as text. invite_share_1 is 2131231894, then _10, _11 and _12 at
     * 2131231895 to 2131231897, and only then _2 at 2131231898. So invite_share_1 + 1 is
     * invite_share_10, not invite_share_2. Picking one of the twelve by adding an index to this
     * value gives the wrong image for every index from 1 up.
     */
    public static final int invite_share_1=2131231894;
    public static final int invite_share_10=2131231895;
    public static final int invite_share_11=2131231896;
    public static final int invite_share_12=2131231897;
    /**
     * invite_share_2 to invite_share_9 run 2131231898 to 2131231905, after the two-digit entries.
     */
    public static final int invite_share_2=2131231898;
    public static final int invite_share_3=2131231899;
    public static final int invite_share_4=2131231900;
    public static final int invite_share_5=2131231901;
    public static final int invite_share_6=2131231902;
    public static final int invite_share_7=2131231903;
    public static final int invite_share_8=2131231904;
    public static final int invite_share_9=2131231905;
    public static final int invite_top_1=2131231906;
    public static final int invite_top_2=2131231907;
    public static final int item_chat_gift_press=2131231908;
    public static final int item_chat_pic_press=2131231909;
    public static final int item_chat_voice_press=2131231910;
    public static final int item_press_bg=2131231911;
    public static final int item_press_bg2=2131231912;
    public static final int item_white_press_black=2131231913;
    public static final int jb_buy2=2131231914;
    public static final int jiesuo=2131231915;
    /**
     * Gap from 2131231915 (jiesuo) to 2131231918. level_charm_bg_1 to _5 then run 2131231918 to
     * 2131231922, and level_charm_star_1 to _5 run 2131231923 to 2131231927. bg_n + 5 equals
     * star_n for n from 1 to 5.
     */
    public static final int level_charm_bg_1=2131231918;
    public static final int level_charm_bg_2=2131231919;
    public static final int level_charm_bg_3=2131231920;
    public static final int level_charm_bg_4=2131231921;
    public static final int level_charm_bg_5=2131231922;
    public static final int level_charm_star_1=2131231923;
    public static final int level_charm_star_2=2131231924;
    public static final int level_charm_star_3=2131231925;
    public static final int level_charm_star_4=2131231926;
    public static final int level_charm_star_5=2131231927;
    /**
     * level_meber_1 to level_meber_3 are 2131231928 to 2131231930.
     */
    public static final int level_meber_1=2131231928;
    public static final int level_meber_2=2131231929;
    public static final int level_meber_3=2131231930;
    public static final int level_no_auth=2131231931;
    public static final int level_no_auth2=2131231932;
    public static final int level_now_l=2131231933;
    public static final int level_right_l=2131231934;
    public static final int level_right_r=2131231935;
    /**
     * level_server_bg (2131231938) sorts between level_server_b and level_server_c. So the grade
     * letters are not contiguous: a 2131231936, b 2131231937, c 2131231939, d 2131231940, s
     * 2131231941.
     */
    public static final int level_server_a=2131231936;
    public static final int level_server_b=2131231937;
    public static final int level_server_bg=2131231938;
    public static final int level_server_c=2131231939;
    public static final int level_server_d=2131231940;
    public static final int level_server_s=2131231941;
    public static final int level_star_bottom=2131231942;
    public static final int level_star_v1=2131231943;
    public static final int level_star_v2=2131231944;
    public static final int level_star_v3=2131231945;
    public static final int level_start_hd=2131231946;
    public static final int level_tab_bg=2131231947;
    public static final int level_top=2131231948;
    public static final int level_top_bg=2131231949;
    public static final int level_top_bg2=2131231950;
    /**
     * level_txt_1 to level_txt_6 run 2131231951 to 2131231956.
     */
    public static final int level_txt_1=2131231951;
    public static final int level_txt_2=2131231952;
    public static final int level_txt_3=2131231953;
    public static final int level_txt_4=2131231954;
    public static final int level_txt_5=2131231955;
    public static final int level_txt_6=2131231956;
    public static final int level_unlock_bg=2131231957;
    public static final int level_unlock_btn=2131231958;
    public static final int level_up_xing=2131231959;
    public static final int level_upgrade_top=2131231960;
    /**
     * Each level from v1 to v6 has _big, _icon and _small in that order, so a given suffix repeats
     * every 3. level_v1_icon is 2131231962, level_v2_icon 2131231965, level_v6_icon 2131231977.
     * That is 2131231959 + 3 × level for the _icon entries.
     */
    public static final int level_v1_big=2131231961;
    public static final int level_v1_icon=2131231962;
    public static final int level_v1_small=2131231963;
    public static final int level_v2_big=2131231964;
    public static final int level_v2_icon=2131231965;
    public static final int level_v2_small=2131231966;
    public static final int level_v3_big=2131231967;
    public static final int level_v3_icon=2131231968;
    public static final int level_v3_small=2131231969;
    public static final int level_v4_big=2131231970;
    public static final int level_v4_icon=2131231971;
    public static final int level_v4_small=2131231972;
    public static final int level_v5_big=2131231973;
    public static final int level_v5_icon=2131231974;
    public static final int level_v5_small=2131231975;
    public static final int level_v6_big=2131231976;
    public static final int level_v6_icon=2131231977;
    public static final int level_v6_small=2131231978;
    /**
     * level_very_small_v1 to _v6 run 2131231979 to 2131231984, after all the level_vN entries
     * rather than among them.
     */
    public static final int level_very_small_v1=2131231979;
    public static final int level_very_small_v2=2131231980;
    public static final int level_very_small_v3=2131231981;
    public static final int level_very_small_v4=2131231982;
    public static final int level_very_small_v5=2131231983;
    public static final int level_very_small_v6=2131231984;
    public static final int level_zan=2131231985;
    public static final int link_icon=2131231986;
    public static final int location_empty=2131231987;
    public static final int location_icon=2131231988;
    public static final int login_bg=2131231989;
    public static final int login_bg_btn_confirm=2131231990;
    public static final int login_bg_btn_confirm_disable=2131231991;
    public static final int login_bg_btn_confirm_enable=2131231992;
    public static final int login_bg_edit_phone=2131231993;
    public static final int login_btn_bg=2131231994;
    public static final int login_btn_normal=2131231995;
    public static final int login_btn_press=2131231996;
    public static final int login_btn_unable=2131231997;
    public static final int login_checkbox_bg=2131231998;
    public static final int login_code_bg=2131231999;
    public static final int login_logo=2131232000;
    public static final int love_icon=2131232001;
    public static final int loved_icon=2131232002;
    /**
     * Gap from 2131232002 (loved_icon) to 2131232011; eight values are not declared here.
     */
    public static final int main_tab_top_black=2131232011;
    public static final int main_tab_top_white=2131232012;
    public static final int match_audio=2131232013;
    public static final int match_audio_backend=2131232014;
    public static final int match_audio_bg=2131232015;
    public static final int match_audio_start=2131232016;
    public static final int match_audio_stop=2131232017;
    public static final int match_audio_top=2131232018;
    public static final int match_float=2131232019;
    public static final int match_heartbeet_icon=2131232020;
    public static final int match_music=2131232021;
    public static final int match_music_off=2131232022;
    public static final int match_new=2131232023;
    public static final int match_tomorrow=2131232024;
    public static final int match_video=2131232025;
    public static final int match_video_backend=2131232026;
    public static final int match_video_start=2131232027;
    public static final int match_video_stop=2131232028;
    public static final int match_video_top=2131232029;
    public static final int match_xd_icon=2131232030;
    public static final int match_xd_look=2131232031;
    public static final int match_xd_start=2131232032;
    /**
     * Gap from 2131232032 (match_xd_start) to 2131232043. meili_icon_a to d and s then take
     * 2131232043 to 2131232047, so s directly follows d with no number left for letters in
     * between.
     */
    public static final int meili_icon_a=2131232043;
    public static final int meili_icon_b=2131232044;
    public static final int meili_icon_c=2131232045;
    public static final int meili_icon_d=2131232046;
    public static final int meili_icon_s=2131232047;
    /**
     * Gap from 2131232047 to 2131232051 before money_set.
     */
    public static final int money_set=2131232051;
    public static final int more_account_icon=2131232052;
    public static final int more_arrow_small=2131232053;
    public static final int more_auth_icon=2131232054;
    public static final int more_auth_icon_n=2131232055;
    public static final int more_auth_icon_y=2131232056;
    public static final int more_auth_my=2131232057;
    public static final int more_car_icon=2131232058;
    public static final int more_card=2131232059;
    public static final int more_cf=2131232060;
    public static final int more_cs=2131232061;
    public static final int more_edu_icon=2131232062;
    public static final int more_gift=2131232063;
    public static final int more_guard=2131232064;
    public static final int more_help=2131232065;
    public static final int more_house_icon=2131232066;
    public static final int more_invate_icon=2131232067;
    public static final int more_invite_bg=2131232068;
    public static final int more_jb_arrow=2131232069;
    public static final int more_level_my=2131232070;
    public static final int more_level_server=2131232071;
    public static final int more_miyou_icon=2131232072;
    public static final int more_my_data=2131232073;
    public static final int more_my_level=2131232074;
    public static final int more_order=2131232075;
    public static final int more_order_manager=2131232076;
    public static final int more_rz_arrow=2131232077;
    public static final int more_send_video=2131232078;
    public static final int more_setting=2131232079;
    public static final int more_talent_manager=2131232080;
    public static final int more_task_sign=2131232081;
    public static final int more_video_auth_bg=2131232082;
    public static final int more_video_icon=2131232083;
    public static final int more_video_next=2131232084;
    public static final int more_vip_icon=2131232085;
    public static final int more_vip_next=2131232086;
    public static final int more_who_see=2131232087;
    public static final int more_zskf=2131232088;
    public static final int msg_check_no=2131232089;
    public static final int msg_check_yes=2131232090;
    public static final int msg_checkbox=2131232091;
    public static final int msg_close_img1=2131232092;
    public static final int msg_love=2131232093;
    /**
     * Gap from 2131232093 (msg_love) to 2131232104. my_bg_1 to my_bg_3 then run 2131232104 to
     * 2131232106.
     */
    public static final int my_bg_1=2131232104;
    public static final int my_bg_2=2131232105;
    public static final int my_bg_3=2131232106;
    public static final int my_data_dialog_left=2131232107;
    public static final int my_data_dialog_right=2131232108;
    public static final int my_fans_icon=2131232109;
    public static final int my_home_bg=2131232110;
    public static final int myinfo_album=2131232111;
    public static final int myinfo_car=2131232112;
    public static final int myinfo_education=2131232113;
    public static final int myinfo_height=2131232114;
    public static final int myinfo_house=2131232115;
    public static final int myinfo_job=2131232116;
    public static final int myinfo_loc=2131232117;
    public static final int myinfo_video=2131232118;
    /**
     * 2131232119 is skipped between myinfo_video and near_icon.
     */
    public static final int near_icon=2131232120;
    public static final int need_avatar=2131232121;
    public static final int net_error=2131232122;
    public static final int network_error_404=2131232123;
    public static final int new_msg_icon=2131232124;
    public static final int no_auth_state=2131232125;
    public static final int no_net=2131232126;
    public static final int nore_task_hb=2131232127;
    /**
     * Gap from 2131232127 (nore_task_hb) to 2131232141, then 2131232142 skipped before
     * op_more_black.
     */
    public static final int now_share=2131232141;
    public static final int op_more_black=2131232143;
    public static final int op_more_white=2131232144;
    public static final int orange_btn=2131232145;
    public static final int order_finished=2131232146;
    public static final int pack_sel=2131232147;
    public static final int pay_dialog_close=2131232148;
    public static final int pay_sel_y2=2131232149;
    public static final int payment_alipay=2131232150;
    public static final int payment_n=2131232151;
    public static final int payment_s=2131232152;
    public static final int payment_wechat=2131232153;
    public static final int pengyou=2131232154;
    public static final int permission_description_popup_bg=2131232155;
    public static final int phone=2131232156;
    public static final int pic_del=2131232157;
    public static final int pic_grid_image_default=2131232158;
    public static final int pic_icon_2=2131232159;
    public static final int pic_load_error=2131232160;
    public static final int pic_not_sel=2131232161;
    public static final int pic_origin_check_nor=2131232162;
    public static final int pic_origin_check_sel=2131232163;
    public static final int pic_sel=2131232164;
    public static final int pic_select_check_nor=2131232165;
    public static final int pic_test=2131232166;
    public static final int picsel_catalog_selected=2131232167;
    public static final int picsel_grid_camera=2131232168;
    public static final int picsel_grid_camera2=2131232169;
    public static final int picsel_grid_video=2131232170;
    public static final int pingjia_happy=2131232171;
    public static final int pingjia_sad=2131232172;
    public static final int pingjia_top=2131232173;
    /**
     * The pj_ entries pair as big and small per mood: bad 2131232174/2131232175, good
     * 2131232176/2131232177, normal 2131232178/2131232179. Alphabetical order puts bad, good and
     * normal in that order, not in order of rating.
     */
    public static final int pj_bad_big=2131232174;
    public static final int pj_bad_small=2131232175;
    public static final int pj_good_big=2131232176;
    public static final int pj_good_small=2131232177;
    public static final int pj_normal_big=2131232178;
    public static final int pj_normal_small=2131232179;
    public static final int pl_n_icon=2131232180;
    public static final int pwd_ignore=2131232181;
    public static final int pwd_show=2131232182;
    public static final int qa_done_girl=2131232183;
    public static final int qa_error=2131232184;
    public static final int qa_right=2131232185;
    public static final int qinmi_icon=2131232186;
    public static final int question_top=2131232187;
    public static final int random=2131232188;
    /**
     * Gap from 2131232188 (random) to 2131232334; 145 values in between are not declared here. The
     * rc_ entries take 2131232334 and 2131232335.
     */
    public static final int rc_ic_bubble_left=2131232334;
    public static final int rc_ic_bubble_right=2131232335;
    /**
     * rc_ic_warning is 2131232352, and the next name, real_auth_face, jumps to 2131232491.
     */
    public static final int rc_ic_warning=2131232352;
    public static final int real_auth_face=2131232491;
    public static final int real_fail_img=2131232492;
    public static final int real_ok_img=2131232493;
    public static final int real_tip=2131232494;
    public static final int rec_sel_icon=2131232495;
    public static final int recharge=2131232496;
    public static final int recharge_icon=2131232497;
    public static final int reduce_icon=2131232498;
    /**
     * Gap from 2131232498 (reduce_icon) to 2131232511.
     */
    public static final int remen_channel=2131232511;
    public static final int remen_n=2131232512;
    public static final int remen_s=2131232513;
    public static final int renzheng=2131232514;
    public static final int renzheng2=2131232515;
    public static final int right_2=2131232516;
    public static final int right_exit=2131232517;
    public static final int rili=2131232518;
    public static final int rong_hdyy_bg_left=2131232519;
    public static final int rong_hdyy_bg_right=2131232520;
    public static final int save_icon=2131232521;
    public static final int search2=2131232522;
    public static final int search_chat=2131232523;
    public static final int search_remove=2131232524;
    public static final int sel_down_jiao=2131232525;
    public static final int sel_green=2131232526;
    public static final int sel_icon=2131232527;
    public static final int sel_icon_n=2131232528;
    public static final int sel_icon_n2=2131232529;
    public static final int sel_icon_s=2131232530;
    public static final int sel_icon_s2=2131232531;
    public static final int send_video_icon=2131232532;
    public static final int send_zuopin=2131232533;
    /**
     * service_icon_1 to service_icon_5 run 2131232534 to 2131232538.
     */
    public static final int service_icon_1=2131232534;
    public static final int service_icon_2=2131232535;
    public static final int service_icon_3=2131232536;
    public static final int service_icon_4=2131232537;
    public static final int service_icon_5=2131232538;
    public static final int setup_add_avatar=2131232539;
    public static final int setup_arrow=2131232540;
    public static final int setup_artist_arrow=2131232541;
    public static final int setup_auth_top=2131232542;
    public static final int setup_bg_basic=2131232543;
    public static final int setup_bg_extra=2131232544;
    public static final int setup_btn128=2131232545;
    public static final int setup_btn285=2131232546;
    public static final int setup_buy_triangle=2131232547;
    public static final int setup_checker_n=2131232548;
    public static final int setup_checker_s=2131232549;
    public static final int setup_close_img=2131232550;
    public static final int setup_conversation_bg=2131232551;
    public static final int setup_curly_brace=2131232552;
    public static final int setup_gender_f=2131232553;
    public static final int setup_gender_m=2131232554;
    public static final int setup_location0_female=2131232555;
    public static final int setup_location0_male=2131232556;
    public static final int setup_name_send=2131232557;
    public static final int setup_numbers_btn=2131232558;
    public static final int setup_numbers_charm=2131232559;
    public static final int setup_numbers_curly=2131232560;
    public static final int setup_numbers_line=2131232561;
    public static final int setup_numbers_talent=2131232562;
    public static final int setup_numbers_title=2131232563;
    public static final int setup_numbers_total=2131232564;
    public static final int setup_panel_close=2131232565;
    public static final int setup_pick_s=2131232566;
    public static final int setup_pick_u=2131232567;
    public static final int setup_reset_bg=2131232568;
    public static final int setup_selected=2131232569;
    public static final int setup_video_btn_bg=2131232570;
    public static final int setup_wechat=2131232571;
    public static final int setup_welcome_above=2131232572;
    public static final int setup_welcome_below=2131232573;
    public static final int shape_call_plus_accept=2131232574;
    public static final int shape_call_plus_hangup=2131232575;
    public static final int shape_call_plus_invite=2131232576;
    public static final int shape_corner_btn_accept=2131232577;
    public static final int shape_corner_btn_hangup=2131232578;
    public static final int shape_corner_btn_scence=2131232579;
    public static final int shape_device_btn=2131232580;
    public static final int shape_indicator_select_tint=2131232581;
    public static final int shape_indicator_unselect_tint=2131232582;
    /**
     * 2131232583 is skipped between shape_indicator_unselect_tint and share_get_quan.
     */
    public static final int share_get_quan=2131232584;
    public static final int share_icon=2131232585;
    public static final int share_link=2131232586;
    public static final int share_moment=2131232587;
    public static final int share_moment2=2131232588;
    public static final int share_save2=2131232589;
    public static final int share_wechat=2131232590;
    public static final int share_wechat2=2131232591;
    public static final int shbh=2131232592;
    public static final int shz=2131232593;
    public static final int sign_btn=2131232594;
    public static final int sijiaoxing=2131232595;
    public static final int slideshow_icon_music=2131232596;
    public static final int small_launcher=2131232597;
    public static final int sousuo=2131232598;
    public static final int splash_bg=2131232599;
    /**
     * Gap from 2131232599 (splash_bg) to 2131232690; ninety values are not declared here.
     */
    public static final int start_app_icon=2131232690;
    public static final int start_app_layer_list=2131232691;
    public static final int start_bottom=2131232692;
    public static final int start_bottom_icon=2131232693;
    public static final int start_center=2131232694;
    public static final int start_logo=2131232695;
    public static final int start_slogan=2131232696;
    public static final int start_slogan_new_user=2131232697;
    /**
     * state_busy, state_free, state_idle and state_offline are contiguous, 2131232698 to
     * 2131232701. Their order is alphabetical and carries no meaning as a status code.
     */
    public static final int state_busy=2131232698;
    public static final int state_free=2131232699;
    public static final int state_idle=2131232700;
    public static final int state_offline=2131232701;
    public static final int suo=2131232702;
    public static final int switch_bg_normal=2131232703;
    public static final int switch_bg_normal2=2131232704;
    public static final int switch_bg_selected=2131232705;
    public static final int switch_bg_selected2=2131232706;
    public static final int switch_off=2131232707;
    public static final int switch_on=2131232708;
    public static final int switch_selector_green=2131232709;
    public static final int switch_selector_green2=2131232710;
    public static final int switch_white_circle_normal=2131232711;
    public static final int switch_white_circle_normal2=2131232712;
    public static final int switch_white_circle_selected=2131232713;
    public static final int switch_white_circle_selected2=2131232714;
    public static final int switch_white_circle_selector=2131232715;
    public static final int switch_white_circle_selector2=2131232716;
    public static final int systemtz=2131232717;
    public static final int tab_add_center=2131232718;
    public static final int tab_find=2131232719;
    public static final int tab_find2=2131232720;
    public static final int tab_find_anim=2131232721;
    public static final int tab_find_n=2131232722;
    public static final int tab_find_n2=2131232723;
    public static final int tab_find_s=2131232724;
    public static final int tab_find_s2=2131232725;
    public static final int tab_find_txt_n=2131232726;
    public static final int tab_find_txt_s=2131232727;
    public static final int tab_hy=2131232728;
    public static final int tab_hy_n=2131232729;
    public static final int tab_hy_s=2131232730;
    public static final int tab_member=2131232731;
    public static final int tab_member_n=2131232732;
    public static final int tab_member_s=2131232733;
    public static final int tab_more=2131232734;
    public static final int tab_more2=2131232735;
    public static final int tab_more_n=2131232736;
    public static final int tab_more_n2=2131232737;
    public static final int tab_more_s=2131232738;
    public static final int tab_msg=2131232739;
    public static final int tab_msg2=2131232740;
    public static final int tab_msg_n=2131232741;
    public static final int tab_msg_n2=2131232742;
    public static final int tab_msg_s=2131232743;
    public static final int tab_msg_txt_n=2131232744;
    public static final int tab_msg_txt_s=2131232745;
    public static final int tab_my_txt_n=2131232746;
    public static final int tab_my_txt_s=2131232747;
    public static final int tab_video=2131232748;
    public static final int tab_video2=2131232749;
    public static final int tab_video_n=2131232750;
    public static final int tab_video_n2=2131232751;
    public static final int tab_video_s=2131232752;
    public static final int tab_video_txt_n=2131232753;
    public static final int tab_video_txt_s=2131232754;
    public static final int tag_add=2131232755;
    public static final int tag_all_n=2131232756;
    public static final int tag_all_s=2131232757;
    public static final int tag_icon2=2131232758;
    public static final int tag_left=2131232759;
    public static final int talent_auth_icon=2131232760;
    public static final int talent_auth_icon2=2131232761;
    public static final int talent_boy=2131232762;
    public static final int talent_chat_rec_bg=2131232763;
    public static final int talent_chat_send_bg=2131232764;
    public static final int talent_check_ok=2131232765;
    public static final int talent_checking=2131232766;
    public static final int talent_find_vip=2131232767;
    public static final int talent_girl=2131232768;
    public static final int talent_hide=2131232769;
    public static final int talent_hor_bg=2131232770;
    public static final int talent_hor_bg2=2131232771;
    public static final int talent_item_sel_n=2131232772;
    public static final int talent_item_sel_y=2131232773;
    public static final int talent_jb=2131232774;
    public static final int talent_lx=2131232775;
    /**
     * talent_order_icon1 to talent_order_icon4 run 2131232776 to 2131232779.
     */
    public static final int talent_order_icon1=2131232776;
    public static final int talent_order_icon2=2131232777;
    public static final int talent_order_icon3=2131232778;
    public static final int talent_order_icon4=2131232779;
    public static final int talent_order_video=2131232780;
    public static final int talent_recode_fail=2131232781;
    public static final int talent_recode_ing=2131232782;
    public static final int talent_recode_ok=2131232783;
    public static final int talent_refuese=2131232784;
    public static final int talent_setting_icon=2131232785;
    public static final int talent_tag_del=2131232786;
    public static final int talent_tag_sel_i=2131232787;
    public static final int talent_v_del=2131232788;
    public static final int talent_video_play=2131232789;
    public static final int talent_video_sel_n=2131232790;
    public static final int talent_video_sel_y=2131232791;
    public static final int talent_voice=2131232792;
    public static final int talent_yy=2131232793;
    public static final int task_sign_bg=2131232794;
    public static final int task_sign_btn=2131232795;
    public static final int task_sign_done=2131232796;
    public static final int task_squ_bg=2131232797;
    public static final int task_squ_title=2131232798;
    public static final int tehui=2131232799;
    /**
     * 2131232800 and 2131232801 are skipped between tehui and title_back. 2131232804 is skipped
     * between title_back2 and title_more.
     */
    public static final int title_back=2131232802;
    public static final int title_back2=2131232803;
    public static final int title_more=2131232805;
    public static final int title_online=2131232806;
    public static final int title_white_back=2131232807;
    public static final int title_white_more=2131232808;
    public static final int to_msg_icon=2131232809;
    public static final int to_use=2131232810;
    public static final int to_wallet=2131232811;
    public static final int today_kl=2131232812;
    public static final int today_rec_empty=2131232813;
    public static final int today_rec_tohome=2131232814;
    public static final int today_rec_txt=2131232815;
    /**
     * 2131232816 and 2131232817 are skipped between today_rec_txt and top_up_big.
     */
    public static final int top_up_big=2131232818;
    public static final int topup_bg_1=2131232819;
    public static final int topup_bg_2=2131232820;
    public static final int topup_icon=2131232821;
    public static final int touying=2131232822;
    public static final int transparent_background=2131232823;
    public static final int trend_box_n=2131232824;
    public static final int trend_emo=2131232825;
    public static final int trend_keyboard=2131232826;
    public static final int trend_sel_tb=2131232827;
    public static final int trends_shz=2131232828;
    public static final int trends_wtg=2131232829;
    /**
     * Gap from 2131232829 (trends_wtg) to 2131232982; 152 values are not declared in this class.
     */
    public static final int update_a=2131232982;
    public static final int user_info_car=2131232983;
    public static final int user_info_edu=2131232984;
    public static final int user_info_height=2131232985;
    public static final int user_info_hometown=2131232986;
    public static final int user_info_house=2131232987;
    public static final int user_info_job=2131232988;
    public static final int user_info_money=2131232989;
    public static final int user_info_weight=2131232990;
    /**
     * 2131232991 and 2131232992 are skipped between user_info_weight and video_add_fill.
     */
    public static final int video_add_fill=2131232993;
    public static final int video_btn_call=2131232994;
    public static final int video_btn_chat=2131232995;
    public static final int video_busy_tag=2131232996;
    public static final int video_call_audio_icon=2131232997;
    public static final int video_call_msg_icon=2131232998;
    public static final int video_call_video_icon=2131232999;
    public static final int video_call_video_icon2=2131233000;
    public static final int video_comment_icon2=2131233001;
    public static final int video_data_icon=2131233002;
    public static final int video_date=2131233003;
    public static final int video_date_gold_small=2131233004;
    public static final int video_del=2131233005;
    public static final int video_del2=2131233006;
    public static final int video_edit_icon=2131233007;
    /**
     * video_fan_l1 to video_fan_l3 run 2131233008 to 2131233010.
     */
    public static final int video_fan_l1=2131233008;
    public static final int video_fan_l2=2131233009;
    public static final int video_fan_l3=2131233010;
    public static final int video_filter=2131233011;
    public static final int video_follow=2131233012;
    public static final int video_free_icon=2131233013;
    public static final int video_gift_icon=2131233014;
    public static final int video_girl=2131233015;
    public static final int video_gray=2131233016;
    public static final int video_guide_bg=2131233017;
    /**
     * video_guide_line_1 (2131233018) and video_guide_line_3 (2131233019) are consecutive values,
     * so the number in the name is not an offset from the first entry.
     */
    public static final int video_guide_line_1=2131233018;
    public static final int video_guide_line_3=2131233019;
    /**
     * video_guide_top_1 to video_guide_top_4 run 2131233020 to 2131233023.
     */
    public static final int video_guide_top_1=2131233020;
    public static final int video_guide_top_2=2131233021;
    public static final int video_guide_top_3=2131233022;
    public static final int video_guide_top_4=2131233023;
    public static final int video_hy_icon=2131233024;
    public static final int video_in_call=2131233025;
    public static final int video_init=2131233026;
    public static final int video_layer_progress_bar=2131233027;
    public static final int video_layer_progress_bar2=2131233028;
    public static final int video_love_icon_n=2131233029;
    public static final int video_love_icon_n2=2131233030;
    public static final int video_love_icon_s=2131233031;
    public static final int video_msg=2131233032;
    public static final int video_online_info_bg=2131233033;
    public static final int video_online_n=2131233034;
    public static final int video_online_s=2131233035;
    public static final int video_online_tag=2131233036;
    public static final int video_pause=2131233037;
    public static final int video_pause2=2131233038;
    public static final int video_pause3=2131233039;
    public static final int video_pinglun=2131233040;
    public static final int video_play=2131233041;
    public static final int video_play3=2131233042;
    public static final int video_play_icon=2131233043;
    public static final int video_see=2131233044;
    public static final int video_seekbar_thumb=2131233045;
    public static final int video_seekbar_thumb2=2131233046;
    public static final int video_send_icon=2131233047;
    public static final int video_share_icon=2131233048;
    public static final int video_share_icon2=2131233049;
    public static final int video_subscribe=2131233050;
    public static final int video_talent_add=2131233051;
    public static final int video_talent_add_n=2131233052;
    public static final int video_talent_bg2=2131233053;
    public static final int video_talent_reduce=2131233054;
    public static final int video_talent_reduce_n=2131233055;
    public static final int video_trend_play=2131233056;
    public static final int video_video=2131233057;
    public static final int video_video2=2131233058;
    public static final int video_voice=2131233059;
    public static final int video_voice2=2131233060;
    public static final int video_volume_off=2131233061;
    public static final int video_volume_on=2131233062;
    public static final int video_wechat_icon=2131233063;
    public static final int video_xdlm=2131233064;
    public static final int video_xst=2131233065;
    public static final int video_yan_n=2131233066;
    public static final int video_yan_s=2131233067;
    public static final int vip_3=2131233068;
    public static final int vip_discount=2131233069;
    public static final int vip_high_type_sel2=2131233070;
    public static final int vip_new=2131233071;
    public static final int vip_privilege=2131233072;
    public static final int vip_right_bg=2131233073;
    public static final int vip_tequan=2131233074;
    public static final int vip_tequan2=2131233075;
    public static final int vip_time_normal_bg=2131233076;
    public static final int vip_time_normal_sel=2131233077;
    public static final int vip_tq_bg=2131233078;
    public static final int vip_tq_bg2=2131233079;
    public static final int vn_boy=2131233080;
    public static final int vn_dashed_border=2131233081;
    public static final int vn_girl=2131233082;
    public static final int vn_user_icon=2131233083;
    public static final int voice_done_btn=2131233084;
    public static final int voice_done_ok=2131233085;
    public static final int voice_done_reset=2131233086;
    public static final int voice_gray=2131233087;
    public static final int voice_note_bg2=2131233088;
    public static final int voice_note_bg3=2131233089;
    public static final int voice_note_bg30=2131233090;
    public static final int voice_note_ly=2131233091;
    public static final int voice_note_yj=2131233092;
    public static final int voice_note_yj_anim=2131233093;
    public static final int voice_record_ing=2131233094;
    public static final int voice_sec_icon=2131233095;
    public static final int voice_sig_pause_icon=2131233096;
    public static final int voice_sig_pic=2131233097;
    public static final int voice_sig_play_icon=2131233098;
    public static final int voice_sig_sec=2131233099;
    public static final int voice_sig_zan_n=2131233100;
    public static final int voice_sig_zan_s=2131233101;
    public static final int voice_sign_retry=2131233102;
    public static final int voice_xh=2131233103;
    public static final int voicenote_dialog_audio=2131233104;
    public static final int voicenote_dialog_bg=2131233105;
    public static final int voicenote_dialog_msg=2131233106;
    public static final int voicenote_dialog_pause=2131233107;
    public static final int voicenote_dialog_play=2131233108;
    public static final int voicenote_dialog_video=2131233109;
    public static final int voicenote_done_pause=2131233110;
    public static final int voicenote_done_play=2131233111;
    /**
     * voicenote_record_1 (2131233112) has no numbered neighbour. One step on is
     * voicenote_send_btn.
     */
    public static final int voicenote_record_1=2131233112;
    public static final int voicenote_send_btn=2131233113;
    public static final int voicenote_send_change=2131233114;
    public static final int voicenote_send_close=2131233115;
    public static final int voicenote_send_top=2131233116;
    public static final int voicenote_top=2131233117;
    public static final int wall_app=2131233118;
    public static final int wangguan=2131233119;
    public static final int warn2=2131233120;
    public static final int warning_icon=2131233121;
    public static final int warning_icon2=2131233122;
    public static final int wechat3=2131233123;
    public static final int wechat_top=2131233124;
    public static final int week_7=2131233125;
    public static final int weixin=2131233126;
    public static final int weixin_2=2131233127;
    public static final int weixin_n=2131233128;
    public static final int weixin_s=2131233129;
    public static final int welcome_hz=2131233130;
    public static final int welcome_top=2131233131;
    public static final int white=2131233132;
    public static final int white_press=2131233133;
    public static final int wish_new_u=2131233134;
    public static final int wish_rotate=2131233135;
    public static final int work_dialog_bg=2131233136;
    /**
     * xh_level_icon_1 to xh_level_icon_3 run 2131233137 to 2131233139.
     */
    public static final int xh_level_icon_1=2131233137;
    public static final int xh_level_icon_2=2131233138;
    public static final int xh_level_icon_3=2131233139;
    /**
     * xingxing_1 to xingxing_5 run 2131233140 to 2131233144, and xingxing_n follows at 2131233145.
     * A count of 6 used as an offset would reach xingxing_n.
     */
    public static final int xingxing_1=2131233140;
    public static final int xingxing_2=2131233141;
    public static final int xingxing_3=2131233142;
    public static final int xingxing_4=2131233143;
    public static final int xingxing_5=2131233144;
    public static final int xingxing_n=2131233145;
    public static final int xz_auth_bg=2131233146;
    public static final int xz_top=2131233147;
    public static final int yaoqingma_copy=2131233148;
    public static final int yaoqingma_des_1=2131233149;
    public static final int yaoqingma_des_2=2131233150;
    public static final int yaoqingma_icon=2131233151;
    public static final int yaoqingma_my_bg=2131233152;
    public static final int yaoqingma_not_open=2131233153;
    public static final int yaoqingma_right_top=2131233154;
    public static final int yaoqingma_sc=2131233155;
    public static final int yaoqingma_top_gen=2131233156;
    public static final int yaoqingma_top_gen2=2131233157;
    public static final int yaoqingma_wsc=2131233158;
    public static final int yaoqingma_xl=2131233159;
    public static final int yinying=2131233160;
    public static final int young_mode1=2131233161;
    public static final int young_mode2=2131233162;
    public static final int yuan_icon=2131233163;
    /**
     * The zan_ n/s entries do not repeat at a fixed step. zan_2_n 2131233164 and zan_2_s
     * 2131233165 are followed by zan_3_n 2131233166, then zan_4_n 2131233167 and zan_4_s
     * 2131233168. So adding 1 to zan_3_n gives zan_4_n.
     */
    public static final int zan_2_n=2131233164;
    public static final int zan_2_s=2131233165;
    public static final int zan_3_n=2131233166;
    public static final int zan_4_n=2131233167;
    public static final int zan_4_s=2131233168;
    public static final int zan_n_icon=2131233169;
    public static final int zan_s_icon=2131233170;
    public static final int zan_video_n=2131233171;
    public static final int zhifubao=2131233172;
    public static final int zoom_hint=2131233173;
    public static final int zskf_title=2131233174;
    /**
     * This is the last and largest value. From 2131230806 to 2131233175 the range holds 2131233175
     * − 2131230806 + 1 = 2370 numbers, and this class names 1573 of them. The gaps noted above
     * account for the rest, so only a field name reliably yields a given drawable.
     */
    public static final int zuijin=2131233175;
}
