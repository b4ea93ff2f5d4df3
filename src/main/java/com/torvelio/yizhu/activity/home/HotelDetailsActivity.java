/*
 * Shows one hotel's details from a single detail request keyed by the hotel_id extra. initView
 * wires the scroll listener, the facility tag adapter and the room-type expandable list over empty
 * lists, and getHotelDetail later refills those same lists, the image list and the location
 * strings from the response. Scrolling fades the title background in and swaps the back and
 * favourite icons once the page passes half the banner height. The favourite icon is drawn by
 * setCollection from both the saved flag and the scroll position, and doHotelCollect toggles that
 * flag through the collect or uncollect request.
 */
package com.torvelio.yizhu.activity.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torvelio.yizhu.R;
import com.torvelio.yizhu.adapter.HotelDetailsExpandableListAdapter;
import com.torvelio.yizhu.application.AppContext;
import com.torvelio.yizhu.base.BaseActivity;
import com.torvelio.yizhu.bean.home.hoteldetail.HotelAmenBean;
import com.torvelio.yizhu.bean.home.hoteldetail.HotelInfoBean;
import com.torvelio.yizhu.bean.home.hoteldetail.HotelRoomTypeBean;
import com.torvelio.yizhu.entity.api.Hotel_Collect_Api;
import com.torvelio.yizhu.entity.api.Hotel_DelCollect_Api;
import com.torvelio.yizhu.entity.api.Hotel_Detail_Api;
import com.torvelio.yizhu.retrofit_rx.exception.ApiException;
import com.torvelio.yizhu.retrofit_rx.http.HttpManager;
import com.torvelio.yizhu.retrofit_rx.listener.OnHttpListener;
import com.torvelio.yizhu.utils.BigPhotoUtil;
import com.torvelio.yizhu.utils.DisplayUtil;
import com.torvelio.yizhu.utils.GlideUtil.GlideUtils;
import com.torvelio.yizhu.utils.PacketUtil;
import com.torvelio.yizhu.utils.PopupWindowUtil;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.utils.ToastUtil;
import com.torvelio.yizhu.utils.UserUtils;
import com.torvelio.yizhu.widget.MyScrollView;
import com.torvelio.yizhu.widget.flowlayout.FlowLayout;
import com.torvelio.yizhu.widget.flowlayout.TagAdapter;
import com.torvelio.yizhu.widget.flowlayout.TagFlowLayout;
import com.torvelio.yizhu.widget.lbanners.LMBanners;
import com.torvelio.yizhu.widget.lbanners.adapter.LBaseAdapter;
import com.torvelio.yizhu.widget.lbanners.transformer.TransitionEffect;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 酒店详情
 */

