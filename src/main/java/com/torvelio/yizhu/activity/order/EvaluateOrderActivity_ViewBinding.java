/*
 * Connects EvaluateOrderActivity's view fields to views found by id under a source view, and sends
 * taps on the submission view to onViewClicked. unbind clears those fields and the listener, and
 * it may run only once.
 */
package com.torvelio.yizhu.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.widget.CustomGridView;
import com.torvelio.yizhu.widget.StarBar;

public class EvaluateOrderActivity_ViewBinding implements Unbinder {
  private EvaluateOrderActivity target;

  /**
   * Keeps the submission view so unbind can remove the click listener set on it.
   */
  private View view2131296800;

  @UiThread
  public EvaluateOrderActivity_ViewBinding(EvaluateOrderActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateOrderActivity_ViewBinding(final EvaluateOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.order_ecaluate_order_gridview, "field 'mGridview'", CustomGridView.class);
    target.iv_Image = Utils.findRequiredViewAsType(source, R.id.order_ecaluate_order_image, "field 'iv_Image'", ImageView.class);
    target.mStarbar = Utils.findRequiredViewAsType(source, R.id.order_ecaluate_order_starbar, "field 'mStarbar'", StarBar.class);
    target.ed_Content = Utils.findRequiredViewAsType(source, R.id.order_ecaluate_order_content, "field 'ed_Content'", EditText.class);
    // The submission view is looked up once and serves both as the tv_Submission field and as the
    // click target.
    view = Utils.findRequiredView(source, R.id.order_ecaluate_order_submission, "field 'tv_Submission' and method 'onViewClicked'");
    target.tv_Submission = Utils.castView(view, R.id.order_ecaluate_order_submission, "field 'tv_Submission'", TextView.class);
    view2131296800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateOrderActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridview = null;
    target.iv_Image = null;
    target.mStarbar = null;
    target.ed_Content = null;
    target.tv_Submission = null;

    // Removing the listener drops its reference to the activity as well.
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
  }
}
