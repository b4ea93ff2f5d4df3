/*
 * Declares compile-time integer constants that name Android resources, grouped into nested classes
 * by resource kind: view IDs, drawables, arrays and attributes. Each field is a static final int
 * set from a hex literal, so the compiler copies the number into any class that reads it, and the
 * values can appear in annotation arguments and switch case labels. The support-library annotation
 * on each field tells lint which kind of resource the int refers to, so lint can flag a constant
 * passed where another kind is expected. No methods, shared mutable state or call order exist
 * here; reading a constant does not even start class initialization, because constant variables
 * are inlined.
 */
package com.torvelio.yizhu;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Callers reach values through the nested classes, for example R2.id.title (0x7f0902ed) and
 * R2.attr.title (0x7f04019b): the same simple name in two kinds gives two separate fields with
 * different numbers, so names never clash across kinds. Because every field is a compile-time
 * constant, editing a value here only affects classes compiled afterwards; a class compiled
 * earlier keeps the old number until it is rebuilt.
 */
public final class R2 {
    /**
     * Holds view IDs, all sharing the upper half 0x7f09. Values must stay distinct within this
     * class: two equal IDs would break any switch that uses both as case labels, since duplicate
     * labels do not compile, and a lookup by that number could not tell the two views apart.
     * Lookups resolve against the compiled resource table, so a value only works while it equals
     * the ID the table holds for the same name.
     */
    public static final class id {
        /**
         * The first run starts here at 0x7f090089 and climbs by exactly one per field to
         * lodge_list_item_phone at 0x7f0901aa, which is 0x1aa - 0x89 + 1 = 0x122 = 290 entries.
         * Names are listed in raw character-code order, so any value in the run can be checked by
         * counting its offset from this first entry.
         */
        @IdRes public static final int common_dialog_cancle        = 0x7f090089;
        @IdRes public static final int common_dialog_content       = 0x7f09008a;
        @IdRes public static final int common_dialog_gaode         = 0x7f09008b;
        @IdRes public static final int common_dialog_icon_left     = 0x7f09008c;
        @IdRes public static final int common_dialog_ok            = 0x7f09008d;
        @IdRes public static final int common_dialog_quxiao        = 0x7f09008e;
        /**
         * common_right_tv and the common_title_ names come after all common_dialog_ names because
         * 'r' and 't' have higher codes than 'd' at the first character that differs.
         */
        @IdRes public static final int common_right_tv             = 0x7f09008f;
        @IdRes public static final int common_title_layout         = 0x7f090090;
        @IdRes public static final int common_title_left           = 0x7f090091;
        @IdRes public static final int common_title_right          = 0x7f090092;
        @IdRes public static final int common_title_tv             = 0x7f090093;
        /**
         * container (0x7f090094) precedes contentPanel because "conta" sorts before "conte"; the
         * order compares single characters, not whole words.
         */
        @IdRes public static final int container                   = 0x7f090094;
        /**
         * contentPanel (0x7f090095) sits before content_container (0x7f090096) because uppercase
         * 'P' (0x50) has a lower code than '_' (0x5f). The ordering is case-sensitive, not
         * dictionary order, so a name may appear far from where a reader expects it.
         */
        @IdRes public static final int contentPanel                = 0x7f090095;
        @IdRes public static final int content_container           = 0x7f090096;
        @IdRes public static final int countdown_timer             = 0x7f090097;
        @IdRes public static final int coupon_tabLayout            = 0x7f090098;
        @IdRes public static final int coupon_viewpager            = 0x7f090099;
        @IdRes public static final int cube                        = 0x7f09009a;
        /**
         * custom, customPanel and customer_service_telephone_numbers take 0x7f09009b, 0x9c and
         * 0x9d: a name that is a prefix of another comes first, and 'P' sorts below 'e'.
         */
        @IdRes public static final int custom                      = 0x7f09009b;
        @IdRes public static final int customPanel                 = 0x7f09009c;
        @IdRes public static final int customer_service_telephone_numbers = 0x7f09009d;
        @IdRes public static final int day                         = 0x7f09009e;
        @IdRes public static final int decor_content_parent        = 0x7f09009f;
        /**
         * defaultEffect (0x7f0900a0) precedes default_activity_button (0x7f0900a1) for the same
         * reason as contentPanel above: an uppercase letter sorts below the underscore.
         */
        @IdRes public static final int defaultEffect               = 0x7f0900a0;
        @IdRes public static final int default_activity_button     = 0x7f0900a1;
        @IdRes public static final int depth                       = 0x7f0900a2;
        /**
         * The five design_ IDs fill 0x7f0900a3 through 0x7f0900a7; design_menu_item_action_area
         * comes before its _stub form because the shorter name is a prefix of the longer one.
         */
        @IdRes public static final int design_bottom_sheet         = 0x7f0900a3;
        @IdRes public static final int design_menu_item_action_area = 0x7f0900a4;
        @IdRes public static final int design_menu_item_action_area_stub = 0x7f0900a5;
        @IdRes public static final int design_menu_item_text       = 0x7f0900a6;
        @IdRes public static final int design_navigation_view      = 0x7f0900a7;
        /**
         * The dialog_ IDs (0x7f0900a8 to 0x7f0900b0) are separate fields from the common_dialog_
         * ones at 0x7f090089 onward, so a view found by one of these names is not matched by a
         * similarly named constant from the other group.
         */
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
         * dragTitle_tv (0x7f0900b3) precedes dragView (0x7f0900b4) because 'T' sorts below 'V'.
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
        /**
         * expand_activities_button, expandableListView, expanded and expanded_menu take 0x7f0900be
         * to 0x7f0900c1: '_' sorts below 'a', and "expanda" sorts below "expande".
         */
        @IdRes public static final int expand_activities_button    = 0x7f0900be;
        @IdRes public static final int expandableListView          = 0x7f0900bf;
        @IdRes public static final int expanded                    = 0x7f0900c0;
        @IdRes public static final int expanded_menu               = 0x7f0900c1;
        @IdRes public static final int fade                        = 0x7f0900c2;
        /**
         * Three feedback_feedback_ IDs take 0x7f0900c3, 0x7f0900c4 and 0x7f0900c5, ordered by
         * their final segment: commit_btn, et, layout.
         */
        @IdRes public static final int feedback_feedback_commit_btn = 0x7f0900c3;
        @IdRes public static final int feedback_feedback_et        = 0x7f0900c4;
        @IdRes public static final int feedback_feedback_layout    = 0x7f0900c5;
        @IdRes public static final int fill                        = 0x7f0900c6;
        @IdRes public static final int fill_horizontal             = 0x7f0900c7;
        @IdRes public static final int fill_vertical               = 0x7f0900c8;
        @IdRes public static final int fixed                       = 0x7f0900c9;
        @IdRes public static final int flip                        = 0x7f0900ca;
        /**
         * Six forget_password_ IDs run from 0x7f0900cb to 0x7f0900d0; code_et precedes
         * count_down_tv because 'd' sorts below 'u' at the fifth character of that segment.
         */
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
        /**
         * home (0x7f0900da), homeAsUp (0x7f0900db) and home_banner (0x7f0900dc) show three
         * ordering rules at once: a prefix first, then uppercase, then underscore.
         */
        @IdRes public static final int home                        = 0x7f0900da;
        @IdRes public static final int homeAsUp                    = 0x7f0900db;
        /**
         * The home_ run spans 0x7f0900dc to 0x7f090113, which is 0x113 - 0xdc + 1 = 0x38 = 56
         * consecutive IDs.
         */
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
        /**
         * home_newsRecycler (0x7f0900e7) precedes home_news_layout (0x7f0900e8) because 'R' sorts
         * below '_'.
         */
        @IdRes public static final int home_newsRecycler           = 0x7f0900e7;
        @IdRes public static final int home_news_layout           = 0x7f0900e8;
        @IdRes public static final int home_popup_screen_layout    = 0x7f0900e9;
        @IdRes public static final int home_popup_screen_pfzg_tv   = 0x7f0900ea;
        @IdRes public static final int home_popup_screen_rzzd_tv   = 0x7f0900eb;
        @IdRes public static final int home_popup_screen_view_mask_bg = 0x7f0900ec;
        @IdRes public static final int home_popup_screen_zhpx_tv   = 0x7f0900ed;
        /**
         * The home_rv_item_ IDs fill 0x7f0900ee through 0x7f0900ff, 18 values, ordered by the
         * segment after the prefix, from address_tv to type_tv.
         */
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
        /**
         * home_rv_message_item_time_tv follows 0x7f0900ff with 0x7f090100: the low byte wraps from
         * ff to 00 and the carry moves into the next byte, which is still a step of one.
         */
        @IdRes public static final int home_rv_message_item_time_tv    = 0x7f090100;
        @IdRes public static final int home_rv_message_item_title_tv   = 0x7f090101;
        @IdRes public static final int home_screen_layout              = 0x7f090102;
        /**
         * The home_screen_normal_ IDs (0x7f090103 to 0x7f090108) and the home_screen_top_ IDs
         * (0x7f090109 to 0x7f09010e) list the same six suffixes in the same order, so matching
         * pairs differ by exactly 6. For example, home_screen_normal_jgpx_tv is 0x7f090104 and
         * home_screen_top_jgpx_tv is 0x7f09010a.
         */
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
        /**
         * home_scrollview comes after the whole home_screen_ group because "scro" sorts above
         * "scre" ('o' above 'e').
         */
        @IdRes public static final int home_scrollview                 = 0x7f09010f;
        @IdRes public static final int home_search_ibtn                = 0x7f090110;
        @IdRes public static final int home_search_tv                  = 0x7f090111;
        @IdRes public static final int home_title_layout               = 0x7f090112;
        @IdRes public static final int home_title_tv                   = 0x7f090113;
        /**
         * The hotel_details_ IDs run from 0x7f090114 to 0x7f09012f, 28 entries; the comment_
         * sub-group inside it takes six consecutive values, 0x7f090118 to 0x7f09011d, before the
         * user_starbar entry.
         */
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
        /**
         * The hotel_room_details_ IDs (0x7f090130 to 0x7f090143, 20 entries) come after every
         * hotel_details_ ID because, at the first differing character, 'r' sorts above 'd'.
         */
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
        /**
         * icon (0x7f090145) comes before icon_group and before the identity_ names because "icon"
         * is a prefix of one and "ic" sorts below "id".
         */
        @IdRes public static final int icon                            = 0x7f090145;
        @IdRes public static final int icon_group                      = 0x7f090146;
        @IdRes public static final int identity_authentication_prompt  = 0x7f090147;
        @IdRes public static final int identity_content                = 0x7f090148;
        @IdRes public static final int identity_layout                 = 0x7f090149;
        @IdRes public static final int ifRoom          = 0x7f09014a;
        @IdRes public static final int image           = 0x7f09014b;
        @IdRes public static final int imgRichpushBtnBack    = 0x7f09014c;
        @IdRes public static final int imgView         = 0x7f09014d;
        @IdRes public static final int indicatorLayout = 0x7f09014e;
        @IdRes public static final int info            = 0x7f09014f;
        @IdRes public static final int invisible       = 0x7f090150;
        @IdRes public static final int is_select       = 0x7f090151;
        /**
         * The item_ run spans 0x7f090152 to 0x7f090188, 55 entries, and groups by the second
         * segment: coupon, gv, hotel, icon, list, lv, name, rv, sp, touch.
         */
        @IdRes public static final int item_coupon_cbx  = 0x7f090152;
        @IdRes public static final int item_coupon_title_tv        = 0x7f090153;
        @IdRes public static final int item_gv_evaluate_count_bg_view = 0x7f090154;
        @IdRes public static final int item_gv_evaluate_count_tv  = 0x7f090155;
        @IdRes public static final int item_gv_evaluate_image_iv  = 0x7f090156;
        @IdRes public static final int item_gv_evaluate_image_layout = 0x7f090157;
        @IdRes public static final int item_hotel_details_child_layout = 0x7f090158;
        @IdRes public static final int item_hotel_parent_layout      = 0x7f090159;
        @IdRes public static final int item_icon                     = 0x7f09015a;
        /**
         * Within item_list_coupon_, the value follows the last segment: confirm 0x7f09015b,
         * content 0x15c, image 0x15d and so on to type at 0x165, interleaved with remark_ and
         * two_layout in sorted order.
         */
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
         * item_rv_people_IDNumber_tv (0x7f090176) precedes item_rv_people_mobile_tv (0x7f090177)
         * because uppercase 'I' sorts below lowercase 'm'.
         */
        @IdRes public static final int item_rv_people_IDNumber_tv  = 0x7f090176;
        @IdRes public static final int item_rv_people_mobile_tv = 0x7f090177;
        @IdRes public static final int item_rv_people_name_tv   = 0x7f090178;
        @IdRes public static final int item_rv_price_count_tv  = 0x7f090179;
        @IdRes public static final int item_rv_price_name_tv   = 0x7f09017a;
        /**
         * item_rv_price_title_tv (0x7f09017b) precedes item_rv_price_tv (0x7f09017c) because at
         * "price_t" the next characters compare 'i' below 'v'.
         */
        @IdRes public static final int item_rv_price_title_tv  = 0x7f09017b;
        @IdRes public static final int item_rv_price_tv        = 0x7f09017c;
        @IdRes public static final int item_rv_vip_price_tv    = 0x7f09017d;
        /**
         * The ten item_sp_ IDs run 0x7f09017e to 0x7f090187; name_tv precedes needMoney_tv because
         * 'a' sorts below 'e'.
         */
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
        /**
         * The six iv_ IDs run 0x7f090189 to 0x7f09018e; clear_input precedes close because "cle"
         * sorts below "clo".
         */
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
        /**
         * line1 and line3 get adjacent values, 0x7f090194 and 0x7f090195. A digit in a name says
         * nothing about the value, which comes only from the name's place in the sorted list.
         */
        @IdRes public static final int line1               = 0x7f090194;
        @IdRes public static final int line3               = 0x7f090195;
        @IdRes public static final int linear_layout_btn_item_tv = 0x7f090196;
        @IdRes public static final int lines               = 0x7f090197;
        /**
         * listMode (0x7f090198) precedes list_item and list_view because 'M' sorts below '_'.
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
        /**
         * The eight lodge_ IDs end the first run at 0x7f0901aa with lodge_list_item_phone.
         */
        @IdRes public static final int lodge_add_btn           = 0x7f0901a3;
        @IdRes public static final int lodge_config_btn        = 0x7f0901a4;
        @IdRes public static final int lodge_list              = 0x7f0901a5;
        @IdRes public static final int lodge_list_item_bg_layout = 0x7f0901a6;
        @IdRes public static final int lodge_list_item_is_select = 0x7f0901a7;
        @IdRes public static final int lodge_list_item_name      = 0x7f0901a8;
        @IdRes public static final int lodge_list_item_number    = 0x7f0901a9;
        @IdRes public static final int lodge_list_item_phone     = 0x7f0901aa;

