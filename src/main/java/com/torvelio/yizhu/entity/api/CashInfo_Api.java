/*
 * Request for "api/CashInfo". It holds the caller's postData map by reference, and getObservable
 * sends it with BaseApi.post, returning an Observable of the unparsed response string.
 */
package com.torvelio.yizhu.entity.api;

import com.torvelio.yizhu.retrofit_rx.Api.BaseApi;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Balance and default card for a withdrawal.
 */
public class CashInfo_Api extends BaseApi {
    private Map<String, String> postData;

    public CashInfo_Api() {
        super("api/CashInfo");
    }

    public void setPostData(Map<String, String> postData) {
        this.postData = postData;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return post(retrofit, postData);
    }
}
