package com.prilalia.app;

/**
 * Constants here are positions into the int[] attribute arrays at the end of this class. Each
 * name's prefix matches one array. A TypedArray read with that array keeps the same order, so each
 * index must equal its id's place in the array.
 */
public final class R$styleable {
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
