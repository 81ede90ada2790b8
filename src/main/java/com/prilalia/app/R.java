package com.prilalia.app;

public final class R {
    /**
     * Every field is a compile-time constant that javac copies into each class reading it, so a
     * changed value only takes effect in callers recompiled against it.
     */
    public static final class anim {
        /**
         * Values rise in the listed name order. An ID with no entry in the compiled resources makes
         * AnimationUtils.loadAnimation throw Resources.NotFoundException.
         */
        public static final int alpah_in_2 = 2130771980;
        public static final int alpha_in = 2130771981;
        public static final int alpha_in3 = 2130771982;
        public static final int alpha_in4 = 2130771983;
        public static final int alpha_out = 2130771984;
        public static final int alpha_out3 = 2130771985;
        public static final int alpha_out4 = 2130771986;
        public static final int alpha_out_2 = 2130771987;
        public static final int bottom_in = 2130771989;
        public static final int bottom_in2 = 2130771990;
        public static final int bottom_out = 2130771991;
        public static final int bottom_out2 = 2130771992;
        public static final int dialog_bottom_in = 2130772010;
        public static final int dialog_bottom_out = 2130772011;
        public static final int dialog_enter = 2130772012;
        public static final int dialog_exit = 2130772013;
        public static final int dialog_slid_down = 2130772016;
        public static final int dialog_slid_up = 2130772017;
        public static final int flip_horizontal = 2130772019;
        public static final int left_out = 2130772021;
        public static final int none = 2130772029;
        public static final int pophidden_anim = 2130772030;
        public static final int popshow_anim = 2130772031;
        public static final int right_in = 2130772044;
        public static final int right_out = 2130772045;
        public static final int scale_button = 2130772046;
        public static final int scale_up = 2130772047;
        public static final int slide_in_left = 2130772049;
        public static final int slide_in_right = 2130772050;
        public static final int slide_out_left = 2130772051;
        public static final int slide_out_right = 2130772052;
        public static final int slide_up_from_bottom = 2130772053;
        public static final int translucent_zoom_in = 2130772054;
        public static final int zan_anim = 2130772058;
        public static final int push_right_in = 2130772059;
        public static final int push_right_out = 2130772060;
        public static final int anim_no = 2130772061;
        public static final int light_up_fade_in = 2130772261;
        public static final int light_up_fade_out = 2130772262;
        public static final int fade = 2130782720;
        public static final int activity_out_down = 0x7f013e00;
      public static final int fade_in = 2130786560;
      public static final int stable = 2130786561;
        public static final int anim_foreground_pulse = 0x7f014500;
    }

    public static final class array {
        /**
         * An ID, not the items; the elements are read through a Resources array getter.
         */
        public static final int danmaku_text_contents = 2130903043;
    }

    /**
     * These IDs are what obtainStyledAttributes matches. The index into the returned TypedArray is a
     * position in the requested attribute array, never one of these values.
     */
    public static final class attr {
        public static final int alphaEnable = 2130968632;
        public static final int circle_text_color = 2130968781;
        public static final int circle_text_size = 2130968782;
        public static final int collapsedDrawable = 2130968810;
        public static final int collapsedLines = 2130968811;
        public static final int collapsedText = 2130968813;
        /**
         * color, radius, textColor and textSize here are this app's own attributes, with IDs apart
         * from the android.R.attr ones, so XML must set them through the app namespace, not android:.
         */
        public static final int color = 2130968822;
        public static final int cs_flag = 2130968907;
        public static final int dashGap = 2130968920;
        public static final int dashWidth = 2130968921;
        public static final int denominator = 2130968934;
        public static final int directionMode = 2130968940;
        public static final int expandedDrawable = 2130969040;
        public static final int expandedText = 2130969042;
        public static final int indicator_count = 2130969182;
        public static final int indicator_margins = 2130969183;
        public static final int indicator_normal_color = 2130969184;
        public static final int indicator_normal_height = 2130969185;
        public static final int indicator_normal_width = 2130969186;
        public static final int indicator_select_color = 2130969187;
        public static final int indicator_select_height = 2130969188;
        public static final int indicator_select_width = 2130969189;
        public static final int inputRegex = 2130969192;
        public static final int isSwipeFromEdge = 2130969197;
        public static final int isVisibleText = 2130969198;
        public static final int leftBottomRadius = 2130969362;
        public static final int leftTopRadius = 2130969363;
        public static final int lineColor = 2130969369;
        public static final int lineMaxHeight = 2130969371;
        public static final int lineMidHeight = 2130969372;
        public static final int lineMinHeight = 2130969373;
        public static final int lineSpaceWidth = 2130969374;
        public static final int lineWidth = 2130969376;
        public static final int line_orientation = 2130969377;
        public static final int location_start = 2130969394;
        public static final int maskAlpha = 2130969419;
        /**
         * minValue and maxValue are independent attributes; nothing here keeps one below the other, so
         * the reading view has to handle a reversed pair.
         */
        public static final int maxValue = 2130969465;
        public static final int minLineColor = 2130969478;
        public static final int minLineWidth = 2130969479;
        public static final int minValue = 2130969482;
        public static final int numerator = 2130969534;
        public static final int perValue = 2130969574;
        public static final int progress = 2130969626;
        public static final int progress_bg_color = 2130969629;
        public static final int progress_color = 2130969630;
        public static final int progress_width = 2130969631;
        public static final int radius = 2130969640;
        public static final int ratioHeightByWidth = 2130969645;
        public static final int regexType = 2130969660;
        public static final int rightBottomRadius = 2130969667;
        public static final int rightTopRadius = 2130969668;
        public static final int selectorValue = 2130969697;
        public static final int shadowBottomHeight = 2130969699;
        public static final int shadowCardColor = 2130969700;
        public static final int shadowColor = 2130969701;
        public static final int shadowLeftHeight = 2130969702;
        public static final int shadowOffsetX = 2130969703;
        public static final int shadowOffsetY = 2130969704;
        public static final int shadowRadius = 2130969705;
        public static final int shadowRightHeight = 2130969706;
        public static final int shadowRound = 2130969707;
        public static final int shadowTopHeight = 2130969708;
        public static final int sizeRatio = 2130969799;
        public static final int swipeBackFactor = 2130969913;
        public static final int textColor = 2130969996;
        public static final int textMarginTop = 2130970010;
        public static final int textSize = 2130970015;
        public static final int tipsClickable = 2130970043;
        public static final int tipsColor = 2130970044;
        public static final int tipsGravity = 2130970045;
        public static final int tipsUnderline = 2130970046;
        /**
         * Each vcv_et_ entry is its own ID despite the shared prefix, and each must be declared and
         * read separately.
         */
        public static final int vcv_et_bg = 2130970120;
        public static final int vcv_et_cursor = 2130970121;
        public static final int vcv_et_inputType = 2130970122;
        public static final int vcv_et_lay_margin = 2130970123;
        public static final int vcv_et_number = 2130970124;
        public static final int vcv_et_padding = 2130970125;
        public static final int vcv_et_text_color = 2130970126;
        public static final int vcv_et_text_size = 2130970127;
        public static final int vcv_et_width = 2130970128;
    }

    public static final class bool {
        /**
         * An ID, not the flag; read it with Resources.getBoolean.
         */
        public static final int rc_read_receipt = 2131034147;
    }

