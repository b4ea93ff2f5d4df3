/*
 * Maps a Throwable from a request to an ApiException with a code and fixed prompt text.
 * analysisExcetpion tests types in order, so the first matching branch wins. A server business
 * error goes through the two-argument overload with its own message instead.
 */
package com.torvelio.yizhu.retrofit_rx.exception;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 把请求过程中的各种异常统一转成带提示文字的 ApiException
 */
public class FactoryException {

    /**
     * 错误码
     */
    public static final int UNKNOWN_ERROR = 0x1000;
    public static final int NETWORK_ERROR = 0x1001;
    public static final int HTTP_ERROR = 0x1002;
    public static final int JSON_ERROR = 0x1003;
    public static final int TIMEOUT_ERROR = 0x1004;
    public static final int RESULT_ERROR = 0x1005;

    private static final String HTTP_MSG = "网络错误，请检查网络状态";
    private static final String CONNECT_MSG = "连接服务器失败，请稍后再试";
    private static final String TIMEOUT_MSG = "连接超时，请稍后再试";
    private static final String JSON_MSG = "数据解析出误";
    private static final String UNKNOWN_MSG = "未知错误";

    /**
     * 解析异常
     */
    public static ApiException analysisExcetpion(Throwable e) {
        // Exceptions that are already converted pass through unchanged, so analysing twice never
        // wraps again.
        if (e instanceof ApiException) {
            return (ApiException) e;
        } else if (e instanceof HttpException) {
            // 服务器返回了非2xx的状态码
            return new ApiException(e, HTTP_ERROR, HTTP_MSG + "（" + ((HttpException) e).code() + "）");
        } else if (e instanceof HttpTimeException) {
            // HttpTimeException already holds its display text, so its message is reused with
            // RESULT_ERROR.
            return new ApiException(e, RESULT_ERROR, e.getMessage());
        } else if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
            // Socket timeouts and Rx timeouts both map to the same code and prompt.
            return new ApiException(e, TIMEOUT_ERROR, TIMEOUT_MSG);
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ApiException(e, NETWORK_ERROR, CONNECT_MSG);
        } else if (e instanceof JSONException || e instanceof JsonParseException) {
            return new ApiException(e, JSON_ERROR, JSON_MSG);
        } else {
            // Anything else, including a null e, gets UNKNOWN_ERROR and the generic prompt.
            return new ApiException(e, UNKNOWN_ERROR, UNKNOWN_MSG);
        }
    }

    /**
     * 服务器返回的业务错误，message 为要显示的文字
     */
    public static ApiException analysisExcetpion(Exception e, String message) {
        return new ApiException(e, RESULT_ERROR, message);
    }
}
