/*
 * Registers "api/StayPerso_Edit" with BaseApi and forwards the caller's form map to the inherited
 * post when getObservable runs.
 */
package com.torvelio.yizhu.entity.api;

import com.torvelio.yizhu.retrofit_rx.Api.BaseApi;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Edits a lodger.
 */
public class StayPerso_Edit_Api extends BaseApi {
    /**
     * Written by setPostData and read by getObservable; null before the first set.
     */
    private Map<String, String> postData;

    public StayPerso_Edit_Api() {
        super("api/StayPerso_Edit");
    }

    public void setPostData(Map<String, String> postData) {
        this.postData = postData;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return post(retrofit, postData);
    }
}
