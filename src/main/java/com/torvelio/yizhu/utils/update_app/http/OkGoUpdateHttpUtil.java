/*
 * Implements the update module's HttpManager on OkHttp: GET and form POST requests that deliver
 * the body text, plus a file download with progress. Every request goes through one lazily created
 * shared client and is enqueued, so OkHttp runs it on its own threads. Results from those threads
 * are handed to the main looper through post before the caller's callback runs. Errors found while
 * building a request are reported at once on the calling thread.
 */
package com.torvelio.yizhu.utils.update_app.http;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.torvelio.yizhu.utils.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 更新功能用的网络请求（OkHttp 3 实现）。所有回调都在主线程
 */
public class OkGoUpdateHttpUtil implements HttpManager {

    /**
     * Created on first use inside the synchronized client(), so concurrent first calls still share
     * one instance.
     */
    private static OkHttpClient client;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public OkGoUpdateHttpUtil() {
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callBack) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            // HttpUrl.parse returns null for anything that is not a valid http or https URL.
            callBack.onError("地址错误：" + url);
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // addQueryParameter percent-encodes each name and value.
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        enqueueString(new Request.Builder().url(builder.build()).get().build(), callBack);
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callBack) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Entries with a null value are left out of the form.
            if (entry.getValue() != null) {
                body.add(entry.getKey(), entry.getValue());
            }
        }
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for an invalid URL, and that
            // exception becomes an error callback.
            request = new Request.Builder().url(url).post(body.build()).build();
        } catch (IllegalArgumentException e) {
            callBack.onError("地址错误：" + url);
            return;
        }
        enqueueString(request, callBack);
    }

    private void enqueueString(Request request, final Callback callBack) {
        client().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull final IOException e) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onError(String.valueOf(e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                final boolean ok = response.isSuccessful();
                final int code = response.code();
                final String body;
                // The body is read in full and closed on the network thread, so only the finished
                // string crosses to the main thread. A missing body becomes an empty string.
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody == null ? "" : responseBody.string();
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            callBack.onResponse(body);
                        } else {
                            // A non-2xx status is reported as, for example, "HTTP 404", and its
                            // body is discarded.
                            callBack.onError("HTTP " + code);
                        }
                    }
                });
            }
        });
    }

    /**
     * 下载到 path 目录下的 fileName（目录不存在时创建），进度为 0~1
     */
    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName,
                         @NonNull final FileCallback callback) {
        // Runs on the caller's thread before the request exists, so onBefore fires even when the
        // URL turns out to be invalid.
        callback.onBefore();
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            callback.onError("地址错误：" + url);
            return;
        }
        final File dir = new File(path);
        final File target = new File(dir, fileName);
        client().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull final IOException e) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(String.valueOf(e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        // Thrown into the catch below, so HTTP failures and write failures end in
                        // the same onError path.
                        throw new IOException("HTTP " + response.code());
                    }
                    if (!dir.exists() && !dir.mkdirs()) {
                        throw new IOException("无法创建目录：" + dir);
                    }
                    // contentLength is -1 when the server sends no length. In that case total is
                    // not positive, no progress is reported, and only the final response arrives.
                    final long total = body.contentLength();
                    long sum = 0;
                    int lastPercent = -1;
                    byte[] buf = new byte[8192];
                    // FileOutputStream replaces any existing file of that name. Both streams close
                    // when this block ends, so the file is complete before onResponse is posted.
                    try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(target)) {
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                            sum += len;
                            if (total > 0) {
                                final float progress = sum * 1f / total;
                                int percent = (int) (progress * 100);
                                // Posts only when the whole percent changes. For example, a
                                // 10,000,000-byte file read in full 8,192-byte chunks yields about
                                // 100 posts instead of about 1,221.
                                if (percent != lastPercent) {
                                    lastPercent = percent;
                                    post(new Runnable() {
                                        @Override
                                        public void run() {
                                            callback.onProgress(progress, total);
                                        }
                                    });
                                }
                            }
                        }
                        out.flush();
                    }
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(target);
                        }
                    });
                } catch (final IOException e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(String.valueOf(e.getMessage()));
                        }
                    });
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        // Handler.post adds to the main message queue, which runs in order, so progress updates
        // arrive before the final response.
        MAIN.post(runnable);
    }
}