    /**
     * A second run of IDs starts at 0x7f0902dd and again climbs by one per field to zoomStack at
     * 0x7f09031d, which is 65 entries. Each annotation now stands on its own line, but these
     * fields are still members of id: its closing brace comes after zoomStack, so this one is read
     * as R2.id.statusbarutil_translucent_view.
     */
    @IdRes
    public static final int statusbarutil_translucent_view = 0x7f0902dd;

    @IdRes
    public static final int submenuarrow = 0x7f0902de;

    @IdRes
    public static final int submit_area = 0x7f0902df;

    @IdRes
    public static final int tabMode = 0x7f0902e0;

    @IdRes
    public static final int tag_glide = 0x7f0902e1;

    /**
     * text (0x7f0902e2) and text2 (0x7f0902e3) are adjacent because the shorter name is a prefix
     * of the longer; '2' also sorts below the 'S' of the textSpacer names that follow.
     */
    @IdRes
    public static final int text = 0x7f0902e2;

    @IdRes
    public static final int text2 = 0x7f0902e3;

    @IdRes
    public static final int textSpacerNoButtons = 0x7f0902e4;

    @IdRes
    public static final int textSpacerNoTitle = 0x7f0902e5;

    /**
     * text_input_password_toggle (0x7f0902e6) sits between textSpacerNoTitle and textinput_counter
     * because '_' sorts above 'S' but below 'i'.
     */
    @IdRes
    public static final int text_input_password_toggle = 0x7f0902e6;

