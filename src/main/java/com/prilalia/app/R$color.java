package com.prilalia.app;

/**
 * These are resource IDs, not ARGB values. Resolve one with ContextCompat.getColor or
 * Resources.getColor before passing it to setTextColor or setBackgroundColor; passing the ID
 * itself draws whatever color its bits spell. A color state list needs getColorStateList, since
 * getColor yields only its default color.
 */
public final class R$color {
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
}
