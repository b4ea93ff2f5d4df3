package com.torvelio.yizhu;

import android.support.annotation.IdRes;

/**
 * Every field is static final with a constant initializer, so javac copies the value into each
 * class that reads it. That makes the fields usable as annotation arguments and switch case
 * labels. A changed value here only reaches callers once they are recompiled.
 */
public final class R2 {
    /**
     * Each value follows Android's 32-bit resource id layout: the top byte is the package, the
     * next byte is the resource type, and the low 16 bits are the entry index. For example,
     * 0x7f090089 splits into package 0x7f (the app's own package), type 0x09 and entry 0x0089.
     * Every constant in this class shares the 0x7f09 prefix.
     */
    public static final class id {
        /**
         * Values run from 0x7f090089 here to 0x7f0901aa on the last entry, one step per constant
         * with no gaps or repeats. That gives 290 distinct ids (0x1aa - 0x89 + 1). Finding a view
         * by id depends on no two names sharing a value, so any entry edited or added by hand must
         * keep the values unique.
         */
        @IdRes public static final int common_dialog_cancle        = 0x7f090089;
        @IdRes public static final int common_dialog_content       = 0x7f09008a;
        @IdRes public static final int common_dialog_gaode         = 0x7f09008b;
        @IdRes public static final int common_dialog_icon_left     = 0x7f09008c;
        @IdRes public static final int common_dialog_ok            = 0x7f09008d;
        @IdRes public static final int common_dialog_quxiao        = 0x7f09008e;
        @IdRes public static final int common_right_tv             = 0x7f09008f;
        @IdRes public static final int common_title_layout         = 0x7f090090;
        @IdRes public static final int common_title_left           = 0x7f090091;
        @IdRes public static final int common_title_right          = 0x7f090092;
        @IdRes public static final int common_title_tv             = 0x7f090093;
        @IdRes public static final int container                   = 0x7f090094;
        /**
         * contentPanel takes 0x7f090095, one below content_container, because 'P' (0x50) sorts
         * before '_' (0x5f).
         */
        @IdRes public static final int contentPanel                = 0x7f090095;
        @IdRes public static final int content_container           = 0x7f090096;
        @IdRes public static final int countdown_timer             = 0x7f090097;
        @IdRes public static final int coupon_tabLayout            = 0x7f090098;
        @IdRes public static final int coupon_viewpager            = 0x7f090099;
        @IdRes public static final int cube                        = 0x7f09009a;
        @IdRes public static final int custom                      = 0x7f09009b;
        /**
         * customPanel comes before customer_service_telephone_numbers because 'P' sorts before
         * 'e'.
         */
        @IdRes public static final int customPanel                 = 0x7f09009c;
        /**
         * This name is longer than the alignment column, so its value sits one space after the
         * name. Spacing has no effect on the constant.
         */
        @IdRes public static final int customer_service_telephone_numbers = 0x7f09009d;
        @IdRes public static final int day                         = 0x7f09009e;
        @IdRes public static final int decor_content_parent        = 0x7f09009f;
        @IdRes public static final int defaultEffect               = 0x7f0900a0;
        @IdRes public static final int default_activity_button     = 0x7f0900a1;
        @IdRes public static final int depth                       = 0x7f0900a2;
        @IdRes public static final int design_bottom_sheet         = 0x7f0900a3;
        @IdRes public static final int design_menu_item_action_area = 0x7f0900a4;
        @IdRes public static final int design_menu_item_action_area_stub = 0x7f0900a5;
        @IdRes public static final int design_menu_item_text       = 0x7f0900a6;
        @IdRes public static final int design_navigation_view      = 0x7f0900a7;
        @IdRes public static final int dialog_cancel               = 0x7f0900a8;
        @IdRes public static final int dialog_content              = 0x7f0900a9;
        @IdRes public static final int dialog_mobile_layout        = 0x7f0900aa;
        @IdRes public static final int dialog_mobile_tv            = 0x7f0900ab;
        @IdRes public static final int dialog_ok                   = 0x7f0900ac;
        @IdRes public static final int dialog_select_coupon_close_btn = 0x7f0900ad;
        @IdRes public static final int dialog_select_coupon_maxview = 0x7f0900ae;
        @IdRes public static final int dialog_select_coupon_rv     = 0x7f0900af;
        @IdRes public static final int dialog_title                = 0x7f0900b0;
        @IdRes public static final int disableHome                 = 0x7f0900b1;
        @IdRes public static final int divider_line                = 0x7f0900b2;
        /**
         * dragTitle_tv precedes dragView because 'T' (0x54) sorts before 'V' (0x56).
         */
        @IdRes public static final int dragTitle_tv                = 0x7f0900b3;
        @IdRes public static final int dragView                    = 0x7f0900b4;
        @IdRes public static final int edit_query                  = 0x7f0900b5;
        @IdRes public static final int end                         = 0x7f0900b6;
        @IdRes public static final int end_padder                  = 0x7f0900b7;
        @IdRes public static final int enterAlways                 = 0x7f0900b8;
        @IdRes public static final int enterAlwaysCollapsed        = 0x7f0900b9;
        @IdRes public static final int et_input_one                = 0x7f0900ba;
        @IdRes public static final int evaluate_flowlayout         = 0x7f0900bb;
        @IdRes public static final int evaluate_recycleView        = 0x7f0900bc;
        @IdRes public static final int exitUntilCollapsed          = 0x7f0900bd;
        @IdRes public static final int expand_activities_button    = 0x7f0900be;
        @IdRes public static final int expandableListView          = 0x7f0900bf;
        @IdRes public static final int expanded                    = 0x7f0900c0;
        @IdRes public static final int expanded_menu               = 0x7f0900c1;
        @IdRes public static final int fade                        = 0x7f0900c2;
        @IdRes public static final int feedback_feedback_commit_btn = 0x7f0900c3;
        @IdRes public static final int feedback_feedback_et        = 0x7f0900c4;
        @IdRes public static final int feedback_feedback_layout    = 0x7f0900c5;
        @IdRes public static final int fill                        = 0x7f0900c6;
        @IdRes public static final int fill_horizontal             = 0x7f0900c7;
        @IdRes public static final int fill_vertical               = 0x7f0900c8;
        @IdRes public static final int fixed                       = 0x7f0900c9;
        @IdRes public static final int flip                        = 0x7f0900ca;
        @IdRes public static final int forget_password_btn         = 0x7f0900cb;
        @IdRes public static final int forget_password_code_et     = 0x7f0900cc;
        @IdRes public static final int forget_password_count_down_tv = 0x7f0900cd;
        @IdRes public static final int forget_password_password_et = 0x7f0900ce;
        @IdRes public static final int forget_password_phone_et    = 0x7f0900cf;
        @IdRes public static final int forget_password_return_ib   = 0x7f0900d0;
        @IdRes public static final int fullWebView                 = 0x7f0900d1;
        @IdRes public static final int gallery                     = 0x7f0900d2;
        @IdRes public static final int grid_img_del                = 0x7f0900d3;
        @IdRes public static final int grid_img_img                = 0x7f0900d4;
        @IdRes public static final int guide_indicator             = 0x7f0900d5;
        @IdRes public static final int gv_calendar_layout          = 0x7f0900d6;
        @IdRes public static final int head_Re                     = 0x7f0900d7;
        @IdRes public static final int hidden                      = 0x7f0900d8;
        @IdRes public static final int hintText                    = 0x7f0900d9;
        @IdRes public static final int home                        = 0x7f0900da;
        /**
         * homeAsUp (0x7f0900db) comes after home and before home_banner because 'A' sorts before
         * '_'.
         */
        @IdRes public static final int homeAsUp                    = 0x7f0900db;
        @IdRes public static final int home_banner                 = 0x7f0900dc;
        @IdRes public static final int home_banner_layout          = 0x7f0900dd;
        @IdRes public static final int home_bottom_view            = 0x7f0900de;
        @IdRes public static final int home_city_layout            = 0x7f0900df;
        @IdRes public static final int home_city_tv               = 0x7f0900e0;
        @IdRes public static final int home_hotelRecycler          = 0x7f0900e1;
        @IdRes public static final int home_ll_qq_friend           = 0x7f0900e2;
        @IdRes public static final int home_ll_qq_zone             = 0x7f0900e3;
        @IdRes public static final int home_ll_vx_friend           = 0x7f0900e4;
        @IdRes public static final int home_ll_vx_friendCircle     = 0x7f0900e5;
        @IdRes public static final int home_message_ibtn           = 0x7f0900e6;
        @IdRes public static final int home_newsRecycler           = 0x7f0900e7;
        @IdRes public static final int home_news_layout           = 0x7f0900e8;
        @IdRes public static final int home_popup_screen_layout    = 0x7f0900e9;
        @IdRes public static final int home_popup_screen_pfzg_tv   = 0x7f0900ea;
        @IdRes public static final int home_popup_screen_rzzd_tv   = 0x7f0900eb;
        @IdRes public static final int home_popup_screen_view_mask_bg = 0x7f0900ec;
        @IdRes public static final int home_popup_screen_zhpx_tv   = 0x7f0900ed;
        @IdRes public static final int home_rv_item_address_tv    = 0x7f0900ee;
        @IdRes public static final int home_rv_item_bed_tv        = 0x7f0900ef;
        @IdRes public static final int home_rv_item_cardView        = 0x7f0900f0;
        @IdRes public static final int home_rv_item_comment_count_tv = 0x7f0900f1;
        @IdRes public static final int home_rv_item_distance_tv        = 0x7f0900f2;
        @IdRes public static final int home_rv_item_hotel_iv           = 0x7f0900f3;
        @IdRes public static final int home_rv_item_name_tv            = 0x7f0900f4;
        @IdRes public static final int home_rv_item_news_image         = 0x7f0900f5;
        @IdRes public static final int home_rv_item_price_str          = 0x7f0900f6;
        @IdRes public static final int home_rv_item_price_tv           = 0x7f0900f7;
        @IdRes public static final int home_rv_item_square_icon        = 0x7f0900f8;
        @IdRes public static final int home_rv_item_square_tv          = 0x7f0900f9;
        @IdRes public static final int home_rv_item_starBar            = 0x7f0900fa;
        @IdRes public static final int home_rv_item_starBar_layout     = 0x7f0900fb;
        @IdRes public static final int home_rv_item_title_tv           = 0x7f0900fc;
        @IdRes public static final int home_rv_item_trait_tv           = 0x7f0900fd;
        @IdRes public static final int home_rv_item_type_flowlayout    = 0x7f0900fe;
        @IdRes public static final int home_rv_item_type_tv            = 0x7f0900ff;
        @IdRes public static final int home_rv_message_item_time_tv    = 0x7f090100;
        @IdRes public static final int home_rv_message_item_title_tv   = 0x7f090101;
        @IdRes public static final int home_screen_layout              = 0x7f090102;
        @IdRes public static final int home_screen_normal_jgpx_layout  = 0x7f090103;
        @IdRes public static final int home_screen_normal_jgpx_tv      = 0x7f090104;
        @IdRes public static final int home_screen_normal_lwzj_tv      = 0x7f090105;
        @IdRes public static final int home_screen_normal_zhpx_iv      = 0x7f090106;
        @IdRes public static final int home_screen_normal_zhpx_layout  = 0x7f090107;
        @IdRes public static final int home_screen_normal_zhpx_tv      = 0x7f090108;
        @IdRes public static final int home_screen_top_jgpx_layout     = 0x7f090109;
        @IdRes public static final int home_screen_top_jgpx_tv         = 0x7f09010a;
        @IdRes public static final int home_screen_top_lwzj_tv         = 0x7f09010b;
        @IdRes public static final int home_screen_top_zhpx_iv         = 0x7f09010c;
        @IdRes public static final int home_screen_top_zhpx_layout     = 0x7f09010d;
        @IdRes public static final int home_screen_top_zhpx_tv         = 0x7f09010e;
        @IdRes public static final int home_scrollview                 = 0x7f09010f;
        @IdRes public static final int home_search_ibtn                = 0x7f090110;
        @IdRes public static final int home_search_tv                  = 0x7f090111;
        @IdRes public static final int home_title_layout               = 0x7f090112;
        @IdRes public static final int home_title_tv                   = 0x7f090113;
        @IdRes public static final int hotel_details_address_layout    = 0x7f090114;
        @IdRes public static final int hotel_details_address_tv        = 0x7f090115;
        @IdRes public static final int hotel_details_banner            = 0x7f090116;
        @IdRes public static final int hotel_details_banner_layout     = 0x7f090117;
        @IdRes public static final int hotel_details_comment_count_tv  = 0x7f090118;
        @IdRes public static final int hotel_details_comment_head_iv   = 0x7f090119;
        @IdRes public static final int hotel_details_comment_name_tv   = 0x7f09011a;
        @IdRes public static final int hotel_details_comment_rate_tv   = 0x7f09011b;
        @IdRes public static final int hotel_details_comment_time_tv   = 0x7f09011c;
        @IdRes public static final int hotel_details_comment_tv        = 0x7f09011d;
        @IdRes public static final int hotel_details_comment_user_starbar = 0x7f09011e;
        @IdRes public static final int hotel_details_facilities_flowlayout = 0x7f09011f;
        @IdRes public static final int hotel_details_indocator_tv       = 0x7f090120;
        @IdRes public static final int hotel_details_infoAndMobile_tv   = 0x7f090121;
        @IdRes public static final int hotel_details_info_layout        = 0x7f090122;
        @IdRes public static final int hotel_details_introduce_tv       = 0x7f090123;
        @IdRes public static final int hotel_details_item_arrow_iv      = 0x7f090124;
        @IdRes public static final int hotel_details_item_child_lv      = 0x7f090125;
        @IdRes public static final int hotel_details_item_image_iv      = 0x7f090126;
        @IdRes public static final int hotel_details_item_layout        = 0x7f090127;
        @IdRes public static final int hotel_details_item_spannable_listview = 0x7f090128;
        @IdRes public static final int hotel_details_map_tv            = 0x7f090129;
        @IdRes public static final int hotel_details_name_tv           = 0x7f09012a;
        @IdRes public static final int hotel_details_remark_tv         = 0x7f09012b;
        @IdRes public static final int hotel_details_scale_flowlayout = 0x7f09012c;
        @IdRes public static final int hotel_details_scrollview        = 0x7f09012d;
        @IdRes public static final int hotel_details_star_tv           = 0x7f09012e;
        @IdRes public static final int hotel_details_title_bg_view     = 0x7f09012f;
        @IdRes public static final int hotel_room_details_address_tv   = 0x7f090130;
        @IdRes public static final int hotel_room_details_banner       = 0x7f090131;
        @IdRes public static final int hotel_room_details_banner_layout = 0x7f090132;
        @IdRes public static final int hotel_room_details_bottom_layout = 0x7f090133;
        @IdRes public static final int hotel_room_details_call_ibtn     = 0x7f090134;
        @IdRes public static final int hotel_room_details_cardView      = 0x7f090135;
        @IdRes public static final int hotel_room_details_comment_count_tv = 0x7f090136;
        @IdRes public static final int hotel_room_details_comment_rate_tv = 0x7f090137;
        @IdRes public static final int hotel_room_details_facilities_flowlayout = 0x7f090138;
        @IdRes public static final int hotel_room_details_gv            = 0x7f090139;
        @IdRes public static final int hotel_room_details_indocator_tv  = 0x7f09013a;
        @IdRes public static final int hotel_room_details_name_tv       = 0x7f09013b;
        @IdRes public static final int hotel_room_details_need_recharge_money = 0x7f09013c;
        @IdRes public static final int hotel_room_details_price        = 0x7f09013d;
        @IdRes public static final int hotel_room_details_price_layout = 0x7f09013e;
        @IdRes public static final int hotel_room_details_reserve_btn  = 0x7f09013f;
        @IdRes public static final int hotel_room_details_scrollview   = 0x7f090140;
        @IdRes public static final int hotel_room_details_starbar      = 0x7f090141;
        @IdRes public static final int hotel_room_details_title_bg_view = 0x7f090142;
        @IdRes public static final int hotel_room_details_title_name_tv = 0x7f090143;
        @IdRes public static final int hour                            = 0x7f090144;
        @IdRes public static final int icon                            = 0x7f090145;
        @IdRes public static final int icon_group                      = 0x7f090146;
        @IdRes public static final int identity_authentication_prompt  = 0x7f090147;
        @IdRes public static final int identity_content                = 0x7f090148;
        @IdRes public static final int identity_layout                 = 0x7f090149;
        @IdRes public static final int ifRoom          = 0x7f09014a;
        @IdRes public static final int image           = 0x7f09014b;
        /**
         * imgRichpushBtnBack sorts before imgView because 'R' is below 'V'.
         */
        @IdRes public static final int imgRichpushBtnBack    = 0x7f09014c;
        @IdRes public static final int imgView         = 0x7f09014d;
        @IdRes public static final int indicatorLayout = 0x7f09014e;
        @IdRes public static final int info            = 0x7f09014f;
        @IdRes public static final int invisible       = 0x7f090150;
        @IdRes public static final int is_select       = 0x7f090151;
        @IdRes public static final int item_coupon_cbx  = 0x7f090152;
        @IdRes public static final int item_coupon_title_tv        = 0x7f090153;
        @IdRes public static final int item_gv_evaluate_count_bg_view = 0x7f090154;
        @IdRes public static final int item_gv_evaluate_count_tv  = 0x7f090155;
        @IdRes public static final int item_gv_evaluate_image_iv  = 0x7f090156;
        @IdRes public static final int item_gv_evaluate_image_layout = 0x7f090157;
        @IdRes public static final int item_hotel_details_child_layout = 0x7f090158;
        @IdRes public static final int item_hotel_parent_layout      = 0x7f090159;
        @IdRes public static final int item_icon                     = 0x7f09015a;
        @IdRes public static final int item_list_coupon_confirm      = 0x7f09015b;
        @IdRes public static final int item_list_coupon_content      = 0x7f09015c;
        @IdRes public static final int item_list_coupon_image      = 0x7f09015d;
        @IdRes public static final int item_list_coupon_layout      = 0x7f09015e;
        @IdRes public static final int item_list_coupon_list      = 0x7f09015f;
        @IdRes public static final int item_list_coupon_price      = 0x7f090160;
        @IdRes public static final int item_list_coupon_remark_layout = 0x7f090161;
        @IdRes public static final int item_list_coupon_remark_tv  = 0x7f090162;
        @IdRes public static final int item_list_coupon_time    = 0x7f090163;
        @IdRes public static final int item_list_coupon_two_layout = 0x7f090164;
        @IdRes public static final int item_list_coupon_type    = 0x7f090165;
        @IdRes public static final int item_list_evaluate_content = 0x7f090166;
        @IdRes public static final int item_list_evaluate_name  = 0x7f090167;
        @IdRes public static final int item_list_evaluate_title = 0x7f090168;
        @IdRes public static final int item_list_orderwhole_house = 0x7f090169;
        @IdRes public static final int item_list_orderwhole_image = 0x7f09016a;
        @IdRes public static final int item_list_orderwhole_listview = 0x7f09016b;
        @IdRes public static final int item_list_orderwhole_name = 0x7f09016c;
        @IdRes public static final int item_list_orderwhole_numbey = 0x7f09016d;
        @IdRes public static final int item_list_orderwhole_time = 0x7f09016e;
        @IdRes public static final int item_list_orderwhole_type = 0x7f09016f;
        @IdRes public static final int item_lv_coupon_remark_tv  = 0x7f090170;
        @IdRes public static final int item_name                = 0x7f090171;
        @IdRes public static final int item_rv_gridView         = 0x7f090172;
        @IdRes public static final int item_rv_nearby_foot_tv   = 0x7f090173;
        @IdRes public static final int item_rv_nearby_layout   = 0x7f090174;
        @IdRes public static final int item_rv_nearby_number_icon_tv   = 0x7f090175;
        /**
         * item_rv_people_IDNumber_tv comes before item_rv_people_mobile_tv because 'I' (0x49) is
         * below 'm' (0x6d).
         */
        @IdRes public static final int item_rv_people_IDNumber_tv  = 0x7f090176;
        @IdRes public static final int item_rv_people_mobile_tv = 0x7f090177;
        @IdRes public static final int item_rv_people_name_tv   = 0x7f090178;
        @IdRes public static final int item_rv_price_count_tv  = 0x7f090179;
        @IdRes public static final int item_rv_price_name_tv   = 0x7f09017a;
        @IdRes public static final int item_rv_price_title_tv  = 0x7f09017b;
        @IdRes public static final int item_rv_price_tv        = 0x7f09017c;
        @IdRes public static final int item_rv_vip_price_tv    = 0x7f09017d;
        @IdRes public static final int item_sp_cf_tv            = 0x7f09017e;
        @IdRes public static final int item_sp_month_price_tv  = 0x7f09017f;
        @IdRes public static final int item_sp_name_tv         = 0x7f090180;
        @IdRes public static final int item_sp_needMoney_tv    = 0x7f090181;
        @IdRes public static final int item_sp_oneHour_price_tv = 0x7f090182;
        @IdRes public static final int item_sp_roomCount_tv    = 0x7f090183;
        @IdRes public static final int item_sp_spec_tv         = 0x7f090184;
        @IdRes public static final int item_sp_start_price_tv  = 0x7f090185;
        @IdRes public static final int item_sp_sub_btn         = 0x7f090186;
        @IdRes public static final int item_sp_type_flowlayout = 0x7f090187;
        @IdRes public static final int item_touch_helper_previous_elevation = 0x7f090188;
        @IdRes public static final int iv_album_content_button = 0x7f090189;
        @IdRes public static final int iv_album_content_image  = 0x7f09018a;
        @IdRes public static final int iv_clear_input          = 0x7f09018b;
        @IdRes public static final int iv_close                = 0x7f09018c;
        @IdRes public static final int iv_gallery_preview_image = 0x7f09018d;
        @IdRes public static final int iv_top                  = 0x7f09018e;
        @IdRes public static final int largeLabel          = 0x7f09018f;
        @IdRes public static final int layout              = 0x7f090190;
        @IdRes public static final int layout_gallery_preview_bottom = 0x7f090191;
        @IdRes public static final int left                = 0x7f090192;
        @IdRes public static final int line                = 0x7f090193;
        @IdRes public static final int line1               = 0x7f090194;
        /**
         * line3 sorts before linear_layout_btn_item_tv because digits (0x30-0x39) are below
         * letters. lines follows linear_layout_btn_item_tv because 'a' sorts before 's'.
         */
        @IdRes public static final int line3               = 0x7f090195;
        @IdRes public static final int linear_layout_btn_item_tv = 0x7f090196;
        @IdRes public static final int lines               = 0x7f090197;
        /**
         * listMode precedes list_item because 'M' (0x4d) sorts before '_'.
         */
        @IdRes public static final int listMode            = 0x7f090198;
        @IdRes public static final int list_item           = 0x7f090199;
        @IdRes public static final int list_view           = 0x7f09019a;
        @IdRes public static final int ll_close            = 0x7f09019b;
        @IdRes public static final int ll_input_root_one   = 0x7f09019c;
        @IdRes public static final int ll_item             = 0x7f09019d;
        @IdRes public static final int ll_top              = 0x7f09019e;
        @IdRes public static final int lng_city            = 0x7f09019f;
        @IdRes public static final int loading_view        = 0x7f0901a0;
        @IdRes public static final int locate              = 0x7f0901a1;
        @IdRes public static final int locateHint          = 0x7f0901a2;
        @IdRes public static final int lodge_add_btn           = 0x7f0901a3;
        @IdRes public static final int lodge_config_btn        = 0x7f0901a4;
        @IdRes public static final int lodge_list              = 0x7f0901a5;
        @IdRes public static final int lodge_list_item_bg_layout = 0x7f0901a6;
        @IdRes public static final int lodge_list_item_is_select = 0x7f0901a7;
        @IdRes public static final int lodge_list_item_name      = 0x7f0901a8;
        @IdRes public static final int lodge_list_item_number    = 0x7f0901a9;
        /**
         * This is the highest id here, 0x7f0901aa. Together with the first entry it bounds the
         * contiguous range the class covers.
         */
        @IdRes public static final int lodge_list_item_phone     = 0x7f0901aa;
    }
}
