/*
 * Receives a raw string result or an ApiException, plus hooks to show and hide a loading dialog.
 */
package com.torvelio.yizhu.retrofit_rx.listener;

import com.torvelio.yizhu.retrofit_rx.exception.ApiException;

/**
 * <p>
 * 描述：http请求数据返回后的处理接口
 * </p>
 *
 */

public interface OnHttpListener {

    void onNexts(String resulte);

    void onErrors(ApiException e);

    void showDialog();

    void hideDialog();

}
