/*
 * Builds, configures and shows a CommonDialog with center gravity, a message and two button labels
 * in one call, and passes button taps to the given listener.
 */
package com.torvelio.yizhu.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

import com.torvelio.yizhu.R;

public class DialogUtil {

    /**
     * 一个取消,一个确定
     */
    public static void showDialog(Context context,String title,String left,String right,CommonDialog.DialogClickListener listener){
        // This overload returns nothing, so the caller can't close this dialog from code.
        CommonDialog mDialog = new CommonDialog(context, R.style.dialog);
        mDialog.setContent(title);
        mDialog.setGravity(Gravity.CENTER);
        mDialog.setLeftBtnText(left);
        mDialog.setRightBtnText(right);
        mDialog.setListener(listener);
        mDialog.show();
    }

    /**
     * 一个取消,一个确定
     */
    public static Dialog showDialog(Context context, boolean cancel,String title,String left,String right,CommonDialog.DialogClickListener listener){
        CommonDialog mDialog = new CommonDialog(context, R.style.dialog);
        mDialog.setContent(title);
        mDialog.setGravity(Gravity.CENTER);
        // One flag controls both back-key cancelling and outside-touch closing; the shown dialog
        // is returned so the caller can dismiss it later.
        mDialog.setCancelable(cancel);
        mDialog.setTouchOutside(cancel);
        mDialog.setLeftBtnText(left);
        mDialog.setRightBtnText(right);
        mDialog.setListener(listener);
        mDialog.show();
        return mDialog;
    }

}
