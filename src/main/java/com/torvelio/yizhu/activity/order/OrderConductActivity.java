/*
 * Shows the details of one order and lets the user act on it. initView reads the ids from the
 * launching intent and sets up the price list, and initData then asks the server for the order
 * details. The reply fills the text views, rebuilds mPriceList according to the pricing mode and
 * status, and adds the action buttons that fit the status. A button opens a confirmation dialog,
 * and confirming sends an operate request; on success that request refreshes the details or closes
 * the screen. hotel_id and services_phone are filled in by the details reply and read later by the
 * hotel-name click and the dial action.
 */
package com.torvelio.yizhu.activity.order;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torvelio.yizhu.R;
import com.torvelio.yizhu.activity.home.HotelDetailsActivity;
import com.torvelio.yizhu.adapter.BaseRecyclerAdapter;
import com.torvelio.yizhu.base.BaseActivity;
import com.torvelio.yizhu.bean.order.OrderListDetailsBean;
import com.torvelio.yizhu.bean.order.OrderPeiceBean;
import com.torvelio.yizhu.dialog.DeteleCartDialog;
import com.torvelio.yizhu.entity.api.OrderOperate_Api;
import com.torvelio.yizhu.entity.api.Orderlist_details_Api;
import com.torvelio.yizhu.holder.RecyclerViewHolder;
import com.torvelio.yizhu.retrofit_rx.exception.ApiException;
import com.torvelio.yizhu.retrofit_rx.http.HttpManager;
import com.torvelio.yizhu.retrofit_rx.listener.OnHttpListener;
import com.torvelio.yizhu.utils.DateUtil;
import com.torvelio.yizhu.utils.GlideUtil.GlideUtils;
import com.torvelio.yizhu.utils.PacketUtil;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.utils.ToastUtil;
import com.torvelio.yizhu.widget.BtnLinearLayout;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 进行中订单详情
 */

public class OrderConductActivity extends BaseActivity{
    /**
     * Butterknife binds these views by id, so each id must exist in act_orderconduct. The three
     * *_lin layouts below are only switched to VISIBLE by the details handler.
     */
    @BindView(R.id.order_conduct_number)
    TextView tv_Number;
    @BindView(R.id.order_conduct_name)
    TextView tv_Name;
    @BindView(R.id.order_conduct_house)
    TextView tv_House;
    @BindView(R.id.order_conduct_house_type)
    TextView tv_HouseType;
    @BindView(R.id.order_conduct_house_address)
    TextView tv_Address;
    @BindView(R.id.order_conduct_house_stay)
    TextView tv_HouseStay;
    @BindView(R.id.order_conduct_type)
    TextView tv_Type;
    @BindView(R.id.order_conduct_mobile)
    TextView tv_Mobile;
    @BindView(R.id.order_conduct_people)
    TextView order_conduct_people;
    @BindView(R.id.order_conduct_time)
    TextView tv_Time;
    @BindView(R.id.order_conduct_image)
    ImageView iv_Image;
    /**
     * Shown only for orders in 退房中 or 交易成功. The code only ever sets it VISIBLE, so once shown it
     * stays shown for the life of this screen, even after a refresh.
     */
    @BindView(R.id.order_check_out_time_lin)
    LinearLayout order_check_out_time_lin;
    @BindView(R.id.order_check_out_time)
    TextView order_check_out_time;
    /**
     * Shown for 申请入住, 待入住 and 已取消 orders, and never hidden again once shown.
     */
    @BindView(R.id.order_conducting_time_lin)
    LinearLayout order_conducting_time_lin;
    @BindView(R.id.order_conducting_time)
    TextView order_conducting_time;
    /**
     * Shown for 已入住, 退房中 and 交易成功 orders, and never hidden again once shown.
     */
    @BindView(R.id.order_conduct_time_lin)
    LinearLayout order_conduct_time_lin;
    @BindView(R.id.reserve_price_rv)
    RecyclerView mPriceRV;
    /**
     * Holds the action buttons. Every details reply clears it and adds the buttons again, and each
     * button is told apart only by its title string.
     */
    @BindView(R.id.order_details_item_bll)
    BtnLinearLayout order_details_item_bll;
    /**
     * Adapter over mPriceList. Changes to the list only appear after notifyDataSetChanged is
     * called on this adapter.
     */
    private BaseRecyclerAdapter<OrderPeiceBean> mPriceAdapter;
    /**
     * Backing list shared with mPriceAdapter. Each details reply clears it and refills it, so it
     * only ever holds the rows for the latest reply.
     */
    private List<OrderPeiceBean> mPriceList;
    /**
     * order_id and order_details_id come from the intent extras and are sent with every request.
     * hotel_id is only filled in by a details reply that carries a non-empty hotel id.
     */
    private String order_id,order_details_id,hotel_id;
    /**
     * Customer service number from the latest details reply, used to build the tel: URI in the
     * dial action. It stays null until a reply arrives.
     */
    String services_phone ;
    @Override
    protected int setContentView() {
        return R.layout.act_orderconduct;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("订单详情");
        Bundle bundle = getIntent().getExtras();
        order_id = bundle.getString("order_id");
        order_details_id = bundle.getString("order_details_id");
        mPriceList = new ArrayList<OrderPeiceBean>();
        initAdapter();

    }

