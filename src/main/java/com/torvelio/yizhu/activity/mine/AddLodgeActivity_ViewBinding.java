/*
 * Binds the add-lodge screen's three text inputs, its submit button and a header text view to the
 * activity's fields, and sends clicks on both clickable views to the activity's onViewClicked. The
 * constructor looks up each view in the given root and throws if one is missing or has the wrong
 * type. unbind reverses every step and may run only once.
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

public class AddLodgeActivity_ViewBinding implements Unbinder {
  private AddLodgeActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's own field has been nulled.
   */
  private View addLodgeBtnView;
  private View commonRightTvView;

  @UiThread
  public AddLodgeActivity_ViewBinding(AddLodgeActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLodgeActivity_ViewBinding(final AddLodgeActivity target, View source) {
    this.target = target;

    View view;
    target.addLodgeNameEt = Utils.findRequiredViewAsType(source, R.id.add_lodge_name_et, "field 'addLodgeNameEt'", EditText.class);
    target.addLodgePhoneEt = Utils.findRequiredViewAsType(source, R.id.add_lodge_phone_et, "field 'addLodgePhoneEt'", EditText.class);
    target.addLodgeNumberEt = Utils.findRequiredViewAsType(source, R.id.add_lodge_number_et, "field 'addLodgeNumberEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_lodge_btn, "field 'addLodgeBtn' and method 'onViewClicked'");
    target.addLodgeBtn = Utils.castView(view, R.id.add_lodge_btn, "field 'addLodgeBtn'", Button.class);
    addLodgeBtnView = view;
    // The debouncing listener delivers a quick double tap to onViewClicked only once. Both views
    // share that handler, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_right_tv, "field 'commonRightTv' and method 'onViewClicked'");
    target.commonRightTv = Utils.castView(view, R.id.common_right_tv, "field 'commonRightTv'", TextView.class);
    commonRightTvView = view;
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
    AddLodgeActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addLodgeNameEt = null;
    target.addLodgePhoneEt = null;
    target.addLodgeNumberEt = null;
    target.addLodgeBtn = null;
    target.commonRightTv = null;

    // Clearing the listeners drops the anonymous classes' hold on the activity.
    addLodgeBtnView.setOnClickListener(null);
    addLodgeBtnView = null;
    commonRightTvView.setOnClickListener(null);
    commonRightTvView = null;
  }
}
