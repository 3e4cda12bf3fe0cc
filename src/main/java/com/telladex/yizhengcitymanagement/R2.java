/*
 * Android resource identifiers are held here as int constants, grouped into nested classes by
 * kind: strings, integers, view ids, drawables, dimensions, theme attributes, booleans and colors.
 * Every field is static and final and is set by a hex literal, so each is a compile-time constant.
 * javac copies the value into any class that reads it, and the value can also serve as a switch
 * case label or an annotation argument. The support annotation on each field, such as @StringRes
 * or @IdRes, lets lint flag a value passed where a different resource kind is expected.
 */
package com.telladex.yizhengcitymanagement;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Resource identifier constants for strings, integers and view ids.
 */
public final class R2 {

    public static final class string {
        /**
         * The first string id, 0x7f0d0000, is 2131558400 in decimal, the form a debugger or a log
         * of the raw int shows; any other string id here is that number plus its low 16 bits.
         */
        @StringRes
        public static final int abc_action_bar_home_description = 0x7f0d0000;
        @StringRes
        public static final int abc_action_bar_up_description = 0x7f0d0001;
        @StringRes
        public static final int abc_action_menu_overflow_description = 0x7f0d0002;
        @StringRes
        public static final int abc_action_mode_done = 0x7f0d0003;
        @StringRes
        public static final int abc_activity_chooser_view_see_all = 0x7f0d0004;
        @StringRes
        public static final int abc_activitychooserview_choose_application = 0x7f0d0005;
        @StringRes
        public static final int abc_capital_off = 0x7f0d0006;
        @StringRes
        public static final int abc_capital_on = 0x7f0d0007;
        @StringRes
        public static final int abc_font_family_body_1_material = 0x7f0d0008;
        @StringRes
        public static final int abc_font_family_body_2_material = 0x7f0d0009;
        @StringRes
        public static final int abc_font_family_button_material = 0x7f0d000a;
        @StringRes
        public static final int abc_font_family_caption_material = 0x7f0d000b;
        @StringRes
        public static final int abc_font_family_display_1_material = 0x7f0d000c;
        @StringRes
        public static final int abc_font_family_display_2_material = 0x7f0d000d;
        @StringRes
        public static final int abc_font_family_display_3_material = 0x7f0d000e;
        @StringRes
        public static final int abc_font_family_display_4_material = 0x7f0d000f;
        @StringRes
        public static final int abc_font_family_headline_material = 0x7f0d0010;
        @StringRes
        public static final int abc_font_family_menu_material = 0x7f0d0011;
        @StringRes
        public static final int abc_font_family_subhead_material = 0x7f0d0012;
        @StringRes
        public static final int abc_font_family_title_material = 0x7f0d0013;
        @StringRes
        public static final int abc_menu_alt_shortcut_label = 0x7f0d0014;
        @StringRes
        public static final int abc_menu_ctrl_shortcut_label = 0x7f0d0015;
        @StringRes
        public static final int abc_menu_delete_shortcut_label = 0x7f0d0016;
        @StringRes
        public static final int abc_menu_enter_shortcut_label = 0x7f0d0017;
        @StringRes
        public static final int abc_menu_function_shortcut_label = 0x7f0d0018;
        @StringRes
        public static final int abc_menu_meta_shortcut_label = 0x7f0d0019;
        @StringRes
        public static final int abc_menu_shift_shortcut_label = 0x7f0d001a;
        @StringRes
        public static final int abc_menu_space_shortcut_label = 0x7f0d001b;
        @StringRes
        public static final int abc_menu_sym_shortcut_label = 0x7f0d001c;
        @StringRes
        public static final int abc_prepend_shortcut_label = 0x7f0d001d;
        @StringRes
        public static final int abc_search_hint = 0x7f0d001e;
        @StringRes
        public static final int abc_searchview_description_clear = 0x7f0d001f;
        @StringRes
        public static final int abc_searchview_description_query = 0x7f0d0020;
        @StringRes
        public static final int abc_searchview_description_search = 0x7f0d0021;
        @StringRes
        public static final int abc_searchview_description_submit = 0x7f0d0022;
        @StringRes
        public static final int abc_searchview_description_voice = 0x7f0d0023;
        @StringRes
        public static final int abc_shareactionprovider_share_with = 0x7f0d0024;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 0x7f0d0025;
        @StringRes
        public static final int abc_toolbar_collapse_description = 0x7f0d0026;
        @StringRes
        public static final int action_settings = 0x7f0d0027;
        /**
         * Worked value: 0x7f0d0028 is 2131558400 + 0x28 (40), which gives 2131558440.
         */
        @StringRes
        public static final int app_name = 0x7f0d0028;
        @StringRes
        public static final int appbar_scrolling_view_behavior = 0x7f0d0029;
        @StringRes
        public static final int bottom_sheet_behavior = 0x7f0d002a;
        /**
         * cancel (0x7f0d002b, decimal 2131558443), strUpgradeDialogCancelBtn (0x7f0d005e) and
         * universal_dialog_cancel (0x7f0d0096) are three separate ids, and each resolves to its
         * own string entry.
         */
        @StringRes
        public static final int cancel = 0x7f0d002b;
        @StringRes
        public static final int character_counter_content_description = 0x7f0d002c;
        @StringRes
        public static final int character_counter_pattern = 0x7f0d002d;
        @StringRes
        public static final int fab_transformation_scrim_behavior = 0x7f0d002e;
        @StringRes
        public static final int fab_transformation_sheet_behavior = 0x7f0d002f;
        @StringRes
        public static final int head = 0x7f0d0030;
        @StringRes
        public static final int hello_world = 0x7f0d0031;
        @StringRes
        public static final int hide_bottom_view_on_scroll_behavior = 0x7f0d0032;
        @StringRes
        public static final int listview_header_hint_normal = 0x7f0d0033;
        @StringRes
        public static final int listview_header_hint_release = 0x7f0d0034;
        @StringRes
        public static final int listview_header_last_time = 0x7f0d0035;
        @StringRes
        public static final int listview_loading = 0x7f0d0036;
        @StringRes
        public static final int load_fail = 0x7f0d0037;
        @StringRes
        public static final int load_succeed = 0x7f0d0038;
        /**
         * string.loading (0x7f0d0039) and drawable.loading (0x7f07013f) are different ids under
         * one name, so R2.string.loading and R2.drawable.loading are not interchangeable.
         */
        @StringRes
        public static final int loading = 0x7f0d0039;
        @StringRes
        public static final int mtrl_chip_close_icon_content_description = 0x7f0d003a;
        @StringRes
        public static final int network_anomaly = 0x7f0d003b;
        @StringRes
        public static final int nomore_loading = 0x7f0d003c;
        @StringRes
        public static final int password_toggle_content_description = 0x7f0d003d;
        @StringRes
        public static final int path_password_eye = 0x7f0d003e;
        @StringRes
        public static final int path_password_eye_mask_strike_through = 0x7f0d003f;
        @StringRes
        public static final int path_password_eye_mask_visible = 0x7f0d0040;
        @StringRes
        public static final int path_password_strike_through = 0x7f0d0041;
        @StringRes
        public static final int pull_to_refresh = 0x7f0d0042;
        @StringRes
        public static final int pullup_to_load = 0x7f0d0043;
        @StringRes
        public static final int rationale_ask = 0x7f0d0044;
        @StringRes
        public static final int rationale_ask_again = 0x7f0d0045;
        @StringRes
        public static final int refresh_done = 0x7f0d0046;
        @StringRes
        public static final int refresh_fail = 0x7f0d0047;
        /**
         * refresh_succeed also appears under drawable, as 0x7f07017e; this string id is
         * 0x7f0d0048.
         */
        @StringRes
        public static final int refresh_succeed = 0x7f0d0048;
        /**
         * refreshing appears under drawable as well, as 0x7f07017f, against 0x7f0d0049 here.
         */
        @StringRes
        public static final int refreshing = 0x7f0d0049;
        @StringRes
        public static final int release_to_load = 0x7f0d004a;
        @StringRes
        public static final int release_to_refresh = 0x7f0d004b;
        @StringRes
        public static final int response_no_data = 0x7f0d004c;
        @StringRes
        public static final int search_menu_title = 0x7f0d004d;
        @StringRes
        public static final int status_bar_notification_info_overflow = 0x7f0d004e;
        @StringRes
        public static final int strNetworkTipsCancelBtn = 0x7f0d004f;
        @StringRes
        public static final int strNetworkTipsConfirmBtn = 0x7f0d0050;
        @StringRes
        public static final int strNetworkTipsMessage = 0x7f0d0051;
        /**
         * The strNetworkTips* ids are consecutive, 0x7f0d004f to 0x7f0d0052, and the
         * strNotification* ids follow directly at 0x7f0d0053 to 0x7f0d005a.
         */
        @StringRes
        public static final int strNetworkTipsTitle = 0x7f0d0052;
        /**
         * strNotificationClickToContinue through strNotificationHaveNewVersion take the eight
         * values 0x7f0d0053 to 0x7f0d005a; an offset from the first one stays within the group
         * only for 0 to 7.
         */
        @StringRes
        public static final int strNotificationClickToContinue = 0x7f0d0053;
        @StringRes
        public static final int strNotificationClickToInstall = 0x7f0d0054;
        @StringRes
        public static final int strNotificationClickToRetry = 0x7f0d0055;
        @StringRes
        public static final int strNotificationClickToView = 0x7f0d0056;
        @StringRes
        public static final int strNotificationDownloadError = 0x7f0d0057;
        @StringRes
        public static final int strNotificationDownloadSucc = 0x7f0d0058;
        @StringRes
        public static final int strNotificationDownloading = 0x7f0d0059;
        @StringRes
        public static final int strNotificationHaveNewVersion = 0x7f0d005a;
        @StringRes
        public static final int strToastCheckUpgradeError = 0x7f0d005b;
        @StringRes
        public static final int strToastCheckingUpgrade = 0x7f0d005c;
        @StringRes
        public static final int strToastYourAreTheLatestVersion = 0x7f0d005d;
        /**
         * The strUpgradeDialog* ids run from 0x7f0d005e to 0x7f0d0066 without a gap, right after
         * the three strToast* ids at 0x7f0d005b to 0x7f0d005d.
         */
        @StringRes
        public static final int strUpgradeDialogCancelBtn = 0x7f0d005e;
        @StringRes
        public static final int strUpgradeDialogContinueBtn = 0x7f0d005f;
        @StringRes
        public static final int strUpgradeDialogFeatureLabel = 0x7f0d0060;
        @StringRes
        public static final int strUpgradeDialogFileSizeLabel = 0x7f0d0061;
        @StringRes
        public static final int strUpgradeDialogInstallBtn = 0x7f0d0062;
        @StringRes
        public static final int strUpgradeDialogRetryBtn = 0x7f0d0063;
        @StringRes
        public static final int strUpgradeDialogUpdateTimeLabel = 0x7f0d0064;
        @StringRes
        public static final int strUpgradeDialogUpgradeBtn = 0x7f0d0065;
        @StringRes
        public static final int strUpgradeDialogVersionLabel = 0x7f0d0066;
        @StringRes
        public static final int title_settings_dialog = 0x7f0d0067;
        /**
         * umeng_example_home_btn_plus sits at 0x7f0d0068, and the umeng_socialize_* names that
         * follow fill 0x7f0d0069 to 0x7f0d0095 consecutively.
         */
        @StringRes
        public static final int umeng_example_home_btn_plus = 0x7f0d0068;
        @StringRes
        public static final int umeng_socialize_cancel_btn_str = 0x7f0d0069;
        @StringRes
        public static final int umeng_socialize_content_hint = 0x7f0d006a;
        @StringRes
        public static final int umeng_socialize_female = 0x7f0d006b;
        @StringRes
        public static final int umeng_socialize_mail = 0x7f0d006c;
        @StringRes
        public static final int umeng_socialize_male = 0x7f0d006d;
        @StringRes
        public static final int umeng_socialize_send_btn_str = 0x7f0d006e;
        @StringRes
        public static final int umeng_socialize_share = 0x7f0d006f;
        @StringRes
        public static final int umeng_socialize_sina = 0x7f0d0070;
        @StringRes
        public static final int umeng_socialize_sms = 0x7f0d0071;
        @StringRes
        public static final int umeng_socialize_text_add_custom_platform = 0x7f0d0072;
        @StringRes
        public static final int umeng_socialize_text_alipay_key = 0x7f0d0073;
        @StringRes
        public static final int umeng_socialize_text_dingding_key = 0x7f0d0074;
        @StringRes
        public static final int umeng_socialize_text_douban_key = 0x7f0d0075;
        @StringRes
        public static final int umeng_socialize_text_dropbox_key = 0x7f0d0076;
        @StringRes
        public static final int umeng_socialize_text_evernote_key = 0x7f0d0077;
        @StringRes
        public static final int umeng_socialize_text_facebook_key = 0x7f0d0078;
        @StringRes
        public static final int umeng_socialize_text_facebookmessager_key = 0x7f0d0079;
        @StringRes
        public static final int umeng_socialize_text_flickr_key = 0x7f0d007a;
        @StringRes
        public static final int umeng_socialize_text_foursquare_key = 0x7f0d007b;
        @StringRes
        public static final int umeng_socialize_text_googleplus_key = 0x7f0d007c;
        @StringRes
        public static final int umeng_socialize_text_instagram_key = 0x7f0d007d;
        @StringRes
        public static final int umeng_socialize_text_kakao_key = 0x7f0d007e;
        @StringRes
        public static final int umeng_socialize_text_laiwangdynamic_key = 0x7f0d007f;
        @StringRes
        public static final int umeng_socialize_text_line_key = 0x7f0d0080;
        @StringRes
        public static final int umeng_socialize_text_linkedin_key = 0x7f0d0081;
        @StringRes
        public static final int umeng_socialize_text_more_key = 0x7f0d0082;
        @StringRes
        public static final int umeng_socialize_text_pinterest_key = 0x7f0d0083;
        @StringRes
        public static final int umeng_socialize_text_pocket_key = 0x7f0d0084;
        @StringRes
        public static final int umeng_socialize_text_qq_key = 0x7f0d0085;
        @StringRes
        public static final int umeng_socialize_text_qq_zone_key = 0x7f0d0086;
        @StringRes
        public static final int umeng_socialize_text_renren_key = 0x7f0d0087;
        @StringRes
        public static final int umeng_socialize_text_sina_key = 0x7f0d0088;
        @StringRes
        public static final int umeng_socialize_text_tencent_key = 0x7f0d0089;
        @StringRes
        public static final int umeng_socialize_text_tumblr_key = 0x7f0d008a;
        @StringRes
        public static final int umeng_socialize_text_twitter_key = 0x7f0d008b;
        @StringRes
        public static final int umeng_socialize_text_vkontakte_key = 0x7f0d008c;
        @StringRes
        public static final int umeng_socialize_text_waitting_share = 0x7f0d008d;
        @StringRes
        public static final int umeng_socialize_text_weixin_circle_key = 0x7f0d008e;
        @StringRes
        public static final int umeng_socialize_text_weixin_fav_key = 0x7f0d008f;
        @StringRes
        public static final int umeng_socialize_text_weixin_key = 0x7f0d0090;
        @StringRes
        public static final int umeng_socialize_text_wenxin_fav = 0x7f0d0091;
        @StringRes
        public static final int umeng_socialize_text_whatsapp_key = 0x7f0d0092;
        @StringRes
        public static final int umeng_socialize_text_ydnote_key = 0x7f0d0093;
        @StringRes
        public static final int umeng_socialize_text_yixin_key = 0x7f0d0094;
        @StringRes
        public static final int umeng_socialize_text_yixincircle_key = 0x7f0d0095;
        /**
         * universal_dialog_cancel, universal_dialog_default_title and universal_dialog_ok are
         * consecutive at 0x7f0d0096 to 0x7f0d0098.
         */
        @StringRes
        public static final int universal_dialog_cancel = 0x7f0d0096;
        @StringRes
        public static final int universal_dialog_default_title = 0x7f0d0097;
        @StringRes
        public static final int universal_dialog_ok = 0x7f0d0098;
        /**
         * Highest string id here, 0x7f0d0099 (2131558553). A constant added to this class needs a
         * value outside 0x7f0d0000 to 0x7f0d0099; reusing one would make two names fetch the same
         * string.
         */
        @StringRes
        public static final int viewpager_indicator = 0x7f0d0099;
    }

