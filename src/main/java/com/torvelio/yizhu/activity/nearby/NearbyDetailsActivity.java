/*
 * Shows one nearby hotel from the values passed in extras, then refines the name, score, address
 * and coordinates from a Hotel_Detail_Api request sent in initData. initView reads the extras and
 * fills the address and distance. The detail reply overwrites the fields only where it has
 * non-empty values. The navigation button reads the address and coordinate fields when it is
 * tapped, so it uses whatever the reply has stored by then. The hotel button passes just hotel_id
 * on to HotelDetailsActivity.
 */
package com.torvelio.yizhu.activity.nearby;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.torvelio.yizhu.R;
import com.torvelio.yizhu.activity.home.HotelDetailsActivity;
import com.torvelio.yizhu.base.BaseActivity;
import com.torvelio.yizhu.bean.home.hoteldetail.HotelInfoBean;
import com.torvelio.yizhu.entity.api.Hotel_Detail_Api;
import com.torvelio.yizhu.retrofit_rx.exception.ApiException;
import com.torvelio.yizhu.retrofit_rx.http.HttpManager;
import com.torvelio.yizhu.retrofit_rx.listener.OnHttpListener;
import com.torvelio.yizhu.utils.PacketUtil;
import com.torvelio.yizhu.utils.PopupWindowUtil;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.utils.ToastUtil;
import com.torvelio.yizhu.utils.UserUtils;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * des:附近酒店详情
 * Extras (all String): hotel_id, distance (metres), address, longitude, latitude. Shows the
 * hotel's name and score (Hotel_Detail_Api, as HotelDetailsActivity fetches them), its address and
 * distance, offers navigation to it and opens the full HotelDetailsActivity.
 */
public class NearbyDetailsActivity extends BaseActivity {

    private TextView mNameTv;
    private TextView mStarTv;
    private TextView mDistanceTv;
    private TextView mAddressTv;

    /**
     * Filled from extras in initView. address, longitude and latitude may later be replaced by
     * values from the detail reply.
     */
    private String hotel_id;
    private String distance;
    private String address;
    private String longitude;
    private String latitude;

    @Override
    protected int setContentView() {
        return R.layout.act_nearby_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("酒店详情");
        mNameTv = getView(R.id.nearby_details_name_tv);
        mStarTv = getView(R.id.nearby_details_star_tv);
        mDistanceTv = getView(R.id.nearby_details_distance_tv);
        mAddressTv = getView(R.id.nearby_details_address_tv);

        Bundle bundle = getIntent().getExtras();
        // Without extras there is no hotel to show, as in HotelDetailsActivity.
        if (bundle == null) {
            ToastUtil.TextToast("加载失败，请稍后重试");
            finish();
            return;
        }
        // Any missing key gives null. A null hotel_id later stops the detail request in initData.
        hotel_id = bundle.getString("hotel_id");
        distance = bundle.getString("distance");
        address = bundle.getString("address");
        longitude = bundle.getString("longitude");
        latitude = bundle.getString("latitude");

        // An empty or missing address shows as a blank text view rather than the text "null".
        mAddressTv.setText(StringUtil.isNotEmpty(address) ? address : "");
        // Same form as the nearby list: above 1000 m in km with one decimal, else in metres.
        if (StringUtil.isNotEmpty(distance)) {
            // The distance is rounded before it is compared, so "1000.4" rounds to 1000 and shows
            // "距您1000米". "1000.6" rounds to 1001 and shows "距您1.0Km", and "1500" shows "距您1.5Km".
            if (Math.round(Double.parseDouble(distance)) > 1000) {
                DecimalFormat df = new DecimalFormat("0.0");
                mDistanceTv.setText(String.format("距您%sKm", df.format(Double.parseDouble(distance) / 1000)));
            } else {
                mDistanceTv.setText(String.format("距您%s米", Math.round(Double.parseDouble(distance))));
            }
        }

        getView(R.id.nearby_details_navigation_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation runs from the user's stored location to the hotel, as on the hotel
                // details screen.
                if (StringUtil.isNotEmpty(latitude) && StringUtil.isNotEmpty(longitude) && StringUtil.isNotEmpty(address)) {
                    // The fields are read when the button is tapped, not when the listener is set,
                    // so coordinates updated by getHotelDetail are used once its reply has
                    // arrived.
                    PopupWindowUtil.initNavigation(NearbyDetailsActivity.this,
                            UserUtils.getLongitude(),
                            UserUtils.getLatitude(),
                            UserUtils.getAddress(), longitude, latitude, address);
                } else {
                    ToastUtil.TextToast("位置获取失败");
                }
            }
        });
        getView(R.id.nearby_details_hotel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the id is passed on, so HotelDetailsActivity loads everything else itself.
                Bundle hotel = new Bundle();
                hotel.putString("hotel_id", hotel_id);
                gotoActivity(hotel, HotelDetailsActivity.class);
            }
        });
    }

    @Override
    protected void initData() {
        // hotel_id is set only in initView, so when the extras were missing or lacked the id, no
        // request is sent.
        if (hotel_id != null) {
            getHotelDetail();
        }
    }

    /**
     * 酒店信息
     */
    private void getHotelDetail() {
        // The listener shows the loading dialog around the request and handles the reply or error
        // on this screen's views.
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
                Logger.e("附近酒店详情返回的数据：" + resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        // Only a reply whose code is the string "200" updates the screen. Any
                        // other code leaves the values taken from the extras in place.
                        if (resulteObj.optString("code").equals("200")) {
                            JSONObject data = resulteObj.optJSONObject("data");
                            // optString returns the hotel_info object as JSON text, which Gson
                            // then maps onto HotelInfoBean.
                            HotelInfoBean infoBean = new Gson().fromJson(data.optString("hotel_info"), HotelInfoBean.class);
                            if (infoBean != null) {
                                mNameTv.setText(StringUtil.isNotEmpty(infoBean.getName()) ? infoBean.getName() : "");
                                // The score is shown as the bean's star value followed by "分".
                                mStarTv.setText(infoBean.getStar() + "分");
                                // The list's address and coordinates are kept when the detail
                                // reply lacks them.
                                if (StringUtil.isNotEmpty(infoBean.getAddress())) {
                                    address = infoBean.getAddress();
                                    mAddressTv.setText(address);
                                }
                                // Xpoint is stored as the longitude and Ypoint as the latitude,
                                // matching the argument order used by the navigation call.
                                if (StringUtil.isNotEmpty(infoBean.getXpoint())) {
                                    longitude = infoBean.getXpoint();
                                }
                                if (StringUtil.isNotEmpty(infoBean.getYpoint())) {
                                    latitude = infoBean.getYpoint();
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A reply that cannot be parsed is only logged, and the screen keeps the
                    // values taken from the extras.
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrors(ApiException e) {
                // The display message from ApiException is both logged and shown to the user.
                Logger.e("附近酒店详情onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, this);

        Hotel_Detail_Api mApi = new Hotel_Detail_Api();
        // The request carries a single key, hotel_id, packed by PacketUtil into the post body.
        mApi.setPostData(PacketUtil.getRequestPacket(new String[][]{
                {"hotel_id", hotel_id},
        }));
        // The request is sent here, and the listener above receives the reply.
        httpManager.doHttpDeal(mApi);
    }
}
