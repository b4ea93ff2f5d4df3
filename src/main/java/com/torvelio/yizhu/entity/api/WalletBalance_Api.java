/*
 * Names "api/WalletBalance" for BaseApi and posts the stored form map through the inherited post
 * whenever getObservable is called.
 */
package com.torvelio.yizhu.entity.api;

import com.torvelio.yizhu.retrofit_rx.Api.BaseApi;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * The user's balance.
 */
public class WalletBalance_Api extends BaseApi {
    /**
     * Each getObservable call reads the current map, so one instance can be reused after another
     * setPostData.
     */
    private Map<String, String> postData;

    public WalletBalance_Api() {
        super("api/WalletBalance");
    }

    public void setPostData(Map<String, String> postData) {
        this.postData = postData;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return post(retrofit, postData);
    }
}