    /**
     * These are resource IDs, not ARGB values. Resolve one with ContextCompat.getColor or
     * Resources.getColor before passing it to setTextColor or setBackgroundColor; passing the ID
     * itself draws whatever color its bits spell. A color state list needs getColorStateList, since
     * getColor yields only its default color.
     */
    public static final class color {
        /**
         * A color resource can differ per configuration, such as night mode, so resolve it from the
         * current Context instead of keeping the resolved int across configuration changes.
         */
        public static final int appcolor = 2131099683;
        public static final int black = 2131099689;
        public static final int blog_bg = 2131099691;
        public static final int blog_site_name = 2131099692;
        public static final int blue = 2131099693;
        public static final int blue1 = 2131099694;
        public static final int blue1_press = 2131099695;
        public static final int blue_text = 2131099696;
        public static final int colorAccent = 2131099716;
        public static final int danhui = 2131099723;
        public static final int first_background = 2131099815;
        public static final int gray22 = 2131099832;
        public static final int gray25 = 2131099833;
        public static final int gray32 = 2131099834;
        public static final int gray33 = 2131099835;
        public static final int gray39 = 2131099836;
        public static final int gray41 = 2131099837;
        public static final int gray44 = 2131099838;
        public static final int gray45 = 2131099839;
        public static final int gray4A = 2131099840;
        public static final int gray50 = 2131099841;
        public static final int gray55 = 2131099842;
        public static final int gray56 = 2131099843;
        public static final int gray66 = 2131099844;
        public static final int gray6F = 2131099845;
        public static final int gray70 = 2131099846;
        public static final int gray77 = 2131099847;
        public static final int gray7F = 2131099848;
        public static final int gray83 = 2131099849;
        public static final int gray88 = 2131099850;
        public static final int gray8A = 2131099851;
        public static final int gray8F = 2131099852;
        public static final int gray91 = 2131099853;
        public static final int gray99 = 2131099854;
        public static final int grayA0 = 2131099855;
        public static final int grayA3 = 2131099856;
        public static final int grayA7 = 2131099857;
        public static final int grayAA = 2131099858;
        public static final int grayAE = 2131099859;
        public static final int grayAF = 2131099860;
        public static final int grayBA = 2131099861;
        public static final int grayBB = 2131099862;
        public static final int grayC0 = 2131099863;
        public static final int grayC3 = 2131099864;
        public static final int grayC9 = 2131099865;
        public static final int grayCC = 2131099866;
        public static final int grayCE = 2131099867;
        public static final int grayD5 = 2131099868;
        public static final int grayD7 = 2131099869;
        public static final int grayDA = 2131099870;
        public static final int grayDD = 2131099871;
        public static final int grayDE = 2131099872;
        public static final int grayE1 = 2131099873;
        public static final int grayE6 = 2131099874;
        public static final int grayE8 = 2131099875;
        public static final int grayEB = 2131099876;
        public static final int grayEE = 2131099877;
        public static final int grayF0 = 2131099878;
        public static final int grayF4 = 2131099879;
        public static final int grayF8 = 2131099880;
        public static final int grayFA = 2131099881;
        public static final int grayFB = 2131099882;
        public static final int grayFF = 2131099883;
        public static final int green = 2131099884;
        public static final int item_white_color_press = 2131099890;
        public static final int login_confirm_text_color = 2131099899;
        public static final int login_text_primary = 2131099900;
        /**
         * new_a to new_k have consecutive IDs here, but no code may derive one from another by adding
         * an offset, because regenerating resources can renumber them.
         */
        public static final int new_a = 2131100374;
        public static final int new_b = 2131100375;
        public static final int new_c = 2131100376;
        public static final int new_d = 2131100377;
        public static final int new_e = 2131100378;
        public static final int new_f = 2131100379;
        public static final int new_g = 2131100380;
        public static final int new_h = 2131100381;
        public static final int new_i = 2131100382;
        public static final int new_j = 2131100383;
        public static final int new_k = 2131100384;
        public static final int orange = 2131100387;
        public static final int orange_68 = 2131100388;
        public static final int picprev_toolbar_transparent = 2131100391;
        public static final int picsel_catalog_shadow = 2131100392;
        public static final int picsel_grid_mask = 2131100393;
        public static final int picsel_grid_mask_pressed = 2131100394;
        public static final int picsel_toolbar = 2131100395;
        public static final int picsel_toolbar_send_disable = 2131100396;
        public static final int picsel_toolbar_send_normal = 2131100397;
        public static final int picsel_toolbar_send_pressed = 2131100398;
        public static final int picsel_toolbar_send_text_disable = 2131100399;
        public static final int picsel_toolbar_send_text_normal = 2131100400;
        public static final int picsel_toolbar_transparent = 2131100401;
        public static final int purple_200 = 2131100459;
        public static final int purple_500 = 2131100460;
        public static final int purple_700 = 2131100461;
        public static final int qianlan = 2131100462;
        public static final int rc_background_main_color = 2131100466;
        public static final int red = 2131100513;
        public static final int shadow_card_default_color = 2131100520;
        public static final int shadow_default_color = 2131100521;
        public static final int tab_item_color = 2131100528;
        public static final int tab_video_color = 2131100529;
        public static final int teal_200 = 2131100530;
        public static final int teal_700 = 2131100531;
        public static final int textHintColor = 2131100535;
        public static final int transhalf = 2131100544;
        public static final int transhalfzan = 2131100545;
        public static final int transparent = 2131100546;
        public static final int white = 2131100575;
        public static final int UI_50 = 2131110400;
        public static final int text_pale_color = 0x7f065800;
        public static final int text_white_color = 0x7f065801;
    }

    /**
     * Each field is an ID, not a size. Resources.getDimension returns float pixels after applying the
     * resource's unit. getDimensionPixelSize rounds, and turns any nonzero value smaller than one
     * pixel into 1 or -1. getDimensionPixelOffset truncates. Example: a 10.6 px dimension gives 10.6,
     * 11 and 10 from the three calls.
     */
    public static final class dimen {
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
        public static final int rc_extension_board_height = 2131166196;
    }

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
    public static final class drawable {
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
        public static final int png_character_at=2131233176;
        public static final int ic_male_selector=2131233177;
        public static final int ic_female_selector=2131233178;
        public static final int bao_buttonbj__ervk8e_rm7x=2131233179;
        public static final int ic_video_editor_back_arrow=2131233180;
        public static final int bg_music_play = 2131233380;
        public static final int bg_music_stop = 2131233381;
        public static final int love_bg_white = 2131233382;
        public static final int message_news_love = 2131233383;
        public static final int social_back = 2131233300;
        public static final int social_pick = 2131254272;
        public static final int social_send_trends = 2131254273;
        public static final int apply_look_pending = 2131233301;
        public static final int bg_yuyingboofang = 2131233302;
        public static final int fan_purchased_icon = 2131233303;
        public static final int fans_icon_pass = 2131233304;
        public static final int fans_icon_pass_info_bg = 2131233305;
        public static final int fans_icon_reject = 2131233306;
        public static final int fans_icon_reject_bg = 2131233307;
        public static final int guard_icon_empty = 2131233308;
        public static final int ic_fans_follow = 2131233309;
        public static final int ic_home_tasp1 = 2131233310;
        public static final int shape_252c35_c26 = 2131233311;
        public static final int shape_f1a35a_c26 = 2131233312;
        public static final int shape_font_badge = 2131233313;
        public static final int user_profile_play = 2131233314;
        public static final int xz_home_sxh = 2131233315;
        public static final int xz_home_sxh_ys = 2131233316;
        public static final int chat_inputt = 2131233384;
        public static final int chat_voice_cancle = 2131233385;
        public static final int rc_ext_emotion_selector = 2131233387;
      public static final int user_charm_lv1 = 2131245312;
      public static final int icon_xz_tx_lv1 = 2131245313;
      public static final int user_my_level1 = 2131245314;
      public static final int user_charm_lv2 = 2131245315;
      public static final int icon_xz_tx_lv2 = 2131245316;
      public static final int user_my_level2 = 2131245317;
      public static final int user_charm_lv3 = 2131245318;
      public static final int icon_xz_tx_lv3 = 2131245319;
      public static final int user_my_level3 = 2131245320;
      public static final int user_charm_lv4 = 2131245321;
      public static final int icon_xz_tx_lv4 = 2131245322;
      public static final int user_my_level4 = 2131245323;
      public static final int user_charm_lv5 = 2131245324;
      public static final int icon_xz_tx_lv5 = 2131245325;
      public static final int user_my_level5 = 2131245326;
      public static final int user_charm_lv6 = 2131245327;
      public static final int icon_xz_tx_lv6 = 2131245328;
      public static final int user_my_level6 = 2131245329;
        public static final int public_feedback_al_icon = 2131244800;
        public static final int input_has_emoji_icon = 2131244801;
        public static final int img_verification_02 = 2131244802;
        public static final int skill_auth_tip_rejected = 2131244803;
        public static final int shape_text_r4_background = 2131244804;
        public static final int shape_text_selected_r4_background = 2131244805;
        public static final int ic_sign_success = 0x7f083a00;
        public static final int ic_sign_fail = 0x7f083a01;
        public static final int bg_call_plus_call_face_btn = 2131246080;
        public static final int call_log_message_bubble_left = 2131246081;
        public static final int call_log_message_bubble_right = 2131246082;
        public static final int hy_header = 2131246083;
        public static final int hy_icon_audio0 = 2131246084;
        public static final int hy_icon_hdyy2 = 2131246085;
        public static final int hy_icon_hdyy3 = 2131246086;
        public static final int hy_icon_video0 = 2131246087;
        public static final int hy_icon_video1 = 2131246088;
        public static final int hy_left_bag0 = 2131246089;
        public static final int hy_right_bag0 = 2131246090;
        public static final int icon_xiaoxi_jibenxinxi2x = 2131246091;
        public static final int icon_xiaoxi_shouji2x = 2131246092;
        public static final int icon_xiaoxi_taobao2x = 2131246093;
        public static final int icon_xiaoxi_weichat2x = 2131246094;
        public static final int icon_xiaoxi_zhaopian2x = 2131246095;
        public static final int icon_xiaoxi_zhima2x = 2131246096;
        public static final int im_avchat_video = 2131246097;
        public static final int im_dial_answer_mark = 2131246098;
        public static final int im_voip_video = 2131246099;
        public static final int k_fans_v1 = 2131246100;
        public static final int k_fans_v2 = 2131246101;
        public static final int k_fans_v3 = 2131246102;
        public static final int mine_vip_level_bronze = 2131246103;
        public static final int mine_vip_level_gold = 2131246104;
        public static final int mine_vip_level_silver = 2131246105;
        public static final int rank_default_avatar = 2131246106;
        public static final int rc_ic_bubble_no_left = 2131246107;
        public static final int male = 2131243520;
        public static final int female = 2131243521;
        public static final int select = 0x7f083e00;
        public static final int uncheck = 0x7f083e01;
        public static final int nc1 = 0x7f083e02;
        public static final int nc2 = 0x7f083e03;
        public static final int nc3 = 0x7f083e04;
        public static final int ic_placeholder = 0x7f083e05;
      public static final int icon_close_book = 2131245330;
      public static final int icon_door_book = 2131245331;
      public static final int voice_img_head_default = 2131245332;
        public static final int emoji_dot_normal = 2131232282;
        public static final int emoji_dot_selected = 2131232283;
        public static final int emoji_delete = 2131232353;
        public static final int profile_usercard = 0x7f086f00;
        public static final int profile_usercard1 = 0x7f086f01;
        public static final int profile_usercard2 = 0x7f086f02;
        public static final int profile_usercard3 = 0x7f086f03;
        public static final int profile_usercard4 = 0x7f086f04;
        public static final int profile_usercard5 = 0x7f086f05;
        public static final int profile_usercard6 = 0x7f086f06;
        public static final int profile_usercard7 = 0x7f086f07;
        public static final int profile_travel = 0x7f086f08;
    }

