/*
 * Runs the first step of changing the phone number: the user proves ownership of a number by
 * requesting an SMS code for it and submitting the number with that code. Code requests go through
 * requestDataCode and getCode, and a "200" reply starts a 60-tick countdown on the code link.
 * Submitting calls provingMobile, and a "200" reply opens PhoneConfirmActivity. This screen stays
 * open behind it, and PhoneConfirmActivity finishes it once the new number is bound.
 */
package com.torvelio.yizhu.activity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.base.BaseActivity;
import com.torvelio.yizhu.entity.api.GetCode_Api;
import com.torvelio.yizhu.entity.api.ProvingMobile_Api;
import com.torvelio.yizhu.retrofit_rx.exception.ApiException;
import com.torvelio.yizhu.retrofit_rx.http.HttpManager;
import com.torvelio.yizhu.retrofit_rx.listener.OnHttpListener;
import com.torvelio.yizhu.utils.PacketUtil;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.utils.ToastUtil;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNextActivity extends BaseActivity implements TextWatcher {


    @BindView(R.id.phone_next_tv)
    EditText phoneNextTv;
    @BindView(R.id.phone_next_code_tv)
    EditText phoneNextCodeTv;
    @BindView(R.id.phone_next_count_down)
    TextView mCodeTv;
    @BindView(R.id.phone_next_btn)
    Button mNextBtn;
    /**
     * Ticks left before the code link can be used again; it is restored to 60 when a countdown
     * finishes.
     */
    private int mCount = 60;

    //验证码倒计时，每秒一次
    Handler handler = new Handler() {
        // Every message counts down by one. While the count stays above zero the link shows the
        // remaining seconds and the next tick is posted, and at zero the label, count and enabled
        // state are reset.
        @Override
        public void dispatchMessage(Message msg) {
            mCount--;
            if (mCount > 0) {
                mCodeTv.setEnabled(false);
                handler.sendEmptyMessageDelayed(0, 1000);
                mCodeTv.setText(mCount + "s");
            } else {
                mCodeTv.setText("获取验证码");
                mCount = 60;
                mCodeTv.setEnabled(true);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending messages ends the countdown chain, so no tick arrives after
        // destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_phone_next;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("手机号");

        // Next stays disabled until afterTextChanged sees text in both fields.
        mNextBtn.setEnabled(false);
        phoneNextTv.addTextChangedListener(this);
        phoneNextCodeTv.addTextChangedListener(this);
    }

    @Override
    protected void initData() {

    }


    /**
     * The view id picks the action: the button submits, and the countdown link requests a code.
     */
    @OnClick({R.id.phone_next_btn, R.id.phone_next_count_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phone_next_btn:
                provingMobile();
                break;
            case R.id.phone_next_count_down:
                //验证手机号码格式
                requestDataCode();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit to either field re-runs the check, so clearing one field disables Next again.
        mNextBtn.setEnabled(isBtn() ? true : false);
    }

    private boolean isBtn() {
        if (!StringUtil.isEmpty(phoneNextTv.getText().toString()) && !StringUtil.isEmpty(phoneNextCodeTv.getText().toString())) {
            return true;
        }
        return false;
    }

    //请求获取验证码 验证手机号码格式
    private void requestDataCode() {
        // Only a non-empty number that passes StringUtil.isMobileNO leads to a network request;
        // otherwise a toast explains why.
        if (StringUtil.isEmpty(phoneNextTv.getText().toString())) {
            ToastUtil.TextToast("手机号码不能为空");
        } else if (!StringUtil.isMobileNO(phoneNextTv.getText().toString())) {
            ToastUtil.TextToast("手机号码格式错误");
        } else {
            //获取验证码
            getCode();
        }
    }

    //获取验证码
    private void getCode() {
        // Request errors only show a toast, so the countdown never starts and the link can be
        // tapped again.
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
                Logger.e("获取验证码返回的数据：" + resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject jsonObject = new JSONObject(resulte);
                        String code = jsonObject.optString("code");
                        if (code.equals("200")) {
                            // The countdown starts only on a "200" reply, with the link disabled.
                            // Failures leave the link enabled so the user can retry.
                            mCodeTv.setEnabled(false);
                            handler.sendEmptyMessageDelayed(0, 1000);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrors(ApiException e) {
                Logger.e("获取验证码onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, this);


        // The checked field text becomes the single "mobile" entry posted to GetCode_Api.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phoneNextTv.getText().toString());
        GetCode_Api mApi = new GetCode_Api();
        mApi.setPostData(map);
        manager.doHttpDeal(mApi);
    }


    //更改绑定手机号(验证原手机号)
    private void provingMobile() {
        // Sends the number and code for checking; the next screen opens only on a "200" reply.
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
                Logger.e("验证原手机号返回的数据：" + resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject jsonObject = new JSONObject(resulte);
                        String code = jsonObject.optString("code");
                        // Other reply codes are ignored without a message, and the user stays here
                        // with the fields unchanged.
                        if (code.equals("200")) {
                            gotoActivity(PhoneConfirmActivity.class);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrors(ApiException e) {
                Logger.e("验证原手机号onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, this);

        // The mobile and code values are trimmed before PacketUtil packs them as key/value pairs.
        ProvingMobile_Api mApi = new ProvingMobile_Api();
        mApi.setPostData(PacketUtil
                .getRequestPacket(new String[][]{{
                        "mobile", phoneNextTv.getText().toString().trim()}, {
                        "code", phoneNextCodeTv.getText().toString().trim(),
                }}));
        manager.doHttpDeal(mApi);

    }
}
