/*
 * Runs the base class bindings for the same activity and root first, then binds the records
 * RecyclerView and sends debounced clicks on the common title-left and right-text views to
 * onViewClicked. unbind clears this class's bindings and listeners before handing over to the base
 * unbind, and fails if called twice.
 */
package com.torvelio.yizhu.activity.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.base.BaseActivitySmartRefresh_ViewBinding;

/**
 * Binds BrowseRecordsActivity's 1 annotated view and routes clicks on 2 views to onViewClicked,
 * after the base class bindings. Kept by hand in the form butterknife-compiler would generate.
 */
public class BrowseRecordsActivity_ViewBinding extends BaseActivitySmartRefresh_ViewBinding {
  /**
   * Nulled at the start of unbind, so a repeated call throws before it touches any view.
   */
  private BrowseRecordsActivity target;

  private View commonTitleLeftView;

  private View commonRightTvView;

  @UiThread
  public BrowseRecordsActivity_ViewBinding(BrowseRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowseRecordsActivity_ViewBinding(final BrowseRecordsActivity target, View source) {
    // Java requires the super call first, so the base views are looked up on the same source
    // before these.
    super(target, source);

    this.target = target;

    View view;
    target.browseRecordsRv = Utils.findRequiredViewAsType(source, R.id.browse_records_rv, "field 'browseRecordsRv'", RecyclerView.class);
    // Only a listener is bound here, because the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.common_title_left, "method 'onViewClicked'");
    commonTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_right_tv, "method 'onViewClicked'");
    commonRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BrowseRecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.browseRecordsRv = null;

    commonTitleLeftView.setOnClickListener(null);
    commonTitleLeftView = null;
    commonRightTvView.setOnClickListener(null);
    commonRightTvView = null;

    // Called last, after this class has released its own views.
    super.unbind();
  }
}
