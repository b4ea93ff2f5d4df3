/*
 * Connects a BaseActivitySmartRefresh to its refresh layout and empty-state container.
 * Construction finds both views by id and writes them into the activity's fields. unbind clears
 * those fields and releases the activity.
 */
package com.torvelio.yizhu.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yizhu.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class BaseActivitySmartRefresh_ViewBinding implements Unbinder {
  private BaseActivitySmartRefresh target;

  @UiThread
  public BaseActivitySmartRefresh_ViewBinding(BaseActivitySmartRefresh target) {
    // With no root given, the search starts at the window's decor view, so the two views may sit
    // anywhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivitySmartRefresh_ViewBinding(BaseActivitySmartRefresh target, View source) {
    this.target = target;

    // Both views are required: a layout without them fails here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.mLinearEmpty = Utils.findRequiredViewAsType(source, R.id.mLinearEmpty, "field 'mLinearEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivitySmartRefresh target = this.target;
    // The target reference doubles as the guard, so unbind works once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mLinearEmpty = null;
  }
}
