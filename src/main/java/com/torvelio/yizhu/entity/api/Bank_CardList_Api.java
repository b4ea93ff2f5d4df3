/*
 * Request for "api/Bank_CardList"; the path goes to BaseApi's constructor. getObservable posts the
 * postData map, which is null until setPostData runs, and returns the server's reply as text.
 */
package com.torvelio.yizhu.entity.api;

import com.torvelio.yizhu.retrofit_rx.Api.BaseApi;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * The user's bank cards.
 */
public class Bank_CardList_Api extends BaseApi {
    private Map<String, String> postData;

    public Bank_CardList_Api() {
        super("api/Bank_CardList");
    }

    public void setPostData(Map<String, String> postData) {
        this.postData = postData;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return post(retrofit, postData);
    }
}
