/*
 * Links a WeChat or QQ login to a phone account: the launching intent supplies the auth type,
 * openid, nickname and avatar, and the user enters a phone number, SMS code and password.
 * Requesting a code first checks the number, then calls the code API; a "200" reply starts a
 * 60-second countdown on the label, driven by MyHandler messages sent once per second. The bind
 * button is enabled only while all three fields are non-empty. A successful bind stores the
 * returned uid, registers it as the push alias, marks the user logged in and opens the main
 * screen.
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

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.activity.MainActivity;
import com.torvelio.yizhu.base.BaseActivity;
import com.torvelio.yizhu.base.BaseActivitySmartRefresh;
import com.torvelio.yizhu.entity.api.Bing_Phone_Api;
import com.torvelio.yizhu.entity.api.GetCode_Api;
import com.torvelio.yizhu.retrofit_rx.exception.ApiException;
import com.torvelio.yizhu.retrofit_rx.http.HttpManager;
import com.torvelio.yizhu.retrofit_rx.listener.OnHttpListener;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.utils.ToastUtil;
import com.torvelio.yizhu.utils.UserUtils;
import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.bind_phone_et)
    EditText bindPhoneEt;
    @BindView(R.id.bind_code_et)
    EditText bindCodeEt;
    @BindView(R.id.bind_code_count_down_tv)
    TextView bindCodeCountDownTv;
    @BindView(R.id.bind_password_et)
    EditText bindPasswordEt;
    @BindView(R.id.bind_btn)
    Button bindBtn;
    @BindView(R.id.bind_explain)
    TextView bindExplain;
    /**
     * Seconds left in the resend countdown; MyHandler decrements it on each tick and puts it back
     * to 60 when it reaches 0.
     */
    private int mCount = 60;//初始值

    /**
     * Extras key for the auth type, whose value is compared with TYPE_WECHAT and TYPE_QQ and sent
     * unchanged as "authtype" when binding.
     */
    public static final String KEY_BUND_TYPE = "type";
    String type;
    String openid;
    String nickname;
    String avater;
    public static final String TYPE_WECHAT = "1";//微信
    public static final String TYPE_QQ = "2";//qq

    @Override
    protected int setContentView() {
        return R.layout.activity_bind_phone;
    }

    /**
     * Decides whether binding may be attempted: phone, code and password must each be non-empty,
     * with no format check here.
     */
    private boolean isBtn() {
        return !StringUtil.isEmpty(bindPhoneEt.getText().toString()) && !StringUtil.isEmpty(bindCodeEt.getText().toString())
                && !StringUtil.isEmpty(bindPasswordEt.getText().toString());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("绑定手机号");
        // Starts disabled because the fields start empty; afterTextChanged re-evaluates it on
        // every edit.
        bindBtn.setEnabled(false);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString(KEY_BUND_TYPE);
            openid = bundle.getString("openid");
            nickname = bundle.getString("nickname");
            avater = bundle.getString("avatar");
            // Any other type value, or a missing one, leaves the explanation text as the layout
            // defines it.
            if (TYPE_QQ.equals(type)) {
                bindExplain.setText("您已经QQ授权成功\u2000还差一步绑定账号就成功啦");
            } else if (TYPE_WECHAT.equals(type)) {
                bindExplain.setText("您已经微信授权成功\u2000还差一步绑定账号就成功啦");
            }
        }
        // The activity is the watcher for all three fields, so an edit in any of them re-checks
        // the button.
        bindPhoneEt.addTextChangedListener(this);
        bindCodeEt.addTextChangedListener(this);
        bindPasswordEt.addTextChangedListener(this);
    }

    @Override
    protected void initData() {
        // Created here rather than in initView; getCode and onDestroy both use it.
        mMyHandler = new MyHandler(this);
    }

    @OnClick({R.id.bind_code_count_down_tv, R.id.bind_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bind_code_count_down_tv://获取验证码
                // Hides the keyboard before validating, so toasts and the loading dialog aren't
                // covered by it.
                BaseActivitySmartRefresh.closeKeyboard(this);
                requestDataCode();
                break;
            case R.id.bind_btn:
                getBindPhone();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void requestDataCode() {
        // An empty number and a badly formatted number each get their own message, and no request
        // is sent for either.
        if (StringUtil.isEmpty(bindPhoneEt.getText().toString())) {
            ToastUtil.TextToast("手机号码不能为空");
        } else if (!StringUtil.isMobileNO(bindPhoneEt.getText().toString())) {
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
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        // The countdown starts only on code "200", with the label disabled. The
                        // first tick comes a second later and shows "59s".
                        if (resulteObj.optString("code").equals("200")) {
                            bindCodeCountDownTv.setEnabled(false);
                            mMyHandler.sendEmptyMessageDelayed(0, 1000);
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
        }, BindPhoneActivity.this);
        Map<String, String> map = new HashMap<>();
        // Only the phone number is sent; the code is delivered to that number by SMS.
        map.put("mobile", bindPhoneEt.getText().toString());
        GetCode_Api mApi = new GetCode_Api();
        mApi.setPostData(map);
        httpManager.doHttpDeal(mApi);
    }

    /**
     * 获取绑定手机号
     */
    private void getBindPhone() {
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
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        // Any other code leaves the screen as it is, with no toast.
                        if (resulteObj.optString("code").equals("200")) {
                            ToastUtil.TextToast("绑定成功");
                            String uid = resulteObj.optJSONObject("data").optString("uid");
                            UserUtils.setUid(uid);
                            // The push alias is the uid.
                            alias(uid);
                            // The login flag is set only if reading the uid back yields a
                            // non-empty value, so an empty uid in the reply binds without logging
                            // in.
                            if (StringUtil.isNotEmpty(UserUtils.getUid())) {
                                UserUtils.setIsLogin(true);
                            }
                            gotoActivity(MainActivity.class);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrors(ApiException e) {
                Logger.e("获取绑定手机号onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, BindPhoneActivity.this);
        Map<String, String> map = new HashMap<>();
        // The openid, avatar, nickname and auth type come from the intent extras and are null if
        // the activity was started without them.
        map.put("openid", openid);
        map.put("mobile", bindPhoneEt.getText().toString());
        map.put("code", bindCodeEt.getText().toString());
        map.put("password", bindPasswordEt.getText().toString());
        map.put("avatar", avater);
        map.put("nickname", nickname);
        map.put("authtype", type);
        Bing_Phone_Api mApi = new Bing_Phone_Api();
        mApi.setPostData(map);
        httpManager.doHttpDeal(mApi);
    }

    /**
     * 倒计时
     */
    private MyHandler mMyHandler;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown tick so the handler doesn't touch this activity's views
        // after it is destroyed.
        mMyHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Static, holding the activity only through a WeakReference, so a queued message doesn't keep
     * the destroyed activity alive. Example: the first tick turns 60 into 59, shows "59s" and
     * queues the next; the sixtieth tick turns 1 into 0, restores the label text, resets the count
     * and re-enables the label.
     */
    static class MyHandler extends Handler {

        public WeakReference<BindPhoneActivity> mWeakReference;
        public BindPhoneActivity mActivity;

        public MyHandler(BindPhoneActivity activity) {
            mWeakReference = new WeakReference<BindPhoneActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Read again from the weak reference at each tick; the strong field is overwritten
            // every time.
            mActivity = mWeakReference.get();
            mActivity.mCount--;
            if (mActivity.mCount > 0) {
                mActivity.bindCodeCountDownTv.setEnabled(false);
                // The next tick is queued before the text is updated, so the chain goes on one
                // message per second until the count reaches 0.
                mActivity.mMyHandler.sendEmptyMessageDelayed(0, 1000);
                mActivity.bindCodeCountDownTv.setText(mActivity.mCount + "s");
            } else {
                mActivity.bindCodeCountDownTv.setText("获取验证码");
                mActivity.mCount = 60;
                mActivity.bindCodeCountDownTv.setEnabled(true);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after each change in any of the three watched fields.
        bindBtn.setEnabled(isBtn());
    }

    /**
     * Registers the uid with the push service so that notifications can target this user; the
     * callback only logs the result code and alias.
     */
    private void alias(String uid) {
        //给用户推送信息
        JPushInterface.setAlias(this, uid, new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                Logger.e("===alias" + code + alias);
            }
        });

    }
}
