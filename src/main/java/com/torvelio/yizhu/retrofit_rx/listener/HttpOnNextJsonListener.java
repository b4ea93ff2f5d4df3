/*
 * Receives an HTTP result parsed into a JSONObject along with its method name, or an ApiException,
 * or a cancellation.
 */
package com.torvelio.yizhu.retrofit_rx.listener;

import com.torvelio.yizhu.retrofit_rx.exception.ApiException;

import org.json.JSONObject;

/**
 * <p>
 * 描述：http请求数据返回后的处理接口
 * </p>
 *
 */

public interface HttpOnNextJsonListener {

    void onNext(JSONObject JObject,String method);

    void onError(ApiException e);

    void onCancel();
}