    /**
     * Integer resource ids: 15 constants from 0x7f090000 to 0x7f09000e, in steps of one. Each int
     * identifies an integer resource rather than holding its number, so the value has to pass
     * through Resources.getInteger before use as a count or a time.
     */
    public static final class integer {
        /**
         * Lowest integer id, 0x7f090000, which is 2131296256 in decimal.
         */
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 0x7f090000;
        @IntegerRes
        public static final int abc_config_activityShortDur = 0x7f090001;
        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 0x7f090002;
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 0x7f090003;
        @IntegerRes
        public static final int cancel_button_image_alpha = 0x7f090004;
        @IntegerRes
        public static final int config_tooltipAnimTime = 0x7f090005;
        /**
         * This shows the id-versus-value rule. Passing this int straight to a setter that takes a
         * plain count, such as TextView.setMaxLines, would supply 2131296262 (0x7f090006) rather
         * than the resource's configured number.
         */
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 0x7f090006;
        @IntegerRes
        public static final int design_tab_indicator_anim_duration_ms = 0x7f090007;
        @IntegerRes
        public static final int hide_password_duration = 0x7f090008;
        @IntegerRes
        public static final int mtrl_btn_anim_delay_ms = 0x7f090009;
        @IntegerRes
        public static final int mtrl_btn_anim_duration_ms = 0x7f09000a;
        @IntegerRes
        public static final int mtrl_chip_anim_duration = 0x7f09000b;
        @IntegerRes
        public static final int mtrl_tab_indicator_anim_duration_ms = 0x7f09000c;
        @IntegerRes
        public static final int show_password_duration = 0x7f09000d;
        /**
         * Highest integer id, 0x7f09000e (2131296270); 0x7f09000f is the next value this class
         * leaves free.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 0x7f09000e;
    }

    /**
     * View and item ids. Every value lies between 0x7f080000 and 0x7f080383 and rises with
     * declaration order, so none repeats here, and none collides with the other nested classes,
     * whose values differ in the third byte. As compile-time constants they can be case labels in
     * a switch on View.getId(), where two equal labels would not compile. findViewById takes one
     * of these ids and returns null when no view in the searched hierarchy carries it.
     */
    public static final class id {
        /**
         * ALT, CTRL, FUNCTION, META, SHIFT and SYM are not adjacent: they sit at 0x7f080000,
         * 0x7f080013, 0x7f080015, 0x7f08001b, 0x7f08001d and 0x7f08001e, interleaved with the
         * Ball*, Line* and other capitalized names.
         */
        @IdRes
        public static final int ALT = 0x7f080000;
        @IdRes
        public static final int BallBeat = 0x7f080001;
        @IdRes
        public static final int BallClipRotate = 0x7f080002;
        @IdRes
        public static final int BallClipRotateMultiple = 0x7f080003;
        @IdRes
        public static final int BallClipRotatePulse = 0x7f080004;
        @IdRes
        public static final int BallGridBeat = 0x7f080005;
        @IdRes
        public static final int BallGridPulse = 0x7f080006;
        @IdRes
        public static final int BallPulse = 0x7f080007;
        @IdRes
        public static final int BallPulseRise = 0x7f080008;
        @IdRes
        public static final int BallPulseSync = 0x7f080009;
        @IdRes
        public static final int BallRotate = 0x7f08000a;
        @IdRes
        public static final int BallScale = 0x7f08000b;
        @IdRes
        public static final int BallScaleMultiple = 0x7f08000c;
        @IdRes
        public static final int BallScaleRipple = 0x7f08000d;
        @IdRes
        public static final int BallScaleRippleMultiple = 0x7f08000e;
        @IdRes
        public static final int BallSpinFadeLoader = 0x7f08000f;
        @IdRes
        public static final int BallTrianglePath = 0x7f080010;
        @IdRes
        public static final int BallZigZag = 0x7f080011;
        @IdRes
        public static final int BallZigZagDeflect = 0x7f080012;
        @IdRes
        public static final int CTRL = 0x7f080013;
        @IdRes
        public static final int CubeTransition = 0x7f080014;
        @IdRes
        public static final int FUNCTION = 0x7f080015;
        @IdRes
        public static final int LineScale = 0x7f080016;
        @IdRes
        public static final int LineScaleParty = 0x7f080017;
        @IdRes
        public static final int LineScalePulseOut = 0x7f080018;
        @IdRes
        public static final int LineScalePulseOutRapid = 0x7f080019;
        @IdRes
        public static final int LineSpinFadeLoader = 0x7f08001a;
        @IdRes
        public static final int META = 0x7f08001b;
        @IdRes
        public static final int Pacman = 0x7f08001c;
        @IdRes
        public static final int SHIFT = 0x7f08001d;
        @IdRes
        public static final int SYM = 0x7f08001e;
        @IdRes
        public static final int SemiCircleSpin = 0x7f08001f;
        @IdRes
        public static final int SquareSpin = 0x7f080020;
        /**
         * The Ball*, Line*, Pacman, SemiCircleSpin, SquareSpin and TriangleSkewSpin ids span
         * 0x7f080001 to 0x7f080021, but a range test such as id >= BallBeat && id <=
         * TriangleSkewSpin would also match CTRL, CubeTransition, FUNCTION, META, SHIFT and SYM,
         * which fall inside that span.
         */
        @IdRes
        public static final int TriangleSkewSpin = 0x7f080021;
        /**
         * 0x7f080022 is 2131230754 in decimal. The action_* ids from action_bar to action_text run
         * consecutively through 0x7f080032, and actionbarLayoutId follows at 0x7f080033.
         */
        @IdRes
        public static final int action_bar = 0x7f080022;
        @IdRes
        public static final int action_bar_activity_content = 0x7f080023;
        @IdRes
        public static final int action_bar_container = 0x7f080024;
        @IdRes
        public static final int action_bar_root = 0x7f080025;
        @IdRes
        public static final int action_bar_spinner = 0x7f080026;
        @IdRes
        public static final int action_bar_subtitle = 0x7f080027;
        @IdRes
        public static final int action_bar_title = 0x7f080028;
        @IdRes
        public static final int action_container = 0x7f080029;
        @IdRes
        public static final int action_context_bar = 0x7f08002a;
        @IdRes
        public static final int action_divider = 0x7f08002b;
        @IdRes
        public static final int action_image = 0x7f08002c;
        @IdRes
        public static final int action_menu_divider = 0x7f08002d;
        @IdRes
        public static final int action_menu_presenter = 0x7f08002e;
        @IdRes
        public static final int action_mode_bar = 0x7f08002f;
        @IdRes
        public static final int action_mode_bar_stub = 0x7f080030;
        @IdRes
        public static final int action_mode_close_button = 0x7f080031;
        @IdRes
        public static final int action_text = 0x7f080032;
        @IdRes
        public static final int actionbarLayoutId = 0x7f080033;
        @IdRes
        public static final int actions = 0x7f080034;
        @IdRes
        public static final int activity_chooser_view_content = 0x7f080035;
        @IdRes
        public static final int add = 0x7f080036;
        @IdRes
        public static final int alertTitle = 0x7f080037;
        @IdRes
        public static final int all = 0x7f080038;
        @IdRes
        public static final int always = 0x7f080039;
        @IdRes
        public static final int async = 0x7f08003a;
        @IdRes
        public static final int auto = 0x7f08003b;
        @IdRes
        public static final int basic = 0x7f08003c;
        @IdRes
        public static final int beginning = 0x7f08003d;
        @IdRes
        public static final int bg = 0x7f08003e;
        @IdRes
        public static final int blocking = 0x7f08003f;
        @IdRes
        public static final int bottom = 0x7f080040;
        @IdRes
        public static final int bt_delete_task = 0x7f080041;
        @IdRes
        public static final int bt_login = 0x7f080042;
        @IdRes
        public static final int bt_sendout = 0x7f080043;
        @IdRes
        public static final int btnAddGroup = 0x7f080044;
        @IdRes
        public static final int btnBalance = 0x7f080045;
        @IdRes
        public static final int btnDelGroup = 0x7f080046;
        @IdRes
        public static final int btnExchange = 0x7f080047;
        @IdRes
        public static final int btnOK = 0x7f080048;
        @IdRes
        public static final int btnSwap = 0x7f080049;
        @IdRes
        public static final int btn_change = 0x7f08004a;
        @IdRes
        public static final int btn_commit = 0x7f08004b;
        @IdRes
        public static final int btn_croper_cancel = 0x7f08004c;
        @IdRes
        public static final int btn_croper_save = 0x7f08004d;
        @IdRes
        public static final int btn_next_month = 0x7f08004e;
        @IdRes
        public static final int btn_open_comm = 0x7f08004f;
        @IdRes
        public static final int btn_prev_month = 0x7f080050;
        @IdRes
        public static final int btn_shutter = 0x7f080051;
        @IdRes
        public static final int btn_submit_commemt = 0x7f080052;
        @IdRes
        public static final int buttonPanel = 0x7f080053;
        @IdRes
        public static final int camera_surfaceview = 0x7f080054;
        @IdRes
        public static final int center = 0x7f080055;
        @IdRes
        public static final int center_horizontal = 0x7f080056;
        @IdRes
        public static final int center_vertical = 0x7f080057;
        @IdRes
        public static final int chains = 0x7f080058;
        @IdRes
        public static final int checkbox = 0x7f080059;
        @IdRes
        public static final int chooice_date_tvCancel = 0x7f08005a;
        @IdRes
        public static final int chooice_date_tvDate = 0x7f08005b;
        @IdRes
        public static final int chooice_date_tvOK = 0x7f08005c;
        @IdRes
        public static final int chronometer = 0x7f08005d;
        @IdRes
        public static final int clip_horizontal = 0x7f08005e;
        @IdRes
        public static final int clip_vertical = 0x7f08005f;
        @IdRes
        public static final int collapseActionView = 0x7f080060;
        @IdRes
        public static final int comm_bottom_ll = 0x7f080061;
        @IdRes
        public static final int comm_wrap_ll = 0x7f080062;
        @IdRes
        public static final int comment_content = 0x7f080063;
        @IdRes
        public static final int container = 0x7f080064;
        @IdRes
        public static final int content = 0x7f080065;
        @IdRes
        public static final int contentPanel = 0x7f080066;
        @IdRes
        public static final int coordinator = 0x7f080067;
        @IdRes
        public static final int cs_login_edtUsername = 0x7f080068;
        @IdRes
        public static final int cs_login_imbSelect = 0x7f080069;
        @IdRes
        public static final int cs_login_listview = 0x7f08006a;
        @IdRes
        public static final int custom = 0x7f08006b;
        @IdRes
        public static final int customPanel = 0x7f08006c;
        @IdRes
        public static final int cv_croper_image = 0x7f08006d;
        /**
         * daily_1 to daily_8 take consecutive values 0x7f08006e to 0x7f080075, so daily_1 + i
         * equals daily_(i+1) for i from 0 to 7. This holds only while no other constant is given a
         * value inside that run.
         */
        @IdRes
        public static final int daily_1 = 0x7f08006e;

