package com.torvelio.yizhu.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.widget.MyScrollView;
import com.torvelio.yizhu.widget.flowlayout.TagFlowLayout;
import com.torvelio.yizhu.widget.lbanners.LMBanners;

/**
 * Binds HotelDetailsActivity's 12 annotated views and routes clicks on 5 views to onViewClicked.
 * Kept by hand in the form butterknife-compiler would generate.
 */
public class HotelDetailsActivity_ViewBinding implements Unbinder {
  private HotelDetailsActivity target;

  private View hotelDetailsCommentCountTvView;

  private View commonTitleLeftView;

  private View commonTitleRightView;

  private View hotelDetailsAddressLayoutView;

  private View hotelDetailsInfoAndMobileTvView;

  @UiThread
  public HotelDetailsActivity_ViewBinding(HotelDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelDetailsActivity_ViewBinding(final HotelDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mHotelDetailsTitleBgView = Utils.findRequiredView(source, R.id.hotel_details_title_bg_view, "field 'mHotelDetailsTitleBgView'");
    target.mHotelDetailsBanner = Utils.findRequiredViewAsType(source, R.id.hotel_details_banner, "field 'mHotelDetailsBanner'", LMBanners.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.hotel_details_scrollview, "field 'mScrollview'", MyScrollView.class);
    target.mHotelDetailsStarTv = Utils.findRequiredViewAsType(source, R.id.hotel_details_star_tv, "field 'mHotelDetailsStarTv'", TextView.class);
    target.mHotelDetailsNameTv = Utils.findRequiredViewAsType(source, R.id.hotel_details_name_tv, "field 'mHotelDetailsNameTv'", TextView.class);
    target.mHotelDetailsCommentRateTv = Utils.findRequiredViewAsType(source, R.id.hotel_details_comment_rate_tv, "field 'mHotelDetailsCommentRateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hotel_details_comment_count_tv, "field 'mHotelDetailsCommentCountTv' and method 'onViewClicked'");
    target.mHotelDetailsCommentCountTv = Utils.castView(view, R.id.hotel_details_comment_count_tv, "field 'mHotelDetailsCommentCountTv'", TextView.class);
    hotelDetailsCommentCountTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHotelDetailsAddressTv = Utils.findRequiredViewAsType(source, R.id.hotel_details_address_tv, "field 'mHotelDetailsAddressTv'", TextView.class);
    target.mHotelDetailsIndocatorTv = Utils.findRequiredViewAsType(source, R.id.hotel_details_indocator_tv, "field 'mHotelDetailsIndocatorTv'", TextView.class);
    target.mHotelDetailsFacilitiesFlowlayout = Utils.findRequiredViewAsType(source, R.id.hotel_details_facilities_flowlayout, "field 'mHotelDetailsFacilitiesFlowlayout'", TagFlowLayout.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
    target.mHotelDetailsBannerLayout = Utils.findRequiredViewAsType(source, R.id.hotel_details_banner_layout, "field 'mHotelDetailsBannerLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.common_title_left, "method 'onViewClicked'");
    commonTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_title_right, "method 'onViewClicked'");
    commonTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_details_address_layout, "method 'onViewClicked'");
    hotelDetailsAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_details_infoAndMobile_tv, "method 'onViewClicked'");
    hotelDetailsInfoAndMobileTvView = view;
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
    HotelDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHotelDetailsTitleBgView = null;
    target.mHotelDetailsBanner = null;
    target.mScrollview = null;
    target.mHotelDetailsStarTv = null;
    target.mHotelDetailsNameTv = null;
    target.mHotelDetailsCommentRateTv = null;
    target.mHotelDetailsCommentCountTv = null;
    target.mHotelDetailsAddressTv = null;
    target.mHotelDetailsIndocatorTv = null;
    target.mHotelDetailsFacilitiesFlowlayout = null;
    target.expandableListView = null;
    target.mHotelDetailsBannerLayout = null;

    hotelDetailsCommentCountTvView.setOnClickListener(null);
    hotelDetailsCommentCountTvView = null;
    commonTitleLeftView.setOnClickListener(null);
    commonTitleLeftView = null;
    commonTitleRightView.setOnClickListener(null);
    commonTitleRightView = null;
    hotelDetailsAddressLayoutView.setOnClickListener(null);
    hotelDetailsAddressLayoutView = null;
    hotelDetailsInfoAndMobileTvView.setOnClickListener(null);
    hotelDetailsInfoAndMobileTvView = null;
  }
}
