/*
 * Gives list screens a shared base with pull-to-refresh and load-more paging on a RefreshLayout.
 * onCreate inflates the subclass layout, binds refreshLayout and mLinearEmpty, configures the
 * layout, attaches swipe-to-close and then calls initView and initData. A pull sets what to
 * REFRESH and page to 1, and a load-more sets LOADING and advances page; both call initData again.
 * The subclass fetches that page and reports back through successAfter or failureAfter. These
 * close the refresh or load-more, record whether more pages remain and toggle the empty view.
 */
package com.torvelio.yizhu.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.activity.mine.LoginActivity;
import com.torvelio.yizhu.application.AppContext;
import com.torvelio.yizhu.grobal.SmartRefresh;
import com.torvelio.yizhu.retrofit_rx.widget.ProgressDrawable;
import com.torvelio.yizhu.utils.ActivityStackManager;
import com.torvelio.yizhu.utils.DisplayUtil;
import com.torvelio.yizhu.utils.PreferencesUtil;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.widget.slideback.SlideBackHelper;
import com.torvelio.yizhu.widget.slideback.SlideConfig;
import com.torvelio.yizhu.widget.slideback.widget.SlideBackLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * 带下拉刷新和加载更多的基础Activity
 **/
public abstract class BaseActivitySmartRefresh extends RxAppCompatActivity {

    /* 标题栏 */
    protected View mTitleView = null;
    /**
     * Read from the uid preference in onCreate before initView and initData run, so both already
     * see the stored value.
     */
    protected String UserId = "";
    /*标题栏左边的返回按钮*/
    protected ImageButton mImgvForLeft = null;
    /*标题*/
    protected TextView mTvForTitle = null;
    /*标题栏右边的按钮*/
    protected ImageButton mImgvForRight = null;
    protected TextView common_right_tv = null;
    /**
     * Starts true; only its two accessors touch it here.
     */
    private boolean isFirstLoad = true;

    public boolean isFirstLoad() {
        return isFirstLoad;
    }

    public void setFirstLoad(boolean firstLoad) {
        isFirstLoad = firstLoad;
    }

