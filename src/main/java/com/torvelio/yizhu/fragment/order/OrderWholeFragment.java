/*
 * Loads one status's orders from the server page by page and shows each order as a row with its
 * hotel name, an optional countdown and a nested list of its rooms. newInstance stores the status;
 * initView reads it into orderType and builds the adapters; getOrderList posts state and page,
 * then parses the JSON reply into mList. A pull-to-refresh reply replaces mList, and any other
 * reply appends to it. Requests run only while the fragment is visible to the user and a user id
 * is stored: from initData, from onResume after one successful load, and for each OrderListBean
 * event received while registered with EventBus between onResume and onPause.
 */
package com.torvelio.yizhu.fragment.order;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torvelio.yizhu.R;
import com.torvelio.yizhu.activity.home.HotelDetailsActivity;
import com.torvelio.yizhu.activity.order.OrderConductActivity;
import com.torvelio.yizhu.adapter.CommonAdapter;
import com.torvelio.yizhu.base.BaseFragmentSmartRefresh;
import com.torvelio.yizhu.bean.order.OrderListBean;
import com.torvelio.yizhu.entity.api.OrderList_Api;
import com.torvelio.yizhu.grobal.NoDoubleClickListener;
import com.torvelio.yizhu.grobal.SmartRefresh;
import com.torvelio.yizhu.holder.ViewHolder;
import com.torvelio.yizhu.retrofit_rx.exception.ApiException;
import com.torvelio.yizhu.retrofit_rx.http.HttpManager;
import com.torvelio.yizhu.retrofit_rx.listener.OnHttpListener;
import com.torvelio.yizhu.utils.GlideUtil.GlideUtils;
import com.torvelio.yizhu.utils.PacketUtil;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.utils.ToastUtil;
import com.torvelio.yizhu.utils.UserUtils;
import com.torvelio.yizhu.widget.CountDownTimerListener;
import com.torvelio.yizhu.widget.CountDownTimerView;
import com.torvelio.yizhu.widget.ListViewForScrollView;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单全部
 */
public class OrderWholeFragment extends BaseFragmentSmartRefresh {
    /**
     * Set by OrderWholeFragment_ViewBinding before initView wires the adapter to it.
     */
    @BindView(R.id.order_whole_listview)
    ListView mListview;
    /**
     * Outer adapter; getOrderList tells it to redraw after changing mList.
     */
    private CommonAdapter<OrderListBean.ResultBean> commonAdapter;
    /**
     * Backing list of the outer adapter; getOrderList clears it or appends to it, and the room
     * click handler reads orders from it by position.
     */
    private List<OrderListBean.ResultBean> mList;
    private List<OrderListBean.ResultBean.RoomsBean> mdate;
    private CommonAdapter<OrderListBean.ResultBean.RoomsBean> datecommonAdapter;

    /**
     * Sent as the "state" request field; the value "order_new" also stops the loading dialog from
     * appearing on the first load.
     */
    private String orderType = "";


