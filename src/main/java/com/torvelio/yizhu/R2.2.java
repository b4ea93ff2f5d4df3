package com.torvelio.yizhu;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Every value here is a static final int, so it is a compile-time constant. That lets it appear in
 * annotation arguments and switch cases, but Java inlines it into each caller. A caller compiled
 * against an old number keeps that number until it is recompiled, so edit these values only
 * together with the matching resource table and then rebuild all users.
 */
public final class R2 {
  /**
   * Drawable resource numbers. Each value follows the Android 0xPPTTEEEE layout: package byte
   * 0x7f, type byte 0x08 for this group, and a 16-bit entry index.
   */
  public static final class drawable {
    @DrawableRes
    public static final int _calendar_in_item_bg = 0x7f080006;

    @DrawableRes
    public static final int _calendar_out_item_bg = 0x7f080007;

    @DrawableRes
    public static final int _calendar_period_item_bg = 0x7f080008;

    @DrawableRes
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080009;

    @DrawableRes
    public static final int abc_action_bar_item_background_material = 0x7f08000a;

    @DrawableRes
    public static final int abc_btn_borderless_material = 0x7f08000b;

    @DrawableRes
    public static final int abc_btn_check_material = 0x7f08000c;

    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000d;

    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000e;

    @DrawableRes
    public static final int abc_btn_colored_material = 0x7f08000f;

    @DrawableRes
    public static final int abc_btn_default_mtrl_shape = 0x7f080010;

    @DrawableRes
    public static final int abc_btn_radio_material = 0x7f080011;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

    @DrawableRes
    public static final int abc_cab_background_internal_bg = 0x7f080016;

    @DrawableRes
    public static final int abc_cab_background_top_material = 0x7f080017;

    @DrawableRes
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

    @DrawableRes
    public static final int abc_control_background_material = 0x7f080019;

    @DrawableRes
    public static final int abc_dialog_material_background = 0x7f08001a;

    @DrawableRes
    public static final int abc_edit_text_material = 0x7f08001b;

    @DrawableRes
    public static final int abc_ic_ab_back_material = 0x7f08001c;

    @DrawableRes
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

    @DrawableRes
    public static final int abc_ic_clear_material = 0x7f08001e;

    @DrawableRes
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

    @DrawableRes
    public static final int abc_ic_go_search_api_material = 0x7f080020;

    @DrawableRes
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

    @DrawableRes
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

    @DrawableRes
    public static final int abc_ic_menu_overflow_material = 0x7f080023;

    @DrawableRes
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

    @DrawableRes
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

    @DrawableRes
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

    @DrawableRes
    public static final int abc_ic_search_api_material = 0x7f080027;

    @DrawableRes
    public static final int abc_ic_star_black_16dp = 0x7f080028;

    @DrawableRes
    public static final int abc_ic_star_black_36dp = 0x7f080029;

    @DrawableRes
    public static final int abc_ic_star_black_48dp = 0x7f08002a;

    @DrawableRes
    public static final int abc_ic_star_half_black_16dp = 0x7f08002b;

    @DrawableRes
    public static final int abc_ic_star_half_black_36dp = 0x7f08002c;

    @DrawableRes
    public static final int abc_ic_star_half_black_48dp = 0x7f08002d;

    @DrawableRes
    public static final int abc_ic_voice_search_api_material = 0x7f08002e;

    @DrawableRes
    public static final int abc_item_background_holo_dark = 0x7f08002f;

    @DrawableRes
    public static final int abc_item_background_holo_light = 0x7f080030;

    @DrawableRes
    public static final int abc_list_divider_mtrl_alpha = 0x7f080031;

    @DrawableRes
    public static final int abc_list_focused_holo = 0x7f080032;

    @DrawableRes
    public static final int abc_list_longpressed_holo = 0x7f080033;

    @DrawableRes
    public static final int abc_list_pressed_holo_dark = 0x7f080034;

    @DrawableRes
    public static final int abc_list_pressed_holo_light = 0x7f080035;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080036;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080037;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080038;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_light = 0x7f080039;

    @DrawableRes
    public static final int abc_list_selector_holo_dark = 0x7f08003a;

    @DrawableRes
    public static final int abc_list_selector_holo_light = 0x7f08003b;

    @DrawableRes
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003c;

    @DrawableRes
    public static final int abc_popup_background_mtrl_mult = 0x7f08003d;

    @DrawableRes
    public static final int abc_ratingbar_indicator_material = 0x7f08003e;

