/*
 * Drives the room booking screen: it loads a room's booking defaults, lets the user pick a pricing
 * mode, room count, stay persons, dates and a coupon, and then submits an order. getHotelBooked
 * runs once from initData and fills the notice URL, the coupons, the hourly price rows and the
 * balance state. Every later change (mode switch, room count, new dates, return from recharge)
 * goes through getModeDetail, which asks the server for a fresh quote and rebuilds the price rows,
 * the total and the balance notice. Stay persons and dates arrive as EventBus events rather than
 * activity results. Fields such as type, mReserveCount, mTotalPrice, mCouponMoney, canOrder and
 * selectIds carry state between these callbacks, and configOrder reads them to build the order
 * request.
 */
package com.torvelio.yizhu.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.activity.WebViewActivity;
import com.torvelio.yizhu.activity.mine.AccountRechargeActivity;
import com.torvelio.yizhu.activity.mine.LodgeActivity;
import com.torvelio.yizhu.adapter.BaseRecyclerAdapter;
import com.torvelio.yizhu.base.BaseActivity;
import com.torvelio.yizhu.bean.CouponBean;
import com.torvelio.yizhu.bean.StayPersonBean;
import com.torvelio.yizhu.bean.home.PeopleBean;
import com.torvelio.yizhu.bean.home.PriceBean;
import com.torvelio.yizhu.bean.home.hoteldetail.LodgeListBean;
import com.torvelio.yizhu.calendar.CalendarActivity;
import com.torvelio.yizhu.calendar.bean.DateInfo;
import com.torvelio.yizhu.calendar.bean.UpdataCalendar;
import com.torvelio.yizhu.calendar.util.CalendarUtil;
import com.torvelio.yizhu.entity.api.Hotel_Booked_Api;
import com.torvelio.yizhu.entity.api.Hotel_CheckOrder_Api;
import com.torvelio.yizhu.entity.api.Hotel_CreatOrder_Api;
import com.torvelio.yizhu.holder.RecyclerViewHolder;
import com.torvelio.yizhu.retrofit_rx.exception.ApiException;
import com.torvelio.yizhu.retrofit_rx.http.HttpManager;
import com.torvelio.yizhu.retrofit_rx.listener.OnHttpListener;
import com.torvelio.yizhu.utils.ClickUtils;
import com.torvelio.yizhu.utils.DateUtil;
import com.torvelio.yizhu.utils.PacketUtil;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.utils.ToastUtil;
import com.torvelio.yizhu.utils.UserUtils;
import com.orhanobut.logger.Logger;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reserve button is enabled only when the latest server response allowed ordering and at least
 * one stay person is chosen; updatePeopleNumber applies that rule after each change to either
 * input.
 */
public class ReserveActivity extends BaseActivity {
    @BindView(R.id.reserve_people_rv)
    RecyclerView mPeopleRV;
    @BindView(R.id.reserve_price_rv)
    RecyclerView mPriceRV;
    @BindView(R.id.reserve_btn)
    Button mReserveBtn;


    /**
     * Shown when the server reports if_order as false, with the need_price amount in
     * mReserveNoBalanceTv; hidden again when a later response allows ordering.
     */
    @BindView(R.id.reserve_no_balance_layout)
    LinearLayout mReserveNoBalanceLayout;//余额不足提示布局
    @BindView(R.id.reserve_no_balance_tv)
    TextView mReserveNoBalanceTv;//余额不足显示的Text

    /**
     * Its checked-change listener sets type and pricing_mode and triggers a re-quote, so the
     * selected button and those two fields stay in step.
     */
    @BindView(R.id.reserve_RadioGroup)
    RadioGroup mReserveRadioGroup;

    @BindView(R.id.reserve_card_name_tv)
    TextView mReserveCardNameTv;//房间名字
    @BindView(R.id.reserve_card_type_tv)
    TextView mReserveCardTypeTv;//消费方式
    @BindView(R.id.reserve_card_function_tv)
    TextView mReserveCardFunctionTv;//房间基本介绍
    @BindView(R.id.reserve_card_explain_tv)
    TextView mReserveCardExplainTv;

    /**
     * Mirrors mReserveCount; configOrder reads room_num from this text rather than from the field.
     */
    @BindView(R.id.reserve_count_tv)
    TextView mReserveCountTv;//订房间
    @BindView(R.id.reserve_select_people_number_tv)
    TextView mReserveSelectPeopleNumberTv;//选择的人数
    @BindView(R.id.reserve_select_coupon_tv)
    TextView mReserveSelectCouponTv;//选择的优惠卷

    @BindView(R.id.reserve_all_price_btn)
    TextView mReserveAllPriceTv;//总金额


    /**
     * Visible only in daily mode, the one mode that needs check-in and check-out dates.
     */
    @BindView(R.id.reserve_select_date_layout)
    LinearLayout mSelectDateLayout;
    @BindView(R.id.reserve_select_date_in_tv)
    TextView mSelectDateInTv;
    @BindView(R.id.reserve_select_date_out_tv)
    TextView mSelectDateOutTv;
    @BindView(R.id.reserve_select_date_count_tv)
    TextView mSelectDateCountTv;

    /**
     * Holds the coupon dialog most recently shown so that its close button and item clicks can
     * dismiss it; each showCouponDialog call replaces it.
     */
    private Dialog dialog;

