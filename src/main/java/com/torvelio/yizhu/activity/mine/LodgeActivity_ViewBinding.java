/*
 * ButterKnife-style binder for LodgeActivity. The two-argument constructor looks up each view
 * under source, stores it in the activity's bound fields, and wires three clickable views to
 * onViewClicked through DebouncingOnClickListener. The one-argument form binds against the
 * window's decor view. unbind reverses this by clearing the fields and detaching the listeners.
 */
package com.torvelio.yizhu.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yizhu.R;

public class LodgeActivity_ViewBinding implements Unbinder {
  private LodgeActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View commonTitleRightView;
  private View mConfigBtnView;
  private View lodgeAddBtnView;

  @UiThread
  public LodgeActivity_ViewBinding(LodgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LodgeActivity_ViewBinding(final LodgeActivity target, View source) {
    this.target = target;

    View view;
    // The description string ends up in the exception message if the layout lacks this id; a
    // missing required view fails binding immediately.
    view = Utils.findRequiredView(source, R.id.common_title_right, "field 'commonTitleRight' and method 'onViewClicked'");
    target.commonTitleRight = Utils.castView(view, R.id.common_title_right, "field 'commonTitleRight'", ImageButton.class);
    commonTitleRightView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so one tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lodgeList = Utils.findRequiredViewAsType(source, R.id.lodge_list, "field 'lodgeList'", ListView.class);
    target.lodgeNotNull = Utils.findRequiredViewAsType(source, R.id.lodge_not_null, "field 'lodgeNotNull'", LinearLayout.class);
    target.lodgeNullLl = Utils.findRequiredViewAsType(source, R.id.lodge_null_ll, "field 'lodgeNullLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lodge_config_btn, "field 'mConfigBtn' and method 'onViewClicked'");
    target.mConfigBtn = Utils.castView(view, R.id.lodge_config_btn, "field 'mConfigBtn'", Button.class);
    mConfigBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lodge_add_btn has no field in the activity; it is looked up only to attach the shared click
    // handler.
    view = Utils.findRequiredView(source, R.id.lodge_add_btn, "method 'onViewClicked'");
    lodgeAddBtnView = view;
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
    LodgeActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleRight = null;
    target.lodgeList = null;
    target.lodgeNotNull = null;
    target.lodgeNullLl = null;
    target.mConfigBtn = null;

    // Clearing the listeners stops these views from holding the activity through the anonymous
    // click handlers after unbinding.
    commonTitleRightView.setOnClickListener(null);
    commonTitleRightView = null;
    mConfigBtnView.setOnClickListener(null);
    mConfigBtnView = null;
    lodgeAddBtnView.setOnClickListener(null);
    lodgeAddBtnView = null;
  }
}
