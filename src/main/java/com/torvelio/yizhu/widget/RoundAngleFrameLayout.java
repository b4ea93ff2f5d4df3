/*
 * Clips whatever the children draw to a rounded rectangle the size of the layout, with its own
 * radius for each corner. The radii are read once in the constructor, in pixels. The clip path is
 * rebuilt on every dispatchDraw from the current width and height, so a resize needs no extra
 * handling.
 */
package com.torvelio.yizhu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.torvelio.yizhu.R;

/**
 * 把子View裁成圆角的FrameLayout。属性 topLeftRadius、topRightRadius、bottomLeftRadius、
 * bottomRightRadius 分别设各角的半径（默认 5dp）。
 */
public class RoundAngleFrameLayout extends FrameLayout {

    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundAngleFrameLayout(Context context) {
        this(context, null);
    }

    public RoundAngleFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 5dp in pixels, e.g. 10 at density 2; used for any corner the XML does not set, and for
        // all corners when there are no attributes.
        float radius = 5 * context.getResources().getDisplayMetrics().density;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleFrameLayout);
            topLeftRadius = ta.getDimension(R.styleable.RoundAngleFrameLayout_topLeftRadius, radius);
            topRightRadius = ta.getDimension(R.styleable.RoundAngleFrameLayout_topRightRadius, radius);
            bottomLeftRadius = ta.getDimension(R.styleable.RoundAngleFrameLayout_bottomLeftRadius, radius);
            bottomRightRadius = ta.getDimension(R.styleable.RoundAngleFrameLayout_bottomRightRadius, radius);
            ta.recycle();
        } else {
            topLeftRadius = topRightRadius = bottomLeftRadius = bottomRightRadius = radius;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        // Path.addRoundRect reads the eight values as x/y radius pairs clockwise from the top-left
        // corner, which is why bottom-right comes before bottom-left.
        clipPath.addRoundRect(rect, new float[]{
                topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius}, Path.Direction.CW);
        // Only the children drawn by super.dispatchDraw are clipped; the layout's own background
        // is drawn before this and stays square. Restoring to the saved count keeps the clip from
        // reaching anything drawn afterwards.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
