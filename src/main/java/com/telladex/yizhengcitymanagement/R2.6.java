package com.telladex.yizhengcitymanagement;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;

/**
 * Holds resource IDs as static final int constants, so each one is a compile-time constant and can
 * be used in annotation arguments and switch case labels, where a non-final field would not
 * compile. Each value must equal the ID the packaged resource table assigns to that name, or a
 * lookup by it resolves to a different resource or none.
 */
public final class R2 {

    /**
     * Attribute IDs use the standard Android packed form 0xPPTTEEEE: package byte 0x7f, type byte
     * 0x03, then a 16-bit entry index. For example, 0x7f030023 is package 0x7f, type 0x03 and
     * entry 0x0023, which is 35. Entries here run from 0 without gaps, so inserting a name shifts
     * the index of every later one.
     */
    public static final class attr {
        /** Custom view style 
         */
        @AttrRes
        public static final int SwipeBackLayoutStyle=0x7f030000;
        /**
         * The entry index follows the name order within the type, which is why this ID is exactly
         * one past the style attribute above it.
         */
        @AttrRes
        public static final int actionBarDivider=0x7f030001;
        @AttrRes
        public static final int actionBarItemBackground=0x7f030002;
        @AttrRes
        public static final int actionBarPopupTheme=0x7f030003;
        @AttrRes
        public static final int actionBarSize=0x7f030004;
        @AttrRes
        public static final int actionBarSplitStyle=0x7f030005;
        @AttrRes
        public static final int actionBarStyle=0x7f030006;
        @AttrRes
        public static final int actionBarTabBarStyle=0x7f030007;
        @AttrRes
        public static final int actionBarTabStyle=0x7f030008;
        @AttrRes
        public static final int actionBarTabTextStyle=0x7f030009;
        @AttrRes
        public static final int actionBarTheme=0x7f03000a;
        @AttrRes
        public static final int actionBarWidgetTheme=0x7f03000b;
        /** Default action button style.
         */
        @AttrRes
        public static final int actionButtonStyle=0x7f03000c;
        @AttrRes
        public static final int actionDropDownStyle=0x7f03000d;
        @AttrRes
        public static final int actionLayout=0x7f03000e;
        @AttrRes
        public static final int actionMenuTextAppearance=0x7f03000f;
        @AttrRes
        public static final int actionMenuTextColor=0x7f030010;
        @AttrRes
        public static final int actionModeBackground=0x7f030011;
        @AttrRes
        public static final int actionModeCloseButtonStyle=0x7f030012;
        @AttrRes
        public static final int actionModeCloseDrawable=0x7f030013;
        @AttrRes
        public static final int actionModeCopyDrawable=0x7f030014;
        @AttrRes
        public static final int actionModeCutDrawable=0x7f030015;
        @AttrRes
        public static final int actionModeFindDrawable=0x7f030016;
        @AttrRes
        public static final int actionModePasteDrawable=0x7f030017;
        @AttrRes
        public static final int actionModePopupWindowStyle=0x7f030018;
        @AttrRes
        public static final int actionModeSelectAllDrawable=0x7f030019;
        @AttrRes
        public static final int actionModeShareDrawable=0x7f03001a;
        @AttrRes
        public static final int actionModeSplitBackground=0x7f03001b;
        @AttrRes
        public static final int actionModeStyle=0x7f03001c;
        @AttrRes
        public static final int actionModeWebSearchDrawable=0x7f03001d;
        @AttrRes
        public static final int actionOverflowButtonStyle=0x7f03001e;
        @AttrRes
        public static final int actionOverflowMenuStyle=0x7f03001f;
        @AttrRes
        public static final int actionProviderClass=0x7f030020;
        @AttrRes
        public static final int actionViewClass=0x7f030021;
        /** Default ActivityChooserView style.
         */
        @AttrRes
        public static final int activityChooserViewStyle=0x7f030022;
        /**
         * This is the last attribute in the class, at index 0x23. Code that loops over attribute
         * IDs cannot assume a fixed count, because the range depends on how many names are
         * declared.
         */
        @AttrRes
        public static final int alertDialogButtonGroupStyle=0x7f030023;
    }


