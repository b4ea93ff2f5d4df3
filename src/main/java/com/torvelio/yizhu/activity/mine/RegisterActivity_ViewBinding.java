/*
 * Binds RegisterActivity's input fields, checkbox and buttons from a root view into the activity
 * and routes taps on four views to onViewClicked. Five views are only stored in fields, two are
 * stored and clickable, and two are clickable only. Each lookup is required, so the layout must
 * already be inflated. unbind clears the fields and listeners, and it may be called only once.
 */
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

/**
 * Binds RegisterActivity's 7 annotated views and routes clicks on 4 views to onViewClicked. Kept
 * by hand in the form butterknife-compiler would generate.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and a null value then makes any further
   * unbind throw.
   */
  private RegisterActivity target;

  /**
   * These four views are kept only so unbind can remove their click listeners.
   */
  private View registerCodeCountDownTvView;

  private View registerBtnView;

  private View registerLoginTvView;

  private View registerAgreementView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the view and checks it against EditText in one step. The
    // quoted description appears in the exception when the view is missing or has the wrong type.
    target.registerPhoneEt = Utils.findRequiredViewAsType(source, R.id.register_phone_et, "field 'registerPhoneEt'", EditText.class);
    target.registerPasswordEt = Utils.findRequiredViewAsType(source, R.id.register_password_et, "field 'registerPasswordEt'", EditText.class);
    target.registerCodeEt = Utils.findRequiredViewAsType(source, R.id.register_code_et, "field 'registerCodeEt'", EditText.class);
    // The countdown text view is both stored in a field and made clickable, so the same view also
    // goes into registerCodeCountDownTvView.
    view = Utils.findRequiredView(source, R.id.register_code_count_down_tv, "field 'registerCodeCountDownTv' and method 'onViewClicked'");
    target.registerCodeCountDownTv = Utils.castView(view, R.id.register_code_count_down_tv, "field 'registerCodeCountDownTv'", TextView.class);
    registerCodeCountDownTvView = view;
    // Every tap reaches the single onViewClicked with the tapped view. Quick repeated taps are
    // filtered by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onViewClicked'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", Button.class);
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name registerBtnCbx does not follow its id register_agreement_cbx. Renaming either
    // one means changing this lookup to match.
    target.registerBtnCbx = Utils.findRequiredViewAsType(source, R.id.register_agreement_cbx, "field 'registerBtnCbx'", CheckBox.class);
    target.registerInvitationCodeEt = Utils.findRequiredViewAsType(source, R.id.register_Invitation_code_et, "field 'registerInvitationCodeEt'", EditText.class);
    // The login text and the agreement view below get click handlers only, with no activity field.
    view = Utils.findRequiredView(source, R.id.register_login_tv, "method 'onViewClicked'");
    registerLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_agreement, "method 'onViewClicked'");
    registerAgreementView = view;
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
    RegisterActivity target = this.target;
    // A cleared target means unbind already ran, and a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the activity's references to its views.
    target.registerPhoneEt = null;
    target.registerPasswordEt = null;
    target.registerCodeEt = null;
    target.registerCodeCountDownTv = null;
    target.registerBtn = null;
    target.registerBtnCbx = null;
    target.registerInvitationCodeEt = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    registerCodeCountDownTvView.setOnClickListener(null);
    registerCodeCountDownTvView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    registerLoginTvView.setOnClickListener(null);
    registerLoginTvView = null;
    registerAgreementView.setOnClickListener(null);
    registerAgreementView = null;
  }
}