    @IdRes
    public static final int textinput_counter = 0x7f0902e7;

    @IdRes
    public static final int textinput_error = 0x7f0902e8;

    /**
     * time, time_bi, time_tv and timepicker take 0x7f0902e9 to 0x7f0902ec; '_' sorts below 'p', so
     * both underscore names precede timepicker.
     */
    @IdRes
    public static final int time = 0x7f0902e9;

    @IdRes
    public static final int time_bi = 0x7f0902ea;

    @IdRes
    public static final int time_tv = 0x7f0902eb;

    @IdRes
    public static final int timepicker = 0x7f0902ec;

    /**
     * This title (0x7f0902ed) is a view ID and is unrelated to attr.title (0x7f04019b); using one
     * where the other is expected is what the annotations let lint catch.
     */
    @IdRes
    public static final int title = 0x7f0902ed;

    @IdRes
    public static final int titleDividerNoCustom = 0x7f0902ee;

    @IdRes
    public static final int title_template = 0x7f0902ef;

    /**
     * toolbar, top, topPanel and touch_outside take 0x7f0902f0 to 0x7f0902f3, following "too"
     * below "top" below "tou".
     */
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
     * tvRichpushTitle and tvTitle (0x7f0902f6, 0x7f0902f7) come before every tv_ name because
     * uppercase letters sort below '_'.
     */
    @IdRes
    public static final int tvRichpushTitle = 0x7f0902f6;

