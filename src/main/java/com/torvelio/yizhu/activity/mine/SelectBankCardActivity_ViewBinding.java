/*
 * Binds the views of a bank-card selection screen onto fields of SelectBankCardActivity. Clicks on
 * the title's right button and on the empty-state add button both go to its onViewClicked through
 * debounced listeners. The constructors must run on the UI thread after the layout is set, and
 * unbind reverses every assignment exactly once.
 */
package com.torvelio.yizhu.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yizhu.R;

public class SelectBankCardActivity_ViewBinding implements Unbinder {
  private SelectBankCardActivity target;

  private View commonTitleRightView;
  /**
   * Holds the add button only so unbind can detach its listener; the activity keeps no field for
   * this view.
   */
  private View myBackCardNullAddView;

  @UiThread
  public SelectBankCardActivity_ViewBinding(SelectBankCardActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBankCardActivity_ViewBinding(final SelectBankCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_title_right, "field 'commonTitleRight' and method 'onViewClicked'");
    target.commonTitleRight = Utils.castView(view, R.id.common_title_right, "field 'commonTitleRight'", ImageButton.class);
    commonTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectBackCardList = Utils.findRequiredViewAsType(source, R.id.select_back_card_list, "field 'selectBackCardList'", ListView.class);
    target.myBackCardNullLl = Utils.findRequiredViewAsType(source, R.id.my_back_card_null_ll, "field 'myBackCardNullLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.my_back_card_null_add_btn, "method 'onViewClicked'");
    myBackCardNullAddView = view;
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
    SelectBankCardActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleRight = null;
    target.selectBackCardList = null;
    target.myBackCardNullLl = null;

    // Listeners are detached before the references are dropped, so these views stop calling back
    // into the activity.
    commonTitleRightView.setOnClickListener(null);
    commonTitleRightView = null;
    myBackCardNullAddView.setOnClickListener(null);
    myBackCardNullAddView = null;
  }
}
