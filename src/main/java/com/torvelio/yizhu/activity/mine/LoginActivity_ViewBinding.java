/*
 * Binds the phone and password fields and the login button, and forwards debounced clicks on the
 * login button, the register text, the forget-the-password text and the wechat and qq views to the
 * activity's onViewClicked. Only the login button is both a field and a click source. The other
 * four click views are held here alone. unbind nulls the fields, detaches all five listeners and
 * throws if repeated.
 */
package com.torvelio.yizhu.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yizhu.R;

/**
 * Binds LoginActivity's 3 annotated views and routes clicks on 5 views to onViewClicked. Kept by
 * hand in the form butterknife-compiler would generate.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private LoginActivity target;

  private View loginBtnView;

  private View loginRegisterTvView;

  private View loginForgetThePasswordTvView;

  private View loginWechatIbView;

  private View loginQqIbView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view as the root, so call it after setContentView or the first required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming loginPhoneEt if the id is absent or the view is not an
    // EditText.
    target.loginPhoneEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'loginPhoneEt'", EditText.class);
    target.loginPasswordEt = Utils.findRequiredViewAsType(source, R.id.login_password_et, "field 'loginPasswordEt'", EditText.class);
    // One lookup serves both the loginBtn field and the click listener.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    // The same onViewClicked receives clicks from all five views, with the clicked view as its
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register_tv, "method 'onViewClicked'");
    loginRegisterTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget_the_password_tv, "method 'onViewClicked'");
    loginForgetThePasswordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the two text views above, this view has no activity field and is kept only so unbind
    // can detach it.
    view = Utils.findRequiredView(source, R.id.login_wechat_ib, "method 'onViewClicked'");
    loginWechatIbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_qq_ib, "method 'onViewClicked'");
    loginQqIbView = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPhoneEt = null;
    target.loginPasswordEt = null;
    target.loginBtn = null;

    // Listeners are removed after the fields, through the private copies, because the activity's
    // loginBtn is already null.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    loginRegisterTvView.setOnClickListener(null);
    loginRegisterTvView = null;
    loginForgetThePasswordTvView.setOnClickListener(null);
    loginForgetThePasswordTvView = null;
    loginWechatIbView.setOnClickListener(null);
    loginWechatIbView = null;
    loginQqIbView.setOnClickListener(null);
    loginQqIbView = null;
  }
}
