/*
 * Looks up the phone, code, password and explanation views in the activity's layout, stores them
 * in the activity's fields, and sends debounced clicks on the countdown text and the bind button
 * to the activity's onViewClicked. The constructor must run once the layout is in place. unbind
 * then reverses every assignment and listener, and may be called only once.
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
 * Binds BindPhoneActivity's 6 annotated views and routes clicks on 2 views to onViewClicked. Kept
 * by hand in the form butterknife-compiler would generate.
 */
public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null, so a second unbind call finds null and
   * throws.
   */
  private BindPhoneActivity target;

  /**
   * Kept apart from the activity's bindCodeCountDownTv field because unbind nulls that field
   * before it detaches this view's listener.
   */
  private View bindCodeCountDownTvView;

  private View bindBtnView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // The window's decor view is the search root, so this must run after the activity's layout is
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the quoted field if the id is absent or the view is not
    // an EditText.
    target.bindPhoneEt = Utils.findRequiredViewAsType(source, R.id.bind_phone_et, "field 'bindPhoneEt'", EditText.class);
    target.bindCodeEt = Utils.findRequiredViewAsType(source, R.id.bind_code_et, "field 'bindCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bind_code_count_down_tv, "field 'bindCodeCountDownTv' and method 'onViewClicked'");
    target.bindCodeCountDownTv = Utils.castView(view, R.id.bind_code_count_down_tv, "field 'bindCodeCountDownTv'", TextView.class);
    bindCodeCountDownTvView = view;
    // The listener captures the activity, and clearing it in unbind drops that reference from the
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bindPasswordEt = Utils.findRequiredViewAsType(source, R.id.bind_password_et, "field 'bindPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bind_btn, "field 'bindBtn' and method 'onViewClicked'");
    target.bindBtn = Utils.castView(view, R.id.bind_btn, "field 'bindBtn'", Button.class);
    bindBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bindExplain = Utils.findRequiredViewAsType(source, R.id.bind_explain, "field 'bindExplain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindPhoneEt = null;
    target.bindCodeEt = null;
    target.bindCodeCountDownTv = null;
    target.bindPasswordEt = null;
    target.bindBtn = null;
    target.bindExplain = null;

    bindCodeCountDownTvView.setOnClickListener(null);
    bindCodeCountDownTvView = null;
    bindBtnView.setOnClickListener(null);
    bindBtnView = null;
  }
}
