package com.torvelio.yizhu.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.widget.flowlayout.TagFlowLayout;

/**
 * Binds HotelDetailsInfoActivity's 4 annotated views and routes clicks on 2 views to
 * onViewClicked. Kept by hand in the form butterknife-compiler would generate.
 */
public class HotelDetailsInfoActivity_ViewBinding implements Unbinder {
  private HotelDetailsInfoActivity target;

  private View commonTitleLeftView;

  private View commonTitleRightView;

  @UiThread
  public HotelDetailsInfoActivity_ViewBinding(HotelDetailsInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelDetailsInfoActivity_ViewBinding(final HotelDetailsInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mHotelDetailsScaleFlowlayout = Utils.findRequiredViewAsType(source, R.id.hotel_details_scale_flowlayout, "field 'mHotelDetailsScaleFlowlayout'", TagFlowLayout.class);
    target.mHotelDetailsFacilitiesFlowlayout = Utils.findRequiredViewAsType(source, R.id.hotel_details_facilities_flowlayout, "field 'mHotelDetailsFacilitiesFlowlayout'", TagFlowLayout.class);
    target.mHotelDetailsIntroduceTv = Utils.findRequiredViewAsType(source, R.id.hotel_details_introduce_tv, "field 'mHotelDetailsIntroduceTv'", TextView.class);
    target.mHotelDetailsRemarkTv = Utils.findRequiredViewAsType(source, R.id.hotel_details_remark_tv, "field 'mHotelDetailsRemarkTv'", TextView.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelDetailsInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHotelDetailsScaleFlowlayout = null;
    target.mHotelDetailsFacilitiesFlowlayout = null;
    target.mHotelDetailsIntroduceTv = null;
    target.mHotelDetailsRemarkTv = null;

    commonTitleLeftView.setOnClickListener(null);
    commonTitleLeftView = null;
    commonTitleRightView.setOnClickListener(null);
    commonTitleRightView = null;
  }
}
