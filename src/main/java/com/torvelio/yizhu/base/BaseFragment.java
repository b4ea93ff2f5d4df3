package com.torvelio.yizhu.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 基础Fragment：加载布局、绑定控件、页面跳转和加载框（宿主 Activity 的）
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Bound views stay set after the view is destroyed (as in BaseActivity, nothing is
        // unbound), so subclasses may still touch them in onPause/onDestroy.
        ButterKnife.bind(this, view);
        initView(view);
        initData(savedInstanceState);
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected abstract void initData(Bundle savedInstanceState);

    public void gotoAct(Class clazz) {
        Intent i = new Intent(getActivity(), clazz);
        startActivity(i);
    }

    /** The loading dialog is the host's (MainActivity and CouponActivity are BaseActivity). */
    public void showLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog();
        }
    }

    public void hideLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoadingDialog();
        }
    }
}
