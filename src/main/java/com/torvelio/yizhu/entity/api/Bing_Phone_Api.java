/*
 * Request for "api/Bing_Phone". Set the fields with setPostData; getObservable then returns
 * BaseApi.post of that map, an Observable that emits the raw reply string. Nothing is validated
 * here.
 */
package com.torvelio.yizhu.entity.api;

import com.torvelio.yizhu.retrofit_rx.Api.BaseApi;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Binds a third-party login to a phone number.
 */
public class Bing_Phone_Api extends BaseApi {
    private Map<String, String> postData;

    public Bing_Phone_Api() {
        super("api/Bing_Phone");
    }

    public void setPostData(Map<String, String> postData) {
        this.postData = postData;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return post(retrofit, postData);
    }
}
