/*
 * Connects PhoneNextActivity's views through ButterKnife. Each view is found by id and cast into
 * the activity's fields, and clicks on the Next button and the countdown link are sent to
 * onViewClicked. unbind clears the fields and listeners once, and a second call fails.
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

public class PhoneNextActivity_ViewBinding implements Unbinder {
  private PhoneNextActivity target;

  /**
   * Stored so unbind can remove the click listener that was attached to this view.
   */
  private View view2131296842;

  private View view2131296844;

  @UiThread
  public PhoneNextActivity_ViewBinding(PhoneNextActivity target) {
    // Without an explicit root, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneNextActivity_ViewBinding(final PhoneNextActivity target, View source) {
    this.target = target;

    View view;
    target.phoneNextTv = Utils.findRequiredViewAsType(source, R.id.phone_next_tv, "field 'phoneNextTv'", EditText.class);
    target.phoneNextCodeTv = Utils.findRequiredViewAsType(source, R.id.phone_next_code_tv, "field 'phoneNextCodeTv'", EditText.class);
    // The required lookup fails with a message naming mNextBtn if the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.phone_next_btn, "field 'mNextBtn' and method 'onViewClicked'");
    target.mNextBtn = Utils.castView(view, R.id.phone_next_btn, "field 'mNextBtn'", Button.class);
    view2131296842 = view;
    // Clicks pass through ButterKnife's debouncing listener, so quick repeated taps do not fire
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_next_count_down, "field 'mCodeTv' and method 'onViewClicked'");
    target.mCodeTv = Utils.castView(view, R.id.phone_next_count_down, "field 'mCodeTv'", TextView.class);
    view2131296844 = view;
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
    PhoneNextActivity target = this.target;
    // The null check makes unbind single-use; target is cleared before the fields so a repeat call
    // is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNextTv = null;
    target.phoneNextCodeTv = null;
    target.mNextBtn = null;
    target.mCodeTv = null;

    // Detaching listeners breaks the view-to-activity reference that each click listener holds.
    view2131296842.setOnClickListener(null);
    view2131296842 = null;
    view2131296844.setOnClickListener(null);
    view2131296844 = null;
  }
}
