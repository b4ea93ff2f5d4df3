/*
 * Shows a single-choice dialog of bank names and passes the tapped entry to a listener. The caller
 * builds an instance around an Activity, registers the listener through the static setter, and
 * then calls showBankOptionPicker. A tap dismisses the dialog and forwards the index and the name.
 */
package com.torvelio.yizhu.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.torvelio.yizhu.bean.BankBean;

import java.util.ArrayList;

/**
 * 开户行选择：单选列表，选中后回调位置和银行名
 */
public class PickViewUtils {

    /**
     * This field is static, so one listener serves every instance, and each setOnBankSelect call
     * replaces the previous one.
     */
    private static OnBankSelectCallBack onBankSelectCallBack;
    private final Activity mActivity;

    public PickViewUtils(Activity activity) {
        this.mActivity = activity;
    }

    public static void setOnBankSelect(OnBankSelectCallBack callBack) {
        onBankSelectCallBack = callBack;
    }

    /**
     * selectedPosition 为预先选中的位置（超出范围时不预选）
     */
    public void showBankOptionPicker(final ArrayList<BankBean> banks, int selectedPosition) {
        // Names are copied in list order, so the index given to the callback is also the index
        // into banks.
        final String[] names = new String[banks.size()];
        for (int i = 0; i < banks.size(); i++) {
            names[i] = banks.get(i).getBank_name();
        }
        int checked = selectedPosition >= 0 && selectedPosition < names.length ? selectedPosition : -1;
        new AlertDialog.Builder(mActivity)
                .setTitle("选择开户行")
                .setSingleChoiceItems(names, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (onBankSelectCallBack != null) {
                            onBankSelectCallBack.onBankSelect(which, names[which]);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public interface OnBankSelectCallBack {
        void onBankSelect(int position, String content);
    }
}
