/*
 * Shows two account rows and decides on each tap what to do. When the row's label reads 绑定, it
 * opens BindPhoneActivity with the account type in the bundle; otherwise it asks in a dialog
 * whether to unbind. The choice rests only on the text currently in the label view, so whatever
 * sets that text decides which path a tap takes.
 */
package com.torvelio.yizhu.activity.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.base.BaseActivity;
import com.torvelio.yizhu.dialog.DeteleCartDialog;

public class BindAccountActivity extends BaseActivity {

    @BindView(R.id.bind_wechat_text_tv)
    TextView bindWechatTextTv;
    @BindView(R.id.bind_qq_text_tv)
    TextView bindQqTextTv;

    /**
     * Rebuilt on every unbind prompt: initDialog replaces the earlier instance instead of reusing
     * it.
     */
    private DeteleCartDialog mUnBindDialog;

    @Override
    protected int setContentView() {
        return R.layout.activity_bind_account;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("绑定账号");

    }

    @Override
    protected void initData() {

    }

    /**
     * name is shown in the question and is also used by the confirm handler to tell the two
     * accounts apart, so it must match the strings passed from onViewClicked. Button colours are
     * ARGB ints with full opacity.
     */
    private void initDialog(final String name) {
        mUnBindDialog = new DeteleCartDialog(mContext, R.style.MyDialog);
        mUnBindDialog.setContent("是否解绑" + name + "账号？");
        mUnBindDialog.setLeftBtnText("否");
        mUnBindDialog.setRightBtnText("确定");
        mUnBindDialog.setLeftBtnTextColor(0xFF16A494);
        mUnBindDialog.setRightBtnTextColor(0xFF16A494);
        mUnBindDialog.setListener(new DeteleCartDialog.DialogClickListener() {
            @Override
            public void onLeftBtnClick(Dialog dialog) {
                // Choosing 否 only closes the dialog and leaves the binding as it was.
                dialog.dismiss();
            }

            @Override
            public void onRightBtnClick(Dialog dialog) {
                // 解绑尚未实现
                if ("微信".equals(name)) {

                } else if ("QQ".equals(name)) {

                }
            }
        });
        mUnBindDialog.show();
    }

    @OnClick({R.id.bind_wechat, R.id.bind_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bind_wechat:
                // The label text, not a stored flag, picks the branch. Any other text, including
                // an empty label, leads to the unbind prompt.
                if ("绑定".equals(bindWechatTextTv.getText().toString())) {
                    Bundle bundle = new Bundle();
                    bundle.putString(BindPhoneActivity.KEY_BUND_TYPE, BindPhoneActivity.TYPE_WECHAT);
                    gotoActivity(bundle, BindPhoneActivity.class);
                } else {
                    initDialog("微信");
                }
                break;
            case R.id.bind_qq:
                if ("绑定".equals(bindQqTextTv.getText().toString())) {
                    Bundle bundle = new Bundle();
                    bundle.putString(BindPhoneActivity.KEY_BUND_TYPE, BindPhoneActivity.TYPE_QQ);
                    gotoActivity(bundle, BindPhoneActivity.class);
                } else {
                    initDialog("QQ");
                }
                break;
        }
    }
}
