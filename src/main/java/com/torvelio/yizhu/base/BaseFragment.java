package com.torvelio.yizhu.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.retrofit_rx.widget.ProgressDrawable;

/**
 * 基础Fragment：加载布局、绑定控件、页面跳转和加载框
 */
public abstract class BaseFragment extends Fragment {

    private ProgressDialog mDialog;
    private ProgressDrawable mProgressDrawable;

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

    /**
     * The first call creates and shows the dialog; later calls show the same instance again.
     */
    public void showLoadingDialog() {
        if (getActivity() == null) {
            return;
        }
        if (mDialog == null) {
            initDialogShow();
        } else {
            mDialog.show();
        }
    }

    private void initDialogShow() {
        try {
            mDialog = new ProgressDialog(getActivity(), R.style.Custom_Progress);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(false);
            // show() comes before setContentView, because the dialog installs its own layout
            // when first shown and would replace a view set earlier.
            mDialog.show();
            mDialog.setContentView(R.layout.layout_progress_dialog);
            ImageView mProgressView = (ImageView) mDialog.findViewById(R.id.proImg);
            mProgressDrawable = new ProgressDrawable();
            mProgressDrawable.setColor(0xff666666);
            mProgressView.setImageDrawable(mProgressDrawable);
            mProgressDrawable.start();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("--BaseFragment--", "异常initDialogShow: " + e.getMessage());
        }
    }

    public void hideLoadingDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
