/*
 * A countdown display that inflates a single text view and drives it with one Android
 * CountDownTimer at a time. Each setTimer call cancels any running timer and starts a new one for
 * leftTime seconds, ticking every second. On each tick it forwards the remaining whole seconds to
 * the optional listener. It then renders them either as hours:minutes:seconds or with a separate
 * day field. cancelTimer stops and drops the current timer.
 */
package com.torvelio.yizhu.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvelio.yizhu.R;

import java.text.DecimalFormat;

/**
 * 倒计时控件
 */
public class CountDownTimerView extends LinearLayout {

    private TextView mCountdownTimer;
    public CountDownTimerView(Context context) {
        this(context, null);
    }

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_countdowntimer, this);
        mCountdownTimer = findViewById(R.id.countdown_timer);
    }

    public CountDownTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_countdowntimer, this);
        mCountdownTimer = findViewById(R.id.countdown_timer);
    }

    public void setTextColor( int textColor){
        mCountdownTimer.setTextColor(textColor);
    }
    /**
     * Both setTimer variants share this field, and each cancels the old timer before replacing it,
     * so two timers never write to the same text view.
     */
    private CountDownTimer timer;
    public void setTimer(long leftTime, final CountDownTimerListener listener){
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // leftTime is in seconds but CountDownTimer takes milliseconds, and the 1000 ms interval
        // gives one tick per second.
        timer = new CountDownTimer(leftTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors, e.g. 4,999 ms remaining becomes 4.
                long leftTime = millisUntilFinished / 1000;
                if (listener != null) {
                    listener.onTick(leftTime);
                }
                // 时 (whole days count as hours, e.g. 25:00:00)
                long hour = leftTime / ( 60 * 60 );
                // 分
                long minute = leftTime % (60 * 60 * 24) % ( 60 * 60 ) / 60;
                // 秒
                long second = leftTime % (60 * 60 * 24) % ( 60 * 60 ) % 60;
               // For example, 90,061 s gives hour 25, minute 1 and second 1, shown as 25:01:01;
               // the % (60*60*24) steps in minute and second change nothing, since a day is a
               // whole number of hours.
               mCountdownTimer.setText(toTwoNum(hour)+":"+toTwoNum(minute)+":"+toTwoNum(second));
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinish();
                }
                // The field stays non-null after finishing, so a later cancelTimer call cancels an
                // already finished timer.
                timer.cancel();
            }
        };
        timer.cancel();
        timer.start();
    }
    /**
     * When isUnit is true the text shows days, padded hours and minutes with Chinese unit labels
     * and drops seconds; when false it shows day:hh:mm:ss. For example, 90,061 s is 1 day, 1 hour,
     * 1 minute and 1 second, so 1天01小时01分 or 1:01:01:01.
     */
    public void setTimer(long leftTime, final boolean isUnit, final CountDownTimerListener listener){
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new CountDownTimer(leftTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long leftTime = millisUntilFinished / 1000;
                if (listener != null) {
                    listener.onTick(leftTime);
                }
                // 天
                long day = leftTime / (60 * 60 * 24);
                // 时
                long hour = leftTime % (60 * 60 * 24) / ( 60 * 60 );
                // 分
                long minute = leftTime % (60 * 60 * 24) % ( 60 * 60 ) / 60;
                // 秒
                long second = leftTime % (60 * 60 * 24) % ( 60 * 60 ) % 60;
                if (isUnit) {
                    mCountdownTimer.setText(day + "天" + toTwoNum(hour) + "小时" + toTwoNum(minute) + "分");
                } else {
                    mCountdownTimer.setText(day + ":" + toTwoNum(hour) + ":" + toTwoNum(minute)+ ":" + toTwoNum(second));
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinish();
                }
                timer.cancel();
            }
        };
        timer.cancel();
        timer.start();
    }
    /**
     * Pads to at least two digits, e.g. 5 becomes 05, while 125 stays 125.
     */
    public String toTwoNum(long num) {
        DecimalFormat decimalFormat = new DecimalFormat("00");
        return decimalFormat.format(num);
    }
    public void cancelTimer(){
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
