package com.torvelio.yizhu.widget.slideback;

/**
 * 侧滑返回的进度回调（SlideBackHelper.attach 的第4个参数，可为 null）
 */
public interface OnSlideListener {

    /**
     * 拖动中，percent 为已滑出的宽度比例 0~1
     */
    void onSlide(float percent);

    /**
     * 松手后回到原位
     */
    void onOpen();

    /**
     * 松手后滑出，页面即将关闭
     */
    void onClose();
}
