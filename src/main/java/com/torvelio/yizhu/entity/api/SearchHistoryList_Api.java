/*
 * Passes the path "api/SearchHistoryList" to BaseApi; the form map set by the caller reaches
 * BaseApi's post once getObservable is invoked.
 */
package com.torvelio.yizhu.entity.api;

import com.torvelio.yizhu.retrofit_rx.Api.BaseApi;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * The user's search history.
 */
public class SearchHistoryList_Api extends BaseApi {
    private Map<String, String> postData;

    public SearchHistoryList_Api() {
        super("api/SearchHistoryList");
    }

    public void setPostData(Map<String, String> postData) {
        this.postData = postData;
    }

    /**
     * Uses postData as it stands now, which is null if setPostData was never called.
     */
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return post(retrofit, postData);
    }
}
