/*
 * Wires the views of HotelRoomDetailsActivity's layout into its fields and routes clicks on four
 * views to the activity's onViewClicked. The constructor looks up each view by id under a source
 * view, stores it on the activity and attaches the click listeners. It keeps its own references to
 * the four clickable views so that unbind can later detach their listeners. unbind may run only
 * once; it clears the activity's fields and the listeners, after which this object no longer
 * refers to the activity.
 */
package com.torvelio.yizhu.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.widget.CustomGridView;
import com.torvelio.yizhu.widget.StarBarLayout;
import com.torvelio.yizhu.widget.flowlayout.TagFlowLayout;
import com.torvelio.yizhu.widget.lbanners.LMBanners;

public class HotelRoomDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets it to null, which is also how a second unbind
   * call is detected.
   */
  private HotelRoomDetailsActivity target;

  /**
   * References to the clickable views, held only so unbind can remove their listeners; the address
   * view is also a field on the activity, the other three are not.
   */
  private View mHotelDetailsAddressTvView;

  private View mCommonTitleLeftView;

  private View mCallIbtnView;

  private View mReserveBtnView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public HotelRoomDetailsActivity_ViewBinding(HotelRoomDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelRoomDetailsActivity_ViewBinding(final HotelRoomDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw an exception naming the field when an id
    // is missing from the layout or the view has the wrong class, so a layout change fails here
    // instead of as a later null pointer.
    target.mHotelRoomDetailsTitleBgView = Utils.findRequiredView(source, R.id.hotel_room_details_title_bg_view, "field 'mHotelRoomDetailsTitleBgView'");
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.hotel_room_details_banner, "field 'mBanner'", LMBanners.class);
    target.mHotelDetailsNameTv = Utils.findRequiredViewAsType(source, R.id.hotel_room_details_name_tv, "field 'mHotelDetailsNameTv'", TextView.class);
    target.mHotelDetailsStarbar = Utils.findRequiredViewAsType(source, R.id.hotel_room_details_starbar, "field 'mHotelDetailsStarbar'", StarBarLayout.class);
    target.mHotelDetailsCommentCountTv = Utils.findRequiredViewAsType(source, R.id.hotel_room_details_comment_count_tv, "field 'mHotelDetailsCommentCountTv'", TextView.class);
    target.mHotelDetailsCommentRateTv = Utils.findRequiredViewAsType(source, R.id.hotel_room_details_comment_rate_tv, "field 'mHotelDetailsCommentRateTv'", TextView.class);
    // The address view is both a field and a click source: it is looked up once as a plain View,
    // cast to TextView for the field, and the same View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.hotel_room_details_address_tv, "field 'mHotelDetailsAddressTv' and method 'onViewClicked'");
    target.mHotelDetailsAddressTv = Utils.castView(view, R.id.hotel_room_details_address_tv, "field 'mHotelDetailsAddressTv'", TextView.class);
    mHotelDetailsAddressTvView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once; every listener passes the tapped view on, so the activity can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHotelDetailsBannerLayout = Utils.findRequiredViewAsType(source, R.id.hotel_room_details_banner_layout, "field 'mHotelDetailsBannerLayout'", FrameLayout.class);
    target.mHotelDetailsFacilitiesFlowlayout = Utils.findRequiredViewAsType(source, R.id.hotel_room_details_facilities_flowlayout, "field 'mHotelDetailsFacilitiesFlowlayout'", TagFlowLayout.class);
    target.mHotelDetailsIndocatorTv = Utils.findRequiredViewAsType(source, R.id.hotel_room_details_indocator_tv, "field 'mHotelDetailsIndocatorTv'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.hotel_room_details_gv, "field 'mGridView'", CustomGridView.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.hotel_room_details_scrollview, "field 'mScrollview'", ScrollView.class);
    target.mHotelDetailsTitleNameTv = Utils.findRequiredViewAsType(source, R.id.hotel_room_details_title_name_tv, "field 'mHotelDetailsTitleNameTv'", TextView.class);
    target.mHotelDetailsPriceTv = Utils.findRequiredViewAsType(source, R.id.hotel_room_details_price, "field 'mHotelDetailsPriceTv'", TextView.class);
    target.mHotelDetailsNeedMoneyTv = Utils.findRequiredViewAsType(source, R.id.hotel_room_details_need_recharge_money, "field 'mHotelDetailsNeedMoneyTv'", TextView.class);
    // The back arrow, call button and reserve button are click sources only, with no field on the
    // activity, so just the listener and the private reference are set.
    view = Utils.findRequiredView(source, R.id.common_title_left, "method 'onViewClicked'");
    mCommonTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_room_details_call_ibtn, "method 'onViewClicked'");
    mCallIbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_room_details_reserve_btn, "method 'onViewClicked'");
    mReserveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelRoomDetailsActivity target = this.target;
    // A second call throws instead of doing nothing, because target is already null after the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHotelRoomDetailsTitleBgView = null;
    target.mBanner = null;
    target.mHotelDetailsNameTv = null;
    target.mHotelDetailsStarbar = null;
    target.mHotelDetailsCommentCountTv = null;
    target.mHotelDetailsCommentRateTv = null;
    target.mHotelDetailsAddressTv = null;
    target.mHotelDetailsBannerLayout = null;
    target.mHotelDetailsFacilitiesFlowlayout = null;
    target.mHotelDetailsIndocatorTv = null;
    target.mGridView = null;
    target.mScrollview = null;
    target.mHotelDetailsTitleNameTv = null;
    target.mHotelDetailsPriceTv = null;
    target.mHotelDetailsNeedMoneyTv = null;

    // Removing each listener before dropping the reference means these views no longer call into
    // the activity through the listeners, which capture target.
    mHotelDetailsAddressTvView.setOnClickListener(null);
    mHotelDetailsAddressTvView = null;
    mCommonTitleLeftView.setOnClickListener(null);
    mCommonTitleLeftView = null;
    mCallIbtnView.setOnClickListener(null);
    mCallIbtnView = null;
    mReserveBtnView.setOnClickListener(null);
    mReserveBtnView = null;
  }
}
