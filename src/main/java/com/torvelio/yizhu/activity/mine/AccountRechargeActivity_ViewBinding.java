package com.torvelio.yizhu.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.widget.GridViewForScrollView;

/**
 * Binds AccountRechargeActivity's 6 annotated views and routes clicks on 3 views to onViewClicked.
 * Kept by hand in the form butterknife-compiler would generate.
 */
public class AccountRechargeActivity_ViewBinding implements Unbinder {
  private AccountRechargeActivity target;

  private View payBtnView;

  private View payWechatLlView;

  private View payZfbLlView;

  @UiThread
  public AccountRechargeActivity_ViewBinding(AccountRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountRechargeActivity_ViewBinding(final AccountRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.accountBalanceMoney = Utils.findRequiredViewAsType(source, R.id.account_balance_money, "field 'accountBalanceMoney'", TextView.class);
    target.payWechatCb = Utils.findRequiredViewAsType(source, R.id.pay_wechat_cb, "field 'payWechatCb'", CheckBox.class);
    target.payZfbCb = Utils.findRequiredViewAsType(source, R.id.pay_zfb_cb, "field 'payZfbCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", Button.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.accountPriceInput = Utils.findRequiredViewAsType(source, R.id.account_price_input, "field 'accountPriceInput'", EditText.class);
    target.rechargeAmountGv = Utils.findRequiredViewAsType(source, R.id.recharge_amount_gv, "field 'rechargeAmountGv'", GridViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.pay_wechat_ll, "method 'onViewClicked'");
    payWechatLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_zfb_ll, "method 'onViewClicked'");
    payZfbLlView = view;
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
    AccountRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountBalanceMoney = null;
    target.payWechatCb = null;
    target.payZfbCb = null;
    target.payBtn = null;
    target.accountPriceInput = null;
    target.rechargeAmountGv = null;

    payBtnView.setOnClickListener(null);
    payBtnView = null;
    payWechatLlView.setOnClickListener(null);
    payWechatLlView = null;
    payZfbLlView.setOnClickListener(null);
    payZfbLlView = null;
  }
}
