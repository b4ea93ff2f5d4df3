/*
 * Opens BigPhotoActiviy on a list of image strings at a start index, or shows a toast when the
 * list is null or empty; both public overloads route into showPhoto, and the one without a
 * position starts at index 0.
 */
package com.torvelio.yizhu.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torvelio.yizhu.activity.photo.BigPhotoActiviy;

import java.util.ArrayList;

public class BigPhotoUtil {
    /**
     * 显示大图;
     *
     * @param mContext     上下文
     * @param mImages      需要显示的图片list
     * @param mShowPostion 需要显示的大图的位置
     */
    public static void showBigPhoto(Context mContext, ArrayList<String> mImages, int mShowPostion) {
        showPhoto(mContext, mImages, mShowPostion);
    }
    /**
     * 显示大图;
     *  @param mContext 上下文
     * @param mImages  需要显示的图片list
     */
    public static void showBigPhoto(Context mContext, ArrayList<String> mImages) {
        showPhoto(mContext, mImages, 0);
    }
    /**
     * 显示大图的功能实现
     */
    private static void showPhoto(Context mContext, ArrayList<String> mImages, int mShowPostion) {
        if (StringUtil.isListNotEmpty(mImages)) {
            Bundle mBundle = new Bundle();
            // The viewer reads these two extras by the keys "ImageList" and "ImagePosition"; the
            // position is passed as given, with no range check.
            mBundle.putStringArrayList("ImageList", mImages);
            mBundle.putInt("ImagePosition", mShowPostion);
            Intent intent = new Intent(mContext, BigPhotoActiviy.class);
            intent.putExtras(mBundle);
            mContext.startActivity(intent);
        } else {
            ToastUtil.TextToast("图片数据为空");
        }
    }
}
