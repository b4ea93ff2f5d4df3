/*
 * Links IdentityAuthenticationActivity's annotated fields and click handler to its views. The
 * constructor looks up the three views inside the source view, which by default is the window's
 * decor view. It stores them in the activity's fields and sends taps on common_right_tv through a
 * DebouncingOnClickListener to onViewClicked. unbind undoes this by clearing the fields and
 * detaching the click listener. It may run only once.
 */
package com.torvelio.yizhu.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yizhu.R;

public class IdentityAuthenticationActivity_ViewBinding implements Unbinder {
    private IdentityAuthenticationActivity target;

    /**
     * Holds the view that has the click listener, so unbind can detach it after the activity's
     * field has been cleared.
     */
    private View view2131296399;

    @UiThread
    public IdentityAuthenticationActivity_ViewBinding(IdentityAuthenticationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IdentityAuthenticationActivity_ViewBinding(final IdentityAuthenticationActivity target, View source) {
        this.target = target;

        View view;
        // Fails when the view is missing from the layout. The description string names both
        // bindings in the error message.
        view = Utils.findRequiredView(source, R.id.common_right_tv, "field 'commonRightTv' and method 'onViewClicked'");
        target.commonRightTv = Utils.castView(view, R.id.common_right_tv, "field 'commonRightTv'", TextView.class);
        view2131296399 = view;
        // The debouncing listener forwards each accepted tap to onViewClicked, which switches on
        // the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.phoneConfirmCodeTv = Utils.findRequiredViewAsType(source, R.id.phone_confirm_code_tv, "field 'phoneConfirmCodeTv'", EditText.class);
        target.phone_confirm_reallyname_tv = Utils.findRequiredViewAsType(source, R.id.phone_confirm_reallyname_tv, "field 'phone_confirm_reallyname_tv'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IdentityAuthenticationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind call hit the check above and throw.
        this.target = null;

        target.commonRightTv = null;
        target.phoneConfirmCodeTv = null;
        target.phone_confirm_reallyname_tv = null;

        view2131296399.setOnClickListener(null);
        view2131296399 = null;
    }
}
