package com.telladex.yizhengcitymanagement;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Each field is a static final int literal, so it is a compile-time constant. It can be used in
 * annotation attributes and in switch case labels, where a non-final field would not compile.
 */
final public class R2 {

    /**
     * Every drawable id here has type byte 0x07. For example, 0x7f070006 is package 0x7f, type
     * 0x07 and entry 0x0006.
     */
    public static final class drawable {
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
        /**
         * The app's own drawables start here. They continue the same 0x07 index sequence after the
         * library entries, because indices are shared across one type in one package.
         */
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
        /**
         * The design_ entries belong to the design support library. They follow name order, not
         * library order, so they sit among the app's drawables.
         */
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
    }

    /**
     * Every view id here has type byte 0x08, so it can never collide with a drawable id, which
     * uses type byte 0x07. For example, 0x7f0802f9 is package 0x7f, type 0x08 and entry 0x02f9.
     */
    public static final class id {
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
        /**
         * The umeng_ ids belong to the social-share SDK's layouts. The SDK finds its views by
         * these names, so they must stay as they are.
         */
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
        /**
         * view_offset_helper is set as a view tag by the design library, not as a layout id.
         * Reusing the name for an app view would clash with that tag.
         */
        @IdRes
        public static final int view_offset_helper=0x7f08035f;
        @IdRes
        public static final int view_other=0x7f080360;
        @IdRes
        public static final int view_review=0x7f080361;
        @IdRes
        public static final int view_whole=0x7f080362;
        /**
         * Names such as visible, wrap, wrap_content, up and withText come from enum or flag values
         * declared as id resources. They are not views the app lays out.
         */
        @IdRes
        public static final int visible=0x7f080363;
        @IdRes
        public static final int vp_homepage_item0=0x7f080364;
        @IdRes
        public static final int webView=0x7f080365;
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
        /**
         * The xrcy_ and xrecy_ prefixes are both used, so a search by one prefix misses the other.
         */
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
         * This is the last id entry, 0x0383. A newly added id that sorts after year_pv would take
         * 0x0384.
         */
        @IdRes
        public static final int year_pv=0x7f080383;
    }
}
