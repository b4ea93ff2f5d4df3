/*
 * Single-method callback that receives a view together with an integer position.
 */
package com.torvelio.yizhu.grobal;

import android.view.View;

public interface CommonListener {
    void commonListener(View view, int postion);
}
