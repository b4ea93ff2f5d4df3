/*
 * Hands BaseApi the "api/Register" path and, in getObservable, calls the inherited post with the
 * Retrofit and the stored form map.
 */
package com.torvelio.yizhu.entity.api;

import com.torvelio.yizhu.retrofit_rx.Api.BaseApi;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Registers an account.
 */
public class Register_Api extends BaseApi {
    private Map<String, String> postData;

    public Register_Api() {
        super("api/Register");
    }

    /**
     * The map is kept as passed, not copied.
     */
    public void setPostData(Map<String, String> postData) {
        this.postData = postData;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return post(retrofit, postData);
    }
}
