/*
 * Request for "api/CounpLIst". Whatever filter the caller needs goes in the map given to
 * setPostData, which getObservable forwards to BaseApi.post, returning the raw reply as an
 * Observable of String.
 */
package com.torvelio.yizhu.entity.api;

import com.torvelio.yizhu.retrofit_rx.Api.BaseApi;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Coupons in one state, with the count of each state.
 */
public class CounpLIst_Api extends BaseApi {
    private Map<String, String> postData;

    public CounpLIst_Api() {
        super("api/CounpLIst");
    }

    public void setPostData(Map<String, String> postData) {
        this.postData = postData;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return post(retrofit, postData);
    }
}
