/*
 * Binds SettingActivity's views from a root view. Only the version text view is stored in a field,
 * and taps on six views are sent to the activity's onViewClicked, which has to tell them apart by
 * the view passed in. All lookups are required, so the layout must already exist. unbind nulls the
 * one field and detaches all six listeners, and it fails if called twice.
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
 * Binds SettingActivity's 1 annotated view and routes clicks on 6 views to onViewClicked. Kept by
 * hand in the form butterknife-compiler would generate.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, which is how a repeated unbind is detected.
   */
  private SettingActivity target;

  /**
   * Each of these six view fields exists only so that unbind can remove the matching click
   * listener.
   */
  private View aboutUsVersionView;

  private View feedbackFeedbackLayoutView;

  private View modifyThePasswordLayoutView;

  private View aboutUsLayoutView;

  private View bindAccountLayoutView;

  private View settingExitLogonBtnView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Looks up the views in the activity's decor view, which works only after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // aboutUsVersion is the one view that is both assigned to an activity field and made
    // clickable.
    view = Utils.findRequiredView(source, R.id.about_us_version, "field 'aboutUsVersion' and method 'onViewClicked'");
    target.aboutUsVersion = Utils.castView(view, R.id.about_us_version, "field 'aboutUsVersion'", TextView.class);
    aboutUsVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining five views are found only to attach a click handler. A missing id throws here
    // with the "method 'onViewClicked'" description.
    view = Utils.findRequiredView(source, R.id.feedback_feedback_layout, "method 'onViewClicked'");
    feedbackFeedbackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_the_password_layout, "method 'onViewClicked'");
    modifyThePasswordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us_layout, "method 'onViewClicked'");
    aboutUsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_account_layout, "method 'onViewClicked'");
    bindAccountLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_exit_logon_btn, "method 'onViewClicked'");
    settingExitLogonBtnView = view;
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
    SettingActivity target = this.target;
    // A null target means the bindings were already cleared, so the call throws instead of
    // repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The only activity field this binding set, so it is the only one cleared.
    target.aboutUsVersion = null;

    // Each anonymous listener holds the activity, so it is removed before the stored view
    // reference is dropped.
    aboutUsVersionView.setOnClickListener(null);
    aboutUsVersionView = null;
    feedbackFeedbackLayoutView.setOnClickListener(null);
    feedbackFeedbackLayoutView = null;
    modifyThePasswordLayoutView.setOnClickListener(null);
    modifyThePasswordLayoutView = null;
    aboutUsLayoutView.setOnClickListener(null);
    aboutUsLayoutView = null;
    bindAccountLayoutView.setOnClickListener(null);
    bindAccountLayoutView = null;
    settingExitLogonBtnView.setOnClickListener(null);
    settingExitLogonBtnView = null;
  }
}
