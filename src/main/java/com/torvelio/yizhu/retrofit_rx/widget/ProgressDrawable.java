/*
 * Draws a spinner of twelve rounded bars arranged in a circle, with rising opacity, and turns it
 * in 30-degree jumps. A ValueAnimator started through start() sets mProgressDegree and calls
 * invalidateSelf. draw then rotates the canvas by that angle before painting the bars. The bar
 * path is built once per bounds size and cached in mPath.
 */
package com.torvelio.yizhu.retrofit_rx.widget;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * 加载中的旋转图形：12 条渐变透明度的短线，每一步转 30 度
 */
public class ProgressDrawable extends Drawable implements Animatable {

    private final Paint mPaint = new Paint();
    private final Path mPath = new Path();
    private final ValueAnimator mValueAnimator;
    private int mWidth = 0;
    private int mHeight = 0;
    private int mProgressDegree = 0;

    public ProgressDrawable() {
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0xffaaaaaa);
        // The value runs from 30 to 3600 over 10 seconds and then restarts. That is about 357
        // degrees per second, roughly one turn per second.
        mValueAnimator = ValueAnimator.ofInt(30, 3600);
        mValueAnimator.setDuration(10000);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mValueAnimator.setRepeatMode(ValueAnimator.RESTART);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // Rounds down to a multiple of 30, e.g. 95 becomes 90. The image therefore moves
                // only when a full step is reached, and each bar lands exactly where the previous
                // bar was.
                mProgressDegree = 30 * (value / 30);
                invalidateSelf();
            }
        });
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // Empty bounds draw nothing and leave the cached path untouched.
        if (width <= 0 || height <= 0) {
            return;
        }
        // Bar thickness comes from the width. A width of 44 px gives r = 2, and r never goes below
        // 1.
        float r = Math.max(1f, width / 22f);
        // mWidth and mHeight start at 0, so the first draw with real bounds always builds the
        // path.
        if (mWidth != width || mHeight != height) {
            mPath.reset();
            // Two circles joined by a rectangle form a capsule at the middle of the right edge,
            // running from width - 6r to width. With r = 2 and width 44 it spans x = 32 to 44.
            mPath.addCircle(width - r, height / 2f, r, Path.Direction.CW);
            mPath.addRect(width - 5 * r, height / 2f - r, width - r, height / 2f + r, Path.Direction.CW);
            mPath.addCircle(width - 5 * r, height / 2f, r, Path.Direction.CW);
            mWidth = width;
            mHeight = height;
        }
        // The caller's alpha is saved so the per-bar alpha changes below can be undone once
        // drawing is done.
        int alpha = mPaint.getAlpha();
        canvas.save();
        canvas.translate(bounds.left, bounds.top);
        canvas.rotate(mProgressDegree, width / 2f, height / 2f);
        for (int i = 0; i < 12; i++) {
            // Bar opacity grows with i and is scaled by the caller's alpha. At full alpha the
            // first bar gets 5 * 17 = 85.
            mPaint.setAlpha((i + 5) * 0x11 * alpha / 0xff);
            // Rotating before each draw spaces the twelve bars 30 degrees apart around the centre,
            // which covers the full circle.
            canvas.rotate(30, width / 2f, height / 2f);
            canvas.drawPath(mPath, mPaint);
        }
        canvas.restore();
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        // This guard, and the one in stop(), keep a second start from restarting the animation and
        // a stop on an idle animator from doing anything.
        if (!mValueAnimator.isRunning()) {
            mValueAnimator.start();
        }
    }

    @Override
    public void stop() {
        if (mValueAnimator.isRunning()) {
            mValueAnimator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return mValueAnimator.isRunning();
    }
}
