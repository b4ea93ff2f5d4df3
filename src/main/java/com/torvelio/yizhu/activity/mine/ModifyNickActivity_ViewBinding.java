/*
 * Binds the nickname text field and forwards debounced clicks on the common title-left and
 * right-text views to the activity's onViewClicked. unbind clears the field, removes both
 * listeners and throws if called twice.
 */
package com.torvelio.yizhu.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yizhu.R;

/**
 * Binds ModifyNickActivity's 1 annotated view and routes clicks on 2 views to onViewClicked. Kept
 * by hand in the form butterknife-compiler would generate.
 */
public class ModifyNickActivity_ViewBinding implements Unbinder {
  private ModifyNickActivity target;

  /**
   * The title views have no activity fields, so these are the only references unbind can use to
   * detach them.
   */
  private View commonTitleLeftView;

  private View commonRightTvView;

  @UiThread
  public ModifyNickActivity_ViewBinding(ModifyNickActivity target) {
    // The search root is the window's decor view, which only holds these ids after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyNickActivity_ViewBinding(final ModifyNickActivity target, View source) {
    this.target = target;

    View view;
    // Fails with IllegalStateException naming modifyNickEt if the view is missing or is not an
    // EditText.
    target.modifyNickEt = Utils.findRequiredViewAsType(source, R.id.modify_nick_et, "field 'modifyNickEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.common_title_left, "method 'onViewClicked'");
    commonTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_right_tv, "method 'onViewClicked'");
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
    ModifyNickActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modifyNickEt = null;

    // Clearing the listeners releases the activity captured by the anonymous classes.
    commonTitleLeftView.setOnClickListener(null);
    commonTitleLeftView = null;
    commonRightTvView.setOnClickListener(null);
    commonRightTvView = null;
  }
}
