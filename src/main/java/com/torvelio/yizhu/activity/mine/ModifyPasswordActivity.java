/*
 * Changes the login password. Three fields collect the old password, the new one and its
 * confirmation. The save button is enabled only while all three are non-empty, and this activity,
 * as TextWatcher, rechecks that after every edit. On save the trimmed values are sent as "opwd",
 * "npwd" and "confirm_password" rows, without comparing the two new values locally. When the
 * server answers code "200", the stored user info is cleared, the other stacked activities are
 * closed around MainActivity's instance, MainActivity goes to its home page and this screen
 * finishes. HttpManager errors are shown as a toast of their display message.
 */
package com.torvelio.yizhu.activity.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.activity.MainActivity;
import com.torvelio.yizhu.base.BaseActivity;
import com.torvelio.yizhu.entity.api.ModifyPWD_Api;
import com.torvelio.yizhu.retrofit_rx.exception.ApiException;
import com.torvelio.yizhu.retrofit_rx.http.HttpManager;
import com.torvelio.yizhu.retrofit_rx.listener.OnHttpListener;
import com.torvelio.yizhu.utils.ActivityStackManager;
import com.torvelio.yizhu.utils.PacketUtil;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.utils.ToastUtil;
import com.torvelio.yizhu.utils.UserUtils;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：    修改密码
 */
public class ModifyPasswordActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.modify_old_pwd_et)
    EditText modifyOldPwdEt;
    @BindView(R.id.modify_password_new_password_et)
    EditText modifyPasswordNewPasswordEt;
    @BindView(R.id.modify_password_new_password_confirm_et)
    EditText modifyPasswordNewPasswordConfirmEt;
    @BindView(R.id.modify_password_save_btn)
    TextView configBtn;


    @Override
    protected int setContentView() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("修改密码");
        // Starts disabled until afterTextChanged finds all three fields filled.
        configBtn.setEnabled(false);
        // One watcher serves all three fields, so an edit in any of them re-evaluates the whole
        // form through isBtn.
        modifyOldPwdEt.addTextChangedListener(this);
        modifyPasswordNewPasswordEt.addTextChangedListener(this);
        modifyPasswordNewPasswordConfirmEt.addTextChangedListener(this);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.modify_password_save_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.modify_password_save_btn:
                // Values are trimmed before sending, while isBtn tests the untrimmed text; a field
                // holding "  " enables the button and is sent as "".
                String opwd = modifyOldPwdEt.getText().toString().trim();
                String npwd = modifyPasswordNewPasswordEt.getText().toString().trim();
                String confirm_password = modifyPasswordNewPasswordConfirmEt.getText().toString().trim();
                modifyPWD(new String[][]{
                        {"opwd", opwd},
                        {"npwd", npwd},
                        {"confirm_password", confirm_password}
                });
                break;
        }
    }

    private void modifyPWD(final String[][] stringsMap) {
        // The only caller passes three rows, so this branch is not reached from this screen.
        if (stringsMap.length == 0) {
            ToastUtil.TextToast("数据不能为空");
        } else {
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
                    Logger.e("修改登录密码返回的数据：" + resulte);
                    try {
                        if (StringUtil.isNotEmpty(resulte)) {
                            JSONObject resulteObj = new JSONObject(resulte);
                            if (resulteObj.optString("code").equals("200")){
                                ToastUtil.TextToast("修改成功");
                                // The stored user info is cleared before the activity stack is
                                // unwound.
                                UserUtils.cleanUserInfo(ModifyPasswordActivity.this);
                                // Keeps the MainActivity instance passed in and closes the other
                                // activities on the managed stack; the next line then moves
                                // MainActivity to its home page.
                                ActivityStackManager.getActivityStackManager().finishAllActivityWithOutAppoint(MainActivity.getActivity());
                                MainActivity.goHomePager();
                                finish();
                            }
                        }
                    } catch (JSONException e) {
                        // A body that is not valid JSON is only logged, and the user stays on this
                        // screen.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onErrors(ApiException e) {
                    Logger.e("修改登录密码onErrors：" + e.getDisplayMessage());
                    ToastUtil.TextToast(e.getDisplayMessage());
                }
            }, this);

            ModifyPWD_Api mApi = new ModifyPWD_Api();
            mApi.setPostData(PacketUtil.getRequestPacket(stringsMap));

            httpManager.doHttpDeal(mApi);
        }
    }

    /**
     * Left empty; only afterTextChanged is needed to update the button.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change in any of the three fields, so the button tracks the form as the
        // user types.
        configBtn.setEnabled(isBtn());
    }

    /**
     * True only when none of the three fields is empty; each field is checked, and any empty one
     * makes the result false.
     */
    private boolean isBtn() {
        boolean isBtn = true;
        if (StringUtil.isEmpty(modifyOldPwdEt.getText().toString())) isBtn = false;
        if (StringUtil.isEmpty(modifyPasswordNewPasswordEt.getText().toString())) isBtn = false;
        if (StringUtil.isEmpty(modifyPasswordNewPasswordConfirmEt.getText().toString())) isBtn = false;
        return isBtn;
    }


}
