/*
 * Supplies "api/Orderlist_details" to BaseApi and lets getObservable pass the stored form map,
 * unchanged, to the inherited post helper.
 */
package com.torvelio.yizhu.entity.api;

import com.torvelio.yizhu.retrofit_rx.Api.BaseApi;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Detail of an order line.
 */
public class Orderlist_details_Api extends BaseApi {
    private Map<String, String> postData;

    public Orderlist_details_Api() {
        super("api/Orderlist_details");
    }

    public void setPostData(Map<String, String> postData) {
        this.postData = postData;
    }

    /**
     * The Observable returned is whatever post yields; nothing here alters or checks the map.
     */
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return post(retrofit, postData);
    }
}
