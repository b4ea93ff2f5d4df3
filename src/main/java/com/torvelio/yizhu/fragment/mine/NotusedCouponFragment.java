/*
 * Shows a refreshable list of coupons fetched with state "2". Each card can expand to show its
 * remark lines, and when the screen is opened for selection, a tapped coupon is handed back to the
 * caller. initView reads the select flag, creates the list that backs the outer adapter and wires
 * the adapters; initData then sends the first request. Each successful response replaces or
 * extends mList, depending on the inherited refresh mode, posts the parsed page on EventBus and
 * reports the new row count to the base class's success or failure hooks.
 */
package com.torvelio.yizhu.fragment.mine;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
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

public class NotusedCouponFragment extends BaseFragmentSmartRefresh {

    @BindView(R.id.Coupon_listview)
    ListView mListview;

    private CommonAdapter<CouponDataBean.ResultBean> commonAdapter;
    private CommonAdapter<String> listAdapter;

    /**
     * Backing list shared by the outer adapter, the response handler and the item click listener,
     * which uses the click position directly as the index into it.
     */
    private List<CouponDataBean.ResultBean> mList;
    /**
     * Holds the remark lines of the card most recently bound; convert replaces the reference with
     * a new list for every card.
     */
    private List<String> mDate;

    private boolean type = true;