    /**
     * Table of the app's element ids, held as int constants. Each field is a compile-time constant
     * (public static final int), so javac copies its value into every class that reads it. Changing a
     * number here does not reach callers that were already compiled until they are rebuilt. The class
     * is final and has no methods; it only holds constants.
     */
    public static final class id {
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
  
      public static final int tv_dtf_wait_msg = 2131299010;
  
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
      public static final int btnReflash = 2131299200;
      public static final int emptyView = 2131299201;
      public static final int ll_errorContainer = 2131299202;
      public static final int rc_msg = 2131299011;
      public static final int check = 2131299012;
      public static final int del_more = 2131299013;
      public static final int fans = 2131299014;
      public static final int label = 2131299015;
      public static final int position = 2131299016;
      public static final int signature = 2131299017;
      public static final int main_layout = 2131298999;
      public static final int top_layout = 2131299000;
      public static final int tv_content = 2131299001;
      public static final int base_nick_name = 2131299002;
        public static final int ad_lav = 2131299198;
        public static final int bt_find = 2131299199;
        public static final int bt_key = 2131299215;
        public static final int button_send = 2131299216;
        public static final int chungyuan_label = 2131299217;
        public static final int call_ban_sign = 2131299236;
        public static final int layout_float_window = 2131299237;
        public static final int edit_barrage = 2131299203;
        public static final int empty_positioner = 2131299204;
        public static final int ischecked = 2131299205;
        public static final int layout_Location_type = 2131299206;
        public static final int layout_ok = 2131299207;
        public static final int listView = 2131299208;
        public static final int progress_view = 2131299209;
        public static final int subtitle_text = 2131299210;
        public static final int tab_rvs = 2131299211;
        public static final int tab_vp = 2131299212;
        public static final int title_view = 2131299213;
        public static final int vogmn = 2131299214;
  
      public static final int title_bar = 2131299100;
  
      public static final int title_title = 2131299101;
  
      public static final int action_button = 2131299102;
  
      public static final int album_title = 2131299103;
  
      public static final int album_top = 2131321856;
  
      public static final int album_bottom = 2131321857;
  
      public static final int bottom_hint = 2131299104;
  
      public static final int bottom_text = 2131299105;
  
      public static final int bt_send = 2131299106;
  
      public static final int edit_content = 2131299107;
  
      public static final int edt_hood = 2131299108;
  
      public static final int empty_image = 2131299109;
  
      public static final int empty_layout = 2131299110;
  
      public static final int empty_text = 2131299111;
  
      public static final int etComment = 2131299112;
  
      public static final int et_input = 2131299113;
  
      public static final int header_layout = 2131299114;
  
      public static final int icon_image = 2131299115;
  
      public static final int image_view = 2131299116;
  
      public static final int item_social_media_1 = 2131299117;
  
      public static final int item_social_media_2 = 2131299118;
  
      public static final int item_social_media_4 = 2131299119;
  
      public static final int item_social_media_7 = 2131299120;
  
      public static final int item_social_media_8 = 2131299121;
  
      public static final int ivSend = 2131299122;
  
      public static final int iv_circle = 2131299123;
  
      public static final int iv_photo = 2131299124;
  
      public static final int iv_send = 2131299125;
  
      public static final int ll_original = 2131299126;
  
      public static final int ll_send = 2131299127;
  
      public static final int load_failed_view = 2131299128;
  
      public static final int loading_view = 2131299129;
  
  
  
  
  
      public static final int need_btn = 2131299134;
  
  
      public static final int recycler_view = 2131299136;
  
      public static final int refresh_layout = 2131299137;
  
      public static final int rl_compose = 2131299138;
  
      public static final int rl_folder_preview = 2131299139;
  
      public static final int rl_tab_top = 2131299140;
  
      public static final int rv_photos = 2131299141;
  
      public static final int rv_sortable_images = 2131299142;
  
      public static final int tag_data = 2131299143;
  
      public static final int tip_layout = 2131299144;
  
      public static final int tip_text = 2131299145;
  
      public static final int top_line_view = 2131299146;
  
      public static final int tv_original = 2131299147;
  
      public static final int tv_send = 2131299148;
  
      public static final int tv_tab_photo = 2131299149;
  
      public static final int tv_tab_video = 2131299150;
  
      public static final int tv_toggle_folder = 2131299151;
  
      public static final int type_icon = 2131299152;
  
