/*
 * Checks a server for a newer app release as soon as the object is built and, if one exists,
 * offers to download it. Each constructor calls checkVersion. When offline, it offers the network
 * settings. When online and no update is already running, it posts an AboutUs_Api request. The
 * onNexts callback parses the JSON reply into an AboutUsBean and passes its version, notes and
 * link to checkAppVersion. That method compares against the installed version code and opens the
 * update dialog. Accepting the dialog builds an UpdateAppBean from the fixed fields and hands it
 * to UpdateAppManager.download, after a mobile-data warning when not on Wi-Fi.
 */
package com.torvelio.yizhu.utils.update_app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;

import com.google.gson.Gson;
import com.torvelio.yizhu.application.AppContext;
import com.torvelio.yizhu.bean.mine.AboutUsBean;
import com.torvelio.yizhu.entity.api.AboutUs_Api;
import com.torvelio.yizhu.retrofit_rx.exception.ApiException;
import com.torvelio.yizhu.retrofit_rx.listener.OnHttpListener;
import com.torvelio.yizhu.utils.LoadingDialogUtil;
import com.torvelio.yizhu.utils.PacketUtil;
import com.torvelio.yizhu.utils.StringUtil;
import com.torvelio.yizhu.utils.ToastUtil;
import com.torvelio.yizhu.utils.update_app.http.OkGoUpdateHttpUtil;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUpdateUtil {

    /**
     * Both fields hold the same activity; mContext is used for dialogs and is cast back to
     * RxAppCompatActivity for the HTTP manager.
     */
    private RxAppCompatActivity mActivity;
    private Context mContext;
    AlertDialog mAppUpDialog;
    /**
     * When true, checkAppVersion shows an "already latest" toast if no newer version exists; the
     * two-argument constructor leaves it false, so that check stays silent.
     */
    public boolean showToast = false;
    /**
     * Fixed values that buildUpdateAppBean copies into every UpdateAppBean it builds.
     */
    private String update = "Yes";
    private String new_version = "1.0.0";
    private String target_size = "5M";
    private String new_md5 = "295687E756F569C7159974DD493489A5";
    private boolean constraint = false;
    private String update_log = "1，更新日志。\\r\\n2，更新日志。\\r\\n3，更新日志。\\r\\n4，更新日志。\\r\\n5，更新日志。";
    /**
     * Evaluated once per instance: the external storage root plus a download folder, ending in a
     * slash.
     */
    private String target_path = Environment.getExternalStorageDirectory() + "/yidun/download/";

    /**
     * Starts the version check immediately; showProgress only decides whether a loading dialog
     * appears during the request.
     */
    public AppUpdateUtil(RxAppCompatActivity activity, boolean showProgress) {
        this.mActivity = activity;
        this.mContext = activity;
        checkVersion(showProgress);
    }

    public AppUpdateUtil(RxAppCompatActivity activity, boolean showProgress, boolean showToast) {
        this.mActivity = activity;
        this.mContext = activity;
        this.showToast = showToast;
        checkVersion(showProgress);
    }

    private void checkVersion(boolean showProgress) {
        final LoadingDialogUtil dialogUtil = new LoadingDialogUtil(mContext);
        // 有网络时检查更新，否则提示设置网络
        if (AppContext.isNetworkConnected()) {
            Log.e("---检查版本更新", "checkVersion: ---" );
            // Skips the request when UpdateAppManager reports a download already running, so two
            // updates are never started together.
            if (UpdateAppManager.checkIsRunning()) {
                ToastUtil.TextToast("App正在更新中，请稍后...");
            } else {
                //检测是否有版本更新
                com.torvelio.yizhu.retrofit_rx.http.HttpManager httpManager = new com.torvelio.yizhu.retrofit_rx.http.HttpManager(new OnHttpListener() {
                    @Override
                    public void showDialog() {
                        if (showProgress) {
                            dialogUtil.initDialogShow();
                        }
                    }

                    @Override
                    public void hideDialog() {
                        if (showProgress) {
                            dialogUtil.dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onNexts(String resulte) {
                        //获取最新版本数据，解析

                        Log.e("获取版本更新数据：", resulte);
                        try {
                            if (StringUtil.isNotEmpty(resulte)) {
                                JSONObject resulteObj = new JSONObject(resulte);
                                // optString returns an empty string for a missing code, so equals
                                // cannot throw; non-200 replies and empty data are ignored without
                                // feedback.
                                if (resulteObj.optString("code").equals("200")) {
                                    JSONObject data = resulteObj.optJSONObject("data");
                                    if (StringUtil.isJSONObjectNotEmpty(data)) {
                                        // Only JSONException is caught below; exceptions from Gson
                                        // or from checkAppVersion's number parsing are not handled
                                        // here.
                                        AboutUsBean bean = new Gson().fromJson(data.toString(), AboutUsBean.class);
                                        String mVersionNumber = bean.getCurrent_version();
                                        String mUpdateInfo = bean.getVersion_update();
                                        String mUpdateUrl = bean.getDownload_link();
                                        checkAppVersion(mVersionNumber, mUpdateInfo, mUpdateUrl );
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onErrors(ApiException e) {
                        Logger.e("获取版本更新数据onErrors：" + e.getDisplayMessage());
                        ToastUtil.TextToast(e.getDisplayMessage());
                    }
                }, (RxAppCompatActivity) mContext);
                AboutUs_Api mApi = new AboutUs_Api();

                // An empty parameter array, so the packet carries no extra request fields.
                mApi.setPostData(PacketUtil.getRequestPacket(new String[0][]));

                httpManager.doHttpDeal(mApi);
                Log.e("---检查版本更新mApi", "mApi: ---" );
            }
        } else {
            // Offline path: the positive button opens the data roaming settings screen and closes
            // the dialog.
            showNotifityDialog("设置网络", "网络错误，请检查网络状态", "设置网络", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_DATA_ROAMING_SETTINGS);
                    mContext.startActivity(intent);
                    dialog.dismiss();
                }
            }, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
    }


    /**
     * 检查版本更新
     * @param versionNumber 版本号
     * @param uodateInfo    更新信息
     * @param updateUrl     apk下载地址
     */
    public void checkAppVersion(String versionNumber, String uodateInfo, String updateUrl) {
        // The server version is parsed as a double. For example, installed code 12 and server "13"
        // gives 12 < 13.0, so the dialog opens. With server "12", only the toast appears, and only
        // if showToast is set.
        if (AppContext.getVersionCode(mContext) < Double.parseDouble(versionNumber)) {
            showUpdateDialog(versionNumber, uodateInfo, updateUrl);
        } else if (showToast) {
            ToastUtil.TextToast("已是最新版本");
        }
    }

    /**
     * The dialog is kept in mAppUpDialog so the listeners, including those of the nested
     * data-usage dialog, can dismiss it.
     */
    private void showUpdateDialog(final String versionCode, final String explain, final String apk_url) {

        Log.e("*****apk下载地址", "showUpdateDialog: " + apk_url);

        mAppUpDialog = new AlertDialog.Builder(mContext)
                .setTitle("发现新版本")
                .setNegativeButton("稍后再说", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mAppUpDialog.dismiss();
                    }
                })
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mAppUpDialog.dismiss();
                        // On Wi-Fi the download starts at once; on any other network type a second
                        // dialog asks for confirmation first.
                        if (AppContext.getNetworkType() == AppContext.NETTYPE_WIFI) {
                            UpdateAppBean bean = buildUpdateAppBean(versionCode, explain, apk_url);
                            UpdateAppManager.download(mContext, bean, null);
                            mAppUpDialog.dismiss();
                        } else {
                            showNotifityDialog("流量提醒", "当前为非WiFi网络，下载会耗费流量，确定下载？", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    UpdateAppBean bean = buildUpdateAppBean(versionCode, explain, apk_url);
                                    UpdateAppManager.download(mContext, bean, null);
                                    mAppUpDialog.dismiss();
                                    dialog.dismiss();
                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    mAppUpDialog.dismiss();
                                }
                            });
                        }

                    }
                })
                .setMessage(StringUtil.isNotEmpty(explain) ? explain : "暂无更新说明")
                .create();
        mAppUpDialog.show();

    }


    /**
     * The parameters new_version and update_log shadow the fields of the same name, so the bean
     * gets the server's version and notes; the remaining values come from the fixed fields. If a
     * setter throws, the exception is printed and the partly filled bean is still returned.
     */
    protected UpdateAppBean buildUpdateAppBean(String new_version, String update_log, String apk_file_url) {
        UpdateAppBean updateAppBean = new UpdateAppBean();
        try {
            updateAppBean
                    .setUpdate(update)
                    .setNewVersion(new_version)
                    .setApkFileUrl(apk_file_url)
                    .setTargetSize(target_size)
                    .setUpdateLog(update_log)
                    .setConstraint(constraint)
                    .setNewMd5(new_md5);
            updateAppBean.setTargetPath(target_path);
            // The bean carries the HttpManager implementation that performs the download.
            updateAppBean.setHttpManager(new OkGoUpdateHttpUtil());
            updateAppBean.setHideDialog(false);
            updateAppBean.showIgnoreVersion(false);
            updateAppBean.dismissNotificationProgress(false);
            updateAppBean.setOnlyWifi(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return updateAppBean;
    }

    /**
     * The left text and listener go on the positive button, and the right ones on the negative
     * button.
     */
    public void showNotifityDialog(String title, String message, String leftBtnText,
                                   DialogInterface.OnClickListener leftClick, String rightBtnText,
                                   DialogInterface.OnClickListener rightCLick) {
        new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(leftBtnText, leftClick)
                .setNegativeButton(rightBtnText, rightCLick)
                .create().show();
    }

}
