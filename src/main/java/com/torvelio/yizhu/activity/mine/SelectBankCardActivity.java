/*
 * Shows the user's bank cards and returns the tapped card to the calling screen as a result. Each
 * onResume reloads the list from the server, so cards added in AddBackCardActivity appear on
 * return. The reply refills the shared mList, notifies the adapter and switches between the list
 * and the empty view. Tapping an item puts that BankCardBean into the result under "bank" with
 * RESULT_OK and finishes.
 */
package com.torvelio.yizhu.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import com.torvelio.yizhu.entity.api.Bank_CardList_Api;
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

public class SelectBankCardActivity extends BaseActivity {

    @BindView(R.id.common_title_right)
    ImageButton commonTitleRight;
    @BindView(R.id.select_back_card_list)
    ListView selectBackCardList;
    @BindView(R.id.my_back_card_null_ll)
    LinearLayout myBackCardNullLl;

    private CommonAdapter<BankCardBean> commonAdapter;
    /**
     * Backing list shared by the adapter and the item click handler; it is cleared and refilled
     * but never replaced, so the adapter keeps seeing the same instance.
     */
    private List<BankCardBean> mList;

    @Override
    protected int setContentView() {
        return R.layout.activity_select_back_card;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("选择银行卡");
        commonTitleRight.setVisibility(View.VISIBLE);
        // The title add button is shown up front. updateEmptyView hides it while the list is empty.
        commonTitleRight.setImageResource(R.mipmap.add_my);

        initAdapter();
    }

    private void initAdapter() {
        mList = new ArrayList<>();
        // Each row shows the card's bank name and card number.
        commonAdapter = new CommonAdapter<BankCardBean>(mContext, mList, R.layout.select_back_card_item) {
            @Override
            public void convert(ViewHolder mHolder, BankCardBean item, int position) {
                mHolder.setText(R.id.select_back_card_item_bank_name_tv, item.getBank_name());
                mHolder.setText(R.id.select_back_card_item_bank_number_tv, item.getBank_no());
            }
        };
        selectBackCardList.setAdapter(commonAdapter);
        selectBackCardList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Bundle bundle = new Bundle();
                // The "bank" key and RESULT_OK are what PutForwardActivity's onActivityResult
                // reads.
                bundle.putParcelable("bank", mList.get(position));
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, rather than in initData, picks up cards added while AddBackCardActivity
        // was open.
        getBankCardList();
    }

    @OnClick({R.id.my_back_card_null_add_btn, R.id.common_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_back_card_null_add_btn:
                // Both the empty-state button and the title button open the same add-card screen.
                gotoActivity(AddBackCardActivity.class);
                break;
            case R.id.common_title_right:
                gotoActivity(AddBackCardActivity.class);
                break;
            default:
                break;
        }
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
                        String code = resulteObj.optString("code");
                        if (code.equals("200")) {
                            // Cleared first, so reloading on each resume does not duplicate cards.
                            mList.clear();
                            JSONArray banklistArray = resulteObj.optJSONObject("data").optJSONArray("banklist");
                            for (int i = 0; i < banklistArray.length(); i++) {
                                JSONObject banklist = banklistArray.optJSONObject(i);
                                // Gson maps each JSON entry onto a BankCardBean by field name.
                                BankCardBean bean = new Gson().fromJson(banklist.toString(), BankCardBean.class);
                                mList.add(bean);
                            }
                            if (commonAdapter != null) {
                                commonAdapter.notifyDataSetChanged();
                            }

                            // Runs after every successful load, so the empty view follows the new
                            // list size.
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
        mApi.setPostData(PacketUtil.getRequestPacket(new String[][]{{}}));
        httpManager.doHttpDeal(mApi);
    }

    private void updateEmptyView() {
        // With one or more cards, the list area shows and the add button is visible; with none,
        // the empty view shows and the title button is hidden but still takes its space.
        if (mList != null && mList.size() > 0) {
            myBackCardNullLl.setVisibility(View.GONE);
            commonTitleRight.setVisibility(View.VISIBLE);
        } else {
            myBackCardNullLl.setVisibility(View.VISIBLE);
            commonTitleRight.setVisibility(View.INVISIBLE);
        }
    }
}
