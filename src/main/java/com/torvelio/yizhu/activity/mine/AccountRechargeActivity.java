/*
 * Runs account top-up: on data init it loads the balance and a list of preset amounts, which fill
 * a grid. Tapping a preset highlights it and copies its number into the amount input, and any text
 * in that input enables the pay button. Tapping the WeChat or Alipay row sets payType and its
 * checkboxes. Pressing pay posts the amount and payType, and the reply data becomes either a
 * WeChat PayReq or an Alipay order string. The Alipay call blocks, so it runs on a worker thread
 * and posts its status to MyHandler. On the main thread, MyHandler shows a toast and, on success,
 * returns RESULT_OK and closes the screen.
 */
package com.torvelio.yizhu.activity.mine;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.torvelio.yizhu.R;
import com.torvelio.yizhu.adapter.CommonAdapter;
import com.torvelio.yizhu.base.BaseActivity;
import com.torvelio.yizhu.entity.api.Balance_RechargeInfo_Api;
import com.torvelio.yizhu.entity.api.Balance_Recharge_Api;
import com.torvelio.yizhu.holder.ViewHolder;
import com.torvelio.yizhu.retrofit_rx.exception.ApiException;
import com.torvelio.yizhu.retrofit_rx.http.HttpManager;
import com.torvelio.yizhu.retrofit_rx.listener.OnHttpListener;
import com.torvelio.yizhu.utils.PacketUtil;
import com.torvelio.yizhu.utils.PayResult;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.utils.ToastUtil;
import com.torvelio.yizhu.widget.GridViewForScrollView;
import com.torvelio.yizhu.wxapi.WxPayBean;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账户充值
 */
public class AccountRechargeActivity extends BaseActivity {
    @BindView(R.id.account_balance_money)
    TextView accountBalanceMoney;
    @BindView(R.id.pay_wechat_cb)
    CheckBox payWechatCb;
    @BindView(R.id.pay_zfb_cb)
    CheckBox payZfbCb;
    @BindView(R.id.pay_btn)
    Button payBtn;
    @BindView(R.id.account_price_input)
    EditText accountPriceInput;
    @BindView(R.id.recharge_amount_gv)
    GridViewForScrollView rechargeAmountGv;
    /**
     * Rebuilt on every WeChat payment attempt in tradeWechat.
     */
    private IWXAPI mApi;
    private CommonAdapter<String> mCommonAdapter;
    /**
     * Backing list of the preset-amount grid, appended by getRechargeInfo; entries may end in "元",
     * which is stripped when copied into the input.
     */
    private List<String> mList;
    /**
     * Created with the activity, so it posts to the looper of the thread building the activity;
     * Alipay results from the worker thread are delivered there.
     */
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Sent as the "type" field and read again when the order reply arrives to pick the payment
     * SDK.
     */
    private int payType = 1;//充值方式：1保持微信方式付款，2保持支付宝方式付款

