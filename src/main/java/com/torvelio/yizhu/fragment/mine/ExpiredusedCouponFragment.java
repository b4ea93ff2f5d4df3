/*
 * Shows the coupons that are requested with state "4" in a ListView whose rows expand to reveal
 * remark lines. initView must run first: it creates mList and attaches commonAdapter, which the
 * response callback later clears, fills and notifies. Each successful reply is converted with
 * Gson, broadcast on the default EventBus and added to the list. All rows share the grey styling
 * and the same status label, and tapping a row's remark area toggles the bean's open flag and
 * redraws the list.
 */
package com.torvelio.yizhu.fragment.mine;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torvelio.yizhu.R;
import com.torvelio.yizhu.adapter.CommonAdapter;
import com.torvelio.yizhu.base.BaseFragmentSmartRefresh;
import com.torvelio.yizhu.bean.CouponDataBean;
import com.torvelio.yizhu.entity.api.CounpLIst_Api;
import com.torvelio.yizhu.grobal.SmartRefresh;
import com.torvelio.yizhu.holder.ViewHolder;
import com.torvelio.yizhu.retrofit_rx.exception.ApiException;
import com.torvelio.yizhu.retrofit_rx.http.HttpManager;
import com.torvelio.yizhu.retrofit_rx.listener.OnHttpListener;
import com.torvelio.yizhu.utils.DateUtil;
import com.torvelio.yizhu.utils.PacketUtil;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.utils.ToastUtil;
import com.torvelio.yizhu.widget.ListViewForScrollView;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpiredusedCouponFragment extends BaseFragmentSmartRefresh {

    /*******************
     * 已过期的优惠卷列表
     *******************/
    @BindView(R.id.Coupon_listview)
    ListView mListview;
    private boolean type = true;
    //列表数据
    private List<CouponDataBean.ResultBean> mList;
    /**
     * Reassigned inside convert for each row, so the field ends up holding only the lines of the
     * most recently bound row.
     */
    private List<String> mDate;
    private CommonAdapter<CouponDataBean.ResultBean> commonAdapter;
    private CommonAdapter<String> listAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_notusedcoupson;
    }

    @Override
    protected void initView(View view) {
        // mList is created before the adapter receives it and is afterwards only mutated in place,
        // so the adapter and the callback share one instance.
        mList = new ArrayList<>();
        mDate = new ArrayList<>();
        setListviewAdapter();
    }

    @Override
    protected void initData() {
        CounpList();
    }

    /**
     * Creates an HttpManager bound to the host activity and sends the list request. The manager's
     * callbacks show and hide the loading dialog and update the list. The host must be an
     * RxAppCompatActivity for the cast.
     */
    private void CounpList() {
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
                Logger.e("获取优惠券数据：" + resulte);
                try {
                    // Only a non-empty body with code "200" updates the list. Other bodies reach
                    // neither successAfter nor failureAfter.
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        if (resulteObj.optString("code").equals("200")) {
                            JSONObject data = resulteObj.optJSONObject("data");
                            // On a refresh the old rows are dropped. For any other value of what,
                            // the new results are appended after them.
                            if (what == SmartRefresh.REFRESH) {
                                mList.clear();
                            }
                            // Missing or empty data still counts as success. For example,
                            // load-more with 10 rows held and no new data calls successAfter(10).
                            if (StringUtil.isJSONObjectNotEmpty(data)) {
                                CouponDataBean bean = new Gson().fromJson(data.toString(), CouponDataBean.class);
                                EventBus.getDefault().post(bean);
                                mList.addAll(bean.getResult());
                            }
                            successAfter(mList.size());

                            commonAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    // A JSON parse error reports failure with the unchanged size and keeps the
                    // current rows.
                    e.printStackTrace();
                    failureAfter(mList.size());

                }

            }

            @Override
            public void onErrors(ApiException e) {
                // API errors toast their message and report failure with the current size.
                Logger.e("优惠券列表onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
                failureAfter(mList.size());

            }
        }, (RxAppCompatActivity) getActivity());
        CounpLIst_Api mApi = new CounpLIst_Api();
        // One state pair, "4" here, is packed into the request body by PacketUtil.
        mApi.setPostData(PacketUtil.getRequestPacket(new String[][]
                {
                        {"state", "4"}
                }));
        httpManager.doHttpDeal(mApi);
    }

    /********************
     * 设置列表适配器
     ********************/
    private void setListviewAdapter() {
        // List views are recycled, so convert sets every piece of row state on every call,
        // including visibility, icon and click listener.
        commonAdapter = new CommonAdapter<CouponDataBean.ResultBean>(getActivity(), mList, R.layout.item_list_coupon) {
            @Override
            public void convert(final ViewHolder mHolder, final CouponDataBean.ResultBean item, int position) {


                final ListViewForScrollView ll_list = mHolder.getView(R.id.item_list_coupon_list);
                ImageView iv_image = mHolder.getView(R.id.item_list_coupon_image);
                LinearLayout remarkLayout = mHolder.getView(R.id.item_list_coupon_remark_layout);
                LinearLayout ll_Layout = mHolder.getView(R.id.item_list_coupon_layout);
                TextView tv_Pirce = mHolder.getView(R.id.item_list_coupon_price);
                TextView tv_Content = mHolder.getView(R.id.item_list_coupon_content);
                TextView tv_Time = mHolder.getView(R.id.item_list_coupon_time);
                TextView tv_Confirm = mHolder.getView(R.id.item_list_coupon_confirm);
                ll_Layout.setBackgroundResource(R.mipmap.coupon_hui_bg);
                tv_Pirce.setText(item.getPrice());
                tv_Content.setText(item.getTitle());
                // Dates appear only when both timestamps are present, as "yyyy.MM.dd -
                // yyyy.MM.dd". Otherwise the time text is cleared.
                if (StringUtil.isNotEmpty(item.getStart_time()) && StringUtil.isNotEmpty(item.getEnd_time())) {
                    String mTime = DateUtil.timeStamp2Date(item.getStart_time(), "yyyy.MM.dd") + " - " + DateUtil.timeStamp2Date(item.getEnd_time(), "yyyy.MM.dd");
                    tv_Time.setText(mTime);
                } else {
                    tv_Time.setText("");
                }
                ll_list.setVisibility(View.GONE);
                // 每个条目使用自己的备注列表
                mDate = new ArrayList<>();
                if (StringUtil.isNotEmpty(item.getIntroductions())) {
                    // The split is on CR LF. For "A\r\nB", "A" fills the remark line and "B"
                    // becomes the only sublist entry. An empty introduction clears the remark line.
                    String[] mRemark = item.getIntroductions().split("\\r\\n");
                    mHolder.setText(R.id.item_list_coupon_remark_tv, mRemark[0]);
                    if (mRemark.length > 1) {
                        for (int i = 0; i < mRemark.length; i++) {
                            if (i != 0) {
                                mDate.add(mRemark[i]);
                            }
                        }
                    }
                } else {
                    mHolder.setText(R.id.item_list_coupon_remark_tv, "");
                }

                // This fragment gives every row the same label, colour and background.
                tv_Confirm.setText("已失效");
                tv_Confirm.setTextColor(ContextCompat.getColor(mContext, R.color.glay1));
                tv_Confirm.setBackgroundResource(R.drawable.coupon_hui_bg);

                ll_list.setVisibility(View.GONE);
                // Expansion is stored on the bean, so it survives row recycling. The arrow image
                // mirrors it.
                if (item.isOpen()) {
                    ll_list.setVisibility(View.VISIBLE);
                    iv_image.setImageResource(R.mipmap.down_jian_shang);
                } else {
                    ll_list.setVisibility(View.GONE);
                    iv_image.setImageResource(R.mipmap.down_jiantou_xia);
                }

                // Each bind attaches a fresh listener. Toggling the flag and notifying
                // commonAdapter binds the row again with the sublist shown or hidden.
                remarkLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setOpen(!item.isOpen());
                        commonAdapter.notifyDataSetChanged();
                    }
                });

                // The sublist adapter captures this row's fresh list, so it is unaffected when
                // convert reassigns mDate for the next row.
                listAdapter = new CommonAdapter<String>(getActivity(), mDate, R.layout.item_list_coupon_two) {
                    @Override
                    public void convert(ViewHolder mHolder, String item, int position) {
                        mHolder.setText(R.id.item_lv_coupon_remark_tv, item);
                    }
                };

                ll_list.setAdapter(listAdapter);
            }
        };
        mListview.setAdapter(commonAdapter);
    }
}
