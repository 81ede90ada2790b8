package com.prilalia.app;

/**
 * String resource IDs all take the form 0x7f12EEEE, with type byte 0x12. Entries are indexed by
 * the byte order of their names, so IDs rise down the class but leave gaps, such as 0x0002 to
 * 0x0020 between the first two fields. The values are copied into calling code at build time, so a
 * changed ID reaches callers only after they are rebuilt.
 */
public final class R$string {
  /**
   * Uppercase letters sort before lowercase in byte order ('L' is 0x4C, 'a' is 0x61). That is why
   * Logining has the lowest index, 0x0002, ahead of accept at 0x0020.
   */
  public static final int Logining = 0x7f120002;

  public static final int accept = 0x7f120020;

  public static final int accept_success = 0x7f120021;

  public static final int action_settings = 0x7f120022;

  /**
   * Each agc_ name carries a 64-character hex suffix that must be referenced exactly as written,
   * without shortening or changing case. Entries run in suffix order from 0x0023 to 0x0044, one
   * per field.
   */
  public static final int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 =
      0x7f120023;

  public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F =
      0x7f120024;

  public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 =
      0x7f120025;

  public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA =
      0x7f120026;

  public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E =
      0x7f120027;

  public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 =
      0x7f120028;

  public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 =
      0x7f120029;

  public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 =
      0x7f12002a;

  public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 =
      0x7f12002b;

  public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 =
      0x7f12002c;

  public static final int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B =
      0x7f12002d;

  public static final int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F =
      0x7f12002e;

  public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E =
      0x7f12002f;

  public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 =
      0x7f120030;

  public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 =
      0x7f120031;

  public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 =
      0x7f120032;

  public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 =
      0x7f120033;

  public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 =
      0x7f120034;

  public static final int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 =
      0x7f120035;

  public static final int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD =
      0x7f120036;

  public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB =
      0x7f120037;

  public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F =
      0x7f120038;

  public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 =
      0x7f120039;

  public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B =
      0x7f12003a;

  public static final int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 =
      0x7f12003b;

  public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 =
      0x7f12003c;

  public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B =
      0x7f12003d;

  public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC =
      0x7f12003e;

  public static final int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 =
      0x7f12003f;

  public static final int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E =
      0x7f120040;

  public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F =
      0x7f120041;

  public static final int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 =
      0x7f120042;

  /**
   * This suffix has no agc_plugin_ counterpart below. Code that maps an agc_ name to its
   * agc_plugin_ name must handle a missing partner.
   */
  public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 =
      0x7f120043;

  public static final int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 =
      0x7f120044;

  /**
   * An agc_plugin_ field and the agc_ field with the same suffix are separate strings with
   * different IDs. For the first suffix, that is 0x7f120045 here against 0x7f120023. This list
   * starts right after the last agc_ entry at 0x0044.
   */
  public static final int agc_plugin_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 =
      0x7f120045;

  public static final int agc_plugin_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F =
      0x7f120046;

  public static final int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 =
      0x7f120047;

  /**
   * This suffix appears only with the agc_plugin_ prefix, as does the one at 0x0062; neither has a
   * plain agc_ field.
   */
  public static final int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 =
      0x7f120048;

  public static final int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E =
      0x7f120049;

  public static final int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 =
      0x7f12004a;

  public static final int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 =
      0x7f12004b;

  public static final int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 =
      0x7f12004c;

  public static final int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 =
      0x7f12004d;

  public static final int agc_plugin_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 =
      0x7f12004e;

  public static final int agc_plugin_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B =
      0x7f12004f;

  public static final int agc_plugin_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F =
      0x7f120050;

  public static final int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E =
      0x7f120051;

  public static final int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 =
      0x7f120052;

  public static final int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 =
      0x7f120053;

  public static final int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 =
      0x7f120054;

  public static final int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 =
      0x7f120055;

  public static final int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 =
      0x7f120056;

  public static final int agc_plugin_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 =
      0x7f120057;

  public static final int agc_plugin_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD =
      0x7f120058;

  public static final int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB =
      0x7f120059;

  public static final int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F =
      0x7f12005a;

  public static final int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 =
      0x7f12005b;

  public static final int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B =
      0x7f12005c;

  public static final int agc_plugin_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 =
      0x7f12005d;

  public static final int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 =
      0x7f12005e;

  public static final int agc_plugin_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B =
      0x7f12005f;

  public static final int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 =
      0x7f120060;

  public static final int agc_plugin_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E =
      0x7f120061;

  public static final int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 =
      0x7f120062;

