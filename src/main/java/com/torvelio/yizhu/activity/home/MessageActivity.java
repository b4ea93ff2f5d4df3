/*
 * Shows a paged list of messages loaded from the server, opens a message's url in WebViewActivity
 * when its row is tapped, and lets the user clear all messages after confirming in a dialog.
 * initView creates the empty list and the adapter before initData sends the first request; both
 * request callbacks change mList and then notify the adapter. Paging state comes from the base
 * class: page is sent with each request, what decides whether a response replaces or extends the
 * list, and successAfter and failureAfter receive each outcome.
 */
package com.torvelio.yizhu.activity.home;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torvelio.yizhu.R;
import com.torvelio.yizhu.activity.WebViewActivity;
import com.torvelio.yizhu.adapter.BaseRecyclerAdapter;
import com.torvelio.yizhu.base.BaseActivitySmartRefresh;
import com.torvelio.yizhu.bean.home.MessageBean;
import com.torvelio.yizhu.dialog.DeteleCartDialog;
import com.torvelio.yizhu.entity.api.Message_DelList_Api;
import com.torvelio.yizhu.entity.api.Message_List_Api;
import com.torvelio.yizhu.grobal.SmartRefresh;
import com.torvelio.yizhu.holder.RecyclerViewHolder;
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

public class MessageActivity extends BaseActivitySmartRefresh {

    @BindView(R.id.message_recycleview)
    RecyclerView mRecycler;
    /**
     * Rows behind the adapter; only the network callbacks change it, and each change is followed
     * by notifyDataSetChanged.
     */
    private List<MessageBean> mList;
    private BaseRecyclerAdapter<MessageBean> mAdapter;

    @Override
    protected int setContentView(Bundle savedInstanceState) {
        return R.layout.act_message;
    }

    @Override
    protected void initView() {
        setTitle("消息", "清空");
        // The clear action stays hidden until a response returns messages; INVISIBLE rather than
        // GONE keeps its space in the title bar.
        common_right_tv.setVisibility(View.INVISIBLE);
        // setElevation and setTranslationZ exist only from API 21, so older devices get a title
        // bar without a shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mTitleView.setElevation(1.0f);
            mTitleView.setTranslationZ(5.0f);
        }
        //初始化数据
        mList = new ArrayList<>();

