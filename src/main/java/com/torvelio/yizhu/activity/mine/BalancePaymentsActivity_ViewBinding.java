/*
 * Looks up the six text views of the transaction detail screen in the given root and assigns them
 * to the activity's fields; unbind clears the same fields. Each lookup throws if its id is missing
 * or is not a TextView, so the layout must contain all six.
 */
package com.torvelio.yizhu.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yizhu.R;

public class BalancePaymentsActivity_ViewBinding implements Unbinder {
  private BalancePaymentsActivity target;

  @UiThread
  public BalancePaymentsActivity_ViewBinding(BalancePaymentsActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalancePaymentsActivity_ViewBinding(BalancePaymentsActivity target, View source) {
    this.target = target;

    target.balance_payments_money = Utils.findRequiredViewAsType(source, R.id.balance_payments_money, "field 'balance_payments_money'", TextView.class);
    target.balance_payments_type = Utils.findRequiredViewAsType(source, R.id.balance_payments_type, "field 'balance_payments_type'", TextView.class);
    target.balance_payments_time = Utils.findRequiredViewAsType(source, R.id.balance_payments_time, "field 'balance_payments_time'", TextView.class);
    target.balance_payments_remark = Utils.findRequiredViewAsType(source, R.id.balance_payments_remark, "field 'balance_payments_remark'", TextView.class);
    target.balance_payments_pay_mode = Utils.findRequiredViewAsType(source, R.id.balance_payments_pay_mode, "field 'balance_payments_pay_mode'", TextView.class);
    target.balance_payments_order_number = Utils.findRequiredViewAsType(source, R.id.balance_payments_order_number, "field 'balance_payments_order_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalancePaymentsActivity target = this.target;
    // After the first unbind target is null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view. No listeners were attached, so there is
    // nothing else to release.
    target.balance_payments_money = null;
    target.balance_payments_type = null;
    target.balance_payments_time = null;
    target.balance_payments_remark = null;
    target.balance_payments_pay_mode = null;
    target.balance_payments_order_number = null;
  }
}
