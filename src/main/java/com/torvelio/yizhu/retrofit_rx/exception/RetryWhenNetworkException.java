/*
 * Shaped as an RxJava retryWhen handler that pairs each error with its attempt number. A
 * connection or timeout error below the limit becomes a timer, and its tick triggers a
 * resubscription. Any other error, or one past the limit, is re-emitted, which ends the retrying.
 */
package com.torvelio.yizhu.retrofit_rx.exception;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * 连接失败或超时时，隔一段时间重新订阅；重试次数用完或是其它错误，把错误往下传
 */
public class RetryWhenNetworkException implements Func1<Observable<? extends Throwable>, Observable<?>> {
    /**
     * 重试次数
     */
    private int count = 3;
    /**
     * 第一次重试前的等待（毫秒），之后每次多等 increaseDelay
     */
    private long delay = 1000;
    private long increaseDelay = 1000;

    public RetryWhenNetworkException() {
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> observable) {
        return observable
                .zipWith(Observable.range(1, count + 1), new Func2<Throwable, Integer, Wrapper>() {
                    @Override
                    public Wrapper call(Throwable throwable, Integer integer) {
                        return new Wrapper(throwable, integer);
                    }
                }).flatMap(new Func1<Wrapper, Observable<?>>() {
                    @Override
                    public Observable<?> call(Wrapper wrapper) {
                        if ((wrapper.throwable instanceof ConnectException
                                || wrapper.throwable instanceof SocketTimeoutException
                                || wrapper.throwable instanceof TimeoutException)
                                && wrapper.index < count + 1) {
                            // The waits grow linearly: retries 1, 2 and 3 wait 1000, 2000 and 3000
                            // ms.
                            return Observable.timer(delay + (wrapper.index - 1) * increaseDelay, TimeUnit.MILLISECONDS);
                        }
                        return Observable.error(wrapper.throwable);
                    }
                });
    }

    private static class Wrapper {
        private final int index;
        private final Throwable throwable;

        Wrapper(Throwable throwable, int index) {
            this.index = index;
            this.throwable = throwable;
        }
    }
}