    @IdRes
    public static final int tvTitle = 0x7f0902f7;

    /**
     * tv_calendar_item (0x7f0902f8) precedes tv_cancel (0x7f0902f9): after "tv_ca" the next
     * characters compare 'l' below 'n'.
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

    /**
     * up (0x7f090303) precedes useLogo and the user_ names, and useLogo precedes user_explain
     * because 'L' sorts below 'r'.
     */
    @IdRes
    public static final int up = 0x7f090303;

    @IdRes
    public static final int useLogo = 0x7f090304;

    @IdRes
    public static final int user_explain = 0x7f090305;

    /**
     * user_icon (0x7f090306) precedes user_info_layout (0x7f090307) because "ic" sorts below "in".
     */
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

    /**
     * withText, wrap_content and wvPopwin take 0x7f090312, 0x7f090313 and 0x7f090314, ordered by
     * the second character: 'i', 'r', 'v'.
     */
    @IdRes
    public static final int withText = 0x7f090312;

    @IdRes
    public static final int wrap_content = 0x7f090313;

    @IdRes
    public static final int wvPopwin = 0x7f090314;

    @IdRes
    public static final int year = 0x7f090315;

    /**
     * The three zhao_ IDs take 0x7f090316 to 0x7f090318, ordered by the characters after the
     * prefix: 'm', 'p', 'x'.
     */
    @IdRes
    public static final int zhao_mTvmQuxiao = 0x7f090316;

