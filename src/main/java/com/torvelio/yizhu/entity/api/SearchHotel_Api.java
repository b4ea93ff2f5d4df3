/*
 * Sets "api/SearchHotel" as BaseApi's path; getObservable builds the call by passing the Retrofit
 * and the stored map to post.
 */
package com.torvelio.yizhu.entity.api;

import com.torvelio.yizhu.retrofit_rx.Api.BaseApi;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Hotel search by keyword.
 */
public class SearchHotel_Api extends BaseApi {
    private Map<String, String> postData;

    public SearchHotel_Api() {
        super("api/SearchHotel");
    }

    /**
     * Keeps the reference; a new call replaces the old map.
     */
    public void setPostData(Map<String, String> postData) {
        this.postData = postData;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return post(retrofit, postData);
    }
}
