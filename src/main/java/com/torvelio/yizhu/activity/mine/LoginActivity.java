/*
 * Handles two ways of logging in. With phone and password, Login_Api sends both fields. With
 * WeChat or QQ, Umeng's doOauthVerify runs first, then cleanAuthListener asks for the profile, and
 * authListener stores openid, nickname and avatar before calling ThirdLogin. On success the uid is
 * saved in UserUtils, set as the JPush alias and marked logged in, then the screen finishes. A
 * third-party response of type "2" opens BindPhoneActivity instead. The login button is enabled
 * only while both fields are non-empty.
 */
package com.torvelio.yizhu.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.base.BaseActivity;
import com.torvelio.yizhu.entity.api.Login_Api;
import com.torvelio.yizhu.entity.api.Third_Login_Api;
import com.torvelio.yizhu.retrofit_rx.exception.ApiException;
import com.torvelio.yizhu.retrofit_rx.http.HttpManager;
import com.torvelio.yizhu.retrofit_rx.listener.OnHttpListener;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.utils.ToastUtil;
import com.torvelio.yizhu.utils.UserUtils;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录页
 */
public class LoginActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.login_phone_et)
    EditText loginPhoneEt;
    @BindView(R.id.login_password_et)
    EditText loginPasswordEt;
    @BindView(R.id.login_btn)
    Button loginBtn;

    /**
     * 微信类型
     */
    public static final String TYPE_WECHAT = "1";
    /**
     * QQ类型
     */
    public static final String TYPE_QQ = "2";

    /**
     * Key under which the platform type ("1" for WeChat, "2" for QQ) is passed to
     * BindPhoneActivity.
     */
    public static final String KEY_BUND_TYPE = "type";
    /**
     * Filled by authListener just before ThirdLogin, which sends openid and may forward all three
     * to BindPhoneActivity.
     */
    String openid, nickname, avater;

    /**
     * Set when a third-party button starts auth and sent as "authtype"; it defaults to the WeChat
     * value.
     */
    String login_type = TYPE_WECHAT;

    @Override
    protected int setContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Starts disabled; both fields share this activity as TextWatcher, so an edit in either
        // one re-checks isBtn.
        loginBtn.setEnabled(false);

        loginPhoneEt.addTextChangedListener(this);
        loginPasswordEt.addTextChangedListener(this);
    }

    @Override
    protected void initData() {

    }

    private boolean isBtn() {
        // Both the phone and password texts must be non-empty according to StringUtil.isEmpty; no
        // format check is made here.
        return !StringUtil.isEmpty(loginPhoneEt.getText().toString()) &&
                !StringUtil.isEmpty(loginPasswordEt.getText().toString());
    }

    @OnClick({R.id.login_register_tv, R.id.login_btn, R.id.login_forget_the_password_tv,
            R.id.login_wechat_ib, R.id.login_qq_ib})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_register_tv:
                gotoActivity(RegisterActivity.class);
                break;
            case R.id.login_btn:
                doPost();
                break;
            case R.id.login_forget_the_password_tv:
                gotoActivity(ForgetPasswordActivity.class);
                break;
            case R.id.login_wechat_ib:
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    // Auth only starts when the app is installed; otherwise a toast is shown and
                    // login_type keeps its previous value.
                    UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.WEIXIN, cleanAuthListener);
                    login_type = TYPE_WECHAT;
                } else {
                    ToastUtil.TextToast("未安装微信客户端");
                }
                break;
            case R.id.login_qq_ib:
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
                    UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.QQ, cleanAuthListener);
                    login_type = TYPE_QQ;
                } else {
                    ToastUtil.TextToast("未安装QQ客户端");
                }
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
        // Recomputed after every edit, so clearing either field disables the button again.
        loginBtn.setEnabled(isBtn());
    }

    ///////////////////////////////////////////////////////////////////////////
    // 网络请求
    ///////////////////////////////////////////////////////////////////////////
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
                Logger.e("登录返回的数据：" + resulte);

                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);

                        // Other codes are ignored without a toast, and the screen stays open.
                        if (resulteObj.optString("code").equals("200")) {

                            ToastUtil.TextToast("登录成功");
                            String uid = resulteObj.optJSONObject("data").optString("uid");

                            // The stored uid is read back; if it is empty, the login flag is left
                            // unchanged while the toast and finish still happen.
                            UserUtils.setUid(uid);
                            alias(uid);
                            if (StringUtil.isNotEmpty(UserUtils.getUid())) {
                                UserUtils.setIsLogin(true);
                            }

                            finish();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrors(ApiException e) {
                Logger.e("登录onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, this);

        Map<String, String> map = new HashMap<>();
        // The raw field texts are sent as "mobile" and "password".
        map.put("mobile", loginPhoneEt.getText().toString());
        map.put("password", loginPasswordEt.getText().toString());

        Login_Api mApi = new Login_Api();
        mApi.setPostData(map);
        httpManager.doHttpDeal(mApi);
    }

    private void ThirdLogin() {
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

                        if (resulteObj.optString("code").equals("200")) {
                            JSONObject data = resulteObj.optJSONObject("data");
                            String uid = data.optString("uid");
                            String type = data.optString("type");
                            // A server type of "2" sends the user to BindPhoneActivity with the
                            // platform profile and type, without storing a uid or finishing this
                            // screen.
                            if ("2".equals(type)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("openid", openid);
                                bundle.putString("nickname", nickname);
                                bundle.putString("avatar", avater);
                                // Any login_type other than the QQ value is forwarded as WeChat.
                                if (TYPE_QQ.equals(login_type)) {
                                    bundle.putString(KEY_BUND_TYPE, TYPE_QQ);
                                } else {
                                    bundle.putString(KEY_BUND_TYPE, TYPE_WECHAT);
                                }
                                gotoActivity(bundle, BindPhoneActivity.class);
                            } else {
                                // Every other type logs in just as the password path does.
                                UserUtils.setUid(uid);
                                alias(uid);
                                if (StringUtil.isNotEmpty(UserUtils.getUid())) {
                                    UserUtils.setIsLogin(true);
                                }
                                ToastUtil.TextToast("登录成功");
                                finish();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrors(ApiException e) {
                Logger.e("第三方登录onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, this);


        Map<String, String> map = new HashMap<>();
        // "authtype" carries "1" or "2" from login_type, and "openid" comes from authListener.
        map.put("authtype", login_type);
        map.put("openid", openid);

        Third_Login_Api mApi = new Third_Login_Api();
        mApi.setPostData(map);
        httpManager.doHttpDeal(mApi);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 第三方登录
    ///////////////////////////////////////////////////////////////////////////

    UMAuthListener cleanAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        // A successful doOauthVerify continues into getPlatformInfo with authListener; errors and
        // cancels at this stage are silently ignored.
        @Override
        public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
            Logger.e("清除授权成功");
            UMShareAPI.get(LoginActivity.this).getPlatformInfo(LoginActivity.this, share_media, authListener);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };

    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            if (data != null) {
                StringBuilder stringBuilder = new StringBuilder();
                String name = "";
                String iconurl = "";
                Set<String> keys = data.keySet();
                for (String key : keys) {
                    if (key.contains("openid")) {
                        stringBuilder.append(data.get(key).toString());
                    }
                    if (key.contains("name")) {
                        name = data.get(key).toString();
                    }
                    if (key.contains("iconurl")) {
                        iconurl = data.get(key).toString();
                    }
                }
                Log.e("openid", stringBuilder.toString());
                Log.e("userName", name);
                Log.e("iconurl", iconurl);
                openid = stringBuilder.toString();
                nickname = name;
                avater = iconurl;
                // Called only after openid, nickname and avater have been set just above.
                ThirdLogin();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtil.TextToast("授权失败");
            //授权错误
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.TextToast("授权已取消");
            //授权取消
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to Umeng's SDK, which needs them to finish the WeChat or QQ
        // auth and invoke the listeners.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Registers the uid as the JPush alias for this device; the result code is only logged, so a
     * failure does not block login.
     */
    private void alias(String uid) {
        JPushInterface.setAlias(this, uid, new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                Logger.e("===alias" + code + alias);
            }
        });
    }
}