      public static final int v_compose = 2131299153;
      public static final int bottom_layout = 2131299218;
      public static final int center_age_sub = 2131299219;
      public static final int center_age_text = 2131299220;
      public static final int cover_pic = 2131299221;
      public static final int end_of = 2131299222;
      public static final int join = 2131299223;
      public static final int male_and = 2131299224;
      public static final int metrics = 2131299225;
      public static final int original_text = 2131299226;
      public static final int subview = 2131299227;
      public static final int text_view = 2131299228;
      public static final int year = 2131299229;
      public static final int year1 = 2131299230;
      public static final int year2 = 2131299231;
      public static final int year3 = 2131299232;
      public static final int year4 = 2131299233;
      public static final int year5 = 2131299234;
      public static final int year6 = 2131299235;
        public static final int fl_video = 2131307776;
        public static final int bt_load_err_retry = 2131307777;
        public static final int ll_no_nav = 2131307778;
      public static final int audiowav = 2131299238;
      public static final int basics = 2131299239;
      public static final int chatVoice = 2131299240;
      public static final int chat_audio = 2131299241;
      public static final int chat_cancel_tv = 2131299242;
      public static final int chat_cancel_txt = 2131299243;
      public static final int chat_flower = 2131299244;
      public static final int chat_hint_txt = 2131299245;
      public static final int chat_input = 2131299246;
      public static final int chat_lightPic = 2131299247;
      public static final int chat_voice_remove = 2131299248;
      public static final int emo_btn = 2131299249;
      public static final int input_edit_text = 2131299250;
      public static final int rc_hintTxtRecycle = 2131299251;
        public static final int common_words_container = 2131299252;
      public static final int superiorDanmu_rcv = 2131308032;
        public static final int ivOrganizationIcon = 2131305984;
        public static final int tvOrganizationName = 2131305985;
        public static final int input = 2131305986;
        public static final int layDefault = 2131305987;
        public static final int recyclerview = 2131305988;
        public static final int refreshLayout = 2131305989;
        public static final int tvDefault = 2131305990;
        public static final int mini_avatar_img = 2131305991;
        public static final int msg_time_text = 2131305992;
        public static final int export_btn = 2131305993;
        public static final int content_text = 2131305994;
        public static final int avatarView = 2131307008;
        public static final int chatUserContainer = 2131307009;
        public static final int chatUserInfoLay = 2131307010;
        public static final int infoRecyclerView = 2131307011;
        public static final int intimate_lay = 2131307012;
        public static final int left_back_btn = 2131307013;
        public static final int left_btn = 2131307014;
        public static final int picRecyclerView = 2131307015;
        public static final int right_title = 2131307016;
        public static final int rong_content = 2131307017;
        public static final int talent_recyclerView = 2131307018;
        public static final int userinfoArrow = 2131307019;
        public static final int videoplayer = 2131307020;
      public static final int anchorView = 2131307264;
      public static final int answerLayout = 2131307265;
      public static final int avatarImage = 2131307266;
      public static final int bigVideoContainer = 2131307267;
      public static final int bottomBar = 2131307268;
      public static final int bottomControls = 2131307269;
      public static final int bottomLayout = 2131307270;
      public static final int cameraSwitchIcon = 2131307271;
      public static final int cameraSwitchText = 2131307272;
      public static final int cameraTipLayout = 2131307273;
      public static final int cameraTipPointer = 2131307274;
      public static final int cardTipText = 2131307275;
      public static final int chatEntry = 2131307276;
      public static final int chatRecyclerView = 2131307277;
      public static final int connectedBackground = 2131307278;
      public static final int connectedLayout = 2131307279;
      public static final int connectedTalentIcon = 2131307280;
      public static final int connectedTalentName = 2131307281;
      public static final int contentLayout = 2131307282;
      public static final int durationText = 2131307283;
      public static final int etInput = 2131307284;
      public static final int faceButton = 2131307285;
      public static final int faceLayout = 2131307286;
      public static final int floatVideoLayout = 2131307287;
      public static final int floatingLayout = 2131307288;
      public static final int freeCardLayout = 2131307289;
      public static final int giftIcon = 2131307290;
      public static final int giftText = 2131307291;
      public static final int goodCountText = 2131307292;
      public static final int hintLayout = 2131307293;
      public static final int inputEdit = 2131307294;
      public static final int inputLayout = 2131307295;
      public static final int largeVideoLayout = 2131307296;
      public static final int loadingView = 2131307297;
      public static final int localVideoContainer = 2131307298;
      public static final int maleActionView = 2131307299;
      public static final int matchInfoLayout = 2131307300;
      public static final int matchTimeText = 2131307301;
      public static final int matchTipIcon = 2131307302;
      public static final int matchTipText = 2131307303;
      public static final int messageList = 2131307304;
      public static final int micIcon = 2131307305;
      public static final int micText = 2131307306;
      public static final int overlayLayout = 2131307307;
      public static final int photoRecyclerView = 2131307308;
      public static final int sideLayout = 2131307309;
      public static final int smallVideoCard = 2131307310;
      public static final int smallVideoContainer = 2131307311;
      public static final int smallVideoLayout = 2131307312;
      public static final int smallVideoView = 2131307313;
      public static final int speakerIcon = 2131307314;
      public static final int speakerText = 2131307315;
      public static final int talentServiceDescription = 2131307316;
      public static final int talentServiceDuration = 2131307317;
      public static final int talentServiceGoodNum = 2131307318;
      public static final int talentServiceIcon = 2131307319;
      public static final int talentServiceLayout = 2131307320;
      public static final int talentServiceName = 2131307321;
      public static final int tipText = 2131307322;
      public static final int toolbarLayout = 2131307323;
      public static final int topBar = 2131307324;
      public static final int topControls = 2131307325;
      public static final int topUpIcon = 2131307326;
      public static final int topUpText = 2131307327;
      public static final int videoAvatar = 2131307328;
      public static final int videoCoinsLayout = 2131307329;
      public static final int videoFreeTag = 2131307330;
      public static final int videoInfoLayout = 2131307331;
      public static final int videoNameText = 2131307332;
      public static final int videoPriceIcon = 2131307333;
      public static final int videoPriceLayout = 2131307334;
      public static final int videoPriceSuffix = 2131307335;
      public static final int videoPriceText = 2131307336;
      public static final int videoPriceUnit = 2131307337;
      public static final int videoTimeText = 2131307338;
      public static final int voiceAvatar = 2131307339;
      public static final int voiceAvatarLayout = 2131307340;
      public static final int voiceCoinsLayout = 2131307341;
      public static final int voiceFreeTag = 2131307342;
      public static final int voiceInfoLayout = 2131307343;
      public static final int voiceNameText = 2131307344;
      public static final int voicePriceIcon = 2131307345;
      public static final int voicePriceLayout = 2131307346;
      public static final int voicePriceSuffix = 2131307347;
      public static final int voicePriceText = 2131307348;
      public static final int voicePriceUnit = 2131307349;
      public static final int voiceTimeText = 2131307350;
      public static final int waitingAvatar = 2131307351;
      public static final int waitingLayout = 2131307352;
      public static final int waitingMicIcon = 2131307353;
      public static final int waitingMicText = 2131307354;
      public static final int waitingNameText = 2131307355;
      public static final int waitingPriceLayout = 2131307356;
      public static final int waitingPriceText = 2131307357;
      public static final int waitingSpeakerIcon = 2131307358;
      public static final int waitingSpeakerText = 2131307359;
      public static final int waitingStatusText = 2131307360;
      public static final int statusText = 2131307361;
      public static final int hintText = 2131307362;
      public static final int acceptButton = 2131307363;
      public static final int hangupButton = 2131307364;
      public static final int firstOptionButton = 2131307365;
      public static final int secondOptionButton = 2131307366;
      public static final int thirdOptionButton = 2131307367;
      public static final int fourthOptionButton = 2131307368;
      public static final int remoteVideoContainer = 2131307369;
      public static final int ivMusic = 2131307370;
      public static final int lottieMatch = 2131307371;
      public static final int matchAnimation = 2131307372;
      public static final int matchHint = 2131307373;
      public static final int tvFreeTip = 2131307374;
      public static final int startButton = 2131307375;
      public static final int stopButton = 2131307376;
      public static final int enterButton = 2131307377;
      public static final int title_refreshtime = 2131308033;
      public static final int appInfo = 2131309568;
      public static final int appVersion = 2131309569;
      public static final int backIcon = 2131309570;
      public static final int centerSubtitle = 2131309571;
      public static final int contentEnd = 2131309572;
      public static final int contentStart = 2131309573;
      public static final int coverImage = 2131309574;
      public static final int coverMessage = 2131309575;
      public static final int current = 2131309576;
      public static final int fab = 2131309577;
      public static final int helloLayout = 2131309578;
      public static final int layout = 2131309579;
      public static final int next = 2131309580;
      public static final int overlayImagePanel = 2131309581;
      public static final int pause = 2131309582;
      public static final int play = 2131309583;
      public static final int playQuality = 2131309584;
      public static final int playSpeed = 2131309585;
      public static final int playSpeedLayout = 2131309586;
      public static final int playTopLayout = 2131309587;
      public static final int previous = 2131309588;
      public static final int progressLayout = 2131309589;
      public static final int screen = 2131309590;
      public static final int shareIcon = 2131309591;
      public static final int v1 = 2131309592;
      public static final int v2 = 2131309593;
      public static final int v3 = 2131309594;
      public static final int v4 = 2131309595;
      public static final int nameText = 2131309596;
      public static final int actionText = 2131309597;
      public static final int detailView = 2131309598;
      public static final int extraView = 2131309599;
      public static final int iconView = 2131309600;
      public static final int primaryText = 2131309601;
      public static final int secondaryView = 2131309602;
      public static final int sideIcon = 2131309603;
      public static final int nicknameOrTimeText = 2131309604;
      public static final int contentOrCollapseText = 2131309605;
      public static final int timeOrContentText = 2131309606;
      public static final int expandOrNicknameText = 2131309607;
      public static final int likeCountText = 2131309608;
      public static final int likeIcon = 2131309609;
      public static final int likeLayout = 2131309610;
      public static final int replyDivider = 2131309611;
      public static final int nicknameText = 2131309612;
      public static final int rankText = 2131309613;
      public static final int valueIntegerText = 2131309614;
      public static final int valueDecimalText = 2131309615;
      public static final int valueLayout = 2131309616;
      public static final int audio_warning = 2131311616;
      public static final int btn_1 = 2131311617;
      public static final int btn_send_gift = 2131311618;
      public static final int btv_title = 2131311619;
      public static final int date_time = 2131311620;
      public static final int desc = 2131311621;
      public static final int dialog_comment_edit = 2131311622;
      public static final int et_input_message = 2131311623;
      public static final int gift_cnt = 2131311624;
      public static final int group = 2131311625;
      public static final int img_phone = 2131311626;
      public static final int iv_avatar = 2131311627;
      public static final int iv_avatar_1 = 2131311628;
      public static final int iv_avatar_2 = 2131311629;
      public static final int iv_calling = 2131311630;
      public static final int iv_coach_auth = 2131311631;
      public static final int iv_home_info_type = 2131311632;
      public static final int iv_icon_right = 2131311633;
      public static final int iv_real_auth = 2131311634;
      public static final int iv_union = 2131311635;
      public static final int iv_v = 2131311636;
      public static final int lay_cal_cont = 2131311637;
      public static final int lay_de_info = 2131311638;
      public static final int lay_me_info = 2131311639;
      public static final int lay_text = 2131311640;
      public static final int layout_receive = 2131311641;
      public static final int layout_to_chat = 2131311642;
      public static final int ll_add_friend_bt_group = 2131311643;
      public static final int message_receipt_status_icon_group = 2131311644;
      public static final int rc_txt_time_left = 2131311645;
      public static final int rc_txt_time_right = 2131311646;
      public static final int rec_text = 2131311647;
      public static final int rl_time_ago = 2131311648;
      public static final int rv_content = 2131311649;
      public static final int rv_tags = 2131311650;
      public static final int send_text = 2131311651;
      public static final int tv_add_friend_accept = 2131311652;
      public static final int tv_add_friend_accepted = 2131311653;
      public static final int tv_add_friend_refuse = 2131311654;
      public static final int tv_add_friend_refused = 2131311655;
      public static final int tv_audio_read_status = 2131311656;
      public static final int tv_duration = 2131311657;
      public static final int tv_duration_right = 2131311658;
      public static final int tv_name = 2131311659;
      public static final int tv_name_1 = 2131311660;
      public static final int tv_name_2 = 2131311661;
      public static final int tv_name_right = 2131311662;
      public static final int tv_time = 2131311663;
      public static final int tv_to_chat = 2131311664;
      public static final int tv_top_msg = 2131311665;
      public static final int tv_video = 2131311666;

