/*
 * Butter Knife binding that finds the Coupon_listview ListView in the source view and assigns it
 * to the fragment's mListview after the superclass binds its own views. unbind clears that field
 * before the superclass's fields. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.torvelio.yizhu.fragment.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.base.BaseFragmentSmartRefresh_ViewBinding;

public class AlreadyusedCouponFragment_ViewBinding extends BaseFragmentSmartRefresh_ViewBinding {
  private AlreadyusedCouponFragment target;

  @UiThread
  public AlreadyusedCouponFragment_ViewBinding(AlreadyusedCouponFragment target, View source) {
    super(target, source);
    this.target = target;

    target.mListview = Utils.findRequiredViewAsType(source, R.id.Coupon_listview, "field 'mListview'", ListView.class);
  }

  @Override
  public void unbind() {
    AlreadyusedCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListview = null;

    super.unbind();
  }
}
