/*
 * Connects OrderConductActivity's view fields to views found by id under a source view. It gives
 * only the order_conduct_name view a click listener, which passes the tapped view to
 * onViewClicked(View). unbind nulls every field it assigned and removes that listener. It throws
 * if called a second time.
 */
package com.torvelio.yizhu.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.widget.BtnLinearLayout;

public class OrderConductActivity_ViewBinding implements Unbinder {
  private OrderConductActivity target;

  /**
   * Keeps the name view so unbind can remove the click listener set on it.
   */
  private View view2131296786;

  @UiThread
  public OrderConductActivity_ViewBinding(OrderConductActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConductActivity_ViewBinding(final OrderConductActivity target, View source) {
    this.target = target;

    View view;
    // The name view is looked up once and used both as the tv_Name field and as the only click
    // target in this binding.
    view = Utils.findRequiredView(source, R.id.order_conduct_name, "field 'tv_Name' and method 'onViewClicked'");
    target.tv_Name = Utils.castView(view, R.id.order_conduct_name, "field 'tv_Name'", TextView.class);
    view2131296786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is forwarded as the argument, so the activity's handler receives the
        // view itself rather than a fixed call.
        target.onViewClicked(p0);
      }
    });
    // The remaining views are only assigned to fields; each lookup also casts to the declared
    // type, such as RecyclerView for mPriceRV and BtnLinearLayout for order_details_item_bll.
    target.iv_Image = Utils.findRequiredViewAsType(source, R.id.order_conduct_image, "field 'iv_Image'", ImageView.class);
    target.tv_House = Utils.findRequiredViewAsType(source, R.id.order_conduct_house, "field 'tv_House'", TextView.class);
    target.tv_HouseType = Utils.findRequiredViewAsType(source, R.id.order_conduct_house_type, "field 'tv_HouseType'", TextView.class);
    target.tv_Address = Utils.findRequiredViewAsType(source, R.id.order_conduct_house_address, "field 'tv_Address'", TextView.class);
    target.tv_HouseStay = Utils.findRequiredViewAsType(source, R.id.order_conduct_house_stay, "field 'tv_HouseStay'", TextView.class);
    target.tv_Mobile = Utils.findRequiredViewAsType(source, R.id.order_conduct_mobile, "field 'tv_Mobile'", TextView.class);
    target.tv_Number = Utils.findRequiredViewAsType(source, R.id.order_conduct_number, "field 'tv_Number'", TextView.class);
    target.tv_Type = Utils.findRequiredViewAsType(source, R.id.order_conduct_type, "field 'tv_Type'", TextView.class);
    target.tv_Time = Utils.findRequiredViewAsType(source, R.id.order_conduct_time, "field 'tv_Time'", TextView.class);
    target.order_conduct_people = Utils.findRequiredViewAsType(source, R.id.order_conduct_people, "field 'order_conduct_people'", TextView.class);
    target.order_check_out_time = Utils.findRequiredViewAsType(source, R.id.order_check_out_time, "field 'order_check_out_time'", TextView.class);
    target.mPriceRV = Utils.findRequiredViewAsType(source, R.id.reserve_price_rv, "field 'mPriceRV'", RecyclerView.class);
    target.order_details_item_bll = Utils.findRequiredViewAsType(source, R.id.order_details_item_bll, "field 'order_details_item_bll'", BtnLinearLayout.class);
    target.order_conducting_time = Utils.findRequiredViewAsType(source, R.id.order_conducting_time, "field 'order_conducting_time'", TextView.class);
    target.order_conducting_time_lin = Utils.findRequiredViewAsType(source, R.id.order_conducting_time_lin, "field 'order_conducting_time_lin'", LinearLayout.class);
    target.order_conduct_time_lin = Utils.findRequiredViewAsType(source, R.id.order_conduct_time_lin, "field 'order_conduct_time_lin'", LinearLayout.class);
    target.order_check_out_time_lin = Utils.findRequiredViewAsType(source, R.id.order_check_out_time_lin, "field 'order_check_out_time_lin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConductActivity target = this.target;
    // Guards against a second call: target is null once bindings have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity no longer holds its views
    // after unbinding.
    target.tv_Name = null;
    target.iv_Image = null;
    target.tv_House = null;
    target.tv_HouseType = null;
    target.tv_Address = null;
    target.tv_HouseStay = null;
    target.tv_Mobile = null;
    target.tv_Number = null;
    target.tv_Type = null;
    target.tv_Time = null;
    target.order_conduct_people = null;
    target.order_check_out_time = null;
    target.mPriceRV = null;
    target.order_details_item_bll = null;
    target.order_conducting_time = null;
    target.order_conducting_time_lin = null;
    target.order_conduct_time_lin = null;
    target.order_check_out_time_lin = null;

    // Removing the listener also drops its reference to the activity; the stored view is then
    // cleared.
    view2131296786.setOnClickListener(null);
    view2131296786 = null;
  }
}
