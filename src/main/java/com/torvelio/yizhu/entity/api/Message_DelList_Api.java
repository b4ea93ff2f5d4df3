/*
 * Wraps the "api/Message_DelList" path for BaseApi; a caller sets the form map first, then
 * getObservable builds the call via post.
 */
package com.torvelio.yizhu.entity.api;

import com.torvelio.yizhu.retrofit_rx.Api.BaseApi;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Clears the user's messages.
 */
public class Message_DelList_Api extends BaseApi {
    private Map<String, String> postData;

    public Message_DelList_Api() {
        super("api/Message_DelList");
    }

    public void setPostData(Map<String, String> postData) {
        this.postData = postData;
    }

    /**
     * Reads postData at call time, so call setPostData before this.
     */
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return post(retrofit, postData);
    }
}
