/*
 * Holds the swipe-back settings, which are filled only through Builder; Builder writes straight
 * into a single SlideConfig instance.
 */
package com.torvelio.yizhu.widget.slideback;

/**
 * 侧滑返回的设置，用 Builder 创建
 */
public class SlideConfig {

    private boolean rotateScreen;
    private boolean edgeOnly;
    private boolean lock;
    private float edgePercent;
    private float slideOutPercent;

    /**
     * Private, so instances come only from Builder.
     */
    private SlideConfig() {
    }

    /**
     * 是否旋转屏幕（只记下，不影响滑动）
     */
    public boolean isRotateScreen() {
        return rotateScreen;
    }

    /**
     * 是否只认从左边沿开始的滑动
     */
    public boolean isEdgeOnly() {
        return edgeOnly;
    }

    /**
     * 是否锁住（不能侧滑）
     */
    public boolean isLock() {
        return lock;
    }

    /**
     * 左边沿的宽度占屏宽的比例
     */
    public float getEdgePercent() {
        return edgePercent;
    }

    /**
     * 滑出超过屏宽的这个比例时，松手关闭页面
     */
    public float getSlideOutPercent() {
        return slideOutPercent;
    }

    public static class Builder {

        private final SlideConfig config;

        /**
         * Defaults: swipes count only from the left 10% of the width, the page is unlocked, and it
         * closes once dragged past 40%.
         */
        public Builder() {
            config = new SlideConfig();
            config.rotateScreen = false;
            config.edgeOnly = true;
            config.lock = false;
            config.edgePercent = 0.1f;
            config.slideOutPercent = 0.4f;
        }

        public Builder rotateScreen(boolean rotateScreen) {
            config.rotateScreen = rotateScreen;
            return this;
        }

        public Builder edgeOnly(boolean edgeOnly) {
            config.edgeOnly = edgeOnly;
            return this;
        }

        public Builder lock(boolean lock) {
            config.lock = lock;
            return this;
        }

        public Builder edgePercent(float edgePercent) {
            config.edgePercent = edgePercent;
            return this;
        }

        public Builder slideOutPercent(float slideOutPercent) {
            config.slideOutPercent = slideOutPercent;
            return this;
        }

        /**
         * Returns the builder's own instance, so setter calls made after create still change it.
         */
        public SlideConfig create() {
            return config;
        }
    }
}