    @Override
    protected int setContentView() {
        return R.layout.activity_account_recharge;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("账户充值");
        initAdapter();
        // The button starts disabled and is switched only by the input's text state.
        payBtn.setEnabled(false);
        accountPriceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked: any character, such as "0", enables paying, and no
                // numeric check happens here.
                if (s.length() > 0) {
                    payBtn.setEnabled(true);
                } else {
                    payBtn.setEnabled(false);
                }
            }
        });
    }

    private void initAdapter() {
        mList = new ArrayList<>();
        mCommonAdapter = new CommonAdapter<String>(mContext, mList, R.layout.money_select_gv_item_layout) {
            @Override
            public void convert(final ViewHolder mHolder, final String item, final int position) {

                final LinearLayout mLinearLayout = mHolder.getView(R.id.money_select_gv_item_layout);
                final TextView mTextView = mHolder.getView(R.id.money_select_gv_item_money);
                mHolder.setText(R.id.money_select_gv_item_money, item);
                // The selected cell is drawn inverted (white text on pirce_white_bg); every other
                // cell uses the theme colour on pirce_thme_bg.
                if (getCurPosition() == position) {
                    mLinearLayout.setBackgroundResource(R.drawable.pirce_white_bg);
                    mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                } else {
                    mLinearLayout.setBackgroundResource(R.drawable.pirce_thme_bg);
                    mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.them_color));
                }
            }
        };
        // -1 matches no position, so no cell is highlighted until the user taps one.
        mCommonAdapter.setCurPosition(-1);
        rechargeAmountGv.setAdapter(mCommonAdapter);
        rechargeAmountGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCommonAdapter.setCurPosition(position);
                // Redraws every cell so the old highlight is cleared as well as the new one drawn.
                mCommonAdapter.notifyDataSetChanged();
                // For example, "100元" becomes "100"; setText also runs the TextWatcher above.
                accountPriceInput.setText(mList.get(position).replace("元", ""));
                // Puts the cursor after the copied amount so further typing appends to it.
                accountPriceInput.setSelection(accountPriceInput.getText().length());
                if (!StringUtil.isEmpty(accountPriceInput.getText().toString())) {
                    payBtn.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected void initData() {
        getRechargeInfo();
    }

    @OnClick({R.id.pay_btn, R.id.pay_wechat_ll, R.id.pay_zfb_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_btn:
                // Sends the current input and payType as a new order request on each press.
                creatOrderInfo();
                break;
            case R.id.pay_wechat_ll:
                // payType and both checkboxes change together here, keeping the stored method and
                // the visible ticks in step.
                payType = 1;
                payWechatCb.setChecked(true);
                payZfbCb.setChecked(false);
                break;
            case R.id.pay_zfb_ll:
                payType = 2;
                payWechatCb.setChecked(false);
                payZfbCb.setChecked(true);
                break;
        }
    }

    private void creatOrderInfo() {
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
                Logger.e("获取支付信息数据：" + resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        if (resulteObj.optString("code").equals("200")) {
                            JSONObject data = resulteObj.optJSONObject("data");
                            if (StringUtil.isJSONObjectNotEmpty(data)) {
                                // payType is read when the reply arrives, so switching method
                                // while the request is pending changes how the reply is parsed.
                                if (payType == 1) {
                                    // Gson maps the prepay fields in data onto WxPayBean for the
                                    // PayReq built in tradeWechat.
                                    WxPayBean bean = new Gson().fromJson(data.toString(), WxPayBean.class);
                                    tradeWechat(bean);
                                } else {
                                    // The value of orderNumber is passed as the full order string
                                    // to PayTask.pay; a missing key gives an empty string.
                                    String orderNumber = data.optString("orderNumber");
                                    tradeAlipay(orderNumber);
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
                Logger.e("获取支付信息onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, this);
        Balance_Recharge_Api mApi = new Balance_Recharge_Api();

        // pay_money is the raw input text; payType + "" turns 1 or 2 into "1" or "2".
        mApi.setPostData(PacketUtil.getRequestPacket(new String[][]{
                {"pay_money", accountPriceInput.getText().toString()},
                {"type", payType + ""},
        }));
        httpManager.doHttpDeal(mApi);

    }

    private void getRechargeInfo() {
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
                Logger.e("获取充值页面的数据：" + resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        if (resulteObj.optString("code").equals("200")) {
                            JSONObject data = resulteObj.optJSONObject("data");
                            if (StringUtil.isJSONObjectNotEmpty(data)) {
                                // Missing balance yields an empty string, which then blanks the
                                // balance view.
                                String balance = data.optString("balance");
                                JSONArray listArray = data.optJSONArray("recharge_amount");
                                if (StringUtil.isJSONArrayNotEmpty(listArray)) {
                                    // Entries are appended without clearing mList first, so each
                                    // successful call adds to the grid.
                                    for (int i = 0; i < listArray.length(); i++) {
                                        mList.add(listArray.optString(i));
                                    }
                                    mCommonAdapter.notifyDataSetChanged();
                                }
                                // Set even when the preset list is missing or empty.
                                accountBalanceMoney.setText(balance);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrors(ApiException e) {
                Logger.e("获取充值页面onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, this);
        Balance_RechargeInfo_Api mApi = new Balance_RechargeInfo_Api();

        mApi.setPostData(PacketUtil.getRequestPacket(new String[][]{
        }));
        httpManager.doHttpDeal(mApi);

    }

    /**
     * 微信支付交易
     *
     * @param bean
     */
    private void tradeWechat(WxPayBean bean) {
        // The WeChat API object is created and registered with the app ID on every call before the
        // install check.
        mApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mApi.registerApp("YOUR_WECHAT_APP_ID");

        // Without WeChat installed, only a toast is shown and no request is sent.
        if (mApi != null && mApi.isWXAppInstalled()) {
            PayReq req = new PayReq();
            // Every PayReq field except extData is copied unchanged from the server reply.
            req.appId = bean.getAppid();
            req.partnerId = bean.getPartnerid();
            req.prepayId = bean.getPrepayid();
            req.nonceStr = bean.getNoncestr();
            req.timeStamp = bean.getTimestamp();
            req.packageValue = bean.getPackageX();
            req.sign = bean.getSign();
            req.extData = "app data"; // optional
            // Hands the request to WeChat; unlike the Alipay path, this screen does not finish or
            // set a result here.
            mApi.sendReq(req);
        } else {
            ToastUtil.TextToast("未安装微信客户端");
        }
    }

    /**
     * 支付宝交易
     *
     * @param orderInfo
     */
    private void tradeAlipay(String orderInfo) {
        try {
            // PayTask.pay blocks until the Alipay flow ends, so it must run off the main thread.
            new Thread() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(AccountRechargeActivity.this);
                    Log.e("充值:", orderInfo);
                    // The second argument asks the Alipay SDK to show its own loading UI while
                    // paying.
                    String result = alipay.pay(orderInfo, true);
                    PayResult payResult = new PayResult(result);
                    Log.e("result:", payResult + "");
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    Log.e("resultInfo:", resultInfo);
                    Log.e("resultStatus:", resultStatus);
                    // Handler通知支付结果
                    Message message = new Message();
                    Bundle messageBundle = new Bundle();
                    messageBundle.putString("status", resultStatus);
                    message.setData(messageBundle);
                    myHandler.sendMessage(message);
                }
            }.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Alipay resultStatus codes compared as strings in MyHandler; anything else falls to the
     * default branch.
     */
    public static final String ALICODE_SUCCESS = "9000";//成功
    public static final String ALICODE_FAIL = "4000";//失败
    public static final String ALICODE_CANCEL = "6001";//取消
    public static final String ALICODE_HANDLE = "8000";//正在处理
    public static final String ALICODE_NETWORKERROR = "6002";//网络连接出错
    public static final String ALICODE_UNKNOWN = "6004";//支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态

    /**
     * Static and holding only a weak reference, so queued messages do not keep the activity itself
     * reachable.
     */
    static class MyHandler extends Handler {
        private AccountRechargeActivity mActivity;
        private WeakReference<AccountRechargeActivity> mWeakReference;

        public MyHandler(AccountRechargeActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mActivity = mWeakReference.get();
            String resultStatus = msg.getData().getString("status");
            // A null or empty status produces no toast at all.
            if (StringUtil.isNotEmpty(resultStatus)) {
                switch (resultStatus) {
                    // Only success sets RESULT_OK and closes the screen; every other code leaves
                    // the user on the page.
                    case ALICODE_SUCCESS:
                        Toast.makeText(mActivity, "支付成功", Toast.LENGTH_LONG).show();
                        mActivity.setResult(Activity.RESULT_OK);
                        mActivity.finish();
                        break;
                    case ALICODE_FAIL:
                        Toast.makeText(mActivity, "支付失败", Toast.LENGTH_LONG).show();
                        break;
                    case ALICODE_CANCEL:
                        Toast.makeText(mActivity, "支付被取消", Toast.LENGTH_LONG).show();
                        break;
                    case ALICODE_HANDLE:
                        Toast.makeText(mActivity, "正在处理中", Toast.LENGTH_LONG).show();
                        break;
                    case ALICODE_NETWORKERROR:
                        Toast.makeText(mActivity, "网络连接出错", Toast.LENGTH_LONG).show();
                        break;
                    case ALICODE_UNKNOWN:
                        Toast.makeText(mActivity, "支付结果未知", Toast.LENGTH_LONG).show();
                        break;
                    default:
                        // Any status not among the six constants above, for example one added by
                        // the SDK, ends up here.
                        Toast.makeText(mActivity, "其它支付错误", Toast.LENGTH_LONG).show();
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops result messages already queued so they are not handled after the screen is
        // destroyed.
        myHandler.removeCallbacksAndMessages(null);
    }
}
