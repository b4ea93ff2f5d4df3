/*
 * Shows a paged list of balance changes, each row giving its type, formatted time and amount, and
 * opens a detail screen for a tapped row. initView builds the empty list and the adapter. initData
 * then posts a page request using the inherited page and pagesize values. The reply handler parses
 * the JSON, clears the list on a refresh, appends one bean per entry in data.result, passes a
 * count to the inherited successAfter or failureAfter, and redraws the list.
 */
package com.torvelio.yizhu.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torvelio.yizhu.R;
import com.torvelio.yizhu.adapter.CommonAdapter;
import com.torvelio.yizhu.base.BaseActivitySmartRefresh;
import com.torvelio.yizhu.bean.mine.balance.BalanceDetailedBean;
import com.torvelio.yizhu.entity.api.WalletBalance_Detailed_Api;
import com.torvelio.yizhu.grobal.SmartRefresh;
import com.torvelio.yizhu.holder.ViewHolder;
import com.torvelio.yizhu.retrofit_rx.exception.ApiException;
import com.torvelio.yizhu.retrofit_rx.http.HttpManager;
import com.torvelio.yizhu.retrofit_rx.listener.OnHttpListener;
import com.torvelio.yizhu.utils.DateUtil;
import com.torvelio.yizhu.utils.PacketUtil;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.utils.ToastUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BalanceDetailedActivity extends BaseActivitySmartRefresh {

    @BindView(R.id.balance_detailed_lv)
    ListView balanceDetailedLv;

    /**
     * mList is the list handed to the adapter and the one onNexts edits before calling
     * notifyDataSetChanged.
     */
    CommonAdapter<BalanceDetailedBean> mAdapter;
    List<BalanceDetailedBean> mList;

    @Override
    protected int setContentView(Bundle savedInstanceState) {
        return R.layout.activity_balance_detailed;
    }

    @Override
    protected void initView() {
        setTitle("明细");

        // Must exist before initAdapter runs, since the adapter is built over it.
        mList = new ArrayList<>();

        initAdapter();
    }

    private void initAdapter() {
        mAdapter = new CommonAdapter<BalanceDetailedBean>(mContext, mList, R.layout.balance_detailed_item_layout) {
            @Override
            public void convert(ViewHolder mHolder, BalanceDetailedBean item, int position) {
                mHolder.setText(R.id.banlance_change_type, item.getLg_type());
                // add_time is turned into a date string before display, while the amount is shown
                // exactly as the server sends it.
                String time = DateUtil.timeStamp2Date(item.getAdd_time(), "yyyy-MM-dd HH:mm:ss");
                mHolder.setText(R.id.banlance_change_date, time);
                mHolder.setText(R.id.banlance_change_money, item.getAv_amount());
            }
        };
        balanceDetailedLv.setAdapter(mAdapter);

        // 跳转至收支明细详情
        balanceDetailedLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The row position indexes mList directly, so rows and list must stay in the same
                // order. The id travels under the key "id", which BalancePaymentsActivity reads.
                bundle.putString("id", mList.get(position).getId());
                gotoActivity(bundle, BalancePaymentsActivity.class);
            }
        });
    }

    @Override
    protected void initData() {
        doPost();
    }

    private void doPost() {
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
                Logger.e("余额明细返回的数据：" + resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        // The code is compared as text. optString gives "" when the key is absent,
                        // so a reply without a code changes nothing.
                        if (resulteObj.optString("code").equals("200")) {

                            // what is inherited. On a refresh the old rows are removed before new
                            // ones are added; otherwise the new page is appended after the rows
                            // already shown.
                            if (what == SmartRefresh.REFRESH) {
                                mList.clear();
                            }

                            JSONObject data = resulteObj.optJSONObject("data");
                            if (StringUtil.isJSONObjectNotEmpty(data)) {
                                JSONArray resultArray = data.optJSONArray("result");
                                if (StringUtil.isJSONArrayNotEmpty(resultArray)) {
                                    for (int i = 0; i < resultArray.length(); i++) {
                                        JSONObject resultObj = resultArray.optJSONObject(i);
                                        BalanceDetailedBean balanceDetailedBean = new Gson().fromJson(resultObj.toString(), BalanceDetailedBean.class);
                                        mList.add(balanceDetailedBean);
                                    }
                                }
                                // The count passed is this page's size, not the whole list's: a
                                // reply with 10 entries passes 10 even when mList now holds 30. A
                                // data object without a result array passes 0.
                                successAfter(resultArray == null ? 0 : resultArray.length());
                            } else {
                                // With no data object, the current list size is passed instead.
                                successAfter(mList.size());
                            }

                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Malformed JSON is reported through failureAfter with the current list size.
                    failureAfter(mList.size());
                }
            }

            @Override
            public void onErrors(ApiException e) {
                Logger.e("余额明细onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                failureAfter(mList.size());
            }
        }, this);

        WalletBalance_Detailed_Api mApi = new WalletBalance_Detailed_Api();
        // Page and page size are sent as strings: page 2 with pagesize 10 becomes "2" and "10".
        mApi.setPostData(PacketUtil.getRequestPacket(new String[][]{
                {"page", "" + page},
                {"pagesize", "" + pagesize},
        }));

        httpManager.doHttpDeal(mApi);
    }

}
