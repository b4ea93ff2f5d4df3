/*
 * Gives BaseApi the "api/Third_Login" path; the caller stores a form map, then getObservable
 * forwards it with the Retrofit to post.
 */
package com.torvelio.yizhu.entity.api;

import com.torvelio.yizhu.retrofit_rx.Api.BaseApi;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Logs in with a WeChat or QQ openid.
 */
public class Third_Login_Api extends BaseApi {
    private Map<String, String> postData;

    public Third_Login_Api() {
        super("api/Third_Login");
    }

    /**
     * Keeps the map as given; it is not validated here.
     */
    public void setPostData(Map<String, String> postData) {
        this.postData = postData;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return post(retrofit, postData);
    }
}
