package com.torvelio.yizhu.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yizhu.R;

/**
 * Binds BindAccountActivity's 2 annotated views and routes clicks on 2 views to onViewClicked.
 * Kept by hand in the form butterknife-compiler would generate.
 */
public class BindAccountActivity_ViewBinding implements Unbinder {
  private BindAccountActivity target;

  private View bindWechatView;

  private View bindQqView;

  @UiThread
  public BindAccountActivity_ViewBinding(BindAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAccountActivity_ViewBinding(final BindAccountActivity target, View source) {
    this.target = target;

    View view;
    target.bindWechatTextTv = Utils.findRequiredViewAsType(source, R.id.bind_wechat_text_tv, "field 'bindWechatTextTv'", TextView.class);
    target.bindQqTextTv = Utils.findRequiredViewAsType(source, R.id.bind_qq_text_tv, "field 'bindQqTextTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bind_wechat, "method 'onViewClicked'");
    bindWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_qq, "method 'onViewClicked'");
    bindQqView = view;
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
    BindAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindWechatTextTv = null;
    target.bindQqTextTv = null;

    bindWechatView.setOnClickListener(null);
    bindWechatView = null;
    bindQqView.setOnClickListener(null);
    bindQqView = null;
  }
}
