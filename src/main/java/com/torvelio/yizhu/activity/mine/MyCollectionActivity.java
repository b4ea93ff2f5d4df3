/*
 * Shows the user's saved hotels in a list that can switch into an edit mode for bulk removal.
 * Startup begins a one-shot location request. Each successful fix stores latitude and longitude as
 * strings and fetches the collection, because the request sends them along with page and page
 * size. A fetch response either replaces or extends mList, depending on the inherited
 * refresh/load-more flag, and the adapter redraws from that same list. In edit mode a row tap
 * toggles that item's selection flag. The delete button sends the selected ids and, once the
 * server confirms, reloads with the refresh flag set.
 */
package com.torvelio.yizhu.activity.mine;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.torvelio.yizhu.activity.home.HotelDetailsActivity;
import com.torvelio.yizhu.adapter.BaseRecyclerAdapter;
import com.torvelio.yizhu.base.BaseActivitySmartRefresh;
import com.torvelio.yizhu.bean.mine.collect.HotelCollectBean;
import com.torvelio.yizhu.entity.api.Hotel_CollectList_Api;
import com.torvelio.yizhu.entity.api.Hotel_DelCollect_Api;
import com.torvelio.yizhu.grobal.SmartRefresh;
import com.torvelio.yizhu.holder.RecyclerViewHolder;
import com.torvelio.yizhu.retrofit_rx.exception.ApiException;
import com.torvelio.yizhu.retrofit_rx.http.HttpManager;
import com.torvelio.yizhu.retrofit_rx.listener.OnHttpListener;
import com.torvelio.yizhu.utils.ClickUtils;
import com.torvelio.yizhu.utils.PacketUtil;
import com.torvelio.yizhu.utils.RxImageTool;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.utils.ToastUtil;
import com.torvelio.yizhu.widget.StarBarLayout;
import com.torvelio.yizhu.widget.flowlayout.FlowLayout;
import com.torvelio.yizhu.widget.flowlayout.TagAdapter;
import com.torvelio.yizhu.widget.flowlayout.TagFlowLayout;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements AMapLocationListener itself, so the client created in initLocation delivers its fixes
 * straight to onLocationChanged in this activity.
 */
public class MyCollectionActivity extends BaseActivitySmartRefresh implements AMapLocationListener {

    @BindView(R.id.my_collection_delete)
    LinearLayout mMyCollectionDelete;
    @BindView(R.id.my_collection_rv)
    RecyclerView myCollectionRv;

    /**
     * Backing list shared by the adapter, the click handlers and both network callbacks. It is
     * created once in initView and only mutated in place afterwards, so the adapter always reads
     * the same instance.
     */
    private List<HotelCollectBean> mList;
    private BaseRecyclerAdapter<HotelCollectBean> mAdapter;
    /**
     * True while the list is in selection mode; bindData, the row click handler, the title label
     * and the refresh controls all branch on it.
     */
    private boolean isEdit = false;
    /**
     * Stays true until the first response with code 200 arrives. Until then onResume does not
     * refetch, which leaves the initial load to the location callback.
     */
    private boolean isFirst = true;
    private AMapLocationClient mLocationClient;//高德地图定位客户端
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Both coordinates stay null until the first successful location fix, and initData only
     * fetches once lat is non-empty.
     */
    String lat;// 纬度
    String lng;// 经度