        @IdRes
        public static final int daily_2 = 0x7f08006f;
        @IdRes
        public static final int daily_3 = 0x7f080070;
        @IdRes
        public static final int daily_4 = 0x7f080071;
        @IdRes
        public static final int daily_5 = 0x7f080072;
        @IdRes
        public static final int daily_6 = 0x7f080073;
        @IdRes
        public static final int daily_7 = 0x7f080074;
        @IdRes
        public static final int daily_8 = 0x7f080075;
        /**
         * day_pv (0x7f080076), hour_pv (0x7f0800b2) and year_pv (0x7f080383) are far apart, so no
         * fixed offset leads from one to another.
         */
        @IdRes
        public static final int day_pv = 0x7f080076;
        @IdRes
        public static final int decor_content_parent = 0x7f080077;
        @IdRes
        public static final int default_activity_button = 0x7f080078;
        @IdRes
        public static final int design_bottom_sheet = 0x7f080079;
        @IdRes
        public static final int design_menu_item_action_area = 0x7f08007a;
        @IdRes
        public static final int design_menu_item_action_area_stub = 0x7f08007b;
        @IdRes
        public static final int design_menu_item_text = 0x7f08007c;
        @IdRes
        public static final int design_navigation_view = 0x7f08007d;
        @IdRes
        public static final int disableHome = 0x7f08007e;
        @IdRes
        public static final int ed_info = 0x7f08007f;
        @IdRes
        public static final int ed_liuyaninfo = 0x7f080080;
        @IdRes
        public static final int ed_napass = 0x7f080081;
        @IdRes
        public static final int ed_personne_search = 0x7f080082;
        @IdRes
        public static final int ed_search = 0x7f080083;
        @IdRes
        public static final int ed_search_info = 0x7f080084;
        @IdRes
        public static final int ed_sign_content = 0x7f080085;
        @IdRes
        public static final int ed_task_content = 0x7f080086;
        @IdRes
        public static final int ed_task_title = 0x7f080087;
        @IdRes
        public static final int ed_task_xiao_title = 0x7f080088;
        @IdRes
        public static final int edit_login_number = 0x7f080089;
        /**
         * edit_login_pass (0x7f08008a) and edit_login_password (0x7f08008b) differ by one and are
         * distinct ids; a lookup with the other name finds a different view, or null.
         */
        @IdRes
        public static final int edit_login_pass = 0x7f08008a;
        @IdRes
        public static final int edit_login_password = 0x7f08008b;
        @IdRes
        public static final int edit_modify = 0x7f08008c;
        @IdRes
        public static final int edit_query = 0x7f08008d;
        @IdRes
        public static final int edit_resetpassword_code = 0x7f08008e;
        @IdRes
        public static final int edit_resetpassword_newpass = 0x7f08008f;
        @IdRes
        public static final int edit_resetpassword_newpass_agin = 0x7f080090;
        @IdRes
        public static final int edit_resetpassword_phone = 0x7f080091;
        @IdRes
        public static final int edtName = 0x7f080092;
        @IdRes
        public static final int emptyView = 0x7f080093;
        @IdRes
        public static final int end = 0x7f080094;
        @IdRes
        public static final int enterAlways = 0x7f080095;
        @IdRes
        public static final int enterAlwaysCollapsed = 0x7f080096;
        @IdRes
        public static final int exitUntilCollapsed = 0x7f080097;
        @IdRes
        public static final int expand_activities_button = 0x7f080098;
        @IdRes
        public static final int expandablelistview = 0x7f080099;
        @IdRes
        public static final int expanded_menu = 0x7f08009a;
        @IdRes
        public static final int fill = 0x7f08009b;
        @IdRes
        public static final int fill_horizontal = 0x7f08009c;
        @IdRes
        public static final int fill_vertical = 0x7f08009d;
        @IdRes
        public static final int filled = 0x7f08009e;
        @IdRes
        public static final int fixed = 0x7f08009f;
        @IdRes
        public static final int forever = 0x7f0800a0;
        @IdRes
        public static final int fragmentContainer = 0x7f0800a1;
        @IdRes
        public static final int frame = 0x7f0800a2;
        @IdRes
        public static final int fullWebView = 0x7f0800a3;
        @IdRes
        public static final int ghost_view = 0x7f0800a4;
        @IdRes
        public static final int gridview = 0x7f0800a5;
        @IdRes
        public static final int group_count = 0x7f0800a6;
        @IdRes
        public static final int group_divider = 0x7f0800a7;
        @IdRes
        public static final int group_name = 0x7f0800a8;
        /**
         * head_arrowImageView through head_view occupy 0x7f0800a9 to 0x7f0800ae, one apart in the
         * order declared.
         */
        @IdRes
        public static final int head_arrowImageView = 0x7f0800a9;
        @IdRes
        public static final int head_contentLayout = 0x7f0800aa;
        @IdRes
        public static final int head_lastUpdatedTextView = 0x7f0800ab;
        @IdRes
        public static final int head_progressBar = 0x7f0800ac;
        @IdRes
        public static final int head_tipsTextView = 0x7f0800ad;
        @IdRes
        public static final int head_view = 0x7f0800ae;
        @IdRes
        public static final int home = 0x7f0800af;
        @IdRes
        public static final int homeAsUp = 0x7f0800b0;
        @IdRes
        public static final int horizon = 0x7f0800b1;
        @IdRes
        public static final int hour_pv = 0x7f0800b2;
        @IdRes
        public static final int hour_text = 0x7f0800b3;
        @IdRes
        public static final int ibtn_rotate = 0x7f0800b4;
        @IdRes
        public static final int icon = 0x7f0800b5;
        @IdRes
        public static final int icon_group = 0x7f0800b6;
        @IdRes
        public static final int ifRoom = 0x7f0800b7;
        @IdRes
        public static final int image = 0x7f0800b8;
        @IdRes
        public static final int img = 0x7f0800b9;
        @IdRes
        public static final int imgRichpushBtnBack = 0x7f0800ba;
        @IdRes
        public static final int imgView = 0x7f0800bb;
        @IdRes
        public static final int img_curlocation = 0x7f0800bc;
        @IdRes
        public static final int img_home = 0x7f0800bd;
        @IdRes
        public static final int img_journal = 0x7f0800be;
        @IdRes
        public static final int img_mine = 0x7f0800bf;
        @IdRes
        public static final int img_schedule = 0x7f0800c0;
        @IdRes
        public static final int img_task = 0x7f0800c1;
        @IdRes
        public static final int indicator = 0x7f0800c2;
        @IdRes
        public static final int info = 0x7f0800c3;
        @IdRes
        public static final int italic = 0x7f0800c4;
        @IdRes
        public static final int item = 0x7f0800c5;
        @IdRes
        public static final int item_detail = 0x7f0800c6;
        @IdRes
        public static final int item_image = 0x7f0800c7;
        @IdRes
        public static final int item_image_button = 0x7f0800c8;
        @IdRes
        public static final int item_name = 0x7f0800c9;
        @IdRes
        public static final int item_touch_helper_previous_elevation = 0x7f0800ca;
        @IdRes
        public static final int ivAvatar = 0x7f0800cb;
        @IdRes
        public static final int ivBack = 0x7f0800cc;
        @IdRes
        public static final int ivClothing = 0x7f0800cd;
        /**
         * ivMsg through ivMsg6 run from 0x7f0800ce to 0x7f0800d3. No ivMsg1 exists, so ivMsg + 1
         * is ivMsg2 and ivMsg + 5 is ivMsg6.
         */
        @IdRes
        public static final int ivMsg = 0x7f0800ce;
        @IdRes
        public static final int ivMsg2 = 0x7f0800cf;
        @IdRes
        public static final int ivMsg3 = 0x7f0800d0;
        @IdRes
        public static final int ivMsg4 = 0x7f0800d1;
        @IdRes
        public static final int ivMsg5 = 0x7f0800d2;
        @IdRes
        public static final int ivMsg6 = 0x7f0800d3;
        @IdRes
        public static final int ivSelect = 0x7f0800d4;
        @IdRes
        public static final int iv_close = 0x7f0800d5;
        @IdRes
        public static final int iv_collection = 0x7f0800d6;
        @IdRes
        public static final int iv_delete = 0x7f0800d7;
        /**
         * iv_delete_image1 to iv_delete_image3 are consecutive at 0x7f0800d8 to 0x7f0800da.
         */
        @IdRes
        public static final int iv_delete_image1 = 0x7f0800d8;
        @IdRes
        public static final int iv_delete_image2 = 0x7f0800d9;
        @IdRes
        public static final int iv_delete_image3 = 0x7f0800da;
        @IdRes
        public static final int iv_file = 0x7f0800db;
        @IdRes
        public static final int iv_file1 = 0x7f0800dc;
        @IdRes
        public static final int iv_file2 = 0x7f0800dd;
        @IdRes
        public static final int iv_forward_unread = 0x7f0800de;
        @IdRes
        public static final int iv_forward_unread1 = 0x7f0800df;
        @IdRes
        public static final int iv_forward_unread2 = 0x7f0800e0;
        @IdRes
        public static final int iv_gif = 0x7f0800e1;
        @IdRes
        public static final int iv_head = 0x7f0800e2;
        /**
         * iv_iamge (0x7f0800e3) and iv_image (0x7f0800e4) are separate ids one apart; each
         * identifies only the view that carries that exact id.
         */
        @IdRes
        public static final int iv_iamge = 0x7f0800e3;
        @IdRes
        public static final int iv_image = 0x7f0800e4;
        @IdRes
        public static final int iv_image1 = 0x7f0800e5;
        @IdRes
        public static final int iv_image2 = 0x7f0800e6;
        @IdRes
        public static final int iv_image3 = 0x7f0800e7;
        @IdRes
        public static final int iv_image_qq = 0x7f0800e8;
        @IdRes
        public static final int iv_image_weixin = 0x7f0800e9;
        @IdRes
        public static final int iv_ischooseed = 0x7f0800ea;
        @IdRes
        public static final int iv_isexpanded = 0x7f0800eb;
        @IdRes
        public static final int iv_isson = 0x7f0800ec;
        @IdRes
        public static final int iv_isson1 = 0x7f0800ed;
        @IdRes
        public static final int iv_isson2 = 0x7f0800ee;
        @IdRes
        public static final int iv_isxiazai = 0x7f0800ef;
        @IdRes
        public static final int iv_left = 0x7f0800f0;
        @IdRes
        public static final int iv_loading = 0x7f0800f1;
        @IdRes
        public static final int iv_login_lookpass = 0x7f0800f2;
        @IdRes
        public static final int iv_lookpass = 0x7f0800f3;
        @IdRes
        public static final int iv_mine_head = 0x7f0800f4;
        @IdRes
        public static final int iv_play = 0x7f0800f5;
        @IdRes
        public static final int iv_power = 0x7f0800f6;
        @IdRes
        public static final int iv_resetpassword_getcode = 0x7f0800f7;
        @IdRes
        public static final int iv_review_unread = 0x7f0800f8;
        @IdRes
        public static final int iv_review_unread1 = 0x7f0800f9;
        @IdRes
        public static final int iv_review_unread2 = 0x7f0800fa;
        @IdRes
        public static final int iv_right = 0x7f0800fb;
        @IdRes
        public static final int iv_save_cornet = 0x7f0800fc;
        @IdRes
        public static final int iv_save_phone = 0x7f0800fd;
        @IdRes
        public static final int iv_shangbans = 0x7f0800fe;
        @IdRes
        public static final int iv_share = 0x7f0800ff;
        @IdRes
        public static final int iv_sign_address = 0x7f080100;
        @IdRes
        public static final int iv_sign_address1 = 0x7f080101;
        /**
         * The suffixes here do not track the values. iv_sign_image1 is 0x7f080102 and
         * iv_sign_image11 is 0x7f080103, so iv_sign_image1 + 1 is iv_sign_image11, not
         * iv_sign_image2, which sits at 0x7f080104.
         */
        @IdRes
        public static final int iv_sign_image1 = 0x7f080102;
        @IdRes
        public static final int iv_sign_image11 = 0x7f080103;
        @IdRes
        public static final int iv_sign_image2 = 0x7f080104;
        @IdRes
        public static final int iv_sign_image21 = 0x7f080105;
        @IdRes
        public static final int iv_sign_image3 = 0x7f080106;
        @IdRes
        public static final int iv_sign_image31 = 0x7f080107;
        @IdRes
        public static final int iv_sign_time = 0x7f080108;
        @IdRes
        public static final int iv_sign_time1 = 0x7f080109;
        @IdRes
        public static final int iv_start = 0x7f08010a;
        @IdRes
        public static final int iv_task_image1 = 0x7f08010b;
        @IdRes
        public static final int iv_task_image2 = 0x7f08010c;
        @IdRes
        public static final int iv_task_image3 = 0x7f08010d;
        @IdRes
        public static final int iv_taskson_people = 0x7f08010e;
        @IdRes
        public static final int iv_taskson_rever = 0x7f08010f;
        @IdRes
        public static final int iv_type = 0x7f080110;
        @IdRes
        public static final int iv_unread = 0x7f080111;
        @IdRes
        public static final int iv_user_head = 0x7f080112;
        @IdRes
        public static final int labeled = 0x7f080113;
        @IdRes
        public static final int largeLabel = 0x7f080114;
        @IdRes
        public static final int last_refresh_time = 0x7f080115;
        @IdRes
        public static final int left = 0x7f080116;
        @IdRes
        public static final int left_img = 0x7f080117;
        @IdRes
        public static final int line1 = 0x7f080118;
        @IdRes
        public static final int line3 = 0x7f080119;
        @IdRes
        public static final int linearLayout2 = 0x7f08011a;
        @IdRes
        public static final int listMode = 0x7f08011b;
        @IdRes
        public static final int list_item = 0x7f08011c;
        @IdRes
        public static final int listview_foot_more = 0x7f08011d;
        @IdRes
        public static final int listview_foot_progress = 0x7f08011e;
        @IdRes
        public static final int listview_header_arrow = 0x7f08011f;
        @IdRes
        public static final int listview_header_content = 0x7f080120;
        @IdRes
        public static final int listview_header_progressbar = 0x7f080121;
        @IdRes
        public static final int listview_header_text = 0x7f080122;
        @IdRes
        public static final int llBack = 0x7f080123;
        @IdRes
        public static final int llContactUs = 0x7f080124;
        @IdRes
        public static final int llDate = 0x7f080125;
        @IdRes
        public static final int llJournalTime = 0x7f080126;
        @IdRes
        public static final int llMore = 0x7f080127;
        @IdRes
        public static final int llNextDay = 0x7f080128;
        @IdRes
        public static final int llPerDay = 0x7f080129;
        @IdRes
        public static final int llSelectSize = 0x7f08012a;
        @IdRes
        public static final int llToday = 0x7f08012b;
        /**
         * ll_1 to ll_8 are consecutive at 0x7f08012c to 0x7f080133, so ll_1 + n is ll_(n+1) for n
         * from 0 to 7.
         */
        @IdRes
        public static final int ll_1 = 0x7f08012c;
        @IdRes
        public static final int ll_2 = 0x7f08012d;
        @IdRes
        public static final int ll_3 = 0x7f08012e;
        @IdRes
        public static final int ll_4 = 0x7f08012f;
        @IdRes
        public static final int ll_5 = 0x7f080130;
        @IdRes
        public static final int ll_6 = 0x7f080131;
        @IdRes
        public static final int ll_7 = 0x7f080132;
        @IdRes
        public static final int ll_8 = 0x7f080133;
        @IdRes
        public static final int ll_addprogress = 0x7f080134;
        @IdRes
        public static final int ll_alltime = 0x7f080135;
        @IdRes
        public static final int ll_alltime_info = 0x7f080136;
        @IdRes
        public static final int ll_assessment = 0x7f080137;
        @IdRes
        public static final int ll_attendance_add = 0x7f080138;
        @IdRes
        public static final int ll_bind = 0x7f080139;
        @IdRes
        public static final int ll_call_cornet = 0x7f08013a;
        @IdRes
        public static final int ll_call_phone = 0x7f08013b;
        @IdRes
        public static final int ll_cancel = 0x7f08013c;
        @IdRes
        public static final int ll_choose_cancel = 0x7f08013d;
        @IdRes
        public static final int ll_choose_day = 0x7f08013e;
        @IdRes
        public static final int ll_choose_moth = 0x7f08013f;
        @IdRes
        public static final int ll_choose_phone = 0x7f080140;
        @IdRes
        public static final int ll_choose_shot = 0x7f080141;
        @IdRes
        public static final int ll_choose_week = 0x7f080142;
        @IdRes
        public static final int ll_clockbox = 0x7f080143;
        @IdRes
        public static final int ll_close = 0x7f080144;
        @IdRes
        public static final int ll_collection = 0x7f080145;
        @IdRes
        public static final int ll_commonbox = 0x7f080146;
        @IdRes
        public static final int ll_complete_unread = 0x7f080147;
        @IdRes
        public static final int ll_creatliuyan = 0x7f080148;
        @IdRes
        public static final int ll_dafen = 0x7f080149;
        @IdRes
        public static final int ll_dealt_unread = 0x7f08014a;
        @IdRes
        public static final int ll_delet = 0x7f08014b;
        @IdRes
        public static final int ll_depart = 0x7f08014c;
        @IdRes
        public static final int ll_diss = 0x7f08014d;
        @IdRes
        public static final int ll_duration = 0x7f08014e;
        @IdRes
        public static final int ll_edit = 0x7f08014f;
        @IdRes
        public static final int ll_embox = 0x7f080150;
        @IdRes
        public static final int ll_end = 0x7f080151;
        @IdRes
        public static final int ll_end_time = 0x7f080152;
        @IdRes
        public static final int ll_examine = 0x7f080153;
        @IdRes
        public static final int ll_expire = 0x7f080154;
        @IdRes
        public static final int ll_false = 0x7f080155;
        @IdRes
        public static final int ll_file = 0x7f080156;
        @IdRes
        public static final int ll_floating = 0x7f080157;
        @IdRes
        public static final int ll_forward_people = 0x7f080158;
        @IdRes
        public static final int ll_forwarding = 0x7f080159;
        @IdRes
        public static final int ll_fujian = 0x7f08015a;
        @IdRes
        public static final int ll_fujian_all = 0x7f08015b;
        @IdRes
        public static final int ll_group_choose = 0x7f08015c;
        @IdRes
        public static final int ll_head = 0x7f08015d;
        @IdRes
        public static final int ll_help = 0x7f08015e;
        @IdRes
        public static final int ll_history = 0x7f08015f;
        @IdRes
        public static final int ll_home_work = 0x7f080160;
        @IdRes
        public static final int ll_how = 0x7f080161;
        @IdRes
        public static final int ll_image = 0x7f080162;
        @IdRes
        public static final int ll_image1 = 0x7f080163;
        @IdRes
        public static final int ll_image2 = 0x7f080164;
        @IdRes
        public static final int ll_item = 0x7f080165;
        @IdRes
        public static final int ll_item1 = 0x7f080166;
        @IdRes
        public static final int ll_item2 = 0x7f080167;
        @IdRes
        public static final int ll_item_task = 0x7f080168;
        @IdRes
        public static final int ll_jiazai = 0x7f080169;
        @IdRes
        public static final int ll_joural_no = 0x7f08016a;
        @IdRes
        public static final int ll_journal = 0x7f08016b;
        @IdRes
        public static final int ll_leave = 0x7f08016c;
        @IdRes
        public static final int ll_leaveapprovalbox = 0x7f08016d;
        @IdRes
        public static final int ll_leavebox = 0x7f08016e;
        @IdRes
        public static final int ll_leavenum = 0x7f08016f;
        @IdRes
        public static final int ll_left = 0x7f080170;
        @IdRes
        public static final int ll_liuyan = 0x7f080171;
        @IdRes
        public static final int ll_login_qq = 0x7f080172;
        @IdRes
        public static final int ll_login_weixin = 0x7f080173;
        @IdRes
        public static final int ll_main = 0x7f080174;
        @IdRes
        public static final int ll_main_task = 0x7f080175;
        @IdRes
        public static final int ll_mine = 0x7f080176;
        @IdRes
        public static final int ll_mine_attendance = 0x7f080177;
        @IdRes
        public static final int ll_mine_clothing = 0x7f080178;
        @IdRes
        public static final int ll_mine_collection = 0x7f080179;
        @IdRes
        public static final int ll_mine_journal = 0x7f08017a;
        @IdRes
        public static final int ll_mine_mail = 0x7f08017b;
        @IdRes
        public static final int ll_mine_notice = 0x7f08017c;
        @IdRes
        public static final int ll_mine_schedule = 0x7f08017d;
        @IdRes
        public static final int ll_mine_setting = 0x7f08017e;
        @IdRes
        public static final int ll_mine_task = 0x7f08017f;
        @IdRes
        public static final int ll_mineleavenum = 0x7f080180;
        @IdRes
        public static final int ll_modify_cache = 0x7f080181;
        @IdRes
        public static final int ll_modify_password = 0x7f080182;
        @IdRes
        public static final int ll_more = 0x7f080183;
        @IdRes
        public static final int ll_mysay = 0x7f080184;
        @IdRes
        public static final int ll_mysay_time = 0x7f080185;
        @IdRes
        public static final int ll_nember1 = 0x7f080186;
        @IdRes
        public static final int ll_nember2 = 0x7f080187;
        @IdRes
        public static final int ll_new = 0x7f080188;
        @IdRes
        public static final int ll_next = 0x7f080189;
        @IdRes
        public static final int ll_no_ok = 0x7f08018a;
        @IdRes
        public static final int ll_nodata = 0x7f08018b;
        @IdRes
        public static final int ll_notic = 0x7f08018c;
        @IdRes
        public static final int ll_num = 0x7f08018d;
        @IdRes
        public static final int ll_ok = 0x7f08018e;
        @IdRes
        public static final int ll_operation = 0x7f08018f;
        @IdRes
        public static final int ll_other = 0x7f080190;
        @IdRes
        public static final int ll_paizhao = 0x7f080191;
        @IdRes
        public static final int ll_personnel = 0x7f080192;
        @IdRes
        public static final int ll_personnel_review = 0x7f080193;
        @IdRes
        public static final int ll_play = 0x7f080194;
        @IdRes
        public static final int ll_plus = 0x7f080195;
        @IdRes
        public static final int ll_pople_play = 0x7f080196;
        @IdRes
        public static final int ll_power = 0x7f080197;
        @IdRes
        public static final int ll_progress_namber = 0x7f080198;
        @IdRes
        public static final int ll_reason = 0x7f080199;
        @IdRes
        public static final int ll_reduce = 0x7f08019a;
        @IdRes
        public static final int ll_review_unread = 0x7f08019b;
        @IdRes
        public static final int ll_right = 0x7f08019c;
        @IdRes
        public static final int ll_save_cornet = 0x7f08019d;
        @IdRes
        public static final int ll_save_phone = 0x7f08019e;
        @IdRes
        public static final int ll_schedule = 0x7f08019f;
        @IdRes
        public static final int ll_schedule_num = 0x7f0801a0;
        @IdRes
        public static final int ll_schedule_time = 0x7f0801a1;
        @IdRes
        public static final int ll_schedule_tixing = 0x7f0801a2;
        @IdRes
        public static final int ll_setting = 0x7f0801a3;
        @IdRes
        public static final int ll_share = 0x7f0801a4;
        @IdRes
        public static final int ll_shownamber = 0x7f0801a5;
        @IdRes
        public static final int ll_signbox = 0x7f0801a6;
        @IdRes
        public static final int ll_signout = 0x7f0801a7;
        @IdRes
        public static final int ll_start = 0x7f0801a8;
        @IdRes
        public static final int ll_start_time = 0x7f0801a9;
        @IdRes
        public static final int ll_task = 0x7f0801aa;
        @IdRes
        public static final int ll_task_enclosure = 0x7f0801ab;
        @IdRes
        public static final int ll_task_endDate = 0x7f0801ac;
        @IdRes
        public static final int ll_task_endTime = 0x7f0801ad;
        @IdRes
        public static final int ll_task_expire = 0x7f0801ae;
        @IdRes
        public static final int ll_task_fujian = 0x7f0801af;
        @IdRes
        public static final int tv_reduce=0x7f0802f9;
        @IdRes
        public static final int tv_release_time=0x7f0802fa;
        @IdRes
        public static final int tv_resetpassword_login=0x7f0802fb;
        @IdRes
        public static final int tv_review=0x7f0802fc;
        @IdRes
        public static final int tv_review_unread=0x7f0802fd;
        @IdRes
        public static final int tv_review_unread1=0x7f0802fe;
        @IdRes
        public static final int tv_review_unread2=0x7f0802ff;
        @IdRes
        public static final int tv_review_user=0x7f080300;
        @IdRes
        public static final int tv_right=0x7f080301;
        @IdRes
        public static final int tv_schedule=0x7f080302;
        @IdRes
        public static final int tv_schedule_num=0x7f080303;
        @IdRes
        public static final int tv_score=0x7f080304;
        @IdRes
        public static final int tv_search_content=0x7f080305;
        @IdRes
        public static final int tv_search_publisher=0x7f080306;
        @IdRes
        public static final int tv_search_title=0x7f080307;
        @IdRes
        public static final int tv_select=0x7f080308;
        @IdRes
        public static final int tv_sender_user=0x7f080309;
        @IdRes
        public static final int tv_show_type=0x7f08030a;
        @IdRes
        public static final int tv_sign_address=0x7f08030b;
        @IdRes
        public static final int tv_sign_content=0x7f08030c;
        @IdRes
        public static final int tv_sign_content1=0x7f08030d;
        @IdRes
        public static final int tv_sign_time=0x7f08030e;
        @IdRes
        public static final int tv_sign_upaddress=0x7f08030f;
        @IdRes
        public static final int tv_signtype1=0x7f080310;
        @IdRes
        public static final int tv_signtype2=0x7f080311;
        /**
         * tv_score (0x7f080304) and tv_sroce (0x7f080312) are two distinct ids, 14 apart; using
         * one name in place of the other targets a different view.
         */
        @IdRes
        public static final int tv_sroce=0x7f080312;
        @IdRes
        public static final int tv_start_time=0x7f080313;
        @IdRes
        public static final int tv_stats=0x7f080314;
        @IdRes
        public static final int tv_surplustiem=0x7f080315;
        @IdRes
        public static final int tv_task=0x7f080316;
        @IdRes
        public static final int tv_task_address=0x7f080317;
        @IdRes
        public static final int tv_task_content=0x7f080318;
        @IdRes
        public static final int tv_task_endDate=0x7f080319;
        @IdRes
        public static final int tv_task_endTime=0x7f08031a;
        @IdRes
        public static final int tv_task_expiretime=0x7f08031b;
        @IdRes
        public static final int tv_task_name=0x7f08031c;
        @IdRes
        public static final int tv_task_review=0x7f08031d;
        @IdRes
        public static final int tv_task_son=0x7f08031e;
        @IdRes
        public static final int tv_task_startDate=0x7f08031f;
        @IdRes
        public static final int tv_task_startTime=0x7f080320;
        /**
         * tv_task_stasts is 0x7f080321, and tv_task_stasts_0 to tv_task_stasts_3 follow at
         * 0x7f080322 to 0x7f080325, so tv_task_stasts_0 + n is tv_task_stasts_n for n from 0 to 3.
         */
        @IdRes
        public static final int tv_task_stasts=0x7f080321;
        @IdRes
        public static final int tv_task_stasts_0=0x7f080322;
        @IdRes
        public static final int tv_task_stasts_1=0x7f080323;
        @IdRes
        public static final int tv_task_stasts_2=0x7f080324;
        @IdRes
        public static final int tv_task_stasts_3=0x7f080325;
        @IdRes
        public static final int tv_task_time=0x7f080326;
        @IdRes
        public static final int tv_task_title=0x7f080327;
        @IdRes
        public static final int tv_taskson_namber=0x7f080328;
        @IdRes
        public static final int tv_tiaoguo=0x7f080329;
        /**
         * tv_time, tv_time1 and tv_time2 are consecutive at 0x7f08032a to 0x7f08032c, and
         * tv_title, tv_title1 and tv_title2 continue at 0x7f08032d to 0x7f08032f.
         */
        @IdRes
        public static final int tv_time=0x7f08032a;
        @IdRes
        public static final int tv_time1=0x7f08032b;
        @IdRes
        public static final int tv_time2=0x7f08032c;
        @IdRes
        public static final int tv_title=0x7f08032d;
        @IdRes
        public static final int tv_title1=0x7f08032e;
        @IdRes
        public static final int tv_title2=0x7f08032f;
        /**
         * tv_type is 0x7f080330, and tv_type1 to tv_type5 follow at 0x7f080331 to 0x7f080335, so
         * tv_type + n is tv_typen for n from 1 to 5.
         */
        @IdRes
        public static final int tv_type=0x7f080330;
        @IdRes
        public static final int tv_type1=0x7f080331;
        @IdRes
        public static final int tv_type2=0x7f080332;
        @IdRes
        public static final int tv_type3=0x7f080333;
        @IdRes
        public static final int tv_type4=0x7f080334;
        @IdRes
        public static final int tv_type5=0x7f080335;
        /**
         * tv_unread1 to tv_unread4 take 0x7f080336 to 0x7f080339 in order.
         */
        @IdRes
        public static final int tv_unread1=0x7f080336;
        @IdRes
        public static final int tv_unread2=0x7f080337;
        @IdRes
        public static final int tv_unread3=0x7f080338;
        @IdRes
        public static final int tv_unread4=0x7f080339;
        @IdRes
        public static final int tv_week=0x7f08033a;
        @IdRes
        public static final int tv_weixin=0x7f08033b;
        @IdRes
        public static final int tv_whole=0x7f08033c;
        @IdRes
        public static final int tv_year=0x7f08033d;
        @IdRes
        public static final int tvtext=0x7f08033e;
        @IdRes
        public static final int umeng_back=0x7f08033f;
        @IdRes
        public static final int umeng_share_btn=0x7f080340;
        @IdRes
        public static final int umeng_socialize_follow=0x7f080341;
        @IdRes
        public static final int umeng_socialize_follow_check=0x7f080342;
        @IdRes
        public static final int umeng_socialize_titlebar=0x7f080343;
        @IdRes
        public static final int umeng_title=0x7f080344;
        @IdRes
        public static final int uniform=0x7f080345;
        /**
         * universal_dialog_btnCancel, universal_dialog_btnOK, universal_dialog_tvMainMsg and
         * universal_dialog_tvSubMsg are consecutive at 0x7f080346 to 0x7f080349, with
         * universal_msgLinearLayout next at 0x7f08034a.
         */
        @IdRes
        public static final int universal_dialog_btnCancel=0x7f080346;
        @IdRes
        public static final int universal_dialog_btnOK=0x7f080347;
        @IdRes
        public static final int universal_dialog_tvMainMsg=0x7f080348;
        @IdRes
        public static final int universal_dialog_tvSubMsg=0x7f080349;
        @IdRes
        public static final int universal_msgLinearLayout=0x7f08034a;
        @IdRes
        public static final int unlabeled=0x7f08034b;
        @IdRes
        public static final int up=0x7f08034c;
        @IdRes
        public static final int useLogo=0x7f08034d;
        @IdRes
        public static final int vIsRead=0x7f08034e;
        @IdRes
        public static final int vTimeLine=0x7f08034f;
        @IdRes
        public static final int v_gap=0x7f080350;
        /**
         * view1 to view7 run from 0x7f080351 to 0x7f080357. The next value, 0x7f080358, belongs to
         * viewGap, so view1 + 7 is viewGap, not another view constant.
         */
        @IdRes
        public static final int view1=0x7f080351;
        @IdRes
        public static final int view2=0x7f080352;
        @IdRes
        public static final int view3=0x7f080353;
        @IdRes
        public static final int view4=0x7f080354;
        @IdRes
        public static final int view5=0x7f080355;
        @IdRes
        public static final int view6=0x7f080356;
        @IdRes
        public static final int view7=0x7f080357;
        @IdRes
        public static final int viewGap=0x7f080358;
        @IdRes
        public static final int view_color=0x7f080359;
        @IdRes
        public static final int view_complete=0x7f08035a;
        @IdRes
        public static final int view_dealt=0x7f08035b;
        @IdRes
        public static final int view_guanzhu=0x7f08035c;
        @IdRes
        public static final int view_mine=0x7f08035d;
        @IdRes
        public static final int view_my=0x7f08035e;
        @IdRes
        public static final int view_offset_helper=0x7f08035f;
        @IdRes
        public static final int view_other=0x7f080360;
        @IdRes
        public static final int view_review=0x7f080361;
        @IdRes
        public static final int view_whole=0x7f080362;
        @IdRes
        public static final int visible=0x7f080363;
        @IdRes
        public static final int vp_homepage_item0=0x7f080364;
        @IdRes
        public static final int webView=0x7f080365;
        /**
         * week_1 to week_8 fill 0x7f080366 to 0x7f08036d; week_8 + 1 is wheel (0x7f08036e).
         */
        @IdRes
        public static final int week_1=0x7f080366;
        @IdRes
        public static final int week_2=0x7f080367;
        @IdRes
        public static final int week_3=0x7f080368;
        @IdRes
        public static final int week_4=0x7f080369;
        @IdRes
        public static final int week_5=0x7f08036a;
        @IdRes
        public static final int week_6=0x7f08036b;
        @IdRes
        public static final int week_7=0x7f08036c;
        @IdRes
        public static final int week_8=0x7f08036d;
        @IdRes
        public static final int wheel=0x7f08036e;
        @IdRes
        public static final int wheelViewSize=0x7f08036f;
        @IdRes
        public static final int withText=0x7f080370;
        @IdRes
        public static final int wrap=0x7f080371;
        @IdRes
        public static final int wrap_content=0x7f080372;
        @IdRes
        public static final int wvPopwin=0x7f080373;
        @IdRes
        public static final int wv_content=0x7f080374;
        @IdRes
        public static final int xRecyclerView=0x7f080375;
        @IdRes
        public static final int xrcy_attendance=0x7f080376;
        @IdRes
        public static final int xrcy_home=0x7f080377;
        @IdRes
        public static final int xrcy_mine_score=0x7f080378;
        @IdRes
        public static final int xrcy_mine_task=0x7f080379;
        @IdRes
        public static final int xrcy_task=0x7f08037a;
        @IdRes
        public static final int xrecy_journal=0x7f08037b;
        @IdRes
        public static final int xrecy_mineschedule=0x7f08037c;
        @IdRes
        public static final int xrecy_myclock=0x7f08037d;
        @IdRes
        public static final int xrecy_mysign=0x7f08037e;
        @IdRes
        public static final int xrecy_schedule=0x7f08037f;
        @IdRes
        public static final int xrecy_search_result=0x7f080380;
        @IdRes
        public static final int xrecy_sign=0x7f080381;
        @IdRes
        public static final int xrecy_signlook=0x7f080382;
        /**
         * Highest view id here, 0x7f080383 (2131231619); 0x7f080384 is one past every id this
         * class declares.
         */
        @IdRes
        public static final int year_pv=0x7f080383;
    }