    @Override
    protected void initData() {
        // Starts the only automatic load. Later loads happen only after a successful operate
        // request.
        getOrderListDetails();
    }
    /**
     * 价格列表
     */
    private void initAdapter() {
        mPriceAdapter = new BaseRecyclerAdapter<OrderPeiceBean>(this, mPriceList, R.layout.item_rv_order_details_price) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, OrderPeiceBean item) {


                if (item.isHasTitle()) {
                    holder.setVisibility(R.id.item_rv_price_title_tv, View.VISIBLE);
                    holder.setText(R.id.item_rv_price_title_tv, item.getTitle());
                } else {
                    holder.setVisibility(R.id.item_rv_price_title_tv, View.GONE);
                }
                holder.setText(R.id.item_rv_price_name_tv, item.getName());

                // Rows whose name contains 消费金额 get HTML formatting. The last character of the
                // price is cut off, the rest is wrapped in a font color tag, and the unit is added
                // back. For example, "88.00元" becomes "88.00" in color followed by "元". The price
                // string must be at least one character long, or substring throws.
                if (item.getName().contains("消费金额")) {
                    String price = item.getPrice().substring(0, item.getPrice().length() - 1);
                    String Cash = "<font color=\"#FE7559\">" + price + "</font>"+"元";
                    holder.getTextView(R.id.item_rv_price_tv).setText(Html.fromHtml(Cash));
                } else {
                    // All other rows show the price string exactly as built by the details
                    // handler.
                    holder.setText(R.id.item_rv_price_tv, item.getPrice());
                }

            }
        };
        mPriceRV.setLayoutManager(new LinearLayoutManager(this));
        // Turns off nested scrolling, so the list does not take part in nested scrolling with a
        // scrolling parent.
        mPriceRV.setNestedScrollingEnabled(false);
        mPriceRV.setAdapter(mPriceAdapter);
    }


    /**
     * 获取订单详情展示
     */
    private void getOrderListDetails() {
        HttpManager httpManager = new HttpManager(new OnHttpListener() {
            @Override
            public void showDialog() {
                // HttpManager calls showDialog and hideDialog around the request, so the loading
                // dialog covers the request time.
                showLoadingDialog();
            }
            @Override
            public void hideDialog() {
                hideLoadingDialog();
            }
            @Override
            public void onNexts(String resulte) {
                Logger.e("获取订单详情展示返回的数据：" + resulte);
                try {
                    // Acts only on a non-empty reply whose code is the string "200". Any other
                    // code is dropped without a message to the user.
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        if (resulteObj.optString("code").equals("200")) {
                            // Empties the list and refreshes the adapter before parsing, so old
                            // rows vanish even when data turns out to be empty.
                            mPriceList.clear();
                            mPriceAdapter.notifyDataSetChanged();
                            JSONObject data = resulteObj.optJSONObject("data");
                            if (StringUtil.isJSONObjectNotEmpty(data)) {
                                Gson gson = new Gson();
                                // Gson maps the data object onto OrderListDetailsBean. Fields
                                // missing from the JSON stay at their defaults, null for strings.
                                OrderListDetailsBean bean = gson.fromJson(data.toString(), OrderListDetailsBean.class);
                                tv_Number.setText(bean.getOrder_sn());//订单编号
                                tv_Name.setText(bean.getHotel_name());//酒店名字
                                tv_House.setText(bean.getRoom_name());
                                tv_HouseType.setText(bean.getRoom_type());
                                tv_Address.setText(bean.getHotel_address());
                                // The status text appears in both tv_HouseStay and tv_Type.
                                tv_HouseStay.setText(bean.getStatus());
                                tv_Mobile.setText(bean.getMobile());
                                order_conduct_people.setText(bean.getConsignee());
                                // Check-in, check-out and booking times are each formatted with
                                // DateUtil.timeStamp2Date, passing "" as the second argument.
                                tv_Time.setText(DateUtil.timeStamp2Date(bean.getCheckin_time() , ""));
                                order_check_out_time.setText(DateUtil.timeStamp2Date(bean.getCheckout_time(), ""));//退房时间
                                order_conducting_time.setText(DateUtil.timeStamp2Date(bean.getBooking_time(), ""));//申请时间
                                tv_Type.setText(bean.getStatus());
                                // Saved for the dial action. This runs before any button exists,
                                // so 联系客服 always has the number from this reply.
                                services_phone = bean.getService_tel();
                                GlideUtils.loadImg(OrderConductActivity.this,bean.getRoom_image(),iv_Image);
                                // An empty hotel id in a later reply leaves the earlier hotel_id
                                // in place.
                                if (StringUtil.isNotEmpty(bean.getHotel_id())){
                                    hotel_id = bean.getHotel_id();
                                }
                                //判断 时租 日租 月租
                                mPriceList.clear();
                                // Java throws NullPointerException when a switch string is null,
                                // so the reply must carry a pricing mode. That exception is not a
                                // JSONException and is not caught here. An unknown mode adds no
                                // rows, and the price list stays empty.
                                switch (bean.getPricing_mode()){
                                    // Month rental. Before check-in and after cancelling, the list
                                    // shows the fixed fee rows. Once checked in, it adds the room
                                    // number first and the running room_price as 消费金额.
                                    case "month"://月租
                                        // The status string must match one of these labels
                                        // exactly, or no rows are added.
                                        switch (bean.getStatus()) {
                                            case "申请入住":
                                            case "待入住":
                                                order_conducting_time_lin.setVisibility(View.VISIBLE);
                                                mPriceList.add(new OrderPeiceBean("月租费:", bean.getMonthly_rent() + "元/月", true, "固定费用"));
                                                mPriceList.add(new OrderPeiceBean("物业费:", bean.getProperty_fee() + "元/月", false, ""));
                                                mPriceList.add(new OrderPeiceBean("话费、网费、电视费:", bean.getOther_fee() + "元/月", false, ""));
                                                mPriceList.add(new OrderPeiceBean("押金:", bean.getMonthly_foregift() + "元", false, ""));
                                                mPriceList.add(new OrderPeiceBean("水电押金（预存）:", bean.getUtility_bills() + "元", true, "其他费用"));
                                                break;
                                            case "已取消":
                                                order_conducting_time_lin.setVisibility(View.VISIBLE);
                                                mPriceList.add(new OrderPeiceBean("月租费:", bean.getMonthly_rent() + "元/月", true, "固定费用"));
                                                mPriceList.add(new OrderPeiceBean("物业费:", bean.getProperty_fee() + "元/月", false, ""));
                                                mPriceList.add(new OrderPeiceBean("话费、网费、电视费:", bean.getOther_fee() + "元/月", false, ""));
                                                mPriceList.add(new OrderPeiceBean("押金:", bean.getMonthly_foregift() + "元", false, ""));
                                                mPriceList.add(new OrderPeiceBean("水电押金（预存）:", bean.getUtility_bills() + "元", true, "其他费用"));
                                                break;
                                            case "已入住":
                                                order_conduct_time_lin.setVisibility(View.VISIBLE);
                                                mPriceList.add(new OrderPeiceBean("房号:", bean.getRoom_code() + "号", false, ""));
                                                mPriceList.add(new OrderPeiceBean("月租费:", bean.getMonthly_rent() + "元/月", true, "固定费用"));
                                                mPriceList.add(new OrderPeiceBean("物业费:", bean.getProperty_fee() + "元/月", false, ""));
                                                mPriceList.add(new OrderPeiceBean("话费、网费、电视费:", bean.getOther_fee() + "元/月", false, ""));
                                                mPriceList.add(new OrderPeiceBean("押金:", bean.getMonthly_foregift() + "元", false, ""));
                                                mPriceList.add(new OrderPeiceBean("水电押金（预存）:", bean.getUtility_bills() + "元", true, "其他费用"));
                                                mPriceList.add(new OrderPeiceBean("消费金额:",bean.getRoom_price()+ "元", false,""));
                                                break;
                                            case "退房中":
                                                order_conduct_time_lin.setVisibility(View.VISIBLE);
                                                order_check_out_time_lin.setVisibility(View.VISIBLE);//退房时间
                                                mPriceList.add(new OrderPeiceBean("房号:", bean.getRoom_code()+ "号", false, ""));
                                                mPriceList.add(new OrderPeiceBean("月租费:", bean.getMonthly_rent() + "元/月", true, "固定费用"));
                                                mPriceList.add(new OrderPeiceBean("物业费:", bean.getProperty_fee() + "元/月", false, ""));
                                                mPriceList.add(new OrderPeiceBean("话费、网费、电视费:", bean.getOther_fee() + "元/月", false, ""));
                                                mPriceList.add(new OrderPeiceBean("押金:", bean.getMonthly_foregift() + "元", false, ""));
                                                mPriceList.add(new OrderPeiceBean("水电押金（预存）:", bean.getUtility_bills() + "元", true, "其他费用"));
                                                mPriceList.add(new OrderPeiceBean("消费金额:",bean.getRoom_price()+ "元", false,""));
                                                break;
                                            // A finished month order shows the final pay_price
                                            // instead of room_price. The goods and sundry rows are
                                            // skipped only when the value is exactly "0.00". For
                                            // example, "12.50" adds "商品费用: 12.50元", while "0.00"
                                            // adds nothing. A value such as "0" or null is not
                                            // equal to "0.00", so it still shows a row.
                                            case "交易成功":
                                                order_conduct_time_lin.setVisibility(View.VISIBLE);
                                                order_check_out_time_lin.setVisibility(View.VISIBLE);//退房时间
                                                mPriceList.add(new OrderPeiceBean("房号:", bean.getRoom_code()+ "号", false, ""));
                                                mPriceList.add(new OrderPeiceBean("月租费:", bean.getMonthly_rent()+ "元/月", true, "固定费用"));

                                                mPriceList.add(new OrderPeiceBean("物业费:", bean.getProperty_fee() + "元/月", false, ""));
                                                mPriceList.add(new OrderPeiceBean("话费、网费、电视费:", bean.getOther_fee() + "元/月", false, ""));
                                                mPriceList.add(new OrderPeiceBean("押金:", bean.getMonthly_foregift() + "元", false, ""));
                                                mPriceList.add(new OrderPeiceBean("水电押金（预存）:", bean.getUtility_bills() + "元", true, "其他费用"));
                                                if (!"0.00".equals(bean.getGood_fee())) {
                                                    mPriceList.add(new OrderPeiceBean("商品费用:", bean.getGood_fee()+ "元", false, ""));
                                                }
                                                if (!"0.00".equals(bean.getIncidental())) {
                                                    mPriceList.add(new OrderPeiceBean("其他杂费:", bean.getIncidental()+ "元", false, ""));
                                                }
                                                mPriceList.add(new OrderPeiceBean("消费金额:",bean.getPay_price()+ "元", false,""));
                                                break;
                                            default:
                                                break;
                                        }
                                        break;
                                    // Day rental follows the same status pattern with day_price
                                    // and day_foregift, and has no grouped title rows.
                                    case "day"://日租
                                        switch (bean.getStatus()) {
                                            case "申请入住":
                                            case "待入住":
                                                order_conducting_time_lin.setVisibility(View.VISIBLE);
                                                mPriceList.add(new OrderPeiceBean("日租费:", bean.getDay_price() + "元/日", false, ""));
                                                mPriceList.add(new OrderPeiceBean("押金:", bean.getDay_foregift()+"元", false, ""));
                                                break;
                                            case "已取消":
                                                order_conducting_time_lin.setVisibility(View.VISIBLE);
                                                mPriceList.add(new OrderPeiceBean("日租费:", bean.getDay_price()+ "元/日", false, ""));
                                                mPriceList.add(new OrderPeiceBean("押金:", bean.getDay_foregift()+ "元", false, ""));
                                                break;
                                            case "已入住":
                                                order_conduct_time_lin.setVisibility(View.VISIBLE);
                                                mPriceList.add(new OrderPeiceBean("房号:", bean.getRoom_code()+ "号", false, ""));
                                                mPriceList.add(new OrderPeiceBean("日租费:", bean.getDay_price()+ "元/日", false, ""));
                                                mPriceList.add(new OrderPeiceBean("押金:", bean.getDay_foregift()+ "元", false, ""));
                                                mPriceList.add(new OrderPeiceBean("消费金额:",bean.getRoom_price()+ "元", false,""));
                                                break;
                                            case "退房中":
                                                order_conduct_time_lin.setVisibility(View.VISIBLE);
                                                order_check_out_time_lin.setVisibility(View.VISIBLE);
                                                mPriceList.add(new OrderPeiceBean("房号:", bean.getRoom_code()+ "号", false, ""));
                                                mPriceList.add(new OrderPeiceBean("日租费:", bean.getDay_price()+ "元/日", false, ""));
                                                mPriceList.add(new OrderPeiceBean("押金:", bean.getDay_foregift()+ "元", false, ""));
                                                mPriceList.add(new OrderPeiceBean("消费金额:",bean.getRoom_price()+ "元", false,""));

                                                break;
                                            // A finished day order also skips goods and sundry
                                            // rows only when they equal "0.00", and ends with
                                            // pay_price.
                                            case "交易成功":
                                                order_conduct_time_lin.setVisibility(View.VISIBLE);
                                                order_check_out_time_lin.setVisibility(View.VISIBLE);
                                                mPriceList.add(new OrderPeiceBean("房号:", bean.getRoom_code()+ "号", false, ""));
                                                mPriceList.add(new OrderPeiceBean("日租费:", bean.getDay_price()+ "元/日", false, ""));
                                                mPriceList.add(new OrderPeiceBean("押金:", bean.getDay_foregift()+ "元", false, ""));
                                                if (!"0.00".equals(bean.getGood_fee())) {
                                                    mPriceList.add(new OrderPeiceBean("商品费用:", bean.getGood_fee()+ "元", false, ""));
                                                }
                                                if (!"0.00".equals(bean.getIncidental())) {
                                                    mPriceList.add(new OrderPeiceBean("其他杂费:", bean.getIncidental()+ "元", false, ""));
                                                }
                                                mPriceList.add(new OrderPeiceBean("消费金额:",bean.getPay_price()+ "元", false,""));
                                            default:
                                                break;
                                        }
                                        break;
                                    // Hourly rental shows the starting price and the hourly price.
                                    // Checked-in states add the stay time, which is shown as
                                    // returned with no unit appended.
                                    case "hour"://时租
                                        switch (bean.getStatus()) {
                                            case "申请入住":
                                            case "待入住":
                                                order_conducting_time_lin.setVisibility(View.VISIBLE);
                                                mPriceList.add(new OrderPeiceBean("起步价:", bean.getHour_step_price() + "元", false, ""));
                                                mPriceList.add(new OrderPeiceBean("计时价:", bean.getHour_price() + "元/时", false, ""));
                                                break;
                                            case "已取消":
                                                order_conducting_time_lin.setVisibility(View.VISIBLE);
                                                mPriceList.add(new OrderPeiceBean("起步价:", bean.getHour_step_price() + "元", false, ""));
                                                mPriceList.add(new OrderPeiceBean("计时价:", bean.getHour_price() + "元/时", false, ""));
                                                break;
                                            case "已入住":
                                                order_conduct_time_lin.setVisibility(View.VISIBLE);
                                                mPriceList.add(new OrderPeiceBean("房号:", bean.getRoom_code() + "号", false, ""));
                                                mPriceList.add(new OrderPeiceBean("起步价:", bean.getHour_step_price() + "元", false, ""));
                                                mPriceList.add(new OrderPeiceBean("计时价:", bean.getHour_price() + "元/时", false, ""));
                                                mPriceList.add(new OrderPeiceBean("入住时长:", bean.getStay_time(), false, ""));
                                                mPriceList.add(new OrderPeiceBean("消费金额:", bean.getRoom_price() + "元", false, ""));
                                                break;
                                            case "退房中":
                                                order_conduct_time_lin.setVisibility(View.VISIBLE);
                                                order_check_out_time_lin.setVisibility(View.VISIBLE);
                                                mPriceList.add(new OrderPeiceBean("房号:", bean.getRoom_code() + "号", false, ""));
                                                mPriceList.add(new OrderPeiceBean("起步价:", bean.getHour_step_price() + "元", false, ""));
                                                mPriceList.add(new OrderPeiceBean("计时价:", bean.getHour_price() + "元/时", false, ""));
                                                mPriceList.add(new OrderPeiceBean("入住时长:", bean.getStay_time(), false, ""));
                                                mPriceList.add(new OrderPeiceBean("消费金额:", bean.getRoom_price() + "元", false, ""));
                                                break;
                                            // For a finished hourly order, the optional fee rows
                                            // come before the stay time, and the last row is
                                            // pay_price, shown as 消费金额.
                                            case "交易成功":
                                                order_conduct_time_lin.setVisibility(View.VISIBLE);
                                                order_check_out_time_lin.setVisibility(View.VISIBLE);
                                                mPriceList.add(new OrderPeiceBean("房号:", bean.getRoom_code() + "号", false, ""));
                                                mPriceList.add(new OrderPeiceBean("起步价:", bean.getHour_step_price() + "元", false, ""));
                                                mPriceList.add(new OrderPeiceBean("计时价:", bean.getHour_price() + "元/时", false, ""));
                                                if (!"0.00".equals(bean.getGood_fee())){
                                                    mPriceList.add(new OrderPeiceBean("商品费用:", bean.getGood_fee() + "元", false, ""));
                                                }
                                                if (!"0.00".equals(bean.getIncidental())){
                                                    mPriceList.add(new OrderPeiceBean("其他杂费:", bean.getIncidental() + "元", false, ""));
                                                }
                                                mPriceList.add(new OrderPeiceBean("入住时长:", bean.getStay_time(), false, ""));
                                                mPriceList.add(new OrderPeiceBean("消费金额:", bean.getPay_price() + "元", false, ""));
                                                break;
                                            default:
                                                break;
                                        }
                                        break;
                                    default:
                                        break;
                                }
                                // One refresh after the list is rebuilt, so every row of this
                                // reply appears at once.
                                mPriceAdapter.notifyDataSetChanged();
                                // Clearing first keeps repeated loads from adding the same buttons
                                // twice.
                                order_details_item_bll.removeAllViews();
                                // Picks buttons by status. 申请入住 gets only 联系客服, and a status with
                                // no case here shows no buttons. Buttons added with
                                // R.drawable.order_thme_bg get that background, and the rest use
                                // the layout's default.
                                switch (bean.getStatus()){
                                    case "已取消":
                                        order_details_item_bll.addBtnByTitle("删除订单");
                                        break;
                                    case "待入住":
                                        order_details_item_bll.addBtnByTitle("申请入住");
                                        order_details_item_bll.addBtnByTitle("联系客服");
                                        order_details_item_bll.addBtnByTitle("取消订单",R.drawable.order_thme_bg);
                                        break;
                                    case "已入住":
                                        order_details_item_bll.addBtnByTitle("联系客服");
                                        order_details_item_bll.addBtnByTitle("重置密码",R.drawable.order_thme_bg);
                                        order_details_item_bll.addBtnByTitle("退房",R.drawable.order_thme_bg);
                                        break;
                                    case "退房中":
                                        order_details_item_bll.addBtnByTitle("联系客服");
                                        order_details_item_bll.addBtnByTitle("取消退房");
                                        break;
                                    case "交易成功":
                                        order_details_item_bll.addBtnByTitle("删除订单");
                                        // 去评价 appears only when evaluation_status is exactly "0".
                                        if ("0".equals(bean.getEvaluation_status())){
                                            order_details_item_bll.addBtnByTitle("去评价",R.drawable.order_thme_bg);
                                        }
                                        break;
                                    case "申请入住":
                                        order_details_item_bll.addBtnByTitle("联系客服");
                                        break;
                                }
                                // Each reply sets a new listener that captures this reply's bean.
                                // The titles matched below must equal the titles passed to
                                // addBtnByTitle, character for character.
                                order_details_item_bll.setOnItemClickListener(new BtnLinearLayout.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(String title) {
                                        // Every action except 去评价 goes through inDialog, and the
                                        // number passed is the type code that inDialog and
                                        // doOperate both use.
                                        switch (title) {
                                            case "取消订单":
                                                inDialog(2);
                                                break;
                                            case "联系客服":
                                                inDialog(1);
                                                break;
                                            case "申请入住":
                                                 inDialog(6);
                                                break;
                                            case "重置密码":
                                                inDialog(3);
                                                break;
                                            // Opens EvaluateOrderActivity with both ids and the
                                            // room image from the reply that built this button.
                                            case "去评价":
                                                Bundle bundle = new Bundle();
                                                bundle.putString("order_id", order_id);
                                                bundle.putString("order_details_id",order_details_id);
                                                bundle.putString("img",bean.getRoom_image());
                                                gotoActivity(bundle, EvaluateOrderActivity.class);
                                                break;
                                            case "退房":
                                                inDialog(4);
                                                break;
                                            case "取消退房":
                                                inDialog(7);
                                                break;
                                             case "删除订单":
                                                 inDialog(5);
                                                 break;
                                            // 查看评价 is never added as a button above, so this case,
                                            // like default, does nothing.
                                            case "查看评价":
                                            default:
                                                break;
                                        }
                                    }
                                });
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A malformed reply is only printed. The screen keeps whatever the earlier
                    // clear left, which may be an empty price list.
                    e.printStackTrace();
                }
            }
            @Override
            public void onErrors(ApiException e) {
                // Network or server errors are logged and shown as a toast with the message
                // ApiException supplies.
                Logger.e("获取订单详情展示onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, this);

        // The details request sends order_details_id under the key order_list_id.
        Orderlist_details_Api mApi = new Orderlist_details_Api();
        mApi.setPostData(PacketUtil.getRequestPacket(new String[][]{
                {"order_list_id", order_details_id},
        }));
        httpManager.doHttpDeal(mApi);
    }
    /**
     * 判断是取消订单 还是退房 (OrderOperate)
     * @param type 1 联系客服 2 取消订单 3 重置密码 4 退房 5 删除订单 6 申请入住  7 取消退房
     */
    private void inDialog(final int type) {
        //确认取消订单 还是退房
        DeteleCartDialog Deletedialog = new DeteleCartDialog(this, R.style.MyDialog);
        if(type == 1){
            Deletedialog.setContent("您是否要联系客服？");
        }else if(type == 2){
            Deletedialog.setContent("您是否要取消订单？");
        }else if (type == 3){
            Deletedialog.setContent("您是否要重置密码？");
        }else if (type == 4){
            Deletedialog.setContent("您是否要退房？");
        }else if (type == 5){
            Deletedialog.setContent("您是否要删除订单？");
        }else if (type == 6){
            Deletedialog.setContent("您是否要申请入住？");
        }else if (type == 7){
            Deletedialog.setContent("您是否要取消退房？");
        }
        // The left button confirms and the right button only dismisses.
        Deletedialog.setLeftBtnText("确定");
        Deletedialog.setRightBtnText("取消");
        Deletedialog.setListener(new DeteleCartDialog.DialogClickListener() {

            @Override
            public void onRightBtnClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onLeftBtnClick(Dialog dialog) {
                dialog.dismiss();
                switch (type){
                    case 1:
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call, so it needs no call permission.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + services_phone));
                        startActivity(intent);
                        break;
                    case 2:
                        // Types 2 to 7 map one to one to the operate codes the server expects.
                        // Type 7, 取消退房, sends "check_in".
                        doOperate(type , "buyer_cancel");
                        break;
                    case 3:
                        doOperate(type , "get_password");
                        break;
                    case 4:
                        doOperate(type , "check_out");
                        break;
                    case 5:
                        doOperate(type , "buyer_delete");
                        break;
                    case 6:
                        doOperate(type,"apply_check_in");
                        break;
                    case 7:
                        doOperate(type,"check_in");
                        break;
                    default:
                        break;
                }
                dialog.dismiss();
            }
        });
        Deletedialog.show();
    }

    /**
     * 取消订单/重置密码/退房 按钮接口
     * @param operate buyer_cancel 取消订单 get_password 重置密码  check_out 退房  buyer_delete 删除订单  apply_check_in 申请入住  check_in 取消退房
     * @param type  1 联系客服 2 取消订单 3 重置密码 4 退房 5 删除订单 6 申请入住 7 取消退房
     */
    private void doOperate(final int type, String operate) {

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
                try {

                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        // Only code "200" leads to any feedback. Other codes end silently, and the
                        // screen stays as it was.
                        if (resulteObj.optString("code").equals("200")) {
                            switch (type){
                                case 2:
                                    // Cancel, password reset and check-out reload the details, so
                                    // the new status, price rows and buttons appear.
                                    getOrderListDetails();
                                    ToastUtil.TextToast("取消订单成功");
                                    break;
                                case 3:
                                    getOrderListDetails();
                                    // Uses a plain Toast with LENGTH_LONG, so the longer message
                                    // about the SMS stays on screen longer.
                                    Toast.makeText(mContext,"密码重置成功,新密码已通过短信方式发送到您手机中，请注意查收！",Toast.LENGTH_LONG).show();
                                    break;
                                case 4:
                                    getOrderListDetails();
                                    ToastUtil.TextToast("已提交退房申请");
                                    break;
                                // After a delete, the order no longer exists, so the screen closes
                                // instead of reloading.
                                case 5:
                                    ToastUtil.TextToast("删除订单成功");
                                    finish();
                                    break;
                                case 6:
                                   // For apply check-in, the reply's data.type decides the
                                   // outcome. "1" means accepted and reloads the details. Any
                                   // other value shows the message that new users must complete
                                   // real-name verification at the front desk. A missing or empty
                                   // data object shows nothing.
                                   JSONObject data = resulteObj.optJSONObject("data");
                                   if (StringUtil.isJSONObjectNotEmpty(data)){
                                       if (data.optString("type").equals("1")){
                                           ToastUtil.TextToast("申请成功");
                                           getOrderListDetails();
                                       }else {
                                           ToastUtil.TextToast("新用户需去前台办理实名认证方可入住");
                                       }
                                   }
                                    break;
                                case 7:
                                    // Unlike cases 2 to 4, the toast is shown before the reload
                                    // starts.
                                    ToastUtil.TextToast("取消退房成功");
                                    getOrderListDetails();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A malformed reply is printed and logged, and the user sees nothing.
                    e.printStackTrace();
                    Logger.e(e.getMessage());
                }
            }
            @Override
            public void onErrors(ApiException e) {
                // The log text here says order list, but this handler serves the operate request.
                // The error is also shown as a toast.
                Logger.e("获取订单列表展示onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, this);
        // The operate request sends the details id as order_list_id, the operate code, and
        // order_id. Appending "" turns a null operate into the text "null".
        String[][] map = {
                {"order_list_id", order_details_id},
                {"operate", operate + ""},
                {"order_id",order_id}
        };
        OrderOperate_Api mApi = new OrderOperate_Api();
        mApi.setPostData(PacketUtil.getRequestPacket(map));
        httpManager.doHttpDeal(mApi);
    }

    /**
     * Tapping the hotel name opens HotelDetailsActivity only after a details reply has supplied a
     * non-empty hotel_id. Before that, it shows a toast instead.
     */
    @OnClick(R.id.order_conduct_name)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_conduct_name:
                if (StringUtil.isNotEmpty(hotel_id)){
                    Bundle bundle = new Bundle();
                    bundle.putString("hotel_id", hotel_id);
                    gotoActivity(bundle, HotelDetailsActivity.class);
                }else {
                    ToastUtil.TextToast("酒店id为空");
                }

                break;
            default:
                break;

        }
    }
}
