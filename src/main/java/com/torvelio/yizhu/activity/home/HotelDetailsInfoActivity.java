/*
 * Shows one hotel's detail screen. initView reads hotel_id from the launching intent's extras, and
 * initData sends it in a detail request. A response whose code is "200" and whose data object is
 * non-empty is parsed into mBean. setData then fills the scale and facilities tag layouts and the
 * introduction and remark texts. The right title icon reads the service phone from mBean, so
 * before a successful response it only shows a toast; once a number is present it opens a call
 * dialog.
 */
package com.torvelio.yizhu.activity.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torvelio.yizhu.R;
import com.torvelio.yizhu.base.BaseActivity;
import com.torvelio.yizhu.bean.home.hoteldetail.HotelDetailInfoBean;
import com.torvelio.yizhu.entity.api.Hotel_DetailInfo_Api;
import com.torvelio.yizhu.retrofit_rx.exception.ApiException;
import com.torvelio.yizhu.retrofit_rx.http.HttpManager;
import com.torvelio.yizhu.retrofit_rx.listener.OnHttpListener;
import com.torvelio.yizhu.utils.CallPhoneUtil;
import com.torvelio.yizhu.utils.PacketUtil;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.utils.ToastUtil;
import com.torvelio.yizhu.widget.flowlayout.FlowLayout;
import com.torvelio.yizhu.widget.flowlayout.TagAdapter;
import com.torvelio.yizhu.widget.flowlayout.TagFlowLayout;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@RequiresApi(api = Build.VERSION_CODES.M)
public class HotelDetailsInfoActivity extends BaseActivity {

    /**
     * Stays null when the extras lack the "hotel_id" key, and is then sent as is in the request
     * packet.
     */
    private String hotel_id;

//    获取酒店详情信息实体Bean
    private HotelDetailInfoBean mBean;

    @BindView(R.id.hotel_details_scale_flowlayout)
    TagFlowLayout mHotelDetailsScaleFlowlayout;
    @BindView(R.id.hotel_details_facilities_flowlayout)
    TagFlowLayout mHotelDetailsFacilitiesFlowlayout;
    @BindView(R.id.hotel_details_introduce_tv)
    TextView mHotelDetailsIntroduceTv;
    @BindView(R.id.hotel_details_remark_tv)
    TextView mHotelDetailsRemarkTv;

    /**
     * Copies of the lists built in setData, each held by its adapter; every call to initFlowLayout
     * replaces both lists and both adapters.
     */
    private List<String> mScaleList;
    private TagAdapter<String> mScaleTagAdapter;
    private List<String> mFacilitiesList;
    private TagAdapter<String> mFacilitiesTagAdapter;
    /**
     * Rebuilt on every tap of the phone icon; the click listeners reference this field rather than
     * a local dialog.
     */
    private Dialog mCallDialog;


