/*
 * Binds the balance list view for BalanceDetailedActivity on top of the base class's bindings,
 * which the parent constructor sets up first.
 */
package com.torvelio.yizhu.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.base.BaseActivitySmartRefresh_ViewBinding;

public class BalanceDetailedActivity_ViewBinding extends BaseActivitySmartRefresh_ViewBinding {
  private BalanceDetailedActivity target;

  @UiThread
  public BalanceDetailedActivity_ViewBinding(BalanceDetailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceDetailedActivity_ViewBinding(BalanceDetailedActivity target, View source) {
    super(target, source);

    this.target = target;

    target.balanceDetailedLv = Utils.findRequiredViewAsType(source, R.id.balance_detailed_lv, "field 'balanceDetailedLv'", ListView.class);
  }

  @Override
  public void unbind() {
    BalanceDetailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The own field is cleared before super.unbind, so the base class releases its views last. A
    // second call throws before reaching the parent.
    target.balanceDetailedLv = null;

    super.unbind();
  }
}
