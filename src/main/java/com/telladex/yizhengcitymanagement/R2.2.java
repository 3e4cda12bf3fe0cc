package com.telladex.yizhengcitymanagement;

import android.support.annotation.IdRes;

/**
 * Holds view id values as compile-time constants, so callers can use them in switch cases and
 * annotation arguments, which accept only constant expressions.
 */
public final class R2 {

	/**
	 * Each field is static final int with a constant initializer, so javac copies the value into
	 * every class that reads it. Changing a number here has no effect on those classes until they
	 * are recompiled.
	 */
	public static final class id {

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
	}

}
