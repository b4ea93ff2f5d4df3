/*
 * Gives BaseApi the path "api/Login". In getObservable it forwards the stored form map, with the
 * given Retrofit, to the inherited post call.
 */
package com.torvelio.yizhu.entity.api;

import com.torvelio.yizhu.retrofit_rx.Api.BaseApi;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Logs in with mobile and password.
 */
public class Login_Api extends BaseApi {
    private Map<String, String> postData;

    public Login_Api() {
        super("api/Login");
    }

    /**
     * Keeps the caller's map itself, not a copy.
     */
    public void setPostData(Map<String, String> postData) {
        this.postData = postData;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return post(retrofit, postData);
    }
}