    public static final class bool {
        /**
         * The ID only names the resource. The true or false value is read at run time from the
         * resources and can differ by device configuration, so it must not be cached as a
         * constant.
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs=0x7f040000;
        @BoolRes
        public static final int abc_allow_stacked_button_bar=0x7f040001;
        /** Whether action menu items should be displayed in ALL CAPS or not.
         */
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps=0x7f040002;
        /**
         * Index 0x0003 is the fourth and last boolean entry.
         */
        @BoolRes
        public static final int mtrl_btn_textappearance_all_caps=0x7f040003;
    }



    /**
     * Color IDs use type byte 0x05. Their entry indices follow the names in sorted order, so
     * upper-case names come before lower-case ones and get the lowest indices. For example,
     * 0x7f050001 is entry 1.
     */
    public static final class color {
        /**
         * Names that start with a letter may be written as bare hex digits. A name that starts
         * with a digit cannot be a Java identifier, which is why later names carry a c_ prefix.
         */
        @ColorRes
        public static final int C6C9D3=0x7f050000;
        @ColorRes
        public static final int F0F2F8=0x7f050001;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark=0x7f050002;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light=0x7f050003;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material=0x7f050004;
        @ColorRes
        public static final int abc_btn_colored_text_material=0x7f050005;
        @ColorRes
        public static final int abc_color_highlight_material=0x7f050006;
        @ColorRes
        public static final int abc_hint_foreground_material_dark=0x7f050007;
        @ColorRes
        public static final int abc_hint_foreground_material_light=0x7f050008;
        @ColorRes
        public static final int abc_input_method_navigation_guard=0x7f050009;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark=0x7f05000a;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light=0x7f05000b;
        @ColorRes
        public static final int abc_primary_text_material_dark=0x7f05000c;
        @ColorRes
        public static final int abc_primary_text_material_light=0x7f05000d;
        /** Search URL text colors */
        @ColorRes
        public static final int abc_search_url_text=0x7f05000e;
        @ColorRes
        public static final int abc_search_url_text_normal=0x7f05000f;
        @ColorRes
        public static final int abc_search_url_text_pressed=0x7f050010;
        @ColorRes
        public static final int abc_search_url_text_selected=0x7f050011;
        @ColorRes
        public static final int abc_secondary_text_material_dark=0x7f050012;
        @ColorRes
        public static final int abc_secondary_text_material_light=0x7f050013;
        @ColorRes
        public static final int abc_tint_btn_checkable=0x7f050014;
        /** Default color used for non-themed tinting of widgets. */
        @ColorRes
        public static final int abc_tint_default=0x7f050015;
        @ColorRes
        public static final int abc_tint_edittext=0x7f050016;
        @ColorRes
        public static final int abc_tint_seek_thumb=0x7f050017;
        @ColorRes
        public static final int abc_tint_spinner=0x7f050018;
        @ColorRes
        public static final int abc_tint_switch_track=0x7f050019;
        @ColorRes
        public static final int accent_material_dark=0x7f05001a;
        @ColorRes
        public static final int accent_material_light=0x7f05001b;
        @ColorRes
        public static final int background_floating_material_dark=0x7f05001c;
        @ColorRes
        public static final int background_floating_material_light=0x7f05001d;
        @ColorRes
        public static final int background_material_dark=0x7f05001e;
        @ColorRes
        public static final int background_material_light=0x7f05001f;
        @ColorRes
        public static final int black=0x7f050020;
        @ColorRes
        public static final int black_deep=0x7f050021;
        @ColorRes
        public static final int bottom_bar_normal_bg=0x7f050022;
        @ColorRes
        public static final int bottom_text_color_normal=0x7f050023;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark=0x7f050024;
        @ColorRes
        public static final int bright_foreground_disabled_material_light=0x7f050025;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark=0x7f050026;
        @ColorRes
        public static final int bright_foreground_inverse_material_light=0x7f050027;
        @ColorRes
        public static final int bright_foreground_material_dark=0x7f050028;
        @ColorRes
        public static final int bright_foreground_material_light=0x7f050029;
        @ColorRes
        public static final int btn_answer_normal=0x7f05002a;
        @ColorRes
        public static final int btn_answer_pressed=0x7f05002b;
        @ColorRes
        public static final int btn_blue_normal=0x7f05002c;
        @ColorRes
        public static final int btn_blue_pressed=0x7f05002d;
        @ColorRes
        public static final int btn_gray_normal=0x7f05002e;
        @ColorRes
        public static final int btn_gray_pressed=0x7f05002f;
        @ColorRes
        public static final int btn_gray_pressed_status=0x7f050030;
        @ColorRes
        public static final int btn_green_noraml=0x7f050031;
        @ColorRes
        public static final int btn_green_pressed=0x7f050032;
        @ColorRes
        public static final int btn_login_normal=0x7f050033;
        @ColorRes
        public static final int btn_login_pressed=0x7f050034;
        @ColorRes
        public static final int btn_logout_normal=0x7f050035;
        @ColorRes
        public static final int btn_logout_pressed=0x7f050036;
        @ColorRes
        public static final int btn_pressed_green_solid=0x7f050037;
        @ColorRes
        public static final int btn_register_normal=0x7f050038;
        @ColorRes
        public static final int btn_register_pressed=0x7f050039;
        @ColorRes
        public static final int btn_white_normal=0x7f05003a;
        @ColorRes
        public static final int btn_white_pressed=0x7f05003b;
        @ColorRes
        public static final int button_level=0x7f05003c;
        @ColorRes
        public static final int button_material_dark=0x7f05003d;
        @ColorRes
        public static final int button_material_light=0x7f05003e;
        /**
         * The c_ prefix keeps these names valid as Java identifiers. The digits after it are part
         * of the name, and the number on the right is the resource ID, not the color value.
         */
        @ColorRes
        public static final int c_1BCEEB=0x7f05003f;
        @ColorRes
        public static final int c_2BD4A6=0x7f050040;
        @ColorRes
        public static final int c_4D5873=0x7f050041;
        @ColorRes
        public static final int c_4E5975=0x7f050042;
        @ColorRes
        public static final int c_5A8FE7=0x7f050043;
        @ColorRes
        public static final int c_6C748B=0x7f050044;
        /**
         * This name has eight hex digits where its neighbours have six. The constant is still only
         * a resource ID, 0x7f050045, which is entry 0x45, or 69.
         */
        @ColorRes
        public static final int c_C87CA5E9=0x7f050045;
        @ColorRes
        public static final int c_F82959=0x7f050046;
        @ColorRes
        public static final int c_f1f1f1=0x7f050047;
        @ColorRes
        public static final int cardview_dark_background=0x7f050048;
        @ColorRes
        public static final int cardview_light_background=0x7f050049;
        @ColorRes
        public static final int cardview_shadow_end_color=0x7f05004a;
        @ColorRes
        public static final int cardview_shadow_start_color=0x7f05004b;
        /**
         * This name is paired with nocheckedtext further down. The two IDs are unrelated numbers,
         * so code must not derive one from the other by arithmetic.
         */
        @ColorRes
        public static final int checkedtext=0x7f05004c;
        /**
         * Theme colors are referenced by these IDs. Renaming one changes every later index only if
         * it moves it in sort order.
         */
        @ColorRes
        public static final int colorAccent=0x7f05004d;
        @ColorRes
        public static final int colorPrimary=0x7f05004e;
        @ColorRes
        public static final int colorPrimaryDark=0x7f05004f;
        @ColorRes
        public static final int common_bg=0x7f050050;
        @ColorRes
        public static final int common_bottom_bar_normal_bg=0x7f050051;
        @ColorRes
        public static final int common_bottom_bar_selected_bg=0x7f050052;
        @ColorRes
        public static final int common_botton_bar_blue=0x7f050053;
        @ColorRes
        public static final int common_top_bar_blue=0x7f050054;
        @ColorRes
        public static final int croper_content_background=0x7f050055;
        @ColorRes
        public static final int croper_title_background=0x7f050056;
        @ColorRes
        public static final int croper_title_text_color=0x7f050057;
        @ColorRes
        public static final int croper_transparent=0x7f050058;
        @ColorRes
        public static final int default_gap_view_color=0x7f050059;
        @ColorRes
        public static final int design_bottom_navigation_shadow_color=0x7f05005a;
        @ColorRes
        public static final int design_default_color_primary=0x7f05005b;
        @ColorRes
        public static final int design_default_color_primary_dark=0x7f05005c;
        @ColorRes
        public static final int design_error=0x7f05005d;
        @ColorRes
        public static final int design_fab_shadow_end_color=0x7f05005e;
        @ColorRes
        public static final int design_fab_shadow_mid_color=0x7f05005f;
        @ColorRes
        public static final int design_fab_shadow_start_color=0x7f050060;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color=0x7f050061;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color=0x7f050062;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color=0x7f050063;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color=0x7f050064;
        @ColorRes
        public static final int design_snackbar_background_color=0x7f050065;
        @ColorRes
        public static final int design_tint_password_toggle=0x7f050066;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark=0x7f050067;
        @ColorRes
        public static final int dim_foreground_disabled_material_light=0x7f050068;
        @ColorRes
        public static final int dim_foreground_material_dark=0x7f050069;
        @ColorRes
        public static final int dim_foreground_material_light=0x7f05006a;
        @ColorRes
        public static final int divider_list=0x7f05006b;
        @ColorRes
        public static final int emojicon_tab_nomal=0x7f05006c;
        @ColorRes
        public static final int emojicon_tab_selected=0x7f05006d;
        @ColorRes
        public static final int error_color_material_dark=0x7f05006e;
        @ColorRes
        public static final int error_color_material_light=0x7f05006f;
        @ColorRes
        public static final int error_item_color=0x7f050070;
        @ColorRes
        public static final int foreground_material_dark=0x7f050071;
        @ColorRes
        public static final int foreground_material_light=0x7f050072;
        /**
         * gray, gray_normal and gray_pressed are separate entries with consecutive indices 0x73 to
         * 0x75. Sharing a prefix does not make them a group in code.
         */
        @ColorRes
        public static final int gray=0x7f050073;
        @ColorRes
        public static final int gray_normal=0x7f050074;
        @ColorRes
        public static final int gray_pressed=0x7f050075;
        @ColorRes
        public static final int grid_state_focused=0x7f050076;
        @ColorRes
        public static final int grid_state_pressed=0x7f050077;
        @ColorRes
        public static final int highlighted_text_material_dark=0x7f050078;
        @ColorRes
        public static final int highlighted_text_material_light=0x7f050079;
        @ColorRes
        public static final int holo_blue_bright=0x7f05007a;
        @ColorRes
        public static final int holo_green_light=0x7f05007b;
        @ColorRes
        public static final int holo_orange_light=0x7f05007c;
        @ColorRes
        public static final int holo_red_light=0x7f05007d;
        @ColorRes
        public static final int list_itease_primary_color=0x7f05007e;
        @ColorRes
        public static final int list_itease_secondary_color=0x7f05007f;
        @ColorRes
        public static final int login_by_third_line_color=0x7f050080;
        @ColorRes
        public static final int material_blue_grey_800=0x7f050081;
        @ColorRes
        public static final int material_blue_grey_900=0x7f050082;
        @ColorRes
        public static final int material_blue_grey_950=0x7f050083;
        @ColorRes
        public static final int material_deep_teal_200=0x7f050084;
        @ColorRes
        public static final int material_deep_teal_500=0x7f050085;
        @ColorRes
        public static final int material_grey_100=0x7f050086;
        @ColorRes
        public static final int material_grey_300=0x7f050087;
        @ColorRes
        public static final int material_grey_50=0x7f050088;
        @ColorRes
        public static final int material_grey_600=0x7f050089;
        @ColorRes
        public static final int material_grey_800=0x7f05008a;
        @ColorRes
        public static final int material_grey_850=0x7f05008b;
        @ColorRes
        public static final int material_grey_900=0x7f05008c;
        /**
         * The mtrl_ entries run contiguously from 0x8d to 0xa6 only because of sort order. Nothing
         * reserves that range, so adding a name sorted among them shifts every color after it.
         */
        @ColorRes
        public static final int mtrl_bottom_nav_colored_item_tint=0x7f05008d;
        @ColorRes
        public static final int mtrl_bottom_nav_item_tint=0x7f05008e;
        @ColorRes
        public static final int mtrl_btn_bg_color_disabled=0x7f05008f;
        @ColorRes
        public static final int mtrl_btn_bg_color_selector=0x7f050090;
        @ColorRes
        public static final int mtrl_btn_ripple_color=0x7f050091;
        @ColorRes
        public static final int mtrl_btn_stroke_color_selector=0x7f050092;
        @ColorRes
        public static final int mtrl_btn_text_btn_ripple_color=0x7f050093;
        @ColorRes
        public static final int mtrl_btn_text_color_disabled=0x7f050094;
        @ColorRes
        public static final int mtrl_btn_text_color_selector=0x7f050095;
        @ColorRes
        public static final int mtrl_btn_transparent_bg_color=0x7f050096;
        @ColorRes
        public static final int mtrl_chip_background_color=0x7f050097;
        @ColorRes
        public static final int mtrl_chip_close_icon_tint=0x7f050098;
        @ColorRes
        public static final int mtrl_chip_ripple_color=0x7f050099;
        @ColorRes
        public static final int mtrl_chip_text_color=0x7f05009a;
        @ColorRes
        public static final int mtrl_fab_ripple_color=0x7f05009b;
        @ColorRes
        public static final int mtrl_scrim_color=0x7f05009c;
        @ColorRes
        public static final int mtrl_tabs_colored_ripple_color=0x7f05009d;
        @ColorRes
        public static final int mtrl_tabs_icon_color_selector=0x7f05009e;
        @ColorRes
        public static final int mtrl_tabs_icon_color_selector_colored=0x7f05009f;
        @ColorRes
        public static final int mtrl_tabs_legacy_text_color_selector=0x7f0500a0;
        @ColorRes
        public static final int mtrl_tabs_ripple_color=0x7f0500a1;
        @ColorRes
        public static final int mtrl_text_btn_text_color_selector=0x7f0500a2;
        @ColorRes
        public static final int mtrl_textinput_default_box_stroke_color=0x7f0500a3;
        @ColorRes
        public static final int mtrl_textinput_disabled_color=0x7f0500a4;
        @ColorRes
        public static final int mtrl_textinput_filled_box_default_background_color=0x7f0500a5;
        @ColorRes
        public static final int mtrl_textinput_hovered_box_stroke_color=0x7f0500a6;
        /**
         * Sorted after the mtrl_ names, this entry lands at 0xa7, far from checkedtext at 0x4c.
         */
        @ColorRes
        public static final int nocheckedtext=0x7f0500a7;
        @ColorRes
        public static final int notification_action_color_filter=0x7f0500a8;
        @ColorRes
        public static final int notification_icon_bg_color=0x7f0500a9;
        @ColorRes
        public static final int orange=0x7f0500aa;
        @ColorRes
        public static final int policy_title_color=0x7f0500ab;
        @ColorRes
        public static final int primary_dark_material_dark=0x7f0500ac;
        @ColorRes
        public static final int primary_dark_material_light=0x7f0500ad;
        @ColorRes
        public static final int primary_material_dark=0x7f0500ae;
        @ColorRes
        public static final int primary_material_light=0x7f0500af;
        @ColorRes
        public static final int primary_text_default_material_dark=0x7f0500b0;
        @ColorRes
        public static final int primary_text_default_material_light=0x7f0500b1;
        @ColorRes
        public static final int primary_text_disabled_material_dark=0x7f0500b2;
        @ColorRes
        public static final int primary_text_disabled_material_light=0x7f0500b3;
        @ColorRes
        public static final int register_btn_bg_color=0x7f0500b4;
        @ColorRes
        public static final int ripple_material_dark=0x7f0500b5;
        @ColorRes
        public static final int ripple_material_light=0x7f0500b6;
        @ColorRes
        public static final int secondary_text_default_material_dark=0x7f0500b7;
        @ColorRes
        public static final int secondary_text_default_material_light=0x7f0500b8;
        @ColorRes
        public static final int secondary_text_disabled_material_dark=0x7f0500b9;
        @ColorRes
        public static final int secondary_text_disabled_material_light=0x7f0500ba;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark=0x7f0500bb;
        @ColorRes
        public static final int switch_thumb_disabled_material_light=0x7f0500bc;
        @ColorRes
        public static final int switch_thumb_material_dark=0x7f0500bd;
        @ColorRes
        public static final int switch_thumb_material_light=0x7f0500be;
        @ColorRes
        public static final int switch_thumb_normal_material_dark=0x7f0500bf;
        @ColorRes
        public static final int switch_thumb_normal_material_light=0x7f0500c0;
        @ColorRes
        public static final int title_default_text_color=0x7f0500c1;
        @ColorRes
        public static final int title_default_text_color_black=0x7f0500c2;
        @ColorRes
        public static final int tooltip_background_dark=0x7f0500c3;
        @ColorRes
        public static final int tooltip_background_light=0x7f0500c4;
        @ColorRes
        public static final int top_bar_normal_bg=0x7f0500c5;
        /**
         * Entry 0xc6. The spelling of the name is part of the identifier and must match exactly
         * wherever it is referenced.
         */
        @ColorRes
        public static final int top_title_whrit=0x7f0500c6;
        /** Umeng Socialize */
        @ColorRes
        public static final int umeng_socialize_color_group=0x7f0500c7;
        /**
         * The umeng_socialize_ entries are contiguous, 0xc7 through 0xd6, purely through sort
         * order.
         */
        @ColorRes
        public static final int umeng_socialize_comments_bg=0x7f0500c8;
        @ColorRes
        public static final int umeng_socialize_divider=0x7f0500c9;
        @ColorRes
        public static final int umeng_socialize_edit_bg=0x7f0500ca;
        @ColorRes
        public static final int umeng_socialize_grid_divider_line=0x7f0500cb;
        @ColorRes
        public static final int umeng_socialize_list_item_bgcolor=0x7f0500cc;
        @ColorRes
        public static final int umeng_socialize_list_item_textcolor=0x7f0500cd;
        @ColorRes
        public static final int umeng_socialize_shareactivity=0x7f0500ce;
        @ColorRes
        public static final int umeng_socialize_shareactivitydefault=0x7f0500cf;
        @ColorRes
        public static final int umeng_socialize_text_friends_list=0x7f0500d0;
        @ColorRes
        public static final int umeng_socialize_text_share_content=0x7f0500d1;
        @ColorRes
        public static final int umeng_socialize_text_time=0x7f0500d2;
        @ColorRes
        public static final int umeng_socialize_text_title=0x7f0500d3;
        @ColorRes
        public static final int umeng_socialize_text_ucenter=0x7f0500d4;
        @ColorRes
        public static final int umeng_socialize_ucenter_bg=0x7f0500d5;
        @ColorRes
        public static final int umeng_socialize_web_bg=0x7f0500d6;
        /** Cancel button normal color */
        @ColorRes
        public static final int universal_dialog_cancel_button_normalColor=0x7f0500d7;
        /** Cancel button press color */
        @ColorRes
        public static final int universal_dialog_cancel_button_pressColor=0x7f0500d8;
        /** MainMsg text color */
        @ColorRes
        public static final int universal_dialog_mainMsg_textColor=0x7f0500d9;
        /** OK button normal color */
        @ColorRes
        public static final int universal_dialog_ok_button_normalColor=0x7f0500da;
        /** OK button press color */
        @ColorRes
        public static final int universal_dialog_ok_button_pressColor=0x7f0500db;
        /** SubMsg text color */
        @ColorRes
        public static final int universal_dialog_subMsg_textColor=0x7f0500dc;
        /** Title text color */
        @ColorRes
        public static final int universal_dialog_title_textColor=0x7f0500dd;
        /**
         * Entry 0xde, second to last. white at 0xdf closes the color range, so the color type has
         * 224 entries, 0x00 to 0xdf.
         */
        @ColorRes
        public static final int voip_interface_text_color=0x7f0500de;
        /**
         * This is the highest color index. An ID with type byte 0x05 and an entry index above 0xdf
         * does not name any color in this class.
         */
        @ColorRes
        public static final int white=0x7f0500df;
    }


}
