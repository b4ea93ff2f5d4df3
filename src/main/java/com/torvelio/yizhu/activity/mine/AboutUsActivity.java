/*
 * Shows the about screen: the installed version name is set locally, then an empty request packet
 * is posted to the about-us endpoint. When the reply has code "200" and a non-empty data object,
 * the reply is parsed into the shared field bean. The click handler later reads two page addresses
 * from bean and opens WebViewActivity with a title and URL. The version row starts an update check
 * instead, and does not depend on the reply. Layout, title and data loading are supplied through
 * the hooks that BaseActivity declares.
 */
package com.torvelio.yizhu.activity.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torvelio.yizhu.R;
import com.torvelio.yizhu.activity.WebViewActivity;
import com.torvelio.yizhu.application.AppContext;
import com.torvelio.yizhu.base.BaseActivity;
import com.torvelio.yizhu.bean.mine.AboutUsBean;
import com.torvelio.yizhu.entity.api.AboutUs_Api;
import com.torvelio.yizhu.retrofit_rx.exception.ApiException;
import com.torvelio.yizhu.retrofit_rx.http.HttpManager;
import com.torvelio.yizhu.retrofit_rx.listener.OnHttpListener;
import com.torvelio.yizhu.utils.PacketUtil;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.utils.ToastUtil;
import com.torvelio.yizhu.utils.update_app.AppUpdateUtil;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.about_us_version_tv)
    TextView aboutUsVersionTv;
    /**
     * Holds the parsed reply; stays null until a successful reply and is overwritten by any later
     * one.
     */
    private AboutUsBean bean;
    private AlertDialog mAppUpDialog;

    @Override
    protected int setContentView() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("关于我们");
    }

    @Override
    protected void initData() {
        // The version text comes from the installed package, so it shows even if the request below
        // fails.
        aboutUsVersionTv.setText(AppContext.getVersionName(this));
        getAboutUs();
    }

    private void initAppUpDialog() {
        mAppUpDialog = new AlertDialog.Builder(mContext)
                .setTitle("发现新版本")
                .setNegativeButton("稍后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mAppUpDialog.dismiss();
                    }
                })
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mAppUpDialog.dismiss();
                    }
                })
                .setMessage("版本：v5.3.2\t大小：9.56M\n" +
                        "1、你从为玩过的船新版本；\n" +
                        "2、是兄弟就来砍我；\n" +
                        "3、修复已知bug；")
                .create();
    }

    @OnClick({R.id.about_us_about_us_layout, R.id.about_us_version, R.id.about_us_service_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_us_about_us_layout:
                // bean is set only after a reply with code "200" and a non-empty data object;
                // until then this row and the service row do nothing.
                if (bean == null) break;
                Bundle bundle = new Bundle();
                // Keys "title" and "url" carry the page caption and address to WebViewActivity.
                bundle.putString("title", "关于一住");
                bundle.putString("url", bean.getAbout());
                gotoActivity(bundle, WebViewActivity.class);
                break;
            case R.id.about_us_version:
                // The update check is started just by constructing AppUpdateUtil; the instance is
                // not kept.
                new AppUpdateUtil(this, true, true);
                break;
            case R.id.about_us_service_layout:
                if (bean == null) break;
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", "服务协议");
                bundle2.putString("url", bean.getAgreement());
                gotoActivity(bundle2, WebViewActivity.class);
                break;
        }
    }

    private void getAboutUs() {
        HttpManager httpManager = new HttpManager(new OnHttpListener() {
            @Override
            public void showDialog() {
                showLoadingDialog();
            }

            @Override
            public void hideDialog() {
                hideLoadingDialog();
            }

            @Override
            public void onNexts(String resulte) {
                // Logs the raw reply body before any parsing.
                Log.e("获取关于我们数据：", resulte);
                try {
                    if (StringUtil.isNotEmpty(resulte)) {
                        JSONObject resulteObj = new JSONObject(resulte);
                        // optString yields an empty string when "code" is absent, so the
                        // comparison never throws; replies with any other code are dropped without
                        // a message.
                        if (resulteObj.optString("code").equals("200")) {
                            JSONObject data = resulteObj.optJSONObject("data");
                            if (StringUtil.isJSONObjectNotEmpty(data)) {
                                // Gson maps the fields of data onto AboutUsBean; a later reply
                                // replaces the whole object.
                                bean = new Gson().fromJson(data.toString(), AboutUsBean.class);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A malformed body only prints the stack trace, and bean keeps its previous
                    // value.
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrors(ApiException e) {
                // Transport or API errors are logged and shown as a toast; bean is left untouched.
                Logger.e("获取关于我们数据onErrors：" + e.getDisplayMessage());
                ToastUtil.TextToast(e.getDisplayMessage());
            }
        }, this);
        AboutUs_Api mApi = new AboutUs_Api();

        // No key/value pairs are added, so the packet holds only what PacketUtil itself builds.
        mApi.setPostData(PacketUtil.getRequestPacket(new String[][]{
        }));
        httpManager.doHttpDeal(mApi);

    }

}
