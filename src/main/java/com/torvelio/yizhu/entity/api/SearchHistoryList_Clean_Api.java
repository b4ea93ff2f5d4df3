/*
 * Gives BaseApi the "api/SearchHistoryList_Clean" path, and from getObservable forwards the
 * caller's form map to the inherited post.
 */
package com.torvelio.yizhu.entity.api;

import com.torvelio.yizhu.retrofit_rx.Api.BaseApi;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Clears the search history.
 */
public class SearchHistoryList_Clean_Api extends BaseApi {
    /**
     * Only setPostData writes it and only getObservable reads it, so the two must run in that
     * order.
     */
    private Map<String, String> postData;

    public SearchHistoryList_Clean_Api() {
        super("api/SearchHistoryList_Clean");
    }

    public void setPostData(Map<String, String> postData) {
        this.postData = postData;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return post(retrofit, postData);
    }
}
