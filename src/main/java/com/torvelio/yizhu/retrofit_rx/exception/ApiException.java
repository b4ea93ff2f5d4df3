/*
 * Carries an error code and user-facing text. FactoryException builds it through the
 * three-argument constructor. The one-argument constructor wraps any Throwable and copies code and
 * text when it wraps another ApiException.
 */
package com.torvelio.yizhu.retrofit_rx.exception;

/**
 * 请求出错时交给页面的异常：错误码和可以直接提示给用户的文字
 */
public class ApiException extends Exception {

    /**
     * 错误码，见 FactoryException 中的常量
     */
    private int code;
    /**
     * 显示给用户的信息
     */
    private String displayMessage;

    public ApiException(Throwable e) {
        super(e);
        if (e instanceof ApiException) {
            // 已分析过的异常再包一层时，沿用它的错误码和提示
            this.code = ((ApiException) e).getCode();
            this.displayMessage = ((ApiException) e).getDisplayMessage();
        } else {
            this.code = FactoryException.UNKNOWN_ERROR;
            // Any other throwable gets UNKNOWN_ERROR and its own message, or null when e is null.
            this.displayMessage = e == null ? null : e.getMessage();
        }
    }

    public ApiException(Throwable cause, int code, String displayMessage) {
        super(displayMessage, cause);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
