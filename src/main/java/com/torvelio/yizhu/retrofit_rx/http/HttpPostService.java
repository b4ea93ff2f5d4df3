package com.torvelio.yizhu.retrofit_rx.http;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * The one service all entity.api requests use: the path comes from the request class, the reply
 * is the raw body text (read by HttpManager as the JSON envelope).
 */
public interface HttpPostService {

    /**
     * Posts the parameters as form fields (application/x-www-form-urlencoded).
     */
    @FormUrlEncoded
    @POST
    Observable<String> post(@Url String url, @FieldMap Map<String, String> fields);

    /**
     * Posts a multipart/form-data body as it was built by the caller.
     */
    @POST
    Observable<String> upload(@Url String url, @Body MultipartBody body);

}
