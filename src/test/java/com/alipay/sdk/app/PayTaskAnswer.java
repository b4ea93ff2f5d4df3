package com.alipay.sdk.app;

import java.util.concurrent.Callable;

/** Test tree only: scripts the billing stand-in's answer through PayTask.responder; reset() after use. */
public final class PayTaskAnswer {

    private PayTaskAnswer() {
    }

    public static void paid() {
        PayTask.responder = new Callable<String>() {
            @Override
            public String call() {
                return "resultStatus={9000};memo={};result={success=\"true\"}";
            }
        };
    }

    public static void reset() {
        PayTask.responder = null;
    }
}
