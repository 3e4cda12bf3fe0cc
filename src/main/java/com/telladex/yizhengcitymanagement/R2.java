package com.telladex.yizhengcitymanagement;

import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Resource identifier constants for strings, integers and view ids.
 */
public final class R2 {

    /**
     * Every constant in this class follows the Android resource id layout 0xPPTTEEEE: package
     * byte, type byte, then a 16-bit entry index. Here the package byte is always 0x7f and the
     * type byte is always 0x0d. These values must match the resource table packaged with the app.
     * A lookup with a stale id fails or returns a different string.
     */
    public static final class string {

        /**
         * Entries are listed in alphabetical order with consecutive entry indices starting at
         * 0x0000. So the position of a name determines its number. Inserting a name in the middle
         * shifts every later value by one, and each of those constants has to change with it.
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
         * Worked example: 0x7f0d0028 splits into package 0x7f, type 0x0d and entry 0x0028. The
         * entry is decimal 40, so this is the forty-first string in the list.
         */
        @StringRes
        public static final int app_name = 0x7f0d0028;
        @StringRes
        public static final int appbar_scrolling_view_behavior = 0x7f0d0029;
        @StringRes
        public static final int bottom_sheet_behavior = 0x7f0d002a;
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
        @StringRes
        public static final int refresh_succeed = 0x7f0d0048;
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
        @StringRes
        public static final int strNetworkTipsTitle = 0x7f0d0052;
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
        @StringRes
        public static final int universal_dialog_cancel = 0x7f0d0096;
        @StringRes
        public static final int universal_dialog_default_title = 0x7f0d0097;
        @StringRes
        public static final int universal_dialog_ok = 0x7f0d0098;
        /**
         * This is the last string entry, at index 0x0099, so the block holds 0x9a (154) ids. A new
         * string sorted after this name would take 0x7f0d009a.
         */
        @StringRes
        public static final int viewpager_indicator = 0x7f0d0099;
    }

    /**
     * Integer resource ids use type byte 0x09 instead of the string block's 0x0d. Indices restart
     * at zero here, so an id from this block can share its low 16 bits with a string id and still
     * refer to a different resource.
     */
    public static final class integer {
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
         * This is the final integer entry, index 0x000e, so the block has fifteen ids, numbered 0
         * to 14 in alphabetical order.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 0x7f09000e;
    }

    /**
     * View and item ids use type byte 0x08. As in the other blocks, indices count up from zero in
     * sorted name order.
     */
    public static final class id {

        /**
         * Upper-case names sort before lower-case ones because the ordering compares character
         * codes. That is why ALT through TriangleSkewSpin come first and take indices 0x00 to
         * 0x21, ahead of action_bar at 0x22.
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
        /**
         * CTRL comes after BallZigZagDeflect because 'C' sorts after 'B' in character-code order.
         * Whether the name is one word or several plays no part in where it goes.
         */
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
        @IdRes
        public static final int TriangleSkewSpin = 0x7f080021;
        /**
         * The lower-case run starts at 0x22, immediately after the last capitalised name,
         * TriangleSkewSpin at 0x21. The sequence has no gap between the two groups.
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
        /**
         * actionbarLayoutId sorts after action_text because '_' (0x5f) comes before 'b' (0x62) in
         * character codes. Underscores and letters are not treated separately; the names are
         * compared code by code.
         */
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
        /**
         * Mixed-case names such as btnAddGroup come before btn_change. The capital 'A' (0x41) and
         * every other upper-case letter is lower than '_' (0x5f), so the btn... names in camel
         * case precede the btn_ ones.
         */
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
         * This is the last id listed, entry 0x006e (decimal 110), so the block holds 111 ids. Any
         * id added must keep the sorted order and renumber the entries that follow it.
         */
        @IdRes
        public static final int daily_1 = 0x7f08006e;
    }
}
