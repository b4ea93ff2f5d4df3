package com.torvelio.yizhu.widget;

/**
 * Receives countdown progress as whole seconds remaining, then one finish notification.
 */
public interface CountDownTimerListener {
    public void onTick(long secondsUntilFinished);

    public void onFinish();
}
