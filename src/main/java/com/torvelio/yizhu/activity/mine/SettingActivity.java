/*
 * Drives the settings screen: it shows the app version, opens the feedback, password, about and
 * account-binding screens, and runs logout behind a confirm dialog. Logout clears stored user and
 * location data and finishes activities through ActivityStackManager, passing MainActivity's
 * instance. It then switches MainActivity to its home page, stores the "notice" preference as
 * true, passes an empty uid to the push alias call and closes this screen.
 */
package com.torvelio.yizhu.activity.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.activity.MainActivity;
import com.torvelio.yizhu.application.AppContext;
import com.torvelio.yizhu.base.BaseActivity;
import com.torvelio.yizhu.dialog.DeteleCartDialog;
import com.torvelio.yizhu.utils.ActivityStackManager;
import com.torvelio.yizhu.utils.LocationShareprefenceUtil;
import com.torvelio.yizhu.utils.PreferencesUtil;
import com.torvelio.yizhu.utils.UserUtils;
import com.orhanobut.logger.Logger;

import java.util.Set;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.about_us_version)
    TextView aboutUsVersion;

    private DeteleCartDialog mLoginOutDialog;

    @Override
    protected int setContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("设置");
    }

    @Override
    protected void initData() {
        // The version name from AppContext fills the placeholder in the setting_version_code
        // string resource.
        String version = String.format(getResources().getString(R.string.setting_version_code), AppContext.getVersionName(this));
        aboutUsVersion.setText(version);
    }

    /**
     * Each tap on the logout button builds and shows a new dialog; the left button only dismisses
     * it.
     */
    private void initDialog() {
        mLoginOutDialog = new DeteleCartDialog(mContext, R.style.MyDialog);
        mLoginOutDialog.setContent("确认退出该账号嘛？");
        mLoginOutDialog.setLeftBtnText("取消");
        mLoginOutDialog.setRightBtnText("确定");
        mLoginOutDialog.setLeftBtnTextColor(0xFFA3A3A3);
        mLoginOutDialog.setRightBtnTextColor(0xFF16A494);

        mLoginOutDialog.setListener(new DeteleCartDialog.DialogClickListener() {
            @Override
            public void onLeftBtnClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightBtnClick(Dialog dialog) {
                dialog.dismiss();

                // Stored user and location data are cleared first, then the activity stack is
                // reduced and the home page selected, and only after all of that does this screen
                // finish.
                UserUtils.cleanUserInfo(SettingActivity.this);
                LocationShareprefenceUtil.cleanLocationData(SettingActivity.this);
                ActivityStackManager.getActivityStackManager().finishAllActivityWithOutAppoint(MainActivity.getActivity());
                MainActivity.goHomePager();

                PreferencesUtil.put(SettingActivity.this,"notice",true);
                alias("");
                finish();
            }
        });
        mLoginOutDialog.show();
    }

    @OnClick({R.id.feedback_feedback_layout, R.id.modify_the_password_layout,
            R.id.about_us_layout, R.id.bind_account_layout, R.id.setting_exit_logon_btn, R.id.about_us_version})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.feedback_feedback_layout:
                gotoActivity(FeedbackFeedbackActivity.class);
                break;
            case R.id.modify_the_password_layout:
                gotoActivity(ModifyPasswordActivity.class);
                break;
            case R.id.about_us_layout:
                gotoActivity(AboutUsActivity.class);
                break;
            case R.id.bind_account_layout:
                gotoActivity(BindAccountActivity.class);
                break;
            case R.id.setting_exit_logon_btn:
                initDialog();
                break;
            // Taps on about_us_version are bound too, but they fall here and do nothing.
            default:
                break;
        }
    }

    private void alias(String uid) {

        // The callback only logs the JPush result code and alias; a failed call is neither retried
        // nor shown to the user.
        JPushInterface.setAlias(this, uid, new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                Logger.e("===alias"+code+alias);
            }
        });
    }
}
