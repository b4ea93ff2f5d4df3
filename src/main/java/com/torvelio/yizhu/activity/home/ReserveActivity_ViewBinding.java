/*
 * Connects a ReserveActivity to its layout. The constructor looks up eighteen views by resource id
 * and stores them in the activity's fields. It also attaches a click listener to ten views, and
 * each listener forwards to the activity's single onViewClicked method, which tells them apart by
 * the clicked view. These fields stay bound only until unbind, which may run once and afterwards
 * leaves every field it set null and every listener removed. Construction must come after the
 * activity's content view is set, because every lookup is required and throws otherwise.
 */
package com.torvelio.yizhu.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yizhu.R;

public class ReserveActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, which is how a second unbind call is detected
     * and rejected.
     */
    private ReserveActivity target;

    /**
     * These ten view fields keep each view that received a click listener, so unbind can reach it
     * again and detach the listener.
     */
    private View view2131296886;

    private View view2131296907;

    private View view2131296401;

    private View view2131296399;

    private View view2131296891;

    private View view2131296883;

    private View view2131296894;

    private View view2131296909;

    private View view2131296903;

    private View view2131296899;

    @UiThread
    public ReserveActivity_ViewBinding(ReserveActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity's
        // content are found; this constructor therefore has to run after the layout is inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReserveActivity_ViewBinding(final ReserveActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException, with the quoted description in its
        // message, if the id is absent or the view is not of the given class. A failure stops the
        // constructor partway and leaves the earlier fields and listeners already set.
        target.mPeopleRV = Utils.findRequiredViewAsType(source, R.id.reserve_people_rv, "field 'mPeopleRV'", RecyclerView.class);
        target.mPriceRV = Utils.findRequiredViewAsType(source, R.id.reserve_price_rv, "field 'mPriceRV'", RecyclerView.class);
        target.mReserveCardNameTv = Utils.findRequiredViewAsType(source, R.id.reserve_card_name_tv, "field 'mReserveCardNameTv'", TextView.class);
        target.mReserveCardTypeTv = Utils.findRequiredViewAsType(source, R.id.reserve_card_type_tv, "field 'mReserveCardTypeTv'", TextView.class);
        target.mReserveCardFunctionTv = Utils.findRequiredViewAsType(source, R.id.reserve_card_function_tv, "field 'mReserveCardFunctionTv'", TextView.class);
        target.mReserveCardExplainTv = Utils.findRequiredViewAsType(source, R.id.reserve_card_explain_tv, "field 'mReserveCardExplainTv'", TextView.class);
        target.mReserveRadioGroup = Utils.findRequiredViewAsType(source, R.id.reserve_RadioGroup, "field 'mReserveRadioGroup'", RadioGroup.class);
        target.mReserveCountTv = Utils.findRequiredViewAsType(source, R.id.reserve_count_tv, "field 'mReserveCountTv'", TextView.class);
        target.mReserveSelectPeopleNumberTv = Utils.findRequiredViewAsType(source, R.id.reserve_select_people_number_tv, "field 'mReserveSelectPeopleNumberTv'", TextView.class);
        target.mReserveSelectCouponTv = Utils.findRequiredViewAsType(source, R.id.reserve_select_coupon_tv, "field 'mReserveSelectCouponTv'", TextView.class);
        target.mReserveNoBalanceLayout = Utils.findRequiredViewAsType(source, R.id.reserve_no_balance_layout, "field 'mReserveNoBalanceLayout'", LinearLayout.class);
        target.mReserveNoBalanceTv = Utils.findRequiredViewAsType(source, R.id.reserve_no_balance_tv, "field 'mReserveNoBalanceTv'", TextView.class);
        target.mReserveAllPriceTv = Utils.findRequiredViewAsType(source, R.id.reserve_all_price_btn, "field 'mReserveAllPriceTv'", TextView.class);
        // A view that is both a field and a click source is found untyped first. That lets the
        // same View be cast for the field and also be kept for its listener.
        view = Utils.findRequiredView(source, R.id.reserve_btn, "field 'mReserveBtn' and method 'onViewClicked'");
        target.mReserveBtn = Utils.castView(view, R.id.reserve_btn, "field 'mReserveBtn'", Button.class);
        view2131296886 = view;
        // DebouncingOnClickListener ignores clicks that arrive while an earlier ButterKnife click
        // is still being debounced, so a fast double tap on the reserve button reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, so the activity's method can switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reserve_select_date_layout, "field 'mSelectDateLayout' and method 'onViewClicked'");
        target.mSelectDateLayout = Utils.castView(view, R.id.reserve_select_date_layout, "field 'mSelectDateLayout'", LinearLayout.class);
        view2131296907 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSelectDateInTv = Utils.findRequiredViewAsType(source, R.id.reserve_select_date_in_tv, "field 'mSelectDateInTv'", TextView.class);
        target.mSelectDateOutTv = Utils.findRequiredViewAsType(source, R.id.reserve_select_date_out_tv, "field 'mSelectDateOutTv'", TextView.class);
        target.mSelectDateCountTv = Utils.findRequiredViewAsType(source, R.id.reserve_select_date_count_tv, "field 'mSelectDateCountTv'", TextView.class);
        // From here on the views are bound only for clicks. The activity has no field for them,
        // but each is still stored so unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.common_title_left, "method 'onViewClicked'");
        view2131296401 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.common_right_tv, "method 'onViewClicked'");
        view2131296399 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reserve_card_roominfo_tv, "method 'onViewClicked'");
        view2131296891 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reserve_add_ibtn, "method 'onViewClicked'");
        view2131296883 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reserve_cutdown_ibtn, "method 'onViewClicked'");
        view2131296894 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reserve_select_people_layout, "method 'onViewClicked'");
        view2131296909 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reserve_select_coupon_layout, "method 'onViewClicked'");
        view2131296903 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reserve_recharge_tv, "method 'onViewClicked'");
        view2131296899 = view;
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
        // The target is read into a local before this.target is cleared. The method can still use
        // it to null the fields, while any later call sees null and throws.
        ReserveActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its view references; code in the activity that
        // touches these fields after unbind sees null.
        target.mPeopleRV = null;
        target.mPriceRV = null;
        target.mReserveCardNameTv = null;
        target.mReserveCardTypeTv = null;
        target.mReserveCardFunctionTv = null;
        target.mReserveCardExplainTv = null;
        target.mReserveRadioGroup = null;
        target.mReserveCountTv = null;
        target.mReserveSelectPeopleNumberTv = null;
        target.mReserveSelectCouponTv = null;
        target.mReserveNoBalanceLayout = null;
        target.mReserveNoBalanceTv = null;
        target.mReserveAllPriceTv = null;
        target.mReserveBtn = null;
        target.mSelectDateLayout = null;
        target.mSelectDateInTv = null;
        target.mSelectDateOutTv = null;
        target.mSelectDateCountTv = null;

        // Each listener captures the activity, so detaching it stops these views from keeping the
        // activity reachable; the stored view is then nulled as well.
        view2131296886.setOnClickListener(null);
        view2131296886 = null;
        view2131296907.setOnClickListener(null);
        view2131296907 = null;
        view2131296401.setOnClickListener(null);
        view2131296401 = null;
        view2131296399.setOnClickListener(null);
        view2131296399 = null;
        view2131296891.setOnClickListener(null);
        view2131296891 = null;
        view2131296883.setOnClickListener(null);
        view2131296883 = null;
        view2131296894.setOnClickListener(null);
        view2131296894 = null;
        view2131296909.setOnClickListener(null);
        view2131296909 = null;
        view2131296903.setOnClickListener(null);
        view2131296903 = null;
        view2131296899.setOnClickListener(null);
        view2131296899 = null;
    }
}
