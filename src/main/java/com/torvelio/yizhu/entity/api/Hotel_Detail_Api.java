/*
 * Request for "api/Hotel_Detail". getObservable passes the postData map, null until setPostData is
 * called, to BaseApi.post and returns an Observable of the unparsed reply string.
 */
package com.torvelio.yizhu.entity.api;

import com.torvelio.yizhu.retrofit_rx.Api.BaseApi;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Hotel detail with its room types.
 */
public class Hotel_Detail_Api extends BaseApi {
    private Map<String, String> postData;

    public Hotel_Detail_Api() {
        super("api/Hotel_Detail");
    }

    public void setPostData(Map<String, String> postData) {
        this.postData = postData;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return post(retrofit, postData);
    }
}