    public static final class drawable {
        /**
         * Lowest drawable id, 0x7f070006, which is 2131165190 in decimal.
         */
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha=0x7f070006;
        @DrawableRes
        public static final int abc_action_bar_item_background_material=0x7f070007;
        @DrawableRes
        public static final int abc_btn_borderless_material=0x7f070008;
        @DrawableRes
        public static final int abc_btn_check_material=0x7f070009;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000=0x7f07000a;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015=0x7f07000b;
        @DrawableRes
        public static final int abc_btn_colored_material=0x7f07000c;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape=0x7f07000d;
        @DrawableRes
        public static final int abc_btn_radio_material=0x7f07000e;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000=0x7f07000f;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015=0x7f070010;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001=0x7f070011;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012=0x7f070012;
        @DrawableRes
        public static final int abc_cab_background_internal_bg=0x7f070013;
        @DrawableRes
        public static final int abc_cab_background_top_material=0x7f070014;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha=0x7f070015;
        @DrawableRes
        public static final int abc_control_background_material=0x7f070016;
        @DrawableRes
        public static final int abc_dialog_material_background=0x7f070017;
        @DrawableRes
        public static final int abc_edit_text_material=0x7f070018;
        @DrawableRes
        public static final int abc_ic_ab_back_material=0x7f070019;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp=0x7f07001a;
        @DrawableRes
        public static final int abc_ic_clear_material=0x7f07001b;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f07001c;
        @DrawableRes
        public static final int abc_ic_go_search_api_material=0x7f07001d;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f07001e;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha=0x7f07001f;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material=0x7f070020;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f070021;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f070022;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha=0x7f070023;
        @DrawableRes
        public static final int abc_ic_search_api_material=0x7f070024;
        @DrawableRes
        public static final int abc_ic_star_black_16dp=0x7f070025;
        @DrawableRes
        public static final int abc_ic_star_black_36dp=0x7f070026;
        @DrawableRes
        public static final int abc_ic_star_black_48dp=0x7f070027;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp=0x7f070028;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp=0x7f070029;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp=0x7f07002a;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material=0x7f07002b;
        @DrawableRes
        public static final int abc_item_background_holo_dark=0x7f07002c;
        @DrawableRes
        public static final int abc_item_background_holo_light=0x7f07002d;
        @DrawableRes
        public static final int abc_list_divider_material=0x7f07002e;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha=0x7f07002f;
        @DrawableRes
        public static final int abc_list_focused_holo=0x7f070030;
        @DrawableRes
        public static final int abc_list_longpressed_holo=0x7f070031;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark=0x7f070032;
        @DrawableRes
        public static final int abc_list_pressed_holo_light=0x7f070033;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark=0x7f070034;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light=0x7f070035;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark=0x7f070036;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light=0x7f070037;
        @DrawableRes
        public static final int abc_list_selector_holo_dark=0x7f070038;
        @DrawableRes
        public static final int abc_list_selector_holo_light=0x7f070039;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f07003a;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult=0x7f07003b;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material=0x7f07003c;
        @DrawableRes
        public static final int abc_ratingbar_material=0x7f07003d;
        @DrawableRes
        public static final int abc_ratingbar_small_material=0x7f07003e;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha=0x7f07003f;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f070040;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f070041;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha=0x7f070042;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha=0x7f070043;
        @DrawableRes
        public static final int abc_seekbar_thumb_material=0x7f070044;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material=0x7f070045;
        @DrawableRes
        public static final int abc_seekbar_track_material=0x7f070046;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha=0x7f070047;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material=0x7f070048;
        @DrawableRes
        public static final int abc_switch_thumb_material=0x7f070049;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha=0x7f07004a;
        @DrawableRes
        public static final int abc_tab_indicator_material=0x7f07004b;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha=0x7f07004c;
        @DrawableRes
        public static final int abc_text_cursor_material=0x7f07004d;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark=0x7f07004e;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light=0x7f07004f;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark=0x7f070050;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light=0x7f070051;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark=0x7f070052;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light=0x7f070053;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha=0x7f070054;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha=0x7f070055;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha=0x7f070056;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha=0x7f070057;
        @DrawableRes
        public static final int abc_textfield_search_material=0x7f070058;
        @DrawableRes
        public static final int abc_vector_test=0x7f070059;
        @DrawableRes
        public static final int arrow_down=0x7f07005a;
        @DrawableRes
        public static final int arrow_up=0x7f07005b;
        @DrawableRes
        public static final int avd_hide_password=0x7f07005c;
        @DrawableRes
        public static final int avd_show_password=0x7f07005d;
        @DrawableRes
        public static final int bg_msg_count=0x7f07005e;
        @DrawableRes
        public static final int bg_shadow=0x7f07005f;
        @DrawableRes
        public static final int bg_tiaoguo=0x7f070060;
        @DrawableRes
        public static final int bg_tiaoguo_click=0x7f070061;
        @DrawableRes
        public static final int bg_updtae=0x7f070062;
        @DrawableRes
        public static final int bg_view=0x7f070063;
        @DrawableRes
        public static final int bg_view_1=0x7f070064;
        @DrawableRes
        public static final int bgxxx=0x7f070065;
        @DrawableRes
        public static final int bj=0x7f070066;
        @DrawableRes
        public static final int button_open=0x7f070067;
        @DrawableRes
        public static final int camera_normal=0x7f070068;
        @DrawableRes
        public static final int camera_press=0x7f070069;
        @DrawableRes
        public static final int choose=0x7f07006a;
        @DrawableRes
        public static final int choosed_group=0x7f07006b;
        @DrawableRes
        public static final int chronic_disease_back=0x7f07006c;
        @DrawableRes
        public static final int click_false=0x7f07006d;
        @DrawableRes
        public static final int click_true=0x7f07006e;
        @DrawableRes
        public static final int clothing=0x7f07006f;
        @DrawableRes
        public static final int corners_left=0x7f070070;
        @DrawableRes
        public static final int corners_left1=0x7f070071;
        @DrawableRes
        public static final int corners_right=0x7f070072;
        @DrawableRes
        public static final int corners_right1=0x7f070073;
        @DrawableRes
        public static final int custom_group_dialog_bg=0x7f070074;
        @DrawableRes
        public static final int custom_group_dialog_input_bg=0x7f070075;
        @DrawableRes
        public static final int delete_task=0x7f070076;
        @DrawableRes
        public static final int design_bottom_navigation_item_background=0x7f070077;
        @DrawableRes
        public static final int design_fab_background=0x7f070078;
        @DrawableRes
        public static final int design_ic_visibility=0x7f070079;
        @DrawableRes
        public static final int design_ic_visibility_off=0x7f07007a;
        @DrawableRes
        public static final int design_password_eye=0x7f07007b;
        @DrawableRes
        public static final int design_snackbar_background=0x7f07007c;
        @DrawableRes
        public static final int dot_guide_page_selected=0x7f07007d;
        @DrawableRes
        public static final int frame_background=0x7f07007e;
        @DrawableRes
        public static final int frame_background_two=0x7f07007f;
        @DrawableRes
        public static final int how_task1=0x7f070080;
        @DrawableRes
        public static final int how_task2=0x7f070081;
        @DrawableRes
        public static final int how_task3=0x7f070082;
        @DrawableRes
        public static final int ic_add=0x7f070083;
        @DrawableRes
        public static final int ic_arrow=0x7f070084;
        @DrawableRes
        public static final int ic_calendar=0x7f070085;
        @DrawableRes
        public static final int ic_down=0x7f070086;
        @DrawableRes
        public static final int ic_left=0x7f070087;
        @DrawableRes
        public static final int ic_loading_rotate=0x7f070088;
        @DrawableRes
        public static final int ic_more_circle=0x7f070089;
        @DrawableRes
        public static final int ic_msg_count=0x7f07008a;
        @DrawableRes
        public static final int ic_mtrl_chip_checked_black=0x7f07008b;
        @DrawableRes
        public static final int ic_mtrl_chip_checked_circle=0x7f07008c;
        @DrawableRes
        public static final int ic_mtrl_chip_close_circle=0x7f07008d;
        @DrawableRes
        public static final int ic_pulltorefresh_arrow=0x7f07008e;
        @DrawableRes
        public static final int ic_right=0x7f07008f;
        @DrawableRes
        public static final int ic_unread=0x7f070090;
        /**
         * drawable.icon (0x7f070091, decimal 2131165329) and id.icon (0x7f0800b5) share a name but
         * not a value. Given to findViewById, this drawable id would search for a view with id
         * 2131165329 and return null when none exists.
         */
        @DrawableRes
        public static final int icon = 0x7f070091;
        /**
         * icon_a through icon_aaaaaa are consecutive, 0x7f070092 to 0x7f070097, and the name grows
         * by one letter per step.
         */
        @DrawableRes
        public static final int icon_a = 0x7f070092;
        @DrawableRes
        public static final int icon_aa = 0x7f070093;
        @DrawableRes
        public static final int icon_aaa = 0x7f070094;
        @DrawableRes
        public static final int icon_aaaa = 0x7f070095;
        @DrawableRes
        public static final int icon_aaaaa = 0x7f070096;
        @DrawableRes
        public static final int icon_aaaaaa = 0x7f070097;
        @DrawableRes
        public static final int icon_add_to = 0x7f070098;
        @DrawableRes
        public static final int icon_attendance = 0x7f070099;
        @DrawableRes
        public static final int icon_b = 0x7f07009a;
        @DrawableRes
        public static final int icon_bb = 0x7f07009b;
        @DrawableRes
        public static final int icon_bduw = 0x7f07009c;
        @DrawableRes
        public static final int icon_biapq = 0x7f07009d;
        @DrawableRes
        public static final int icon_buzgzjc = 0x7f07009e;
        @DrawableRes
        public static final int icon_buzgzjcb = 0x7f07009f;
        @DrawableRes
        public static final int icon_by = 0x7f0700a0;
        @DrawableRes
        public static final int icon_c = 0x7f0700a1;
        @DrawableRes
        public static final int icon_camera = 0x7f0700a2;
        @DrawableRes
        public static final int icon_cany = 0x7f0700a3;
        @DrawableRes
        public static final int icon_cc = 0x7f0700a4;
        @DrawableRes
        public static final int icon_ccq = 0x7f0700a5;
        @DrawableRes
        public static final int icon_checked = 0x7f0700a6;
        @DrawableRes
        public static final int icon_close = 0x7f0700a7;
        /**
         * icon_close1 (0x7f0700a8) is followed by icon_close136, icon_close31 and icon_close36, so
         * the numeric suffixes do not follow the values. icon_open1 to icon_open36 at 0x7f0700d5
         * to 0x7f0700d8 have the same layout.
         */
        @DrawableRes
        public static final int icon_close1 = 0x7f0700a8;
        @DrawableRes
        public static final int icon_close136 = 0x7f0700a9;
        @DrawableRes
        public static final int icon_close31 = 0x7f0700aa;
        @DrawableRes
        public static final int icon_close36 = 0x7f0700ab;
        @DrawableRes
        public static final int icon_cnmb = 0x7f0700ac;
        @DrawableRes
        public static final int icon_collect = 0x7f0700ad;
        @DrawableRes
        public static final int icon_contact = 0x7f0700ae;
        @DrawableRes
        public static final int icon_contacts = 0x7f0700af;
        @DrawableRes
        public static final int icon_d = 0x7f0700b0;
        @DrawableRes
        public static final int icon_dag = 0x7f0700b1;
        @DrawableRes
        public static final int icon_dagl1 = 0x7f0700b2;
        @DrawableRes
        public static final int icon_dak = 0x7f0700b3;
        @DrawableRes
        public static final int icon_dak1 = 0x7f0700b4;
        @DrawableRes
        public static final int icon_dd = 0x7f0700b5;
        @DrawableRes
        public static final int icon_delete = 0x7f0700b6;
        @DrawableRes
        public static final int icon_down = 0x7f0700b7;
        @DrawableRes
        public static final int icon_dt = 0x7f0700b8;
        @DrawableRes
        public static final int icon_dw = 0x7f0700b9;
        @DrawableRes
        public static final int icon_dwd = 0x7f0700ba;
        @DrawableRes
        public static final int icon_dwnkd = 0x7f0700bb;
        @DrawableRes
        public static final int icon_dy = 0x7f0700bc;
        @DrawableRes
        public static final int icon_e = 0x7f0700bd;
        @DrawableRes
        public static final int icon_ee = 0x7f0700be;
        @DrawableRes
        public static final int icon_f = 0x7f0700bf;
        @DrawableRes
        public static final int icon_fauy = 0x7f0700c0;
        @DrawableRes
        public static final int icon_ff = 0x7f0700c1;
        @DrawableRes
        public static final int icon_fl = 0x7f0700c2;
        @DrawableRes
        public static final int icon_forwarding = 0x7f0700c3;
        @DrawableRes
        public static final int icon_fuh = 0x7f0700c4;
        @DrawableRes
        public static final int icon_gengg = 0x7f0700c5;
        @DrawableRes
        public static final int icon_gjgl = 0x7f0700c6;
        @DrawableRes
        public static final int icon_gjxx = 0x7f0700c7;
        @DrawableRes
        public static final int icon_gr = 0x7f0700c8;
        @DrawableRes
        public static final int icon_image_click = 0x7f0700c9;
        @DrawableRes
        public static final int icon_img = 0x7f0700ca;
        @DrawableRes
        public static final int icon_iphone = 0x7f0700cb;
        @DrawableRes
        public static final int icon_kh = 0x7f0700cc;
        @DrawableRes
        public static final int icon_landline = 0x7f0700cd;
        @DrawableRes
        public static final int icon_log = 0x7f0700ce;
        @DrawableRes
        public static final int icon_logo = 0x7f0700cf;
        @DrawableRes
        public static final int icon_mmp = 0x7f0700d0;
        @DrawableRes
        public static final int icon_more = 0x7f0700d1;
        @DrawableRes
        public static final int icon_number = 0x7f0700d2;
        @DrawableRes
        public static final int icon_one = 0x7f0700d3;
        @DrawableRes
        public static final int icon_open = 0x7f0700d4;
        @DrawableRes
        public static final int icon_open1 = 0x7f0700d5;
        @DrawableRes
        public static final int icon_open136 = 0x7f0700d6;
        @DrawableRes
        public static final int icon_open31 = 0x7f0700d7;
        @DrawableRes
        public static final int icon_open36 = 0x7f0700d8;
        @DrawableRes
        public static final int icon_pass = 0x7f0700d9;
        @DrawableRes
        public static final int icon_password = 0x7f0700da;
        @DrawableRes
        public static final int icon_placeholder = 0x7f0700db;
        @DrawableRes
        public static final int icon_position = 0x7f0700dc;
        @DrawableRes
        public static final int icon_position2 = 0x7f0700dd;
        @DrawableRes
        public static final int icon_positioning = 0x7f0700de;
        @DrawableRes
        public static final int icon_qiandgl1 = 0x7f0700df;
        @DrawableRes
        public static final int icon_qjspp = 0x7f0700e0;
        @DrawableRes
        public static final int icon_qnmlgb = 0x7f0700e1;
        @DrawableRes
        public static final int icon_qq = 0x7f0700e2;
        @DrawableRes
        public static final int icon_qq2 = 0x7f0700e3;
        @DrawableRes
        public static final int icon_qqd = 0x7f0700e4;
        @DrawableRes
        public static final int icon_quant = 0x7f0700e5;
        @DrawableRes
        public static final int icon_qxjaj = 0x7f0700e6;
        @DrawableRes
        public static final int icon_refuse = 0x7f0700e7;
        @DrawableRes
        public static final int icon_return = 0x7f0700e8;
        @DrawableRes
        public static final int icon_rev = 0x7f0700e9;
        @DrawableRes
        public static final int icon_rewg = 0x7f0700ea;
        @DrawableRes
        public static final int icon_rewk = 0x7f0700eb;
        @DrawableRes
        public static final int icon_ricg = 0x7f0700ec;
        @DrawableRes
        public static final int icon_rick = 0x7f0700ed;
        @DrawableRes
        public static final int icon_rzg = 0x7f0700ee;
        @DrawableRes
        public static final int icon_rzk = 0x7f0700ef;
        @DrawableRes
        public static final int icon_sch = 0x7f0700f0;
        @DrawableRes
        public static final int icon_schedule = 0x7f0700f1;
        @DrawableRes
        public static final int icon_schedule2 = 0x7f0700f2;
        @DrawableRes
        public static final int icon_scq = 0x7f0700f3;
        @DrawableRes
        public static final int icon_set = 0x7f0700f4;
        @DrawableRes
        public static final int icon_sgabcg = 0x7f0700f5;
        @DrawableRes
        public static final int icon_shaixuan = 0x7f0700f6;
        @DrawableRes
        public static final int icon_shangs = 0x7f0700f7;
        @DrawableRes
        public static final int icon_shangsbh = 0x7f0700f8;
        @DrawableRes
        public static final int icon_shenhg = 0x7f0700f9;
        @DrawableRes
        public static final int icon_shoiuj = 0x7f0700fa;
        @DrawableRes
        public static final int icon_shoucg = 0x7f0700fb;
        @DrawableRes
        public static final int icon_shoucg127 = 0x7f0700fc;
        @DrawableRes
        public static final int icon_shouck = 0x7f0700fd;
        @DrawableRes
        public static final int icon_shouck127 = 0x7f0700fe;
        @DrawableRes
        public static final int icon_sjnd = 0x7f0700ff;
        @DrawableRes
        public static final int icon_sous = 0x7f070100;
        @DrawableRes
        public static final int icon_ss = 0x7f070101;
        @DrawableRes
        public static final int icon_syyg = 0x7f070102;
        @DrawableRes
        public static final int icon_syyk = 0x7f070103;
        @DrawableRes
        public static final int icon_task = 0x7f070104;
        @DrawableRes
        public static final int icon_three = 0x7f070105;
        @DrawableRes
        public static final int icon_time = 0x7f070106;
        @DrawableRes
        public static final int icon_tjjd = 0x7f070107;
        @DrawableRes
        public static final int icon_tongz = 0x7f070108;
        @DrawableRes
        public static final int icon_trf = 0x7f070109;
        @DrawableRes
        public static final int icon_ttj = 0x7f07010a;
        @DrawableRes
        public static final int icon_two = 0x7f07010b;
        @DrawableRes
        public static final int icon_txll = 0x7f07010c;
        @DrawableRes
        public static final int icon_tz = 0x7f07010d;
        @DrawableRes
        public static final int icon_unselected = 0x7f07010e;
        @DrawableRes
        public static final int icon_up = 0x7f07010f;
        @DrawableRes
        public static final int icon_wdg = 0x7f070110;
        @DrawableRes
        public static final int icon_wdk = 0x7f070111;
        @DrawableRes
        public static final int icon_wenzi = 0x7f070112;
        @DrawableRes
        public static final int icon_wj = 0x7f070113;
        @DrawableRes
        public static final int icon_wjz = 0x7f070114;
        @DrawableRes
        public static final int icon_wod = 0x7f070115;
        @DrawableRes
        public static final int icon_word = 0x7f070116;
        @DrawableRes
        public static final int icon_work = 0x7f070117;
        @DrawableRes
        public static final int icon_wrong = 0x7f070118;
        @DrawableRes
        public static final int icon_wx = 0x7f070119;
        @DrawableRes
        public static final int icon_xaingj = 0x7f07011a;
        @DrawableRes
        public static final int icon_xinj = 0x7f07011b;
        @DrawableRes
        public static final int icon_ywcc = 0x7f07011c;
        @DrawableRes
        public static final int icon_yww = 0x7f07011d;
        @DrawableRes
        public static final int icon_zhibj = 0x7f07011e;
        @DrawableRes
        public static final int icon_zip = 0x7f07011f;
        @DrawableRes
        public static final int icon_zj = 0x7f070120;
        @DrawableRes
        public static final int icon_zotw = 0x7f070121;
        @DrawableRes
        public static final int icon_zrkwn = 0x7f070122;
        @DrawableRes
        public static final int icon_zrw = 0x7f070123;
        @DrawableRes
        public static final int iconfont_downgrey = 0x7f070124;
        /**
         * image_bg1 to image_bg6 are consecutive at 0x7f070125 to 0x7f07012a.
         */
        @DrawableRes
        public static final int image_bg1 = 0x7f070125;
        @DrawableRes
        public static final int image_bg2 = 0x7f070126;
        @DrawableRes
        public static final int image_bg3 = 0x7f070127;
        @DrawableRes
        public static final int image_bg4 = 0x7f070128;
        @DrawableRes
        public static final int image_bg5 = 0x7f070129;
        @DrawableRes
        public static final int image_bg6 = 0x7f07012a;
        @DrawableRes
        public static final int iocn_bji = 0x7f07012b;
        @DrawableRes
        public static final int iocn_gzzd = 0x7f07012c;
        @DrawableRes
        public static final int iocn_image = 0x7f07012d;
        @DrawableRes
        public static final int iocn_xaxa = 0x7f07012e;
        @DrawableRes
        public static final int item_default_selector = 0x7f07012f;
        @DrawableRes
        public static final int item_default_white_selector = 0x7f070130;
        @DrawableRes
        public static final int jiazai = 0x7f070131;
        @DrawableRes
        public static final int joural1 = 0x7f070132;
        @DrawableRes
        public static final int joural2 = 0x7f070133;
        @DrawableRes
        public static final int jpush_ic_richpush_actionbar_back = 0x7f070134;
        @DrawableRes
        public static final int jpush_ic_richpush_actionbar_divider = 0x7f070135;
        @DrawableRes
        public static final int jpush_richpush_btn_selector = 0x7f070136;
        @DrawableRes
        public static final int jpush_richpush_progressbar = 0x7f070137;
        @DrawableRes
        public static final int label_check = 0x7f070138;
        @DrawableRes
        public static final int label_unread = 0x7f070139;
        @DrawableRes
        public static final int leave1 = 0x7f07013a;
        @DrawableRes
        public static final int leave2 = 0x7f07013b;
        @DrawableRes
        public static final int leave3 = 0x7f07013c;
        @DrawableRes
        public static final int load_failed = 0x7f07013d;
        @DrawableRes
        public static final int load_succeed = 0x7f07013e;
        /**
         * This drawable.loading (0x7f07013f) is a different id from string.loading (0x7f0d0039).
         */
        @DrawableRes
        public static final int loading = 0x7f07013f;
        /**
         * loading_01 to loading_09 take 0x7f070140 to 0x7f070148 in suffix order, so loading_01 +
         * n is the frame with suffix n+1 for n from 0 to 8.
         */
        @DrawableRes
        public static final int loading_01 = 0x7f070140;
        @DrawableRes
        public static final int loading_02 = 0x7f070141;
        @DrawableRes
        public static final int loading_03 = 0x7f070142;
        @DrawableRes
        public static final int loading_04 = 0x7f070143;
        @DrawableRes
        public static final int loading_05 = 0x7f070144;
        @DrawableRes
        public static final int loading_06 = 0x7f070145;
        @DrawableRes
        public static final int loading_07 = 0x7f070146;
        @DrawableRes
        public static final int loading_08 = 0x7f070147;
        @DrawableRes
        public static final int loading_09 = 0x7f070148;
        /**
         * Unlike the two-digit names above, loading_1 + 1 is loading_10, not loading_2. loading_2
         * is 0x7f07014d, four past loading_1 at 0x7f070149, so adding an index to loading_1 walks
         * the suffixes 1, 10, 11, 12, 2, 3 and onward.
         */
        @DrawableRes
        public static final int loading_1 = 0x7f070149;
        @DrawableRes
        public static final int loading_10 = 0x7f07014a;
        @DrawableRes
        public static final int loading_11 = 0x7f07014b;
        @DrawableRes
        public static final int loading_12 = 0x7f07014c;
        @DrawableRes
        public static final int loading_2 = 0x7f07014d;
        @DrawableRes
        public static final int loading_3 = 0x7f07014e;
        @DrawableRes
        public static final int loading_4 = 0x7f07014f;
        @DrawableRes
        public static final int loading_5 = 0x7f070150;
        @DrawableRes
        public static final int loading_6 = 0x7f070151;
        @DrawableRes
        public static final int loading_7 = 0x7f070152;
        @DrawableRes
        public static final int loading_8 = 0x7f070153;
        @DrawableRes
        public static final int loading_9 = 0x7f070154;
        /**
         * loading_animation (0x7f070155) comes directly after loading_9 (0x7f070154).
         */
        @DrawableRes
        public static final int loading_animation = 0x7f070155;
        @DrawableRes
        public static final int map_click = 0x7f070156;
        @DrawableRes
        public static final int map_clicked = 0x7f070157;
        @DrawableRes
        public static final int map_date = 0x7f070158;
        @DrawableRes
        public static final int mtrl_snackbar_background = 0x7f070159;
        @DrawableRes
        public static final int mtrl_tabs_default_indicator = 0x7f07015a;
        @DrawableRes
        public static final int navigation_empty_icon = 0x7f07015b;
        @DrawableRes
        public static final int notice1 = 0x7f07015c;
        @DrawableRes
        public static final int notice2 = 0x7f07015d;
        @DrawableRes
        public static final int notice3 = 0x7f07015e;
        @DrawableRes
        public static final int notification_action_background = 0x7f07015f;
        @DrawableRes
        public static final int notification_bg = 0x7f070160;
        @DrawableRes
        public static final int notification_bg_low = 0x7f070161;
        @DrawableRes
        public static final int notification_bg_low_normal = 0x7f070162;
        @DrawableRes
        public static final int notification_bg_low_pressed = 0x7f070163;
        @DrawableRes
        public static final int notification_bg_normal = 0x7f070164;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 0x7f070165;
        @DrawableRes
        public static final int notification_icon_background = 0x7f070166;
        @DrawableRes
        public static final int notification_template_icon_bg = 0x7f070167;
        @DrawableRes
        public static final int notification_template_icon_low_bg = 0x7f070168;
        @DrawableRes
        public static final int notification_tile_bg = 0x7f070169;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 0x7f07016a;
        @DrawableRes
        public static final int paizhao_no = 0x7f07016b;
        @DrawableRes
        public static final int paizhao_ok = 0x7f07016c;
        @DrawableRes
        public static final int pic = 0x7f07016d;
        /**
         * pic is 0x7f07016d, and pic_1 to pic_4 follow at 0x7f07016e to 0x7f070171, so pic + n is
         * pic_n for n from 1 to 4.
         */
        @DrawableRes
        public static final int pic_1 = 0x7f07016e;
        @DrawableRes
        public static final int pic_2 = 0x7f07016f;
        @DrawableRes
        public static final int pic_3 = 0x7f070170;
        @DrawableRes
        public static final int pic_4 = 0x7f070171;
        @DrawableRes
        public static final int pic_mortp = 0x7f070172;
        @DrawableRes
        public static final int pic_mortp_liebiao = 0x7f070173;
        @DrawableRes
        public static final int pic_mortp_task_heng = 0x7f070174;
        @DrawableRes
        public static final int pic_mortp_three = 0x7f070175;
        @DrawableRes
        public static final int pic_mortx = 0x7f070176;
        @DrawableRes
        public static final int progressbar = 0x7f070177;
        @DrawableRes
        public static final int progressloading = 0x7f070178;
        @DrawableRes
        public static final int pull_icon_big = 0x7f070179;
        @DrawableRes
        public static final int pullup_icon_big = 0x7f07017a;
        @DrawableRes
        public static final int radio = 0x7f07017b;
        @DrawableRes
        public static final int radio_bg = 0x7f07017c;
        @DrawableRes
        public static final int refresh_failed = 0x7f07017d;
        @DrawableRes
        public static final int refresh_succeed = 0x7f07017e;
        @DrawableRes
        public static final int refreshing = 0x7f07017f;
        @DrawableRes
        public static final int register_button_shape = 0x7f070180;
        @DrawableRes
        public static final int search1 = 0x7f070181;
        @DrawableRes
        public static final int search2 = 0x7f070182;
        @DrawableRes
        public static final int search_bg = 0x7f070183;
        @DrawableRes
        public static final int search_tixing1 = 0x7f070184;
        @DrawableRes
        public static final int search_tixing2 = 0x7f070185;
        @DrawableRes
        public static final int selector_add_group = 0x7f070186;
        @DrawableRes
        public static final int selector_click = 0x7f070187;
        @DrawableRes
        public static final int selector_floating = 0x7f070188;
        @DrawableRes
        public static final int selector_tab_bottom_background = 0x7f070189;
        @DrawableRes
        public static final int selector_update = 0x7f07018a;
        @DrawableRes
        public static final int shadow = 0x7f07018b;
        @DrawableRes
        public static final int shadow_bottom = 0x7f07018c;
        @DrawableRes
        public static final int shadow_left = 0x7f07018d;
        @DrawableRes
        public static final int shadow_right = 0x7f07018e;
        @DrawableRes
        public static final int shape2 = 0x7f07018f;
        @DrawableRes
        public static final int shape_repair = 0x7f070190;
        @DrawableRes
        public static final int start_search = 0x7f070191;
        @DrawableRes
        public static final int takephoto_btn = 0x7f070192;
        /**
         * task_progress1 to task_progress3 are consecutive at 0x7f070193 to 0x7f070195, and
         * task_shenhe1 to task_shenhe3 continue at 0x7f070196 to 0x7f070198.
         */
        @DrawableRes
        public static final int task_progress1 = 0x7f070193;
        @DrawableRes
        public static final int task_progress2 = 0x7f070194;
        @DrawableRes
        public static final int task_progress3 = 0x7f070195;
        @DrawableRes
        public static final int task_shenhe1 = 0x7f070196;
        @DrawableRes
        public static final int task_shenhe2 = 0x7f070197;
        @DrawableRes
        public static final int task_shenhe3 = 0x7f070198;
        @DrawableRes
        public static final int taskinfo_pinlun = 0x7f070199;
        @DrawableRes
        public static final int textCursorDrawable = 0x7f07019a;
        @DrawableRes
        public static final int text_color = 0x7f07019b;
        @DrawableRes
        public static final int timepicker_dialog_title_shape = 0x7f07019c;
        @DrawableRes
        public static final int tooltip_frame_dark = 0x7f07019d;
        @DrawableRes
        public static final int tooltip_frame_light = 0x7f07019e;
        @DrawableRes
        public static final int translucent = 0x7f07019f;
        @DrawableRes
        public static final int transparent = 0x7f0701a0;
        @DrawableRes
        public static final int umeng_socialize_back_icon = 0x7f0701a1;
        @DrawableRes
        public static final int umeng_socialize_btn_bg = 0x7f0701a2;
        @DrawableRes
        public static final int umeng_socialize_copy = 0x7f0701a3;
        @DrawableRes
        public static final int umeng_socialize_copyurl = 0x7f0701a4;
        @DrawableRes
        public static final int umeng_socialize_delete = 0x7f0701a5;
        /**
         * This drawable umeng_socialize_edit_bg (0x7f0701a6) has the same name as a color id
         * (0x7f0500ca); the nested class chosen decides which one a reference gets.
         */
        @DrawableRes
        public static final int umeng_socialize_edit_bg = 0x7f0701a6;
        @DrawableRes
        public static final int umeng_socialize_fav = 0x7f0701a7;
        @DrawableRes
        public static final int umeng_socialize_menu_default = 0x7f0701a8;
        @DrawableRes
        public static final int umeng_socialize_more = 0x7f0701a9;
        @DrawableRes
        public static final int umeng_socialize_qq = 0x7f0701aa;
        @DrawableRes
        public static final int umeng_socialize_qzone = 0x7f0701ab;
        @DrawableRes
        public static final int umeng_socialize_share_music = 0x7f0701ac;
        @DrawableRes
        public static final int umeng_socialize_share_video = 0x7f0701ad;
        @DrawableRes
        public static final int umeng_socialize_share_web = 0x7f0701ae;
        @DrawableRes
        public static final int umeng_socialize_wechat = 0x7f0701af;
        @DrawableRes
        public static final int umeng_socialize_wxcircle = 0x7f0701b0;
        /**
         * The universal_dialog_* drawables are consecutive at 0x7f0701b1 to 0x7f0701b3, right
         * after the umeng_socialize_* run, which ends at 0x7f0701b0.
         */
        @DrawableRes
        public static final int universal_dialog_cancel_selector = 0x7f0701b1;
        @DrawableRes
        public static final int universal_dialog_ok_selector = 0x7f0701b2;
        @DrawableRes
        public static final int universal_dialog_shape = 0x7f0701b3;
        @DrawableRes
        public static final int unread_shape = 0x7f0701b4;
        @DrawableRes
        public static final int up_date = 0x7f0701b5;
        @DrawableRes
        public static final int weixz = 0x7f0701b6;
        @DrawableRes
        public static final int welcome_tiaoguo = 0x7f0701b7;
        @DrawableRes
        public static final int wheel_bg = 0x7f0701b8;
        @DrawableRes
        public static final int wheel_bg_holo=0x7f0701b9;
        @DrawableRes
        public static final int wheel_val=0x7f0701ba;
        @DrawableRes
        public static final int wheel_val_holo=0x7f0701bb;
        @DrawableRes
        public static final int whiteDrawable=0x7f0701bc;
        @DrawableRes
        public static final int whiteTranslucentDrawable=0x7f0701bd;
        @DrawableRes
        public static final int wrcsb=0x7f0701be;
        @DrawableRes
        public static final int wxanz_click=0x7f0701bf;
        @DrawableRes
        public static final int xiangji=0x7f0701c0;
        @DrawableRes
        public static final int xuanz=0x7f0701c1;
        /**
         * Highest drawable id, 0x7f0701c2 (2131165634).
         */
        @DrawableRes
        public static final int yixz=0x7f0701c2;
    }

