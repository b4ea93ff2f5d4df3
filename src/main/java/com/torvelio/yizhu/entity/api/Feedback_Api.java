/*
 * Posts to "api/Feedback". getObservable passes the map stored by setPostData, or null if
 * setPostData was never called, to BaseApi.post and returns the reply as a String Observable.
 */
package com.torvelio.yizhu.entity.api;

import com.torvelio.yizhu.retrofit_rx.Api.BaseApi;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Sends feedback.
 */
public class Feedback_Api extends BaseApi {
    private Map<String, String> postData;

    public Feedback_Api() {
        super("api/Feedback");
    }

    public void setPostData(Map<String, String> postData) {
        this.postData = postData;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return post(retrofit, postData);
    }
}
