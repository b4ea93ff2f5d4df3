/*
 * Binds the evaluation list screen's views: the constructor looks up the tag flow layout and
 * recycler view in the source view and assigns them to the activity's fields. It also attaches a
 * debounced click listener on the left title view that forwards to the activity's onViewClicked.
 * unbind releases everything in reverse, then lets the parent binding release its own views.
 */
package com.torvelio.yizhu.activity.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.base.BaseActivitySmartRefresh_ViewBinding;
import com.torvelio.yizhu.widget.flowlayout.TagFlowLayout;

public class EvaluateListActivity_ViewBinding extends BaseActivitySmartRefresh_ViewBinding {
  private EvaluateListActivity target;

  private View viewCommonTitleLeft;

  @UiThread
  public EvaluateListActivity_ViewBinding(EvaluateListActivity target) {
    // Binding against the activity alone uses its window decor view as the root for all view
    // lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateListActivity_ViewBinding(final EvaluateListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.evaluate_flowlayout, "field 'mTagFlowLayout'", TagFlowLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.evaluate_recycleView, "field 'mRecycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.common_title_left, "method 'onViewClicked'");
    viewCommonTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluateListActivity target = this.target;
    // A second unbind call fails here, because the first call nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagFlowLayout = null;
    target.mRecycler = null;

    // The listener is detached before the reference is dropped so the view no longer holds a
    // callback into the activity.
    viewCommonTitleLeft.setOnClickListener(null);
    viewCommonTitleLeft = null;

    super.unbind();
  }
}
