package com.prilalia.app;

/**
 * These IDs are what obtainStyledAttributes matches. The index into the returned TypedArray is a
 * position in the requested attribute array, never one of these values.
 */
public final class R$attr {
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
