/*
 * Clips the image to a circle or a rounded rectangle while drawing. The shape comes from type,
 * which is set by the type attribute or forced to TYPE_ROUND by setBorderRadius. borderRadius
 * holds pixels, even though setBorderRadius takes dp. The path is rebuilt on each onDraw from the
 * current size.
 */
package com.torvelio.yizhu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.torvelio.yizhu.R;

/**
 * 圆形或圆角的ImageView。属性 type：circle（默认，头像）或 round（圆角，半径 borderRadius）。
 * setBorderRadius 设圆角半径（dp）并改为圆角。
 */
public class RoundImageView extends AppCompatImageView {

    /**
     * These must match the integers the type attribute yields; any value other than TYPE_CIRCLE is
     * drawn as a rounded rectangle.
     */
    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;

    private int type = TYPE_CIRCLE;
    private int borderRadius;

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default radius is 10dp in pixels; the borderRadius attribute, already in pixels,
        // overrides it.
        borderRadius = dp2px(10);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
            type = ta.getInt(R.styleable.RoundImageView_type, TYPE_CIRCLE);
            borderRadius = ta.getDimensionPixelSize(R.styleable.RoundImageView_borderRadius, borderRadius);
            ta.recycle();
        }
    }

    /**
     * 圆角半径，单位 dp
     */
    public void setBorderRadius(int borderRadius) {
        int px = dp2px(borderRadius);
        // E.g. at density 1.5, 7dp gives 11px (10.5 rounded by the +0.5). A call that changes
        // neither the radius nor the shape does not redraw.
        if (this.borderRadius != px || type != TYPE_ROUND) {
            this.borderRadius = px;
            this.type = TYPE_ROUND;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        clipPath.reset();
        if (type == TYPE_CIRCLE) {
            // The circle is centred in the view with half the shorter side as its radius: a 100×60
            // view gives centre (50, 30) and radius 30.
            clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        } else {
            rect.set(0, 0, w, h);
            clipPath.addRoundRect(rect, borderRadius, borderRadius, Path.Direction.CW);
        }
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }

    private int dp2px(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
