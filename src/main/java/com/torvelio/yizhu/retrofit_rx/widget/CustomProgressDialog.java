/*
 * A Dialog subclass whose constructors immediately build and show a separate internal
 * ProgressDialog holding a custom layout and a spinning ProgressDrawable. Only that inner dialog
 * is shown by this code, and dismissProgressDialog hides it.
 */
package com.torvelio.yizhu.retrofit_rx.widget;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torvelio.yizhu.R;

public class CustomProgressDialog extends Dialog {
    private static CustomProgressDialog dialog;
    private ProgressDialog mDialog;
    private Context mContext;
    private ProgressDrawable mProgressDrawable;
    private ImageView mProgressView;


    /**
     * Creating the object also shows the inner dialog, so construction must happen where a dialog
     * may be displayed.
     */
    public CustomProgressDialog(Context context) {
        super(context);
        mContext = context;
        initDialogShow();
    }

    public CustomProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initDialogShow();
    }

    /**
     * initViews has to run first because it assigns mDialog; show() comes before setContentView so
     * the custom layout replaces the default ProgressDialog content.
     */
    private void initDialogShow() {
        initViews();
        mDialog.show();
        mDialog.setContentView(R.layout.layout_progress_dialog);
        mProgressView = mDialog.findViewById(R.id.proImg);
        RelativeLayout.LayoutParams lpArrow = new RelativeLayout.LayoutParams(CustomProgressDialog.dip2px(20f),CustomProgressDialog.dip2px(20f));
        lpArrow.addRule(RelativeLayout.CENTER_VERTICAL);
        lpArrow.addRule(RelativeLayout.LEFT_OF, android.R.id.widget_frame);
        RelativeLayout.LayoutParams lpProgress = new RelativeLayout.LayoutParams((ViewGroup.LayoutParams) lpArrow);
        lpProgress.addRule(RelativeLayout.CENTER_VERTICAL);
        lpProgress.addRule(RelativeLayout.LEFT_OF, android.R.id.widget_frame);
        mProgressView.animate().rotation(0f).setDuration(300).setInterpolator(new LinearInterpolator());
        mProgressDrawable = new ProgressDrawable();
        mProgressDrawable.setColor(0xff666666);
        mProgressView.setImageDrawable(mProgressDrawable);
        mProgressDrawable.start();
    }

    /**
     * Back key and outside touches both cancel the inner dialog.
     */
    private void initViews() {
        mDialog = new ProgressDialog(mContext, R.style.Custom_Progress);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
    }


    /**
     * Both constructors create mDialog through initDialogShow, so only isShowing is checked before
     * dismissing.
     */
    public void dismissProgressDialog() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
    /**
     * Same rounding as ProgressSubscriber.dip2px: 20 dp at density 2.0 gives 40.5, truncated to
     * 40.
     */
    public static int dip2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
