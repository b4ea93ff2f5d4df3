package com.torvelio.yizhu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.torvelio.yizhu.R;

/**
 * 两个按钮的确认弹窗（删除、退出等）。点击按钮只回调，由调用方决定是否关闭
 */
public class DeteleCartDialog extends Dialog implements View.OnClickListener {

    private TextView mContentTv;
    private TextView mLeftBtn;
    private TextView mRightBtn;

    private String content;
    private String leftBtnText;
    private String rightBtnText;
    private Integer leftBtnTextColor;
    private Integer rightBtnTextColor;
    private DialogClickListener listener;

    public interface DialogClickListener {
        void onLeftBtnClick(Dialog dialog);

        void onRightBtnClick(Dialog dialog);
    }

    public DeteleCartDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_detele_cart);
        mContentTv = (TextView) findViewById(R.id.dialog_content);
        mLeftBtn = (TextView) findViewById(R.id.dialog_cancel);
        mRightBtn = (TextView) findViewById(R.id.dialog_ok);
        mLeftBtn.setOnClickListener(this);
        mRightBtn.setOnClickListener(this);
        applyTexts();

        // 宽度为屏幕的 4/5
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5;
        getWindow().setAttributes(lp);
    }

    private void applyTexts() {
        if (mContentTv == null) {
            return;
        }
        if (content != null) mContentTv.setText(content);
        if (leftBtnText != null) mLeftBtn.setText(leftBtnText);
        if (rightBtnText != null) mRightBtn.setText(rightBtnText);
        if (leftBtnTextColor != null) mLeftBtn.setTextColor(leftBtnTextColor);
        if (rightBtnTextColor != null) mRightBtn.setTextColor(rightBtnTextColor);
    }

    public void setContent(String content) {
        this.content = content;
        applyTexts();
    }

    public void setLeftBtnText(String leftBtnText) {
        this.leftBtnText = leftBtnText;
        applyTexts();
    }

    public void setRightBtnText(String rightBtnText) {
        this.rightBtnText = rightBtnText;
        applyTexts();
    }

    /**
     * ARGB 颜色，如 0xFFA3A3A3
     */
    public void setLeftBtnTextColor(int color) {
        this.leftBtnTextColor = color;
        applyTexts();
    }

    public void setRightBtnTextColor(int color) {
        this.rightBtnTextColor = color;
        applyTexts();
    }

    public void setListener(DialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            dismiss();
            return;
        }
        if (v.getId() == R.id.dialog_cancel) {
            listener.onLeftBtnClick(this);
        } else if (v.getId() == R.id.dialog_ok) {
            listener.onRightBtnClick(this);
        }
    }
}
