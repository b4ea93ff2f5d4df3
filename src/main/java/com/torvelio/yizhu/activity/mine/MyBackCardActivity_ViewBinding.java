/*
 * Wires MyBackCardActivity's annotated fields and click handler to views found under a root view,
 * and later undoes that wiring. The constructor looks up each required id and casts it to the
 * field's declared type. It also installs DebouncingOnClickListener instances on the title add
 * icon and the empty-state add button, and both forward to onViewClicked. unbind nulls the
 * target's fields, detaches both listeners, and can run only once: a second call throws
 * IllegalStateException.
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

public class MyBackCardActivity_ViewBinding implements Unbinder {
  private MyBackCardActivity target;

  private View commonTitleRightView;
  /**
   * Kept only so unbind can detach its listener; the empty-state add button has no field on the
   * activity.
   */
  private View myBackCardNullAddBtnView;

  @UiThread
  public MyBackCardActivity_ViewBinding(MyBackCardActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBackCardActivity_ViewBinding(final MyBackCardActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent; the description text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.common_title_right, "field 'commonTitleRight' and method 'onViewClicked'");
    target.commonTitleRight = Utils.castView(view, R.id.common_title_right, "field 'commonTitleRight'", ImageButton.class);
    commonTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myBackCardList = Utils.findRequiredViewAsType(source, R.id.my_back_card_list, "field 'myBackCardList'", ListView.class);
    target.myBackCardNullLl = Utils.findRequiredViewAsType(source, R.id.my_back_card_null_ll, "field 'myBackCardNullLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.my_back_card_null_add_btn, "method 'onViewClicked'");
    myBackCardNullAddBtnView = view;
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
    MyBackCardActivity target = this.target;
    // target is nulled just below, so a null here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleRight = null;
    target.myBackCardList = null;
    target.myBackCardNullLl = null;

    commonTitleRightView.setOnClickListener(null);
    commonTitleRightView = null;
    myBackCardNullAddBtnView.setOnClickListener(null);
    myBackCardNullAddBtnView = null;
  }
}
