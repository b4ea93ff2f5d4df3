/*
 * Declares the network layer the updater depends on. GET and POST report a string or an error
 * through Callback. File downloads report start, progress, the saved File or an error through
 * FileCallback. Extending Serializable lets implementations be serialized.
 */
package com.torvelio.yizhu.utils.update_app;

import android.support.annotation.NonNull;

import java.io.File;
import java.io.Serializable;
import java.util.Map;

/**
 * httpManager 的请求回调接口
 */
public interface HttpManager extends Serializable {

  void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull Callback callBack);

  void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull Callback callBack);

  void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull FileCallback callback);

  /**
   * 请求访问回调
   */
  interface Callback {
    void onResponse(String result);

    void onError(String error);
  }

  /**
   * 文件下载回调
   */
  interface FileCallback {
    void onBefore();

    void onProgress(float progress, long total);

    void onResponse(File file);

    void onError(String error);
  }

}
