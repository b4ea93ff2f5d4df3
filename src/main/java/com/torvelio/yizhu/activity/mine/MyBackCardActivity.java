/*
 * Shows the user's bound bank cards in a list and lets them unbind one or add a new one. The list
 * is fetched in onResume, so it reloads each time the screen comes back to the foreground, such as
 * on return from AddBackCardActivity. A fetch replaces the contents of mList, the one list the
 * adapter was built on, and updateEmptyView then switches between the list and an empty-state
 * panel. Tapping a card's unbind view opens a confirmation dialog holding that card's id.
 * Confirming sends the unbind request, and on code "200" the list is fetched again.
 */
package com.torvelio.yizhu.activity.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torvelio.yizhu.R;
import com.torvelio.yizhu.adapter.CommonAdapter;
import com.torvelio.yizhu.base.BaseActivity;
import com.torvelio.yizhu.bean.mine.bank.BankCardBean;
import com.torvelio.yizhu.dialog.DeteleCartDialog;
import com.torvelio.yizhu.entity.api.Bank_CardList_Api;
import com.torvelio.yizhu.entity.api.Bank_UnBind_Api;
import com.torvelio.yizhu.grobal.CommonListener;
import com.torvelio.yizhu.holder.ViewHolder;
import com.torvelio.yizhu.retrofit_rx.exception.ApiException;
import com.torvelio.yizhu.retrofit_rx.http.HttpManager;
import com.torvelio.yizhu.retrofit_rx.listener.OnHttpListener;
import com.torvelio.yizhu.utils.PacketUtil;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.utils.ToastUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：    我的银行卡
 */
public class MyBackCardActivity extends BaseActivity {


    @BindView(R.id.common_title_right)
    ImageButton commonTitleRight;
    @BindView(R.id.my_back_card_list)
    ListView myBackCardList;
    @BindView(R.id.my_back_card_null_ll)
    LinearLayout myBackCardNullLl;

    /**
     * Built once in initAdapter over mList; later updates change mList in place and call
     * notifyDataSetChanged instead of replacing the list.
     */
    private CommonAdapter<BankCardBean> commonAdapter;
    private List<BankCardBean> mList;
    /**
     * Holds the latest confirmation dialog; each unbind tap builds a new one in its place.
     */
    private DeteleCartDialog mUnBindDialog;
    @Override
    protected int setContentView() {
        return R.layout.activity_my_back_card;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("我的银行卡");
        // Visible by default; updateEmptyView hides it while there are no cards.
        commonTitleRight.setVisibility(View.VISIBLE);
        commonTitleRight.setImageResource(R.mipmap.add_my);
        initAdapter();
    }

    /**
     * A null or empty list shows the empty panel and makes the add icon INVISIBLE, so it keeps its
     * layout space and the panel's own add button is the entry point; one or more cards hide the
     * panel and show the icon.
     */
    private void updateEmptyView() {
        if(mList!=null && mList.size()>0){
            myBackCardNullLl.setVisibility(View.GONE);
            commonTitleRight.setVisibility(View.VISIBLE);
        }else {
            myBackCardNullLl.setVisibility(View.VISIBLE);
            commonTitleRight.setVisibility(View.INVISIBLE);
        }
    }

    private void initAdapter() {
        // Created before the adapter, because the adapter keeps this reference and each fetch
        // refills it.
        mList = new ArrayList<>();
        commonAdapter = new CommonAdapter<BankCardBean>(mContext, mList,R.layout.my_back_card_item) {
            @Override
            public void convert(ViewHolder mHolder, final BankCardBean item, final int position) {
                mHolder.setText(R.id.my_back_card_item_name_tv,item.getBank_name());
                mHolder.setText(R.id.my_back_card_item_number,item.getBank_no());
                // The callback uses the captured item's id, not its position argument, to pick the
                // card to unbind.
                mHolder.setOnClickListener(R.id.my_back_card_item_unbind, position, new CommonListener() {
                    @Override
                    public void commonListener(View view, int position) {
                        initDialog(item.getId());
                    }
                });
            }
        };
        myBackCardList.setAdapter(commonAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume rather than once in initData, so cards added elsewhere appear
        // on return.
        getBankCardList();
    }

    @OnClick({R.id.common_title_right, R.id.my_back_card_null_add_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_right:
                // The title icon and the empty-state button open the same add screen.
                gotoActivity(AddBackCardActivity.class);
                break;
            case R.id.my_back_card_null_add_btn:
                gotoActivity(AddBackCardActivity.class);
                break;
        }
    }


    private void initDialog(final String id) {
         mUnBindDialog = new DeteleCartDialog(mContext, R.style.MyDialog);
        mUnBindDialog.setContent("是否解除银行卡绑定？");
        mUnBindDialog.setLeftBtnText("否");
        mUnBindDialog.setRightBtnText("确定");
        mUnBindDialog.setLeftBtnTextColor(0xff16a494);
        mUnBindDialog.setRightBtnTextColor(0xff16a494);
        mUnBindDialog.setListener(new DeteleCartDialog.DialogClickListener() {
            @Override
            public void onLeftBtnClick(Dialog dialog) {
                // Cancelling only closes the dialog; nothing is sent.
                mUnBindDialog.dismiss();
            }

            @Override
            public void onRightBtnClick(Dialog dialog) {
                mUnBindDialog.dismiss();
                // The id captured from the tapped row is sent only after the dialog is closed.
                unBindBankCard(id);
            }
        });
        mUnBindDialog.show();

    }


    private void getBankCardList() {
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
                Logger.e("获取我的银行卡返回的数据：" + resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        if (resulteObj.optString("code").equals("200")){
                            // Cleared only on a "200" response, so a failed fetch keeps the cards
                            // already shown.
                            mList.clear();
                            // Cards come from data.banklist; each element is turned back into JSON
                            // text and mapped to BankCardBean by Gson.
                            JSONArray banklistArray = resulteObj.optJSONObject("data").optJSONArray("banklist");
                            for (int i = 0; i < banklistArray.length(); i++) {
                                JSONObject banklist=banklistArray.optJSONObject(i);
                                BankCardBean bean=new Gson().fromJson(banklist.toString(),BankCardBean.class);
                                mList.add(bean);
                            }
                            if (commonAdapter!=null){
                                // Redraws the rows from the refilled mList.
                                commonAdapter.notifyDataSetChanged();
                            }
                            // Runs after the refill so the panel and title icon match the new
                            // count; with 0 cards the panel shows and the icon is hidden.
                            updateEmptyView();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrors(ApiException e) {
                Logger.e("获取我的银行卡onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, this);

        Bank_CardList_Api mApi = new Bank_CardList_Api();
        // The list call sends a single zero-length row rather than any key/value pair.
        mApi.setPostData(PacketUtil.getRequestPacket(new String[][]{new String[0]}));

        httpManager.doHttpDeal(mApi);
    }

    private void unBindBankCard(String id) {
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
                Logger.e("解绑银行卡返回的数据：" + resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        if (resulteObj.optString("code").equals("200")){
                            resulteObj.optJSONObject("data");
                            ToastUtil.TextToast("解绑成功");
                            // Reloads from the server rather than removing the row locally, so the
                            // list reflects the server's state after unbinding.
                            getBankCardList();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrors(ApiException e) {
                Logger.e("解绑银行卡onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, this);

        Bank_UnBind_Api mApi = new Bank_UnBind_Api();
        // The card id is sent under the key "id".
        mApi.setPostData(PacketUtil.getRequestPacket(new String[][]{
                {"id", id},
        }));

        httpManager.doHttpDeal(mApi);
    }

}
