/*
 * Lets the user withdraw part or all of an account balance to a bank card. initData shows the
 * balance passed in the extras and asks the server for card info, which fills the card area and
 * sets bank_id. A card can also be picked in SelectBankCardActivity, which returns it through
 * onActivityResult. The fields bank_id and amount are shared between these paths, and isBtn reads
 * them to decide whether the pay button is enabled. Tapping pay posts bank_id and amount and
 * closes the screen when the server replies with code "200".
 */
package com.torvelio.yizhu.activity.mine;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.base.BaseActivity;
import com.torvelio.yizhu.bean.mine.bank.BankCardBean;
import com.torvelio.yizhu.entity.api.Balance_Cash_Api;
import com.torvelio.yizhu.entity.api.CashInfo_Api;
import com.torvelio.yizhu.retrofit_rx.exception.ApiException;
import com.torvelio.yizhu.retrofit_rx.http.HttpManager;
import com.torvelio.yizhu.retrofit_rx.listener.OnHttpListener;
import com.torvelio.yizhu.utils.PacketUtil;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.utils.ToastUtil;
import com.orhanobut.logger.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PutForwardActivity extends BaseActivity {

    @BindView(R.id.put_forward_add_bank_card_layout)
    LinearLayout putForwardAddBankCardLayout;
    @BindView(R.id.put_forward_input)
    EditText putForwardInput;
    @BindView(R.id.pay_btn)
    Button payBtn;
    @BindView(R.id.put_forward_bank_name_tv)
    TextView put_forward_bank_name_tv;
    @BindView(R.id.put_forward_bank_number_tv)
    TextView put_forward_bank_number_tv;
    @BindView(R.id.put_forward_select_bank_card_ll)
    LinearLayout putForwardSelectBankCardLl;
    @BindView(R.id.put_forward_money)
    TextView putForwardMoney;

    /**
     * Balance shown on screen and copied into the input by the all button; it starts as "0.00" and
     * is replaced by the "balance" extra when extras are present.
     */
    private String balance = "0.00";
    /**
     * Id of the chosen card, set by the card-info reply or by a card picked in
     * SelectBankCardActivity; while it is empty, isBtn keeps the pay button off.
     */
    private String bank_id;
    /**
     * Amount text sent with the withdrawal; it mirrors the input after each edit.
     */
    private String amount;

    @Override
    protected int setContentView() {
        return R.layout.activity_put_forward;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("提现");
        // setElevation and setTranslationZ exist only from API 21, so older devices skip
        // flattening the title bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mTitleView.setElevation(0);
            mTitleView.setTranslationZ(0);
        }
        // Starts disabled because neither an amount nor a card is known yet.
        payBtn.setEnabled(false);
        putForwardInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText done by the all button, so amount
                // and the button state always follow the input.
                amount = s.toString();
                payBtn.setEnabled(isBtn());
            }
        });

    }

    /**
     * Short-circuit order matters: the parse runs only after the input is known to be non-empty.
     * For example, "0" or "0.00" keeps the button off, while "12.5" turns it on once bank_id is
     * set. An amount that does not parse, such as ".", keeps it off too.
     */
    private boolean isBtn() {
        try {
            return StringUtil.isNotEmpty(putForwardInput.getText().toString())
                    && StringUtil.isNotEmpty(bank_id)
                    && Double.valueOf(putForwardInput.getText().toString()) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the balance stays "0.00".
        if (bundle != null) {
            balance = bundle.getString("balance");
            putForwardMoney.setText(balance);
        }

        getCashInfo();

    }

    @OnClick({R.id.put_forward_add_bank_card_layout, R.id.pay_btn, R.id.put_forward_all_btn, R.id.put_forward_select_bank_card_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.put_forward_all_btn:
                // setText fires the TextWatcher, which copies the text into amount and rechecks
                // the button; setSelection then puts the cursor after the last character, for
                // example at index 6 for "100.00".
                putForwardInput.setText(balance);
                putForwardInput.setSelection(balance.length());
                amount = putForwardInput.getText().toString();
                break;
            case R.id.pay_btn:
                //提现
                getCash();
                break;
            case R.id.put_forward_add_bank_card_layout:
                // Both the add-card area and the chosen-card area open the same picker with
                // request code 0x11, and the result comes back in onActivityResult.
                gotoActivityForResult(SelectBankCardActivity.class, 0x11);
                break;
            case R.id.put_forward_select_bank_card_ll:
                gotoActivityForResult(SelectBankCardActivity.class, 0x11);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is read; leaving the picker with back gives RESULT_CANCELED and keeps the
        // current card.
        if (resultCode == RESULT_OK) {
            // The picker puts the chosen BankCardBean under the "bank" key.
            BankCardBean bankCardBean = data.getParcelableExtra("bank");
            put_forward_bank_name_tv.setText(bankCardBean.getBank_name());
            put_forward_bank_number_tv.setText(bankCardBean.getBank_no());
            bank_id = bankCardBean.getId();
            putForwardSelectBankCardLl.setVisibility(View.VISIBLE);
            putForwardAddBankCardLayout.setVisibility(View.GONE);
            // The amount text did not change, so the TextWatcher will not run; the button is
            // rechecked here because bank_id did.
            payBtn.setEnabled(isBtn());

        }
    }

    //提现
    private void getCash() {
        // HttpManager calls showDialog and hideDialog around the request, then delivers the reply
        // to onNexts or the failure to onErrors.
        HttpManager manager = new HttpManager(new OnHttpListener() {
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
                Logger.e("提现返回的数据：" + resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        String code = resulteObj.optString("code");
                        // Only code "200" is handled: a toast shows the server message, or the
                        // fixed fallback text when the message is empty, and then the screen
                        // closes. onNexts shows nothing for any other code.
                        if (code.equals("200")) {
                            String message = resulteObj.optString("message");
                            if (StringUtil.isEmpty(message)) {
                                message = "提现申请已提交，请等待审核";
                            }
                            ToastUtil.TextToast(message);
                            finish();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrors(ApiException e) {
                Logger.e("提现onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, this);

        Balance_Cash_Api mApi = new Balance_Cash_Api();
        // Sends the current bank_id and amount; the pay button can only be pressed after isBtn has
        // seen both set.
        mApi.setPostData(PacketUtil.getRequestPacket(new String[][]{
                {"bank_id", bank_id},
                {"amount", amount}
        }));
        manager.doHttpDeal(mApi);
    }

    //获取默认银行卡信息
    private void getCashInfo() {
        // Asks for the account's card info; a "200" reply with a non-empty data object and bank
        // array fills the card area.
        HttpManager manager = new HttpManager(new OnHttpListener() {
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
                Logger.e("获取默认银行卡信息返回的数据：" + resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        String code = resulteObj.optString("code");
                        if (code.equals("200")) {
                            JSONObject dataObj = resulteObj.optJSONObject("data");
                            //判断是否有数据
                            if (StringUtil.isJSONObjectNotEmpty(dataObj)) {
                                String balance = dataObj.optString("balance");
                                JSONArray bankArray = dataObj.optJSONArray("bank");
                                if (StringUtil.isJSONArrayNotEmpty(bankArray)) {
                                    // Each entry overwrites the labels and bank_id, so with
                                    // several cards the last one in the array is the one shown and
                                    // used.
                                    for (int i = 0; i < bankArray.length(); i++) {
                                        JSONObject bankObj = bankArray.optJSONObject(i);
                                        BankCardBean bankCardBean = new BankCardBean();
                                        bankCardBean.setId(bankObj.optString("id"));
                                        bankCardBean.setUid(bankObj.optString("uid"));
                                        bankCardBean.setBank_no(bankObj.optString("bank_no"));
                                        bankCardBean.setAdd_time(bankObj.optString("add_time"));
                                        bankCardBean.setBank_name(bankObj.optString("bank_name"));
                                        bankCardBean.setBank_branch(bankObj.optString("bank_branch"));
                                        bankCardBean.setBank_user(bankObj.optString("bank_user"));

                                        put_forward_bank_name_tv.setText(bankCardBean.getBank_name());
                                        put_forward_bank_number_tv.setText(bankCardBean.getBank_no());
                                        bank_id = bankCardBean.getId();
                                        putForwardSelectBankCardLl.setVisibility(View.VISIBLE);
                                        putForwardAddBankCardLayout.setVisibility(View.GONE);
                                        // Rechecked here because bank_id just changed, so an
                                        // amount typed before the reply arrived can now enable the
                                        // button.
                                        payBtn.setEnabled(isBtn());
                                    }
                                }

                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrors(ApiException e) {
                Logger.e("获取默认银行卡信息onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());

            }
        }, this);
        CashInfo_Api mApi = new CashInfo_Api();
        // The request packet is built from an empty parameter table.
        mApi.setPostData(PacketUtil.getRequestPacket(new String[][]{}));
        manager.doHttpDeal(mApi);
    }
}
