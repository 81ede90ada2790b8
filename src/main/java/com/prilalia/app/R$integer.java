package com.prilalia.app;

/**
 * These are IDs, not the numbers. Resources.getInteger reads the value and throws
 * Resources.NotFoundException for an ID with no integer entry.
 */
public final class R$integer {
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
