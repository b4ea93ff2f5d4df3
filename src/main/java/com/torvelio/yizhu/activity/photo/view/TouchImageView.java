/*
 * An ImageView that starts in FIT_CENTER and switches to a matrix it controls once the user zooms.
 * mScale holds the zoom relative to that fitted view, where 1 means fitted. The two gesture
 * detectors and the single-finger drag code all change mMatrix. fixTranslation clamps mMatrix
 * after every change, and setImageMatrix applies it. Dropping back to a scale of 1, or setting a
 * new drawable, returns the view to FIT_CENTER. onTouchEvent also tells the parent not to
 * intercept touches while the image is zoomed or pinched.
 */
package com.torvelio.yizhu.activity.photo.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * 可缩放的图片：图片先居中完整显示；双指缩放（1~4倍）、双击在原大与2倍间切换、放大后单指拖动。
 * 单击触发 setOnClickListener 设的点击（看大图时点击关闭）。放大时不让外层 ViewPager 翻页。
 */
public class TouchImageView extends AppCompatImageView {

    /**
     * Pinch zoom is kept between 1 and MAX_SCALE times the fitted size.
     */
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix mMatrix = new Matrix();
    private final RectF mRect = new RectF();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    /**
     * 1 means the fitted FIT_CENTER view. Values above 1 mean mMatrix is the active display
     * matrix.
     */
    private float mScale = 1f;
    private float mLastX;
    private float mLastY;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Example: at mScale 3.5 with a factor of 1.5, the product 5.25 is clamped to 4.
                // Pinching in below the fitted size stops at 1.
                float target = Math.max(1f, Math.min(MAX_SCALE, mScale * factor));
                zoomTo(target, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // The confirmed single tap waits out the double-tap window, so a double tap never
                // also fires the click listener.
                performClick();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above the fitted size is undone in one step. Otherwise the image zooms
                // to 2x around the tapped point.
                if (mScale > 1f) {
                    reset();
                } else {
                    zoomTo(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new image always starts fitted, whatever zoom the previous image had.
        reset();
    }

    /**
     * 回到居中完整显示
     */
    private void reset() {
        // mMatrix is left unchanged here because the next zoomTo copies a fresh starting matrix
        // from the fitted view.
        mScale = 1f;
        if (getScaleType() != ScaleType.FIT_CENTER) {
            setScaleType(ScaleType.FIT_CENTER);
        }
    }

    private void zoomTo(float target, float focusX, float focusY) {
        // Without a drawable there is nothing to measure, and fixTranslation relies on getDrawable
        // being non-null.
        if (getDrawable() == null) {
            return;
        }
        if (getScaleType() != ScaleType.MATRIX) {
            // 以当前居中显示的矩阵为起点
            mMatrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        // postScale multiplies the existing scale, so the step is the ratio of the target to the
        // current scale. Going from 2 to 4, for example, scales by 2.
        float factor = target / mScale;
        mMatrix.postScale(factor, factor, focusX, focusY);
        mScale = target;
        fixTranslation();
        setImageMatrix(mMatrix);
        // At the fitted scale, the view hands display back to FIT_CENTER so the image sits exactly
        // as it did before the zoom.
        if (mScale <= 1f) {
            reset();
        }
    }

    /**
     * 图片比控件小的方向居中，比控件大的方向不留空边
     */
    private void fixTranslation() {
        Drawable d = getDrawable();
        // Mapping the drawable's bounds through mMatrix gives the rectangle the image currently
        // covers on screen.
        mRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mMatrix.mapRect(mRect);
        float width = getWidth();
        float height = getHeight();
        float dx = 0;
        float dy = 0;
        if (mRect.width() <= width) {
            // Example: in a 1080-wide view, an image 800 wide at left 100 gets dx = (1080 - 800) /
            // 2 - 100 = 40, which moves it to left 140 so it is centred.
            dx = (width - mRect.width()) / 2 - mRect.left;
        } else if (mRect.left > 0) {
            dx = -mRect.left;
        } else if (mRect.right < width) {
            dx = width - mRect.right;
        }
        if (mRect.height() <= height) {
            dy = (height - mRect.height()) / 2 - mRect.top;
        } else if (mRect.top > 0) {
            dy = -mRect.top;
        } else if (mRect.bottom < height) {
            dy = height - mRect.bottom;
        }
        mMatrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, so a pinch, a tap and a double tap can all be recognised
        // from the same stream.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag pans the image only when it is zoomed, not during a pinch, and with
                // exactly one finger down.
                if (mScale > 1f && !mScaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    fixTranslation();
                    setImageMatrix(mMatrix);
                }
                // The last position is updated even when no pan happens, so a drag that starts
                // after a pinch does not jump.
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // 抬起一根手指后，以剩下的那根为拖动起点
                int index = event.getActionIndex() == 0 ? 1 : 0;
                mLastX = event.getX(index);
                mLastY = event.getY(index);
                break;
            default:
                break;
        }
        if (getParent() != null) {
            // A parent ViewPager can turn pages only while the image is fitted and just one finger
            // is down.
            getParent().requestDisallowInterceptTouchEvent(mScale > 1f || event.getPointerCount() > 1);
        }
        // Returning true keeps the later events of the gesture coming to this view, including the
        // moves and the second tap of a double tap.
        return true;
    }
}