    private BaseRecyclerAdapter<PeopleBean> mPeopleAdapter;
    /**
     * Shared with mPeopleAdapter; onEventMainThreadLodge clears and refills it, and its size
     * decides whether the reserve button can be enabled.
     */
    private List<PeopleBean> mPeopleList;

    private BaseRecyclerAdapter<PriceBean> mPriceAdapter;
    /**
     * Shared with mPriceAdapter; each successful response clears it and adds the rows for the
     * current mode.
     */
    private List<PriceBean> mPriceList;

    /**
     * Filled from CalendarUtil.initSelectDate() 800 ms after initView and handed to
     * CalendarActivity as "dateList".
     */
    private List<DateInfo> mDateInfoList;

    /**
     * Filled by getHotelBooked with the server coupons plus one trailing "不使用优惠" entry with id
     * "-1"; while it is empty, tapping the coupon row shows a toast instead of the dialog.
     */
    private List<CouponBean> mCouponList;

    /**
     * Request codes checked in onActivityResult: the coupon result supplies "money" and "id", and
     * the recharge result triggers a re-quote.
     */
    private final int REQUESTCODE_COUPON = 2;
    private final int REQUESTCODE_RECHARGE = 1;

    /**
     * Read from the launch extras; room_id goes into every request this screen sends.
     */
    private String hotel_id, room_id;
    /**
     * Confirmed room count, starting at 1; it changes only after a successful quote in
     * getModeDetail and is never lowered below 1.
     */
    private int mReserveCount = 1;
    /**
     * Pricing mode as a number: 1 hourly, 2 daily, 3 monthly, matching the "hour", "day" and
     * "month" strings in pricing_mode.
     */
    private int type = 1;
    private String pricing_mode = "hour";
    /**
     * "-1" stands for no coupon, so configOrder leaves coupon_id out; mCouponMoney is subtracted
     * from every displayed total, and "0" leaves the total unchanged.
     */
    private String mCouponId = "-1";
    private String mCouponMoney = "0";
    /**
     * getInTime and getOutTime keep the raw yyyy-MM-dd strings from the calendar so it can be
     * reopened on the same range; mTotalPrice is the last server total before any coupon is taken
     * off.
     */
    private String getInTime, getOutTime, mTotalPrice = "0";

    /**
     * Check-in and check-out as timestamps from DateUtil.date2TimeStamp, and the number of nights;
     * these are sent only in daily mode.
     */
    private String checkin_time, checkout_tim, stay_num;
    /**
     * Index of the current radio button (0 hour, 1 day, 2 month) and of the one before it, updated
     * on each mode switch.
     */
    private int lastSelectPosition = 0, nowSelectPosition = 0;

    /**
     * Copied from the server's if_order flag; it starts as true and is read by updatePeopleNumber
     * to gate the reserve button.
     */
    private boolean canOrder = true;
    /**
     * URL of the booking notice page, taken from order_notice_url; it stays null until
     * getHotelBooked succeeds.
     */
    private String reservations;
    /**
     * Comma-joined ids of the chosen stay persons; it is sent back to LodgeActivity to preselect
     * them and is sent as stay_person when ordering.
     */
    private String selectIds;

    @Override
    protected int setContentView() {
        // Layout inflated for this screen; the @BindView fields above refer to views inside it.
        return R.layout.act_reserve;
    }

