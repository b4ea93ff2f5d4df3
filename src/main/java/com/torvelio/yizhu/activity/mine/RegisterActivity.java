/*
 * Registers an account from a phone number, an SMS code and a password, with an optional
 * invitation code. The activity watches the three required fields and enables the register button
 * only when none of them is empty. Tapping the code label checks the phone number, requests a
 * code, and on a "200" reply starts a 60-second countdown driven by a Handler. Tapping register
 * needs the agreement box checked, then posts the form and closes the screen on success.
 */
package com.torvelio.yizhu.activity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.activity.WebViewActivity;
import com.torvelio.yizhu.base.BaseActivity;
import com.torvelio.yizhu.base.BaseActivitySmartRefresh;
import com.torvelio.yizhu.entity.api.GetCode_Api;
import com.torvelio.yizhu.entity.api.Register_Api;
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

public class RegisterActivity extends BaseActivity implements TextWatcher {


    @BindView(R.id.register_phone_et)
    EditText registerPhoneEt;
    @BindView(R.id.register_password_et)
    EditText registerPasswordEt;
    @BindView(R.id.register_code_et)
    EditText registerCodeEt;
    @BindView(R.id.register_code_count_down_tv)
    TextView registerCodeCountDownTv;
    @BindView(R.id.register_btn)
    Button registerBtn;
    @BindView(R.id.register_agreement_cbx)
    CheckBox registerBtnCbx;
    @BindView(R.id.register_Invitation_code_et)
    EditText registerInvitationCodeEt;

    /**
     * Seconds left in the resend countdown; set back to 60 when it runs out.
     */
    private int mCount = 60;

    /**
     * Each message is one tick. From 60, the first tick shows "59s" and the 59th shows "1s"; the
     * 60th brings mCount to 0, restores the label text, re-enables it and resets the count, so the
     * label stays blocked for about 60 seconds.
     */
    Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            mCount--;
            if (mCount > 0) {
                registerCodeCountDownTv.setEnabled(false);
                // The next tick is queued on every pass while time remains; the label stays
                // disabled, so a second tap cannot start a parallel chain.
                handler.sendEmptyMessageDelayed(0, 1000);
                registerCodeCountDownTv.setText(mCount + "s");
            } else {
                registerCodeCountDownTv.setText("获取验证码");
                mCount = 60;
                registerCodeCountDownTv.setEnabled(true);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued ticks so the handler does not touch views after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }


    @Override
    protected int setContentView() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Disabled until the phone, code and password fields all have text.
        registerBtn.setEnabled(false);
        // The activity itself is the watcher for these three fields; the invitation code is
        // optional and is not watched.
        registerPhoneEt.addTextChangedListener(this);
        registerPasswordEt.addTextChangedListener(this);
        registerCodeEt.addTextChangedListener(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * Tests only that the fields are not empty; the agreement box is checked when register is
     * tapped, and the phone format only when a code is requested.
     */
    private boolean isBtn() {
        return !StringUtil.isEmpty(registerPhoneEt.getText().toString())
                && !StringUtil.isEmpty(registerCodeEt.getText().toString())
                && !StringUtil.isEmpty(registerPasswordEt.getText().toString());
    }

    @OnClick({R.id.register_login_tv, R.id.register_agreement, R.id.register_btn, R.id.register_code_count_down_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_login_tv:
                finish();
                break;
            case R.id.register_agreement:
                Bundle bundle = new Bundle();
                bundle.putString("title", "一住服务协议");
                bundle.putString("url", "http://app.example/index.php?m=Home&c=About&a=agreement");
                gotoActivity(bundle, WebViewActivity.class);
                break;
            case R.id.register_btn:
                //注册
                if (registerBtnCbx.isChecked()) {
                    doPost();
                } else {
                    ToastUtil.TextToast("请先阅读用户协议");
                }
                break;
            case R.id.register_code_count_down_tv:
                // The keyboard is closed before the phone number is checked and the request is
                // sent.
                BaseActivitySmartRefresh.closeKeyboard(this);
                requestDataCode();
                break;
            default:
                break;
        }
    }

    private void requestDataCode() {
        // Empty input is rejected first, then a malformed number, and getCode runs only when both
        // checks pass.
        if (StringUtil.isEmpty(registerPhoneEt.getText().toString())) {
            ToastUtil.TextToast("手机号码不能为空");
            return;
        }
        if (!StringUtil.isMobileNO(registerPhoneEt.getText().toString())) {
            ToastUtil.TextToast("手机号码格式错误");
            return;
        }
        getCode();
    }

    private void getCode() {
        HttpManager mHttpManager = new HttpManager(new OnHttpListener() {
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
                        JSONObject resulteObj = new JSONObject(resulte);
                        String code = resulteObj.optString("code");
                        if (code.equals("200")) {
                            // The countdown starts only after a "200" reply. The label is
                            // disabled now, and the first tick comes one second later.
                            registerCodeCountDownTv.setEnabled(false);
                            handler.sendEmptyMessageDelayed(0, 1000);//这里的参数就是Message中的what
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
        Map<String, String> mMap = new HashMap<>();
        // The phone number is read again when the request is built, after requestDataCode has
        // validated it.
        mMap.put("mobile", registerPhoneEt.getText().toString());
        GetCode_Api mApi = new GetCode_Api();
        mApi.setPostData(mMap);
        mHttpManager.doHttpDeal(mApi);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Called for each watched field, so the button follows whichever one changed.
        registerBtn.setEnabled(isBtn());
    }

    private boolean checkData() {
        if (StringUtil.isEmpty(registerPhoneEt.getText().toString())) {
            ToastUtil.TextToast("手机号不能为空");
            return false;
        }
        if (StringUtil.isEmpty(registerCodeEt.getText().toString())) {
            ToastUtil.TextToast("验证码不能为空");
            return false;
        }
        if (StringUtil.isEmpty(registerPasswordEt.getText().toString())) {
            ToastUtil.TextToast("密码不能为空");
            return false;
        }
        return true;
    }


    /**
     * Reads the fields when it is called; the button could only be enabled with all three required
     * fields filled.
     */
    private void doPost() {
        HttpManager mHttpManager = new HttpManager(new OnHttpListener() {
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
                Logger.e("注册返回的数据：" + resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        String code = resulteObj.optString("code");
                        // Only code "200" closes the screen, returning to the previous screen,
                        // which is also where the login link leads.
                        if (code.equals("200")) {
                            ToastUtil.TextToast("注册成功");
                            finish();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrors(ApiException e) {
                Logger.e("注册onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, this);
        Map<String, String> mMap = new HashMap<>();
        mMap.put("mobile", registerPhoneEt.getText().toString());
        mMap.put("password", registerPasswordEt.getText().toString());
        mMap.put("code", registerCodeEt.getText().toString());
        String invitation_code = registerInvitationCodeEt.getText().toString();
        // The key is added only for non-empty text, so an empty invitation code is not sent.
        if (StringUtil.isNotEmpty(invitation_code)) {
            mMap.put("invitation_code", invitation_code);
        }

        Register_Api mApi = new Register_Api();
        mApi.setPostData(mMap);
        mHttpManager.doHttpDeal(mApi);
    }

}
