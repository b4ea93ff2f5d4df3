/*
 * Builds a hotel home screen: a banner carousel and a horizontal news strip, then a hotel list
 * that cannot scroll itself, all inside one NestedScrollView. Data is fetched in a fixed chain:
 * when no latitude and longitude are stored, initLocation starts a one-shot AMap fix,
 * onLocationChanged stores it and calls getNews, and every successful news response starts
 * getHotelList with the current sortby code. onScrollChange reads fields that the measuring
 * methods fill: mBannerHight drives the title-bar fade, and headerHeight decides when the pinned
 * sort bar appears and when a pending sort panel opens. The flags needShow, isOpen and isShowing
 * are shared by the click handler, the scroll listener and show/hide so the panel opens once and
 * closes cleanly. headerHeight stays 0 until initMeasure's layout callbacks have run, so scroll
 * thresholds only match the layout after banner and news data have arrived.
 */
package com.torvelio.yizhu.fragment.main;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.torvelio.yizhu.R;
import com.torvelio.yizhu.activity.WebViewActivity;
import com.torvelio.yizhu.activity.home.HotelDetailsActivity;
import com.torvelio.yizhu.activity.home.MessageActivity;
import com.torvelio.yizhu.activity.home.SearchActivity;
import com.torvelio.yizhu.activity.home.SelectCityActivity;
import com.torvelio.yizhu.adapter.BaseRecyclerAdapter;
import com.torvelio.yizhu.application.AppContext;
import com.torvelio.yizhu.base.BaseFragmentSmartRefresh;
import com.torvelio.yizhu.bean.home.ADImageBean;
import com.torvelio.yizhu.bean.home.HotelBean;
import com.torvelio.yizhu.bean.home.NewsBean;
import com.torvelio.yizhu.entity.api.Home_HotelList_Api;
import com.torvelio.yizhu.entity.api.Home_News_Api;
import com.torvelio.yizhu.grobal.SmartRefresh;
import com.torvelio.yizhu.holder.RecyclerViewHolder;
import com.torvelio.yizhu.retrofit_rx.exception.ApiException;
import com.torvelio.yizhu.retrofit_rx.http.HttpManager;
import com.torvelio.yizhu.retrofit_rx.listener.OnHttpListener;
import com.torvelio.yizhu.utils.ClickUtils;
import com.torvelio.yizhu.utils.DisplayUtil;
import com.torvelio.yizhu.utils.GlideUtil.GlideUtils;
import com.torvelio.yizhu.utils.LocationShareprefenceUtil;
import com.torvelio.yizhu.utils.PacketUtil;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.utils.ToastUtil;
import com.torvelio.yizhu.utils.UserUtils;
import com.torvelio.yizhu.widget.StarBarLayout;
import com.torvelio.yizhu.widget.flowlayout.FlowLayout;
import com.torvelio.yizhu.widget.flowlayout.TagAdapter;
import com.torvelio.yizhu.widget.flowlayout.TagFlowLayout;
import com.torvelio.yizhu.widget.lbanners.LMBanners;
import com.torvelio.yizhu.widget.lbanners.adapter.LBaseAdapter;
import com.torvelio.yizhu.widget.lbanners.transformer.TransitionEffect;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment registers itself both as the scroll listener of mScrollView and as the AMap
 * location listener, so scroll events and location fixes both arrive in this class. Paging state
 * (what, page, pagesize) and the first-load flag come from BaseFragmentSmartRefresh and are read
 * here when building and applying hotel requests.
 */
public class HomeFragment extends BaseFragmentSmartRefresh implements NestedScrollView.OnScrollChangeListener, AMapLocationListener  {


