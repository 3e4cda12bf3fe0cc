package com.telladex.yizhengcitymanagement;

import android.support.annotation.DrawableRes;

/**
 * Each constant holds an Android resource ID in the packed 0xPPTTEEEE form: package byte, type
 * byte, then a 16-bit entry index. For 0x7f070091, the package is 0x7f (the app's own package),
 * the type is 0x07 (shared by every entry in this class), and the entry is 0x0091. The values must
 * match the resource table built into the APK. A number that drifts from that table makes lookups
 * return a different drawable or throw Resources.NotFoundException.
 */
public final class R2 {

    /**
     * Every field is a static final int set to a literal, so each is a compile-time constant. That
     * lets it appear in annotation arguments and switch case labels. It also means javac copies
     * the number into each calling class. Changing a value here does not reach callers until they
     * are recompiled.
     */
    public static final class drawable {
        @DrawableRes
        public static final int icon = 0x7f070091;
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
        @DrawableRes
        public static final int icon_close1 = 0x7f0700a8;
        /**
         * Names are ordered as strings, not by numeric suffix. So icon_close136 (0x7f0700a9) comes
         * before icon_close31 (0x7f0700aa) and icon_close36 (0x7f0700ab). Do not assume a larger
         * suffix means a larger ID.
         */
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
        /**
         * The lowercase "iconfont_" sorts after every "icon_" name because the comparison stops at
         * the underscore versus 'f'. It therefore gets the next index after icon_zrw: 0x7f070123 +
         * 1 = 0x7f070124.
         */
        @DrawableRes
        public static final int iconfont_downgrey = 0x7f070124;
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
        /**
         * The "iocn_" prefix sorts after "image_", so these four follow image_bg6 (0x7f07012a) at
         * 0x7f07012b to 0x7f07012e. Code that looks these up must use the spelling exactly as it
         * stands.
         */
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
        @DrawableRes
        public static final int loading = 0x7f07013f;
        /**
         * The zero-padded frames loading_01 to loading_09 (0x7f070140 to 0x7f070148) sort before
         * the unpadded loading_1 (0x7f070149). String order then puts loading_10 to loading_12
         * before loading_2. The two series interleave, so stepping through frames by adding to an
         * ID does not follow the numeric order of the names. Look each frame up by its field.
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
         * loading_1 follows loading_09 because '1' sorts after '0' in the character after the
         * underscore. Its ID, 0x7f070149, is one past loading_09's 0x7f070148.
         */
        @DrawableRes
        public static final int loading_1 = 0x7f070149;
        @DrawableRes
        public static final int loading_10 = 0x7f07014a;
        @DrawableRes
        public static final int loading_11 = 0x7f07014b;
        @DrawableRes
        public static final int loading_12 = 0x7f07014c;
        /**
         * loading_2 comes after loading_12 (0x7f07014c) for the same string-ordering reason,
         * giving 0x7f07014d.
         */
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
         * loading_animation sorts after every loading_ digit name because letters order after
         * digits. Its ID is 0x7f070155, one past loading_9 at 0x7f070154.
         */
        @DrawableRes
        public static final int loading_animation = 0x7f070155;
        @DrawableRes
        public static final int map_click = 0x7f070156;
        @DrawableRes
        public static final int map_clicked = 0x7f070157;
        @DrawableRes
        public static final int map_date = 0x7f070158;
        /**
         * These entries come from library dependencies merged into the same package. Their IDs
         * follow the same single alphabetical sequence as the app's own drawables. A dependency
         * that adds or drops a drawable therefore renumbers every app entry that sorts after it.
         */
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
        /**
         * Uppercase letters sort before lowercase in character order. textCursorDrawable therefore
         * precedes text_color, since 'C' is below '_', and gets the lower ID, 0x7f07019a against
         * 0x7f07019b.
         */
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
        /**
         * This is the highest entry, 0x7f0701b8. The class covers 0x01b8 - 0x0091 + 1 = 296
         * entries, one per field, with no gaps in between.
         */
        @DrawableRes
        public static final int wheel_bg = 0x7f0701b8;
    }
}
