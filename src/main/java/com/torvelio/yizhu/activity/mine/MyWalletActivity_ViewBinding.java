/*
 * Binds the wallet money text and routes debounced clicks on the right-text title view and the
 * bank card management, put forward and recharge views to the activity's onViewClicked. unbind
 * nulls the money field and detaches all four listeners, and throws if called again.
 */
package com.torvelio.yizhu.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yizhu.R;

/**
 * Binds MyWalletActivity's 1 annotated view and routes clicks on 4 views to onViewClicked. Kept by
 * hand in the form butterknife-compiler would generate.
 */
public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind, so a later call sees null and throws.
   */
  private MyWalletActivity target;

  /**
   * None of the four click views has an activity field, so these private references are the only
   * way unbind reaches them.
   */
  private View commonRightTvView;

  private View myWalletBankCardManagementLlView;

  private View myWalletPutForwardLlView;

  private View myWalletRechargeLlView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Searches from the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming myWalletMoney if the id is missing or the view is not a
    // TextView.
    target.myWalletMoney = Utils.findRequiredViewAsType(source, R.id.my_wallet_money, "field 'myWalletMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_right_tv, "method 'onViewClicked'");
    commonRightTvView = view;
    // Every click listener captures the activity and hands the clicked view to the same
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_wallet_bank_card_management_ll, "method 'onViewClicked'");
    myWalletBankCardManagementLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks here and on the other debounced views are dropped until the re-enable, posted after
    // the last accepted click, has run.
    view = Utils.findRequiredView(source, R.id.my_wallet_put_forward_ll, "method 'onViewClicked'");
    myWalletPutForwardLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_wallet_recharge_ll, "method 'onViewClicked'");
    myWalletRechargeLlView = view;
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
    MyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myWalletMoney = null;

    // Detaching the listeners stops the views from holding the activity through them.
    commonRightTvView.setOnClickListener(null);
    commonRightTvView = null;
    myWalletBankCardManagementLlView.setOnClickListener(null);
    myWalletBankCardManagementLlView = null;
    myWalletPutForwardLlView.setOnClickListener(null);
    myWalletPutForwardLlView = null;
    myWalletRechargeLlView.setOnClickListener(null);
    myWalletRechargeLlView = null;
  }
}
