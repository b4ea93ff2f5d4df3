/*
 * Holds the result of one update check together with the options for downloading it. The release
 * fields have setters that return the bean for chaining. The path, HTTP manager and flags are set
 * separately and are read by UpdateAppManager.download.
 */
package com.torvelio.yizhu.utils.update_app;

import java.io.Serializable;

/**
 * 一次版本更新的信息：新版本、下载地址、保存目录和下载方式
 */
public class UpdateAppBean implements Serializable {

    /**
     * "Yes" 表示有更新
     */
    private String update;
    private String new_version;
    private String apk_file_url;
    private String target_size;
    private String update_log;
    /**
     * 是否强制更新
     */
    private boolean constraint;
    /**
     * 安装包的 MD5，本地已有同样的文件时不再下载
     */
    private String new_md5;

    /**
     * Directory the package is saved to. When it is empty, UpdateAppManager.download uses
     * "download/" under the external cache directory.
     */
    private String targetPath;
    /**
     * Performs the download. If it is null, UpdateAppManager.download stops with a toast before
     * anything starts.
     */
    private HttpManager httpManager;
    private boolean mHideDialog;
    private boolean mShowIgnoreVersion;
    /**
     * When true, UpdateAppManager shows no progress notification during the download.
     */
    private boolean mDismissNotificationProgress;
    /**
     * When true, the download is refused unless AppContext reports a Wi-Fi connection.
     */
    private boolean mOnlyWifi;

    public UpdateAppBean() {
    }

    public boolean isUpdate() {
        // The match ignores case, so "yes" and "YES" also count, and null means no update.
        return "Yes".equalsIgnoreCase(update);
    }

    public UpdateAppBean setUpdate(String update) {
        this.update = update;
        return this;
    }

    public String getNewVersion() {
        return new_version;
    }

    public UpdateAppBean setNewVersion(String newVersion) {
        this.new_version = newVersion;
        return this;
    }

    public String getApkFileUrl() {
        return apk_file_url;
    }

    public UpdateAppBean setApkFileUrl(String apkFileUrl) {
        this.apk_file_url = apkFileUrl;
        return this;
    }

    public String getTargetSize() {
        return target_size;
    }

    public UpdateAppBean setTargetSize(String targetSize) {
        this.target_size = targetSize;
        return this;
    }

    public String getUpdateLog() {
        return update_log;
    }

    public UpdateAppBean setUpdateLog(String updateLog) {
        this.update_log = updateLog;
        return this;
    }

    public boolean isConstraint() {
        return constraint;
    }

    public UpdateAppBean setConstraint(boolean constraint) {
        this.constraint = constraint;
        return this;
    }

    public String getNewMd5() {
        return new_md5;
    }

    /**
     * UpdateAppManager compares this value, ignoring case, with the MD5 of the local file of the
     * same name.
     */
    public UpdateAppBean setNewMd5(String newMd5) {
        this.new_md5 = newMd5;
        return this;
    }

    public String getTargetPath() {
        return targetPath;
    }

    /**
     * Unlike the release setters, these return nothing, so they cannot be chained.
     */
    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    public HttpManager getHttpManager() {
        return httpManager;
    }

    public void setHttpManager(HttpManager httpManager) {
        this.httpManager = httpManager;
    }

    public boolean isHideDialog() {
        return mHideDialog;
    }

    public void setHideDialog(boolean hideDialog) {
        mHideDialog = hideDialog;
    }

    public boolean isShowIgnoreVersion() {
        return mShowIgnoreVersion;
    }

    public void showIgnoreVersion(boolean showIgnoreVersion) {
        mShowIgnoreVersion = showIgnoreVersion;
    }

    public boolean isDismissNotificationProgress() {
        return mDismissNotificationProgress;
    }

    public void dismissNotificationProgress(boolean dismissNotificationProgress) {
        mDismissNotificationProgress = dismissNotificationProgress;
    }

    public boolean isOnlyWifi() {
        return mOnlyWifi;
    }

    public void setOnlyWifi(boolean onlyWifi) {
        mOnlyWifi = onlyWifi;
    }
}
