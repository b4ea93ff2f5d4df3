/*
 * Shows a full-screen splash that requests storage and phone-state permissions as it starts. Only
 * when they are granted does it read the "Welcome_State" preference and post a runnable one second
 * later. The runnable opens MainActivity if the flag is true and GuideActivity otherwise, using
 * the same transition, then finishes the splash. Denied permissions go to a never-ask-again check
 * that prompts with a settings option. Back is ignored, and onDestroy drops any pending runnable.
 */
package com.torvelio.yizhu.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.base.BaseActivity;
import com.torvelio.yizhu.fcpermission.FcPermissions;
import com.torvelio.yizhu.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.yizhu.utils.PreferencesUtil;

import java.util.List;

/**
 * des:欢迎页
 */

public class WelcomeActivity extends BaseActivity implements FcPermissionsCallbacks {
    /**
     * Stays null until onPermissionsGranted reads the preference; the runnable unboxes it, so it
     * may only be posted after that read.
     */
    Boolean WelcomeState = null;   //判断是不是第一次显示引导页

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler();
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // A stored true leads to the main screen; false, which is also the default, leads to
            // the guide.
            if (WelcomeState) {
                Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.my_scale_action, R.anim.my_alpha_action);
                finish();
            } else {
                Intent intent = new Intent(WelcomeActivity.this, GuideActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.my_scale_action, R.anim.my_alpha_action);
                finish();
            }
        }
    };

    @Override
    protected int setContentView() {
        return R.layout.act_welcome;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setFullScreen(true);
        reQuestionPermissions();//查询权限
        closeSlideBack();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {

    }

    private void reQuestionPermissions() {
        // The system result arrives in onRequestPermissionsResult below, which hands it to
        // FcPermissions with this activity as the callback.
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc), 22,
                new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_PHONE_STATE"});
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The preference defaults to false, so a first launch with nothing stored goes to the
        // guide screen.
        WelcomeState = (Boolean) PreferencesUtil.get(this, "Welcome_State", false);
        // Navigation runs one second after the grant, so the splash stays visible at least that
        // long.
        handler.postDelayed(mRunnable, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callback stops a pending navigation from starting activities after this
        // screen is destroyed.
        handler.removeCallbacks(mRunnable);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.prompt_we_need_ps),
                R.string.setting, R.string.cancle, perms);
    }
}