  public static final int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 =
      0x7f120063;

  public static final int agc_plugin_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 =
      0x7f120064;

  /**
   * The index jumps from 0x0064 to 0x0069 here. An ID between two fields is not promised to exist,
   * so don't compute neighbours by adding one.
   */
  public static final int app_name = 0x7f120069;

  public static final int call = 0x7f12009d;

  public static final int call_invite = 0x7f12009e;

  public static final int call_on = 0x7f1200a6;

  public static final int call_outgoing = 0x7f1200a7;

  public static final int call_status = 0x7f1200a8;

  public static final int coding = 0x7f1200b6;

  public static final int common_permission_access_media_location = 0x7f1200b7;

  /**
   * The api29 and api30 strings sit at consecutive indexes, but neither ID can be derived from the
   * other safely, since insertions shift every later index.
   */
  public static final int common_permission_activity_recognition_api29 = 0x7f1200b8;

  public static final int common_permission_activity_recognition_api30 = 0x7f1200b9;

  public static final int common_permission_alarms_reminders = 0x7f1200ba;

  public static final int common_permission_alert = 0x7f1200bb;

  public static final int common_permission_all_file_access = 0x7f1200bc;

  /**
   * A name that is a prefix of another sorts first, so allow_notifications (0x00bd) directly
   * precedes allow_notifications_access (0x00be).
   */
  public static final int common_permission_allow_notifications = 0x7f1200bd;

  public static final int common_permission_allow_notifications_access = 0x7f1200be;

  public static final int common_permission_apps_with_usage_access = 0x7f1200bf;

  public static final int common_permission_background_default_option_label = 0x7f1200c0;

  public static final int common_permission_background_location_fail_hint = 0x7f1200c1;

  public static final int common_permission_background_sensors_fail_hint = 0x7f1200c2;

  public static final int common_permission_body_sensors = 0x7f1200c3;

  public static final int common_permission_body_sensors_background = 0x7f1200c4;

  public static final int common_permission_calendar = 0x7f1200c5;

  public static final int common_permission_call_logs = 0x7f1200c6;

  public static final int common_permission_camera = 0x7f1200c7;

  public static final int common_permission_colon = 0x7f1200c8;

  public static final int common_permission_comma = 0x7f1200c9;

  public static final int common_permission_contacts = 0x7f1200ca;

  public static final int common_permission_denied = 0x7f1200cb;

  public static final int common_permission_description_title = 0x7f1200cc;

  public static final int common_permission_display_over_other_apps = 0x7f1200cd;

  public static final int common_permission_do_not_disturb_access = 0x7f1200ce;

  public static final int common_permission_fail_assign_hint = 0x7f1200cf;

  public static final int common_permission_fail_hint = 0x7f1200d0;

  public static final int common_permission_get_installed_apps = 0x7f1200d1;

  public static final int common_permission_goto_setting_page = 0x7f1200d2;

  public static final int common_permission_granted = 0x7f1200d3;

  public static final int common_permission_ignore_battery_optimize = 0x7f1200d4;

  public static final int common_permission_image_and_video = 0x7f1200d5;

  public static final int common_permission_install_unknown_apps = 0x7f1200d6;

  public static final int common_permission_location = 0x7f1200d7;

  public static final int common_permission_location_background = 0x7f1200d8;

  public static final int common_permission_manual_assign_fail_background_location_hint =
      0x7f1200d9;

  public static final int common_permission_manual_assign_fail_background_sensors_hint = 0x7f1200da;

  public static final int common_permission_manual_assign_fail_hint = 0x7f1200db;

  public static final int common_permission_manual_fail_hint = 0x7f1200dc;

  public static final int common_permission_media_location_hint_fail = 0x7f1200dd;

  public static final int common_permission_microphone = 0x7f1200de;

  public static final int common_permission_modify_system_settings = 0x7f1200df;

  public static final int common_permission_music_and_audio = 0x7f1200e0;

  public static final int common_permission_nearby_devices = 0x7f1200e1;

  public static final int common_permission_phone = 0x7f1200e2;

  public static final int common_permission_picture_in_picture = 0x7f1200e3;

  public static final int common_permission_post_notifications = 0x7f1200e4;

  public static final int common_permission_sms = 0x7f1200e5;

  public static final int common_permission_storage = 0x7f1200e6;

  public static final int common_permission_unknown = 0x7f1200e7;

  public static final int common_permission_vpn = 0x7f1200e8;

  public static final int default_time = 0x7f1200ec;

  public static final int dkplayer_error_message = 0x7f1200f4;

