/*
 * Shows the wallet balance and routes to the detail, bank card, withdrawal and recharge screens.
 * Each onResume posts an empty balance request. A code 200 response stores data.balance in the
 * balance field and the text view. The withdrawal button passes that stored value on, so it
 * carries the latest successful fetch, or "0.00" before any.
 */
package com.torvelio.yizhu.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.base.BaseActivity;
import com.torvelio.yizhu.entity.api.WalletBalance_Api;
import com.torvelio.yizhu.retrofit_rx.exception.ApiException;
import com.torvelio.yizhu.retrofit_rx.http.HttpManager;
import com.torvelio.yizhu.retrofit_rx.listener.OnHttpListener;
import com.torvelio.yizhu.utils.PacketUtil;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.utils.ToastUtil;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class MyWalletActivity extends BaseActivity {


    @BindView(R.id.my_wallet_money)
    TextView myWalletMoney;
    /**
     * Overwritten with data.balance on each successful fetch; optString yields an empty string
     * when the key is absent.
     */
    private String balance = "0.00";//余额

    @Override
    protected int setContentView() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("我的钱包","明细");
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.common_right_tv, R.id.my_wallet_bank_card_management_ll, R.id.my_wallet_put_forward_ll, R.id.my_wallet_recharge_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_right_tv:   //交易明细
                gotoActivity(BalanceDetailedActivity.class);
                break;
            case R.id.my_wallet_bank_card_management_ll: //银行卡管理
                gotoActivity(MyBackCardActivity.class);
                break;
            case R.id.my_wallet_put_forward_ll: //提现
                Bundle bundle = new Bundle();
                // The balance passed here is the value from the last successful response; tapping
                // does not trigger a new fetch.
                bundle.putString("balance",balance);
                gotoActivity(bundle,PutForwardActivity.class);
                break;
            case R.id.my_wallet_recharge_ll: //充值
                gotoActivity(AccountRechargeActivity.class);
                break;
        }
    }

    private void doPost() {
        HttpManager httpManager = new HttpManager(new OnHttpListener() {
            @Override
            public void showDialog() {
                // The loading dialog appears only until the first successful response clears the
                // first-load flag, so later fetches on resume run without it.
                if (isFirstLoad()) {
                    showLoadingDialog();
                }
            }

            @Override
            public void hideDialog() {
                hideLoadingDialog();
            }

            @Override
            public void onNexts(String resulte) {
                Logger.e("我的钱包余额返回的数据：" + resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        // Any other code leaves the balance and the first-load flag unchanged.
                        if ((resulteObj.optString("code")).equals("200")) {
                            setFirstLoad(false);
                            JSONObject data = resulteObj.optJSONObject("data");
                            balance = data.optString("balance");
                            myWalletMoney.setText(balance);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrors(ApiException e) {
                Logger.e("我的钱包余额onErrors：" + e.getDisplayMessage());
                // Errors only show a toast, and the previously shown balance stays.
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, this);
        WalletBalance_Api mApi = new WalletBalance_Api();
        mApi.setPostData(PacketUtil.getRequestPacket(new String[][]{

        }));
        httpManager.doHttpDeal(mApi);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume means a balance changed on another screen is shown on return.
        doPost();
    }
}
