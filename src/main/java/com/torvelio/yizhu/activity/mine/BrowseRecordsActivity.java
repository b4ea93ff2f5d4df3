/*
 * Shows the user's hotel browsing history as a paged list and lets them clear it. initData asks
 * for the first page with the base class's page and pagesize; each "200" reply is parsed into
 * HotelBean items, which replace the list on a refresh and are appended otherwise, after which the
 * adapter is notified. successAfter and failureAfter report each page's result to the refresh base
 * class. The title's right-hand "清空" button shows only while the list has entries; tapping it
 * opens a confirm dialog whose confirm button sends the delete request and, on success, empties
 * the list.
 */
package com.torvelio.yizhu.activity.mine;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torvelio.yizhu.R;
import com.torvelio.yizhu.activity.home.HotelDetailsActivity;
import com.torvelio.yizhu.adapter.BaseRecyclerAdapter;
import com.torvelio.yizhu.base.BaseActivitySmartRefresh;
import com.torvelio.yizhu.bean.home.HotelBean;
import com.torvelio.yizhu.dialog.DeteleCartDialog;
import com.torvelio.yizhu.entity.api.BrowseRecords_Api;
import com.torvelio.yizhu.entity.api.BrowseRecords_Del_Api;
import com.torvelio.yizhu.grobal.SmartRefresh;
import com.torvelio.yizhu.holder.RecyclerViewHolder;
import com.torvelio.yizhu.retrofit_rx.exception.ApiException;
import com.torvelio.yizhu.retrofit_rx.http.HttpManager;
import com.torvelio.yizhu.retrofit_rx.listener.OnHttpListener;
import com.torvelio.yizhu.utils.PacketUtil;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.utils.ToastUtil;
import com.torvelio.yizhu.widget.StarBarLayout;
import com.torvelio.yizhu.widget.flowlayout.FlowLayout;
import com.torvelio.yizhu.widget.flowlayout.TagAdapter;
import com.torvelio.yizhu.widget.flowlayout.TagFlowLayout;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrowseRecordsActivity extends BaseActivitySmartRefresh {
    @BindView(R.id.browse_records_rv)
    RecyclerView browseRecordsRv;
    /**
     * The adapter reads straight from mList, so every change to the list is followed by
     * notifyDataSetChanged.
     */
    private BaseRecyclerAdapter<HotelBean> mAdapter;
    private List<HotelBean> mList;
    /**
     * True until the first "200" reply, so the loading dialog shows only for the initial load and
     * not for later refreshes or page loads.
     */
    private boolean isFirstLoading = true;
    private DeteleCartDialog dialog;

    @Override
    protected int setContentView(Bundle savedInstanceState) {
        return R.layout.activity_browse_records;
    }

    @Override
    protected void initView() {
        setTitle("浏览记录");
        // Elevation and translationZ exist only from Lollipop on; older devices keep the title bar
        // flat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mTitleView.setElevation(1);
            mTitleView.setTranslationZ(5);
        }
        mList = new ArrayList<>();
        initAdapter();
    }

    private void initDialog() {
        // A new dialog is built and shown on each tap of the clear button.
        dialog = new DeteleCartDialog(mContext, R.style.MyDialog);
        dialog.setContent("是否删除浏览记录？");
        dialog.setLeftBtnText("否");
        dialog.setRightBtnText("确定");
        // The 0xFF top byte makes both button colors fully opaque.
        dialog.setLeftBtnTextColor(0xFF16A494);
        dialog.setRightBtnTextColor(0xFF16A494);
        dialog.setListener(new DeteleCartDialog.DialogClickListener() {
            @Override
            public void onLeftBtnClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightBtnClick(Dialog dialog) {
                // The delete request is sent and the dialog closed at once; the list is emptied
                // only once the server replies "200".
                postDelBrowseRecordsHotelList();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void initAdapter() {
        browseRecordsRv.setLayoutManager(new LinearLayoutManager(this));
        // Each row takes its image, star rating, comment count, name, address, starting price and
        // tags from one HotelBean. Rating and count are shown only when both are present, and a
        // missing price shows as "¥0".
        mAdapter = new BaseRecyclerAdapter<HotelBean>(mContext, mList, R.layout.browse_records_item_layout) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, HotelBean item) {
                //星级评分
                StarBarLayout mStarBar = holder.getView(R.id.browse_records_item_starBar);
                //距离 不需要直接隐藏
                holder.setVisibility(R.id.browse_records_item_distance_tv, View.GONE);
                //酒店图片
                if (StringUtil.isNotEmpty(item.getImage())) {
                    // The image is loaded only for a non-empty URL, with the default logo as the
                    // placeholder.
                    holder.setImageByUrlGlide(holder.getImageView(R.id.browse_records_item_hotel_iv), item.getImage(), R.mipmap.icon_default_logo_s);
                }
                //判断星级评分和评论数
                if (StringUtil.isNotEmpty(item.getStar()) && StringUtil.isNotEmpty(item.getComment_nums())) {
                    //设置显示评分星级和评论数
                    holder.setVisibility(R.id.browse_records_item_starBar_layout, View.VISIBLE);
                    //评分星级
                    mStarBar.setStarCount(Integer.valueOf(item.getStar()));
                    //评论数
                    holder.setText(R.id.browse_records_item_comment_count_tv, item.getComment_nums() + "条评论");
                } else {
                    //隐藏评分星级和评论数
                    holder.setVisibility(R.id.browse_records_item_starBar_layout, View.GONE);
                }
                //酒店名称
                holder.setText(R.id.browse_records_item_name_tv, StringUtil.isEmpty(item.getName()) ? "" : item.getName());
                //酒店地址
                holder.setText(R.id.browse_records_item_address_tv, StringUtil.isEmpty(item.getAddress()) ? "" : item.getAddress());
                //价格
                holder.setText(R.id.browse_records_item_price_tv, "¥" + (StringUtil.isEmpty(item.getStart_price()) ? "0" : item.getStart_price()));
                //设置类型标签
                TagFlowLayout mFlowLayout = holder.getView(R.id.browse_records_item_type_flowlayout);
                List<String> mFlowList = new ArrayList<>();
                if (StringUtil.isNotEmpty(item.getLaber_name())){
                    // Tags are stored as one comma-separated string, so "a,b" gives two tags;
                    // String.split drops trailing empty pieces, so "a,b," also gives two.
                    String[] laberName = item.getLaber_name().split(",");
                    for (int i = 0; i < laberName.length; i++) {
                        mFlowList.add(laberName[i]);
                    }
                }
                // A row whose label string is empty or missing gets no tags.
                if (mFlowList.size() > 0) {
                    mFlowLayout.setVisibility(View.VISIBLE);
                    initFlowLayout(mFlowLayout, mFlowList);
                } else {
                    // INVISIBLE rather than GONE, so the empty tag area keeps its space and rows
                    // without tags keep the same layout.
                    mFlowLayout.setVisibility(View.INVISIBLE);
                }
            }
        };
        browseRecordsRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // A row opens only with a hotel id and a status other than "2"; otherwise a toast
                // explains why.
                if (StringUtil.isEmpty(mList.get(position).getId())){
                    ToastUtil.TextToast("酒店id为空");
                }else{
                    if (StringUtil.isNotEmpty(mList.get(position).getStatus()) && mList.get(position).getStatus().equals("2")){
                        ToastUtil.TextToast("酒店施工中");
                    }else{
                        Bundle bundle = new Bundle();
                        // The details screen receives the id under the "hotel_id" key.
                        bundle.putString("hotel_id",mList.get(position).getId());
                        gotoActivity(bundle, HotelDetailsActivity.class);
                    }
                }
            }
        });
    }

    /**
     * Gives the flow layout a new TagAdapter over this row's tags, inflating one TextView per tag.
     */
    public void initFlowLayout(final TagFlowLayout mTagFlowLayout, List<String> mFlowList) {
        TagAdapter<String> mTagAdapter = new TagAdapter<String>(mFlowList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with attachToRoot false, so the returned view is unattached and the
                // flow layout can add it itself.
                TextView tv = (TextView) LayoutInflater.from(BrowseRecordsActivity.this).inflate(R.layout.layout_tagflowlayout_home_rv_item_hotel_type_tv,
                        mTagFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mTagFlowLayout.setAdapter(mTagAdapter);
    }

    @Override
    protected void initData() {
        // Asks for the first page when the screen opens; later loads are triggered through the
        // refresh base class.
        getBrowseRecordsHotelList();
    }

    @OnClick({R.id.common_title_left, R.id.common_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_left:
                finish();
                break;
            // Tapping the right-hand title text only opens the confirm dialog; nothing is deleted
            // until it is confirmed.
            case R.id.common_right_tv://清空
                initDialog();
                break;
        }
    }

    /**
     * 浏览记录
     */
    private void getBrowseRecordsHotelList() {
        // On a "200" reply the list is updated and successAfter is called; a parse error or
        // request error calls failureAfter with the current list size; any other code calls
        // neither.
        HttpManager httpManager = new HttpManager(new OnHttpListener() {
            @Override
            public void showDialog() {
                if (isFirstLoading) {
                    showLoadingDialog();
                }
            }

            @Override
            public void hideDialog() {
                hideLoadingDialog();
            }

            @Override
            public void onNexts(String resulte) {
                Logger.e("浏览记录返回的数据：" + resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        if (resulteObj.optString("code").equals("200")) {
                            isFirstLoading = false;
                            // what is set by the refresh base class: on REFRESH the list is
                            // rebuilt from this page, otherwise the page is appended after the
                            // rows already loaded.
                            if (what == SmartRefresh.REFRESH) {
                                //清空资源已还
                                mList.clear();
                            }
                            JSONObject data = resulteObj.optJSONObject("data");
                            // A missing "data" object gives a null array, which the StringUtil
                            // check keeps out of the loop, so nothing is added.
                            JSONArray hotelArray = data == null ? null : data.optJSONArray("result");
                            if (StringUtil.isJSONArrayNotEmpty(hotelArray)) {
                                for (int i = 0; i < hotelArray.length(); i++) {
                                    JSONObject hotelObj = hotelArray.optJSONObject(i);
                                    // Each element is mapped field by field onto HotelBean by Gson
                                    // and kept in server order.
                                    HotelBean hotelBean = new Gson().fromJson(hotelObj.toString(), HotelBean.class);
                                    mList.add(hotelBean);
                                }
                            }
                            // Decided after this page is merged, so after a load-more the button
                            // stays visible as long as earlier pages had rows.
                            if (mList.size() > 0) {
                                common_right_tv.setVisibility(View.VISIBLE);
                                common_right_tv.setText("清空");
                            } else {
                                common_right_tv.setVisibility(View.INVISIBLE);
                            }
                            // successAfter receives the size of this page, not of the whole list, and 0
                            // when the array is missing.
                            successAfter(hotelArray == null ? 0 : hotelArray.length());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    failureAfter(mList.size());
                }
            }

            @Override
            public void onErrors(ApiException e) {
                failureAfter(mList.size());
                Logger.e("浏览记录onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, BrowseRecordsActivity.this);
        BrowseRecords_Api mApi = new BrowseRecords_Api();
        // page and pagesize come from the refresh base class and are sent as strings.
        mApi.setPostData(PacketUtil.getRequestPacket(new String[][]{
                {"page", "" + page},
                {"pagesize", "" + pagesize},
        }));
        httpManager.doHttpDeal(mApi);
    }

    /**
     * 清空浏览记录
     */
    private void postDelBrowseRecordsHotelList() {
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
                Logger.e("清空浏览记录返回的数据：" + resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        if (resulteObj.optString("code").equals("200")) {
                            // The list is emptied only after the server confirms the delete.
                            mList.clear();
                            mAdapter.notifyDataSetChanged();
                            // The list was just cleared, so this hides the clear button.
                            if (mList.size() > 0) {
                                common_right_tv.setVisibility(View.VISIBLE);
                                common_right_tv.setText("清空");
                            } else {
                                common_right_tv.setVisibility(View.INVISIBLE);
                            }
                            // Reports an empty result to the refresh base class, matching the now
                            // empty list.
                            successAfter(0);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrors(ApiException e) {
                Logger.e("清空浏览记录onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, BrowseRecordsActivity.this);
        BrowseRecords_Del_Api mApi = new BrowseRecords_Del_Api();
        // The delete request carries no parameters of its own.
        mApi.setPostData(PacketUtil.getRequestPacket(new String[][]{}));
        httpManager.doHttpDeal(mApi);
    }
}
