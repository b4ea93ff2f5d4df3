/*
 * Runs the base bindings on the same activity and root, then binds the delete view and the
 * collection RecyclerView. It forwards debounced clicks on the delete view and the common
 * title-left and right-text views to onViewClicked. unbind undoes this class's fields and
 * listeners first and calls the base unbind last, and a second call throws.
 */
package com.torvelio.yizhu.activity.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.base.BaseActivitySmartRefresh_ViewBinding;

/**
 * Binds MyCollectionActivity's 2 annotated views and routes clicks on 3 views to onViewClicked,
 * after the base class bindings. Kept by hand in the form butterknife-compiler would generate.
 */
public class MyCollectionActivity_ViewBinding extends BaseActivitySmartRefresh_ViewBinding {
  /**
   * This class's own reference to the activity, and nulling it marks this level of bindings as
   * cleared.
   */
  private MyCollectionActivity target;

  private View myCollectionDeleteView;

  private View commonTitleLeftView;

  private View commonRightTvView;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    // Java requires the super call first, so the base views are bound before any of these.
    super(target, source);

    this.target = target;

    View view;
    // Resolved once for both the mMyCollectionDelete field and its listener, and the cast requires
    // a LinearLayout.
    view = Utils.findRequiredView(source, R.id.my_collection_delete, "field 'mMyCollectionDelete' and method 'onViewClicked'");
    target.mMyCollectionDelete = Utils.castView(view, R.id.my_collection_delete, "field 'mMyCollectionDelete'", LinearLayout.class);
    myCollectionDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myCollectionRv = Utils.findRequiredViewAsType(source, R.id.my_collection_rv, "field 'myCollectionRv'", RecyclerView.class);
    // No activity field exists for the title-left view, so only the listener and the private copy
    // are set.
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
    MyCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyCollectionDelete = null;
    target.myCollectionRv = null;

    // The private copy still points at the delete view after the activity field has been nulled.
    myCollectionDeleteView.setOnClickListener(null);
    myCollectionDeleteView = null;
    commonTitleLeftView.setOnClickListener(null);
    commonTitleLeftView = null;
    commonRightTvView.setOnClickListener(null);
    commonRightTvView = null;

    super.unbind();
  }
}