    @DrawableRes
    public static final int abc_ratingbar_material = 0x7f08003f;

    @DrawableRes
    public static final int abc_ratingbar_small_material = 0x7f080040;

    @DrawableRes
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080041;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080042;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080043;

    @DrawableRes
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080044;

    @DrawableRes
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080045;

    @DrawableRes
    public static final int abc_seekbar_thumb_material = 0x7f080046;

    @DrawableRes
    public static final int abc_seekbar_tick_mark_material = 0x7f080047;

    @DrawableRes
    public static final int abc_seekbar_track_material = 0x7f080048;

    @DrawableRes
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080049;

    @DrawableRes
    public static final int abc_spinner_textfield_background_material = 0x7f08004a;

    @DrawableRes
    public static final int abc_switch_thumb_material = 0x7f08004b;

    @DrawableRes
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004c;

    @DrawableRes
    public static final int abc_tab_indicator_material = 0x7f08004d;

    @DrawableRes
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004e;

    @DrawableRes
    public static final int abc_text_cursor_material = 0x7f08004f;

    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080050;

    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f080051;

    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080052;

    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080053;

    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080054;

    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080055;

    @DrawableRes
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080056;

    @DrawableRes
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080057;

    @DrawableRes
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080058;

    @DrawableRes
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080059;

    @DrawableRes
    public static final int abc_textfield_search_material = 0x7f08005a;

    @DrawableRes
    public static final int abc_vector_test = 0x7f08005b;

    /**
     * Names are numbered in character-code order. '_' (0x5F) sorts before lowercase letters, so
     * _calendar_* takes the lowest entries ahead of abc_*.
     */
    @DrawableRes
    public static final int above_shadow = 0x7f08005c;

    @DrawableRes
    public static final int album_abc_spinner_white = 0x7f08005d;

    @DrawableRes
    public static final int album_decoration_white = 0x7f08005e;

    @DrawableRes
    public static final int album_ic_add_photo_white = 0x7f08005f;

    @DrawableRes
    public static final int album_ic_back_white = 0x7f080060;

    @DrawableRes
    public static final int album_ic_done_white = 0x7f080061;

    @DrawableRes
    public static final int album_ic_eye_white = 0x7f080062;

    @DrawableRes
    public static final int album_ic_photo_camera_white = 0x7f080063;

    @DrawableRes
    public static final int avd_hide_password = 0x7f080064;

    @DrawableRes
    public static final int avd_show_password = 0x7f080065;

    @DrawableRes
    public static final int below_shadow = 0x7f080066;

    @DrawableRes
    public static final int bg_progress_dialog = 0x7f080067;

    /**
     * Example of the index arithmetic: 0x7f080068 has entry 0x68 = 104, which is 98 past the first
     * entry 0x06.
     */
    @DrawableRes
    public static final int bt_sbw = 0x7f080068;

    @DrawableRes
    public static final int bt_sbw_circle = 0x7f080069;

    @DrawableRes
    public static final int bt_sbw_main_tab = 0x7f08006a;

    @DrawableRes
    public static final int bt_sbw_nocircle = 0x7f08006b;

    @DrawableRes
    public static final int cardview_hotel_details_bg = 0x7f08006c;

    @DrawableRes
    public static final int cardview_hotel_details_left_bottom_bg = 0x7f08006d;

    @DrawableRes
    public static final int cardview_hotel_details_left_top_bg = 0x7f08006e;

    @DrawableRes
    public static final int common_dialog_border_bg = 0x7f08006f;

    @DrawableRes
    public static final int common_dilaog_textcolor = 0x7f080070;

    @DrawableRes
    public static final int common_dilaog_tv_left_bg = 0x7f080071;

    @DrawableRes
    public static final int common_dilaog_tv_right_bg = 0x7f080072;

    @DrawableRes
    public static final int common_dilaog_tv_zhong_bg = 0x7f080073;

    @DrawableRes
    public static final int count_down_bg = 0x7f080074;

    @DrawableRes
    public static final int coupon_hui_bg = 0x7f080075;

    @DrawableRes
    public static final int coupon_thme_bg = 0x7f080076;

    @DrawableRes
    public static final int custom_divider = 0x7f080077;

    @DrawableRes
    public static final int design_bottom_navigation_item_background = 0x7f080078;

    @DrawableRes
    public static final int design_fab_background = 0x7f080079;

    @DrawableRes
    public static final int design_ic_visibility = 0x7f08007a;

    @DrawableRes
    public static final int design_ic_visibility_off = 0x7f08007b;