    /**
     * Dimension resource ids: 235 constants from 0x7f060000 to 0x7f0600ea, one apart. Each int is
     * an id, not a length. Resources.getDimensionPixelSize or getDimension converts it to pixels
     * for the current display, so passing a constant from here straight to a method such as
     * setPadding would request billions of pixels.
     */
    public static final class dimen {
        /**
         * Lowest dimension id, 0x7f060000, which is 2131099648 in decimal; that is the number a
         * pixel-taking method would receive if handed this constant directly.
         */
        @DimenRes
        public static final int abc_action_bar_content_inset_material=0x7f060000;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav=0x7f060001;
        @DimenRes
        public static final int abc_action_bar_default_height_material=0x7f060002;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material=0x7f060003;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material=0x7f060004;
        @DimenRes
        public static final int abc_action_bar_elevation_material=0x7f060005;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material=0x7f060006;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material=0x7f060007;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material=0x7f060008;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height=0x7f060009;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width=0x7f06000a;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material=0x7f06000b;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material=0x7f06000c;
        @DimenRes
        public static final int abc_action_button_min_height_material=0x7f06000d;
        @DimenRes
        public static final int abc_action_button_min_width_material=0x7f06000e;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material=0x7f06000f;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height=0x7f060010;
        @DimenRes
        public static final int abc_alert_dialog_button_dimen=0x7f060011;
        @DimenRes
        public static final int abc_button_inset_horizontal_material=0x7f060012;
        @DimenRes
        public static final int abc_button_inset_vertical_material=0x7f060013;
        @DimenRes
        public static final int abc_button_padding_horizontal_material=0x7f060014;
        @DimenRes
        public static final int abc_button_padding_vertical_material=0x7f060015;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width=0x7f060016;
        @DimenRes
        public static final int abc_config_prefDialogWidth=0x7f060017;
        @DimenRes
        public static final int abc_control_corner_material=0x7f060018;
        @DimenRes
        public static final int abc_control_inset_material=0x7f060019;
        @DimenRes
        public static final int abc_control_padding_material=0x7f06001a;
        @DimenRes
        public static final int abc_dialog_corner_radius_material=0x7f06001b;
        @DimenRes
        public static final int abc_dialog_fixed_height_major=0x7f06001c;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor=0x7f06001d;
        @DimenRes
        public static final int abc_dialog_fixed_width_major=0x7f06001e;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor=0x7f06001f;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons=0x7f060020;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title=0x7f060021;
        @DimenRes
        public static final int abc_dialog_min_width_major=0x7f060022;
        @DimenRes
        public static final int abc_dialog_min_width_minor=0x7f060023;
        @DimenRes
        public static final int abc_dialog_padding_material=0x7f060024;
        @DimenRes
        public static final int abc_dialog_padding_top_material=0x7f060025;
        @DimenRes
        public static final int abc_dialog_title_divider_material=0x7f060026;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark=0x7f060027;
        @DimenRes
        public static final int abc_disabled_alpha_material_light=0x7f060028;
        @DimenRes
        public static final int abc_dropdownitem_icon_width=0x7f060029;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left=0x7f06002a;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right=0x7f06002b;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material=0x7f06002c;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material=0x7f06002d;
        @DimenRes
        public static final int abc_edit_text_inset_top_material=0x7f06002e;
        @DimenRes
        public static final int abc_floating_window_z=0x7f06002f;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material=0x7f060030;
        @DimenRes
        public static final int abc_panel_menu_list_width=0x7f060031;
        @DimenRes
        public static final int abc_progress_bar_height_material=0x7f060032;
        @DimenRes
        public static final int abc_search_view_preferred_height=0x7f060033;
        @DimenRes
        public static final int abc_search_view_preferred_width=0x7f060034;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material=0x7f060035;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material=0x7f060036;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material=0x7f060037;
        @DimenRes
        public static final int abc_switch_padding=0x7f060038;
        @DimenRes
        public static final int abc_text_size_body_1_material=0x7f060039;
        @DimenRes
        public static final int abc_text_size_body_2_material=0x7f06003a;
        @DimenRes
        public static final int abc_text_size_button_material=0x7f06003b;
        @DimenRes
        public static final int abc_text_size_caption_material=0x7f06003c;
        @DimenRes
        public static final int abc_text_size_display_1_material=0x7f06003d;
        @DimenRes
        public static final int abc_text_size_display_2_material=0x7f06003e;
        @DimenRes
        public static final int abc_text_size_display_3_material=0x7f06003f;
        @DimenRes
        public static final int abc_text_size_display_4_material=0x7f060040;
        @DimenRes
        public static final int abc_text_size_headline_material=0x7f060041;
        @DimenRes
        public static final int abc_text_size_large_material=0x7f060042;
        @DimenRes
        public static final int abc_text_size_medium_material=0x7f060043;
        @DimenRes
        public static final int abc_text_size_menu_header_material=0x7f060044;
        @DimenRes
        public static final int abc_text_size_menu_material=0x7f060045;
        @DimenRes
        public static final int abc_text_size_small_material=0x7f060046;
        @DimenRes
        public static final int abc_text_size_subhead_material=0x7f060047;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar=0x7f060048;
        @DimenRes
        public static final int abc_text_size_title_material=0x7f060049;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar=0x7f06004a;
        @DimenRes
        public static final int activity_horizontal_margin=0x7f06004b;
        @DimenRes
        public static final int activity_vertical_margin=0x7f06004c;
        @DimenRes
        public static final int alphabet_size=0x7f06004d;
        @DimenRes
        public static final int cardview_compat_inset_shadow=0x7f06004e;
        @DimenRes
        public static final int cardview_default_elevation=0x7f06004f;
        @DimenRes
        public static final int cardview_default_radius=0x7f060050;
        @DimenRes
        public static final int compat_button_inset_horizontal_material=0x7f060051;
        @DimenRes
        public static final int compat_button_inset_vertical_material=0x7f060052;
        @DimenRes
        public static final int compat_button_padding_horizontal_material=0x7f060053;
        @DimenRes
        public static final int compat_button_padding_vertical_material=0x7f060054;
        @DimenRes
        public static final int compat_control_corner_material=0x7f060055;
        @DimenRes
        public static final int compat_notification_large_icon_max_height=0x7f060056;
        @DimenRes
        public static final int compat_notification_large_icon_max_width=0x7f060057;
        @DimenRes
        public static final int design_appbar_elevation=0x7f060058;
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width=0x7f060059;
        @DimenRes
        public static final int design_bottom_navigation_active_item_min_width=0x7f06005a;
        @DimenRes
        public static final int design_bottom_navigation_active_text_size=0x7f06005b;
        @DimenRes
        public static final int design_bottom_navigation_elevation=0x7f06005c;
        @DimenRes
        public static final int design_bottom_navigation_height=0x7f06005d;
        @DimenRes
        public static final int design_bottom_navigation_icon_size=0x7f06005e;
        @DimenRes
        public static final int design_bottom_navigation_item_max_width=0x7f06005f;
        @DimenRes
        public static final int design_bottom_navigation_item_min_width=0x7f060060;
        @DimenRes
        public static final int design_bottom_navigation_margin=0x7f060061;
        @DimenRes
        public static final int design_bottom_navigation_shadow_height=0x7f060062;
        @DimenRes
        public static final int design_bottom_navigation_text_size=0x7f060063;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation=0x7f060064;
        @DimenRes
        public static final int design_bottom_sheet_peek_height_min=0x7f060065;
        @DimenRes
        public static final int design_fab_border_width=0x7f060066;
        @DimenRes
        public static final int design_fab_elevation=0x7f060067;
        @DimenRes
        public static final int design_fab_image_size=0x7f060068;
        @DimenRes
        public static final int design_fab_size_mini=0x7f060069;
        @DimenRes
        public static final int design_fab_size_normal=0x7f06006a;
        @DimenRes
        public static final int design_fab_translation_z_hovered_focused=0x7f06006b;
        @DimenRes
        public static final int design_fab_translation_z_pressed=0x7f06006c;
        @DimenRes
        public static final int design_navigation_elevation=0x7f06006d;
        @DimenRes
        public static final int design_navigation_icon_padding=0x7f06006e;
        @DimenRes
        public static final int design_navigation_icon_size=0x7f06006f;
        @DimenRes
        public static final int design_navigation_item_horizontal_padding=0x7f060070;
        @DimenRes
        public static final int design_navigation_item_icon_padding=0x7f060071;
        @DimenRes
        public static final int design_navigation_max_width=0x7f060072;
        @DimenRes
        public static final int design_navigation_padding_bottom=0x7f060073;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding=0x7f060074;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width=0x7f060075;
        @DimenRes
        public static final int design_snackbar_background_corner_radius=0x7f060076;
        @DimenRes
        public static final int design_snackbar_elevation=0x7f060077;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal=0x7f060078;
        @DimenRes
        public static final int design_snackbar_max_width=0x7f060079;
        @DimenRes
        public static final int design_snackbar_min_width=0x7f06007a;
        @DimenRes
        public static final int design_snackbar_padding_horizontal=0x7f06007b;
        @DimenRes
        public static final int design_snackbar_padding_vertical=0x7f06007c;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines=0x7f06007d;
        @DimenRes
        public static final int design_snackbar_text_size=0x7f06007e;
        @DimenRes
        public static final int design_tab_max_width=0x7f06007f;
        @DimenRes
        public static final int design_tab_scrollable_min_width=0x7f060080;
        @DimenRes
        public static final int design_tab_text_size=0x7f060081;
        @DimenRes
        public static final int design_tab_text_size_2line=0x7f060082;
        @DimenRes
        public static final int design_textinput_caption_translate_y=0x7f060083;
        @DimenRes
        public static final int disabled_alpha_material_dark=0x7f060084;
        @DimenRes
        public static final int disabled_alpha_material_light=0x7f060085;
        @DimenRes
        public static final int fastscroll_default_thickness=0x7f060086;
        @DimenRes
        public static final int fastscroll_margin=0x7f060087;
        @DimenRes
        public static final int fastscroll_minimum_range=0x7f060088;
        /**
         * Worked value: 0x7f060089 is 2131099648 + 137, which gives 2131099785. That id, not a
         * height, is what getDimensionPixelSize expects.
         */
        @DimenRes
        public static final int gap_view_default_height=0x7f060089;
        @DimenRes
        public static final int highlight_alpha_material_colored=0x7f06008a;
        @DimenRes
        public static final int highlight_alpha_material_dark=0x7f06008b;
        @DimenRes
        public static final int highlight_alpha_material_light=0x7f06008c;
        @DimenRes
        public static final int hint_alpha_material_dark=0x7f06008d;
        @DimenRes
        public static final int hint_alpha_material_light=0x7f06008e;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark=0x7f06008f;
        @DimenRes
        public static final int hint_pressed_alpha_material_light=0x7f060090;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f060091;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity=0x7f060092;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity=0x7f060093;
        @DimenRes
        public static final int mtrl_bottomappbar_fabOffsetEndMode=0x7f060094;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_margin=0x7f060095;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius=0x7f060096;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_vertical_offset=0x7f060097;
        @DimenRes
        public static final int mtrl_bottomappbar_height=0x7f060098;
        @DimenRes
        public static final int mtrl_btn_corner_radius=0x7f060099;
        @DimenRes
        public static final int mtrl_btn_dialog_btn_min_width=0x7f06009a;
        @DimenRes
        public static final int mtrl_btn_disabled_elevation=0x7f06009b;
        @DimenRes
        public static final int mtrl_btn_disabled_z=0x7f06009c;
        @DimenRes
        public static final int mtrl_btn_elevation=0x7f06009d;
        @DimenRes
        public static final int mtrl_btn_focused_z=0x7f06009e;
        @DimenRes
        public static final int mtrl_btn_hovered_z=0x7f06009f;
        @DimenRes
        public static final int mtrl_btn_icon_btn_padding_left=0x7f0600a0;
        @DimenRes
        public static final int mtrl_btn_icon_padding=0x7f0600a1;
        @DimenRes
        public static final int mtrl_btn_inset=0x7f0600a2;
        @DimenRes
        public static final int mtrl_btn_letter_spacing=0x7f0600a3;
        @DimenRes
        public static final int mtrl_btn_padding_bottom=0x7f0600a4;
        @DimenRes
        public static final int mtrl_btn_padding_left=0x7f0600a5;
        @DimenRes
        public static final int mtrl_btn_padding_right=0x7f0600a6;
        @DimenRes
        public static final int mtrl_btn_padding_top=0x7f0600a7;
        @DimenRes
        public static final int mtrl_btn_pressed_z=0x7f0600a8;
        @DimenRes
        public static final int mtrl_btn_stroke_size=0x7f0600a9;
        @DimenRes
        public static final int mtrl_btn_text_btn_icon_padding=0x7f0600aa;
        @DimenRes
        public static final int mtrl_btn_text_btn_padding_left=0x7f0600ab;
        @DimenRes
        public static final int mtrl_btn_text_btn_padding_right=0x7f0600ac;
        @DimenRes
        public static final int mtrl_btn_text_size=0x7f0600ad;
        @DimenRes
        public static final int mtrl_btn_z=0x7f0600ae;
        @DimenRes
        public static final int mtrl_card_elevation=0x7f0600af;
        @DimenRes
        public static final int mtrl_card_spacing=0x7f0600b0;
        @DimenRes
        public static final int mtrl_chip_pressed_translation_z=0x7f0600b1;
        @DimenRes
        public static final int mtrl_chip_text_size=0x7f0600b2;
        @DimenRes
        public static final int mtrl_fab_elevation=0x7f0600b3;
        @DimenRes
        public static final int mtrl_fab_translation_z_hovered_focused=0x7f0600b4;
        @DimenRes
        public static final int mtrl_fab_translation_z_pressed=0x7f0600b5;
        @DimenRes
        public static final int mtrl_navigation_elevation=0x7f0600b6;
        @DimenRes
        public static final int mtrl_navigation_item_horizontal_padding=0x7f0600b7;
        @DimenRes
        public static final int mtrl_navigation_item_icon_padding=0x7f0600b8;
        @DimenRes
        public static final int mtrl_snackbar_background_corner_radius=0x7f0600b9;
        @DimenRes
        public static final int mtrl_snackbar_margin=0x7f0600ba;
        @DimenRes
        public static final int mtrl_textinput_box_bottom_offset=0x7f0600bb;
        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_medium=0x7f0600bc;
        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_small=0x7f0600bd;
        @DimenRes
        public static final int mtrl_textinput_box_label_cutout_padding=0x7f0600be;
        @DimenRes
        public static final int mtrl_textinput_box_padding_end=0x7f0600bf;
        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_default=0x7f0600c0;
        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_focused=0x7f0600c1;
        @DimenRes
        public static final int mtrl_textinput_outline_box_expanded_padding=0x7f0600c2;
        @DimenRes
        public static final int mtrl_toolbar_default_height=0x7f0600c3;
        @DimenRes
        public static final int notification_action_icon_size=0x7f0600c4;
        @DimenRes
        public static final int notification_action_text_size=0x7f0600c5;
        @DimenRes
        public static final int notification_big_circle_margin=0x7f0600c6;
        @DimenRes
        public static final int notification_content_margin_start=0x7f0600c7;
        @DimenRes
        public static final int notification_large_icon_height=0x7f0600c8;
        @DimenRes
        public static final int notification_large_icon_width=0x7f0600c9;
        @DimenRes
        public static final int notification_main_column_padding_top=0x7f0600ca;
        @DimenRes
        public static final int notification_media_narrow_margin=0x7f0600cb;
        @DimenRes
        public static final int notification_right_icon_size=0x7f0600cc;
        @DimenRes
        public static final int notification_right_side_padding_top=0x7f0600cd;
        @DimenRes
        public static final int notification_small_icon_background_padding=0x7f0600ce;
        @DimenRes
        public static final int notification_small_icon_size_as_large=0x7f0600cf;
        @DimenRes
        public static final int notification_subtext_size=0x7f0600d0;
        @DimenRes
        public static final int notification_top_pad=0x7f0600d1;
        @DimenRes
        public static final int notification_top_pad_large_text=0x7f0600d2;
        @DimenRes
        public static final int textandiconmargin=0x7f0600d3;
        @DimenRes
        public static final int tooltip_corner_radius=0x7f0600d4;
        @DimenRes
        public static final int tooltip_horizontal_padding=0x7f0600d5;
        @DimenRes
        public static final int tooltip_margin=0x7f0600d6;
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset=0x7f0600d7;
        @DimenRes
        public static final int tooltip_precise_anchor_threshold=0x7f0600d8;
        @DimenRes
        public static final int tooltip_vertical_padding=0x7f0600d9;
        @DimenRes
        public static final int tooltip_y_offset_non_touch=0x7f0600da;
        @DimenRes
        public static final int tooltip_y_offset_touch=0x7f0600db;
        @DimenRes
        public static final int umeng_socialize_pad_window_height=0x7f0600dc;
        @DimenRes
        public static final int umeng_socialize_pad_window_width=0x7f0600dd;
        /**
         * universal_dialog_button_layout_height through universal_dialog_title_textSize fill the
         * top of the range, 0x7f0600de to 0x7f0600ea, without a gap.
         */
        @DimenRes
        public static final int universal_dialog_button_layout_height=0x7f0600de;
        @DimenRes
        public static final int universal_dialog_button_marginLeftOrRight=0x7f0600df;
        @DimenRes
        public static final int universal_dialog_button_radius=0x7f0600e0;
        @DimenRes
        public static final int universal_dialog_button_textSize=0x7f0600e1;
        @DimenRes
        public static final int universal_dialog_gapView_marginTop=0x7f0600e2;
        @DimenRes
        public static final int universal_dialog_mainMsg_textSize=0x7f0600e3;
        @DimenRes
        public static final int universal_dialog_marginLeftOrRight=0x7f0600e4;
        @DimenRes
        public static final int universal_dialog_msgLayout_marginTopOrBottom=0x7f0600e5;
        @DimenRes
        public static final int universal_dialog_radius=0x7f0600e6;
        @DimenRes
        public static final int universal_dialog_subMsg_marginTop=0x7f0600e7;
        @DimenRes
        public static final int universal_dialog_subMsg_textSize=0x7f0600e8;
        @DimenRes
        public static final int universal_dialog_title_marginTop=0x7f0600e9;
        /**
         * Highest dimension id, 0x7f0600ea (2131099882).
         */
        @DimenRes
        public static final int universal_dialog_title_textSize=0x7f0600ea;
    }

