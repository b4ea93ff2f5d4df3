/*
 * Binds the feedback text field and forwards debounced clicks on the commit view to the activity's
 * onViewClicked, which receives the clicked view. unbind clears the field and detaches the
 * listener, and may run only once.
 */
package com.torvelio.yizhu.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yizhu.R;

/**
 * Binds FeedbackFeedbackActivity's 1 annotated view and routes clicks on 1 view to onViewClicked.
 * Kept by hand in the form butterknife-compiler would generate.
 */
public class FeedbackFeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackFeedbackActivity target;

  /**
   * This is the only reference to the commit view, since the activity has no field for it, so
   * unbind needs it to remove the listener.
   */
  private View feedbackFeedbackCommitBtnView;

  @UiThread
  public FeedbackFeedbackActivity_ViewBinding(FeedbackFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackFeedbackActivity_ViewBinding(final FeedbackFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.feedbackFeedbackEt = Utils.findRequiredViewAsType(source, R.id.feedback_feedback_et, "field 'feedbackFeedbackEt'", EditText.class);
    // The description names only the method, and that text appears in the exception message if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.feedback_feedback_commit_btn, "method 'onViewClicked'");
    feedbackFeedbackCommitBtnView = view;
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
    FeedbackFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackFeedbackEt = null;

    // Removing the listener lets go of the activity that the anonymous listener captured.
    feedbackFeedbackCommitBtnView.setOnClickListener(null);
    feedbackFeedbackCommitBtnView = null;
  }
}
