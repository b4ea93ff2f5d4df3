/*
 * Displays the mobile number passed in the launching intent's "mobile" extra and offers a button
 * that opens PhoneNextActivity. When the intent has no extras, it shows a toast and closes.
 */
package com.torvelio.yizhu.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.base.BaseActivity;
import com.torvelio.yizhu.utils.ToastUtil;

/**
 * 切换手机号
 */
public class PhoneActivity extends BaseActivity {

    @BindView(R.id.phone)
    TextView phone;

    @Override
    protected int setContentView() {
        return R.layout.activity_phone;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("手机号");
        Bundle bundle = getIntent().getExtras();
        // Only a missing extras bundle triggers the toast; a bundle without "mobile" still passes
        // its null value to setText.
        if (bundle != null) {
            String mobile = bundle.getString("mobile");
            phone.setText(mobile);
        } else {
            ToastUtil.TextToast("加载数据失败，请稍后重试");
            finish();
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.modify_phone)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.modify_phone:
                gotoActivity(PhoneNextActivity.class);
                break;
        }
    }
}
