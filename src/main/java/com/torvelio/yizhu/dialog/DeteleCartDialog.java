/*
 * Dialog-package alias of CommonDialog. Any DeteleCartDialog.DialogClickListener can be passed
 * wherever CommonDialog expects its own listener type.
 */
package com.torvelio.yizhu.dialog;

import android.content.Context;

import com.torvelio.yizhu.utils.CommonDialog;

/**
 * 两个按钮的确认弹窗（删除、退出等），即 CommonDialog。点击按钮只回调，由调用方决定是否关闭
 */
public class DeteleCartDialog extends CommonDialog {

    public interface DialogClickListener extends CommonDialog.DialogClickListener {
    }

    public DeteleCartDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
