package com.google.accompanist.drawablepainter;

/**
 * String resource ids. Values rise in alphabetical order of the names: range_end is 2131886747 and
 * range_start is 2131886748.
 */
public final class R$string {
    public static final int close_drawer = 2131886260;
    public static final int close_sheet = 2131886261;
    public static final int default_error_message = 2131886314;
    public static final int default_popup_window_title = 2131886315;
    public static final int dropdown_menu = 2131886331;
    public static final int in_progress = 2131886521;
    public static final int indeterminate = 2131886522;
    public static final int navigation_menu = 2131886703;
    public static final int not_selected = 2131886706;
    public static final int range_end = 2131886747;
    public static final int range_start = 2131886748;
    public static final int selected = 2131887227;
    public static final int switch_role = 2131887478;
    public static final int tab = 2131887480;
    public static final int template_percent = 2131887481;
}
