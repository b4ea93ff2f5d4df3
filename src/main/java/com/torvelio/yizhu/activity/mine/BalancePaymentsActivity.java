/*
 * Loads one balance transaction by the id passed in the launching bundle and fills six text views
 * with its amount, type, time, remark, payment method and order number. initView reads the id,
 * initData posts it, and the reply handler writes the views. The type label is chosen in two
 * steps: the server's lg_type string is mapped to a number, and the number picks a fixed label.
 * Errors are logged and shown as a toast, and the views are left as they were.
 */
package com.torvelio.yizhu.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.base.BaseActivity;
import com.torvelio.yizhu.entity.api.WalletBalance_DetailedInfo_Api;
import com.torvelio.yizhu.retrofit_rx.exception.ApiException;
import com.torvelio.yizhu.retrofit_rx.http.HttpManager;
import com.torvelio.yizhu.retrofit_rx.listener.OnHttpListener;
import com.torvelio.yizhu.utils.DateUtil;
import com.torvelio.yizhu.utils.PacketUtil;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.utils.ToastUtil;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 余额明细详情
 */
public class BalancePaymentsActivity extends BaseActivity {

    @BindView(R.id.balance_payments_money)
    TextView balance_payments_money;
    @BindView(R.id.balance_payments_type)
    TextView balance_payments_type;
    @BindView(R.id.balance_payments_time)
    TextView balance_payments_time;
    @BindView(R.id.balance_payments_remark)
    TextView balance_payments_remark;
    @BindView(R.id.balance_payments_pay_mode)
    TextView balance_payments_pay_mode;
    @BindView(R.id.balance_payments_order_number)
    TextView balance_payments_order_number;

    /**
     * Read from the "id" extra set by BalanceDetailedActivity. It stays null if the screen starts
     * without extras and is then sent as it is.
     */
    private String id;

    /**
     * Unlike the list screen's base class, BaseActivity passes no Bundle here; the saved state
     * arrives in initView instead.
     */
    @Override
    protected int setContentView() {
        return R.layout.activity_balance_payments;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("收支明细");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getString returns null when the key is absent.
            id = bundle.getString("id");
        }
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
                Logger.e("收支明细详情返回的数据：" + resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        // Only code "200" with a data object fills the views. Anything else leaves
                        // the layout text in place.
                        if (resulteObj.optString("code").equals("200") && resulteObj.optJSONObject("data") != null) {

                            JSONObject data = resulteObj.optJSONObject("data");

                            // 交易金额
                            String av_amount = data.optString("av_amount");
                            balance_payments_money.setText(av_amount);

                            // 交易类型
                            String lg_type = data.optString("lg_type");
                            // -1 is the fallback for any lg_type not listed below, including the
                            // "" that optString returns for a missing key. No label case matches
                            // -1, so the type view keeps its previous text. Example: "recharge"
                            // maps to 4, which shows 充值, and "cash_pay" maps to 6, shown as 提现成功.
                            int type = -1;
                            switch (lg_type) {
                                case "order_freeze":
                                    type = 1;
                                    break;
                                case "order_pay":
                                    type = 0;
                                    break;
                                case "order_cancle":
                                    type = 2;
                                    break;
                                case "order_comb_pay":
                                    type = 3;
                                    break;
                                case "recharge":
                                    type = 4;
                                    break;
                                case "cash_apply":
                                    type = 5;
                                    break;
                                case "cash_pay":
                                    type = 6;
                                    break;
                                case "cash_del":
                                    type = 7;
                                    break;
                                case "refund":
                                    type = 8;
                                    break;
                            }
                            // Each number from the first switch has exactly one label here, so a
                            // new transaction type needs a case in both switches.
                            switch (type) {
                                case 1:
                                    balance_payments_type.setText("下单冻结余额");
                                    break;
                                case 0:
                                    balance_payments_type.setText("下单支付余额");
                                    break;
                                case 2:
                                    balance_payments_type.setText("取消订单解冻余额");
                                    break;
                                case 3:
                                    balance_payments_type.setText("下单支付被冻结的余额");
                                    break;
                                case 4:
                                    balance_payments_type.setText("充值");
                                    break;
                                case 5:
                                    balance_payments_type.setText("申请提现冻结余额");
                                    break;
                                case 6:
                                    balance_payments_type.setText("提现成功");
                                    break;
                                case 7:
                                    balance_payments_type.setText("取消提现申请");
                                    break;
                                case 8:
                                    balance_payments_type.setText("退款");
                                    break;
                            }

                            // 交易时间

                            String time = DateUtil.timeStamp2Date(data.optString("add_time"), "yyyy-MM-dd HH:mm:ss");
                            // Formatted with the same pattern the list rows use, so list and
                            // detail show the time alike.
                            balance_payments_time.setText(time);

                            // 备注
                            String desc = data.optString("desc");
                            // An empty remark shows 未设置 instead of a blank line.
                            if (StringUtil.isEmpty(desc)) {
                                balance_payments_remark.setText("未设置");
                            } else {
                                balance_payments_remark.setText(desc);
                            }

                            // 付款方式
                            String payment_name = data.optString("payment_name");
                            // Payment method and order number are shown exactly as sent; a missing
                            // key shows an empty string.
                            balance_payments_pay_mode.setText(payment_name);

                            // 订单单号
                            String order_sn = data.optString("order_sn");
                            balance_payments_order_number.setText(order_sn);
                        }
                    }
                } catch (JSONException e) {
                    // A malformed reply is only printed, and the views are not touched.
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrors(ApiException e) {
                Logger.e("收支明细详情onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, this);

        WalletBalance_DetailedInfo_Api mApi = new WalletBalance_DetailedInfo_Api();
        // The request carries a single field, the transaction id.
        mApi.setPostData(PacketUtil.getRequestPacket(new String[][]{
                {"id", id},
        }));

        httpManager.doHttpDeal(mApi);
    }

}
