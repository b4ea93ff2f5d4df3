/*
 * Receives an HTTP result as a raw string with its method name, or an ApiException, or a
 * cancellation.
 */
package com.torvelio.yizhu.retrofit_rx.listener;

import com.torvelio.yizhu.retrofit_rx.exception.ApiException;

/**
 * <p>
 * 描述：http请求数据返回后的处理接口
 * </p>
 *
 */

public interface HttpOnNextListener {

    void onNext(String resulte,String method);

    void onError(ApiException e);

    void onCancel();
}
