/*
 * Connects OrderWholeFragment's mListview to order_whole_listview when the binding is built and
 * clears it again on unbind; the parent binding handles the base class.
 */
package com.torvelio.yizhu.fragment.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.base.BaseFragmentSmartRefresh_ViewBinding;

public class OrderWholeFragment_ViewBinding extends BaseFragmentSmartRefresh_ViewBinding {
  private OrderWholeFragment target;

  @UiThread
  public OrderWholeFragment_ViewBinding(OrderWholeFragment target, View source) {
    super(target, source);
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a ListView.
    target.mListview = Utils.findRequiredViewAsType(source, R.id.order_whole_listview, "field 'mListview'", ListView.class);
  }

  @Override
  public void unbind() {
    OrderWholeFragment target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListview = null;

    super.unbind();
  }
}
