/*
 * Wires a MineFragment to its layout. The constructor looks up each required view by id and stores
 * it in the fragment's fields, then gives the user-info layout a debounced click listener that
 * calls onViewClicked. unbind undoes both steps by nulling the fields and detaching the listener.
 * The fields are usable only after the constructor has run, and each binding can be unbound once.
 */
package com.torvelio.yizhu.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.widget.ListViewForScrollView;
import com.torvelio.yizhu.widget.RoundImageView;

/**
 * Binds MineFragment's 5 annotated views and routes clicks on 1 view to onViewClicked. Kept by
 * hand in the form butterknife-compiler would generate.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View userInfoLayoutView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the quoted field, when the id is absent from source or
    // the view is of another class.
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", RoundImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userExplain = Utils.findRequiredViewAsType(source, R.id.user_explain, "field 'userExplain'", TextView.class);
    target.meFunction = Utils.findRequiredViewAsType(source, R.id.me_function, "field 'meFunction'", ListViewForScrollView.class);
    target.customerServiceTelephoneNumbers = Utils.findRequiredViewAsType(source, R.id.customer_service_telephone_numbers, "field 'customerServiceTelephoneNumbers'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_info_layout, "method 'onViewClicked'");
    userInfoLayoutView = view;
    // The debouncing listener drops clicks that arrive before the previous click has been
    // dispatched, so a fast double tap reaches onViewClicked once.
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
    MineFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIcon = null;
    target.userName = null;
    target.userExplain = null;
    target.meFunction = null;
    target.customerServiceTelephoneNumbers = null;

    userInfoLayoutView.setOnClickListener(null);
    userInfoLayoutView = null;
  }
}
