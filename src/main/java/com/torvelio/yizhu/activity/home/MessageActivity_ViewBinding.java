package com.torvelio.yizhu.activity.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.base.BaseActivitySmartRefresh_ViewBinding;

/**
 * Binds MessageActivity's 1 annotated view and routes clicks on 2 views to onViewClicked, after
 * the base class bindings. Kept by hand in the form butterknife-compiler would generate.
 */
public class MessageActivity_ViewBinding extends BaseActivitySmartRefresh_ViewBinding {
  private MessageActivity target;

  private View commonRightTvView;

  private View commonTitleLeftView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.message_recycleview, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.common_right_tv, "method 'onViewClicked'");
    commonRightTvView = view;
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
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;

    commonRightTvView.setOnClickListener(null);
    commonRightTvView = null;
    commonTitleLeftView.setOnClickListener(null);
    commonTitleLeftView = null;

    super.unbind();
  }
}
