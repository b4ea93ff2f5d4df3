/*
 * Billing stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (the served SDK would reach
 * Alipay's servers, which these machines must not). Written from the app's callers: pay always
 * answers "cancelled by the user" (resultStatus 6001), which the app's PayResult handling reads as
 * not paid. Only a test may make it answer otherwise, through the package-private hook below.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.concurrent.Callable;

/**
 * One payment. pay() blocks its (background) thread until it has the answer.
 */
public class PayTask {

    /** The answer of every pay() that is not scripted: cancelled, so unpaid. */
    static final String UNPAID = "resultStatus={6001};memo={操作已经取消。};result={}";

    /**
     * Test hook: when set, pay() returns what it gives. Never set here; only code in the test
     * tree, in this package, sets it (and resets it to null afterwards).
     */
    static volatile Callable<String> responder;

    public PayTask(Activity activity) {
    }

    /**
     * Pays the signed order string; answers
     * {@code resultStatus={..};memo={..};result={..}}.
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        Callable<String> scripted = responder;
        if (scripted == null) {
            return UNPAID;
        }
        try {
            return scripted.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
