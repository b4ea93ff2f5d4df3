package com.torvelio.yizhu.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yizhu.R;

/**
 * Routes clicks on 3 views to onViewClicked. Kept by hand in the form butterknife-compiler would
 * generate.
 */
public class ReserveSuccessActivity_ViewBinding implements Unbinder {
  private ReserveSuccessActivity target;

  private View reserveSuccessReturnHomeView;

  private View reserveSuccessSeeOrderView;

  private View commonTitleLeftView;

  @UiThread
  public ReserveSuccessActivity_ViewBinding(ReserveSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReserveSuccessActivity_ViewBinding(final ReserveSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.reserve_success_return_home, "method 'onViewClicked'");
    reserveSuccessReturnHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reserve_success_see_order, "method 'onViewClicked'");
    reserveSuccessSeeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_title_left, "method 'onViewClicked'");
    commonTitleLeftView = view;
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
    ReserveSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    reserveSuccessReturnHomeView.setOnClickListener(null);
    reserveSuccessReturnHomeView = null;
    reserveSuccessSeeOrderView.setOnClickListener(null);
    reserveSuccessSeeOrderView = null;
    commonTitleLeftView.setOnClickListener(null);
    commonTitleLeftView = null;
  }
}
