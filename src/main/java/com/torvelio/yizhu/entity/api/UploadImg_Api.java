/*
 * Sends a MultipartBody rather than a form map: setPostData stores the body, and getObservable
 * hands it to BaseApi's upload helper, with "api/UploadImg" given as the path.
 */
package com.torvelio.yizhu.entity.api;

import com.torvelio.yizhu.retrofit_rx.Api.BaseApi;

import okhttp3.MultipartBody;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Uploads images (multipart).
 */
public class UploadImg_Api extends BaseApi {
    /**
     * Null until setPostData is called; stored as the caller built it.
     */
    private MultipartBody postData;

    public UploadImg_Api() {
        super("api/UploadImg");
    }

    public void setPostData(MultipartBody postData) {
        this.postData = postData;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return upload(retrofit, postData);
    }
}