    /**
     * Stores the type under "status", which initView reads back; a fragment built without these
     * arguments fails there.
     */
    public static OrderWholeFragment newInstance(String type) {
        Bundle args = new Bundle();
        OrderWholeFragment fragment = new OrderWholeFragment();
        args.putString("status", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_orderwhole;
    }

    @Override
    protected void initView(View view) {
        // getArguments() returns null unless arguments were set, as newInstance does, and then
        // this line throws.
        orderType = getArguments().getString("status");
        mList = new ArrayList<>();
        setListviewAdaper();
    }

    private void getOrderList() {
        Log.e("**订单接口**", "getOrderList: ");
        // The listener's callbacks respond to doHttpDeal below; the host activity must be an
        // RxAppCompatActivity, or the cast passed with this listener throws.
        HttpManager httpManager = new HttpManager(new OnHttpListener() {
            @Override
            public void showDialog() {
                //首次访问接口且类型不是order_new时才显示dialog
                if (isFirstLoad() && !orderType.equals("order_new")) {
                    showLoadingDialog();
                }
            }

            @Override
            public void hideDialog() {
                hideLoadingDialog();
            }

            @Override
            public void onNexts(String resulte) {
                try {
                    // An empty reply, or one whose code is not "200", ends without calling
                    // successAfter or failureAfter.
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        //判断是否接口调用成功
                        if (resulteObj.optString("code").equals("200")) {
                            // Clearing the first-load flag lets onResume refetch later and stops
                            // showDialog from showing the dialog on later requests.
                            setFirstLoad(false);
                            JSONObject data = resulteObj.optJSONObject("data");
                            // what and page belong to the base refresh class; a refresh drops the
                            // old rows, while any other value keeps them so the new page is
                            // appended.
                            if (what == SmartRefresh.REFRESH) { //为下拉刷新
                                mList.clear();//先清空之前的
                            }
                            // A missing or empty data object still reaches successAfter, with
                            // whatever rows mList already holds.
                            if (StringUtil.isJSONObjectNotEmpty(data)) {
                                Gson gson = new Gson();
                                OrderListBean orderListBean = gson.fromJson(data.toString(), OrderListBean.class);
                                mList.addAll(orderListBean.getResult());
                            }
                            // Reports the total row count: after a refresh that returns 10 orders
                            // and a load-more that returns 5, this passes 15.
                            successAfter(mList.size());//数据获取成功之后的要执行的方法
                            commonAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    // Reached only when the reply text is not valid JSON.
                    failureAfter(0);
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrors(ApiException e) {
                // Errors from the request itself report failure with 0 and show their display
                // message in a toast.
                failureAfter(0);
                Logger.e("获取订单列表展示onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, (RxAppCompatActivity) getActivity());

        OrderList_Api mApi = new OrderList_Api();
        // The request body carries two pairs: the status filter and the current page number as
        // text.
        mApi.setPostData(PacketUtil.getRequestPacket(new String[][]{
                {"state", orderType},
                {"page", page + ""},
        }));
        httpManager.doHttpDeal(mApi);
    }

    @Override
    protected void initData() {
        // Skips loading when the fragment is hidden from the user or no user id is stored; the
        // first load comes from here.
        if (getUserVisibleHint() && StringUtil.isNotEmpty(UserUtils.getUid())) {
            getOrderList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isFirstLoad() stays true until a "200" reply, so this reload only happens once a load
        // has succeeded.
        if (!isFirstLoad() && getUserVisibleHint() && StringUtil.isNotEmpty(UserUtils.getUid())) {
            getOrderList();
        }
        //EventBus注册
        Log.e("-=订单=-", "onResume: 注册eventbus");
        // Paired with the unregister in onPause; EventBus throws when the same subscriber
        // registers twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
    }

    /**
     * 收到订单事件时刷新订单列表
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getData(OrderListBean data) {
        Log.e("**订单接口接收消息", "getData: ");
        // The event's contents are ignored: it only triggers a refetch with the current orderType
        // and page, under the same visibility and login checks.
        if (getUserVisibleHint() && StringUtil.isNotEmpty(UserUtils.getUid())){
            getOrderList();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //EventBus取消注册
        Log.e("-=订单=-", "onPause: 解除eventbus");
        // After this, posted OrderListBean events no longer reach the paused fragment.
        EventBus.getDefault().unregister(this);
    }

    private void setListviewAdaper() {
        // Each order row gets a hotel-name click, a countdown whose visibility depends on the
        // pricing mode, and a fresh inner adapter over that order's rooms.
        commonAdapter = new CommonAdapter<OrderListBean.ResultBean>(getActivity(), mList, R.layout.item_list_order_whole) {
            @Override
            public void convert(ViewHolder mHolder, final OrderListBean.ResultBean item, final int position) {
                TextView tv_name = mHolder.getView(R.id.item_list_orderwhole_name);
                // NoDoubleClickListener filters repeated taps; an empty hotel_id shows a toast
                // instead of opening HotelDetailsActivity.
                tv_name.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        String hotel_id = item.getHotel_id();
                        if (StringUtil.isNotEmpty(hotel_id)){
                            Bundle bundle = new Bundle();
                            bundle.putString("hotel_id", hotel_id);
                            gotoActivity(bundle, HotelDetailsActivity.class);
                        }else {
                            ToastUtil.TextToast("酒店id为空");
                        }
                    }
                });
                /**
                 * 小时房和月房在状态为"10"时显示倒计时，否则隐藏；天房不显示倒计时
                 */
                final CountDownTimerView countDownTimerView = mHolder.getView(R.id.time_tv);
                // An empty pricing mode, or one other than month, day and hour, leaves both views'
                // visibility unchanged.
                if (StringUtil.isNotEmpty(item.getPricing_mode())){
                    switch (item.getPricing_mode()){
                        case "month":
                            // For month and hour orders, state "10" shows the timer and time_bi;
                            // any other state hides the timer and makes time_bi invisible while it
                            // keeps its space.
                            if ("10".equals(item.getState())){
                                countDownTimerView.setVisibility(View.VISIBLE);
                                mHolder.setVisibility(R.id.time_bi, View.VISIBLE);
                            }else {
                                countDownTimerView.setVisibility(View.GONE);
                                mHolder.setVisibility(R.id.time_bi, View.INVISIBLE);
                            }
                            break;
                        case "day":
                            // Day orders always hide the countdown, whatever their state.
                            countDownTimerView.setVisibility(View.GONE);
                            mHolder.setVisibility(R.id.time_bi, View.INVISIBLE);
                            break;
                        case "hour":
                            if ("10".equals(item.getState())){
                                countDownTimerView.setVisibility(View.VISIBLE);
                                mHolder.setVisibility(R.id.time_bi, View.VISIBLE);
                            }else {
                                countDownTimerView.setVisibility(View.GONE);
                                mHolder.setVisibility(R.id.time_bi, View.INVISIBLE);
                            }
                            break;
                    }
                }
                if (StringUtil.isNotEmpty(item.getClose_time())){
                    // close_time must be a decimal number or parseLong throws; the timer is set
                    // whenever close_time is present, even if the view was hidden above.
                    countDownTimerView.setTimer(Long.parseLong(item.getClose_time()), new CountDownTimerListener() {
                        @Override
                        public void onTick(long secondsUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            // When the countdown ends only the timer view is hidden; time_bi keeps
                            // its current visibility.
                            countDownTimerView.setVisibility(View.GONE);
                        }
                    });
                }
                tv_name.setText(item.getHotel_name());
                ListViewForScrollView li_view = mHolder.getView(R.id.item_list_orderwhole_listview);
                // Reassigned for every bound row, so the field ends up holding the last row's
                // adapter, while each ListViewForScrollView keeps its own.
                datecommonAdapter = new CommonAdapter<OrderListBean.ResultBean.RoomsBean>(getActivity(), item.getRooms(), R.layout.item_list_orderwhole_list) {
                    @Override
                    public void convert(ViewHolder mHolder, OrderListBean.ResultBean.RoomsBean bean, int po) {
                        ImageView iv_image = mHolder.getView(R.id.item_list_orderwhole_image);
                        TextView tv_name = mHolder.getView(R.id.item_list_orderwhole_name);
                        TextView tv_house = mHolder.getView(R.id.item_list_orderwhole_house);
                        TextView tv_type = mHolder.getView(R.id.item_list_orderwhole_type);
                        TextView tv_number = mHolder.getView(R.id.item_list_orderwhole_numbey);
                        tv_type.setText(bean.getStatus_text());
                        tv_name.setText(bean.getRoom_name());
                        tv_house.setText(bean.getRoom_type());
                        // Adds a prefix to the order number: an order_sn of "A123" is shown as
                        // "订单号:A123".
                        tv_number.setText(String.format("订单号:%s", bean.getOrder_sn()));
                        GlideUtils.loadImg(getActivity(), bean.getRoom_image(), iv_image, R.mipmap.icon_default_logo_s);//默认加载图片
                    }
                };
                li_view.setAdapter(datecommonAdapter);
                li_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int po, long id) {
                        Bundle bundle = new Bundle();
                        // position is the outer row captured when this row was bound, and po is
                        // the room index: for order row 2 and room 1 this reads
                        // mList.get(2).getOrder_id() and mList.get(2).getRooms().get(1).getId().
                        bundle.putString("order_id", mList.get(position).getOrder_id());
                        bundle.putString("order_details_id", mList.get(position).getRooms().get(po).getId());
                        gotoAct(bundle, OrderConductActivity.class);
                    }
                });
            }
        };
        // Only the nested room lists open OrderConductActivity; this file sets no item click
        // listener on the outer list.
        mListview.setAdapter(commonAdapter);
    }
}