        //初始化适配器
        initAdapter();
    }

    /**
     * Must run after initView, because the request callbacks write into mList and mAdapter, which
     * are both created there.
     */
    @Override
    protected void initData() {
        //获取消息列表
        getMessageList();
    }

    /**
     * The right title text opens the clear confirmation, and the left arrow closes the screen.
     */
    @OnClick({R.id.common_right_tv, R.id.common_title_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_right_tv:
                initDialog();
                break;
            case R.id.common_title_left:
                finish();
                break;
            default:
                break;
        }
    }

    // 适配器初始化
    public void initAdapter() {
        // Built from mList, so mList has to exist before initAdapter is called.
        mAdapter = new BaseRecyclerAdapter<MessageBean>(this, mList, R.layout.item_rv_message) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, MessageBean item) {
                // Rows with an empty add_time hide the time view with GONE so the title moves up;
                // otherwise the timestamp is shown in the yyyy-MM-dd HH:mm format.
                if (StringUtil.isNotEmpty(item.getAdd_time())) {
                    holder.setVisibility(R.id.home_rv_message_item_time_tv, View.VISIBLE);
                    holder.setText(R.id.home_rv_message_item_time_tv, DateUtil.timeStamp2Date(item.getAdd_time(), "yyyy-MM-dd HH:mm"));
                } else {
                    holder.setVisibility(R.id.home_rv_message_item_time_tv, View.GONE);
                }
                holder.setText(R.id.home_rv_message_item_title_tv, item.getTitle());

            }
        };

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The tapped position indexes mList directly, so the list must match what the
                // adapter shows; show is passed as false along with the message title and url.
                Bundle bundle = new Bundle();
                bundle.putBoolean("show", false);
                bundle.putString("title", mList.get(position).getTitle());
                bundle.putString("url", mList.get(position).getUrl());
                gotoActivity(bundle, WebViewActivity.class);
            }
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);
    }

    /**
     * 获取消息列表
     */
    private void getMessageList() {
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
            public void onErrors(ApiException apiEx) {
                // On a transport error the user sees the error text, and failureAfter gets the
                // current size of mList.
                Logger.e("获取消息列表onErrors：" + apiEx.getDisplayMessage());
                ToastUtil.TextToast(apiEx.getDisplayMessage());
                failureAfter(mList.size());
            }
            @Override
            public void onNexts(String resulte) {
                Logger.e("获取消息列表返回的数据：" + resulte);
                try {
                    // An empty body, or a code other than the string 200, leaves the list, the
                    // adapter and the paging calls untouched.
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        if (resulteObj.optString("code").equals("200")) {
                            // A refresh replaces the rows, while any other value of what appends
                            // the new page after the rows already shown.
                            if (SmartRefresh.REFRESH == what) {
                                mList.clear();
                            }
                            JSONObject data = resulteObj.optJSONObject("data");
                            if (StringUtil.isJSONObjectNotEmpty(data)) {
                                JSONArray listArray = data.optJSONArray("list");
                                if (StringUtil.isJSONArrayNotEmpty(listArray)) {
                                    for (int i = 0; i < listArray.length(); i++) {
                                        JSONObject listObj = listArray.optJSONObject(i);
                                        // Each array entry is turned back into a JSON string and
                                        // mapped onto MessageBean by Gson.
                                        MessageBean bean = new Gson().fromJson(listObj.toString(), MessageBean.class);
                                        mList.add(bean);
                                    }
                                    // Here successAfter gets the size of this page, for example 10
                                    // when ten messages came back, while the other branches pass
                                    // the total size of mList.
                                    successAfter(listArray.length());
                                    common_right_tv.setVisibility(View.VISIBLE);
                                } else {
                                    common_right_tv.setVisibility(View.INVISIBLE);
                                    successAfter(mList.size());
                                }
                            } else {
                                successAfter(mList.size());
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    // A malformed body is handled like a network failure and reported with the
                    // current list size.
                    e.printStackTrace();
                    failureAfter(mList.size());
                }
            }
        }, this);

        Message_List_Api mApi = new Message_List_Api();
        // The page number from the base class is sent as a string, so page 2 becomes the pair page
        // and "2".
        String[][] strings = {{"page", page + ""}};
        mApi.setPostData(PacketUtil.getRequestPacket(strings));
        httpManager.doHttpDeal(mApi);
    }

    /**
     * 清空消息列表
     */
    private void delMessageList() {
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
            public void onErrors(ApiException apiEx) {
                // Errors only log and show a toast, so the list and the paging state stay as they
                // were.
                Logger.e("清空消息列表onErrors：" + apiEx.getDisplayMessage());
                ToastUtil.TextToast(apiEx.getDisplayMessage());
            }
            @Override
            public void onNexts(String resulte) {
                Logger.e("清空消息列表返回的数据：" + resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        if (resulteObj.optString("code").equals("200")) {
                            // The local list is emptied only after the server answers with code
                            // 200, and successAfter(0) reports that no rows remain.
                            mList.clear();
                            mAdapter.notifyDataSetChanged();
                            successAfter(0);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, this);

        Message_DelList_Api mApi = new Message_DelList_Api();
        // The clear request carries no parameters but is still built through PacketUtil, the same
        // as the list request.
        String[][] strings = {};
        mApi.setPostData(PacketUtil.getRequestPacket(strings));
        httpManager.doHttpDeal(mApi);
    }

    /**
     *清空消息
     */
    private void initDialog() {
        // A new dialog is built on each tap, and both buttons use the same text color.
        DeteleCartDialog mClearDialog = new DeteleCartDialog(mContext, R.style.MyDialog);
        mClearDialog.setContent("确定清空所有消息吗？");
        mClearDialog.setLeftBtnText("取消");
        mClearDialog.setRightBtnText("确定");
        mClearDialog.setLeftBtnTextColor(0xff16a494);
        mClearDialog.setRightBtnTextColor(0xff16a494);
        mClearDialog.setListener(new DeteleCartDialog.DialogClickListener() {
            @Override
            public void onLeftBtnClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightBtnClick(Dialog dialog) {
                // The dialog closes before the request starts, and only the right button sends it;
                // the left button just closes the dialog.
                dialog.dismiss();
                delMessageList();
            }
        });
        mClearDialog.show();
    }
}