    @DrawableRes
    public static final int design_password_eye = 0x7f08007c;

    @DrawableRes
    public static final int design_snackbar_background = 0x7f08007d;

    @DrawableRes
    public static final int detele_cart_dialog_border_bg = 0x7f08007e;

    @DrawableRes
    public static final int dialog_layout_input_border = 0x7f08007f;

    /**
     * Short names still get one slot each in the same sequence. fab is entry 0x80, which falls
     * between detele_cart_dialog_border_bg and flowlayout_bg in character order.
     */
    @DrawableRes
    public static final int fab = 0x7f080080;

    @DrawableRes
    public static final int flowlayout_bg = 0x7f080081;

    @DrawableRes
    public static final int flowlayout_evaluate_select_bg = 0x7f080082;

    @DrawableRes
    public static final int flowlayout_evaluate_select_text_color = 0x7f080083;

    @DrawableRes
    public static final int hotel_details_indicator_bg = 0x7f080084;

    @DrawableRes
    public static final int ic_dashboard_black_24dp = 0x7f080085;

    @DrawableRes
    public static final int ic_home_black_24dp = 0x7f080086;

    @DrawableRes
    public static final int ic_notifications_black_24dp = 0x7f080087;

    @DrawableRes
    public static final int jpush_ic_richpush_actionbar_back = 0x7f080088;

    @DrawableRes
    public static final int jpush_ic_richpush_actionbar_divider = 0x7f080089;

    @DrawableRes
    public static final int jpush_richpush_btn_selector = 0x7f08008a;

    @DrawableRes
    public static final int jpush_richpush_progressbar = 0x7f08008b;

    @DrawableRes
    public static final int list_selected = 0x7f08008c;

    @DrawableRes
    public static final int loading = 0x7f08008d;

    @DrawableRes
    public static final int main_bottom_home = 0x7f08008e;

    @DrawableRes
    public static final int main_bottom_mine = 0x7f08008f;

    @DrawableRes
    public static final int main_bottom_nearby = 0x7f080090;

    @DrawableRes
    public static final int main_bottom_order = 0x7f080091;

    @DrawableRes
    public static final int map_back_location_bg = 0x7f080092;

    @DrawableRes
    public static final int message_item_time_bg = 0x7f080093;

    @DrawableRes
    public static final int money_select_gv_item = 0x7f080094;

    @DrawableRes
    public static final int navigation_empty_icon = 0x7f080095;

    @DrawableRes
    public static final int nearby_location_number_bg = 0x7f080096;

    @DrawableRes
    public static final int notification_action_background = 0x7f080097;

    @DrawableRes
    public static final int notification_bg = 0x7f080098;

    @DrawableRes
    public static final int notification_bg_low = 0x7f080099;

    @DrawableRes
    public static final int notification_bg_low_normal = 0x7f08009a;

    @DrawableRes
    public static final int notification_bg_low_pressed = 0x7f08009b;

    @DrawableRes
    public static final int notification_bg_normal = 0x7f08009c;

    @DrawableRes
    public static final int notification_bg_normal_pressed = 0x7f08009d;

    @DrawableRes
    public static final int notification_icon_background = 0x7f08009e;

    @DrawableRes
    public static final int notification_template_icon_bg = 0x7f08009f;

    @DrawableRes
    public static final int notification_template_icon_low_bg = 0x7f0800a0;

    @DrawableRes
    public static final int notification_tile_bg = 0x7f0800a1;

    @DrawableRes
    public static final int notify_panel_notification_icon_bg = 0x7f0800a2;

    @DrawableRes
    public static final int order_black_bg = 0x7f0800a3;

    @DrawableRes
    public static final int order_thme_bg = 0x7f0800a4;

    @DrawableRes
    public static final int page_indicator_select = 0x7f0800a5;

    @DrawableRes
    public static final int page_indicator_unselect = 0x7f0800a6;

    @DrawableRes
    public static final int pay_btn_bg = 0x7f0800a7;

    @DrawableRes
    public static final int photo_cancel_normal = 0x7f0800a8;

    @DrawableRes
    public static final int photo_cancel_pressed = 0x7f0800a9;

    @DrawableRes
    public static final int photo_cancel_selector = 0x7f0800aa;

    @DrawableRes
    public static final int photo_gallery_normal = 0x7f0800ab;

    @DrawableRes
    public static final int photo_gallery_pressed = 0x7f0800ac;

    @DrawableRes
    public static final int photo_gallery_selector = 0x7f0800ad;

    @DrawableRes
    public static final int photo_viewpager_bg = 0x7f0800ae;

