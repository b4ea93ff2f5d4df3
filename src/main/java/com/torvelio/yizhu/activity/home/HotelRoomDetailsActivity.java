/*
 * Shows the details of one hotel room type. It reads hotel_id and room_id from the launching
 * intent, posts them to the server, and parses the JSON reply into a HotelRoomDetailBean.
 * setRoomData then spreads that bean over the image banner, the facility tag layout, the parameter
 * grid and the text views. The scroll listener fades in the title background and swaps the back
 * icon, using the banner height that is measured after layout. Taps open navigation, dial the
 * hotel or move on to ReserveActivity with the same two ids, and setRoomData relies on the grid
 * list and adapter that initView creates.
 */
package com.torvelio.yizhu.activity.home;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.torvelio.yizhu.R;
import com.torvelio.yizhu.adapter.CommonAdapter;
import com.torvelio.yizhu.application.AppContext;
import com.torvelio.yizhu.base.BaseActivity;
import com.torvelio.yizhu.bean.home.hoteldetail.HotelRoomDetailBean;
import com.torvelio.yizhu.entity.api.Hotel_RoomDetail_Api;
import com.torvelio.yizhu.holder.ViewHolder;
import com.torvelio.yizhu.retrofit_rx.exception.ApiException;
import com.torvelio.yizhu.retrofit_rx.http.HttpManager;
import com.torvelio.yizhu.retrofit_rx.listener.OnHttpListener;
import com.torvelio.yizhu.utils.BigPhotoUtil;
import com.torvelio.yizhu.utils.CallPhoneUtil;
import com.torvelio.yizhu.utils.DisplayUtil;
import com.torvelio.yizhu.utils.GlideUtil.GlideUtils;
import com.torvelio.yizhu.utils.PacketUtil;
import com.torvelio.yizhu.utils.PopupWindowUtil;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.utils.ToastUtil;
import com.torvelio.yizhu.utils.UserUtils;
import com.torvelio.yizhu.widget.CustomGridView;
import com.torvelio.yizhu.widget.StarBarLayout;
import com.torvelio.yizhu.widget.flowlayout.FlowLayout;
import com.torvelio.yizhu.widget.flowlayout.TagAdapter;
import com.torvelio.yizhu.widget.flowlayout.TagFlowLayout;
import com.torvelio.yizhu.widget.lbanners.LMBanners;
import com.torvelio.yizhu.widget.lbanners.adapter.LBaseAdapter;
import com.torvelio.yizhu.widget.lbanners.transformer.TransitionEffect;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Restricted to API 23 because registering a View.OnScrollChangeListener on the ScrollView needs
 * that level.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class HotelRoomDetailsActivity extends BaseActivity implements LMBanners.LMBannersOnPageChange, View.OnScrollChangeListener {

    @BindView(R.id.hotel_room_details_banner)
    LMBanners mBanner;
    @BindView(R.id.hotel_room_details_indocator_tv)
    TextView mHotelDetailsIndocatorTv;
    @BindView(R.id.hotel_room_details_name_tv)
    TextView mHotelDetailsNameTv;
    @BindView(R.id.hotel_room_details_starbar)
    StarBarLayout mHotelDetailsStarbar;
    @BindView(R.id.hotel_room_details_comment_count_tv)
    TextView mHotelDetailsCommentCountTv;
    @BindView(R.id.hotel_room_details_comment_rate_tv)
    TextView mHotelDetailsCommentRateTv;
    @BindView(R.id.hotel_room_details_gv)
    CustomGridView mGridView;
    @BindView(R.id.hotel_room_details_facilities_flowlayout)
    TagFlowLayout mHotelDetailsFacilitiesFlowlayout;
    @BindView(R.id.hotel_room_details_address_tv)
    TextView mHotelDetailsAddressTv;
    @BindView(R.id.hotel_room_details_title_name_tv)
    TextView mHotelDetailsTitleNameTv;
    @BindView(R.id.hotel_room_details_price)
    TextView mHotelDetailsPriceTv;
    @BindView(R.id.hotel_room_details_need_recharge_money)
    TextView mHotelDetailsNeedMoneyTv;
    @BindView(R.id.hotel_room_details_scrollview)
    ScrollView mScrollview;
    @BindView(R.id.hotel_room_details_title_bg_view)
    View mHotelRoomDetailsTitleBgView;
    @BindView(R.id.hotel_room_details_banner_layout)
    FrameLayout mHotelDetailsBannerLayout;


    /**
     * Glide options for the grid icons: a default logo on error, no memory cache, and full disk
     * caching.
     */
    private RequestOptions options_NORMAL = new RequestOptions()
            .error(R.mipmap.icon_default_logo_z)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.NORMAL);
    /**
     * Backing list owned by mCommonAdapter; setRoomData appends into this same instance and then
     * notifies, so replacing the reference would leave the adapter showing the old list.
     */
    private List<HotelRoomDetailBean.ParamBean> mList;
    private HotelRoomDetailBean mBean;
    private String hotel_id;
    private String room_id;
    private TagAdapter<String> mFacilitiesTagAdapter;
    private List<String> mFacilitiesList;
    /**
     * Filled from the hotel's ypoint in the reply, while longitude comes from xpoint; the address
     * tap needs latitude, longitude and address all non-empty.
     */
    private String latitude;
    private String longitude;
    private String address;
    /**
     * Records which side of the half-banner line the last scroll event was on, so the back icon is
     * set only when that line is crossed.
     */
    private boolean pastHalfBanner = false;

    /**
     * Single list shared with the banner adapter and the page indicator; initBanner clears and
     * refills it rather than replacing it.
     */
    private List<String> images = new ArrayList<>();
    CommonAdapter<HotelRoomDetailBean.ParamBean> mCommonAdapter;

    private int[] mPic = {R.mipmap.hotel_room_details_people, R.mipmap.hotel_room_details_floor, R.mipmap.hotel_room_details_bed,
            R.mipmap.hotel_room_details_independentbathroom
    };
    private String[] mTitle = {"最多住4人", "1间卧室", "2张床", "独立卫浴"};
    /**
     * Service number from the reply; it stays null when the reply has none, and the call button
     * then shows a toast instead of dialling.
     */
    private String mHotelTel;

    @Override
    protected int setContentView() {
        return R.layout.act_hotel_room_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The screen's title text is cleared here.
        setTitle("");
        // Without extras there are no ids to request, so the screen toasts and closes instead of
        // loading.
        if (getIntent().getExtras() != null) {
            hotel_id = getIntent().getExtras().getString("hotel_id");
            room_id = getIntent().getExtras().getString("room_id");

            // The scroll listener and the grid adapter are set up only when ids are present; the
            // grid list must exist before a reply reaches setRoomData.
            mScrollview.setOnScrollChangeListener(this);
            initGridViewAdapter();
        } else {
            ToastUtil.TextToast("加载失败，请稍后重试");
            finish();
        }
    }

    @Override
    protected void initData() {

        // Starts the single network request; everything visible on the page is filled from its
        // reply.
        getHotelRoomDetail();

    }


    @OnClick({R.id.common_title_left, R.id.hotel_room_details_address_tv, R.id.hotel_room_details_call_ibtn, R.id.hotel_room_details_reserve_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_left:
                finish();
                break;
            case R.id.hotel_room_details_address_tv:
                // Navigation needs the hotel's coordinates and address from the reply; the user's
                // own position comes from UserUtils.
                if (StringUtil.isNotEmpty(latitude) && StringUtil.isNotEmpty(longitude) && StringUtil.isNotEmpty(address)) {
                    // Arguments go longitude before latitude, first for the user and then for the
                    // hotel.
                    PopupWindowUtil.initNavigation(this, UserUtils
                                    .getLongitude(), UserUtils.getLatitude(), UserUtils.getAddress(),
                            longitude, latitude, address);
                } else {
                    ToastUtil.TextToast("位置获取失败");
                }
                break;
            case R.id.hotel_room_details_call_ibtn:
                if (StringUtil.isNotEmpty(mHotelTel)) {
                    CallPhoneUtil.diallPhone(this, mHotelTel);
                } else {
                    ToastUtil.TextToast("暂无电话号码");
                }
                break;
            case R.id.hotel_room_details_reserve_btn:
                // Reservation goes ahead only when isLogin() returns true, and passes on the same
                // hotel and room ids this screen was opened with.
                if (isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("hotel_id", hotel_id);
                    bundle.putString("room_id", room_id);
                    gotoActivity(bundle, ReserveActivity.class);
                }
                break;
        }
    }

    private void initGridViewAdapter() {
        mList = new ArrayList<>();
        // Each grid cell shows one room parameter: its icon loaded through options_NORMAL and its
        // value as the label.
        mCommonAdapter = new CommonAdapter<HotelRoomDetailBean.ParamBean>(this, mList, R.layout.item_gv_hotel_room_details) {
            @Override
            public void convert(ViewHolder mHolder, HotelRoomDetailBean.ParamBean item, int position) {
                Glide.with(HotelRoomDetailsActivity.this)
                        .load(item.getIcon())
                        .apply(options_NORMAL)
                        .into((ImageView) mHolder.getView(R.id.item_icon));

                mHolder.setText(R.id.item_name, item.getValue());
            }


        };
        mGridView.setAdapter(mCommonAdapter);
    }

    public void initBanner(final List<String> mImageList) {
        images.clear();
        images.addAll(mImageList);
        //设置宽高
        mBanner.setLayoutParams(new FrameLayout.LayoutParams(AppContext.screenWidth, AppContext.screenWidth / 4 * 3));
        //设置适配器,此处做了泛型
        mBanner.setAdapter(new LBaseAdapter<String>() {
            /**
             * 返回一个View,类似BaseAdapter
             *
             * @param lBanners
             * @param context
             * @param position 位置
             * @param data     对应位置的数据
             * @return
             */
            @Override
            public View getView(LMBanners lBanners, Context context, final int position, String data) {
                // Each banner page inflates a fresh layout_banner view and loads its image URL
                // with GlideUtils.
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_banner, null);
                ImageView imageView = view.findViewById(R.id.banner_img);
                GlideUtils.loadImg(HotelRoomDetailsActivity.this, data, imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping any page opens the full-size viewer on a copy of all banner
                        // images, starting at the tapped position.
                        ArrayList<String> imgList = new ArrayList<>();
                        for (int i = 0; i < images.size(); i++) {
                            imgList.add(images.get(i));
                        }
                        BigPhotoUtil.showBigPhoto(HotelRoomDetailsActivity.this, imgList, position);
                    }
                });

                return view;
            }
        }, images);

        //是否可以自动播放
        mBanner.setAutoPlay(true);
        //不使用垂直模式
        mBanner.setVertical(false);
        //设置滑动时长
        mBanner.setScrollDurtion(1000);
        //是否无限循环
        mBanner.setCanLoop(true);
        //切换效果
        mBanner.setHoriZontalTransitionEffect(TransitionEffect.Default);
        //设置播放间隔时间
        mBanner.setDurtion(4000);
        //隐藏indicator
        mBanner.hideIndicatorLayout();
        //设置播放事件监听
        mBanner.setOnLMBannersOnPageChange(this);

        // Height is read after layout because the layout params set above take effect only once
        // the view is measured.
        initMeasure();
    }


    /**
     * Banner height in pixels, 0 until the first layout pass; onScrollChange divides by a value
     * derived from it.
     */
    private float mBannerHight;

    private void initMeasure() {
        ViewTreeObserver vto = mBanner.getViewTreeObserver();
        // One-shot listener: it reads the height on the first global layout and then unregisters
        // itself, so later layouts do not overwrite it.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBannerHight = mBanner.getHeight();
                mBanner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    @Override
    public void onLMBannersPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onLMBannersPageSelected(int position) {
        // The position is zero-based, so the third of five images shows "3/5".
        mHotelDetailsIndocatorTv.setText((position + 1) + "/" + images.size());
    }

    @Override
    public void onLMBannersPageScrollStateChanged(int state) {

    }

    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        float viewScrollY = view.getScrollY();
        if (viewScrollY >= 0) {
            // Alpha rises from 0 at the top to 1 once the scroll reaches the banner height minus
            // the 50 dp title bar. For example, an 810 px banner at 3x density gives 810 - 150 =
            // 660, so scrollY 330 gives 0.5. scrollY 900 gives 1.36, which is clamped to 1.
            float alpha = viewScrollY / (mBannerHight - DisplayUtil.dip2px(50));
            // Ratios above 2 skip the update and leave the last alpha set in place.
            if (alpha <= 2) {
                if (alpha > 1) {
                    alpha = 1;
                }
                mHotelRoomDetailsTitleBgView.setAlpha(alpha);
            }

            // Swaps the back icon to black once the page has scrolled past half the banner height,
            // and back to white above it. The flag makes setImageResource run only when
            // that line is crossed, not on every scroll event.
            if (viewScrollY >= mBannerHight / 2) {
                if (!pastHalfBanner) {
                    pastHalfBanner = true;
                    mImgvForLeft.setImageResource(R.mipmap.back_black);
                }
            } else {
                if (pastHalfBanner) {
                    pastHalfBanner = false;
                    mImgvForLeft.setImageResource(R.mipmap.back_white);
                }
            }
        }
    }

    public void initFlowLayout(List<String> mFList) {
        // The tags are copied into a new list, and a new adapter is built on each call.
        mFacilitiesList = new ArrayList<>();
        mFacilitiesList.addAll(mFList);
        mFacilitiesTagAdapter = new TagAdapter<String>(mFacilitiesList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated against the flow layout with attach set to false, so the tag gets that
                // parent's layout params without being added twice.
                TextView tv = (TextView) LayoutInflater.from(HotelRoomDetailsActivity.this).inflate(R.layout.layout_tagflowlayout_hotel_details_facilities_tv, mHotelDetailsFacilitiesFlowlayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mHotelDetailsFacilitiesFlowlayout.setAdapter(mFacilitiesTagAdapter);
    }

    /**
     * <p>获取酒店房型信息</p>
     *
     */
    private void getHotelRoomDetail() {

        // The listener's callbacks drive the loading dialog and hand the raw reply string to
        // onNexts.
        HttpManager manager = new HttpManager(new OnHttpListener() {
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
                Log.e("酒店房型信息返回的数据：", resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        // Only code "200" with a non-empty data object is used; any other reply
                        // leaves the page unfilled without a message.
                        if (resulteObj.optString("code").equals("200")) {
                            JSONObject data = resulteObj.optJSONObject("data");
                            if (StringUtil.isJSONObjectNotEmpty(data)) {
                                mBean = new Gson().fromJson(data.toString(), HotelRoomDetailBean.class);
                                // Address and coordinates are overwritten only by non-empty
                                // values, so earlier values survive a reply that omits them.
                                if (StringUtil.isNotEmpty(mBean.getHotel_info().getAddress())) {
                                    address = mBean.getHotel_info().getAddress();
                                }
                                if (StringUtil.isNotEmpty(mBean.getHotel_info().getXpoint())) {
                                    longitude = mBean.getHotel_info().getXpoint();
                                }
                                if (StringUtil.isNotEmpty(mBean.getHotel_info().getYpoint())) {
                                    latitude = mBean.getHotel_info().getYpoint();
                                }
                                setRoomData();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onErrors(ApiException e) {
                Logger.e("酒店房型信息onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, this);
        Hotel_RoomDetail_Api mApi = new Hotel_RoomDetail_Api();
        // PacketUtil builds the post body from the key/value pairs for the two ids.
        mApi.setPostData(PacketUtil.getRequestPacket(new String[][]{
                {"hotel_id", hotel_id},
                {"room_id", room_id}
        }));
        manager.doHttpDeal(mApi);
    }

    private void setRoomData() {
        if (mBean != null) {
            List<String> mImageList = new ArrayList<>();
            if (StringUtil.isListNotEmpty(mBean.getImg())) {
                for (int i = 0; i < mBean.getImg().size(); i++) {
                    mImageList.add(mBean.getImg().get(i).getImg());
                }
            }

            // The banner is set up only when at least one image URL came back, so the indicator
            // and the measured height stay unset otherwise.
            if (StringUtil.isListNotEmpty(mImageList)) {
                initBanner(mImageList);
            }

            List<String> mFList = new ArrayList<>();
            if (StringUtil.isListNotEmpty(mBean.getAmen())) {
                for (int i = 0; i < mBean.getAmen().size(); i++) {
                    mFList.add(mBean.getAmen().get(i).getName());
                }
            }
            // Called even with an empty list, so the facility layout always gets an adapter.
            initFlowLayout(mFList);

            if (StringUtil.isListNotEmpty(mBean.getParam())) {
                mList.addAll(mBean.getParam());
                // One column per parameter keeps all parameters in a single row; for example, four
                // parameters give four columns.
                mGridView.setNumColumns(mList.size());
                mCommonAdapter.notifyDataSetChanged();

            }

            if (StringUtil.isNotEmpty(mBean.getHotel_info().getName())) {
                mHotelDetailsNameTv.setText(mBean.getHotel_info().getName());
            }
            if (StringUtil.isNotEmpty(mBean.getHotel_info().getStar())) {
                // The star value is read as a number and cut to whole stars, so "4.5" shows 4.
                int starCount = Double.valueOf(mBean.getHotel_info().getStar()).intValue();
                mHotelDetailsStarbar.setStarCount(starCount);
            } else {
                mHotelDetailsStarbar.setStarCount(0);
            }
            // The count string is shown with a suffix, so "128" displays as "128条评论"; the rate
            // works the same way with "%好评".
            if (StringUtil.isNotEmpty(mBean.getHotel_info().getComment_nums())) {
                mHotelDetailsCommentCountTv.setText(mBean.getHotel_info().getComment_nums() + "条评论");

            }
            if (StringUtil.isNotEmpty(mBean.getHotel_info().getApplause_rate())) {
                mHotelDetailsCommentRateTv.setText(mBean.getHotel_info().getApplause_rate() + "%好评");
            }
            if (StringUtil.isNotEmpty(mBean.getHotel_info().getAddress())) {
                mHotelDetailsAddressTv.setText(mBean.getHotel_info().getAddress());
            }
            if (StringUtil.isNotEmpty(mBean.getHotel_info().getService_tel())) {
                mHotelTel = mBean.getHotel_info().getService_tel();
            }
            if (mBean.getRoom() != null) {
                if (StringUtil.isNotEmpty(mBean.getRoom().getName())) {
                    mHotelDetailsTitleNameTv.setText(mBean.getRoom().getName());
                }
                // The hourly price is shown with a yuan sign in front, so "98" displays as "¥98".
                if (StringUtil.isNotEmpty(mBean.getRoom().getHour_price())) {
                    mHotelDetailsPriceTv.setText("¥" + mBean.getRoom().getHour_price());
                }
                if (StringUtil.isNotEmpty(mBean.getRoom().getLimit())) {
                    // The limit is shown as the top-up needed before check-in, so "200" reads
                    // "需充值：200元可入住".
                    mHotelDetailsNeedMoneyTv.setText("需充值：" + mBean.getRoom().getLimit() + "元可入住");
                }

            }

        }
    }
}
