/*
 * Binds the phone text view and forwards debounced clicks on the modify_phone view to the
 * activity's onViewClicked. unbind nulls the field, detaches the listener and throws if called a
 * second time.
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
 * Binds PhoneActivity's 1 annotated view and routes clicks on 1 view to onViewClicked. Kept by
 * hand in the form butterknife-compiler would generate.
 */
public class PhoneActivity_ViewBinding implements Unbinder {
  private PhoneActivity target;

  /**
   * The modify view has no activity field, so unbind removes its listener through this reference.
   */
  private View modifyPhoneView;

  @UiThread
  public PhoneActivity_ViewBinding(PhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneActivity_ViewBinding(final PhoneActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming phone if the id is missing or the view is not a
    // TextView.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.modify_phone, "method 'onViewClicked'");
    modifyPhoneView = view;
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
    PhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;

    // Releases the activity captured by the listener.
    modifyPhoneView.setOnClickListener(null);
    modifyPhoneView = null;
  }
}
