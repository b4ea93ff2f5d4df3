/*
 * Either builds its message from a code through getApiExceptionMessage or takes the text directly.
 * FactoryException later reuses that message as the display text.
 */
package com.torvelio.yizhu.retrofit_rx.exception;

/**
 * 缓存相关的运行时异常（在 onNext 中抛出，所以不能是受检异常）
 */
public class HttpTimeException extends RuntimeException {

    /**
     * 没有缓存
     */
    public static final int NO_CHACHE_ERROR = 0x1003;
    /**
     * 缓存已过期
     */
    public static final int CHACHE_TIMEOUT_ERROR = 0x1004;

    public HttpTimeException(int resultCode) {
        super(getApiExceptionMessage(resultCode));
    }

    public HttpTimeException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * 由错误码得到提示文字
     */
    private static String getApiExceptionMessage(int code) {
        switch (code) {
            case NO_CHACHE_ERROR:
                return "无网络连接，也没有缓存数据";
            case CHACHE_TIMEOUT_ERROR:
                return "缓存数据已过期";
            default:
                // An unrecognised code yields a generic message instead of failing.
                return "错误";
        }
    }
}
