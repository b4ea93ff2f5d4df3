/*
 * Gives BaseApi the "api/ModifyPersonInfo" path; getObservable returns the Observable that
 * BaseApi's post builds from the stored map.
 */
package com.torvelio.yizhu.entity.api;

import com.torvelio.yizhu.retrofit_rx.Api.BaseApi;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Changes one part of the profile.
 */
public class ModifyPersonInfo_Api extends BaseApi {
    private Map<String, String> postData;

    public ModifyPersonInfo_Api() {
        super("api/ModifyPersonInfo");
    }

    public void setPostData(Map<String, String> postData) {
        this.postData = postData;
    }

    /**
     * No request data is added here; the result comes entirely from post with the map set
     * beforehand.
     */
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return post(retrofit, postData);
    }
}
