/*
 * Submits or shows the user's identity details, an ID card number and a real name. The "type"
 * extra picks the mode. Type 0 adds a "保存" action to the title bar and leaves both fields
 * editable. Any other value fills the fields from the "IDCard" and "realName" extras, masks the ID
 * with StringUtil.setIdNo_WhitStar and locks both fields. Saving checks, in order, that the ID is
 * not empty, that it has a valid format and that the name is not empty. It then posts idcard and
 * realname through ModifyPersonInfo_Api and, on a "200" reply, returns the values to the caller.
 */
package com.torvelio.yizhu.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.base.BaseActivity;
import com.torvelio.yizhu.entity.api.ModifyPersonInfo_Api;
import com.torvelio.yizhu.retrofit_rx.exception.ApiException;
import com.torvelio.yizhu.retrofit_rx.http.HttpManager;
import com.torvelio.yizhu.retrofit_rx.listener.OnHttpListener;
import com.torvelio.yizhu.utils.PacketUtil;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.utils.ToastUtil;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ================================================
 * 功能描述：身份认证页面
 * ================================================
 */
public class IdentityAuthenticationActivity extends BaseActivity {
    @BindView(R.id.phone_confirm_code_tv)
    EditText phoneConfirmCodeTv;
    @BindView(R.id.phone_confirm_reallyname_tv)
    EditText phone_confirm_reallyname_tv;
    @BindView(R.id.common_right_tv)
    TextView commonRightTv;

    private String mIDCardNumber;

    private String mRealName;

    /**
     * Stays 0 when there are no extras, but in that case neither setTitle call runs.
     */
    private int type = 0;//0:身份认证  其他:查看身份认证信息

    @Override
    protected int setContentView() {
        return R.layout.activity_identity_authentication;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 when "type" is absent, so a bundle without it opens in
            // submit mode.
            type = bundle.getInt("type");
            if (type == 0) {
                setTitle("身份认证", "保存");
            } else {
                setTitle("身份认证");
                // In view mode the raw ID is kept in mIDCardNumber, while the field shows only the
                // masked form.
                mIDCardNumber = bundle.getString("IDCard");
                mRealName = bundle.getString("realName");
                phoneConfirmCodeTv.setText(StringUtil.setIdNo_WhitStar(mIDCardNumber));
                phone_confirm_reallyname_tv.setText(mRealName);
                // Blocking touch focus, ordinary focus and enabling together makes the field fully
                // read-only, so it cannot be edited in any way.
                phoneConfirmCodeTv.setFocusableInTouchMode(false);
                phoneConfirmCodeTv.setFocusable(false);
                phoneConfirmCodeTv.setEnabled(false);
                phone_confirm_reallyname_tv.setFocusableInTouchMode(false);
                phone_confirm_reallyname_tv.setFocusable(false);
                phone_confirm_reallyname_tv.setEnabled(false);
            }
        }
        // The right-hand text color is set in every case, including when there are no extras.
        commonRightTv.setTextColor(ContextCompat.getColor(this.mContext, R.color.them_color));
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.common_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_right_tv://保存
                // Both values are trimmed before the checks, so input made only of spaces counts
                // as empty.
                String IDCard = phoneConfirmCodeTv.getText().toString().trim();
                String name = phone_confirm_reallyname_tv.getText().toString().trim();
                if (StringUtil.isNotEmpty(IDCard)) {
                    // StringUtil.isIdNo decides the format; the name is checked only after the ID
                    // passes.
                    if (StringUtil.isIdNo(IDCard)) {
                        if (StringUtil.isEmpty(name)) {
                            ToastUtil.TextToast("真实姓名不能为空");
                        } else {
                            doIdentityAuthentication();//请求网络提交用户身份认证信息
                        }
                    } else {
                        ToastUtil.TextToast("请输入正确的身份证号码");
                    }
                } else {
                    ToastUtil.TextToast("身份证号码不能为空");
                }
                break;
        }
    }

    /**
     * 身份认证
     */
    private void doIdentityAuthentication() {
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
                Logger.e("身份认证返回的数据：" + resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte) && new JSONObject(resulte).optString("code").equals("200")) {
                        ToastUtil.TextToast("保存成功");
                        Intent intent = new Intent();
                        // On code "200" the caller receives RESULT_OK, the trimmed ID under
                        // "idCard" and the trimmed name under "realName". On any other reply no
                        // result is set.
                        intent.putExtra("idCard", phoneConfirmCodeTv.getText().toString().trim());
                        intent.putExtra("realName", phone_confirm_reallyname_tv.getText().toString().trim());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrors(ApiException e) {
                Logger.e("身份认证onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, this);
        ModifyPersonInfo_Api mApi = new ModifyPersonInfo_Api();
        // The fields are read again and trimmed the same way as in the checks, then sent as the
        // two-row table {"idcard", id} and {"realname", name}.
        String name = phone_confirm_reallyname_tv.getText().toString().trim();
        mApi.setPostData(PacketUtil.getRequestPacket(new String[][]{{"idcard", phoneConfirmCodeTv.getText().toString().trim()}, {"realname", name}}));
        httpManager.doHttpDeal(mApi);
    }
}
