/*
 * Shows a confirmation dialog built from common_layout_dialog, with a content text and two
 * buttons, and forwards button clicks to a DialogClickListener. Setters may be called before or
 * after the dialog is shown. Each one stores its value in a field and calls applyTexts, which
 * copies every non-null field onto the views once onCreate has looked them up. onCreate also sets
 * the window width.
 */
package com.torvelio.yizhu.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.torvelio.yizhu.R;

/**
 * 通用提示弹窗：一段内容，左（取消）右（确定）两个按钮。点击只回调，由调用方决定是否关闭
 */
public class CommonDialog extends Dialog implements View.OnClickListener {

    private TextView mContentTv;
    private TextView mLeftBtn;
    private TextView mRightBtn;

    private String content;
    /**
     * Gravity and colours are boxed so that null can mean "not set", which leaves the layout's own
     * value in place.
     */
    private Integer gravity;
    private String leftBtnText;
    private String rightBtnText;
    private Integer leftBtnTextColor;
    private Integer rightBtnTextColor;
    private DialogClickListener listener;

    public interface DialogClickListener {
        void onLeftBtnClick(Dialog dialog);

        void onRightBtnClick(Dialog dialog);
    }

    public CommonDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_layout_dialog);
        mContentTv = findViewById(R.id.common_dialog_content);
        mLeftBtn = findViewById(R.id.common_dialog_cancle);
        mRightBtn = findViewById(R.id.common_dialog_ok);
        mLeftBtn.setOnClickListener(this);
        mRightBtn.setOnClickListener(this);
        // Pushes onto the views any values stored by setters called before the dialog was created.
        applyTexts();

        // 宽度为屏幕的 5/6
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Divides before multiplying: a 1080 px screen gives 900, and a 1000 px screen gives 166 *
        // 5 = 830.
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels / 6 * 5;
        getWindow().setAttributes(lp);
    }

    private void applyTexts() {
        // The views exist only after onCreate. Until then, values are simply kept in the fields.
        if (mContentTv == null) {
            return;
        }
        if (content != null) mContentTv.setText(content);
        if (gravity != null) mContentTv.setGravity(gravity);
        if (leftBtnText != null) mLeftBtn.setText(leftBtnText);
        if (rightBtnText != null) mRightBtn.setText(rightBtnText);
        if (leftBtnTextColor != null) mLeftBtn.setTextColor(leftBtnTextColor);
        if (rightBtnTextColor != null) mRightBtn.setTextColor(rightBtnTextColor);
    }

    public void setContent(String content) {
        this.content = content;
        applyTexts();
    }

    /**
     * 内容文字的对齐方式（Gravity 常量）
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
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

    /**
     * 点击弹窗外是否关闭
     */
    public void setTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public void setListener(DialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, either button just closes the dialog. With a listener, the dialog
        // stays open unless the callback dismisses it.
        if (listener == null) {
            dismiss();
            return;
        }
        if (v.getId() == R.id.common_dialog_cancle) {
            // Each callback receives this dialog so it can dismiss it or read its state.
            listener.onLeftBtnClick(this);
        } else if (v.getId() == R.id.common_dialog_ok) {
            listener.onRightBtnClick(this);
        }
    }
}
