/*
 * Makes a BottomNavigationView show the label of every item and turns off the horizontal shifting
 * of items when one is selected.
 */
package com.torvelio.yizhu.utils;

import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;

/**
 * 底部导航：关闭位移模式，所有条目都显示文字且不左右移动（design 28.0.0 的公开方法）
 */
public class BottomNavigationViewHelper {

    public static void disableShiftMode(BottomNavigationView view) {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        view.setItemHorizontalTranslationEnabled(false);
    }
}
