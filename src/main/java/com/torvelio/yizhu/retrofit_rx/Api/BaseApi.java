package com.torvelio.yizhu.retrofit_rx.Api;

import com.torvelio.yizhu.retrofit_rx.RxRetrofitApp;
import com.torvelio.yizhu.retrofit_rx.http.HttpPostService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * One server request: its path below the base URL and the settings HttpManager and
 * ProgressSubscriber read. Each entity.api class names its path and builds the call.
 */
public abstract class BaseApi {
    /**
     * Path below the base URL, e.g. "api/Login"; also the method name handed to JSON listeners.
     */
    private final String mothed;
    /**
     * Connect timeout in seconds.
     */
    private final int connectionTime = 10;
    /**
     * How long, in seconds, a cached reply may be served without a network (30 days).
     */
    private final long cookieNoNetWorkTime = 30 * 24 * 60 * 60;
    private final boolean showProgress = true;
    private final boolean cancel = false;
    private final boolean returnJson = false;

    protected BaseApi(String mothed) {
        this.mothed = mothed;
    }

    /**
     * The request to run, emitting the raw reply body.
     */
    public abstract Observable<String> getObservable(Retrofit retrofit);

    /**
     * Posts the map as form fields to this request's path. Entries whose value is null are left
     * out, since a form cannot carry them (Retrofit would reject the whole map).
     */
    protected Observable<String> post(Retrofit retrofit, Map<String, String> postData) {
        Map<String, String> fields = new HashMap<>();
        if (postData != null) {
            for (Map.Entry<String, String> entry : postData.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    fields.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return retrofit.create(HttpPostService.class).post(getMothed(), fields);
    }

    /**
     * Posts a multipart body to this request's path.
     */
    protected Observable<String> upload(Retrofit retrofit, MultipartBody body) {
        return retrofit.create(HttpPostService.class).upload(getMothed(), body);
    }

    public String getBaseUrl() {
        return RxRetrofitApp.getBaseUrl();
    }

    /**
     * The full address of this request, also its cache key.
     */
    public String getUrl() {
        return getBaseUrl() + getMothed();
    }

    public String getMothed() {
        return mothed;
    }

    public int getConnectionTime() {
        return connectionTime;
    }

    public long getCookieNoNetWorkTime() {
        return cookieNoNetWorkTime;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public boolean isCancel() {
        return cancel;
    }

    public boolean isReturnJson() {
        return returnJson;
    }
}