    @IdRes
    public static final int zhao_paizhao = 0x7f090317;

    @IdRes
    public static final int zhao_xiangce = 0x7f090318;

    /**
     * zoom and its four longer forms finish the class: zoom at 0x7f090319, then Center, Fade, Out
     * and Stack, with zoomStack at 0x7f09031d as the last view ID.
     */
    @IdRes
    public static final int zoom = 0x7f090319;

    @IdRes
    public static final int zoomCenter = 0x7f09031a;

    @IdRes
    public static final int zoomFade = 0x7f09031b;

    @IdRes
    public static final int zoomOut = 0x7f09031c;

    @IdRes
    public static final int zoomStack = 0x7f09031d;
    }

  public static final class drawable {
    /**
     * The _calendar_ entries take 0x7f080006 to 0x7f080008 and come first because '_' (0x5f) sorts
     * below every lowercase letter; abc_ names then start at 0x7f080009.
     */
    @DrawableRes
    public static final int _calendar_in_item_bg = 0x7f080006;

    @DrawableRes
    public static final int _calendar_out_item_bg = 0x7f080007;

    @DrawableRes
    public static final int _calendar_period_item_bg = 0x7f080008;

    /**
     * The abc_ run spans 0x7f080009 to 0x7f08005b (abc_vector_test), which is 0x5b - 0x09 + 1 =
     * 0x53 = 83 consecutive drawables.
     */
    @DrawableRes
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080009;