    /**
     * Which gesture initData is serving: set by the listener before each call and read by
     * successAfter and failureAfter to close the matching indicator.
     */
    protected int what = SmartRefresh.REFRESH;
    /**
     * A page returning fewer than pagesize items ends load-more; subclasses can change it to match
     * their request size.
     */
    protected int pagesize = 10;
    /**
     * 1-based number of the page to request: reset to 1 on refresh, raised on load-more, lowered
     * again when a load-more fails.
     */
    protected int page = 1;
    protected Activity mContext;
    private ProgressDrawable mProgressDrawable;
    private ImageView mProgressView;
    private ProgressDialog mDialog;
    /**
     * Both bound views must be in every subclass layout, since onCreate uses refreshLayout right
     * after binding.
     */
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.mLinearEmpty)
    LinearLayout mLinearEmpty;
    private SlideBackLayout mSlideBackLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass returns its layout id, with the saved state available to choose it.
        setContentView(setContentView(savedInstanceState));
        mContext = this;
        // Must follow setContentView so the bound fields are found in the inflated layout.
        ButterKnife.bind(this);
        ActivityStackManager.getActivityStackManager().pushActivity(this);
        UserId = PreferencesUtil.get(this, "uid", "").toString();
        // From here each pull or load-more gesture comes back through mRefreshLoadmoreListener to
        // initData.
        refreshLayout.setOnRefreshLoadmoreListener(mRefreshLoadmoreListener);
        refreshLayout.setEnableAutoLoadmore(false);//自动加载
        refreshLayout.setReboundInterpolator(new DecelerateInterpolator());
        refreshLayout.setReboundDuration(350);
        refreshLayout.setEnableOverScrollBounce(false);//越界回弹
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);//内容不满时也可加载
        refreshLayout.setEnableScrollContentWhenLoaded(false);//加载完成后列表自动滚动
        refreshLayout.setLoadmoreFinished(false);//是否已全部加载完
        refreshLayout.setEnableNestedScroll(true);//嵌套滚动
        mSlideBackLayout = SlideBackHelper.attach(this, AppContext.getActivityHelper(),
                new SlideConfig.Builder()
                        .rotateScreen(false)//是否旋转屏幕
                        .edgeOnly(true)//是否仅仅识别边沿滑动
                        .lock(false)//是否锁住
                        .edgePercent(0.1f)//边沿多少距离
                        .slideOutPercent(0.5f)//关闭距离
                        .create(),
                null);

        // Hooks run last, after the refresh layout is configured, so the first initData call sees
        // page 1 and what REFRESH.
        initView();
        initData();
    }

    public void closeSlideBack() {
        // Locks swipe-to-close for this page.
        mSlideBackLayout.lock(true);
    }

    /**
     * 控制是否可以刷新
     *
     * @param enableRefresh
     */
    public void setEnableRefresh(boolean enableRefresh) {
        // Does nothing while refreshLayout is null, such as before onCreate has bound it.
        if (refreshLayout != null)
            refreshLayout.setEnableRefresh(enableRefresh);
    }

    /**
     * 控制是否可以加载
     *
     * @param enableLoadmore
     */
    public void setEnableLoadmore(boolean enableLoadmore) {
        if (refreshLayout != null)
            refreshLayout.setEnableLoadmore(enableLoadmore);
    }


    /* 设置标题栏 */
    protected void setTitle() {
        setTitleText();
    }

    /**
     * 设置title的文字
     *
     * @param strTitle
     */
    protected void setTitle(String strTitle) {
        setTitleText();
        mTvForTitle.setText(strTitle);
    }

    /* 设置标题栏有图片 */
    protected void setTitle(String strTitle, int rightImageResoues) {
        setTitleText();
        mTvForTitle.setText(strTitle);
        // Shows the right image button with the given drawable resource.
        mImgvForRight.setVisibility(View.VISIBLE);
        mImgvForRight.setImageResource(rightImageResoues);
    }

    /* 设置标题栏 */
    protected void setTitle(String strTitle, String stringRight) {
        setTitleText();
        mTvForTitle.setText(strTitle);
        common_right_tv.setVisibility(View.VISIBLE);
        common_right_tv.setText(stringRight);
    }

    /**
     * Looks up the shared title views on every call, so the current layout must include them; the
     * left button finishes this page.
     */
    private void setTitleText() {
        mTitleView = findViewById(R.id.common_title_layout);
        mImgvForLeft = findViewById(R.id.common_title_left);
        mImgvForRight = findViewById(R.id.common_title_right);
        mTvForTitle = findViewById(R.id.common_title_tv);
        common_right_tv = findViewById(R.id.common_right_tv);
        mImgvForLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    public void gotoActivity(Class clazz) {
        Intent i = new Intent(this, clazz);
        startActivity(i);
    }

    public void gotoActivity(Bundle bundle, Class clazz) {
        Intent i = new Intent(this, clazz);
        i.putExtras(bundle);
        startActivity(i);
    }

    public void gotoActivityForResult(Bundle bundle, Class clazz, int requestCode) {
        Intent i = new Intent(this, clazz);
        i.putExtras(bundle);
        startActivityForResult(i, requestCode);
    }


    public void gotoActivityForResult(Class clazz, int requestCode) {
        Intent i = new Intent(this, clazz);
        startActivityForResult(i, requestCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the loading dialog so it is not left on a destroyed window, then removes this
        // page from the stack it joined in onCreate.
        hideLoadingDialog();
        ActivityStackManager.getActivityStackManager().finishActivity(this);
    }

    /*是否登录*/
    public boolean isLogin() {
        if (!checkLogin()) {
            gotoActivity(LoginActivity.class);
            return false;
        } else {
            return true;
        }
    }

    public boolean checkLogin() {
        boolean isLogin = (boolean) PreferencesUtil.get(this, "isLogin", false);
        String uid = (String) PreferencesUtil.get(this, "uid", "");
        if (isLogin && StringUtil.isNotEmpty(uid)) {
            return true;
        } else {
            return false;
        }


    }


    /**
     * Static so any Activity can use it; when no view has focus there is no window token, and
     * nothing is hidden.
     */
    public static void closeKeyboard(Activity activity) {
        // 关闭软键盘
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (imm.isActive() && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Called by the subclass after a page loads, with the number of items received. With pagesize
     * 10, a load-more returning 7 items closes the load-more and, since 7 < 10, marks loading as
     * finished so no further page is requested. A later refresh returning 10 clears that mark
     * again.
     */
    protected void successAfter(int dataLength) {
        if (refreshLayout != null) {
            if (what == SmartRefresh.REFRESH) {
                refreshLayout.finishRefresh(dataLength);
            } else {
                refreshLayout.finishLoadmore(dataLength);
            }
            if (dataLength < pagesize) {//如果加载数量小于设置
                refreshLayout.setLoadmoreFinished(true);
            } else {
                if (refreshLayout.isLoadmoreFinished()) {//完全加载完毕 状态取消重置
                    refreshLayout.setLoadmoreFinished(false);
                }
            }
        }
        // The empty view is updated whether or not the refresh layout is bound.
        setEmpty(dataLength);
    }


    OnRefreshLoadmoreListener mRefreshLoadmoreListener = new OnRefreshLoadmoreListener() {
        @Override
        public void onLoadmore(RefreshLayout refreshlayout) {
            // page is advanced before initData so the subclass requests the next page;
            // failureAfter undoes this if that request fails.
            what = SmartRefresh.LOADING;
            page++;
            initData();
        }

        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            what = SmartRefresh.REFRESH;
            // A refresh always restarts from the first page.
            page = 1;
            initData();
        }
    };


    /**
     * Called by the subclass when a request fails. Both indicators close with failure, and a
     * failed load-more also steps page back: if page 3 fails, page becomes 2, and the next
     * load-more asks for 3 again.
     */
    protected void failureAfter(int dataLength) {
        if (refreshLayout != null) {
            if (what == SmartRefresh.REFRESH) {
                refreshLayout.finishRefresh(false);
            } else {
                refreshLayout.finishLoadmore(false);
                // The guard keeps page from going below 1.
                if (page != 1) {
                    page--;
                }
            }
        }
        setEmpty(dataLength);
    }

    /**
     * 设置空布局
     *
     * @param dataLength
     */
    private void setEmpty(int dataLength) {
        // Hidden whenever items arrived; shown for no items only on page 1, so an empty load-more
        // page keeps the existing list visible. page is read after failureAfter has stepped it
        // back, so a failed second page reported with 0 items also shows the empty view.
        if (mLinearEmpty != null) {

            if (dataLength > 0) {
                mLinearEmpty.setVisibility(View.GONE);
            } else {
                if (page == 1) {
                    mLinearEmpty.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * 自动刷新
     */
    public void autoRefresh() {
        // Starts a refresh on the layout, which reaches onRefresh in mRefreshLoadmoreListener and
        // so reloads from page 1.
        refreshLayout.autoRefresh();

    }


    /**
     * Returns the layout id inflated in onCreate; that layout must contain refreshLayout and
     * mLinearEmpty.
     */
    protected abstract int setContentView(Bundle savedInstanceState);

    protected abstract void initView();

    /**
     * Called from onCreate and again on every refresh and load-more, with page and what already
     * set; successAfter and failureAfter are the way back to close the indicators.
     */
    protected abstract void initData();


    public void showLoadingDialog() {
        // The first call builds and shows the dialog; later calls show the same instance again.
        if (mDialog == null) {
            // With false the back key can still cancel the dialog, but a touch outside cannot.
            initDialogShow(false);
        } else {
            mDialog.show();
        }
    }

    private void initDialogShow(boolean cancle) {
        try {
            mDialog = new ProgressDialog(this, R.style.Custom_Progress);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(cancle);
            if (cancle) {
                mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        hideLoadingDialog();
                    }
                });
            }
            mDialog.show();
            mDialog.setContentView(R.layout.layout_progress_dialog);
            // proImg must exist in layout_progress_dialog; otherwise the following calls throw and
            // the catch only logs, leaving the dialog showing without a spinner.
            mProgressView = mDialog.findViewById(R.id.proImg);
            RelativeLayout.LayoutParams lpArrow = new RelativeLayout.LayoutParams(
                    DisplayUtil.dip2px(20), DisplayUtil.dip2px(20));
            lpArrow.addRule(RelativeLayout.CENTER_VERTICAL);
            lpArrow.addRule(RelativeLayout.LEFT_OF, android.R.id.widget_frame);

            //设置圆圈
            RelativeLayout.LayoutParams lpProgress = new RelativeLayout.LayoutParams(
                    (ViewGroup.LayoutParams) lpArrow);
            lpProgress.addRule(RelativeLayout.CENTER_VERTICAL);
            lpProgress.addRule(RelativeLayout.LEFT_OF, android.R.id.widget_frame);
            mProgressView.animate().rotation(0).setDuration(300).setInterpolator(new LinearInterpolator());
            mProgressDrawable = new ProgressDrawable();
            mProgressDrawable.setColor(0xff666666);
            mProgressView.setImageDrawable(mProgressDrawable);
            mProgressDrawable.start();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("--ProgressSubscriber--", "异常initDialogShow: " + e.getMessage());
        }
    }

    public void hideLoadingDialog() {
        // Dismiss keeps the instance for reuse by showLoadingDialog.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

}