    public static final class attr {
        /** Custom view style
         */
        @AttrRes
        public static final int SwipeBackLayoutStyle=0x7f030000;
        /**
         * The actionBar* attributes run consecutively from 0x7f030001 (actionBarDivider) to
         * 0x7f03000b (actionBarWidgetTheme).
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
         * Highest attribute id, 0x7f030023 (2130903075); the range starts at 0x7f030000
         * (2130903040) with SwipeBackLayoutStyle.
         */
        @AttrRes
        public static final int alertDialogButtonGroupStyle=0x7f030023;
    }

    /**
     * Boolean resource ids, four of them, 0x7f040000 to 0x7f040003. Java rejects an int where a
     * boolean is required, so these reach a true or false only through Resources.getBoolean.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs=0x7f040000;
        @BoolRes
        public static final int abc_allow_stacked_button_bar=0x7f040001;
        /** Whether action menu items should be displayed in ALL CAPS or not.
         */
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps=0x7f040002;
        /**
         * Highest boolean id, 0x7f040003 (2130968579).
         */
        @BoolRes
        public static final int mtrl_btn_textappearance_all_caps=0x7f040003;
    }

    public static final class color {
        /**
         * The value 0x7f050000 (2131034112) is only the resource id. Whatever color the name seems
         * to spell is not part of this int and comes only from the resource it identifies.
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
         * A Java identifier cannot begin with a digit, so names of this form need a leading letter
         * or underscore, as c_1BCEEB has. A bare 1BCEEB would not compile.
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
        @ColorRes
        public static final int checkedtext=0x7f05004c;
        /**
         * colorAccent, colorPrimary and colorPrimaryDark are consecutive at 0x7f05004d to
         * 0x7f05004f.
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
        @ColorRes
        public static final int top_title_whrit=0x7f0500c6;
        /** Umeng Socialize */
        @ColorRes
        public static final int umeng_socialize_color_group=0x7f0500c7;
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
        @ColorRes
        public static final int voip_interface_text_color=0x7f0500de;
        /**
         * Highest color id, 0x7f0500df (2131034335); the class starts at 0x7f050000 (2131034112)
         * with C6C9D3.
         */
        @ColorRes
        public static final int white=0x7f0500df;
    }

}
