/*
 * Request for "api/ForgetPWD". The constructor fixes the path, setPostData stores the fields by
 * reference, and getObservable posts them through BaseApi.post, emitting the response as text.
 */
package com.torvelio.yizhu.entity.api;

import com.torvelio.yizhu.retrofit_rx.Api.BaseApi;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Resets a forgotten password with an SMS code.
 */
public class ForgetPWD_Api extends BaseApi {
    private Map<String, String> postData;

    public ForgetPWD_Api() {
        super("api/ForgetPWD");
    }

    public void setPostData(Map<String, String> postData) {
        this.postData = postData;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return post(retrofit, postData);
    }
}