    @Override
    protected int setContentView() {
        return R.layout.act_hotel_details_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("酒店详情");

        mImgvForLeft.setImageResource(R.mipmap.back_black);

//        只有拨打电话才有右边
        mImgvForRight.setVisibility(View.VISIBLE);
        mImgvForRight.setImageResource(R.mipmap.tel);

        // Without extras the screen toasts and calls finish(), which only schedules closing, so
        // the rest of this method still returns normally.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            hotel_id = bundle.getString("hotel_id");
        } else {
            ToastUtil.TextToast("加载失败，请稍后重试");
            finish();
        }
    }

    @Override
    protected void initData() {
        getHotelDetailInfo();
    }

    @OnClick({R.id.common_title_left,
            R.id.common_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_left:
                finish();
                break;
            case R.id.common_title_right:
                // mBean is null until a successful response is parsed, so a tap during loading or
                // after a failed request shows the no-number toast; getHotel_info() is assumed
                // non-null once mBean exists.
                if (mBean != null && StringUtil.isNotEmpty(mBean.getHotel_info().getService_tel())) {
                    showCallDialog(mBean.getHotel_info().getService_tel());
                } else {
                    ToastUtil.TextToast("暂无电话号码");
                }
                break;
        }
    }


    /**
     * Takes plain string lists, so a response with empty parameter or amenity arrays just gives
     * empty tag layouts.
     */
    public void initFlowLayout(List<String> mSList, List<String> mFList) {
//        酒店规模list
        mScaleList = new ArrayList<>();
        mScaleList.addAll(mSList);
        mScaleTagAdapter = new TagAdapter<String>(mScaleList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflating against the flow layout with attachToRoot false gives the tag that
                // parent's layout params without adding it; the tag layout adds the returned view
                // itself.
                TextView tv = (TextView) LayoutInflater.from(HotelDetailsInfoActivity.this).inflate(R.layout.layout_tagflowlayout_hotel_details_scale_tv, mHotelDetailsScaleFlowlayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mHotelDetailsScaleFlowlayout.setAdapter(mScaleTagAdapter);

//        酒店设施list
        mFacilitiesList = new ArrayList<>();
        mFacilitiesList.addAll(mFList);
        mFacilitiesTagAdapter = new TagAdapter<String>(mFacilitiesList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(HotelDetailsInfoActivity.this).inflate(R.layout.layout_tagflowlayout_hotel_details_facilities_tv, mHotelDetailsFacilitiesFlowlayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mHotelDetailsFacilitiesFlowlayout.setAdapter(mFacilitiesTagAdapter);
    }

    @SuppressLint("InflateParams")
    private void showCallDialog(String mobile) {
        // Inflated with a null parent because the dialog is not created yet; setContentView below
        // supplies match-parent width and wrap-content height.
        View view = getLayoutInflater().inflate(R.layout.dialog_mobile_layout, null);
        mCallDialog = new Dialog(this, R.style.MyDialog);
        mCallDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = mCallDialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.main_menu_animstyle);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.x = 0;
            // y is the window's vertical offset, set to the full display height in pixels, for
            // example 1920 on a 1080×1920 screen, so the dialog sits against the bottom edge.
            wl.y = getWindowManager().getDefaultDisplay().getHeight();
            // 设置窗口提示框大小
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Pushes the changed width, height and offsets back to the window.
            mCallDialog.onWindowAttributesChanged(wl);
        }

        mCallDialog.setCanceledOnTouchOutside(true);
        mCallDialog.show();

        LinearLayout mLayoutMobile = view.findViewById(R.id.dialog_mobile_layout);
        TextView mTvMobile = view.findViewById(R.id.dialog_mobile_tv);
        Button mCancelBtn = view.findViewById(R.id.dialog_cancel);

//        要拨打的电话号码
        mTvMobile.setText(mobile);

        // Tapping the number row closes the dialog before dialing, so the dialog is gone when the
        // user comes back from the dialer.
        mLayoutMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallDialog.dismiss();
                CallPhoneUtil.diallPhone(HotelDetailsInfoActivity.this, mobile);
            }
        });

        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallDialog.dismiss();
            }
        });
    }

    /**
     * 酒店详情页：
     *          获取详情信息
     */
    private void getHotelDetailInfo() {
        // Callbacks for one request: showDialog and hideDialog drive the loading indicator,
        // onNexts gets the raw response string, and onErrors gets the failure.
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
                Log.e("酒店详情页详情返回的数据：", resulte);
                Logger.e("酒店详情页详情返回的数据：" + resulte);

                try {
                    // An empty body or a code other than "200" is silently ignored, so the screen
                    // keeps its layout defaults and shows no toast.
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        // optString returns an empty string for a missing key and turns a numeric
                        // 200 into "200", so both a string and a number code pass and a missing
                        // code never throws.
                        if (resulteObj.optString("code").equals("200")) {
                            JSONObject data = resulteObj.optJSONObject("data");
                            if (StringUtil.isJSONObjectNotEmpty(data)) {
                                // The data object is turned back into text so Gson can map it onto
                                // the bean's fields.
                                mBean = new Gson().fromJson(data.toString(), HotelDetailInfoBean.class);
                                setData();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrors(ApiException e) {
                Logger.e("酒店详情页详情onErrors：" + e.getDisplayMessage());
                // Shows the exception's display text to the user.
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, this);

        Hotel_DetailInfo_Api mApi = new Hotel_DetailInfo_Api();
        // Each inner pair is a key and a value; here the single pair carries hotel_id.
        mApi.setPostData(PacketUtil.getRequestPacket(new String[][]{
                {"hotel_id", hotel_id}
        }));
        httpManager.doHttpDeal(mApi);
    }

    /**
     * 设置酒店详情数据
     */
    private void setData() {
        // Each entry's attr_value becomes a scale tag and each amenity's name a facility tag, in
        // response order, so two parameters give two scale tags.
        if (mBean != null) {
//            酒店规模
            List<String> mSList = new ArrayList<>();
            for (int i = 0; i <mBean.getHotel_param().size() ; i++) {
                mSList.add(mBean.getHotel_param().get(i).getAttr_value());
            }
//            酒店设施
            List<String> mFList = new ArrayList<>();
            for (int i = 0; i < mBean.getAmen().size(); i++) {
                mFList.add(mBean.getAmen().get(i).getName());
            }
            initFlowLayout(mSList, mFList);

            // An empty description or remark leaves the text view with whatever the layout defines
            // instead of blanking it.
            if(StringUtil.isNotEmpty(mBean.getHotel_info().getDescription())){
                mHotelDetailsIntroduceTv.setText(mBean.getHotel_info().getDescription());
            }
            if(StringUtil.isNotEmpty(mBean.getHotel_info().getRemark())){
                mHotelDetailsRemarkTv.setText(mBean.getHotel_info().getRemark());
            }
        }
    }

}