      public static final int tag_id0 = 0x7f093d00;
      public static final int compose_view_video = 2131310848;
      public static final int cover = 2131310849;
      public static final int view = 2131310850;
      public static final int view_tag = 2131310851;
      public static final int head_icon_backgroud = 2131310853;
      public static final int head_icon = 2131310854;
      public static final int gf_visit_rl = 2131310855;
        public static final int dialog_picker_cancel = 2131309056;
        public static final int dialog_picker_title = 2131309057;
        public static final int dialog_picker_confirm = 2131309058;
        public static final int icLogo = 2131309059;
        public static final int closeIcon = 2131309060;
        public static final int actionButton = 2131309061;
        public static final int packImage = 2131309062;
        public static final int progressView = 2131309063;
        public static final int badge = 2131309064;
        public static final int data = 2131309065;
        public static final int refresh_tip_text_view = 2131309066;
        public static final int confirmText = 2131309067;
        public static final int ageText = 2131309068;
        public static final int divideUnderName = 2131309069;
        public static final int genderIcon = 2131309071;
        public static final int profileHeader = 2131309072;
        public static final int wechatText = 2131309073;
        public static final int title_text = 0x7f093e00;
        public static final int title_send = 0x7f093e01;
        public static final int photo_list = 0x7f093e02;
        public static final int popup_album_list = 0x7f093e03;
        public static final int album_folder = 0x7f093e04;
        public static final int original_container = 0x7f093e05;
        public static final int check_icon = 0x7f093e06;
        public static final int original_label = 0x7f093e07;
        public static final int selection_confirm = 0x7f093e08;
        public static final int bottom_bar = 0x7f093e09;
        public static final int bottom_divider = 0x7f093e0a;
        public static final int broadcast_item3 = 0x7f093e0b;
        public static final int choice_single = 0x7f093e0c;
        public static final int linear_selected = 0x7f093e0d;
      public static final int item_first = 2131310336;
      public static final int item_second = 2131310337;
      public static final int item_third = 2131310338;
      public static final int item_fourth = 2131310339;
      public static final int item_fifth = 2131310340;
      public static final int progress = 2131310341;
      public static final int version_text = 2131310342;
      public static final int api = 2131310343;
      public static final int target = 2131310344;
      public static final int buffer = 2131310345;
      public static final int audio_price = 2131310346;
      public static final int audio_price_item = 2131310347;
      public static final int audio_price_topic_item = 2131310348;
      public static final int audio_switch = 2131310349;
      public static final int video_price_item = 2131310350;
      public static final int video_price_topic_item = 2131310351;
      public static final int video_switch = 2131310352;
      public static final int video_vip_price = 2131310353;
      public static final int video_vip_price_item = 2131310354;
      public static final int video_vip_price_topic_item = 2131310355;
      public static final int video_vip_price_topic_status = 2131310356;
      public static final int video_vip_switch = 2131310357;
      public static final int next_text = 2131310358;
      public static final int submit_text = 2131310359;
      public static final int smart_refresh_rv_id = 2131310360;
      public static final int top_image = 2131310361;
        public static final int iv = 0x7f093e0e;
        public static final int iv_video = 0x7f093e0f;
        public static final int banner_item_image = 0x7f093e10;
        public static final int spacing_top = 0x7f093e11;
        public static final int trend_avatar = 0x7f093e12;
        public static final int trend_nickname = 0x7f093e13;
        public static final int trend_time = 0x7f093e14;
        public static final int trend_title = 0x7f093e15;
        public static final int trend_cover = 0x7f093e16;
        public static final int trend_like = 0x7f093e17;
        public static final int trend_more = 0x7f093e18;
        public static final int trend_delete = 0x7f093e19;
      public static final int beauty_collapse = 2131310362;
      public static final int homepage_banner = 2131310363;
      public static final int test_viewpager = 2131310364;
      public static final int iv_widget_2 = 2131310365;
      public static final int iv_widget_3 = 2131310366;
      public static final int titleView = 2131310367;
      public static final int videoPanel = 2131310368;
      public static final int mImage1 = 2131310369;
      public static final int mImage2 = 2131310370;
      public static final int month_layout = 2131310371;
      public static final int month_text = 2131310372;
      public static final int empty_view = 2131310373;
      public static final int title_ok = 2131310856;
        public static final int date_layout = 0x7f096100;
        public static final int date_text = 0x7f096101;
        public static final int edit_info_header_title = 0x7f093f00;
        public static final int edit_info_back_icon = 0x7f093f01;
        public static final int edit_info_header_icon = 0x7f093f02;
        public static final int edit_info_close_icon = 0x7f093f03;
        public static final int edit_info_more_icon = 0x7f093f04;
        public static final int edit_info_bili_icon = 0x7f093f05;
        public static final int edit_info_name_text = 0x7f093f06;
        public static final int edit_info_action_layout = 0x7f093f07;
        public static final int edit_info_count_text = 0x7f093f08;
        public static final int edit_info_banner_layout = 0x7f093f09;
        public static final int edit_info_duration_text = 0x7f093f0a;
        public static final int edit_info_comment_layout = 0x7f093f0b;
        public static final int edit_info_follow_layout = 0x7f093f0c;
        public static final int edit_info_comment_text = 0x7f093f0d;
        public static final int edit_info_rating_text = 0x7f093f0e;
        public static final int edit_info_like_layout = 0x7f093f0f;
        public static final int edit_info_favorite_icon = 0x7f093f10;
        public static final int edit_info_price_text = 0x7f093f11;
        public static final int edit_info_side_layout = 0x7f093f12;
        public static final int edit_info_extra_layout = 0x7f093f13;
        public static final int edit_info_car_text = 0x7f093f14;
        public static final int edit_info_desc_layout = 0x7f093f15;
        public static final int edit_info_tag_text = 0x7f093f16;
        public static final int edit_info_avatar_image = 0x7f093f17;
        public static final int edit_info_date_text = 0x7f093f18;
        public static final int edit_info_tag_layout = 0x7f093f19;
        public static final int edit_info_empty_layout = 0x7f093f1a;
        public static final int edit_info_empty_text = 0x7f093f1b;
        public static final int edit_info_notice_text = 0x7f093f1c;
        public static final int edit_info_bottom_layout = 0x7f093f1d;
        public static final int edit_info_bottom_text = 0x7f093f1e;
        public static final int edit_info_progress_view = 0x7f093f1f;
        public static final int edit_info_related_list = 0x7f093f20;
        public static final int edit_info_content_scroll = 0x7f093f21;
        public static final int edit_info_footer_text = 0x7f093f22;
        public static final int edit_info_footer_layout = 0x7f093f23;
        public static final int edit_info_side_text = 0x7f093f24;
        public static final int edit_info_reply_list = 0x7f093f25;
        public static final int edit_info_reply_count_text = 0x7f093f26;
        public static final int edit_info_reply_icon = 0x7f093f27;
        public static final int edit_info_photo_list = 0x7f093f28;
        public static final int edit_info_related_icon = 0x7f093f29;
        public static final int edit_info_third_app_layout = 0x7f093f2a;
        public static final int edit_info_footer_bar = 0x7f093f2b;
        public static final int edit_info_share_layout = 0x7f093f2c;
        public static final int edit_info_more_text = 0x7f093f2d;
        public static final int edit_info_side_bar = 0x7f093f2e;
        public static final int edit_info_extra_text = 0x7f093f2f;
        public static final int blurBackground = 0x7f093f30;
        public static final int item_layout = 0x7f092b72;
        public static final int chat_title_bar = 0x7f095300;
        public static final int rank_icon = 0x7f095600;
        public static final int value_text = 0x7f095601;
        public static final int secondary = 0x7f095602;
        public static final int emoji_cell_image = 2131298025;
        public static final int header_title_bar = 0x7f095200;
        public static final int header_title_bar2 = 0x7f095201;
        public static final int holder = 0x7f095202;
        public static final int holder2 = 0x7f095203;
        public static final int bg_fan_top = 0x7f096500;
        public static final int iv_arrow = 0x7f096f00;
        public static final int iv_progress = 0x7f096f01;
        public static final int call_set_lay = 0x7f097200;
        public static final int task_sign_lay = 0x7f097201;
        public static final int my_data_lay = 0x7f097202;
        public static final int help_lay = 0x7f097203;
    }

