/*
 * Wraps "api/GetCode": getObservable sends the setPostData map through BaseApi.post. Each call
 * reads the map as it is at that moment, so edits made after setPostData are sent too.
 */
package com.torvelio.yizhu.entity.api;

import com.torvelio.yizhu.retrofit_rx.Api.BaseApi;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Sends an SMS code to a mobile number.
 */
public class GetCode_Api extends BaseApi {
    private Map<String, String> postData;

    public GetCode_Api() {
        super("api/GetCode");
    }

    public void setPostData(Map<String, String> postData) {
        this.postData = postData;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return post(retrofit, postData);
    }
}
