/*
 * Connects OrderEvaluateActivity's annotated fields to views inside a given root view, wires the
 * three clickable views to its onViewClicked handler, and unbind reverses both. The constructor
 * looks up each id with a required lookup, which throws if the view is missing or has the wrong
 * class. Each clickable view is kept in its own field so unbind can detach its listener later. The
 * one-argument constructor uses the window's decor view as the root, so the content view must be
 * set first. An instance binds once and can be unbound only once.
 */
package com.torvelio.yizhu.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.widget.ListViewForScrollView;

public class OrderEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private OrderEvaluateActivity target;

  /**
   * Clickable views kept so unbind can remove their listeners: the contact, cancel and evaluate
   * views, in that order.
   */
  private View view2131296802;
  private View view2131296801;
  private View view2131296805;

  @UiThread
  public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target) {
    // Delegates with the decor view as the search root, so it finds any view in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderEvaluateActivity_ViewBinding(final OrderEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the lookup fails.
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.order_evaluate_name, "field 'tv_Name'", TextView.class);
    target.iv_Image = Utils.findRequiredViewAsType(source, R.id.order_evaluate_image, "field 'iv_Image'", ImageView.class);
    target.tv_House = Utils.findRequiredViewAsType(source, R.id.order_evaluate_house, "field 'tv_House'", TextView.class);
    target.tv_HouseType = Utils.findRequiredViewAsType(source, R.id.order_evaluate_house_type, "field 'tv_HouseType'", TextView.class);
    target.tv_HouseAddress = Utils.findRequiredViewAsType(source, R.id.order_evaluate_house_address, "field 'tv_HouseAddress'", TextView.class);
    target.tv_HouseStay = Utils.findRequiredViewAsType(source, R.id.order_evaluate_house_stay, "field 'tv_HouseStay'", TextView.class);
    target.tv_Mobile = Utils.findRequiredViewAsType(source, R.id.order_evaluate_mobile, "field 'tv_Mobile'", TextView.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.order_evaluate_list, "field 'mListview'", ListViewForScrollView.class);
    target.tv_Number = Utils.findRequiredViewAsType(source, R.id.order_evaluate_number, "field 'tv_Number'", TextView.class);
    target.tv_Type = Utils.findRequiredViewAsType(source, R.id.order_evaluate_type, "field 'tv_Type'", TextView.class);
    target.tv_CheckTime = Utils.findRequiredViewAsType(source, R.id.order_evaluate_check_time, "field 'tv_CheckTime'", TextView.class);
    target.tv_RetreatTime = Utils.findRequiredViewAsType(source, R.id.order_evaluate_retreat_time, "field 'tv_RetreatTime'", TextView.class);
    // Clickable views are found untyped first and then cast, so one lookup serves both the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.order_evaluate_cantact, "field 'tv_Cantact' and method 'onViewClicked'");
    target.tv_Cantact = Utils.castView(view, R.id.order_evaluate_cantact, "field 'tv_Cantact'", TextView.class);
    view2131296802 = view;
    // DebouncingOnClickListener forwards a click to doClick but drops further clicks until it
    // re-enables on a later main-thread pass, so a quick double tap opens a single dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_evaluate_cancal, "field 'tv_Cancal' and method 'onViewClicked'");
    target.tv_Cancal = Utils.castView(view, R.id.order_evaluate_cancal, "field 'tv_Cancal'", TextView.class);
    view2131296801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_evaluate_evaluate, "field 'tv_Evaluate' and method 'onViewClicked'");
    target.tv_Evaluate = Utils.castView(view, R.id.order_evaluate_evaluate, "field 'tv_Evaluate'", TextView.class);
    view2131296805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are display-only and get no listener.
    target.tv_HouseNumber = Utils.findRequiredViewAsType(source, R.id.order_evaluate_house_number, "field 'tv_HouseNumber'", TextView.class);
    target.tv_Monthly = Utils.findRequiredViewAsType(source, R.id.order_evaluate_monthly, "field 'tv_Monthly'", TextView.class);
    target.tv_HouseMoney = Utils.findRequiredViewAsType(source, R.id.order_evaluate_house_money, "field 'tv_HouseMoney'", TextView.class);
    target.tv_Deposit = Utils.findRequiredViewAsType(source, R.id.order_evaluate_deposit, "field 'tv_Deposit'", TextView.class);
    target.tv_Hydropower = Utils.findRequiredViewAsType(source, R.id.order_evaluate_hydropower, "field 'tv_Hydropower'", TextView.class);
    target.tv_Money = Utils.findRequiredViewAsType(source, R.id.order_evaluate_money, "field 'tv_Money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEvaluateActivity target = this.target;
    // A second unbind fails here instead of running again, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree.
    target.tv_Name = null;
    target.iv_Image = null;
    target.tv_House = null;
    target.tv_HouseType = null;
    target.tv_HouseAddress = null;
    target.tv_HouseStay = null;
    target.tv_Mobile = null;
    target.mListview = null;
    target.tv_Number = null;
    target.tv_Type = null;
    target.tv_CheckTime = null;
    target.tv_RetreatTime = null;
    target.tv_Cantact = null;
    target.tv_Cancal = null;
    target.tv_Evaluate = null;
    target.tv_HouseNumber = null;
    target.tv_Monthly = null;
    target.tv_HouseMoney = null;
    target.tv_Deposit = null;
    target.tv_Hydropower = null;
    target.tv_Money = null;

    // Listeners are removed as well, because each one holds the activity through the target
    // captured in its doClick.
    view2131296802.setOnClickListener(null);
    view2131296802 = null;
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
    view2131296805.setOnClickListener(null);
    view2131296805 = null;
  }
}