    @Override
    protected int setContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void initView() {
        setTitle("我的收藏");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mTitleView.setElevation(1);//最好不要为0
            mTitleView.setTranslationZ(5);//设置阴影
        }
        // mList is created before initAdapter so the adapter is built around this same instance.
        mList = new ArrayList<>();
        initLocation();
        initAdapter();
    }

    private void initAdapter() {
        //一定要设置这个布局管理器
        myCollectionRv.setLayoutManager(new LinearLayoutManager(this));
        // Each row's layout depends on isEdit, so toggling the mode only needs
        // notifyDataSetChanged to rebind every visible row.
        mAdapter = new BaseRecyclerAdapter<HotelCollectBean>(this, mList, R.layout.collection_item_layout) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, HotelCollectBean item) {

                RelativeLayout modifyLayout = holder.getView(R.id.collection_modify_layout);
                CardView cardView = holder.getView(R.id.collection_right_layout);
                // In edit mode the card loses its 10dp left and right margins and the selection
                // area is shown; normal mode restores the margins. Both branches set all four
                // margins because RecyclerView reuses row views between modes.
                if (isEdit) {
                    setMargins(cardView, 0, 0, 0, RxImageTool.dp2px(10));
                    modifyLayout.setVisibility(View.VISIBLE);
                } else {
                    setMargins(cardView, RxImageTool.dp2px(10), 0, RxImageTool.dp2px(10), RxImageTool.dp2px(10));
                    modifyLayout.setVisibility(View.GONE);
                }

                //处理距离显示
                if (Math.round(Double.parseDouble(item.getDistance())) > 1000) {
                    DecimalFormat df = new DecimalFormat("0.0");
                    Double distant = Double.parseDouble(item.getDistance()) / 1000;
                    holder.setText(R.id.home_rv_item_distance_tv, String.format("距您%sKm", df.format(distant)));
                } else {
                    holder.setText(R.id.home_rv_item_distance_tv, String.format("距您%s米", Math.round(Double.parseDouble(item.getDistance()))));
                }
                //是否选中
                holder.setChecked(R.id.is_select, item.isSelect());
                //酒店星级
                StarBarLayout mStarBar = holder.getView(R.id.home_rv_item_starBar);
                // An empty star value becomes zero stars; any other value is parsed as an integer.
                mStarBar.setStarCount(Integer.valueOf(StringUtil.isEmpty(item.getStar()) ? "0" : item.getStar()));
                //酒店图片
                holder.setImageByUrlGlide(holder.getImageView(R.id.home_rv_item_hotel_iv), item.getImage(), R.mipmap.icon_default_logo_s);
                //酒店名称
                holder.setText(R.id.home_rv_item_name_tv, StringUtil.isEmpty(item.getName()) ? "" : item.getName());
                //酒店地址
                holder.setText(R.id.home_rv_item_address_tv, StringUtil.isEmpty(item.getAddress()) ? "" : item.getAddress());
                //最低房价
                holder.setText(R.id.home_rv_item_price_tv, "¥" + (StringUtil.isEmpty(item.getStart_price()) ? "0" : item.getStart_price()));
                //评论数
                holder.setText(R.id.home_rv_item_comment_count_tv, (StringUtil.isEmpty(item.getComment_nums()) ? "0" : item.getComment_nums()) + "条评论");
                //酒店类型或标签
                TagFlowLayout mFlowLayout = holder.getView(R.id.home_rv_item_type_flowlayout);
                // Labels arrive as one comma-separated string, so "a,b" gives two tags. With no
                // labels the layout is made INVISIBLE rather than GONE, so the row keeps that
                // space.
                List<String> mFlowList = new ArrayList<>();
                if (StringUtil.isNotEmpty(item.getLaber_name())) {
                    String[] laberName = item.getLaber_name().split(",");
                    for (int i = 0; i < laberName.length; i++) {
                        mFlowList.add(laberName[i]);
                    }
                }
                if (mFlowList.size() > 0) {
                    mFlowLayout.setVisibility(View.VISIBLE);
                    initFlowLayout(mFlowLayout, mFlowList);
                } else {
                    mFlowLayout.setVisibility(View.INVISIBLE);
                }
            }
        };

        myCollectionRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {

                // In edit mode a tap flips the tapped item's selection flag and rebinds every row
                // so its check box follows.
                if (isEdit) {
                    mList.get(position).setSelect(!mList.get(position).isSelect());
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Navigation only proceeds when ClickUtils.isFastClick() returns true.
                    if (ClickUtils.isFastClick()) {
                        //防止快速点击产生多个页面
                        if (StringUtil.isEmpty(mList.get(position).getId())) {
                            ToastUtil.TextToast("酒店id为空");
                            return;
                        }
                        if (StringUtil.isNotEmpty(mList.get(position).getStatus()) && mList.get(position).getStatus().equals("2")) {
                            ToastUtil.TextToast("酒店施工中");
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("hotel_id", mList.get(position).getId());
                        gotoActivity(bundle, HotelDetailsActivity.class);
                    }
                }

            }

        });
    }


    /**
     * 酒店类型使用
     *
     * @param mTagFlowLayout
     */
    public void initFlowLayout(final TagFlowLayout mTagFlowLayout, final List<String> mFlowList) {
        // A new TagAdapter is built on every bind. It inflates one TextView per label, using the
        // flow layout as parent only for layout params, without attaching the view.
        TagAdapter<String> mTagAdapter = new TagAdapter<String>(mFlowList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(MyCollectionActivity.this).inflate(R.layout.layout_tagflowlayout_home_rv_item_hotel_type_tv, mTagFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mTagFlowLayout.setAdapter(mTagAdapter);
    }


    /**
     * Changes margins only when the view's layout params support them; otherwise it does nothing.
     * The params object is edited in place, so requestLayout is needed for the new margins to be
     * applied.
     */
    public static void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    @Override
    protected void initData() {
        if (!StringUtil.isEmpty(lat)) {
            getHotelCollectList();
        }
    }


    @OnClick({R.id.common_title_left, R.id.common_right_tv, R.id.my_collection_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_left:
                finish();
                break;
            // Leaving edit mode restores the "编辑" label, hides the delete bar and re-enables pull
            // refresh and load more. Entering it is refused for an empty list; otherwise it shows
            // "完成" and the delete bar and disables both controls while editing.
            case R.id.common_right_tv:
                if (isEdit) {
                    setTitle("我的收藏", "编辑");
                    isEdit = false;
                    mMyCollectionDelete.setVisibility(View.GONE);
                    setEnableRefresh(true);
                    setEnableLoadmore(true);
                } else {
                    if (mList.size() == 0) {
                        ToastUtil.TextToast(getResources().getString(R.string.my_collection_null_text));
                        return;
                    }
                    setTitle("我的收藏", "完成");
                    isEdit = true;
                    mMyCollectionDelete.setVisibility(View.VISIBLE);
                    setEnableRefresh(false);
                    setEnableLoadmore(false);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.my_collection_delete:
                // Selected ids are joined with a comma after each, so ids 12 and 15 give "12,15,",
                // and the last character is cut to leave "12,15". With nothing selected the buffer
                // is empty and no request is sent. A single selected item with an empty id gives
                // ",", which trims to "" and is also skipped.
                StringBuffer idBuf = new StringBuffer();
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isSelect()) {
                        idBuf.append(mList.get(i).getId());
                        idBuf.append(",");
                    }
                }
                if (StringUtil.isNotEmpty(idBuf.toString())) {
                    String id = idBuf.toString().substring(0, idBuf.toString().length() - 1);
                    if (StringUtil.isNotEmpty(id)) {
                        delHotelCollectList(id);
                    }
                }
                break;

        }
    }


    /**
     * Posts page, pagesize, lat and lng through HttpManager. The listener drives the loading
     * dialog and merges the results into mList.
     */
    private void getHotelCollectList() {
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
                Logger.e("获取酒店收藏列表返回的数据：" + resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        // Only a code of "200" changes state; any other code leaves the list, the
                        // title and the refresh controls as they are.
                        if (resulteObj.optString("code").equals("200")) {
                            isFirst = false;
                            // On a refresh the list is cleared before adding, so it is replaced;
                            // otherwise the new page is appended after the existing rows.
                            if (what == SmartRefresh.REFRESH) {
                                mList.clear();
                            }
                            JSONObject data = resulteObj.optJSONObject("data");
                            if (StringUtil.isJSONObjectNotEmpty(data)) {
                                JSONArray hotelArray = data.optJSONArray("result");
                                if (StringUtil.isJSONArrayNotEmpty(hotelArray)) {
                                    for (int i = 0; i < hotelArray.length(); i++) {
                                        JSONObject hotelObj = hotelArray.optJSONObject(i);
                                        // Each result object is converted to a HotelCollectBean by
                                        // passing its JSON text through Gson.
                                        HotelCollectBean hotelBean = new Gson().fromJson(hotelObj.toString(), HotelCollectBean.class);
                                        mList.add(hotelBean);
                                    }
                                }
                                // When data is present, successAfter gets the number of items in
                                // this response (0 when result is missing), not the list total.
                                // When data is empty it gets the whole list size instead.
                                successAfter(hotelArray == null ? 0 : hotelArray.length());
                            } else {
                                successAfter(mList.size());
                            }

                            // An empty collection hides the edit label and the delete bar and
                            // turns refresh and load more back on, since entering edit mode may
                            // have turned them off.
                            if (mList.size() == 0) {
                                common_right_tv.setVisibility(View.INVISIBLE);
                                mMyCollectionDelete.setVisibility(View.GONE);
                                setEnableRefresh(true);
                                setEnableLoadmore(true);
                            }
                            // A non-empty list keeps the right-hand label in step with the current
                            // mode.
                            if(mList.size() > 0){
                                if(isEdit){
                                    setTitle("我的收藏", "完成");
                                }else{
                                    setTitle("我的收藏", "编辑");
                                }
                            }

                            mAdapter.notifyDataSetChanged();
                        }
                    }


                } catch (JSONException e) {
                    // Unparsable JSON is only printed; mList is not touched.
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrors(ApiException e) {
                // On failure the list keeps its current items, and failureAfter receives the
                // current list size.
                Logger.e("获取酒店收藏列表onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }

                failureAfter(mList.size());
            }
        }, this);
        Hotel_CollectList_Api mApi = new Hotel_CollectList_Api();
        mApi.setPostData(PacketUtil.getRequestPacket(new String[][]{
                {"page", page + ""},
                {"pagesize", pagesize + ""},
                {"lat", lat},
                {"lng", lng}
        }));
        httpManager.doHttpDeal(mApi);
    }


    /**
     * fav_id is the comma-joined id string built in onViewClicked, for example "12,15".
     */
    private void delHotelCollectList(String fav_id) {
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
                Logger.e("删除酒店收藏列表返回的数据：" + resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        // After a confirmed delete the refresh flag is set before refetching, so
                        // the next successful response replaces the list rather than appending to
                        // it.
                        if (resulteObj.optString("code").equals("200")) {
                            resulteObj.optJSONObject("data");
                            ToastUtil.TextToast("删除成功");
                            what = SmartRefresh.REFRESH;
                            getHotelCollectList();

                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrors(ApiException e) {
                // A failed delete only shows the message; the selection flags stay set and the
                // list is not reloaded.
                Logger.e("删除酒店收藏列表onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, this);
        Hotel_DelCollect_Api mApi = new Hotel_DelCollect_Api();
        mApi.setPostData(PacketUtil.getRequestPacket(new String[][]{
                {"fav_id", fav_id}
        }));
        httpManager.doHttpDeal(mApi);
    }



    /**
     * Only a fix with error code 0 is used: its latitude and longitude are stored and the
     * collection is fetched. A null fix is ignored and a failed one is only logged.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定位时间
                Date date = new Date(amapLocation.getTime());
                df.format(date);
                amapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果
                amapLocation.getCountry();//国家信息
                amapLocation.getProvince();//省信息
                amapLocation.getCity();//城市信息
                amapLocation.getDistrict();//城区信息
                amapLocation.getRoad();//街道信息
                amapLocation.getCityCode();//城市编码
                amapLocation.getAdCode();//地区编码
                // The doubles are turned into text by concatenation, so 31.2 becomes "31.2", which
                // is the form sent in the request.
                lat = amapLocation.getLatitude() + "";
                lng = amapLocation.getLongitude() + "";
                getHotelCollectList();
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }

    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(this);
        // 设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //单次定位
        mLocationOption.setOnceLocation(true);
        //设置是否开启wifi扫描，如果设置为false时同步的定位数据可能是最后一次前台请求结果
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }



    @Override
    public void onPause() {
        super.onPause();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the first successful load, each resume reloads with the refresh flag set.
        // Restarting location also means the next successful fix calls getHotelCollectList again.
        if (!isFirst) {
            what = SmartRefresh.REFRESH;
            getHotelCollectList();
        }
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    @Override
    public void onDestroy() {
        // The client is stopped before it is destroyed, and only if initLocation created it.
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }
}
