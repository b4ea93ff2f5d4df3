/*
 * Connects AddBackCardActivity to its layout. The constructor looks up the five bound views,
 * assigns them to the activity's fields, and routes clicks on the submit button and the bank view
 * to onViewClicked; unbind reverses all of this. The one-argument constructor searches the
 * activity's decor view.
 */
package com.torvelio.yizhu.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yizhu.R;

public class AddBackCardActivity_ViewBinding implements Unbinder {
  private AddBackCardActivity target;

  /**
   * Holds the submit button so unbind can remove its click listener.
   */
  private View view2131296298;

  /**
   * Holds the bank view so unbind can remove its click listener.
   */
  private View view2131296302;

  @UiThread
  public AddBackCardActivity_ViewBinding(AddBackCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBackCardActivity_ViewBinding(final AddBackCardActivity target, View source) {
    this.target = target;

    View view;
    target.addBackCardMenEt = Utils.findRequiredViewAsType(source, R.id.add_back_card_men_et, "field 'addBackCardMenEt'", EditText.class);
    target.addBackCardOpeningBankEt = Utils.findRequiredViewAsType(source, R.id.add_back_card_opening_bank_et, "field 'addBackCardOpeningBankEt'", EditText.class);
    target.addBackCardNumberEt = Utils.findRequiredViewAsType(source, R.id.add_back_card_number_et, "field 'addBackCardNumberEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_back_card_btn, "field 'addBackCardBtn' and method 'onViewClicked'");
    target.addBackCardBtn = Utils.castView(view, R.id.add_back_card_btn, "field 'addBackCardBtn'", Button.class);
    view2131296298 = view;
    // Debounced listener, so rapid repeated taps are collapsed before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_back_card_opening_bank_tv, "field 'addBackCardTv' and method 'onViewClicked'");
    target.addBackCardTv = Utils.castView(view, R.id.add_back_card_opening_bank_tv, "field 'addBackCardTv'", TextView.class);
    view2131296302 = view;
    // The bank view gets the same forwarding; onViewClicked tells the two sources apart by view
    // id.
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
    AddBackCardActivity target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addBackCardMenEt = null;
    target.addBackCardOpeningBankEt = null;
    target.addBackCardNumberEt = null;
    target.addBackCardBtn = null;
    target.addBackCardTv = null;

    // Listeners are detached so the views no longer reference the activity through their click
    // handlers.
    view2131296298.setOnClickListener(null);
    view2131296298 = null;
    view2131296302.setOnClickListener(null);
    view2131296302 = null;
  }
}
