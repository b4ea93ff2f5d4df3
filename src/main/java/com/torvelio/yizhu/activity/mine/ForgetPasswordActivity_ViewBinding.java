/*
 * Binds the phone, code and password fields, the countdown text and the submit button, and
 * forwards debounced clicks on the countdown, the submit button and the return control to the
 * activity's onViewClicked. Each listener passes the clicked view through unchanged. unbind nulls
 * the five fields, then detaches the three listeners, and throws on a second call.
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

/**
 * Binds ForgetPasswordActivity's 5 annotated views and routes clicks on 3 views to onViewClicked.
 * Kept by hand in the form butterknife-compiler would generate.
 */
public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * A second reference to the countdown view, kept because the activity's field is nulled before
   * the listener is removed.
   */
  private View forgetPasswordCountDownTvView;

  private View forgetPasswordBtnView;

  /**
   * The return control has no activity field, so this is the only handle unbind has on it.
   */
  private View forgetPasswordReturnIbView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Looks views up from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.forgetPasswordPhoneEt = Utils.findRequiredViewAsType(source, R.id.forget_password_phone_et, "field 'forgetPasswordPhoneEt'", EditText.class);
    target.forgetPasswordCodeEt = Utils.findRequiredViewAsType(source, R.id.forget_password_code_et, "field 'forgetPasswordCodeEt'", EditText.class);
    // The view is found once, then cast to TextView and also given a listener, so the id is
    // resolved a single time for both uses.
    view = Utils.findRequiredView(source, R.id.forget_password_count_down_tv, "field 'forgetPasswordCountDownTv' and method 'onViewClicked'");
    target.forgetPasswordCountDownTv = Utils.castView(view, R.id.forget_password_count_down_tv, "field 'forgetPasswordCountDownTv'", TextView.class);
    forgetPasswordCountDownTvView = view;
    // DebouncingOnClickListener drops a click on any debounced view that arrives before the
    // re-enable, posted to the main thread after the last accepted click, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forgetPasswordPasswordEt = Utils.findRequiredViewAsType(source, R.id.forget_password_password_et, "field 'forgetPasswordPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_password_btn, "field 'forgetPasswordBtn' and method 'onViewClicked'");
    target.forgetPasswordBtn = Utils.castView(view, R.id.forget_password_btn, "field 'forgetPasswordBtn'", Button.class);
    forgetPasswordBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password_return_ib, "method 'onViewClicked'");
    forgetPasswordReturnIbView = view;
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
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetPasswordPhoneEt = null;
    target.forgetPasswordCodeEt = null;
    target.forgetPasswordCountDownTv = null;
    target.forgetPasswordPasswordEt = null;
    target.forgetPasswordBtn = null;

    // Listeners are removed after the fields are nulled, which works because these private copies
    // still point at the views.
    forgetPasswordCountDownTvView.setOnClickListener(null);
    forgetPasswordCountDownTvView = null;
    forgetPasswordBtnView.setOnClickListener(null);
    forgetPasswordBtnView = null;
    forgetPasswordReturnIbView.setOnClickListener(null);
    forgetPasswordReturnIbView = null;
  }
}
