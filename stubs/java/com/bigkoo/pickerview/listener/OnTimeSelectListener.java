/*
 * Stand-in for Android-PickerView 4.x's com.bigkoo.pickerview.listener.OnTimeSelectListener
 * (the library is not served). Written from the app's callers.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Receives the date chosen in a TimePickerView (from TimePickerView.returnData()).
 */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
