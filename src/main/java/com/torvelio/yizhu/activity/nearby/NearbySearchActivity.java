/*
 * Lets the user search hotels near their position by keyword, lists the results, and opens a
 * detail screen for each one. A single-shot AMap location started from initData stores latitude
 * and longitude in lat and lng and in UserUtils. The confirm button is enabled only while the
 * search box holds text. It clears the list and posts keyword, lat and lng through HttpManager,
 * first fetching a fresh position when either coordinate is still empty. Successful responses are
 * parsed with Gson into mList, which the RecyclerView adapter shows directly. Location updates
 * stop on pause, restart on resume, and the client is released on destroy.
 */
package com.torvelio.yizhu.activity.nearby;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.torvelio.yizhu.R;
import com.torvelio.yizhu.adapter.BaseRecyclerAdapter;
import com.torvelio.yizhu.base.BaseActivity;
import com.torvelio.yizhu.bean.near.NearByHotelBean;
import com.torvelio.yizhu.entity.api.NearbySearch_Api;
import com.torvelio.yizhu.holder.RecyclerViewHolder;
import com.torvelio.yizhu.retrofit_rx.exception.ApiException;
import com.torvelio.yizhu.retrofit_rx.http.HttpManager;
import com.torvelio.yizhu.retrofit_rx.listener.OnHttpListener;
import com.torvelio.yizhu.utils.AMapLocUtils;
import com.torvelio.yizhu.utils.PacketUtil;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.utils.ToastUtil;
import com.torvelio.yizhu.utils.UserUtils;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NearbySearchActivity extends BaseActivity implements AMapLocationListener {

    @BindView(R.id.search_clean_ibtn)
    ImageButton mCleanTextIbtn;
    @BindView(R.id.search_edit_et)
    EditText mSearchEdit;
    @BindView(R.id.search_confirm_tv)
    TextView mSearchTv;
    @BindView(R.id.mLinearEmpty)
    LinearLayout mMLinearEmpty;
    @BindView(R.id.search_listview_layout)
    LinearLayout mSearchListviewLayout;
    @BindView(R.id.nearbySearch_recycleview)
    RecyclerView mResultRv;

    /**
     * Shared by the adapter and the response handler: results are appended here and the adapter is
     * only told to refresh, so clearing the list before each search keeps old results from mixing
     * with new ones.
     */
    private List<NearByHotelBean> mList;
    private BaseRecyclerAdapter<NearByHotelBean> mAdapter;
    /**
     * Kept as strings because they go straight into the request packet; they stay unset until a
     * location fix arrives.
     */
    String lat;//纬度
    String lng;//经度

    private AMapLocationClientOption mLocationOption = null;
    private AMapLocationClient mLocationClient;

    @Override
    protected int setContentView() {
        return R.layout.act_nearby_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initEditListener();
        initAdapter();
        // Starts disabled because the text watcher only fires on changes, so the button would
        // otherwise be usable while the box is empty.
        mSearchTv.setEnabled(false);
        closeSlideBack();
    }

    @Override
    protected void initData() {
        initLocation();
    }

    /**
     * Builds the request from the current text and coordinates and hands it to HttpManager, whose
     * listener shows and hides the loading dialog around the call.
     */
    private void searchHotel() {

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
                Logger.e("搜索酒店返回的数据：" + resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        // Only code "200" is handled; any other code, or an empty body, leaves the
                        // list and views unchanged and shows no message.
                        if (resulteObj.optString("code").equals("200")) {

                            // The keyboard is hidden only when the call succeeds.
                            HideKeyboard(mSearchEdit);

                            JSONObject data = resulteObj.optJSONObject("data");

                            if (StringUtil.isJSONObjectNotEmpty(data)) {
                                JSONArray hotelArray = data.optJSONArray("result");
                                if (StringUtil.isJSONArrayNotEmpty(hotelArray)) {
                                    for (int i = 0; i < hotelArray.length(); i++) {
                                        JSONObject hotelObj = hotelArray.optJSONObject(i);
                                        // Each array element is turned back into text and mapped
                                        // by Gson onto NearByHotelBean; a missing or empty
                                        // "result" array adds nothing.
                                        NearByHotelBean hotelBean = new Gson().fromJson(hotelObj.toString(), NearByHotelBean.class);
                                        mList.add(hotelBean);
                                    }
                                }

                                if (mSearchListviewLayout.getVisibility() == View.GONE) {
                                    mSearchListviewLayout.setVisibility(View.VISIBLE);
                                }

                                // With no results, the empty-state layout shows inside the now
                                // visible list container.
                                if (mList.size() != 0) {
                                    mMLinearEmpty.setVisibility(View.GONE);
                                } else {
                                    mMLinearEmpty.setVisibility(View.VISIBLE);
                                }
                            }
                            // Runs whenever the code is 200, even when "data" is empty, so a list
                            // cleared before the search is redrawn as empty.
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrors(ApiException e) {
                // The error's display message is both logged and shown as a toast.
                Logger.e("搜索酒店onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, this);

        NearbySearch_Api mApi = new NearbySearch_Api();
        // The keyword is trimmed before it is sent; lat and lng are sent as stored.
        mApi.setPostData(PacketUtil.getRequestPacket(new String[][]{
                {"keyword", mSearchEdit.getText().toString().trim()},
                {"lat", lat},
                {"lng", lng}}));
        httpManager.doHttpDeal(mApi);
    }

    public void initEditListener() {
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sets all three states from the new length, so clearing the text also
                // hides the clear button and disables search.
                mCleanTextIbtn.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                mSearchTv.setTextColor(getResources().getColor(s.length() > 0 ? R.color.them_color : R.color.hint_color));
                mSearchTv.setEnabled(s.length() > 0);
            }
        });
    }

    private void initAdapter() {
        mList = new ArrayList<>();
        // Binds each hotel row from the shared list. Distance strings are treated as metres and
        // must parse as doubles, or binding throws NumberFormatException.
        mAdapter = new BaseRecyclerAdapter<NearByHotelBean>(this, mList, R.layout.item_rv_nearby) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, final NearByHotelBean item) {

                holder.getTextView(R.id.item_rv_nearby_number_icon_tv).setVisibility(View.GONE);
                holder.setText(R.id.nearby_hotel_name, item.getName());
                holder.setText(R.id.nearby_address, item.getAddress());
                // The rounded distance decides the unit: "1500" shows 1.5Km, "1000.4" rounds to
                // 1000 and shows 1000 metres, and "1000.6" rounds to 1001 and shows 1.0Km.
                if (Math.round(Double.parseDouble(item.getDistance())) > 1000) {
                    DecimalFormat df = new DecimalFormat("0.0");
                    Double distant = Double.parseDouble(item.getDistance()) / 1000;
                    holder.setText(R.id.nearby_diatant, String.format("距您%sKm", df.format(distant)));
                } else {
                    holder.setText(R.id.nearby_diatant, String.format("距您%s米", Math.round(Double.parseDouble(item.getDistance()))));
                }

                // Only the last row shows the footer text.
                if (position == mList.size() - 1) {
                    holder.setVisibility(R.id.item_rv_nearby_foot_tv, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.item_rv_nearby_foot_tv, View.GONE);
                }

                // Tapping the row layout opens NearbyDetailsActivity with the hotel's id, distance
                // and address, plus Xpoint as longitude and Ypoint as latitude.
                holder.setOnClickListener(R.id.item_rv_nearby_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("hotel_id", item.getId());
                        bundle.putString("distance", item.getDistance());
                        bundle.putString("address", item.getAddress());
                        bundle.putString("longitude", item.getXpoint());
                        bundle.putString("latitude", item.getYpoint());
                        gotoActivity(bundle, NearbyDetailsActivity.class);
                    }
                });
            }
        };

        // The adapter-level item click sends the same five values, read from mList by position.
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("hotel_id", mList.get(position).getId());
                bundle.putString("distance", mList.get(position).getDistance());
                bundle.putString("address", mList.get(position).getAddress());
                bundle.putString("longitude", mList.get(position).getXpoint());
                bundle.putString("latitude", mList.get(position).getYpoint());
                gotoActivity(bundle, NearbyDetailsActivity.class);
            }
        });

        mResultRv.setLayoutManager(new LinearLayoutManager(this));
        mResultRv.setAdapter(mAdapter);
    }

    @OnClick({R.id.search_clean_ibtn, R.id.search_confirm_tv, R.id.search_back_ibtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_back_ibtn:
                finish();
                break;
            case R.id.search_clean_ibtn:
                // Setting empty text also runs the text watcher, which hides this button and
                // disables search.
                mSearchEdit.setText("");
                mList.clear();
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.search_confirm_tv:
                mList.clear();
                mAdapter.notifyDataSetChanged();
                // If either coordinate is missing, a one-off lookup through AMapLocUtils stores
                // both and then searches; that path does not update UserUtils. Otherwise the
                // stored coordinates are used at once.
                if (!StringUtil.isNotEmpty(lat) || !StringUtil.isNotEmpty(lng))
                    new AMapLocUtils().getLonLat(this, new AMapLocUtils.LonLatListener() {
                        @Override
                        public void getLonLat(AMapLocation aMapLocation) {
                            lat = aMapLocation.getLatitude() + "";
                            lng = aMapLocation.getLongitude() + "";
                            searchHotel();
                        }
                    });
                else searchHotel();
                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only a fix with error code 0 updates lat, lng and the UserUtils longitude, latitude and
        // address. A failed fix is logged and the earlier values are kept.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                amapLocation.getLocationType();//获取当前定位结果来源
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间
                amapLocation.getAddress();//地址
                amapLocation.getCountry();//国家信息
                amapLocation.getProvince();//省信息
                amapLocation.getCity();//城市信息
                amapLocation.getDistrict();//城区信息
                amapLocation.getRoad();//街道信息
                amapLocation.getCityCode();//城市编码
                amapLocation.getAdCode();//地区编码
                lat = amapLocation.getLatitude() + "";
                lng = amapLocation.getLongitude() + "";
                UserUtils.setLongitude(amapLocation.getLongitude() + "");
                UserUtils.setLatitude(amapLocation.getLatitude() + "");
                UserUtils.setAddress(amapLocation.getAddress());
            } else {
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Sets up a single high-accuracy fix with address lookup and mock positions disallowed. The
     * listener is this activity, so results arrive in onLocationChanged.
     */
    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(this);
        //设置定位监听
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否单次定位
        mLocationOption.setOnceLocation(true);
        //设置是否主动扫描wifi
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置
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
        // Stopping here and starting again in onResume means each return to the screen asks for
        // another single fix.
        super.onPause();
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != mLocationClient) {
            mLocationClient.startLocation();
        }
    }

    @Override
    public void onDestroy() {
        // The client is stopped and then destroyed; a null client means initLocation never ran.
        super.onDestroy();
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }
}