    /**
     * These are IDs, not the numbers. Resources.getInteger reads the value and throws
     * Resources.NotFoundException for an ID with no integer entry.
     */
    public static final class integer {
        public static final int bottom_img_h = 2131361795;
        public static final int bottom_img_w = 2131361796;
        public static final int mapmarker_bottom = 2131361819;
        public static final int mapmarker_left = 2131361820;
        public static final int mapmarker_right = 2131361821;
        public static final int mapmarker_top = 2131361822;
        public static final int margin_90_n = 2131361823;
        public static final int red_img_top = 2131361867;
        public static final int sendbtsize = 2131361868;
    }

    /**
     * Holds the int resource IDs of the app's layout files; each field name is the layout file name
     * without its extension. Code inflates a layout by passing one of these IDs, for example to
     * setContentView or LayoutInflater.inflate. The values must match the resource table packaged with
     * the app, so they are not meant to be edited by hand. A changed value points callers at a
     * different layout or at none.
     */
    public static final class layout {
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
        public static final int content_err = 2131493900;
        public static final int layout_empty_view = 2131493901;
        public static final int layout_guide_view_step_1 = 2131493740;
        public static final int layout_guide_view_step_2 = 2131493741;
        public static final int layout_guide_view_step_3 = 2131493742;
        public static final int layout_guide_view_step_4 = 2131493743;
        public static final int item_gift_item = 2131493744;
        public static final int layout_send_barrage = 2131493939;
        public static final int main_screen = 2131493940;
        public static final int video_fragment = 2131493941;
        public static final int act_black_list = 2131493800;
        public static final int am_activity_photo = 2131493801;
        public static final int fragment_fans = 2131493802;
        public static final int fragment_guard = 2131493803;
        public static final int fragment_uploadalbum = 2131493804;
        public static final int hood_dialog = 2131493805;
        public static final int layout_load_web_error = 2131504384;
        public static final int rc_extension_layout = 2131493942;
        public static final int rc_extension_layout2 = 2131493943;
        public static final int superior_danmu_recycler_layout = 2131504640;
        public static final int item_gz_section = 2131502592;
        public static final int refresh_recycle_layout = 2131502593;
        public static final int sns_li_order_item = 2131502594;
        public static final int conv_more_option = 2131508224;
        public static final int conversation_item_exchange_info = 2131508225;
        public static final int conversation_item_fl_1 = 2131508226;
        public static final int conversation_item_fl_2 = 2131508227;
        public static final int conversation_item_fl_exp = 2131508228;
        public static final int dialog_comment_layout = 2131508229;
        public static final int empty = 2131508230;
        public static final int hy_message_item_hello = 2131508231;
        public static final int hy_message_item_qa = 2131508232;
        public static final int hy_message_item_talentorder = 2131508233;
        public static final int item_message_add_friend = 2131508234;
        public static final int item_message_become_friend = 2131508235;
        public static final int msg_item_home_info = 2131508236;
        public static final int rc_ext_message_call_log = 2131508237;
        public static final int rc_item_fans_top_msg_hint = 2131508238;
        public static final int rc_item_friend_info = 2131508239;
        public static final int rc_item_gift_msg = 2131508240;
        public static final int rc_item_hdyy_message_bubble = 2131508241;
        public static final int rc_item_plus_record_message = 2131508242;
        public static final int dialog_charge_pack = 2131505664;
        public static final int dialog_user_info = 2131505665;
        public static final int dialog_user_profile = 2131505666;
        public static final int nimstop_menu = 0x7f0c3e00;
        public static final int register_layout2 = 0x7f0c3e01;
        public static final int act_about = 2131506944;
        public static final int act_account_sec = 2131506945;
        public static final int act_call_setting = 2131506946;
        public static final int act_chang_ephone = 2131506947;
        public static final int activity_test2 = 2131506948;
        public static final int item_media = 0x7f0c3e02;
        public static final int banner_album = 0x7f0c3e03;
        public static final int view_show_image = 0x7f0c3e04;
        public static final int item_trend_photo = 0x7f0c3e05;
        public static final int item_call_photo = 0x7f0c2b00;
        public static final int emoji_indicator_dot = 2131493617;
        public static final int emoji_grid = 2131493611;
        public static final int emoji_cell = 2131493612;
        public static final int tab_main_view = 0x7f0c5800;
        public static final int item_photo_add = 0x7f0c5900;
        public static final int activity_invite_with_draw_list = 0x7f0c6100;
        public static final int profile_businesscard = 0x7f0c6f00;
        public static final int tx = 0x7f0c6f01;
    }

    public static final class menu {
        /**
         * An ID for MenuInflater.inflate, not a Menu; inflating it adds its items to the menu passed
         * in.
         */
        public static final int menu_main = 2131558400;
    }

    /**
     * Resource IDs for mipmap images, each packed as 0xPPTTEEEE: package byte, type byte, entry index.
     * For duanshipin_00000, 0x7f0e001d splits into package 0x7f, type 0x0e and entry 0x001d = 29.
     * These fields are compile-time constants, so callers keep copies of the numbers and must be
     * rebuilt when any value changes.
     */
    public static final class mipmap {
      public static final int duanshipin_00000 = 0x7f0e001d;

