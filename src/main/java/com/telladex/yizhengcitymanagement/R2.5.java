package com.telladex.yizhengcitymanagement;

import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

/**
 * Resource ids for this package, kept as static final int so they are compile-time constants.
 * Unlike fields that are not constant expressions, these can appear inside annotation arguments
 * and switch case labels. If any field loses final or its literal initializer, every annotation or
 * case that names it stops compiling.
 */
public final class R2 {

	/**
	 * Drawable ids. All share type byte 0x07, so every value lies in 0x7f07xxxx.
	 */
	public static final class drawable {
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
		 * 0x7f0701c2 is the highest drawable index shown. The next drawable id in sequence would
		 * be 0x7f0701c3.
		 */
		@DrawableRes
		public static final int yixz=0x7f0701c2;
	}
	/**
	 * Dimension ids. All share type byte 0x06, so every value lies in 0x7f06xxxx.
	 */
	public static final class dimen {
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
		/**
		 * From here the app's own dimensions interleave alphabetically with the library ones. For
		 * example, activity_horizontal_margin at 0x004b sits between abc_ and cardview_ entries.
		 * Adding or removing any dimension, from the app or a library, therefore renumbers
		 * everything that sorts after it.
		 */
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
		/**
		 * disabled_alpha_material_dark and the abc_disabled_alpha_material_dark id above are
		 * distinct entries with distinct ids (0x84 and 0x27). One cannot stand in for the other.
		 */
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
		/**
		 * mtrl_bottomappbar_fabOffsetEndMode mixes camelCase into a snake_case prefix. The field
		 * name has to stay identical to the resource name for the id to line up.
		 */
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
		/**
		 * textandiconmargin and the gap_view_default_height id above are unprefixed app
		 * dimensions. They are numbered in the same single sequence as the library entries.
		 */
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
		 * The universal_dialog_ entries are contiguous, from 0x00de to 0x00ea, because they share
		 * a prefix. They stay grouped only as long as no other name sorts between them.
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
		 * 0x7f0600ea is the highest dimension index shown. It is the last id in this holder.
		 */
		@DimenRes
		public static final int universal_dialog_title_textSize=0x7f0600ea;
	}
}
