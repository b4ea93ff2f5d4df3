/*
 * Shows a cancelable ProgressDialog whose content is replaced by a custom layout holding a
 * spinning ProgressDrawable. initDialogShow builds a new dialog on every call and keeps it in
 * mDialog. dismissProgressDialog closes whichever dialog was built last.
 */
package com.torvelio.yizhu.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.widget.ProgressDrawable;

/**
 * 加载进度弹窗
 */
public class LoadingDialogUtil {
    /**
     * 上下文
     */
    private Context mContext;
    // 旋转箭头图标控件
    private ImageView mProgressView;
    // 进度弹窗
    private ProgressDialog mDialog;
    // 旋转进度图标
    private ProgressDrawable mProgressDrawable;

    /**
     * 构造函数
     *
     * @param mContext
     */
    public LoadingDialogUtil(Context mContext) {
        super();
        this.mContext = mContext;

    }

    /**
     * 取消弹出文件框进度显示
     */
    public void dismissProgressDialog() {
        // Requires that initDialogShow has already run, since mDialog stays null until then.
        if (mDialog.isShowing())
            mDialog.dismiss();
    }

    /**
     * 弹出进度提示文件框显示
     */
    public void initDialogShow() {
        initViews();
        // The custom layout is set after show(), so it replaces the content the ProgressDialog set
        // up when it was created.
        mDialog.show();
        mDialog.setContentView(R.layout.progress_bar_dialog);
        mProgressView = mDialog.findViewById(R.id.proImg);

        RelativeLayout.LayoutParams lpArrow = new RelativeLayout.LayoutParams(
                DisplayUtil.dip2px(mContext, 20),
                DisplayUtil.dip2px(mContext, 20));
        lpArrow.addRule(RelativeLayout.CENTER_VERTICAL);
        lpArrow.addRule(RelativeLayout.LEFT_OF, android.R.id.widget_frame);

        RelativeLayout.LayoutParams lpProgress = new RelativeLayout.LayoutParams(
                (ViewGroup.LayoutParams) lpArrow);
        lpProgress.addRule(RelativeLayout.CENTER_VERTICAL);
        lpProgress.addRule(RelativeLayout.LEFT_OF, android.R.id.widget_frame);

        mProgressView.animate()
                .rotation(0)
                .setDuration(300)
                .setInterpolator(new LinearInterpolator());

        mProgressDrawable = new ProgressDrawable();
        // Opaque grey in ARGB form.
        mProgressDrawable.setColor(0xFF666666);
        mProgressView.setImageDrawable(mProgressDrawable);

        // Starts the drawable's own animation; nothing here stops it, so it keeps running until
        // the dialog goes away.
        mProgressDrawable.start();
    }

    /**
     * 进度显示框初始化
     */
    private void initViews() {
        mDialog = new ProgressDialog(mContext, R.style.Custom_Progress);
        // The user can close the dialog with back or an outside touch without
        // dismissProgressDialog being called.
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
    }

}
