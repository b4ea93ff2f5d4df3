/*
 * Bound to "api/Hotel_CheckOrder" by the constructor. Each re-quote needs a fresh setPostData map
 * or edits to the stored one, because getObservable posts whatever map postData holds at that
 * moment through BaseApi.post.
 */
package com.torvelio.yizhu.entity.api;

import com.torvelio.yizhu.retrofit_rx.Api.BaseApi;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Re-quotes a booking by mode, room count and nights.
 */
public class Hotel_CheckOrder_Api extends BaseApi {
    private Map<String, String> postData;

    public Hotel_CheckOrder_Api() {
        super("api/Hotel_CheckOrder");
    }

    public void setPostData(Map<String, String> postData) {
        this.postData = postData;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return post(retrofit, postData);
    }
}
