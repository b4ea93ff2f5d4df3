/*
 * Finds PutForwardActivity's views inside a root view, stores seven of them in the activity's
 * fields, and sends taps on four of them to the activity's onViewClicked. The constructor must run
 * after the layout has been inflated, because every lookup is required and fails when an id is
 * absent. unbind reverses the constructor once: it nulls the activity's view fields and removes
 * the four click listeners. A second call to unbind throws.
 */
package com.torvelio.yizhu.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yizhu.R;

/**
 * Binds PutForwardActivity's 7 annotated views and routes clicks on 4 views to onViewClicked. Kept
 * by hand in the form butterknife-compiler would generate.
 */
public class PutForwardActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind. A null value marks the binding as already
   * released.
   */
  private PutForwardActivity target;

  /**
   * Held only so unbind can detach the click listener. This field and the three below do not give
   * the activity access to the views.
   */
  private View putForwardAddBankCardLayoutView;

  private View payBtnView;

  private View putForwardSelectBankCardLlView;

  private View putForwardAllBtnView;

  @UiThread
  public PutForwardActivity_ViewBinding(PutForwardActivity target) {
    // Searches the activity's whole window decor view, so the content view has to be set before
    // this constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutForwardActivity_ViewBinding(final PutForwardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found, and the description string names the field
    // and method in that error. castView then checks that the view is a LinearLayout before it is
    // assigned.
    view = Utils.findRequiredView(source, R.id.put_forward_add_bank_card_layout, "field 'putForwardAddBankCardLayout' and method 'onViewClicked'");
    target.putForwardAddBankCardLayout = Utils.castView(view, R.id.put_forward_add_bank_card_layout, "field 'putForwardAddBankCardLayout'", LinearLayout.class);
    putForwardAddBankCardLayoutView = view;
    // All four listeners call the same onViewClicked, so the activity has to tell the taps apart
    // by the view it receives. The debouncing listener drops taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.putForwardInput = Utils.findRequiredViewAsType(source, R.id.put_forward_input, "field 'putForwardInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", Button.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.put_forward_bank_name_tv = Utils.findRequiredViewAsType(source, R.id.put_forward_bank_name_tv, "field 'put_forward_bank_name_tv'", TextView.class);
    target.put_forward_bank_number_tv = Utils.findRequiredViewAsType(source, R.id.put_forward_bank_number_tv, "field 'put_forward_bank_number_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.put_forward_select_bank_card_ll, "field 'putForwardSelectBankCardLl' and method 'onViewClicked'");
    target.putForwardSelectBankCardLl = Utils.castView(view, R.id.put_forward_select_bank_card_ll, "field 'putForwardSelectBankCardLl'", LinearLayout.class);
    putForwardSelectBankCardLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.putForwardMoney = Utils.findRequiredViewAsType(source, R.id.put_forward_money, "field 'putForwardMoney'", TextView.class);
    // This view gets a click handler but no field, so putForwardAllBtnView is the only reference
    // this binding keeps to it.
    view = Utils.findRequiredView(source, R.id.put_forward_all_btn, "method 'onViewClicked'");
    putForwardAllBtnView = view;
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
    // Copying target and clearing it before any other step makes a repeated unbind throw instead
    // of running on views that are already nulled.
    PutForwardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding on to the views after unbind.
    target.putForwardAddBankCardLayout = null;
    target.putForwardInput = null;
    target.payBtn = null;
    target.put_forward_bank_name_tv = null;
    target.put_forward_bank_number_tv = null;
    target.putForwardSelectBankCardLl = null;
    target.putForwardMoney = null;

    // Each anonymous listener captures the activity, so a listener left on a view would keep the
    // activity reachable. After the listener is removed, the stored view reference is cleared as
    // well.
    putForwardAddBankCardLayoutView.setOnClickListener(null);
    putForwardAddBankCardLayoutView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
    putForwardSelectBankCardLlView.setOnClickListener(null);
    putForwardSelectBankCardLlView = null;
    putForwardAllBtnView.setOnClickListener(null);
    putForwardAllBtnView = null;
  }
}
