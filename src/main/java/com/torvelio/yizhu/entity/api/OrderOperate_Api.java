package com.torvelio.yizhu.entity.api;

import com.torvelio.yizhu.retrofit_rx.Api.BaseApi;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * An action on an order line (check in, check out, cancel, delete, review...).
 */
public class OrderOperate_Api extends BaseApi {
    private Map<String, String> postData;

    public OrderOperate_Api() {
        super("api/OrderOperate");
    }

    public void setPostData(Map<String, String> postData) {
        this.postData = postData;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return post(retrofit, postData);
    }
}
