/*
 * Resets a forgotten password using a phone number, an SMS code and a new password. The activity
 * watches all three input fields and, after any edit, enables the reset button only when none of
 * them is empty. Tapping the countdown text checks the phone number and asks the server for a
 * code. A "200" reply starts a 60-second countdown, driven by one Handler message per second, that
 * keeps the text disabled until it ends. The reset button posts mobile, code and new_pwd, and a
 * "200" reply closes the screen. onDestroy drops pending countdown messages.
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
import com.torvelio.yizhu.entity.api.ForgetPWD_Api;
import com.torvelio.yizhu.entity.api.GetCode_Api;
import com.torvelio.yizhu.retrofit_rx.exception.ApiException;
import com.torvelio.yizhu.retrofit_rx.http.HttpManager;
import com.torvelio.yizhu.retrofit_rx.listener.OnHttpListener;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.utils.ToastUtil;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ================================================
 * 功能描述：忘记密码页面
 * ================================================
 */
public class ForgetPasswordActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.forget_password_phone_et)
    EditText forgetPasswordPhoneEt;
    @BindView(R.id.forget_password_code_et)
    EditText forgetPasswordCodeEt;
    @BindView(R.id.forget_password_count_down_tv)
    TextView forgetPasswordCountDownTv;
    @BindView(R.id.forget_password_password_et)
    EditText forgetPasswordPasswordEt;
    @BindView(R.id.forget_password_btn)
    Button forgetPasswordBtn;
    //============================倒计时===========================
    private int mCount = 60;//60秒倒计时

    @Override
    protected int setContentView() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        forgetPasswordPhoneEt.addTextChangedListener(this);
        forgetPasswordCodeEt.addTextChangedListener(this);
        forgetPasswordPasswordEt.addTextChangedListener(this);
        // Starts disabled because afterTextChanged runs only after an edit, and all three fields
        // start empty.
        forgetPasswordBtn.setEnabled(false);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.forget_password_return_ib, R.id.forget_password_count_down_tv,
            R.id.forget_password_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_password_return_ib://返回
                finish();
                break;
            case R.id.forget_password_count_down_tv:
                // The phone number is checked first in requestDataCode. The countdown starts only
                // after the server accepts the request.
                requestDataCode();//请求网络获取验证码数据
                break;
            case R.id.forget_password_btn://重置密码
                // This path does no format check of its own; the only guard is the non-empty rule
                // that isBtn applies to the button.
                doPost();
                break;
        }
    }

    //================================ 以下三个方法执行顺序是:beforeTextChanged->onTextChanged->afterTextChanged

    /**
     * 输入框输入之前会执行的方法
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * 输入框中的具体字符发生变化时执行的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * 输入框最终执行的方法
     */
    @Override
    public void afterTextChanged(Editable s) {
        // The same watcher serves all three fields, so an edit in any of them recomputes the
        // button state from all three.
        forgetPasswordBtn.setEnabled(isBtn());
    }

    private boolean isBtn() {
        // All three fields must be non-empty. For example, if the phone and code are filled but
        // the password is blank, this returns false and the button stays disabled.
        return !StringUtil.isEmpty(forgetPasswordPhoneEt.getText().toString()) &&
                !StringUtil.isEmpty(forgetPasswordCodeEt.getText().toString()) &&
                !StringUtil.isEmpty(forgetPasswordPasswordEt.getText().toString());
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
                Logger.e("忘记密码返回的数据：" + resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte) && new JSONObject(resulte).optString("code").equals("200")) {
                        ToastUtil.TextToast("更改成功");
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrors(ApiException e) {
                Logger.e("忘记密码onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, this);
        // Sends the raw field text, untrimmed, under the keys the reset endpoint expects.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", forgetPasswordPhoneEt.getText().toString());
        map.put("code", forgetPasswordCodeEt.getText().toString());
        map.put("new_pwd", forgetPasswordPasswordEt.getText().toString());
        ForgetPWD_Api mApi = new ForgetPWD_Api();
        mApi.setPostData(map);
        httpManager.doHttpDeal(mApi);
    }

    private void requestDataCode() {
        // The empty check comes before the format check, so a blank number gets the "cannot be
        // empty" toast rather than the format error.
        if (StringUtil.isEmpty(forgetPasswordPhoneEt.getText().toString())) {
            ToastUtil.TextToast("手机号码不能为空");
        } else if (!StringUtil.isMobileNO(forgetPasswordPhoneEt.getText().toString())) {
            ToastUtil.TextToast("手机号码格式错误");
        } else {
            getCode();
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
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
                Logger.e("获取验证码返回的数据：" + resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte) && new JSONObject(resulte).optString("code").equals("200")) {
                        // The countdown starts only after a "200" reply. The countdown view is
                        // disabled now, and the first tick comes one second later.
                        forgetPasswordCountDownTv.setEnabled(false);
                        handler.sendEmptyMessageDelayed(0, 1000);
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
        Map<String, String> map = new HashMap<>();
        map.put("mobile", forgetPasswordPhoneEt.getText().toString());
        GetCode_Api mApi = new GetCode_Api();
        mApi.setPostData(map);
        httpManager.doHttpDeal(mApi);
    }

    /**
     * Counts down once per message by overriding dispatchMessage, so every message is a tick
     * whatever its what value. The first message, one second after the code is sent, takes mCount
     * from 60 to 59 and shows "59s". The message that takes mCount from 1 to 0 restores the label
     * and re-enables the view. That makes 60 messages, about one minute in total.
     */
    Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            mCount--;
            if (mCount > 0) {
                forgetPasswordCountDownTv.setEnabled(false);
                // Queues the next tick before updating the label, so the chain continues for as
                // long as mCount is positive.
                handler.sendEmptyMessageDelayed(0, 1000);
                forgetPasswordCountDownTv.setText(mCount + "s");
            } else {
                forgetPasswordCountDownTv.setText("获取验证码");
                // Reset here so the next code request counts a full 60 seconds again.
                mCount = 60;
                forgetPasswordCountDownTv.setEnabled(true);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message, so no countdown tick can touch views after
        // the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
