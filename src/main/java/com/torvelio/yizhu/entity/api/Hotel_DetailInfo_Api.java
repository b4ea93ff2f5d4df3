/*
 * Posts to "api/Hotel_DetailInfo". The constructor fixes the path, setPostData stores the hotel
 * fields by reference, and getObservable sends them through BaseApi.post, emitting the raw
 * response text.
 */
package com.torvelio.yizhu.entity.api;

import com.torvelio.yizhu.retrofit_rx.Api.BaseApi;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Hotel description, notes and facilities.
 */
public class Hotel_DetailInfo_Api extends BaseApi {
    private Map<String, String> postData;

    public Hotel_DetailInfo_Api() {
        super("api/Hotel_DetailInfo");
    }

    public void setPostData(Map<String, String> postData) {
        this.postData = postData;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return post(retrofit, postData);
    }
}