  /**
   * Mixed-case names also sort by byte value. enableMicrophoneNo lands among the lowercase e names
   * at 0x016c, after dkplayer_error_message at 0x00f4.
   */
  public static final int enableMicrophoneNo = 0x7f12016c;

  public static final int enableMicrophoneYes = 0x7f12016d;

  public static final int enableSpeakerNo = 0x7f12016e;

  public static final int enableSpeakerYes = 0x7f12016f;

  public static final int error_code_101 = 0x7f120171;

  public static final int error_empty_phone = 0x7f120172;

  public static final int first_fragment_label = 0x7f120184;

  public static final int hang_up = 0x7f12019b;

  public static final int hello_first_fragment = 0x7f12019d;

  public static final int hello_second_fragment = 0x7f12019e;

  public static final int next = 0x7f120270;

  public static final int nopassword = 0x7f120271;

  public static final int nousername = 0x7f120273;

  public static final int picprev_origin = 0x7f12027a;

  public static final int picprev_origin_size = 0x7f12027b;

  public static final int picprev_select = 0x7f12027c;

  public static final int picsel_catalog_allpic = 0x7f12027d;

  public static final int picsel_catalog_number = 0x7f12027e;

  public static final int picsel_pictype = 0x7f12027f;

  public static final int picsel_selected_max = 0x7f120280;

  public static final int picsel_take_picture = 0x7f120281;

  public static final int picsel_toolbar = 0x7f120282;

  public static final int picsel_toolbar_confirm_num = 0x7f120283;

  public static final int picsel_toolbar_confirm_num2 = 0x7f120284;

  public static final int picsel_toolbar_preview = 0x7f120285;

  public static final int picsel_toolbar_preview_num = 0x7f120286;

  public static final int picsel_toolbar_send = 0x7f120287;

  public static final int picsel_toolbar_send_num = 0x7f120288;

  public static final int picsel_toolbar_send_num2 = 0x7f120289;

  public static final int pleasewait = 0x7f120296;

  public static final int previous = 0x7f120297;

  /**
   * This is another large gap: previous is 0x0297 and reg_email_error is 0x0476.
   */
  public static final int reg_email_error = 0x7f120476;

  public static final int scal_ripple_size = 0x7f120478;

  public static final int second_fragment_label = 0x7f12047a;

  public static final int send_again = 0x7f12047c;

  public static final int start_camera = 0x7f12054a;

  public static final int stop_camera = 0x7f120550;

  public static final int str_ad = 0x7f120551;

  public static final int str_api = 0x7f120552;

  public static final int str_api_live = 0x7f120553;

  public static final int str_api_music = 0x7f120554;

  public static final int str_api_vod = 0x7f120555;

  public static final int str_auto_play_recycler_view = 0x7f120556;

  public static final int str_cache = 0x7f120557;

  public static final int str_custom_exo = 0x7f120558;

  public static final int str_custom_ijk = 0x7f120559;

  public static final int str_custom_render_view = 0x7f12055a;

  public static final int str_danmu = 0x7f12055b;

  public static final int str_definition = 0x7f12055c;

  public static final int str_extend = 0x7f12055d;

  public static final int str_file = 0x7f12055e;

  public static final int str_fullscreen_directly = 0x7f12055f;

  public static final int str_list = 0x7f120560;

  public static final int str_list_view = 0x7f120561;

  public static final int str_multi_player = 0x7f120562;

  public static final int str_pip = 0x7f120563;

  public static final int str_pip_android_o = 0x7f120564;

  public static final int str_pip_demo = 0x7f120565;

  public static final int str_pip_in_list = 0x7f120566;

  public static final int str_play_list = 0x7f120567;

  public static final int str_portrait_when_fullscreen = 0x7f120568;

  public static final int str_raw_or_assets = 0x7f120569;

  public static final int str_recycler_view = 0x7f12056a;

  public static final int str_screen_shot = 0x7f12056b;

  public static final int str_seamless_play = 0x7f12056c;

  public static final int str_start_pip = 0x7f12056d;

  public static final int str_switch_player_btn = 0x7f12056e;

  public static final int str_tiktok = 0x7f12056f;

  public static final int str_tiktok_1 = 0x7f120570;

  public static final int str_tiktok_2 = 0x7f120571;

  public static final int str_tiktok_3 = 0x7f120572;

  public static final int str_tiny_screen = 0x7f120573;

  /**
   * switch_camera has the highest index in this class, 0x0574.
   */
  public static final int switch_camera = 0x7f120574;
}
