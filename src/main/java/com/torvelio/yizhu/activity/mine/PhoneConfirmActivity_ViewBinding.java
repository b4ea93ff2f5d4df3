/*
 * Attaches PhoneConfirmActivity's views with ButterKnife: it looks up each view by id, casts it,
 * stores it in the activity's fields, and sends clicks on the button and the countdown link to
 * onViewClicked. unbind undoes all of this.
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

public class PhoneConfirmActivity_ViewBinding implements Unbinder {
  private PhoneConfirmActivity target;

  /**
   * Keeps the clickable view so unbind can detach its listener later.
   */
  private View view2131296835;

  private View view2131296837;

  @UiThread
  public PhoneConfirmActivity_ViewBinding(PhoneConfirmActivity target) {
    // When no root is given, the views are looked up in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneConfirmActivity_ViewBinding(final PhoneConfirmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the layout lacks the id or the view has
    // another type.
    target.phoneConfirmTv = Utils.findRequiredViewAsType(source, R.id.phone_confirm_tv, "field 'phoneConfirmTv'", EditText.class);
    target.phoneConfirmCodeTv = Utils.findRequiredViewAsType(source, R.id.phone_confirm_code_tv, "field 'phoneConfirmCodeTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.phone_confirm_btn, "field 'mConfigBtn' and method 'onViewClicked'");
    target.mConfigBtn = Utils.castView(view, R.id.phone_confirm_btn, "field 'mConfigBtn'", Button.class);
    view2131296835 = view;
    // The debouncing listener filters rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_confirm_count_down, "field 'mCodeTv' and method 'onViewClicked'");
    target.mCodeTv = Utils.castView(view, R.id.phone_confirm_count_down, "field 'mCodeTv'", TextView.class);
    view2131296837 = view;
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
    PhoneConfirmActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneConfirmTv = null;
    target.phoneConfirmCodeTv = null;
    target.mConfigBtn = null;
    target.mCodeTv = null;

    // Listeners are removed so the views no longer call into the activity.
    view2131296835.setOnClickListener(null);
    view2131296835 = null;
    view2131296837.setOnClickListener(null);
    view2131296837 = null;
  }
}
