package com.torvelio.yizhu.retrofit_rx.downlaod.DownLoadListener;

/**
 * 下载进度监听
 */
public interface DownloadProgressListener {
    /*传输当前下载字节数与文件总长度*/
    void update(long bytesRead, long contentLength, boolean done);
}