    @DrawableRes
    public static final int pirce_thme_bg = 0x7f0800af;

    @DrawableRes
    public static final int pirce_white_bg = 0x7f0800b0;

    @DrawableRes
    public static final int progress_bar_states = 0x7f0800b1;

    @DrawableRes
    public static final int progressbg = 0x7f0800b2;

    @DrawableRes
    public static final int ratingstars = 0x7f0800b3;

    @DrawableRes
    public static final int reserve_btn_bg = 0x7f0800b4;

    @DrawableRes
    public static final int reserve_type_bg = 0x7f0800b5;

    @DrawableRes
    public static final int ripple_item_clicked = 0x7f0800b6;

    @DrawableRes
    public static final int ripple_item_clicked_with_mask = 0x7f0800b7;

    @DrawableRes
    public static final int round_gray_btn_bg = 0x7f0800b8;

    @DrawableRes
    public static final int round_gray_stroke_btn_bg = 0x7f0800b9;

    @DrawableRes
    public static final int round_theme_bg = 0x7f0800ba;

    @DrawableRes
    public static final int round_theme_btn_bg = 0x7f0800bb;

    @DrawableRes
    public static final int round_theme_light_btn_bg = 0x7f0800bc;

    @DrawableRes
    public static final int round_yellow_bg = 0x7f0800bd;

    @DrawableRes
    public static final int search_bg = 0x7f0800be;

    @DrawableRes
    public static final int select_city_item_selector = 0x7f0800bf;

    @DrawableRes
    public static final int select_city_shape_gray_biankuang = 0x7f0800c0;

    @DrawableRes
    public static final int select_city_text_selector = 0x7f0800c1;

    @DrawableRes
    public static final int selected_radius = 0x7f0800c2;

    @DrawableRes
    public static final int selector_checkbox_1 = 0x7f0800c3;

    @DrawableRes
    public static final int selector_pickerview_btn = 0x7f0800c4;

    @DrawableRes
    public static final int sex_cb = 0x7f0800c5;

    @DrawableRes
    public static final int sha_bg = 0x7f0800c6;

    @DrawableRes
    public static final int shape_50themecolor_2dp_grayline_bg = 0x7f0800c7;

    @DrawableRes
    public static final int shape_50white_2dp_grayline_bg = 0x7f0800c8;

    @DrawableRes
    public static final int shape_guide_btn_bg = 0x7f0800c9;

    @DrawableRes
    public static final int unselected_radius = 0x7f0800ca;

    @DrawableRes
    public static final int wheel_bg = 0x7f0800cb;

    @DrawableRes
    public static final int wheel_val = 0x7f0800cc;

    /**
     * This is the highest drawable entry. Adding a drawable after it in name order would take
     * 0x7f0800ce, while adding one earlier would shift every later number up by one while
     * numbering stays consecutive.
     */
    @DrawableRes
    public static final int white_border_bg = 0x7f0800cd;
  }

  /**
   * View id numbers use type byte 0x09. They share the 0x7f package byte with the drawables, so an
   * id and a drawable never have the same value even when their entry indexes match.
   */
  public static final class id {
    /**
     * Example: 0x7f0902dd has entry 0x02dd = 733. This group runs through 0x031d = 797, which
     * makes 797 - 733 + 1 = 65 consecutive ids.
     */
    @IdRes
    public static final int statusbarutil_translucent_view = 0x7f0902dd;

    @IdRes
    public static final int submenuarrow = 0x7f0902de;

    @IdRes
    public static final int submit_area = 0x7f0902df;

    /**
     * tabMode sorts before tag_glide because 'b' < 'g'. Mixed-case names are ordered purely by
     * character code, not case-insensitively.
     */
    @IdRes
    public static final int tabMode = 0x7f0902e0;

    @IdRes
    public static final int tag_glide = 0x7f0902e1;

    @IdRes
    public static final int text = 0x7f0902e2;

    @IdRes
    public static final int text2 = 0x7f0902e3;

    /**
     * textSpacerNoButtons comes after text2 and before text_input_password_toggle. '2' (0x32) <
     * 'S' (0x53) < '_' (0x5F), so uppercase letters sort ahead of the underscore.
     */
    @IdRes
    public static final int textSpacerNoButtons = 0x7f0902e4;

    @IdRes
    public static final int textSpacerNoTitle = 0x7f0902e5;

    @IdRes
    public static final int text_input_password_toggle = 0x7f0902e6;

    @IdRes
    public static final int textinput_counter = 0x7f0902e7;