public class HotelDetailsActivity extends BaseActivity implements MyScrollView.OnScrollListener, LMBanners.LMBannersOnPageChange {
    /**
     * Filled in place by getHotelDetail and redrawn through this adapter's notifyDataChanged.
     */
    private TagAdapter<HotelAmenBean> mFacilitiesTagAdapter;
    private List<HotelAmenBean> mFacilitiesList;
    @BindView(R.id.hotel_details_title_bg_view)
    View mHotelDetailsTitleBgView;
    @BindView(R.id.hotel_details_banner)
    LMBanners mHotelDetailsBanner;
    @BindView(R.id.hotel_details_scrollview)
    MyScrollView mScrollview;
    @BindView(R.id.hotel_details_star_tv)
    TextView mHotelDetailsStarTv;
    @BindView(R.id.hotel_details_name_tv)
    TextView mHotelDetailsNameTv;
    @BindView(R.id.hotel_details_comment_rate_tv)
    TextView mHotelDetailsCommentRateTv;
    @BindView(R.id.hotel_details_comment_count_tv)
    TextView mHotelDetailsCommentCountTv;
    @BindView(R.id.hotel_details_address_tv)
    TextView mHotelDetailsAddressTv;
    @BindView(R.id.hotel_details_indocator_tv)
    TextView mHotelDetailsIndocatorTv;
    @BindView(R.id.hotel_details_facilities_flowlayout)
    TagFlowLayout mHotelDetailsFacilitiesFlowlayout;
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    /**
     * Banner height in pixels; it stays 0 until the global layout callback registered in
     * initMeasure fires, which only happens after initBanner runs.
     */
    private float mBannerHight;
    private HotelDetailsExpandableListAdapter mAdapter;
    /**
     * Backs the expandable list adapter; getHotelDetail clears and refills this same instance so
     * the adapter keeps seeing the current rows.
     */
    private List<HotelRoomTypeBean> mRoomList;
    private HotelRoomTypeBean mRoomTypeBean;
    private HotelInfoBean mInfoBean;
    private String hotel_id;
    @BindView(R.id.hotel_details_banner_layout)
    FrameLayout mHotelDetailsBannerLayout;
    /**
     * Records which side of the half-banner threshold the icons were last set for, so onScroll
     * swaps them only once per crossing instead of on every scroll event.
     */
    private boolean pastHalfBanner = false;
    /**
     * Local copy of the hotel's favourite state, set from the detail response and after a
     * successful collect or uncollect request.
     */
    private boolean isCollection = false;
    /**
     * Shared by the banner adapter, the page indicator and the full-screen photo viewer; it is
     * cleared and refilled rather than replaced, so all three read the same list.
     */
    private List<HotelInfoBean.ImagesBean> images = new ArrayList<>();
    private int scrollY;
    /**
     * Hotel coordinates and address, null until a detail response supplies non-empty values; the
     * address click needs all three.
     */
    private String longitude;
    private String latitude;
    private String address;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        scrollY = mHotelDetailsTitleBgView.getTop();
        Log.e("**scrollY**", "onWindowFocusChanged: " + scrollY);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_hotel_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The title starts empty and the back and favourite icons start in their light variants,
        // which suit the banner that sits behind the title at scroll 0.
        setTitle("");
        mImgvForLeft.setImageResource(R.mipmap.back_white);
        mImgvForRight.setVisibility(View.VISIBLE);
        mImgvForRight.setImageResource(R.mipmap.hotel_details_collect_light_hotel);
        Bundle bundle = getIntent().getExtras();
        // Without extras the page cannot build a request, so it shows a failure toast and closes.
        if (bundle != null) {
            hotel_id = bundle.getString("hotel_id");
            mScrollview.setOnScrollListener(this);
            initFlowLayout();
            initExpandableListView();
        } else {
            ToastUtil.TextToast("加载失败，请稍后重试");
            finish();
        }
    }

    @Override
    protected void initData() {
        getHotelDetail();
    }

    @OnClick({
            R.id.common_title_left,
            R.id.common_title_right,
            R.id.hotel_details_address_layout,
            R.id.hotel_details_infoAndMobile_tv,
            R.id.hotel_details_comment_count_tv
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_left:
                finish();
                break;
            case R.id.common_title_right:
                // The toggle sends the opposite of the current local state, so a hotel already
                // saved triggers the uncollect request.
                if (isLogin()) {
                    doHotelCollect(!isCollection);
                }
                break;
            case R.id.hotel_details_address_layout:
                // The route runs from the user's stored location to the hotel's, and navigation is
                // offered only when the hotel's coordinates and address have all arrived.
                if (StringUtil.isNotEmpty(latitude) && StringUtil.isNotEmpty(longitude) && StringUtil.isNotEmpty(address)) {
                    PopupWindowUtil.initNavigation(HotelDetailsActivity.this,
                            UserUtils.getLongitude(),
                            UserUtils.getLatitude(),
                            UserUtils.getAddress(), longitude, latitude, address);
                } else {
                    ToastUtil.TextToast("位置获取失败");
                }
                break;
            case R.id.hotel_details_infoAndMobile_tv:
                Bundle bundle = new Bundle();
                bundle.putString("hotel_id", hotel_id);
                gotoActivity(bundle, HotelDetailsInfoActivity.class);
                break;
            case R.id.hotel_details_comment_count_tv:
                Bundle bundle2 = new Bundle();
                bundle2.putString("hotel_id", hotel_id);
                gotoActivity(bundle2, EvaluateListActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * The filled icon marks a saved hotel at any scroll position; an unsaved hotel gets the black
     * outline once the page is scrolled at least half the banner height and the light outline
     * otherwise, matching the back icon chosen in onScroll.
     */
    public void setCollection() {
        if (isCollection) {
            mImgvForRight.setImageResource(R.mipmap.hotel_details_collect_fill_light_hotel);
        } else {
            if (mScrollview.getScrollY() >= (mBannerHight / 2)) {
                mImgvForRight.setImageResource(R.mipmap.hotel_details_collect_black_hotel);
            } else {
                mImgvForRight.setImageResource(R.mipmap.hotel_details_collect_light_hotel);
            }
        }
    }

    @Override
    public void onScroll(View v, int mScrollX, int mScrollY, int oldScrollX, int oldScrollY) {
        // Reads the scroll position from the view itself instead of the callback arguments.
        float scrollY = v.getScrollY();
        if (scrollY >= 0) {
            // Opacity grows linearly over the banner height minus 50dp. With an 810px banner and
            // 50dp equal to 150px, the divisor is 660: scrolling 330px gives alpha 0.5, and 700px
            // gives 1.06, which is clamped to 1.
            float offset = scrollY / (mBannerHight - DisplayUtil.dip2px(50));
            // Past an offset of 2 (1320px in the example) the alpha is not touched again, and it
            // keeps the value last set.
            if (offset <= 2) {
                mHotelDetailsTitleBgView.setAlpha(offset > 1 ? 1 : offset);
            }
            // Crossing half the banner (405px for an 810px banner) switches both icons to dark;
            // scrolling back above it restores the light ones.
            if (scrollY >= (mBannerHight / 2)) {
                if (!pastHalfBanner) {
                    pastHalfBanner = true;
                    mImgvForLeft.setImageResource(R.mipmap.back_black);
                    setCollection();
                }
            } else {
                if (pastHalfBanner) {
                    pastHalfBanner = false;
                    mImgvForLeft.setImageResource(R.mipmap.back_white);
                    setCollection();
                }
            }
        }
    }

    private void initMeasure() {
        ViewTreeObserver vto = mHotelDetailsBanner.getViewTreeObserver();
        // The banner height is only known after layout, so it is read in the first global layout
        // pass, and the listener then removes itself so later layouts don't overwrite it.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                mBannerHight = mHotelDetailsBanner.getHeight();
                mHotelDetailsBanner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    /**
     * 初始化轮播
     */
    public void initBanner() {
        // The banner is sized to a 4:3 area across the screen width using integer division: a
        // 1080px width gives 1080 / 4 * 3 = 810px, and 1081px also gives 810.
        mHotelDetailsBanner.setLayoutParams(new FrameLayout.LayoutParams(AppContext.screenWidth, AppContext.screenWidth / 4 * 3));
        mHotelDetailsBanner.setAdapter(new LBaseAdapter<HotelInfoBean.ImagesBean>() {
            @Override
            public View getView(LMBanners lBanners, Context context, final int position, HotelInfoBean.ImagesBean data) {
                // Each page inflates its own layout and loads its image by URL.
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_banner, null);
                ImageView imageView = view.findViewById(R.id.banner_img);
                GlideUtils.loadImg(HotelDetailsActivity.this, data.getImg(), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> imgList = new ArrayList<>();
                        // The full-image list is rebuilt from the shared images list at click
                        // time, and the viewer opens at the tapped page's position.
                        for (int i = 0; i < images.size(); i++) {
                            imgList.add(images.get(i).getImg());
                        }
                        BigPhotoUtil.showBigPhoto(HotelDetailsActivity.this, imgList, position);
                    }
                });
                return view;
            }
        }, images);
        mHotelDetailsBanner.setAutoPlay(true);
        mHotelDetailsBanner.setVertical(false);
        mHotelDetailsBanner.setScrollDurtion(1000);
        mHotelDetailsBanner.setCanLoop(true);
        mHotelDetailsBanner.setHoriZontalTransitionEffect(TransitionEffect.Default);
        mHotelDetailsBanner.setDurtion(4000);
        mHotelDetailsBanner.hideIndicatorLayout();
        mHotelDetailsBanner.setOnLMBannersOnPageChange(this);
        // The banner's height is measured only after the new layout params take effect.
        initMeasure();
    }

    @Override
    public void onLMBannersPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onLMBannersPageSelected(int position) {
        // The position is zero-based, so the first of five images shows as 1/5.
        mHotelDetailsIndocatorTv.setText(position + 1 + "/" + images.size());
    }

    @Override
    public void onLMBannersPageScrollStateChanged(int state) {

    }

    /**
     * 初始化流式布局
     */
    public void initFlowLayout() {
        mFacilitiesList = new ArrayList<>();
        // Each facility becomes one inflated text tag showing the facility's name.
        mFacilitiesTagAdapter = new TagAdapter<HotelAmenBean>(mFacilitiesList) {
            @Override
            public View getView(FlowLayout parent, int position, HotelAmenBean s) {
                TextView tv = (TextView) LayoutInflater.from(HotelDetailsActivity.this).inflate(R.layout.layout_tagflowlayout_hotel_details_facilities_tv,
                        mHotelDetailsFacilitiesFlowlayout, false);
                tv.setText(s.getName());
                return tv;
            }
        };
        mHotelDetailsFacilitiesFlowlayout.setAdapter(mFacilitiesTagAdapter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The auto-play timer runs only while the page is visible: it stops on pause, restarts on
        // resume and is cleared on destroy.
        mHotelDetailsBanner.stopImageTimerTask();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mHotelDetailsBanner.startImageTimerTask();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHotelDetailsBanner.clearImageTimerTask();
    }

    /**
     * 初始化可扩展布局
     */
    public void initExpandableListView() {
        mRoomList = new ArrayList<>();
        // The default expand arrow is removed, and the transparent selector hides the press
        // highlight.
        expandableListView.setGroupIndicator(null);
        mAdapter = new HotelDetailsExpandableListAdapter(this);
        mAdapter.setData(mRoomList);
        expandableListView.setAdapter(mAdapter);
        expandableListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, final int groupPosition, long id) {
                // Returning false lets ExpandableListView expand or collapse the group as usual;
                // returning true consumes the click so a room type with no rooms never expands and
                // only shows the empty toast.
                boolean consumed = false;
                if (StringUtil.isListEmpty(mRoomList.get(groupPosition).getRooms())
                        || mRoomList.get(groupPosition).getRooms().size() == 0) {
                    ToastUtil.TextToast("暂无数据");
                    consumed = true;
                } else {
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    // The target scroll places the tapped group header at mid-screen: a header at
                    // screen y 1500, a current scroll of 400 and a 1920px screen give 1500 + 400 -
                    // 960 = 940.
                    final int targetScrollY = location[1] + mScrollview.getScrollY() - AppContext.screenHeight / 2;
                    boolean isNeedScroll = true;

                    // Headers already in the upper half of the screen are left where they are.
                    if (location[1] < AppContext.screenHeight / 2) {
                        isNeedScroll = false;
                    }
                    final boolean finalIsNeedScroll = isNeedScroll;
                    Handler handler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            if (finalIsNeedScroll) {
                                mScrollview.smoothScrollTo(0, targetScrollY);
                            }
                        }
                    };
                    // The scroll is posted 50 ms later, so it runs after this listener has
                    // returned and the list has handled the click.
                    handler.sendEmptyMessageDelayed(0, 50);
                }
                return consumed;
            }
        });
    }

    /**
     * Gives the list a fixed height equal to all its rows so it can sit inside the scroll view.
     * The adapter is the flat one ExpandableListView exposes, so the rows are the visible groups
     * plus any expanded children.
     */
    public void setListViewHeightBasedOnChildren(ExpandableListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int len = listAdapter.getCount();
        for (int i = 0; i < len; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes unspecified size specs, so each row reports its natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers are counted between rows only: three rows of 120px with a 2px divider give 360
        // + 2 * 2 = 364px.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * 酒店详情
     */
    private void getHotelDetail() {
        HttpManager httpManager = new HttpManager(new OnHttpListener() {
            @Override
            public void showDialog() {
                showLoadingDialog();
            }

            @Override
            public void hideDialog() {
                hideLoadingDialog();
            }

            @Override
            public void onNexts(String resulte) {
                Logger.e("酒店详情返回的数据：" + resulte);
                Log.e("--酒店详情返回的数据--", "onNexts: "+resulte );
                try {
                    // Only a non-empty body whose code is the string "200" updates the page; a
                    // parse failure is only printed.
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        if (resulteObj.optString("code").equals("200")) {
                            JSONObject data = resulteObj.optJSONObject("data");
                            String is_collect = data.optString("is_collect");//收藏(1是 2否)
                            // Values other than "1" or "2" leave the current favourite state as it
                            // was, but the icon is still redrawn.
                            if (is_collect.equals("1")) {
                                isCollection = true;
                            } else if (is_collect.equals("2")) {
                                isCollection = false;
                            }
                            setCollection();
                            JSONArray amenArray = data.optJSONArray("amen");//设施
                            // Facilities and room types are replaced only when the response holds
                            // a non-empty array, so an empty array keeps whatever was shown
                            // before.
                            if (StringUtil.isJSONArrayNotEmpty(amenArray)) {
                                mFacilitiesList.clear();
                                for (int i = 0; i < amenArray.length(); i++) {
                                    JSONObject amenObj = amenArray.optJSONObject(i);
                                    HotelAmenBean amenBean = new Gson().fromJson(amenObj.toString(), HotelAmenBean.class);
                                    mFacilitiesList.add(amenBean);
                                }
                                mFacilitiesTagAdapter.notifyDataChanged();
                            }
                            // hotel_info is held as a JSON string inside data and parsed by Gson;
                            // the location, images and header text below all read from this bean.
                            mInfoBean = new Gson().fromJson(data.optString("hotel_info"), HotelInfoBean.class);//酒店信息
                            JSONArray room_typeArray = data.optJSONArray("room_type");//房型
                            if (StringUtil.isJSONArrayNotEmpty(room_typeArray)) {
                                mRoomList.clear();
                                for (int i = 0; i < room_typeArray.length(); i++) {
                                    JSONObject room_typeObj = room_typeArray.optJSONObject(i);
                                    mRoomTypeBean = new Gson().fromJson(room_typeObj.toString(), HotelRoomTypeBean.class);
                                    mRoomList.add(mRoomTypeBean);
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                            //位置
                            if (StringUtil.isNotEmpty(mInfoBean.getAddress())) {
                                address = mInfoBean.getAddress();
                            }
                            if (StringUtil.isNotEmpty(mInfoBean.getXpoint())) {
                                longitude = mInfoBean.getXpoint();
                            }
                            if (StringUtil.isNotEmpty(mInfoBean.getYpoint())) {
                                latitude = mInfoBean.getYpoint();
                            }
                            //图片
                            if (StringUtil.isListNotEmpty(mInfoBean.getImages())) {
                                images.clear();
                                images.addAll(mInfoBean.getImages());
                                initBanner();
                            }
                            // The header text is filled last, after mInfoBean has been parsed.
                            setHotelData();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrors(ApiException e) {
                Logger.e("酒店详情onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, this);

        Hotel_Detail_Api mApi = new Hotel_Detail_Api();
        // The request body is built from key/value pairs; here the only pair carries the hotel id.
        mApi.setPostData(PacketUtil.getRequestPacket(new String[][]{
                {"hotel_id", hotel_id},
        }));
        httpManager.doHttpDeal(mApi);
    }

    private void setHotelData() {
        if (mInfoBean != null) {
            // Concatenating with strings turns null getter results into the text "null" instead of
            // failing.
            mHotelDetailsNameTv.setText("" + mInfoBean.getName());
            mHotelDetailsStarTv.setText(mInfoBean.getStar() + "分");
            mHotelDetailsCommentRateTv.setText(mInfoBean.getApplause_rate() + "%好评");
            mHotelDetailsCommentCountTv.setText(mInfoBean.getComment_nums() + "条评论");
            mHotelDetailsAddressTv.setText("" + mInfoBean.getAddress());
        }
    }

    /**
     * 酒店收藏
     */
    private void doHotelCollect(final boolean isCollect) {
        HttpManager httpManager = new HttpManager(new OnHttpListener() {
            @Override
            public void showDialog() {
                showLoadingDialog();
            }

            @Override
            public void hideDialog() {
                hideLoadingDialog();
            }

            @Override
            public void onNexts(String resulte) {
                Logger.e("酒店" + (isCollect ? "收藏" : "取消收藏") + "返回的数据：" + resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        // The local flag and icon change only after the server returns code 200,
                        // so a failed request leaves the previous state showing.
                        if (resulteObj.optString("code").equals("200")) {
                            JSONObject data = resulteObj.optJSONObject("data");
                            if (isCollect) {
                                ToastUtil.TextToast("收藏成功");
                                isCollection = true;
                            } else {
                                ToastUtil.TextToast("已取消收藏");
                                isCollection = false;
                            }
                            setCollection();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrors(ApiException e) {
                Logger.e("酒店" + (isCollect ? "收藏" : "取消收藏") + "onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, this);
        // Collecting and uncollecting use different API classes but send the same fav_id key
        // holding the hotel id.
        if (isCollect) {
            Hotel_Collect_Api mApi = new Hotel_Collect_Api();
            mApi.setPostData(PacketUtil.getRequestPacket(new String[][]{
                    {"fav_id", hotel_id},
            }));
            httpManager.doHttpDeal(mApi);
        } else {
            Hotel_DelCollect_Api mApi = new Hotel_DelCollect_Api();
            mApi.setPostData(PacketUtil.getRequestPacket(new String[][]{
                    {"fav_id", hotel_id},
            }));
            httpManager.doHttpDeal(mApi);
        }
    }
}
