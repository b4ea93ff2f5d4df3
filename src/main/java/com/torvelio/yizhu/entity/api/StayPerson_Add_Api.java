/*
 * Names the "api/StayPerson_Add" path for BaseApi, and in getObservable sends the map set through
 * setPostData via the inherited post.
 */
package com.torvelio.yizhu.entity.api;

import com.torvelio.yizhu.retrofit_rx.Api.BaseApi;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Adds a lodger.
 */
public class StayPerson_Add_Api extends BaseApi {
    /**
     * Must be set before getObservable, otherwise null is passed on.
     */
    private Map<String, String> postData;

    public StayPerson_Add_Api() {
        super("api/StayPerson_Add");
    }

    public void setPostData(Map<String, String> postData) {
        this.postData = postData;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return post(retrofit, postData);
    }
}
