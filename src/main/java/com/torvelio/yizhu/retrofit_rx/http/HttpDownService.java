/*
 * Retrofit service with one streamed GET; each call supplies the full URL and the RANGE header
 * value.
 */
package com.torvelio.yizhu.retrofit_rx.http;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface HttpDownService {

    @Streaming
    @GET
    Observable<ResponseBody> download(@Header("RANGE") String start, @Url String url);

}
