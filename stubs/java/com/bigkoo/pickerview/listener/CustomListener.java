/*
 * Stand-in for Android-PickerView 4.x's com.bigkoo.pickerview.listener.CustomListener
 * (the library is not served). Written from the app's callers.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Receives the picker's custom layout (the one given to setLayoutRes) once it is inflated,
 * so the app can wire its own buttons.
 */
public interface CustomListener {

    void customLayout(View v);
}