      public static final int duanshipin_00029 = 0x7f0e001e;

      /**
       * Entry indexes are not contiguous. 0x001e above jumps to 0x003a here, so no code should walk a
       * range of IDs to find images.
       */
      public static final int guangchang_00000 = 0x7f0e003a;

      public static final int guangchang_00029 = 0x7f0e003b;

      public static final int ic_launcher = 0x7f0e003c;

      public static final int ic_launcher_background = 0x7f0e003d;

      public static final int ic_launcher_foreground = 0x7f0e003e;

      public static final int ic_launcher_round = 0x7f0e003f;

      /**
       * The img_ entries are numbered in name order, not numeric order: img_1 is 0x0105 and img_10 is
       * 0x0106. Adding 2 to img_0 gives 0x7f0e0106, which is img_10, so look each image up by name
       * rather than by arithmetic.
       */
      public static final int img_0 = 0x7f0e0104;

      public static final int img_1 = 0x7f0e0105;

      public static final int img_10 = 0x7f0e0106;

      public static final int img_11 = 0x7f0e0107;

      public static final int img_12 = 0x7f0e0108;

      public static final int img_13 = 0x7f0e0109;

      public static final int img_14 = 0x7f0e010a;

      public static final int img_15 = 0x7f0e010b;

      public static final int img_16 = 0x7f0e010c;

      public static final int img_17 = 0x7f0e010d;

      public static final int img_18 = 0x7f0e010e;

      public static final int img_19 = 0x7f0e010f;

      public static final int img_2 = 0x7f0e0110;

      public static final int img_20 = 0x7f0e0111;

      public static final int img_21 = 0x7f0e0112;

      public static final int img_22 = 0x7f0e0113;

      public static final int img_23 = 0x7f0e0114;

      public static final int img_24 = 0x7f0e0115;

      public static final int img_25 = 0x7f0e0116;

      public static final int img_26 = 0x7f0e0117;

      public static final int img_27 = 0x7f0e0118;

      public static final int img_28 = 0x7f0e0119;

      public static final int img_29 = 0x7f0e011a;

      public static final int img_3 = 0x7f0e011b;

      public static final int img_30 = 0x7f0e011c;

      public static final int img_31 = 0x7f0e011d;

      public static final int img_32 = 0x7f0e011e;

      public static final int img_33 = 0x7f0e011f;

      public static final int img_34 = 0x7f0e0120;

      public static final int img_35 = 0x7f0e0121;

      public static final int img_36 = 0x7f0e0122;

      public static final int img_37 = 0x7f0e0123;

      public static final int img_38 = 0x7f0e0124;

      public static final int img_39 = 0x7f0e0125;

      public static final int img_4 = 0x7f0e0126;

      public static final int img_40 = 0x7f0e0127;

      public static final int img_41 = 0x7f0e0128;

      public static final int img_42 = 0x7f0e0129;

      public static final int img_43 = 0x7f0e012a;

      public static final int img_44 = 0x7f0e012b;

      public static final int img_45 = 0x7f0e012c;

      public static final int img_46 = 0x7f0e012d;

      public static final int img_47 = 0x7f0e012e;

      public static final int img_48 = 0x7f0e012f;

      public static final int img_49 = 0x7f0e0130;

      public static final int img_5 = 0x7f0e0131;

      public static final int img_50 = 0x7f0e0132;

      public static final int img_51 = 0x7f0e0133;

      public static final int img_52 = 0x7f0e0134;

      public static final int img_53 = 0x7f0e0135;

      public static final int img_54 = 0x7f0e0136;

      public static final int img_55 = 0x7f0e0137;

      public static final int img_56 = 0x7f0e0138;

      public static final int img_57 = 0x7f0e0139;

      public static final int img_58 = 0x7f0e013a;

      public static final int img_59 = 0x7f0e013b;

      public static final int img_6 = 0x7f0e013c;

      public static final int img_7 = 0x7f0e013d;

      public static final int img_8 = 0x7f0e013e;

      public static final int img_9 = 0x7f0e013f;

      /**
       * A digit sorts before an underscore, so shouye2_00000 (0x0144) comes before shouye_00000
       * (0x0146).
       */
      public static final int shouye2_00000 = 0x7f0e0144;

      public static final int shouye2_00029 = 0x7f0e0145;

      public static final int shouye_00000 = 0x7f0e0146;

      public static final int shouye_00029 = 0x7f0e0147;

      public static final int small_launcher = 0x7f0e0148;

      public static final int wode_00000 = 0x7f0e0149;

      public static final int wode_00029 = 0x7f0e014a;

      public static final int xiaoxi_00000 = 0x7f0e014b;

      public static final int xiaoxi_00029 = 0x7f0e014c;

      public static final int bg_today_sign = 0x7f0e014d;

      public static final int bg_today_signed = 0x7f0e014e;

      public static final int ic_home_2 = 0x7f0e014f;

      public static final int icon_square_unchecked = 0x7f0e0150;
      public static final int has_love = 0x7f0e018c;

      public static final int no_love = 0x7f0e018d;

      public static final int sex_pager_bg_head = 0x7f0e018e;
      public static final int loading_view2 = 2131624335;
        public static final int info_btn = 2131634688;
        public static final int info_btn_2 = 2131634689;
      public static final int callplus_jin = 2131634944;
      public static final int callplus_youmosix = 2131634945;
        public static final int ic_com_input_emoji = 0x7f0e3a00;
    }

    /**
     * This is the single navigation graph, with type 0x0f and entry 0, which gives an ID of
     * 0x7f0f0000.
     */
    public static final class navigation {
      public static final int nav_graph = 0x7f0f0000;
    }

    /**
     * Raw sound resources use type 0x11, and their entries run 0 through 6 in name order.
     */
    public static final class raw {
      public static final int call_end = 0x7f110000;

      public static final int call_match = 0x7f110001;

      public static final int call_money = 0x7f110002;

      public static final int call_ring = 0x7f110003;

      public static final int give_gift = 0x7f110004;

      public static final int msg_in = 0x7f110005;

      public static final int receive_gift = 0x7f110006;

      public static final int cc_message_simple = 0x7f113d00;

      public static final int cc_message_middle = 0x7f113d01;

      public static final int cc_message_high = 0x7f113d02;
      public static final int giftdj = 2131835136;
    }

    /**
     * String resource IDs all take the form 0x7f12EEEE, with type byte 0x12. Entries are indexed by
     * the byte order of their names, so IDs rise down the class but leave gaps, such as 0x0002 to
     * 0x0020 between the first two fields. The values are copied into calling code at build time, so a
     * changed ID reaches callers only after they are rebuilt.
     */
    public static final class string {
        public static final int media_album = 2131911680;
        public static final int media_photos = 2131911681;
        public static final int media_videos = 2131911682;
        public static final int media_confirm = 2131911683;
        public static final int media_all_photos = 2131911684;
        public static final int media_preview = 2131911685;
        public static final int media_send_title = 2131911686;
        public static final int media_send_hint = 2131911687;
        public static final int media_send_private = 2131911688;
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
      public static final int rc_voip_occupying = 2131887477;
        public static final int rc_message_max_length = 2131887478;
        public static final int chat_cs_messages = 2131896832;
        public static final int chat_search = 2131896833;
        public static final int chat_more = 2131896834;
        public static final int float_message_open = 0x7f126300;

      public static final int common_permission_and = 0x7f123d00;

      public static final int common_permission_background_hint = 0x7f123d01;

      public static final int common_permission_go_authorization = 0x7f123d02;

      public static final int common_permission_deny = 0x7f123d03;
        public static final int album_send_origin = 0x7f123e00;
    }

    /**
     * Style resource IDs use type byte 0x13. Dots in style names become underscores in these fields,
     * so a style named Theme.And12.AppBarOverlay is reached through Theme_And12_AppBarOverlay.
     */
    public static final class style {
      public static final int AppCompatTheme2 = 0x7f130008;

      public static final int BaseAppTheme_LauncherAppTheme = 0x7f130113;

      public static final int BottomDialogAnimation = 0x7f130115;

      public static final int BottomSheetDialogTheme = 0x7f130116;

      public static final int BottomSheetStyle = 0x7f130117;

      public static final int DialogAnimation = 0x7f13011c;

      public static final int DialogFragmentStyle = 0x7f13011d;

      public static final int FullScreenDialog = 0x7f130125;

