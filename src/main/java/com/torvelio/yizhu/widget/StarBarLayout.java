package com.torvelio.yizhu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.torvelio.yizhu.R;

/**
 * 只读的星级显示：画 setStarCount 颗实心星（酒店星级、评价分数），0 颗时不占宽度
 */
public class StarBarLayout extends View {

    private int starCount = 0;
    private int starSize;
    private int starDistance;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public StarBarLayout(Context context) {
        this(context, null);
    }

    public StarBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        starSize = (int) (12 * density + 0.5f);
        starDistance = (int) (2 * density + 0.5f);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StarBar);
            starCount = ta.getInt(R.styleable.StarBar_starCount, starCount);
            starSize = ta.getDimensionPixelSize(R.styleable.StarBar_starSize, starSize);
            starDistance = ta.getDimensionPixelSize(R.styleable.StarBar_starDistance, starDistance);
            ta.recycle();
        }
    }

    public void setStarCount(int starCount) {
        this.starCount = Math.max(0, starCount);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getPaddingLeft() + getPaddingRight() + starSize * starCount + starDistance * Math.max(0, starCount - 1);
        int h = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        StarBar.drawStars(canvas, paint, starPath, getPaddingLeft(), getPaddingTop(), starSize, starDistance, starCount, starCount);
    }
}
