/*
 * Wires NearbySearchActivity's views from the layout into its fields. Taps on the clear, confirm
 * and back buttons go to its onViewClicked through debounced listeners. The clear and confirm
 * buttons are both fields and click targets, while the back button is held only here. unbind
 * clears the six fields and detaches all three listeners, and it may run only once.
 */
package com.torvelio.yizhu.activity.nearby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yizhu.R;

public class NearbySearchActivity_ViewBinding implements Unbinder {
  private NearbySearchActivity target;

  private View searchCleanIbtnView;
  private View searchConfirmTvView;
  private View searchBackIbtnView;

  @UiThread
  public NearbySearchActivity_ViewBinding(NearbySearchActivity target) {
    // Uses the decor view as the lookup root, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbySearchActivity_ViewBinding(final NearbySearchActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and used for both the field cast and the listener, so the field
    // and the click target are the same view.
    view = Utils.findRequiredView(source, R.id.search_clean_ibtn, "field 'mCleanTextIbtn' and method 'onViewClicked'");
    target.mCleanTextIbtn = Utils.castView(view, R.id.search_clean_ibtn, "field 'mCleanTextIbtn'", ImageButton.class);
    searchCleanIbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing id or a view of the wrong type throws here, and the message names the field.
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit_et, "field 'mSearchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_confirm_tv, "field 'mSearchTv' and method 'onViewClicked'");
    target.mSearchTv = Utils.castView(view, R.id.search_confirm_tv, "field 'mSearchTv'", TextView.class);
    searchConfirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMLinearEmpty = Utils.findRequiredViewAsType(source, R.id.mLinearEmpty, "field 'mMLinearEmpty'", LinearLayout.class);
    target.mSearchListviewLayout = Utils.findRequiredViewAsType(source, R.id.search_listview_layout, "field 'mSearchListviewLayout'", LinearLayout.class);
    target.mResultRv = Utils.findRequiredViewAsType(source, R.id.nearbySearch_recycleview, "field 'mResultRv'", RecyclerView.class);
    // The back button has no field in the activity; holding it here is what lets unbind remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.search_back_ibtn, "method 'onViewClicked'");
    searchBackIbtnView = view;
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
    NearbySearchActivity target = this.target;
    // Blocks a second unbind, which would otherwise reach the view references already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCleanTextIbtn = null;
    target.mSearchEdit = null;
    target.mSearchTv = null;
    target.mMLinearEmpty = null;
    target.mSearchListviewLayout = null;
    target.mResultRv = null;

    searchCleanIbtnView.setOnClickListener(null);
    searchCleanIbtnView = null;
    searchConfirmTvView.setOnClickListener(null);
    searchConfirmTvView = null;
    searchBackIbtnView.setOnClickListener(null);
    searchBackIbtnView = null;
  }
}