      public static final int HYDialogTheme = 0x7f130126;

      public static final int MyDialogStyle2 = 0x7f13013a;

      public static final int MyDialogStyle4 = 0x7f13013b;

      public static final int NoTitleTranslucentTheme = 0x7f13013c;

      public static final int NoTitleTranslucentTheme2 = 0x7f13013d;

      public static final int PopupWindowAlpha = 0x7f130152;

      public static final int ShowPicTheme = 0x7f130189;

      public static final int Theme_And12 = 0x7f1301fe;

      public static final int Theme_And12_AppBarOverlay = 0x7f1301ff;

      public static final int Theme_And12_NoActionBar = 0x7f130200;

      public static final int Theme_And12_PopupOverlay = 0x7f130201;

      public static final int TransparentDialog2 = 0x7f1302cb;

      /**
       * Uppercase names end at TransparentDialog2 (0x02cb), and lowercase names such as
       * animation_alpha follow at 0x042b.
       */
      public static final int animation_alpha = 0x7f13042b;

      public static final int animation_bottom = 0x7f13042c;

      public static final int animation_bottom2 = 0x7f13042d;

      public static final int call_activity_blur = 0x7f130433;

      public static final int call_activity_dialog = 0x7f130434;

      public static final int defdialog = 0x7f130435;

      public static final int dialog = 0x7f130436;

      public static final int dialog_gift = 0x7f130439;

      public static final int dialog_loginerror = 0x7f13043a;

      public static final int dialog_push = 0x7f13043d;

      public static final int dialog_style = 0x7f13043e;

      public static final int lineBold = 0x7f130441;

      public static final int lineThin = 0x7f130442;

      public static final int mypopwindow_anim_style = 0x7f130445;
        public static final int BottomDialogStyle = 0x7f13050d;

      public static final int GeneralDialogTheme = 0x7f130485;
      public static final int CommentDialogTheme = 0x7f133c00;
    }

    /**
     * Constants here are positions into the int[] attribute arrays at the end of this class. Each
     * name's prefix matches one array. A TypedArray read with that array keeps the same order, so each
     * index must equal its id's place in the array.
     */
    public static final class styleable {
        /**
         * Each group counts from 0 with no gaps, so its size equals its array's length.
         * BannerIndicatorView has indices 0 to 7 and an eight-element array.
         */
        public static final int BannerIndicatorView_indicator_count = 0;
        public static final int BannerIndicatorView_indicator_margins = 1;
        public static final int BannerIndicatorView_indicator_normal_color = 2;
        public static final int BannerIndicatorView_indicator_normal_height = 3;
        public static final int BannerIndicatorView_indicator_normal_width = 4;
        public static final int BannerIndicatorView_indicator_select_color = 5;
        public static final int BannerIndicatorView_indicator_select_height = 6;
        public static final int BannerIndicatorView_indicator_select_width = 7;
        public static final int CircleProgressMy_circle_text_color = 0;
        public static final int CircleProgressMy_circle_text_size = 1;
        public static final int CircleProgressMy_isVisibleText = 2;
        public static final int CircleProgressMy_location_start = 3;
        public static final int CircleProgressMy_progress = 4;
        public static final int CircleProgressMy_progress_bg_color = 5;
        public static final int CircleProgressMy_progress_color = 6;
        public static final int CircleProgressMy_progress_width = 7;
        public static final int CollapsedTextView_collapsedDrawable = 0;
        public static final int CollapsedTextView_collapsedLines = 1;
        public static final int CollapsedTextView_collapsedText = 2;
        public static final int CollapsedTextView_expandedDrawable = 3;
        public static final int CollapsedTextView_expandedText = 4;
        public static final int CollapsedTextView_tipsClickable = 5;
        public static final int CollapsedTextView_tipsColor = 6;
        public static final int CollapsedTextView_tipsGravity = 7;
        public static final int CollapsedTextView_tipsUnderline = 8;
        public static final int LineDashView_color = 0;
        public static final int LineDashView_dashGap = 1;
        public static final int LineDashView_dashWidth = 2;
        public static final int LineDashView_line_orientation = 3;
        /**
         * MyExtension holds a single id, so its only index is 0.
         */
        public static final int MyExtension_cs_flag = 0;
        public static final int RatioFrameLayout_sizeRatio = 0;
        public static final int RatioRelativeLayout_ratioHeightByWidth = 0;
        public static final int RegexEditText_inputRegex = 0;
        public static final int RegexEditText_regexType = 1;
        public static final int RoundImageView_denominator = 0;
        public static final int RoundImageView_leftBottomRadius = 1;
        public static final int RoundImageView_leftTopRadius = 2;
        public static final int RoundImageView_numerator = 3;
        /**
         * Example: RoundImageView_radius is 4, so it selects the fifth id in RoundImageView,
         * 2130969640.
         */
        public static final int RoundImageView_radius = 4;
        public static final int RoundImageView_rightBottomRadius = 5;
        public static final int RoundImageView_rightTopRadius = 6;
        public static final int RulerView_alphaEnable = 0;
        public static final int RulerView_lineColor = 1;
        public static final int RulerView_lineMaxHeight = 2;
        public static final int RulerView_lineMidHeight = 3;
        public static final int RulerView_lineMinHeight = 4;
        public static final int RulerView_lineSpaceWidth = 5;
        public static final int RulerView_lineWidth = 6;
        public static final int RulerView_maxValue = 7;
        public static final int RulerView_minLineColor = 8;
        public static final int RulerView_minLineWidth = 9;
        public static final int RulerView_minValue = 10;
        public static final int RulerView_perValue = 11;
        public static final int RulerView_selectorValue = 12;
        public static final int RulerView_textColor = 13;
        public static final int RulerView_textMarginTop = 14;
        public static final int RulerView_textSize = 15;
        public static final int ShadowViewCard_shadowBottomHeight = 0;
        public static final int ShadowViewCard_shadowCardColor = 1;
        public static final int ShadowViewCard_shadowColor = 2;
        public static final int ShadowViewCard_shadowLeftHeight = 3;
        public static final int ShadowViewCard_shadowOffsetX = 4;
        public static final int ShadowViewCard_shadowOffsetY = 5;
        public static final int ShadowViewCard_shadowRadius = 6;
        public static final int ShadowViewCard_shadowRightHeight = 7;
        public static final int ShadowViewCard_shadowRound = 8;
        public static final int ShadowViewCard_shadowTopHeight = 9;
        public static final int SwipeBackLayout_directionMode = 0;
        public static final int SwipeBackLayout_isSwipeFromEdge = 1;
        public static final int SwipeBackLayout_maskAlpha = 2;
        public static final int SwipeBackLayout_swipeBackFactor = 3;
        public static final int vericationCodeView_vcv_et_bg = 0;
        public static final int vericationCodeView_vcv_et_cursor = 1;
        public static final int vericationCodeView_vcv_et_inputType = 2;
        public static final int vericationCodeView_vcv_et_lay_margin = 3;
        public static final int vericationCodeView_vcv_et_number = 4;
        public static final int vericationCodeView_vcv_et_padding = 5;
        public static final int vericationCodeView_vcv_et_text_color = 6;
        public static final int vericationCodeView_vcv_et_text_size = 7;
        public static final int vericationCodeView_vcv_et_width = 8;
        /**
         * Inserting, removing or reordering an id here shifts every later index in the same group. The
         * matching constants above have to change with it.
         */
        public static final int[] BannerIndicatorView = {2130969182, 2130969183, 2130969184, 2130969185, 2130969186,
                2130969187, 2130969188, 2130969189};
        public static final int[] MyExtension = {2130968907};
        public static final int[] RatioRelativeLayout = {2130969645};
        public static final int[] RoundImageView = {2130968934, 2130969362, 2130969363, 2130969534, 2130969640,
                2130969667, 2130969668};
        public static final int[] ShadowViewCard = {2130969699, 2130969700, 2130969701, 2130969702, 2130969703,
                2130969704, 2130969705, 2130969706, 2130969707, 2130969708};
        public static final int[] vericationCodeView = {2130970120, 2130970121, 2130970122, 2130970123, 2130970124,
                2130970125, 2130970126, 2130970127, 2130970128};
    }

    /**
     * Ids of XML resources, referred to through these names.
     */
    public static final class xml {
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;
        public static final int filepaths = 2132082690;
        public static final int network_security_config = 2132082692;
    }

}
