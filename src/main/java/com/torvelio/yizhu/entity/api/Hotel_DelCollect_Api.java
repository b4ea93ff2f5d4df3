/*
 * Request for "api/Hotel_DelCollect". The id list goes in as a single value of the postData map,
 * and getObservable posts that map through BaseApi.post, returning the server's reply as an
 * Observable of String.
 */
package com.torvelio.yizhu.entity.api;

import com.torvelio.yizhu.retrofit_rx.Api.BaseApi;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Removes one or more hotels (comma list) from the collection.
 */
public class Hotel_DelCollect_Api extends BaseApi {
    private Map<String, String> postData;

    public Hotel_DelCollect_Api() {
        super("api/Hotel_DelCollect");
    }

    public void setPostData(Map<String, String> postData) {
        this.postData = postData;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return post(retrofit, postData);
    }
}