    @IdRes
    public static final int textinput_error = 0x7f0902e8;

    @IdRes
    public static final int time = 0x7f0902e9;

    @IdRes
    public static final int time_bi = 0x7f0902ea;

    @IdRes
    public static final int time_tv = 0x7f0902eb;

    @IdRes
    public static final int timepicker = 0x7f0902ec;

    @IdRes
    public static final int title = 0x7f0902ed;

    @IdRes
    public static final int titleDividerNoCustom = 0x7f0902ee;

    @IdRes
    public static final int title_template = 0x7f0902ef;

    @IdRes
    public static final int toolbar = 0x7f0902f0;

    @IdRes
    public static final int top = 0x7f0902f1;

    @IdRes
    public static final int topPanel = 0x7f0902f2;

    @IdRes
    public static final int touch_outside = 0x7f0902f3;

    @IdRes
    public static final int transition_current_scene = 0x7f0902f4;

    @IdRes
    public static final int transition_scene_layoutid_cache = 0x7f0902f5;

    /**
     * The same rule puts tvRichpushTitle and tvTitle ahead of tv_calendar_item: 'R' and 'T' both
     * sort before '_'.
     */
    @IdRes
    public static final int tvRichpushTitle = 0x7f0902f6;

    @IdRes
    public static final int tvTitle = 0x7f0902f7;

    /**
     * Ids are plain integers with no link to a layout. Two layouts that each use tv_calendar_item
     * resolve to the same number, so a lookup by this id returns whichever matching view it finds
     * in the searched tree.
     */
    @IdRes
    public static final int tv_calendar_item = 0x7f0902f8;

    @IdRes
    public static final int tv_cancel = 0x7f0902f9;

    @IdRes
    public static final int tv_content = 0x7f0902fa;

    @IdRes
    public static final int tv_finish = 0x7f0902fb;

    @IdRes
    public static final int tv_gallery_preview_title = 0x7f0902fc;

    @IdRes
    public static final int tv_ignore = 0x7f0902fd;

    @IdRes
    public static final int tv_noresult = 0x7f0902fe;

    @IdRes
    public static final int tv_snippet = 0x7f0902ff;

    @IdRes
    public static final int tv_title = 0x7f090300;

    @IdRes
    public static final int tv_update_info = 0x7f090301;

    @IdRes
    public static final int tv_year_month = 0x7f090302;

    @IdRes
    public static final int up = 0x7f090303;

    @IdRes
    public static final int useLogo = 0x7f090304;

    @IdRes
    public static final int user_explain = 0x7f090305;

    @IdRes
    public static final int user_icon = 0x7f090306;

    @IdRes
    public static final int user_info_layout = 0x7f090307;

    @IdRes
    public static final int user_name = 0x7f090308;

    @IdRes
    public static final int user_name_layout = 0x7f090309;

    @IdRes
    public static final int view_offset_helper = 0x7f09030a;

    @IdRes
    public static final int view_pager = 0x7f09030b;

    @IdRes
    public static final int visible = 0x7f09030c;

    @IdRes
    public static final int vp_main_container = 0x7f09030d;

    @IdRes
    public static final int web_layout = 0x7f09030e;

    @IdRes
    public static final int web_text = 0x7f09030f;

    @IdRes
    public static final int welcome_img = 0x7f090310;

    @IdRes
    public static final int window_linearlayout = 0x7f090311;

    @IdRes
    public static final int withText = 0x7f090312;

    @IdRes
    public static final int wrap_content = 0x7f090313;

    @IdRes
    public static final int wvPopwin = 0x7f090314;

    @IdRes
    public static final int year = 0x7f090315;

    /**
     * Names are used exactly as declared. The constant name and the id string in layouts must stay
     * spelled identically for both to refer to the same number.
     */
    @IdRes
    public static final int zhao_mTvmQuxiao = 0x7f090316;

    @IdRes
    public static final int zhao_paizhao = 0x7f090317;

    @IdRes
    public static final int zhao_xiangce = 0x7f090318;

    @IdRes
    public static final int zoom = 0x7f090319;

    @IdRes
    public static final int zoomCenter = 0x7f09031a;

    @IdRes
    public static final int zoomFade = 0x7f09031b;

    @IdRes
    public static final int zoomOut = 0x7f09031c;

    /**
     * This is the highest id entry, 0x031d. Any insertion ahead of it in name order moves it and
     * every id between.
     */
    @IdRes
    public static final int zoomStack = 0x7f09031d;
  }
}
