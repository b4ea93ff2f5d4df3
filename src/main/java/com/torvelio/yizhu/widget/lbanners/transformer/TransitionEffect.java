/*
 * Lists the page-switch animation styles a banner can use, one constant per style.
 */
package com.torvelio.yizhu.widget.lbanners.transformer;

/**
 * 切换样式
 */
public enum TransitionEffect {
    Default,
    Alpha,
    Rotate,
    Cube,
    Flip,
    Accordion,
    ZoomFade,
    Fade,
    ZoomCenter,
    ZoomStack,
    Stack,
    Depth,
    Zoom,
    ZoomOut,
    Parallax;
}
