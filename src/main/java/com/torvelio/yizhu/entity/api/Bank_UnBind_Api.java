/*
 * Posts to "api/Bank_UnBind". The map given to setPostData is stored by reference and passed to
 * BaseApi.post each time getObservable is called.
 */
package com.torvelio.yizhu.entity.api;

import com.torvelio.yizhu.retrofit_rx.Api.BaseApi;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Unbinds a bank card.
 */
public class Bank_UnBind_Api extends BaseApi {
    private Map<String, String> postData;

    public Bank_UnBind_Api() {
        super("api/Bank_UnBind");
    }

    public void setPostData(Map<String, String> postData) {
        this.postData = postData;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return post(retrofit, postData);
    }
}
