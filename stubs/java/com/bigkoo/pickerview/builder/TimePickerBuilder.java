/*
 * Replacement for Android-PickerView 4.x's com.bigkoo.pickerview.builder.TimePickerBuilder
 * (the library is not served). Written from the app's callers: collects the picker's settings;
 * build() makes a com.bigkoo.pickerview.view.TimePickerView.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Builder of a date picker. Wheels are shown for year, month and day (type[0..2]); the hour,
 * minute and second flags (type[3..5]) are not supported and stay hidden. Text size, divider
 * colour and centre-label settings are accepted for the API but the platform wheels keep their
 * own look.
 */
public class TimePickerBuilder {

    public final Context context;
    public final OnTimeSelectListener timeSelectListener;
    public int layoutRes;
    public CustomListener customListener;
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public String[] labels = new String[]{"", "", "", "", "", ""};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    /**
     * The picker's whole layout. It must hold a ViewGroup with the id {@code timepicker}
     * (looked up by name), into which the date wheels are put.
     */
    public TimePickerBuilder setLayoutRes(int res, CustomListener listener) {
        this.layoutRes = res;
        this.customListener = listener;
        return this;
    }

    /** Which of year, month, day, hour, minute, second get a wheel. */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    /** Text shown after each wheel (year, month, day, hour, minute, second). */
    public TimePickerBuilder setLabel(String label_year, String label_month, String label_day,
                                      String label_hours, String label_mins, String label_seconds) {
        this.labels = new String[]{label_year, label_month, label_day,
                label_hours, label_mins, label_seconds};
        return this;
    }

    /** Accepted; the label always sits beside its wheel here. */
    public TimePickerBuilder isCenterLabel(boolean isCenterLabel) {
        return this;
    }

    /** Accepted; the platform wheels keep their own divider. */
    public TimePickerBuilder setDividerColor(int dividerColor) {
        return this;
    }

    /** The date the wheels start at (clamped into the range). */
    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    /** Accepted; the platform wheels keep their own text size. */
    public TimePickerBuilder setContentTextSize(int textSize) {
        return this;
    }

    /** First and last date that can be chosen. */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /** Accepted; the picker always shows in its own dialog window. */
    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        return this;
    }

    /** Accepted; the picker always shows in its own dialog window. */
    public TimePickerBuilder isDialog(boolean isDialog) {
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
