/*
 * Posts to "api/Home_News". setPostData keeps the caller's map, and getObservable hands it to
 * BaseApi.post, which gives an Observable of the unparsed response; if no map was ever set, null
 * is passed.
 */
package com.torvelio.yizhu.entity.api;

import com.torvelio.yizhu.retrofit_rx.Api.BaseApi;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Home banners and news.
 */
public class Home_News_Api extends BaseApi {
    private Map<String, String> postData;

    public Home_News_Api() {
        super("api/Home_News");
    }

    public void setPostData(Map<String, String> postData) {
        this.postData = postData;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return post(retrofit, postData);
    }
}
