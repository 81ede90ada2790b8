package com.google.accompanist.drawablepainter;

public final class R {
    /**
     * Resource ids. The values must match the packaged resource table.
     */
    public static final class color {
        public static final int vector_tint_color = 2131100573;
        public static final int vector_tint_theme_color = 2131100574;
    }

    /**
     * Resource ids. The values must match the packaged resource table, so editing one breaks lookups.
     */
    public static final class id {
        /**
         * Values rise in alphabetical order of the names, not numeric order. For example, action_1 is
         * 2131296291, action_10 is 2131296292, and action_2 comes only after action_19, at 2131296302.
         */
        public static final int accessibility_custom_action_0 = 2131296290;
        public static final int accessibility_custom_action_1 = 2131296291;
        public static final int accessibility_custom_action_10 = 2131296292;
        public static final int accessibility_custom_action_11 = 2131296293;
        public static final int accessibility_custom_action_12 = 2131296294;
        public static final int accessibility_custom_action_13 = 2131296295;
        public static final int accessibility_custom_action_14 = 2131296296;
        public static final int accessibility_custom_action_15 = 2131296297;
        public static final int accessibility_custom_action_16 = 2131296298;
        public static final int accessibility_custom_action_17 = 2131296299;
        public static final int accessibility_custom_action_18 = 2131296300;
        public static final int accessibility_custom_action_19 = 2131296301;
        public static final int accessibility_custom_action_2 = 2131296302;
        public static final int accessibility_custom_action_20 = 2131296303;
        public static final int accessibility_custom_action_21 = 2131296304;
        public static final int accessibility_custom_action_22 = 2131296305;
        public static final int accessibility_custom_action_23 = 2131296306;
        public static final int accessibility_custom_action_24 = 2131296307;
        public static final int accessibility_custom_action_25 = 2131296308;
        public static final int accessibility_custom_action_26 = 2131296309;
        public static final int accessibility_custom_action_27 = 2131296310;
        public static final int accessibility_custom_action_28 = 2131296311;
        public static final int accessibility_custom_action_29 = 2131296312;
        public static final int accessibility_custom_action_3 = 2131296313;
        public static final int accessibility_custom_action_30 = 2131296314;
        public static final int accessibility_custom_action_31 = 2131296315;
        public static final int accessibility_custom_action_4 = 2131296316;
        public static final int accessibility_custom_action_5 = 2131296317;
        public static final int accessibility_custom_action_6 = 2131296318;
        public static final int accessibility_custom_action_7 = 2131296319;
        public static final int accessibility_custom_action_8 = 2131296320;
        public static final int accessibility_custom_action_9 = 2131296321;
        /**
         * These tag ids follow the same alphabetical order after the action ids.
         */
        public static final int androidx_compose_ui_view_composition_context = 2131296391;
        public static final int compose_view_saveable_id_tag = 2131296786;
        public static final int consume_window_insets_tag = 2131296794;
        public static final int hide_in_inspector_tag = 2131297192;
        public static final int inspection_slot_table_set = 2131297321;
        public static final int wrapped_composition_tag = 2131298951;
    }

    /**
     * String resource ids. Values rise in alphabetical order of the names: range_end is 2131886747 and
     * range_start is 2131886748.
     */
    public static final class string {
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

    /**
     * Style resource ids that must match the packaged resources.
     */
    public static final class style {
        public static final int DialogWindowTheme = 2131951902;
        public static final int FloatingDialogTheme = 2131951907;
        public static final int FloatingDialogWindowTheme = 2131951908;
    }

}
