/*
 * Request object for "api/Balance_Recharge". The map passed to setPostData is kept by reference,
 * not copied, and getObservable posts it through BaseApi.post as a String Observable.
 */
package com.torvelio.yizhu.entity.api;

import com.torvelio.yizhu.retrofit_rx.Api.BaseApi;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Recharge order for WeChat or Alipay.
 */
public class Balance_Recharge_Api extends BaseApi {
    private Map<String, String> postData;

    public Balance_Recharge_Api() {
        super("api/Balance_Recharge");
    }

    public void setPostData(Map<String, String> postData) {
        this.postData = postData;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return post(retrofit, postData);
    }
}