    @DrawableRes
    public static final int abc_action_bar_item_background_material = 0x7f08000a;

    @DrawableRes
    public static final int abc_btn_borderless_material = 0x7f08000b;

    @DrawableRes
    public static final int abc_btn_check_material = 0x7f08000c;

    /**
     * The numeric suffixes in abc_btn_check_to_on_mtrl_000 and _015 are compared as characters,
     * which here matches numeric order and gives 0x7f08000d and 0x7f08000e.
     */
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

    /**
     * The abc_ic_star_black_ sizes take 0x7f080028 to 0x7f08002a, and the star_half_black_ sizes
     * follow at 0x2b to 0x2d because 'b' sorts below 'h'.
     */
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
     * above_shadow (0x7f08005c) follows abc_vector_test because "abo" sorts above "abc".
     */
    @DrawableRes
    public static final int above_shadow = 0x7f08005c;

    /**
     * The seven album_ drawables run 0x7f08005d to 0x7f080063, between above_shadow and the avd_
     * pair.
     */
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
     * bt_sbw (0x7f080068) precedes bt_sbw_circle, bt_sbw_main_tab and bt_sbw_nocircle because it
     * is a prefix of each.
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

    /**
     * common_dialog_border_bg (0x7f08006f) is followed by four common_dilaog_ names at 0x7f080070
     * to 0x7f080073; these are different names, ordered by 'a' below 'l' at the first differing
     * character.
     */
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

    /**
     * design_ic_visibility (0x7f08007a) precedes design_ic_visibility_off (0x7f08007b) because it
     * is a prefix of the longer name.
     */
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

    /**
     * The four main_bottom_ drawables run 0x7f08008e to 0x7f080091 and sort before
     * map_back_location_bg because "mai" is below "map".
     */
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

    /**
     * The notification_ drawables fill 0x7f080097 to 0x7f0800a1, 11 entries;
     * notify_panel_notification_icon_bg comes after them at 0x7f0800a2 because at the sixth
     * character 'y' sorts above 'i'.
     */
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

    /**
     * The photo_ drawables pair normal, pressed and selector for both cancel (0x7f0800a8 to 0xaa)
     * and gallery (0xab to 0xad), then photo_viewpager_bg at 0xae.
     */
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

    /**
     * progress_bar_states (0x7f0800b1) precedes progressbg because '_' sorts below 'b'.
     */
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

    /**
     * select_city_ names (0x7f0800bf to 0xc1) precede selected_radius and selector_ names because
     * '_' sorts below 'e', and "selecte" sorts below "selecto".
     */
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

    /**
     * sha_bg (0x7f0800c6) precedes the shape_ names because '_' sorts below 'p'.
     */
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
     * white_border_bg is the last drawable at 0x7f0800cd.
     */
    @DrawableRes
    public static final int white_border_bg = 0x7f0800cd;
  }

  public static final class array {
    @ArrayRes
    public static final int operate = 0x7f030000;

    @ArrayRes
    public static final int pwd_type = 0x7f030001;

    @ArrayRes
    public static final int wheel_data = 0x7f030002;
  }

