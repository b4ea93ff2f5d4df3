/*
 * Binds the nick, sex, birthday, phone and identity content text views plus the round user icon,
 * and forwards debounced clicks on head_Re, the five layout views and the title-left view to the
 * activity's onViewClicked. Display views and click targets use separate ids. The content views
 * become fields, while the layout views only get listeners. unbind nulls the six fields, detaches
 * all seven listeners and may run only once.
 */
package com.torvelio.yizhu.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.widget.RoundImageView;

/**
 * Binds PersonalDataActivity's 6 annotated views and routes clicks on 7 views to onViewClicked.
 * Kept by hand in the form butterknife-compiler would generate.
 */
public class PersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null so that a repeated call is caught.
   */
  private PersonalDataActivity target;

  /**
   * The seven click views have no activity fields, so unbind relies on these references to remove
   * their listeners.
   */
  private View headReView;

  private View nickLayoutView;

  private View sexLayoutView;

  private View phoneLayoutView;

  private View birthdayLayoutView;

  private View identityLayoutView;

  private View commonTitleLeftView;

  @UiThread
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    // Uses the decor view, so the content view must already be set or a required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming its field if the id is absent or
    // the view has the wrong type.
    target.nickContent = Utils.findRequiredViewAsType(source, R.id.nick_content, "field 'nickContent'", TextView.class);
    target.sexContent = Utils.findRequiredViewAsType(source, R.id.sex_content, "field 'sexContent'", TextView.class);
    target.birthdayContent = Utils.findRequiredViewAsType(source, R.id.birthday_content, "field 'birthdayContent'", TextView.class);
    target.phoneContent = Utils.findRequiredViewAsType(source, R.id.phone_content, "field 'phoneContent'", TextView.class);
    target.identityContent = Utils.findRequiredViewAsType(source, R.id.identity_content, "field 'identityContent'", TextView.class);
    // Any view under this id that is not a RoundImageView fails the cast.
    target.personalDataUserIcon = Utils.findRequiredViewAsType(source, R.id.personal_data_user_icon, "field 'personalDataUserIcon'", RoundImageView.class);
    // head_Re is only a click target, and the icon field above is bound from its own id.
    view = Utils.findRequiredView(source, R.id.head_Re, "method 'onViewClicked'");
    headReView = view;
    // Each listener captures the activity, and a click here is dropped if another debounced click
    // was accepted and its posted re-enable has not yet run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nick_layout, "method 'onViewClicked'");
    nickLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_layout, "method 'onViewClicked'");
    sexLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_layout, "method 'onViewClicked'");
    phoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday_layout, "method 'onViewClicked'");
    birthdayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.identity_layout, "method 'onViewClicked'");
    identityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same common_title_left id is used for the title-left view by other bindings in this
    // package.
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
    PersonalDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickContent = null;
    target.sexContent = null;
    target.birthdayContent = null;
    target.phoneContent = null;
    target.identityContent = null;
    target.personalDataUserIcon = null;

    // Listeners are removed in the order they were set, and each removal touches only its own
    // view.
    headReView.setOnClickListener(null);
    headReView = null;
    nickLayoutView.setOnClickListener(null);
    nickLayoutView = null;
    sexLayoutView.setOnClickListener(null);
    sexLayoutView = null;
    phoneLayoutView.setOnClickListener(null);
    phoneLayoutView = null;
    birthdayLayoutView.setOnClickListener(null);
    birthdayLayoutView = null;
    identityLayoutView.setOnClickListener(null);
    identityLayoutView = null;
    commonTitleLeftView.setOnClickListener(null);
    commonTitleLeftView = null;
  }
}
