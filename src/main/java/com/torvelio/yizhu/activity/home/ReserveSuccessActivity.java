/*
 * Shows the screen after a successful reservation. Its three clickable views either leave for the
 * main screen's home or order page, or simply close this screen.
 */
package com.torvelio.yizhu.activity.home;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.activity.MainActivity;
import com.torvelio.yizhu.base.BaseActivity;
import com.torvelio.yizhu.utils.ActivityStackManager;

public class ReserveSuccessActivity extends BaseActivity {

    @Override
    protected int setContentView() {
        return R.layout.act_reserve_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("预订成功");
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.reserve_success_return_home, R.id.reserve_success_see_order, R.id.common_title_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reserve_success_return_home:
                // Other activities are cleared through the stack manager, keeping MainActivity's
                // instance, before its pager is switched.
                ActivityStackManager.getActivityStackManager().finishAllActivityWithOutAppoint(MainActivity.getActivity());
                MainActivity.goHomePager();
                break;
            case R.id.reserve_success_see_order:
                ActivityStackManager.getActivityStackManager().finishAllActivityWithOutAppoint(MainActivity.getActivity());
                MainActivity.goOrderPager();
                break;
            case R.id.common_title_left:
                // Only this screen closes; the rest of the activity stack is left as it was.
                finish();
                break;
            default:
                break;
        }
    }
}
