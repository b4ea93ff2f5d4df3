/*
 * Request for "api/Hotel_Booked". The room and date fields, if any, go in the map given to
 * setPostData. getObservable posts that map through BaseApi.post and returns the raw reply as a
 * String Observable.
 */
package com.torvelio.yizhu.entity.api;

import com.torvelio.yizhu.retrofit_rx.Api.BaseApi;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Booking page defaults and first quote for a room.
 */
public class Hotel_Booked_Api extends BaseApi {
    private Map<String, String> postData;

    public Hotel_Booked_Api() {
        super("api/Hotel_Booked");
    }

    public void setPostData(Map<String, String> postData) {
        this.postData = postData;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return post(retrofit, postData);
    }
}
