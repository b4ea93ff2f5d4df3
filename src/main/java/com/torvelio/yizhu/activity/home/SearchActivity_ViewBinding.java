/*
 * Connects a SearchActivity to its layout. Ten views are looked up by id into the activity's
 * fields, and four views get click listeners that all call the activity's onViewClicked with the
 * clicked view. Two of those four, the clear button and the confirm text, are also stored as
 * fields. unbind reverses this once, nulling the fields and removing the four listeners, and
 * throws if called again.
 */
package com.torvelio.yizhu.activity.home;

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
import com.torvelio.yizhu.widget.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a repeated unbind is detected.
     */
    private SearchActivity target;

    /**
     * The four view fields hold the click sources so unbind can detach their listeners.
     */
    private View view2131296932;

    private View view2131296934;

    private View view2131296938;

    private View view2131296928;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // Searches the whole window from its decor view, so the layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // Found as a plain View first, so the same reference serves the typed field, the listener
        // and the unbind bookkeeping. A missing id or a wrong class throws IllegalStateException.
        view = Utils.findRequiredView(source, R.id.search_clean_ibtn, "field 'mCleanTextIbtn' and method 'onViewClicked'");
        target.mCleanTextIbtn = Utils.castView(view, R.id.search_clean_ibtn, "field 'mCleanTextIbtn'", ImageButton.class);
        view2131296932 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain required lookups: each assigns straight into the activity field and throws if the
        // view is missing or of another class.
        target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit_et, "field 'mSearchEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.search_confirm_tv, "field 'mSearchTv' and method 'onViewClicked'");
        target.mSearchTv = Utils.castView(view, R.id.search_confirm_tv, "field 'mSearchTv'", TextView.class);
        view2131296934 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLiveTypeFlowlayout = Utils.findRequiredViewAsType(source, R.id.search_livetype_flowlayout, "field 'mLiveTypeFlowlayout'", TagFlowLayout.class);
        target.mHistoryFlowlayout = Utils.findRequiredViewAsType(source, R.id.search_history_flowlayout, "field 'mHistoryFlowlayout'", TagFlowLayout.class);
        target.mSearchTitleLayout = Utils.findRequiredViewAsType(source, R.id.search_title_layout, "field 'mSearchTitleLayout'", LinearLayout.class);
        target.mHistoryLayout = Utils.findRequiredViewAsType(source, R.id.search_history_layout, "field 'mHistoryLayout'", LinearLayout.class);
        target.mMLinearEmpty = Utils.findRequiredViewAsType(source, R.id.mLinearEmpty, "field 'mMLinearEmpty'", LinearLayout.class);
        target.mSearchRv = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'mSearchRv'", RecyclerView.class);
        target.mSearchListviewLayout = Utils.findRequiredViewAsType(source, R.id.search_listview_layout, "field 'mSearchListviewLayout'", LinearLayout.class);
        // The history delete and back views are bound for clicks only, with no activity field.
        view = Utils.findRequiredView(source, R.id.search_history_delete_tv, "method 'onViewClicked'");
        view2131296938 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_back_ibtn, "method 'onViewClicked'");
        view2131296928 = view;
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
        // Reading target into a local before nulling this.target keeps it usable for the clearing
        // below, while making any second call throw.
        SearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCleanTextIbtn = null;
        target.mSearchEdit = null;
        target.mSearchTv = null;
        target.mLiveTypeFlowlayout = null;
        target.mHistoryFlowlayout = null;
        target.mSearchTitleLayout = null;
        target.mHistoryLayout = null;
        target.mMLinearEmpty = null;
        target.mSearchRv = null;
        target.mSearchListviewLayout = null;

        // Removing the listeners drops these views' captured reference to the activity.
        view2131296932.setOnClickListener(null);
        view2131296932 = null;
        view2131296934.setOnClickListener(null);
        view2131296934 = null;
        view2131296938.setOnClickListener(null);
        view2131296938 = null;
        view2131296928.setOnClickListener(null);
        view2131296928 = null;
    }
}