  public static final class attr {
    /**
     * tabPadding (0x7f04017e) precedes its four side forms because it is their prefix; the sides
     * then follow alphabetically: Bottom, End, Start, Top at 0x17f to 0x182.
     */
    @AttrRes
    public static final int tabPadding = 0x7f04017e;

    @AttrRes
    public static final int tabPaddingBottom = 0x7f04017f;

    @AttrRes
    public static final int tabPaddingEnd = 0x7f040180;

    @AttrRes
    public static final int tabPaddingStart = 0x7f040181;

    @AttrRes
    public static final int tabPaddingTop = 0x7f040182;

    @AttrRes
    public static final int tabSelectedTextColor = 0x7f040183;

    @AttrRes
    public static final int tabTextAppearance = 0x7f040184;

    @AttrRes
    public static final int tabTextColor = 0x7f040185;

    /**
     * tag_gravity (0x7f040186) follows the tab names because "tag" sorts above "tab".
     */
    @AttrRes
    public static final int tag_gravity = 0x7f040186;

    @AttrRes
    public static final int tailTextColor = 0x7f040187;

    @AttrRes
    public static final int textAllCaps = 0x7f040188;

    @AttrRes
    public static final int textAppearanceLargePopupMenu = 0x7f040189;

    @AttrRes
    public static final int textAppearanceListItem = 0x7f04018a;

    @AttrRes
    public static final int textAppearanceListItemSmall = 0x7f04018b;

    @AttrRes
    public static final int textAppearancePopupMenuHeader = 0x7f04018c;

    @AttrRes
    public static final int textAppearanceSearchResultSubtitle = 0x7f04018d;

    @AttrRes
    public static final int textAppearanceSearchResultTitle = 0x7f04018e;

    @AttrRes
    public static final int textAppearanceSmallPopupMenu = 0x7f04018f;

    @AttrRes
    public static final int textColorAlertDialogListItem = 0x7f040190;

    @AttrRes
    public static final int textColorError = 0x7f040191;

    @AttrRes
    public static final int textColorSearchUrl = 0x7f040192;

    @AttrRes
    public static final int theme = 0x7f040193;

    @AttrRes
    public static final int thickness = 0x7f040194;

    @AttrRes
    public static final int thumbTextPadding = 0x7f040195;

    @AttrRes
    public static final int thumbTint = 0x7f040196;

    @AttrRes
    public static final int thumbTintMode = 0x7f040197;

    @AttrRes
    public static final int tickMark = 0x7f040198;

    @AttrRes
    public static final int tickMarkTint = 0x7f040199;

    @AttrRes
    public static final int tickMarkTintMode = 0x7f04019a;

    /**
     * title (0x7f04019b) leads the title attributes; titleMargin comes before its Bottom, End,
     * Start and Top forms, and titleMargins follows them at 0x7f0401a2 because 's' sorts above
     * 'T'.
     */
    @AttrRes
    public static final int title = 0x7f04019b;

    @AttrRes
    public static final int titleEnabled = 0x7f04019c;

    @AttrRes
    public static final int titleMargin = 0x7f04019d;

    @AttrRes
    public static final int titleMarginBottom = 0x7f04019e;

    @AttrRes
    public static final int titleMarginEnd = 0x7f04019f;

    @AttrRes
    public static final int titleMarginStart = 0x7f0401a0;

    @AttrRes
    public static final int titleMarginTop = 0x7f0401a1;

    @AttrRes
    public static final int titleMargins = 0x7f0401a2;

    @AttrRes
    public static final int titleTextAppearance = 0x7f0401a3;

    @AttrRes
    public static final int titleTextColor = 0x7f0401a4;

    @AttrRes
    public static final int titleTextStyle = 0x7f0401a5;

    /**
     * toolbarId (0x7f0401a6) precedes toolbarNavigationButtonStyle and toolbarStyle because 'I'
     * sorts below 'N', which sorts below 'S'.
     */
    @AttrRes
    public static final int toolbarId = 0x7f0401a6;

