/*
 * Binds the old, new and confirm password fields and the save control, and sends debounced clicks
 * on the save control to the activity's onViewClicked. unbind nulls the four fields, detaches the
 * listener and may run only once.
 */
package com.torvelio.yizhu.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yizhu.R;

/**
 * Binds ModifyPasswordActivity's 4 annotated views and routes clicks on 1 view to onViewClicked.
 * Kept by hand in the form butterknife-compiler would generate.
 */
public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  /**
   * A second reference to the save view, needed because unbind clears configBtn before removing
   * the listener.
   */
  private View modifyPasswordSaveBtnView;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if its id is absent or the view is not an EditText.
    target.modifyOldPwdEt = Utils.findRequiredViewAsType(source, R.id.modify_old_pwd_et, "field 'modifyOldPwdEt'", EditText.class);
    target.modifyPasswordNewPasswordEt = Utils.findRequiredViewAsType(source, R.id.modify_password_new_password_et, "field 'modifyPasswordNewPasswordEt'", EditText.class);
    target.modifyPasswordNewPasswordConfirmEt = Utils.findRequiredViewAsType(source, R.id.modify_password_new_password_confirm_et, "field 'modifyPasswordNewPasswordConfirmEt'", EditText.class);
    // The id and the activity field have different names, and the quoted description names
    // configBtn, so lookup errors mention that field rather than the id.
    view = Utils.findRequiredView(source, R.id.modify_password_save_btn, "field 'configBtn' and method 'onViewClicked'");
    // The cast is to TextView, so the view under this id may be any TextView subclass, a Button
    // included.
    target.configBtn = Utils.castView(view, R.id.modify_password_save_btn, "field 'configBtn'", TextView.class);
    modifyPasswordSaveBtnView = view;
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
    ModifyPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modifyOldPwdEt = null;
    target.modifyPasswordNewPasswordEt = null;
    target.modifyPasswordNewPasswordConfirmEt = null;
    target.configBtn = null;

    modifyPasswordSaveBtnView.setOnClickListener(null);
    modifyPasswordSaveBtnView = null;
  }
}