    /**
     * ButterKnife binds these views. The sort controls exist twice, a "normal" set inside the
     * scrolling content and a "top" set in mScreenLayout pinned under the title.
     * setScreenTextColor restyles both sets together so they always look alike. The
     * home_popup_screen views form the drop-down panel and its mask.
     */
    @BindView(R.id.home_search_ibtn)
    ImageButton mSearchIbtn;
    @BindView(R.id.home_search_tv)
    TextView mSearchTv;
    @BindView(R.id.home_city_tv)
    TextView mCityTv;
    @BindView(R.id.home_title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.home_city_layout)
    LinearLayout mCityLayout;
    @BindView(R.id.home_banner)
    LMBanners banner;
    @BindView(R.id.home_scrollview)
    NestedScrollView mScrollView;
    @BindView(R.id.home_banner_layout)
    FrameLayout mBannerLayout;
    @BindView(R.id.home_newsRecycler)
    RecyclerView mNewsRecycler;
    @BindView(R.id.home_news_layout)
    LinearLayout mNewsLayout;
    @BindView(R.id.home_hotelRecycler)
    RecyclerView mHotelRecycler;
    @BindView(R.id.home_bottom_view)
    View mBottomView;
    @BindView(R.id.home_screen_layout)
    LinearLayout mScreenLayout;
    @BindView(R.id.home_screen_normal_lwzj_tv)
    TextView mHomeScreenNormalLwzjTv;
    @BindView(R.id.home_screen_normal_zhpx_tv)
    TextView mHomeScreenNormalZhpxTv;
    @BindView(R.id.home_screen_normal_jgpx_tv)
    TextView mHomeScreenNormalJgpxTv;
    @BindView(R.id.home_screen_normal_zhpx_iv)
    ImageView mHomeScreenNormalZhpxIv;
    @BindView(R.id.home_screen_top_lwzj_tv)
    TextView mHomeScreenTopLwzjTv;
    @BindView(R.id.home_screen_top_jgpx_tv)
    TextView mHomeScreenTopJgpxTv;
    @BindView(R.id.home_screen_top_zhpx_tv)
    TextView mHomeScreenTopZhpxTv;
    @BindView(R.id.home_screen_top_zhpx_iv)
    ImageView mHomeScreenTopZhpxIv;
    @BindView(R.id.home_popup_screen_zhpx_tv)
    TextView mHomeScreenZhpxTv;
    @BindView(R.id.home_popup_screen_pfzg_tv)
    TextView mHomeScreenPfzgTv;
    @BindView(R.id.home_popup_screen_rzzd_tv)
    TextView mHomeScreenRzzdTv;
    @BindView(R.id.home_popup_screen_view_mask_bg)
    View viewMaskBg;
    @BindView(R.id.home_popup_screen_layout)
    LinearLayout llContentLayout;
    /**
     * Set once per initMeasure call from the banner's laid-out height and used as the divisor in
     * onScrollChange. While it is still 0, float division gives Infinity for any positive scroll
     * and NaN at 0. Both fail the offset <= 2 test, so no fading happens until it is measured.
     */
    private float mBannerHight;//轮播图的高度
    /**
     * Written by the innermost layout callback in initMeasure. onScrollChange compares scrollY
     * against it to pin the sort bar, drop the title shadow and open the panel. The sort handlers
     * scroll to headerHeight + 1 so the landing falls inside the panel-opening window.
     */
    private float headerHeight;//头部轮播图和新闻的高度总和
    /**
     * Kept as one list instance: getNews snapshots it, clears it and refills it. It then compares
     * the snapshot with the new contents to decide whether initBanner must run again. initBanner
     * hands this same reference to the banner adapter.
     */
    private List<ADImageBean> images = new ArrayList<>();//轮播数据源
    private List<NewsBean> newsList;//新闻数据源
    private BaseRecyclerAdapter<NewsBean> newsAdapter;//新闻适配器
    private BaseRecyclerAdapter<HotelBean> hotelAdapter;//酒店列表适配器
    private List<HotelBean> hotelList;//酒店列表数据源
    /**
     * Recomputed on every initMeasureBottomView call, together with reduceHight, from the screen
     * height.
     */
    private int totalHight;//总高度
    /**
     * Reset to status bar height plus 166dp at each initMeasureBottomView call. The hotel
     * recycler's height is then added once in the layout callback, so repeated calls never
     * accumulate.
     */
    private int reduceHight;//头部标题、轮播图、新闻、筛选栏的高度总和
    /**
     * Tracks whether scrollY has reached mBannerHight. It is only updated while the fade offset is
     * within 2 banner heights.
     */
    private boolean scrolledPastBanner = false;
    /**
     * 当前是否筛选弹出栏显示
     */
    private boolean isShowing = false;
    /**
     * 是否要显示筛选框
     */
    private boolean needShow = false;
    /**
     * 是否打开了筛选栏
     */
    private boolean isOpen = false;
    /**
     * 弹出筛选栏的高度
     */
    private int panelHeight;
    /**
     * Sent as a string in getHotelList's "sortby" field. Each sort click sets it before calling
     * getHotelList, and it keeps its value across refreshes from onResume.
     */
    private int sortby = 1;//1综合排序、2人气最高、3评分最高、4价格排序、5离我最近（默认1）
    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption = null;

    @Override
    protected int getLayoutId() {
        // Layout holding every view bound above.
        return R.layout.fragment_home;
    }


    @Override
    protected void initView(View view) {
        // Registered before any data arrives so the title fade and sort-bar pinning follow the
        // very first scroll.
        this.mScrollView.setOnScrollChangeListener(this);
        // Both adapters are created over empty lists here; getNews and getHotelList later fill
        // those same lists and notify.
        initNewsAdapter();
        initHotelAdapter();
        // Marks the first sort option as selected, matching the default sortby of 1. If the pinned
        // bar is INVISIBLE at this point, case 0 also scrolls to headerHeight + 1, which is 1
        // because headerHeight has not been measured yet.
        setScreenTextColor(0, false);
    }

    @Override
    protected void initData() {
        // Runs only once isFirstLoad() is false, which getHotelList sets after its first 200
        // response. onResume runs the same location-or-news branch whenever the fragment is
        // user-visible.
        if (!isFirstLoad()){
            if (StringUtil.isEmpty(LocationShareprefenceUtil.getLatitude())||StringUtil.isEmpty(LocationShareprefenceUtil.getLongitude())){
                //如果没有经纬度就 先启动定位获取经纬度，请求正数据
                Log.e("**首页定位**", "initData: " );
                initLocation();
            }else {
                //有经纬度就直接请求数据工作
                getNews();
            }

        }
    }