    @AttrRes
    public static final int toolbarNavigationButtonStyle = 0x7f0401a7;

    @AttrRes
    public static final int toolbarStyle = 0x7f0401a8;

    @AttrRes
    public static final int topLeftRadius = 0x7f0401a9;

    @AttrRes
    public static final int topRightRadius = 0x7f0401aa;

    @AttrRes
    public static final int track = 0x7f0401ab;

    @AttrRes
    public static final int trackTint = 0x7f0401ac;

    @AttrRes
    public static final int trackTintMode = 0x7f0401ad;

    @AttrRes
    public static final int type = 0x7f0401ae;

    /**
     * The twelve umano attributes run 0x7f0401af to 0x7f0401ba; umanoScrollInterpolator precedes
     * umanoScrollableView because uppercase 'I' sorts below lowercase 'a'.
     */
    @AttrRes
    public static final int umanoAnchorPoint = 0x7f0401af;

    @AttrRes
    public static final int umanoClipPanel = 0x7f0401b0;

    @AttrRes
    public static final int umanoDragView = 0x7f0401b1;

    @AttrRes
    public static final int umanoFadeColor = 0x7f0401b2;

    @AttrRes
    public static final int umanoFlingVelocity = 0x7f0401b3;

    @AttrRes
    public static final int umanoInitialState = 0x7f0401b4;

    @AttrRes
    public static final int umanoOverlay = 0x7f0401b5;

    @AttrRes
    public static final int umanoPanelHeight = 0x7f0401b6;

    @AttrRes
    public static final int umanoParallaxOffset = 0x7f0401b7;

    @AttrRes
    public static final int umanoScrollInterpolator = 0x7f0401b8;

    @AttrRes
    public static final int umanoScrollableView = 0x7f0401b9;

    @AttrRes
    public static final int umanoShadowHeight = 0x7f0401ba;

    @AttrRes
    public static final int unFoldText = 0x7f0401bb;

    @AttrRes
    public static final int useCompatPadding = 0x7f0401bc;

    @AttrRes
    public static final int voiceIcon = 0x7f0401bd;

    /**
     * The six wheelview_ attributes take 0x7f0401be to 0x7f0401c3; textColorCenter precedes
     * textColorOut because 'C' sorts below 'O'.
     */
    @AttrRes
    public static final int wheelview_dividerColor = 0x7f0401be;

    @AttrRes
    public static final int wheelview_gravity = 0x7f0401bf;

    @AttrRes
    public static final int wheelview_lineSpacingMultiplier = 0x7f0401c0;

    @AttrRes
    public static final int wheelview_textColorCenter = 0x7f0401c1;

    @AttrRes
    public static final int wheelview_textColorOut = 0x7f0401c2;

    @AttrRes
    public static final int wheelview_textSize = 0x7f0401c3;

    /**
     * The window attributes close the class, from windowActionBar at 0x7f0401c4 to windowNoTitle
     * at 0x7f0401cd; windowActionBar precedes windowActionBarOverlay because it is a prefix of it.
     */
    @AttrRes
    public static final int windowActionBar = 0x7f0401c4;

    @AttrRes
    public static final int windowActionBarOverlay = 0x7f0401c5;

    @AttrRes
    public static final int windowActionModeOverlay = 0x7f0401c6;

    /**
     * The four windowFixed attributes list Height before Width and Major before Minor, which gives
     * 0x7f0401c7 to 0x7f0401ca.
     */
    @AttrRes
    public static final int windowFixedHeightMajor = 0x7f0401c7;

    @AttrRes
    public static final int windowFixedHeightMinor = 0x7f0401c8;

    @AttrRes
    public static final int windowFixedWidthMajor = 0x7f0401c9;

    @AttrRes
    public static final int windowFixedWidthMinor = 0x7f0401ca;

    @AttrRes
    public static final int windowMinWidthMajor = 0x7f0401cb;

    @AttrRes
    public static final int windowMinWidthMinor = 0x7f0401cc;

    @AttrRes
    public static final int windowNoTitle = 0x7f0401cd;
  }
}
