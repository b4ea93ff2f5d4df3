/*
 * Reports upload progress as the current byte count against the total byte count.
 */
package com.torvelio.yizhu.retrofit_rx.listener.upload;

/**
 * <p>
 * 文件上传进度回调接口
 * </p>
 *
 */

public interface UploadProgressListener {
    void onProgress(long currentBytesCount, long totalBytesCount);
}
