/*
 * Attaches the Coupon_listview view to UnClaimedCouponFragment's mListview after the base class
 * binds its own views; unbind nulls that field before handing over to the base class.
 */
package com.torvelio.yizhu.fragment.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.base.BaseFragmentSmartRefresh_ViewBinding;

public class UnClaimedCouponFragment_ViewBinding extends BaseFragmentSmartRefresh_ViewBinding {
  private UnClaimedCouponFragment target;

  @UiThread
  public UnClaimedCouponFragment_ViewBinding(UnClaimedCouponFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mListview = Utils.findRequiredViewAsType(source, R.id.Coupon_listview, "field 'mListview'", ListView.class);
  }

  @Override
  public void unbind() {
    UnClaimedCouponFragment target = this.target;
    // A repeated unbind throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListview = null;

    super.unbind();
  }
}
