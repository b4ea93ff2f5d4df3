/*
 * Butter Knife binding that assigns the Coupon_listview ListView found in the source view to the
 * fragment's mListview once the superclass has bound its own views. unbind nulls that field, then
 * runs the superclass unbind. Calling unbind twice throws IllegalStateException because target is
 * cleared on the first call.
 */
package com.torvelio.yizhu.fragment.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.base.BaseFragmentSmartRefresh_ViewBinding;

public class ExpiredusedCouponFragment_ViewBinding extends BaseFragmentSmartRefresh_ViewBinding {
  private ExpiredusedCouponFragment target;

  @UiThread
  public ExpiredusedCouponFragment_ViewBinding(ExpiredusedCouponFragment target, View source) {
    super(target, source);
    this.target = target;

    target.mListview = Utils.findRequiredViewAsType(source, R.id.Coupon_listview, "field 'mListview'", ListView.class);
  }

  @Override
  public void unbind() {
    ExpiredusedCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListview = null;

    super.unbind();
  }
}
