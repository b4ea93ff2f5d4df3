/*
 * Callbacks for a file download: abstract hooks for start, each result, progress as bytes read out
 * of total, and completion, while error, pause and stop default to doing nothing.
 */
package com.torvelio.yizhu.retrofit_rx.listener;

/**
 * <p>
 * 文件下载回调接口
 * </p>
 *
 */

public abstract class HttpDownOnNextListener<T> {

    /**
     * 成功后回调方法
     *
     * @param t
     */
    public abstract void onNext(T t);

    /**
     * 开始下载
     */
    public abstract void onStart();

    /**
     * 完成下载
     */
    public abstract void onComplete();

    /**
     * 下载进度
     */
    public abstract void updateProgress(long readLength, long countLength);

    public void onError(Throwable e) {
    };

    public void onPuase(){
    }

    public void onStop(){
    }
}
