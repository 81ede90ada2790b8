package com.prilalia.app;

/**
 * Every field is a compile-time constant that javac copies into each class reading it, so a
 * changed value only takes effect in callers recompiled against it.
 */
public final class R$anim {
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
}
