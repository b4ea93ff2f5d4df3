/*
 * Draws a row of stars filled up to a possibly fractional mark, and lets the user set that mark by
 * touching or dragging across them. Sizes start from the package-private constructor's defaults
 * and are overridden by XML attributes. onMeasure sizes the view from them, setMarkAt turns a
 * touch x into a mark, and onDraw hands the current mark to the static drawStars and starPath
 * helpers. The listener fires only when the mark actually changes.
 */
package com.torvelio.yizhu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.torvelio.yizhu.R;

/**
 * 评分条：画一排星星（默认5颗），手指点按或滑动给出分数 0~starCount，
 * setIntegerMark(true) 时分数取整（向上取整到整颗星）。分数变化时回调 OnStarChangeListener。
 */
public class StarBar extends View {

    private static final int FILL_COLOR = 0xFFFFB400;
    private static final int EMPTY_COLOR = 0xFFDDDDDD;

    private int starCount;
    private int starSize;
    private int starDistance;
    /**
     * Current mark, kept between 0 and starCount; it is fractional unless integerMark is set.
     */
    private float starMark = 0;
    private boolean integerMark = false;
    private OnStarChangeListener onStarChangeListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 5, 28, 8);
    }

    /**
     * The StarBar attributes over these defaults: the number of stars, and their size and the gap
     * between them in dp.
     */
    StarBar(Context context, AttributeSet attrs, int defStyleAttr, int count, int sizeDp, int distanceDp) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        starCount = count;
        // Converts dp to pixels rounded to the nearest value: 28dp at density 2.625 is 73.5, which
        // the +0.5 turns into 74.
        starSize = (int) (sizeDp * density + 0.5f);
        starDistance = (int) (distanceDp * density + 0.5f);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StarBar);
            starCount = ta.getInt(R.styleable.StarBar_starCount, starCount);
            starSize = ta.getDimensionPixelSize(R.styleable.StarBar_starSize, starSize);
            starDistance = ta.getDimensionPixelSize(R.styleable.StarBar_starDistance, starDistance);
            ta.recycle();
        }
    }

    /** Shows count stars, all of them filled (StarBarLayout). */
    void showFullStars(int count) {
        starCount = count;
        // Setting the mark equal to the count fills every star. requestLayout is needed because
        // the measured width depends on the count.
        starMark = count;
        requestLayout();
        invalidate();
    }

    int getStarCount() {
        return starCount;
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Stars plus the gaps between them, with no gap after the last one. E.g. 5 stars of 28px
        // with 8px gaps give 140 + 32 = 172 plus padding; with 0 stars only the padding remains.
        int w = getPaddingLeft() + getPaddingRight() + starSize * starCount + starDistance * Math.max(0, starCount - 1);
        int h = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStars(canvas, paint, starPath, getPaddingLeft(), getPaddingTop(), starSize, starDistance, starCount, starMark);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from intercepting the drag, so horizontal moves keep
                // adjusting the mark; this is released on up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                setMarkAt(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                setMarkAt(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * x（相对本View）换算成分数：落在第 i 颗星上得 i + 星内比例，落在星间空隙算满到前一颗
     */
    private void setMarkAt(float x) {
        float pos = x - getPaddingLeft();
        float mark;
        if (pos <= 0) {
            mark = 0;
        } else {
            // Worked case with 28px stars and 8px gaps (step 36): pos 50 gives index 1, inStar 14
            // and mark 1.5. Pos 30 lies in the first gap, where inStar/starSize exceeds 1, so the
            // mark is 1.
            int step = starSize + starDistance;
            int index = (int) (pos / step);
            float inStar = pos - index * step;
            mark = index + Math.min(1f, inStar / starSize);
        }
        // Touches past the last star are clamped; with five stars, pos 200 would otherwise give
        // 5.71.
        if (mark > starCount) {
            mark = starCount;
        }
        if (integerMark) {
            // Rounds up, so touching any part of a star counts the whole star: 1.5 becomes 2.
            mark = (float) Math.ceil(mark);
        }
        // The exact comparison suppresses repeated callbacks while a drag stays on the same value.
        if (mark != starMark) {
            starMark = mark;
            invalidate();
            if (onStarChangeListener != null) {
                onStarChangeListener.onStarChange(starMark);
            }
        }
    }

    /**
     * 从(left, top)起画 count 颗星，前 mark 颗（可含小数部分）为实心色，其余为灰色。
     */
    private static void drawStars(Canvas canvas, Paint paint, Path path, int left, int top, int size, int distance, int count, float mark) {
        for (int i = 0; i < count; i++) {
            int x = left + i * (size + distance);
            starPath(path, x, top, size);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(EMPTY_COLOR);
            canvas.drawPath(path, paint);
            // Each star is first painted fully in EMPTY_COLOR, then repainted in FILL_COLOR
            // clipped to the left fraction fill of its box. With mark 2.3, stars 0 and 1 get fill
            // 1, star 2 gets 0.3 and the rest get 0.
            float fill = Math.max(0f, Math.min(1f, mark - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(x, top, x + size * fill, top + size);
                paint.setColor(FILL_COLOR);
                canvas.drawPath(path, paint);
                canvas.restore();
            }
        }
    }

    /**
     * 边长 size 的方框内的五角星
     */
    private static void starPath(Path path, float left, float top, int size) {
        path.reset();
        float cx = left + size / 2f;
        // Moved down by 5% of size. The top point sits a full outer radius above the centre, but
        // the lower points sit only about 0.81 of it below, so this roughly evens the gaps.
        float cy = top + size / 2f + size * 0.05f;
        float outer = size / 2f;
        float inner = outer * 0.4f;
        // Ten vertices 36° apart, starting straight up and alternating between the outer and inner
        // radius (inner is 40% of outer), form the five points and the notches between them.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float px = cx + (float) (r * Math.cos(angle));
            float py = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(px, py);
            } else {
                path.lineTo(px, py);
            }
        }
        path.close();
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }
}
