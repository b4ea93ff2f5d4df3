/*
 * Runs the second step of changing the account's phone number: the user types a new number,
 * requests an SMS code for it, and submits the number with that code. requestDataCode checks the
 * number before getCode calls GetCode_Api. A "200" reply to getCode starts a one-second Handler
 * countdown that keeps the code link disabled for about 60 seconds. The submit button is enabled
 * only while both fields hold text. A "200" reply to modifyMobile stores the new number, asks
 * ActivityStackManager to finish PhoneActivity and PhoneNextActivity, and closes this screen,
 * which ends the flow.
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
import com.torvelio.yizhu.entity.api.ModifyPersonInfo_Api;
import com.torvelio.yizhu.retrofit_rx.exception.ApiException;
import com.torvelio.yizhu.retrofit_rx.http.HttpManager;
import com.torvelio.yizhu.retrofit_rx.listener.OnHttpListener;
import com.torvelio.yizhu.utils.ActivityStackManager;
import com.torvelio.yizhu.utils.PacketUtil;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.utils.ToastUtil;
import com.torvelio.yizhu.utils.UserUtils;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneConfirmActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.phone_confirm_tv)
    EditText phoneConfirmTv;
    @BindView(R.id.phone_confirm_code_tv)
    EditText phoneConfirmCodeTv;
    @BindView(R.id.phone_confirm_btn)
    Button mConfigBtn;
    @BindView(R.id.phone_confirm_count_down)
    TextView mCodeTv;
    /**
     * Seconds left in the code countdown, shared by getCode and the Handler; it goes back to 60
     * when the countdown ends so the next request starts fresh.
     */
    private int mCount = 60;

    //验证码倒计时，每秒一次
    Handler handler = new Handler() {
        // Each message is one tick. From 60 the first tick shows "59s", the 59th shows "1s", and
        // the 60th drops the count to 0, which takes the else branch and re-enables the link.
        @Override
        public void dispatchMessage(Message msg) {
            mCount--;
            if (mCount > 0) {
                mCodeTv.setEnabled(false);
                // Re-posting from inside the tick keeps the chain going; the else branch posts
                // nothing, so the chain stops at zero.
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
        // Drops any pending tick so the Handler does not touch the views after the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_phone_confirm;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("手机号");
        // Both fields start empty, so submit starts disabled until afterTextChanged finds text in
        // both.
        mConfigBtn.setEnabled(false);
        // One watcher serves both fields, because either edit can change whether submit is
        // allowed.
        phoneConfirmTv.addTextChangedListener(this);
        phoneConfirmCodeTv.addTextChangedListener(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * Both bound views share this handler, and the view id decides whether to submit or to request
     * a code.
     */
    @OnClick({R.id.phone_confirm_btn, R.id.phone_confirm_count_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phone_confirm_btn:
                modifyMobile();
                break;
            case R.id.phone_confirm_count_down:
                //验证手机号格式
                requestDataCode();
                break;
        }
    }

    //更改绑定手机号
    private void modifyMobile() {
        // The anonymous listener links the request to this screen's loading dialog and turns the
        // JSON reply into navigation.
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
                Logger.e("更改手机号返回的数据：" + resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject jsonObject = new JSONObject(resulte);
                        String code = jsonObject.optString("code");
                        // Only code "200" has any effect; any other code is ignored with no toast,
                        // and unparsable JSON is only logged.
                        if (code.equals("200")) {
                            // The number cached next is re-read from the field, so it matches the
                            // trimmed value sent in the request.
                            ToastUtil.TextToast("更换成功");
                            //缓存手机号
                            UserUtils.setMobile(phoneConfirmTv.getText().toString().trim());
                            //关闭绑定手机页
                            ActivityStackManager.getActivityStackManager().finishActivity(PhoneActivity.class);
                            //关闭验证原手机号页
                            ActivityStackManager.getActivityStackManager().finishActivity(PhoneNextActivity.class);
                            // This screen finishes last, after the stack manager has been asked to
                            // close the two earlier steps.
                            finish();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrors(ApiException e) {
                Logger.e("更改手机号onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, this);

        // The body pairs "mobile" and "code", both trimmed, and PacketUtil builds it from the
        // nested string arrays.
        ModifyPersonInfo_Api mApi = new ModifyPersonInfo_Api();
        mApi.setPostData(PacketUtil
                .getRequestPacket(new String[][]{{
                        "mobile", phoneConfirmTv.getText().toString().trim()}, {
                        "code", phoneConfirmCodeTv.getText().toString().trim(),
                }}));
        manager.doHttpDeal(mApi);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The button state is recomputed after every edit to either field; this checks only for
        // text, while the number format is checked only when a code is requested.
        mConfigBtn.setEnabled(isBtn() ? true : false);
    }

    private boolean isBtn() {
        if (!StringUtil.isEmpty(phoneConfirmTv.getText().toString()) && !StringUtil.isEmpty(phoneConfirmCodeTv.getText().toString())) {
            return true;
        }
        return false;
    }

    //请求获取验证码 验证手机号码格式
    private void requestDataCode() {
        // Empty is checked before format, so an empty field gets its own message, and only a
        // number that passes StringUtil.isMobileNO reaches getCode.
        if (StringUtil.isEmpty(phoneConfirmTv.getText().toString())) {
            ToastUtil.TextToast("手机号码不能为空");
        } else if (!StringUtil.isMobileNO(phoneConfirmTv.getText().toString())) {
            ToastUtil.TextToast("手机号码格式错误");
        } else {
            //获取验证码
            getCode();
        }
    }

    //获取验证码(绑定新手机号)
    private void getCode() {
        // A failed request shows the ApiException's display message, and the link stays clickable
        // so the user can retry.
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
                            // The countdown starts only after the server reports the code sent;
                            // the link is disabled now, and its first tick comes one second later.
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


        // The raw field text is sent under "mobile", after requestDataCode has checked it.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phoneConfirmTv.getText().toString());
        GetCode_Api mApi = new GetCode_Api();
        mApi.setPostData(map);
        manager.doHttpDeal(mApi);
    }
}