    /**
     * One handler for every tappable control. The sort cases follow a common pattern: set sortby,
     * request the list again, then restyle labels and popup checkmarks.
     */
    @OnClick({R.id.home_city_tv,R.id.home_message_ibtn,
            R.id.home_popup_screen_view_mask_bg,
            R.id.home_screen_normal_jgpx_layout,
            R.id.home_screen_top_jgpx_layout,
            R.id.home_screen_normal_lwzj_tv,
            R.id.home_screen_top_lwzj_tv,
            R.id.home_screen_normal_zhpx_layout,
            R.id.home_screen_top_zhpx_layout,
            R.id.home_popup_screen_zhpx_tv,
            R.id.home_popup_screen_pfzg_tv,
            R.id.home_popup_screen_rzzd_tv,
            R.id.home_search_ibtn,
            R.id.home_search_tv,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_popup_screen_view_mask_bg:
                // Clearing needShow after hide stops a later scroll into the headerHeight window
                // from reopening the panel the user just dismissed.
                hide();
                needShow = false;
                break;

            case R.id.home_screen_normal_zhpx_layout:
                // The handler proceeds only when ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()) {
                    // This control lives in the scrolling content, so it does not open the panel
                    // itself. If the pinned bar is hidden, it scrolls to headerHeight + 1 and
                    // leaves needShow set, and onScrollChange calls show() when the scroll lands
                    // within 1px of headerHeight. If the bar is already pinned, no scroll happens
                    // and needShow waits for the next landing in that window.
                    if (mScreenLayout.getVisibility() == View.INVISIBLE) {
                        mScrollView.smoothScrollTo(0, (int) Math.abs(headerHeight) + 1);
                    }
                    needShow = true;
                }
                break;
            case R.id.home_screen_top_zhpx_layout:
                if (ClickUtils.isFastClick()) {
                    needShow = true;
                    if (needShow) {
                        // show() toggles, so tapping the pinned control while the panel is open
                        // closes it.
                        show();
                    }
                }
                break;

            case R.id.home_screen_normal_lwzj_tv:
            case R.id.home_screen_top_lwzj_tv:
                // Sort code 5 for nearest. The three popup checkmarks are cleared because the
                // popup only offers codes 1, 2 and 3. setScreenTextColor(2, true) also closes the
                // panel if it is open.
                sortby = 5;
                getHotelList();
                setScreenTextColor(2, true);
                setDrawableRight(mHomeScreenZhpxTv, false);
                setDrawableRight(mHomeScreenPfzgTv, false);
                setDrawableRight(mHomeScreenRzzdTv, false);
                break;
            case R.id.home_screen_normal_jgpx_layout:
            case R.id.home_screen_top_jgpx_layout:
                // Sort code 4 for price, with the same restyling as the nearest case but
                // highlighting position 1.
                sortby = 4;
                getHotelList();
                setScreenTextColor(1, true);
                setDrawableRight(mHomeScreenZhpxTv, false);
                setDrawableRight(mHomeScreenPfzgTv, false);
                setDrawableRight(mHomeScreenRzzdTv, false);
                break;
            case R.id.home_popup_screen_zhpx_tv:
                //综合排序 1
                setDrawableRight(mHomeScreenZhpxTv, true);
                setDrawableRight(mHomeScreenPfzgTv, false);
                setDrawableRight(mHomeScreenRzzdTv, false);
                sortby = 1;
                getHotelList();
                hide();
                setScreenTextColor(0, false);
                break;
            case R.id.home_popup_screen_pfzg_tv:
                //评分最高 3
                setDrawableRight(mHomeScreenZhpxTv, false);
                // Sort code 3. Same sequence as the first popup option: checkmark, code, request,
                // close, restyle.
                setDrawableRight(mHomeScreenPfzgTv, true);
                setDrawableRight(mHomeScreenRzzdTv, false);
                sortby = 3;
                getHotelList();
                hide();
                setScreenTextColor(0, false);
                break;
            case R.id.home_popup_screen_rzzd_tv:
                //人气最高 2
                setDrawableRight(mHomeScreenZhpxTv, false);
                setDrawableRight(mHomeScreenPfzgTv, false);
                setDrawableRight(mHomeScreenRzzdTv, true);
                sortby = 2;
                getHotelList();
                hide();
                setScreenTextColor(0, false);
                break;
            case R.id.home_search_ibtn:
                // onScrollChange sets the search button and city alpha to 1 - offset and the
                // search text alpha to offset. So these checks ignore taps on controls that are
                // mostly faded out. At offset 0.5 both alphas are 0.5: the button (threshold 0.15)
                // opens search, while the text (threshold 0.6) does not.
                if (mSearchIbtn.getAlpha() > 0.15) {
                    gotoAct(SearchActivity.class);
                }
                break;
            case R.id.home_search_tv:
                if (mSearchTv.getAlpha() > 0.6) {
                    gotoAct(SearchActivity.class);
                }
                break;
            case R.id.home_city_tv:
                //选择城市
                if (mCityLayout.getAlpha() > 0.4) {
                    gotoAct(SelectCityActivity.class);
                }else {
                    gotoAct(SearchActivity.class);
                }
                break;
            case R.id.home_message_ibtn:
                //消息中心
                if (isLogin()){
                    gotoAct(MessageActivity.class);
                }
                break;
        }
    }

    /**
     * Resets all six labels to gray and both zhpx icons to the plain arrow, then highlights one
     * position: 0 for zhpx, 1 for jgpx, 2 for lwzj. Any other value leaves everything gray. The
     * show flag is read only by positions 1 and 2 to close the panel. Position 0 instead scrolls
     * to the header boundary when the pinned bar is hidden.
     */
    public void setScreenTextColor(int position, boolean show) {
        mHomeScreenNormalZhpxIv.setImageResource(R.mipmap.drop_down_home);
        mHomeScreenTopZhpxIv.setImageResource(R.mipmap.drop_down_home);
        mHomeScreenNormalZhpxTv.setTextColor(getResources().getColor(R.color.gray_dark_bg));
        mHomeScreenTopZhpxTv.setTextColor(getResources().getColor(R.color.gray_dark_bg));
        mHomeScreenNormalJgpxTv.setTextColor(getResources().getColor(R.color.gray_dark_bg));
        mHomeScreenTopJgpxTv.setTextColor(getResources().getColor(R.color.gray_dark_bg));
        mHomeScreenNormalLwzjTv.setTextColor(getResources().getColor(R.color.gray_dark_bg));
        mHomeScreenTopLwzjTv.setTextColor(getResources().getColor(R.color.gray_dark_bg));
        switch (position) {
            case 0:
                mHomeScreenNormalZhpxIv.setImageResource(R.mipmap.drop_down_selected_home);
                mHomeScreenTopZhpxIv.setImageResource(R.mipmap.drop_down_selected_home);
                //综合
                mHomeScreenNormalZhpxTv.setTextColor(getResources().getColor(R.color.them_color));
                mHomeScreenTopZhpxTv.setTextColor(getResources().getColor(R.color.them_color));
                if (mScreenLayout.getVisibility() == View.INVISIBLE) {
                    mScrollView.smoothScrollTo(0, (int) Math.abs(headerHeight) + 1);
                }
                break;
            case 1:
                //价格
                mHomeScreenNormalJgpxTv.setTextColor(getResources().getColor(R.color.them_color));
                mHomeScreenTopJgpxTv.setTextColor(getResources().getColor(R.color.them_color));
                if (show) {
                    hide();
                }
                break;
            case 2:
                //离我最近
                mHomeScreenNormalLwzjTv.setTextColor(getResources().getColor(R.color.them_color));
                mHomeScreenTopLwzjTv.setTextColor(getResources().getColor(R.color.them_color));
                if (show) {
                    hide();
                }
                break;
        }
    }

    //最开始先测量好轮播图的高度，以便header的高度获取
    private void initMeasure() {
        // Three one-shot layout listeners run in sequence. First the banner height is read. Then
        // mBannerLayout is resized to screen width by banner height plus 28dp. After that resize
        // has been laid out, the news layout height is added to give headerHeight. For example,
        // with a 640px banner, dip2px(28) returning 84 and a 300px news strip, headerHeight
        // becomes 724 + 300 = 1024. Each call registers a fresh chain; it is called from
        // initBanner and after news data changes.
        ViewTreeObserver vto = this.banner.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBannerHight = banner.getHeight();
                // Removing the listener makes the read happen once. Without it, the
                // setLayoutParams below would trigger another layout and run this callback again
                // on every pass.
                banner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                //设置banner总高度为banner高度加轮播标题高度
                mBannerLayout.setLayoutParams(new LinearLayout.LayoutParams(AppContext.screenWidth, (int) (mBannerHight + DisplayUtil.dip2px(28))));
                //获取轮播图布局的高度，设置给header
                ViewTreeObserver vtoBannerLayout = mBannerLayout.getViewTreeObserver();
                // Registered after the resize so that mBannerLayout.getHeight() reads the new
                // size, not the one from before setLayoutParams.
                vtoBannerLayout.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Log.e("----轮播图----", "onGlobalLayout: "+headerHeight);
                        mBannerLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        //获取新闻列表的高度
                        ViewTreeObserver vtoNewsLayout = mNewsLayout.getViewTreeObserver();
                        vtoNewsLayout.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                //头部banner和新闻的高度总和
                                headerHeight = mBannerLayout.getHeight() + mNewsLayout.getHeight();
                                Log.e("----局新闻----", "onGlobalLayout: "+mNewsLayout.getHeight());
                                mNewsLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }
                        });
                    }
                });
            }
        });

    }

    /**
     * 设置最底部view的高度，使其占满余屏幕
     */
    private void initMeasureBottomView() {
        //屏幕的高度
        totalHight = AppContext.screenHeight;
        //头部标题、轮播图、新闻、筛选栏的高度总和
        reduceHight = DisplayUtil.getStatusBarHight() + DisplayUtil.dip2px(166);
        //酒店列表的高度+头部的高度总和
        ViewTreeObserver vtoHotelRecyclerLayout = mHotelRecycler.getViewTreeObserver();
        // After the hotel recycler is laid out, its height is added to the fixed header total. The
        // item heights are summed, and mBottomView is sized so the content can still scroll far
        // enough to pin the sort bar. For example, with a 1920px screen, reduceHight 558 and a
        // recycler of 800, reduceHight becomes 1358. If the items total at most 1358, the bottom
        // view gets 562px. If the screen is not taller than reduceHight, the bottom view is set to
        // 0. If the screen is taller but the items exceed reduceHight, it is left unchanged.
        vtoHotelRecyclerLayout.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                reduceHight = reduceHight + mHotelRecycler.getHeight();
                mHotelRecycler.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                //累加酒店列表各子项的高度
                int mHotelRvTotalHight = 0;
                // getChildAt indexes the layout manager's attached children, so this loop expects
                // every adapter item to have an attached view at that index.
                for (int i = 0; i < mHotelRecycler.getAdapter().getItemCount(); i++) {
                    View childView = mHotelRecycler.getLayoutManager().getChildAt(i);
                    mHotelRvTotalHight += childView.getHeight();
                }
                if (totalHight > reduceHight) {
                    if (mHotelRvTotalHight<=reduceHight){
                        //设置mBottomview的高度
                        ViewGroup.LayoutParams params = mBottomView.getLayoutParams();
                        params.height = totalHight - reduceHight;
                        mBottomView.setLayoutParams(params);
                    }
                } else {
                    //设置mBottomview的高度
                    ViewGroup.LayoutParams params = mBottomView.getLayoutParams();
                    params.height = 0;
                    mBottomView.setLayoutParams(params);
                }
            }
        });
    }

    /**
     * NestedScrollView滑动监听器
     */
    @Override
    public void onScrollChange(NestedScrollView v, int mScrollX, int mScrollY, int oldScrollX, int oldScrollY) {
        // The scroll position is read from the view, not from the callback arguments. offset is
        // scroll divided by banner height and is clamped to 1 inside the 0..2 band. Example: with
        // a 640px banner, scroll 320 gives offset 0.5, so all three controls are visible at half
        // alpha. Scroll 960 gives 1.5, clamped to 1, so only the search text shows. Beyond 1280
        // the block is skipped and the alphas stay as last set.
        float scrollY = v.getScrollY();
        Log.e("----scrollY", "onScrollChange: "+scrollY);
        if (scrollY >= 0) {
            float offset = scrollY / mBannerHight;
            if (offset <= 2) {
                if (offset > 1) {
                    offset = 1;
                }
                mSearchIbtn.setAlpha(1 - offset);
                mCityLayout.setAlpha(1 - offset);
                mSearchTv.setAlpha(offset);
                // At full offset the city block and search button are set to GONE so they stop
                // taking taps. The search text takes over the title bar.
                if (offset >= 1f) {
                    if (mSearchTv.getVisibility() == View.GONE) {
                        mSearchTv.setVisibility(View.VISIBLE);
                    }
                    if (mCityLayout.getVisibility() == View.VISIBLE) {
                        mCityLayout.setVisibility(View.GONE);
                    }
                    if (mSearchIbtn.getVisibility() == View.VISIBLE) {
                        mSearchIbtn.setVisibility(View.GONE);
                    }
                } else if (offset == 0f) {
                    if (mCityLayout.getVisibility() == View.GONE) {
                        mCityLayout.setVisibility(View.VISIBLE);
                    }
                    if (mSearchTv.getVisibility() == View.VISIBLE) {
                        mSearchTv.setVisibility(View.GONE);
                    }
                    if (mSearchIbtn.getVisibility() == View.GONE) {
                        mSearchIbtn.setVisibility(View.VISIBLE);
                    }
                } else {
                    // In the partial range all three stay visible so the cross-fade can be seen.
                    if (mSearchTv.getVisibility() == View.GONE) {
                        mSearchTv.setVisibility(View.VISIBLE);
                    }
                    if (mCityLayout.getVisibility() == View.GONE) {
                        mCityLayout.setVisibility(View.VISIBLE);
                    }
                    if (mSearchIbtn.getVisibility() == View.GONE) {
                        mSearchIbtn.setVisibility(View.VISIBLE);
                    }
                }
                if (scrollY >= mBannerHight) {
                    if (!scrolledPastBanner) {
                        scrolledPastBanner = true;
                    }
                } else {
                    if (scrolledPastBanner) {
                        scrolledPastBanner = false;
                    }
                }
            }
            // headerHeight = mBannerLayout.getHeight() + mNewsLayout.getHeight()
            if (scrollY >= headerHeight - 3f) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mTitleLayout.setElevation(0);
                    mTitleLayout.setTranslationZ(0f);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mTitleLayout.setElevation(3f);
                    mTitleLayout.setTranslationZ(5f);
                }
            }
            // headerHeight = mBannerLayout.getHeight() + mNewsLayout.getHeight()
            Log.e("----headerHeight", "onScrollChange: "+headerHeight);
            if (scrollY >= headerHeight - 1f) {
                // INVISIBLE rather than GONE keeps the bar's space, and the click handlers and
                // setScreenTextColor test for INVISIBLE to decide whether to scroll down first.
                if (mScreenLayout.getVisibility() == View.INVISIBLE) {
                    mScreenLayout.setVisibility(View.VISIBLE);
                }
            } else {
                if (mScreenLayout.getVisibility() == View.VISIBLE) {
                    mScreenLayout.setVisibility(View.INVISIBLE);
                }
            }
            // The panel opens on a scroll event that lands from headerHeight - 1 to headerHeight + 1,
            // the sort bars' scroll target. Any other stop leaves needShow set for a later landing.
            if (scrollY >= headerHeight - 1f && scrollY <= headerHeight + 1f) {
                // isOpen stops repeated scroll events inside the 2px window from calling show()
                // again, which would toggle the panel shut.
                if (needShow && !isOpen) {
                    show();
                }

            }
        }
    }

    /**
     * 初始化轮播图
     */
    public void initBanner() {
        // The banner height is a third of the screen height in integer arithmetic; a 1920px screen
        // gives 640. images is passed as the data list, and initMeasure runs at the end because
        // this resize changes the header height.
        this.banner.setLayoutParams(new FrameLayout.LayoutParams(AppContext.screenWidth, AppContext.screenHeight / 3 * 1));
        this.banner.setAdapter(new LBaseAdapter<ADImageBean>() {
            @Override
            public View getView(LMBanners banners, Context context, int position, ADImageBean data) {
                // Inflating with a null root means the root layout params in layout_banner are not
                // applied.
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_banner, null);
                ImageView imageView = view.findViewById(R.id.banner_img);
                // Empty image URLs are skipped, so that slide keeps whatever the layout shows by
                // default.
                if (StringUtil.isNotEmpty(data.getImage())) {
                    GlideUtils.loadImg(getActivity(), data.getImage(), imageView);
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only slides that carry a hotel_id open hotel details; other slides
                        // ignore taps.
                        if (StringUtil.isNotEmpty(data.getHotel_id())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("hotel_id", data.getHotel_id());
                            gotoAct(bundle, HotelDetailsActivity.class);
                        }

                    }
                });
                return view;
            }
        }, this.images);
        this.banner.setAutoPlay(true);
        this.banner.setVertical(false);
        this.banner.setScrollDurtion(1000);
        this.banner.setCanLoop(true);
        this.banner.setHoriZontalTransitionEffect(TransitionEffect.Default);
        this.banner.setDurtion(4000);
        this.banner.showIndicatorLayout();
        this.banner.setIndicatorPosition(LMBanners.IndicaTorPosition.BOTTOM_MID);
        this.banner.setSelectIndicatorRes(R.drawable.selected_radius);
        this.banner.setUnSelectUnIndicatorRes(R.drawable.unselected_radius);
        initMeasure();
    }

    public void initNewsAdapter() {
        newsList = new ArrayList<>();
        // A one-span horizontal StaggeredGridLayoutManager lays the news items out in a single
        // horizontal row.
        mNewsRecycler.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        newsAdapter = new BaseRecyclerAdapter<NewsBean>(getActivity(), newsList, R.layout.item_rv_home_news) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, NewsBean item) {


                // The image is read from newsList by position while the texts use item. Both refer
                // to the same entry because the adapter was built over newsList.
                holder.setImageByUrlGlide(holder.getImageView(R.id.home_rv_item_news_image), newsList.get(position).getImage(), R.mipmap.icon_default_logo_z);
                //名称 title
                holder.setText(R.id.home_rv_item_title_tv, StringUtil.isEmpty(item.getTitle()) ? "" : item.getTitle());
                //简介 short_title
                holder.setText(R.id.home_rv_item_trait_tv, StringUtil.isEmpty(item.getShort_title()) ? "" : item.getShort_title());
            }
        };
        newsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {

                // The article opens in WebViewActivity. The bundle carries "show" false, the title
                // (an empty string when missing) and the raw url.
                Bundle bundle = new Bundle();
                bundle.putBoolean("show", false);
                bundle.putString("title", StringUtil.isEmpty(newsList.get(position).getTitle()) ? "" : newsList.get(position).getTitle());
                bundle.putString("url", newsList.get(position).getUrl());
                gotoActivity(bundle, WebViewActivity.class);
            }
        });
        mNewsRecycler.setAdapter(newsAdapter);
    }

    public void initHotelAdapter() {
        hotelList = new ArrayList<>();
        //设置不能滑动
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mHotelRecycler.setLayoutManager(linearLayoutManager);
        hotelAdapter = new BaseRecyclerAdapter<HotelBean>(getActivity(), hotelList, R.layout.item_rv_home_hotel) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, HotelBean item) {
                StarBarLayout mStarBar = holder.getView(R.id.home_rv_item_starBar);// home_rv_item_starBar
                // With both star and comment_nums present, a "0" hides its own widget. The
                // surrounding row becomes INVISIBLE only when both are "0"; for example, star "4"
                // with comments "0" shows stars without a count. If either value is empty, the
                // whole row is INVISIBLE, which keeps its space.
                if (StringUtil.isNotEmpty(item.getStar()) && StringUtil.isNotEmpty(item.getComment_nums())) {
                    if (item.getComment_nums().equals("0")) {
                        holder.setVisibility(R.id.home_rv_item_comment_count_tv, View.GONE);
                    } else {
                        holder.setVisibility(R.id.home_rv_item_comment_count_tv, View.VISIBLE);
                    }
                    if (item.getStar().equals("0")) {
                        holder.setVisibility(R.id.home_rv_item_starBar, View.GONE);
                    } else {
                        holder.setVisibility(R.id.home_rv_item_starBar, View.VISIBLE);
                    }
                    if (item.getComment_nums().equals("0") && item.getStar().equals("0")) {
                        holder.setVisibility(R.id.home_rv_item_starBar_layout, View.INVISIBLE);
                    } else {
                        holder.setVisibility(R.id.home_rv_item_starBar_layout, View.VISIBLE);
                    }
                } else {
                    holder.setVisibility(R.id.home_rv_item_starBar_layout, View.INVISIBLE);
                }
                if (StringUtil.isNotEmpty(item.getStar())) {
                    // Integer.valueOf requires star to be a whole-number string; "4.5" would throw
                    // NumberFormatException.
                    mStarBar.setStarCount(Integer.valueOf(item.getStar()));
                }
                //评论数
                holder.setText(R.id.home_rv_item_comment_count_tv, item.getComment_nums() + "条评论");
                //酒店图片
                holder.setImageByUrlGlide(holder.getImageView(R.id.home_rv_item_hotel_iv), item.getImage(), R.mipmap.icon_default_logo_s);
                //名称 name
                holder.setText(R.id.home_rv_item_name_tv, StringUtil.isEmpty(item.getName()) ? "" : item.getName());
                //地址 address
                holder.setText(R.id.home_rv_item_address_tv, StringUtil.isEmpty(item.getAddress()) ? "" : item.getAddress());
                //费用 start_price
                holder.setText(R.id.home_rv_item_price_tv, "¥" + (StringUtil.isEmpty(item.getStart_price()) ? "0" : item.getStart_price()));
                //距离 distance //单位是米，可以除1000变成千米
                if (StringUtil.isNotEmpty(item.getDistance())) {
                    holder.setVisibility(R.id.home_rv_item_distance_tv, View.VISIBLE);
                    // Distance arrives in meters. If the rounded value is 1000 or more, it is
                    // shown in kilometers with one decimal. "1549.7" rounds to 1550, so 1.5497 is
                    // formatted by DecimalFormat's default half-even rounding as "1.5". "999.6"
                    // also rounds to 1000 and shows "1.0". "999.4" shows 999 meters. A non-numeric
                    // string makes parseDouble throw.
                    if (Math.round(Double.parseDouble(item.getDistance())) >= 1000) {
                        DecimalFormat df = new DecimalFormat("0.0");//格式化小数
                        Double distant = Double.parseDouble(item.getDistance()) / 1000;
                        String num = df.format(distant);//返回的是String类型
                        holder.setText(R.id.home_rv_item_distance_tv, String.format("距您%sKm", num));
                    } else {
                        holder.setText(R.id.home_rv_item_distance_tv, String.format("距您%s米", Math.round(Double.parseDouble(item.getDistance()))));
                    }

                } else {
                    holder.setVisibility(R.id.home_rv_item_distance_tv, View.INVISIBLE);
                }
                //标签 laber_name
                TagFlowLayout mFlowLayout = holder.getView(R.id.home_rv_item_type_flowlayout);
                List<String> mFlowList = new ArrayList<String>();
                if (StringUtil.isNotEmpty(item.getLaber_name())) {
                    // split(",") drops trailing empty strings but keeps inner ones, so "a,,b"
                    // yields an empty middle tag.
                    String[] laberName = item.getLaber_name().split(",");
                    for (int i = 0; i < laberName.length; i++) {
                        mFlowList.add(laberName[i]);
                    }
                }
                if (mFlowList.size() > 0) {
                    mFlowLayout.setVisibility(View.VISIBLE);
                    initFlowLayout(mFlowLayout, mFlowList);
                } else {
                    // INVISIBLE keeps the tag row's height, so items with and without tags stay
                    // the same size.
                    mFlowLayout.setVisibility(View.INVISIBLE);
                }
            }
        };
        hotelAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Taps are acted on only when ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()) {
                    //点击某条酒店列表，跳转详情
                    if (StringUtil.isEmpty(hotelList.get(position).getId())){
                        ToastUtil.TextToast("酒店id为空");
                    }else if (StringUtil.isNotEmpty(hotelList.get(position).getStatus())&&hotelList.get(position).getStatus().equals("2")){
                        //状态为2时不能点击
                        ToastUtil.TextToast("酒店施工中");
                    }else {
                        Bundle bundle = new Bundle();
                        bundle.putString("hotel_id", hotelList.get(position).getId());
                        gotoAct(bundle, HotelDetailsActivity.class);
                    }

                }
            }
        });
        //禁用酒店列表的嵌套滑动
        mHotelRecycler.setNestedScrollingEnabled(false);
        mHotelRecycler.setAdapter(hotelAdapter);
    }

    /*初始化酒店标签*/
    public void initFlowLayout(TagFlowLayout mTagFlowLayout, List<String> mFlowList) {
        // A new TagAdapter is built on every bind, so recycled rows never keep the previous
        // hotel's tags.
        TagAdapter<String> mTagAdapter = new TagAdapter<String>(mFlowList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflating with the parent and attachToRoot false applies the tag layout's params
                // without adding the view twice; the flow layout adds it itself.
                TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_tagflowlayout_home_rv_item_hotel_type_tv, mTagFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mTagFlowLayout.setAdapter(mTagAdapter);
    }

    private void hotelAdapterNotify() {
        // Each data change can alter the list height, so the bottom filler is remeasured after
        // every notify.
        hotelAdapter.notifyDataSetChanged();
        initMeasureBottomView();
    }

    /**
     * Acts as a toggle: it hides when already showing. To open, the panel is made VISIBLE first so
     * it gets a real height. That height is read in a one-shot layout callback, and the panel
     * slides down from -panelHeight to 0 over 200ms. isShowing becomes true at once, before either
     * animation ends.
     */
    public void show() {
        if (isShowing()) {
            hide();
        } else {
            if (!isShowing()) {
                isOpen = true;
                needShow = false;
                llContentLayout.setVisibility(View.VISIBLE);
                llContentLayout.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                llContentLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                // panelHeight is kept because hide() slides the panel back up by
                                // this same distance.
                                panelHeight = llContentLayout.getHeight();
                                ObjectAnimator
                                        .ofFloat(llContentLayout, "translationY", -panelHeight, 0)
                                        .setDuration(200).start();
                            }
                        });
                viewMaskBg.setVisibility(View.VISIBLE);
                ObjectAnimator.ofFloat(viewMaskBg, "alpha", 0f, 1f).setDuration(200)
                        .start();
                // Only the pinned bar's arrow rotates, because the panel opens under the pinned
                // bar.
                rotateArrowUpAnimation(mHomeScreenTopZhpxIv);
            }
            isShowing = true;
        }
    }

    public void hide() {
        // Does nothing unless the panel is showing. The flags are cleared before the 200ms
        // animations start. Views are set to GONE only in onAnimationEnd, so the slide-up and
        // fade-out stay visible.
        if (isShowing()) {
            isShowing = false;
            isOpen = false;
            // Slides from 0 to the last measured panelHeight above; if show() never measured it,
            // the distance is 0.
            ObjectAnimator objectAnimatorTransFrom = ObjectAnimator
                    .ofFloat(llContentLayout, "translationY", 0, -panelHeight)
                    .setDuration(200);
            objectAnimatorTransFrom.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    llContentLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            objectAnimatorTransFrom.start();
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(viewMaskBg, "alpha", 1f, 0f)
                    .setDuration(200);
            objectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    viewMaskBg.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            objectAnimator.start();
            rotateArrowDownAnimation(mHomeScreenTopZhpxIv);
        }
    }

    public void rotateArrowUpAnimation(ImageView iv) {
        if (iv != null) {
            // Pivots at the image's center. setFillAfter keeps the final 180° angle after the
            // 200ms animation; otherwise the arrow would snap back.
            RotateAnimation animation = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(200);
            animation.setFillAfter(true);
            iv.startAnimation(animation);
        }
    }

    public void rotateArrowDownAnimation(ImageView iv) {
        if (iv != null) {
            // Reverses the up rotation from 180° back to 0°, again keeping the end state.
            RotateAnimation animation = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(200);
            animation.setFillAfter(true);
            iv.startAnimation(animation);
        }
    }

    public boolean isShowing() {
        // isShowing is the single toggle state that both show() and hide() test.
        return isShowing;
    }

    private void setDrawableRight(TextView view, boolean selected) {
        if (view != null) {
            if (selected) {
                // setCompoundDrawables uses the drawable's own bounds, so setBounds to the
                // intrinsic size is needed. Without it the checkmark would be drawn with empty
                // bounds and not appear.
                Drawable drawableNormal = getResources().getDrawable(
                        R.mipmap.home_screen_check_hotel);
                drawableNormal.setBounds(0, 0, drawableNormal.getIntrinsicWidth(),
                        drawableNormal.getIntrinsicHeight());
                view.setCompoundDrawables(null, null, drawableNormal, null);
                // Selecting a popup option relabels both zhpx labels with that option's text.
                mHomeScreenNormalZhpxTv.setText(view.getText().toString());
                mHomeScreenTopZhpxTv.setText(view.getText().toString());
            } else {
                view.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the banner timer and any location request while the fragment is not in the
        // foreground; onResume restarts the timer.
        banner.stopImageTimerTask();
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        banner.startImageTimerTask();
        // getUserVisibleHint() limits the reload to the fragment the user is looking at. Setting
        // what to REFRESH makes getHotelList clear the list before adding the new page.
        if (getUserVisibleHint()) {
            what = SmartRefresh.REFRESH;
            if (StringUtil.isEmpty(LocationShareprefenceUtil.getLatitude())||StringUtil.isEmpty(LocationShareprefenceUtil.getLongitude())){
                //如果没有经纬度就 先启动定位获取经纬度，请求正数据
                initLocation();
            }else {
                //有经纬度就直接请求数据工作
                getNews();
            }

        }
        // Updated on every resume, visible or not, so a city picked elsewhere appears when the
        // user returns.
        mCityTv.setText(LocationShareprefenceUtil.getCity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client itself was already destroyed in onDestroyView, which the fragment lifecycle
        // runs before onDestroy.
        banner.clearImageTimerTask();
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
        }
    }

    /**
     * 获得新闻
     */
    private void getNews() {
        // showDialog shows the loading dialog only on first load, and hideDialog here is empty.
        // The dialog is dismissed by getHotelList's hideDialog or by this request's onErrors. The
        // cast requires the host activity to be an RxAppCompatActivity; any other host throws
        // ClassCastException.
        HttpManager httpManager = new HttpManager(new OnHttpListener() {
            @Override
            public void showDialog() {
                if (isFirstLoad()) {
                    showLoadingDialog();
                }
            }

            @Override
            public void hideDialog() {

            }

            @Override
            public void onNexts(String resulte) {
                // The hotel request starts before the response is parsed. Any delivered news
                // result, whatever its code, therefore also refreshes the hotel list; this is the
                // only place that chains the two.
                getHotelList();
                Logger.e("首页头部新闻返回的数据：" + resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        // Responses whose code is not "200" are logged and otherwise ignored.
                        if (resulteObj.optString("code").equals("200")) {
                            JSONObject data = resulteObj.optJSONObject("data");
                            //轮播图
                            JSONArray imageArray = data.optJSONArray("ad_img");
                            // The old images are copied aside before clearing so
                            // StringUtil.equalList can compare old and new. Only a changed list
                            // rebuilds the banner, which also restarts its measurement. An empty
                            // ad_img leaves images cleared without rebuilding.
                            List<ADImageBean> mADList = new ArrayList<ADImageBean>();
                            mADList.addAll(images);
                            images.clear();
                            if (StringUtil.isJSONArrayNotEmpty(imageArray)) {
                                for (int i = 0; i < imageArray.length(); i++) {
                                    JSONObject imageObj = imageArray.optJSONObject(i);
                                    ADImageBean bean = new Gson().fromJson(imageObj.toString(), ADImageBean.class);
                                    images.add(bean);
                                }
                                //判断，初始化banner
                                if (!StringUtil.equalList(mADList, images)) {
                                    initBanner();
                                }
                            }
                            //新闻数据
                            newsList.clear();
                            JSONArray articleArray = data.optJSONArray("article");
                            if (StringUtil.isJSONArrayNotEmpty(articleArray)) {
                                for (int i = 0; i < articleArray.length(); i++) {
                                    JSONObject articleObj = articleArray.optJSONObject(i);
                                    NewsBean newsBean = new Gson().fromJson(articleObj.toString(), NewsBean.class);
                                    newsList.add(newsBean);
                                }
                                //不判断，刷新新闻列表
                                newsAdapter.notifyDataSetChanged();
                                initMeasure();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The hotel request has already been started, so a malformed news body still
                    // lets the list load.
                    failureAfter(1);
                }
            }

            @Override
            public void onErrors(ApiException e) {
                failureAfter(1);
                hideLoadingDialog();
                Logger.e("首页头部新闻onErrors：" + e.getMessage());
                ToastUtil.TextToast(e.getMessage());
            }
        }, (RxAppCompatActivity) getActivity());
        Home_News_Api mApi = new Home_News_Api();
        mApi.setPostData(PacketUtil.getRequestPacket(new String[0][]));
        httpManager.doHttpDeal(mApi);
    }

    /**
     * 获得酒店集合
     */
    private void getHotelList() {
        // showDialog is empty here, and hideDialog dismisses the loading dialog that getNews may
        // have opened.
        HttpManager httpManager = new HttpManager(new OnHttpListener() {
            @Override
            public void showDialog() {
            }

            @Override
            public void hideDialog() {
                hideLoadingDialog();
            }

            @Override
            public void onNexts(String resulte) {
                Logger.e("首页酒店集合返回的数据：" + resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        if (resulteObj.optString("code").equals("200")) {
                            // The first 200 response ends the first-load state. After that,
                            // getNews no longer shows its dialog and initData takes its
                            // location-or-news branch.
                            setFirstLoad(false);
                            // Only a refresh clears the list; otherwise the page is appended to
                            // what is already there.
                            if (what == SmartRefresh.REFRESH) {
                                hotelList.clear();
                            }
                            //数据源
                            JSONObject data = resulteObj.optJSONObject("data");
                            // A missing data object or result array counts as zero items. The list
                            // is still notified, and successAfter receives 0.
                            JSONArray hotelArray = data == null ? null : data.optJSONArray("result");
                            if (StringUtil.isJSONArrayNotEmpty(hotelArray)) {
                                for (int i = 0; i < hotelArray.length(); i++) {
                                    JSONObject hotelObj = hotelArray.optJSONObject(i);
                                    HotelBean hotelBean = new Gson().fromJson(hotelObj.toString(), HotelBean.class);
                                    hotelList.add(hotelBean);
                                }
                            }
                            //刷新酒店列表
                            hotelAdapterNotify();
                            successAfter(hotelArray == null ? 0 : hotelArray.length());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrors(ApiException e) {
                // The failure callback gets the current item count.
                failureAfter(hotelList.size());
                Logger.e("首页酒店集合onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, (RxAppCompatActivity) getActivity());
        Home_HotelList_Api mApi = new Home_HotelList_Api();
        Map map = new HashMap<>();
        // The request carries the user id, sort code, paging values and stored city. lat and lng
        // are added only when both are stored, so the server gets both or neither.
        map.put("uid", UserUtils.getUid());
        map.put("sortby", sortby + "");//1综合排序、2人气最高、3评分最高、4价格排序、5离我最近（默认1）
        map.put("page", page + "");
        map.put("pagesize",pagesize + "");
        map.put("city",LocationShareprefenceUtil.getCity()+ "");
        //经纬度
        if (StringUtil.isNotEmpty(LocationShareprefenceUtil.getLatitude()) && StringUtil.isNotEmpty(LocationShareprefenceUtil.getLongitude())) {
            map.put("lat", LocationShareprefenceUtil.getLatitude());
            map.put("lng", LocationShareprefenceUtil.getLongitude());
        }
        mApi.setPostData(map);
        httpManager.doHttpDeal(mApi);
    }

    /*首页定位高德地图*/
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Only an error code of 0 is treated as a usable fix.
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                aMapLocation.getLatitude();//获取纬度
                aMapLocation.getLongitude();//获取经度
                aMapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                df.format(date);//定位时间
                aMapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                aMapLocation.getCountry();//国家信息
                aMapLocation.getProvince();//省信息
                aMapLocation.getCity();//城市信息
                aMapLocation.getDistrict();//城区信息
                aMapLocation.getRoad();//街道信息
                aMapLocation.getCityCode();//城市编码
                aMapLocation.getAdCode();//地区编码


                // Coordinates are written to both UserUtils and LocationShareprefenceUtil; the
                // shared-preference copy is what initData and onResume check. Removing "市"
                // shortens a name such as "上海市" to "上海" before it is stored and shown.
                UserUtils.setLongitude("" + aMapLocation.getLongitude());
                UserUtils.setLatitude("" + aMapLocation.getLatitude());
                UserUtils.setAddress(aMapLocation.getAddress());
                LocationShareprefenceUtil.setCity(aMapLocation.getCity().replace("市",""));
                LocationShareprefenceUtil.setLatitude("" + aMapLocation.getLatitude());
                LocationShareprefenceUtil.setLongitude("" + aMapLocation.getLongitude());
                mCityTv.setText(LocationShareprefenceUtil.getCity());

                //数据请求
                getNews();

            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Each call builds a fresh client with this fragment as listener. It uses high-accuracy mode,
     * requests address data (onLocationChanged stores the address), asks for a single fix,
     * disallows mock locations and starts at once. Both initData and onResume call it whenever
     * coordinates are missing.
     */
    private void initLocation() {
        // A client left by an earlier call is destroyed before the new one replaces it.
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
        //初始化client
        mLocationClient = new AMapLocationClient(getActivity());
        mLocationClient.setLocationListener(HomeFragment.this);
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        // 设置是否只定位一次
        mLocationOption.setOnceLocation(true);//设置单次定位
        // 设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        // 设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        // 设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void onDestroyView() {
        // Fragment teardown runs onPause, then onDestroyView, then onDestroy, so the client is
        // destroyed here while the view still exists.
        super.onDestroyView();
        if (null != mLocationClient) {
            // onDestroyView destroys the client (initLocation one it replaces). onPause and onDestroy
            // only stop it.
            mLocationClient.onDestroy();
        }
    }
}