    /**
     * True when the host opened this screen to pick a coupon; it is read from the "isSelect"
     * argument and checked on every item click.
     */
    private boolean selectMode = false;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_notusedcoupson;
    }

    @Override
    protected void initView(View view) {
        // Requires an arguments Bundle; getArguments() returns null when none was supplied, and
        // this call would then throw.
        selectMode = getArguments().getBoolean("isSelect");
        mList = new ArrayList<>();
        mDate = new ArrayList<>();
        // Must run after mList is created, because the outer adapter keeps this list reference and
        // later reads from it on every notifyDataSetChanged.
        setListviewAdapter();
    }

    @Override
    protected void initData() {
        CounpList();
    }

    /**
     * 优惠券列表
     */
    private void CounpList() {
        // The listener's callbacks drive the loading dialog and the list update; the activity cast
        // below requires the host to be an RxAppCompatActivity.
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
                    // An empty body, or a code other than "200", returns without touching mList
                    // and calls neither successAfter nor failureAfter.
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        if (resulteObj.optString("code").equals("200")) {
                            JSONObject data = resulteObj.optJSONObject("data");
                            // In refresh mode the old rows are dropped before the new page is
                            // added; in any other mode the page is appended, e.g. 10 rows plus a
                            // 10-row page gives 20.
                            if (what == SmartRefresh.REFRESH) {
                                mList.clear();
                            }
                            if (StringUtil.isJSONObjectNotEmpty(data)) {
                                CouponDataBean bean = new Gson().fromJson(data.toString(), CouponDataBean.class);
                                // The parsed page is posted on EventBus before its rows are
                                // appended, so other subscribers receive the same bean.
                                EventBus.getDefault().post(bean);
                                mList.addAll(bean.getResult());
                            }
                            // successAfter receives the total row count rather than the page size,
                            // and the adapter is notified only after mList holds its final
                            // contents.
                            successAfter(mList.size());
                            commonAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not valid JSON ends the refresh through failureAfter with the
                    // unchanged row count.
                    failureAfter(mList.size());
                }
            }

            @Override
            public void onErrors(ApiException e) {
                Logger.e("优惠券列表onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
                // Request errors show the display message as a toast and end the refresh with the
                // current count, leaving mList as it was.
                failureAfter(mList.size());
            }
        }, (RxAppCompatActivity) getActivity());
        CounpLIst_Api mApi = new CounpLIst_Api();
        // The packet carries the single pair state "2"; the unclaimed-coupon screen calls the same
        // API with state "1".
        mApi.setPostData(PacketUtil.getRequestPacket(new String[][]{{"state", "2"}}));
        httpManager.doHttpDeal(mApi);
    }

    /**
     * 初始化优惠券的ListView
     */
    private void setListviewAdapter() {
        // Renders each coupon card from mList; convert runs for every visible row each time the
        // adapter is notified.
        commonAdapter = new CommonAdapter<CouponDataBean.ResultBean>(getActivity(), mList, R.layout.item_list_coupon) {
            @Override
            public void convert(ViewHolder mHolder, CouponDataBean.ResultBean item, final int position) {
                ListViewForScrollView ll_list = mHolder.getView(R.id.item_list_coupon_list);
                ImageView iv_image = mHolder.getView(R.id.item_list_coupon_image);
                LinearLayout remarkLayout = mHolder.getView(R.id.item_list_coupon_remark_layout);
                LinearLayout ll_Layout = mHolder.getView(R.id.item_list_coupon_layout);
                TextView tv_Pirce = mHolder.getView(R.id.item_list_coupon_price);
                TextView tv_Content = mHolder.getView(R.id.item_list_coupon_content);
                TextView tv_Time = mHolder.getView(R.id.item_list_coupon_time);
                TextView tv_Confirm = mHolder.getView(R.id.item_list_coupon_confirm);
                // Every row on this screen gets the same "未使用" button label and the same card
                // background.
                tv_Confirm.setText("未使用");
                ll_Layout.setBackgroundResource(R.mipmap.coupon_wei);
                tv_Pirce.setText(item.getPrice());
                tv_Content.setText(item.getTitle());
                // The date range is set only when both timestamps are present, else cleared.
                if (StringUtil.isNotEmpty(item.getStart_time()) && StringUtil.isNotEmpty(item.getEnd_time())) {
                    String mTime = DateUtil.timeStamp2Date(item.getStart_time(), "yyyy.MM.dd") + " - "
                            + DateUtil.timeStamp2Date(item.getEnd_time(), "yyyy.MM.dd");
                    tv_Time.setText(mTime);
                } else {
                    tv_Time.setText("");
                }
                ll_list.setVisibility(View.GONE);
                // 每个条目使用自己的备注列表
                mDate = new ArrayList<>();
                if (StringUtil.isNotEmpty(item.getIntroductions())) {
                    // Introductions are split on CRLF: "A\r\nB\r\nC" puts "A" in the card's remark
                    // text and "B" and "C" into mDate for the nested list, while text separated
                    // only by "\n" stays one line.
                    String[] mRemark = item.getIntroductions().split("\\r\\n");
                    mHolder.setText(R.id.item_list_coupon_remark_tv, mRemark[0]);
                    // A single line leaves mDate empty, so the nested list shows nothing even when
                    // expanded.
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
                // The open flag is stored on the bean rather than the view, so the expanded state
                // and the arrow icon follow the coupon when rows are recycled.
                if (item.isOpen()) {
                    ll_list.setVisibility(View.VISIBLE);
                    iv_image.setImageResource(R.mipmap.down_jian_shang);
                } else {
                    ll_list.setVisibility(View.GONE);
                    iv_image.setImageResource(R.mipmap.down_jiantou_xia);
                }
                remarkLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Flipping the bean's flag and notifying the whole adapter reruns convert,
                        // which applies the new visibility and icon.
                        item.setOpen(!item.isOpen());
                        commonAdapter.notifyDataSetChanged();
                    }
                });

                // The nested list shows this coupon's own remark lines.
                listAdapter = new CommonAdapter<String>(getActivity(), mDate, R.layout.item_list_coupon_two) {
                    @Override
                    public void convert(ViewHolder mHolder, String item, int position) {
                        mHolder.setText(R.id.item_lv_coupon_remark_tv, item);
                    }
                };
                // A new nested adapter is built on every bind, so the nested list always shows the
                // lines of the coupon currently in this row.
                ll_list.setAdapter(listAdapter);

            }
        };
        mListview.setAdapter(commonAdapter);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Outside select mode a tap does nothing; in select mode the coupon's id and price
                // are returned as "id" and "money" with RESULT_OK, and the host activity finishes.
                if (selectMode) {
                    Intent intent = new Intent();
                    intent.putExtra("id", mList.get(i).getId());
                    intent.putExtra("money", mList.get(i).getPrice());
                    getActivity().setResult(FragmentActivity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });
    }
}
