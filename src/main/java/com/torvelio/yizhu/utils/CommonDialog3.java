/*
 * Shows a dialog with two choice rows and a cancel text, and passes each tap to a caller-supplied
 * DialogClickListener before closing itself. Callers must set the listener and the optional hide
 * flags before the dialog is first shown, because onCreate, which runs on first show, binds the
 * views, applies the flags and sizes the window. Outside touches don't close the dialog and the
 * back key is swallowed, so in practice the three controls close it.
 */
package com.torvelio.yizhu.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvelio.yizhu.R;

/**
 * 地图选择弹窗（高德/百度）
 */

public class CommonDialog3 extends Dialog implements View.OnClickListener {

    Context context;
    private LinearLayout common_dialog_gaode = null;
    private LinearLayout common_dialog_baidu = null;
    private TextView common_dialog_quxiao = null;
    private DialogClickListener listener;

    /**
     * Read only in initView during onCreate, so changing it after the first show has no visible
     * effect.
     */
    private boolean isGoneGaode = false;//默认不隐藏
    private boolean isGoneBaidu = false;//默认不隐藏

    public interface DialogClickListener {

        void onClickGaode(Dialog dialog);

        void onClickBaidu(Dialog dialog);

        void onClickQuxiao(Dialog dialog);
    }

    public DialogClickListener getListener() {
        return listener;
    }


    public CommonDialog3(Context context) {
        super(context);
        this.context = context;
    }

    public CommonDialog3(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_layout_dilaog3);
        common_dialog_gaode = findViewById(R.id.common_dialog_gaode);
        common_dialog_baidu = findViewById(R.id.common_dialog_baidu);
        common_dialog_quxiao = findViewById(R.id.common_dialog_quxiao);

        // Every click reaches onClick, which tells the three controls apart by view id.
        common_dialog_gaode.setOnClickListener(this);
        common_dialog_baidu.setOnClickListener(this);
        common_dialog_quxiao.setOnClickListener(this);

        initView();
        initDialog(context);

    }

    public void setListener(DialogClickListener listener) {
        this.listener = listener;
    }


    private void initDialog(Context context) {
        this.setCanceledOnTouchOutside(false);
        // The key listener returns true for the back key's first event, so that press is consumed
        // and the dialog stays open.
        this.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                //按下返回键的时候拦截，不关闭弹窗
                return keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0;
            }

        });
        WindowManager manager = getWindow().getWindowManager();
        //获取屏幕对象
        Display d = manager.getDefaultDisplay();
        //获取对话框当前的参数，修改宽度为屏幕的5/6
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Integer division happens first: a 1080-pixel-wide display gives 1080 / 6 * 5 = 900, and
        // a 1085-pixel one also gives 900.
        lp.width = d.getWidth() / 6 * 5;
        getWindow().setAttributes(lp);
    }

    private void initView() {
        if (isGoneGaode) common_dialog_gaode.setVisibility(View.GONE);

        if (isGoneBaidu) common_dialog_baidu.setVisibility(View.GONE);
    }

    public void goneGaode(boolean goneGaode) {
        isGoneGaode = goneGaode;
    }

    public void goneBaidu(boolean goneBaidu) {
        isGoneBaidu = goneBaidu;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_dialog_gaode:
                // The listener is called before dismiss, so it receives the dialog while it is
                // still showing; a listener must be set beforehand, because none is set by
                // default.
                listener.onClickGaode(CommonDialog3.this);
                this.dismiss();
                break;
            case R.id.common_dialog_baidu:
                listener.onClickBaidu(CommonDialog3.this);
                this.dismiss();
                break;
            case R.id.common_dialog_quxiao:
                listener.onClickQuxiao(CommonDialog3.this);
                this.dismiss();
                break;
        }
    }
}