    /**
     * Setup happens only when the intent has extras: it registers for events, builds both adapters
     * and the mode listener, and creates the date and coupon lists; without extras it shows a
     * toast and finishes.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        setTitle("", "订房须知");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            hotel_id = bundle.getString("hotel_id");
            room_id = bundle.getString("room_id");
            // Registration is what lets LodgeListBean and UpdataCalendar events reach this screen;
            // onDestroy unregisters it.
            EventBus.getDefault().register(this);
            initAdapter();
            initRadioGroupListener();
            mDateInfoList = new ArrayList<>();
            mCouponList = new ArrayList<>();
            // The date list is filled after an 800 ms delay on the main thread, so it stays empty
            // until the Runnable has run.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDateInfoList.addAll(CalendarUtil.initSelectDate());
                }
            }, 800);
        } else {
            ToastUtil.TextToast("加载失败，请稍后重试");
            finish();
        }
    }

    /**
     * 选择不同的消费方式
     */
    private void initRadioGroupListener() {
        // Each branch sets type before it calls getModeDetail, which captures type at call time;
        // reversing that order would request a quote for the previous mode.
        mReserveRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.reserve_rg_hour_rbtn:
                        // The date row is visible only in daily mode; the hourly and monthly
                        // branches hide it.
                        if (mSelectDateLayout.getVisibility() == View.VISIBLE) {
                            mSelectDateLayout.setVisibility(View.GONE);
                        }
                        mReserveCardTypeTv.setText("时租");
                        type = 1;
                        pricing_mode = "hour";
                        // A null argument asks for a quote without changing the room count and
                        // without the loading dialog.
                        getModeDetail(null);
                        lastSelectPosition = nowSelectPosition;
                        nowSelectPosition = 0;
                        break;
                    case R.id.reserve_rg_day_rbtn:
                        if (mSelectDateLayout.getVisibility() == View.GONE) {
                            mSelectDateLayout.setVisibility(View.VISIBLE);
                        }
                        mReserveCardTypeTv.setText("日租");
                        type = 2;
                        pricing_mode = "day";
                        getModeDetail(null);
                        lastSelectPosition = nowSelectPosition;
                        nowSelectPosition = 1;
                        break;
                    case R.id.reserve_rg_month_rbtn:
                        if (mSelectDateLayout.getVisibility() == View.VISIBLE) {
                            mSelectDateLayout.setVisibility(View.GONE);
                        }
                        mReserveCardTypeTv.setText("月租");
                        type = 3;
                        pricing_mode = "month";
                        getModeDetail(null);
                        lastSelectPosition = nowSelectPosition;
                        nowSelectPosition = 2;
                        break;
                }
            }
        });

    }

    /**
     * Shows the person count, sets the button state, shows a zero total until the server answers,
     * and then loads the booking defaults.
     */
    @Override
    protected void initData() {
        // This uses mPeopleList, which initAdapter creates in initView; without extras initView
        // has finished the screen and nothing is loaded.
        if (isFinishing()) {
            return;
        }
        updatePeopleNumber();
        mReserveAllPriceTv.setText(String.format(getResources().getString(R.string.reserve_all_money), "0.0"));
        getHotelBooked();
    }

    /**
     * 刷新入住人数
     */
    private void updatePeopleNumber() {
        // An empty list shows no count text; for example, two persons show "2人".
        mReserveSelectPeopleNumberTv.setText(mPeopleList.size() == 0 ? "" : mPeopleList.size() + "人");
        // Both conditions must hold to enable the button: canOrder from the last response and at
        // least one person; in every other case the total turns grey and the button is disabled.
        if (canOrder) {
            if (mPeopleList.size() >= 1) {//至少有一个入住人
                mReserveAllPriceTv.setTextColor(getResources().getColor(R.color.red));
                mReserveBtn.setEnabled(true);
            } else {
                mReserveAllPriceTv.setTextColor(getResources().getColor(R.color.glay1));
                mReserveBtn.setEnabled(false);
            }
        } else {
            mReserveAllPriceTv.setTextColor(getResources().getColor(R.color.glay1));
            mReserveBtn.setEnabled(false);
        }

    }

    /**
     * Builds the people and price adapters over the shared lists, so later changes only need
     * notifyDataSetChanged.
     */
    public void initAdapter() {
        mPeopleList = new ArrayList<>();
        mPriceList = new ArrayList<>();

        mPeopleAdapter = new BaseRecyclerAdapter<PeopleBean>(this, mPeopleList, R.layout.item_rv_reserve_people) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, PeopleBean item) {
                holder.setText(R.id.item_rv_people_name_tv, item.getName());
                holder.setText(R.id.item_rv_people_mobile_tv, item.getMobile());
                // ID numbers go through StringUtil.setIdNo_WhitStar before display, and the raw
                // value is not bound.
                holder.setText(R.id.item_rv_people_IDNumber_tv, StringUtil.setIdNo_WhitStar(item.getIDNumber()));
            }
        };

        mPeopleRV.setLayoutManager(new LinearLayoutManager(this));
        mPeopleRV.setNestedScrollingEnabled(false);
        mPeopleRV.setAdapter(mPeopleAdapter);
        // Tapping a listed person reopens the person picker, but only when
        // ClickUtils.isFastClick() returns true.
        mPeopleAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                if (ClickUtils.isFastClick()) {
                    goActivityToSelectLodge();
                }
            }
        });
        // The list starts empty, so the people RecyclerView starts hidden.
        setPeopleRvVisibility();


        mPriceAdapter = new BaseRecyclerAdapter<PriceBean>(this, mPriceList, R.layout.item_rv_reserve_price) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, PriceBean item) {
                // Only rows flagged hasTitle show a section title; in monthly mode these are the
                // first and last rows.
                if (item.isHasTitle()) {
                    holder.setVisibility(R.id.item_rv_price_title_tv, View.VISIBLE);
                    holder.setText(R.id.item_rv_price_title_tv, item.getTitle());
                } else {
                    holder.setVisibility(R.id.item_rv_price_title_tv, View.GONE);
                }
                // VIP rows strike through the normal price and show the VIP price; the else branch
                // clears the strike flag because recycled holders may still carry it from an
                // earlier VIP row.
                if (item.isVIP()) {
                    holder.setVisibility(R.id.item_rv_vip_price_tv, View.VISIBLE);
                    holder.setText(R.id.item_rv_vip_price_tv, item.getVipPrice());
                    holder.getTextView(R.id.item_rv_price_tv).setPaintFlags(holder.getTextView(R.id.item_rv_price_tv).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    holder.setVisibility(R.id.item_rv_vip_price_tv, View.GONE);
                    holder.getTextView(R.id.item_rv_price_tv).setPaintFlags(holder.getTextView(R.id.item_rv_price_tv).getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                }
                holder.setText(R.id.item_rv_price_name_tv, item.getName());
                holder.setText(R.id.item_rv_price_count_tv, item.getCount());
                holder.setText(R.id.item_rv_price_tv, item.getPrice());
            }
        };

        mPriceRV.setLayoutManager(new LinearLayoutManager(this));
        mPriceRV.setNestedScrollingEnabled(false);
        mPriceRV.setAdapter(mPriceAdapter);

    }

    /**
     * A single handler serves every clickable view on the screen and dispatches by view id.
     */
    @OnClick({R.id.reserve_select_people_layout, R.id.common_title_left, R.id.reserve_btn,
            R.id.reserve_select_coupon_layout, R.id.reserve_recharge_tv, R.id.reserve_add_ibtn,
            R.id.reserve_cutdown_ibtn, R.id.reserve_card_roominfo_tv, R.id.reserve_select_date_layout
            , R.id.common_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_right_tv://订房须知
                Bundle bundle = new Bundle();
                bundle.putString("title", "订房须知");
                // reservations is null until getHotelBooked succeeds, so the notice page gets a
                // null url before then.
                bundle.putString("url", reservations);
                gotoActivity(bundle, WebViewActivity.class);
                break;
            case R.id.common_title_left:
                finish();
                break;
            case R.id.reserve_add_ibtn://增加房间数量
                setReserveCount(true);
                break;
            case R.id.reserve_btn:
                // Daily mode needs both a check-in and a check-out date before ordering; hourly
                // and monthly orders go straight to configOrder.
                if (type == 2) {
                    if (StringUtil.isEmpty(checkin_time)) {
                        ToastUtil.TextToast("请选择入住日期");
                    } else if (StringUtil.isEmpty(checkout_tim)) {
                        ToastUtil.TextToast("请选择离店日期");
                    } else {
                        configOrder();
                    }
                } else {
                    configOrder();
                }
                break;
            case R.id.reserve_cutdown_ibtn://减少房间数量
                // Keeps the room count at 1 or more; getModeDetail applies the same guard again.
                if (mReserveCount > 1) {
                    setReserveCount(false);
                }
                break;
            case R.id.reserve_recharge_tv:
                // Whatever the result code, returning from recharge triggers a re-quote, which
                // refreshes canOrder and the balance notice.
                gotoActivityForResult(AccountRechargeActivity.class, REQUESTCODE_RECHARGE);
                break;
            case R.id.reserve_select_people_layout:
                goActivityToSelectLodge();
                break;
            case R.id.reserve_card_roominfo_tv://房间详情
                Bundle bundle1 = new Bundle();
                bundle1.putString("hotel_id", hotel_id);
                bundle1.putString("room_id", room_id);
                gotoActivity(bundle1, HotelRoomDetailsActivity.class);
                break;
            case R.id.reserve_select_coupon_layout:
                // A non-empty list always contains the "no coupon" entry as well as at least one
                // server coupon.
                if (mCouponList.size() > 0) {
                    showCouponDialog();
                } else {
                    ToastUtil.TextToast("暂无可用优惠券");
                }
                break;
            // The chosen range comes back as an UpdataCalendar event, not through
            // onActivityResult; the earlier in and out strings are passed so the calendar can show
            // them.
            case R.id.reserve_select_date_layout://选择日期
                Intent intent = new Intent();
                intent.setClass(this, CalendarActivity.class);
                intent.putExtra("dateList", (Serializable) mDateInfoList);
                intent.putExtra("inTime", getInTime);
                intent.putExtra("outTime", getOutTime);
                startActivity(intent);
                break;
        }
    }

    /**
     * Opens the person list in selection mode with the current ids; the user's choice comes back
     * as a LodgeListBean event.
     */
    private void goActivityToSelectLodge() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSelect", true);
        bundle.putString("id", selectIds);
        gotoActivity(bundle, LodgeActivity.class);
    }

    /**
     * 订房数量
     *
     * @param isAdd true:增加1间，false：减少1间
     */
    private void setReserveCount(boolean isAdd) {
        // The count is not changed here: getModeDetail quotes for the new count and applies it
        // only on success. For example, with 2 rooms, tapping add requests room_num "3", and the
        // count becomes 3 only when the response code is "200".
        if (ClickUtils.isFastClick()) {
            getModeDetail(isAdd);
        }
    }

    /**
     * Rebuilds the people list from the entries marked isSelect in the event, refreshes the list,
     * count and button, and then recomputes selectIds.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThreadLodge(LodgeListBean mBean) {
        List<StayPersonBean> mList = new ArrayList<>();
        mList.addAll(mBean.getList());
        mPeopleList.clear();
        // A null or empty event list leaves mPeopleList empty, which disables the reserve button.
        if (StringUtil.isListNotEmpty(mList)) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).isSelect()) {
                    String id = mList.get(i).getId();
                    String name = mList.get(i).getName();
                    String mobile = mList.get(i).getMobile();
                    String idNumber = mList.get(i).getIdcard();
                    PeopleBean peopleBean = new PeopleBean(id, name, mobile, idNumber);
                    mPeopleList.add(peopleBean);
                }
            }
        }
        mPeopleAdapter.notifyDataSetChanged();
        updatePeopleNumber();

        //获取界面上已经选的入住人
        StringBuffer idBuf = new StringBuffer();
        // Each id is followed by a comma; for example, ids 5 and 8 give "5,8,".
        for (int i = 0; i < mPeopleList.size(); i++) {
            idBuf.append(mPeopleList.get(i).getId());
            idBuf.append(",");
        }
        // The final comma is dropped, so "5,8," becomes "5,8"; with no persons selectIds becomes
        // "" rather than null.
        if (StringUtil.isNotEmpty(idBuf.toString())) {
            selectIds = idBuf.toString().substring(0, idBuf.length() - 1);
        } else {
            selectIds = "";
        }
        setPeopleRvVisibility();
    }

    /**
     * 设置入住人数的可见性
     */
    private void setPeopleRvVisibility() {
        if (mPeopleList.size() == 0) {
            mPeopleRV.setVisibility(View.GONE);
        } else {
            mPeopleRV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Recharge results re-quote without changing the room count; coupon results are used only with
     * RESULT_OK and non-null data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUESTCODE_RECHARGE:
                getModeDetail(null);
                break;
            case REQUESTCODE_COUPON:
                if (resultCode == RESULT_OK && data != null) {
                    mCouponMoney = data.getExtras().getString("money");
                    mCouponId = data.getExtras().getString("id");
                    mReserveSelectCouponTv.setText("优惠券减" + mCouponMoney + "元");
                    String total_price = mTotalPrice;
                    if (StringUtil.isNotEmpty(mCouponMoney)) {
                        // Coupon money is subtracted from the last server total; for example,
                        // "120" minus "20" gives "100.0", since the Double is turned into a
                        // string.
                        total_price = "" + (Double.valueOf(total_price) - Double.valueOf(mCouponMoney));
                    }
                    mReserveAllPriceTv.setText(String.format(getResources().getString(R.string.reserve_all_money), total_price));
                }
                break;
        }
    }

    /**
     * 用户在日历中选择入住、离店日期后更新界面
     *
     * @param event 选择的日期
     */
    @Subscribe
    public void onEventMainThread(UpdataCalendar event) {
        // Acts only when both dates are present; otherwise no field or label changes.
        String inTime;
        String outTime;
        int dateCount = 0;
        if (StringUtil.isNotEmpty(event.getInTime()) && StringUtil.isNotEmpty(event.getOutTime())) {
            getInTime = event.getInTime();
            getOutTime = event.getOutTime();
            String mInTime = DateUtil.date2TimeStamp(event.getInTime(), "yyyy-MM-dd");
            String mOutTime = DateUtil.date2TimeStamp(event.getOutTime(), "yyyy-MM-dd");

            String showFormat = "MM月dd日";
            // In yyyy-MM-dd the first part of the split is the year; the labels include the year
            // only when check-out falls in a later year than check-in.
            String[] mInTimeSplit = getInTime.split("-");
            String[] mOutTimeSplit = getOutTime.split("-");
            if (Integer.valueOf(mOutTimeSplit[0]) > Integer.valueOf(mInTimeSplit[0])) {
                showFormat = "yyyy年MM月dd日";
            }
            inTime = DateUtil.timeStamp2Date(mInTime, showFormat);
            outTime = DateUtil.timeStamp2Date(mOutTime, showFormat);
            mSelectDateInTv.setText(inTime);
            mSelectDateOutTv.setText(outTime);
            // The event count is reduced by one and floored at 0; for example, a count of 3 gives
            // "共2晚".
            dateCount = event.getCount() - 1 >= 0 ? event.getCount() - 1 : 0;
            if (StringUtil.isNotEmpty(inTime) && StringUtil.isNotEmpty(outTime)) {
                mSelectDateCountTv.setText("共" + dateCount + "晚");
            }

            // Timestamps and nights are kept for configOrder, and stay_num also goes into the
            // re-quote that follows in daily mode.
            checkin_time = mInTime;
            checkout_tim = mOutTime;
            stay_num = dateCount + "";
            getModeDetail(null);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so events stop reaching this screen once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取预定的默认数据
     */
    private void getHotelBooked() {
        // Fills the whole screen from one response: notice URL, balance state, hotel title and
        // remark, coupons, hourly price rows, amenities line and total. A code other than "200" or
        // empty data leaves the screen as it was, and a JSONException is only logged.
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
                Log.e("酒店预订页返回的数据：", resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        String code = resulteObj.optString("code");
                        if (code.equals("200")) {
                            JSONObject data = resulteObj.optJSONObject("data");
                            if (StringUtil.isJSONObjectNotEmpty(data)) {
                                reservations = data.optString("order_notice_url");
                                // optBoolean returns false when the key is missing, which disables
                                // ordering and shows the balance notice.
                                canOrder = data.optBoolean("if_order");
                                if (canOrder) {//有余额
                                    mReserveNoBalanceLayout.setVisibility(View.GONE);
                                } else {
                                    String need_price = data.optString("need_price");
                                    mReserveNoBalanceTv.setText("余额不足，需充值" + need_price + "元才能预订，");
                                    mReserveNoBalanceLayout.setVisibility(View.VISIBLE);
                                }
                                JSONObject hotelObj = data.optJSONObject("hotel");
                                if (StringUtil.isJSONObjectNotEmpty(hotelObj)) {
                                    String hotel_name = hotelObj.optString("name");
                                    String hotel_remark = hotelObj.optString("remark");

                                    mTvForTitle.setText(hotel_name);//标题
                                    mReserveCardExplainTv.setText("" + hotel_remark);
                                }

                                String room_name = data.optString("room_name");
                                String house_type = data.optString("house_type");
                                String hour_step_price = data.optString("hour_step_price");
                                String hour_price = data.optString("hour_price");
                                String pricing_mode = data.optString("pricing_mode");
                                final String total_price = data.optString("total_price");
                                // optString returns an empty string for a missing key, so a
                                // missing is_vip falls through to the plain hourly row.
                                String is_vip = null;
                                try {
                                    is_vip = data.optString("is_vip");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.e("----is_vip----", "onNexts: " + e.getMessage());
                                }

                                JSONArray couponArray = data.optJSONArray("coupon");
                                // Coupons are added only when the array is non-empty, and the "no
                                // coupon" entry is added last and preselected. For example, 3
                                // server coupons give the label "3张" and a list of 4 entries.
                                if (StringUtil.isJSONArrayNotEmpty(couponArray)) {
                                    for (int i = 0; i < couponArray.length(); i++) {
                                        JSONObject couponObj = couponArray.optJSONObject(i);
                                        CouponBean bean = new CouponBean();
                                        bean.setId(couponObj.optString("id"));
                                        bean.setTitle(couponObj.optString("title"));
                                        bean.setMoney(couponObj.optString("price"));
                                        bean.setSelect(false);
                                        mCouponList.add(bean);
                                    }
                                    //添加一个不使用优惠券选项
                                    CouponBean bean = new CouponBean();
                                    bean.setId("-1");
                                    bean.setMoney("0");
                                    bean.setTitle("不使用优惠");
                                    bean.setSelect(true);
                                    mCouponList.add(bean);

                                    mReserveSelectCouponTv.setText(couponArray.length() + "张");
                                }
                                //此处值为后面所用
                                mTotalPrice = total_price;
                                mPriceList.clear();
                                // The rows match the hourly mode, which is the initial value of
                                // type: a step price row, then an hourly row, which is a VIP row
                                // when is_vip is "1".
                                mPriceList.add(new PriceBean("起步价", "x1", "¥ " + hour_step_price + "元", false, false, "", ""));
                                if (StringUtil.isNotEmpty(is_vip)) {
                                    if (is_vip.equals("1")) {
                                        String vip_hour_price = "VIP　　¥ " + data.optString("vip_hour_price") + "元/时";
                                        mPriceList.add(new PriceBean("计时价", "x1", "¥ " + hour_price + "元/时", false, true, "", vip_hour_price));
                                    } else if (is_vip.equals("0")) {
                                        mPriceList.add(new PriceBean("计时价", "x1", "¥ " + hour_price + "元/时", false, false, "", ""));
                                    }
                                } else {
                                    mPriceList.add(new PriceBean("计时价", "x1", "¥ " + hour_price + "元/时", false, false, "", ""));
                                }

                                mPriceAdapter.notifyDataSetChanged();

                                StringBuffer mAmenitiesStr = new StringBuffer();
                                JSONArray amenitiesArray = data.optJSONArray("amenities");
                                if (StringUtil.isJSONArrayNotEmpty(amenitiesArray)) {
                                    for (int i = 0; i < amenitiesArray.length(); i++) {
                                        JSONObject amenitiesObj = amenitiesArray.optJSONObject(i);
                                        mAmenitiesStr.append(amenitiesObj.optString("name"));
                                        mAmenitiesStr.append(" | ");
                                    }
                                }

                                // The last three characters are the trailing " | " separator; for
                                // example, names Wifi and TV give "Wifi | TV".
                                String amenities = mAmenitiesStr.length() > 0 ? mAmenitiesStr.toString().substring(0, mAmenitiesStr.length() - 3) : "";
                                mReserveCardFunctionTv.setText(house_type + " | " + amenities);
                                mReserveCardNameTv.setText(room_name);
                                mReserveAllPriceTv.setText(String.format(getResources().getString(R.string.reserve_all_money), total_price));

                                // The button state depends on canOrder, which was just set from
                                // the response.
                                updatePeopleNumber();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrors(ApiException e) {
                Logger.e("酒店预订页onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, this);

        Hotel_Booked_Api mApi = new Hotel_Booked_Api();
        // Only room_id is sent; the mode, room count and dates are sent later in getModeDetail.
        mApi.setPostData(PacketUtil.getRequestPacket(new String[][]{{"room_id", room_id}}));
        httpManager.doHttpDeal(mApi);
    }

    /**
     * 获取入住时长及订房金额信息
     *
     * @param isAdd true:增加1间，false：减少1间，null：只获取信息，不改变房间数量
     */
    private void getModeDetail(final Object isAdd) {
        // The mode is captured here so that a response for a mode the user has since left can be
        // ignored. isAdd must be null or a Boolean: null only re-quotes, while true or false
        // request one room more or one fewer, and only those requests show the loading dialog.
        final int mode = type;
        HttpManager httpManager = new HttpManager(new OnHttpListener() {
            @Override
            public void showDialog() {
                if (isAdd != null) {
                    showLoadingDialog();
                }
            }

            @Override
            public void hideDialog() {
                if (isAdd != null) {
                    hideLoadingDialog();
                }
            }

            @Override
            public void onNexts(String resulte) {
                Log.e("获取消费方式信息返回的数据：", resulte);
                // A quote for a mode the user has already left is dropped.
                if (mode != type) {
                    return;
                }
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        String code = resulteObj.optString("code");
                        if (code.equals("200")) {
                            JSONObject data = resulteObj.optJSONObject("data");
                            if (StringUtil.isJSONObjectNotEmpty(data)) {
                                if (isAdd != null) {
                                    // The room count is changed only now, after a successful
                                    // response, so a failed request leaves the count and its label
                                    // unchanged.
                                    if ((boolean) isAdd) {
                                        mReserveCountTv.setText("" + ++mReserveCount);
                                    } else if (!(boolean) isAdd) {
                                        if (mReserveCount > 1) {
                                            mReserveCountTv.setText("" + --mReserveCount);
                                        }
                                    }
                                }

                                // The total is stored before the coupon is taken off, so a later
                                // coupon choice can recompute from it.
                                mTotalPrice = data.optString("total_price");
                                switch (type) {
                                    case 1://时租
                                        String total_price = data.optString("total_price");
                                        String hour_step_price = data.optString("hour_step_price");
                                        String hour_price = data.optString("hour_price");
                                        String is_vip = null;
                                        try {
                                            is_vip = data.optString("is_vip");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Log.e("----is_vip----", "onNexts: " + e.getMessage());
                                        }

                                        mPriceList.clear();
                                        mPriceList.add(new PriceBean("起步价", "x1", "¥ " + hour_step_price + "元", false, false, "", ""));

                                        if (StringUtil.isNotEmpty(is_vip)) {
                                            if (is_vip.equals("1")) {
                                                String vip_hour_price = "VIP　　¥ " + data.optString("vip_hour_price") + "元/时";
                                                mPriceList.add(new PriceBean("计时价", "x1", "¥ " + hour_price + "元/时", false, true, "", vip_hour_price));
                                            } else if (is_vip.equals("0")) {
                                                mPriceList.add(new PriceBean("计时价", "x1", "¥ " + hour_price + "元/时", false, false, "", ""));
                                            }
                                        } else {
                                            mPriceList.add(new PriceBean("计时价", "x1", "¥ " + hour_price + "元/时", false, false, "", ""));
                                        }

                                        mPriceAdapter.notifyDataSetChanged();
                                        // mCouponMoney defaults to "0", so the total is still
                                        // reformatted; for example, "300" minus "50" gives
                                        // "250.0", and "120" alone gives "120.0".
                                        if (StringUtil.isNotEmpty(mCouponMoney)) {
                                            total_price = "" + (Double.valueOf(total_price) - Double.valueOf(mCouponMoney));
                                        }
                                        mReserveAllPriceTv.setText(String.format(getResources().getString(R.string.reserve_all_money), total_price));
                                        break;
                                    case 2://日租
                                        String total_price1 = data.optString("total_price");
                                        String day_price = data.optString("day_price");
                                        String day_foregift = data.optString("day_foregift");

                                        mPriceList.clear();
                                        // Daily rows show the day price and the deposit.
                                        mPriceList.add(new PriceBean("日租价", "x1", "¥ " + day_price + "元/日", false, false, "", ""));
                                        mPriceList.add(new PriceBean("押金", "x1", "¥ " + day_foregift + "元", false, false, "", ""));

                                        mPriceAdapter.notifyDataSetChanged();
                                        if (StringUtil.isNotEmpty(mCouponMoney)) {
                                            total_price1 = "" + (Double.valueOf(total_price1) - Double.valueOf(mCouponMoney));
                                        }
                                        mReserveAllPriceTv.setText(String.format(getResources().getString(R.string.reserve_all_money), total_price1));
                                        break;
                                    case 3://月租
                                        String total_price2 = data.optString("total_price");
                                        String monthly_rent = data.optString("monthly_rent");
                                        String property_fee = data.optString("property_fee");
                                        String other_fee = data.optString("other_fee");
                                        String monthly_foregift = data.optString("monthly_foregift");
                                        String utility_bills = data.optString("utility_bills");

                                        mPriceList.clear();
                                        // The titles "固定费用:" on the first row and "其他费用:" on the
                                        // last row split the monthly rows into two sections.
                                        mPriceList.add(new PriceBean("月租费", "x1", "¥ " + monthly_rent + "元/月", true, false, "固定费用:", ""));
                                        mPriceList.add(new PriceBean("物业费", "x1", "¥ " + property_fee + "元/月", false, false, "", ""));
                                        mPriceList.add(new PriceBean("话费，网费，电视费", "x1", "¥ " + other_fee + "元/月", false, false, "", ""));
                                        mPriceList.add(new PriceBean("押金", "x1", "¥ " + monthly_foregift + "元", false, false, "", ""));
                                        mPriceList.add(new PriceBean("水电押金（预存）", "x1", "¥ " + utility_bills + "元", true, false, "其他费用:", ""));

                                        mPriceAdapter.notifyDataSetChanged();
                                        if (StringUtil.isNotEmpty(mCouponMoney)) {
                                            total_price2 = "" + (Double.valueOf(total_price2) - Double.valueOf(mCouponMoney));
                                        }
                                        mReserveAllPriceTv.setText(String.format(getResources().getString(R.string.reserve_all_money), total_price2));
                                        break;
                                }

                                // Reset from every successful quote, so a recharge or a change of
                                // mode can enable or disable ordering.
                                canOrder = data.optBoolean("if_order");
                                if (canOrder) {//有余额
                                    mReserveNoBalanceLayout.setVisibility(View.GONE);
                                } else {
                                    String need_price = data.optString("need_price");
                                    mReserveNoBalanceTv.setText("余额不足，需充值" + need_price + "元才能预订，");
                                    mReserveNoBalanceLayout.setVisibility(View.VISIBLE);
                                }
                                // The button state depends on canOrder, so it is refreshed after
                                // canOrder changes.
                                updatePeopleNumber();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrors(ApiException e) {
                Logger.e("获取消费方式信息onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, this);

        Hotel_CheckOrder_Api mApi = new Hotel_CheckOrder_Api();

        // This local variable shadows the field and is derived from type.
        String pricing_mode = "";
        switch (type) {
            case 1://时租
                pricing_mode = "hour";
                break;
            case 2://日租
                pricing_mode = "day";
                break;
            case 3://月租
                pricing_mode = "month";
                break;
        }
        // The requested count is the count after the change; removing a room when only 1 is booked
        // keeps "1".
        String mHouseCount = mReserveCount + "";
        if (isAdd != null) {
            if ((boolean) isAdd) {
                mHouseCount = (mReserveCount + 1) + "";
            } else if (!(boolean) isAdd) {
                if (mReserveCount > 1) {
                    mHouseCount = (mReserveCount - 1) + "";
                }
            }
        }

        Map<String, String> map = new HashMap<>();
        map.put("uid", UserUtils.getUid());
        map.put("room_id", room_id);
        map.put("pricing_mode", pricing_mode);
        map.put("room_num", mHouseCount);
        // stay_num is sent only in daily mode and only after dates have been chosen.
        if ("day".equals(pricing_mode) && !StringUtil.isEmpty(stay_num)) {
            map.put("stay_num", stay_num);
        }
        mApi.setPostData(map);
        httpManager.doHttpDeal(mApi);
    }

    /**
     * 确定订单
     */
    private void configOrder() {
        // On code "200" it shows a toast and opens ReserveSuccessActivity; any other code is
        // ignored here, and request errors show their message as a toast.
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
                Log.e("酒店预订页确认订单返回的数据：", resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        String code = resulteObj.optString("code");
                        if (code.equals("200")) {
                            ToastUtil.TextToast("预订成功");
                            gotoActivity(ReserveSuccessActivity.class);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrors(ApiException e) {
                Logger.e("酒店预订页确认订单onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, this);

        Map<String, String> stringMap;
        // Daily orders add the check-in and check-out timestamps and the night count to the fields
        // that every mode sends.
        if (type == 2) {//如果是日租，多个选择入住日期
            stringMap = new HashMap<>();
            stringMap.put("uid", UserUtils.getUid());
            stringMap.put("room_id", room_id);
            // Room count comes from the label, which getModeDetail updates together with
            // mReserveCount.
            stringMap.put("room_num", mReserveCountTv.getText().toString());
            stringMap.put("stay_person", selectIds);
            // Uses the field pricing_mode, which the mode listener keeps in step with type.
            stringMap.put("pricing_mode", pricing_mode);
            stringMap.put("checkin_time", checkin_time);//入住时间
            stringMap.put("checkout_time", checkout_tim);//离开时间
            stringMap.put("stay_num", stay_num);//总共入住天数
            // Leaves coupon_id out when no coupon is chosen ("-1") or the id is empty.
            if (StringUtil.isNotEmpty(mCouponId) && !mCouponId.equals("-1")) {
                stringMap.put("coupon_id", mCouponId);
            }
        } else {
            stringMap = new HashMap<>();
            stringMap.put("uid", UserUtils.getUid());
            stringMap.put("room_id", room_id);
            stringMap.put("room_num", mReserveCountTv.getText().toString());
            stringMap.put("stay_person", selectIds);
            stringMap.put("pricing_mode", pricing_mode);
            if (StringUtil.isNotEmpty(mCouponId) && !mCouponId.equals("-1")) {
                stringMap.put("coupon_id", mCouponId);
            }
        }

        Hotel_CreatOrder_Api mApi = new Hotel_CreatOrder_Api();
        mApi.setPostData(stringMap);
        httpManager.doHttpDeal(mApi);

    }

    /**
     * 显示选择优惠券的Dialog
     */
    private void showCouponDialog() {
        // Builds a new bottom dialog on each call over the shared mCouponList, so the isSelect
        // flags chosen earlier show as checked when it is reopened.
        View view = getLayoutInflater().inflate(R.layout.dialog_select_coupon_layout, null);
        dialog = new Dialog(this, R.style.ShaDialog);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // The vertical offset is set to the full display height, and the width spans the screen.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        //关闭dialog
        view.findViewById(R.id.dialog_select_coupon_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        RecyclerView mCouponRv = view.findViewById(R.id.dialog_select_coupon_rv);
        final BaseRecyclerAdapter<CouponBean> mCouponRvAdapter = new BaseRecyclerAdapter<CouponBean>(this, mCouponList, R.layout.item_rv_select_coupon) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, CouponBean item) {
                holder.setText(R.id.item_coupon_title_tv, item.getTitle());
                holder.setChecked(R.id.item_coupon_cbx, item.isSelect());
            }
        };
        mCouponRvAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // A choice updates the coupon id and money, the label, the total and the check
                // marks, and then closes the dialog.
                mCouponId = mCouponList.get(position).getId();
                if (mCouponId.equals("-1")) {
                    mCouponMoney = "0";
                    // Size minus one leaves out the "no coupon" entry, so the label shows the
                    // number of server coupons again.
                    mReserveSelectCouponTv.setText((mCouponList.size() - 1) + "张");
                } else {
                    mCouponMoney = mCouponList.get(position).getMoney();
                    mReserveSelectCouponTv.setText("优惠券减" + mCouponMoney + "元");
                }

                // The total is recomputed from the stored server total; for example, "200" minus
                // "30" gives 170.0.
                Double total_price = Double.parseDouble(mTotalPrice) - Double.parseDouble(mCouponMoney);
                mReserveAllPriceTv.setText(String.format(getResources().getString(R.string.reserve_all_money), total_price + ""));

                //更新用户操作后的数据源
                for (int i = 0; i < mCouponList.size(); i++) {
                    // Exactly one entry is marked as selected: the one that was tapped.
                    if (i == position) {
                        mCouponList.get(i).setSelect(true);
                    } else {
                        mCouponList.get(i).setSelect(false);
                    }
                }
                mCouponRvAdapter.notifyDataSetChanged();// 更新数据源
                dialog.dismiss();
            }
        });

        // Dividers between coupon rows use the custom_divider drawable.
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_divider));
        mCouponRv.addItemDecoration(divider);

        mCouponRv.setLayoutManager(new LinearLayoutManager(this));
        mCouponRv.setAdapter(mCouponRvAdapter);
    }

}
