/*
 * Binds "api/ShareInfo" to BaseApi and, on getObservable, passes the stored form map and the
 * Retrofit argument to the inherited post.
 */
package com.torvelio.yizhu.entity.api;

import com.torvelio.yizhu.retrofit_rx.Api.BaseApi;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Invite-a-friend share data.
 */
public class ShareInfo_Api extends BaseApi {
    private Map<String, String> postData;

    public ShareInfo_Api() {
        super("api/ShareInfo");
    }

    /**
     * Set this before getObservable; edits made to the same map before that call are also sent.
     */
    public void setPostData(Map<String, String> postData) {
        this.postData = postData;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return post(retrofit, postData);
    }
}
