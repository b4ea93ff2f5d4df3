/*
 * Loads images into ImageViews through Glide with static helpers that vary by request priority,
 * scaling and shape: plain, fit-center, rounded-corner and circular. Shared RequestOptions built
 * once in static fields hold the common settings: a fallback error image, no memory cache, disk
 * caching of both source and transformed images, and the priority. Helpers that take a radius or a
 * default image build fresh options or clone a shared set instead. Every helper follows one
 * protocol: skip when the view's tag already equals the source, clear the tag, start a
 * cross-fading request, then store the source as the tag. The source must be non-null because it
 * is the receiver of equals().
 */
package com.torvelio.yizhu.utils.GlideUtil;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.torvelio.yizhu.R;

public class GlideUtils {

    /**
     * Built once when the class loads and handed to every loadImgI call. skipMemoryCache(true)
     * keeps these loads out of Glide's memory cache, so a repeat display can only be served from
     * the disk cache, which DiskCacheStrategy.ALL fills with both the original data and the
     * transformed result.
     */
    public static RequestOptions options_IMMEDIATE = new RequestOptions()
            .error(R.mipmap.icon_default_logo_c)

            // 关闭内存缓存
            .skipMemoryCache(true)

            // 缓存原图和转换后的图像
            .diskCacheStrategy(DiskCacheStrategy.ALL)

            // 照片加载优先级
            .priority(Priority.IMMEDIATE);

    /**
     * Identical to options_IMMEDIATE apart from Priority.HIGH; Glide orders queued requests
     * IMMEDIATE, HIGH, NORMAL, LOW.
     */
    public static RequestOptions options_HIGH = new RequestOptions()
            .error(R.mipmap.icon_default_logo_c)

            // 关闭内存缓存
            .skipMemoryCache(true)

            // 缓存原图和转换后的图像
            .diskCacheStrategy(DiskCacheStrategy.ALL)

            // 照片加载优先级
            .priority(Priority.HIGH);

    /**
     * NORMAL is Glide's default priority, so these options differ from plain RequestOptions only
     * by the error image and the two caching choices.
     */
    public static RequestOptions options_NORMAL = new RequestOptions()
            .error(R.mipmap.icon_default_logo_c)

            // 关闭内存缓存
            .skipMemoryCache(true)

            // 缓存原图和转换后的图像
            .diskCacheStrategy(DiskCacheStrategy.ALL)

            // 照片加载优先级
            .priority(Priority.NORMAL);

    /**
     * Lowest of the four priorities, so these requests yield to any queued IMMEDIATE, HIGH or
     * NORMAL ones.
     */
    public static RequestOptions options_LOW = new RequestOptions()
            .error(R.mipmap.icon_default_logo_c)

            // 关闭内存缓存
            .skipMemoryCache(true)

            // 缓存原图和转换后的图像
            .diskCacheStrategy(DiskCacheStrategy.ALL)

            // 照片加载优先级
            .priority(Priority.LOW);

    /**
     * options_NORMAL plus fitCenter(), which scales the image to fit entirely inside the view's
     * bounds while keeping its aspect ratio; because the transform is part of the options, the
     * disk cache keeps the fitted result apart from untransformed loads of the same source.
     */
    public static RequestOptions options_NORMAL_fitCenter = new RequestOptions()
            .error(R.mipmap.icon_default_logo_c)

            // 关闭内存缓存
            .skipMemoryCache(true)

            // 缓存原图和转换后的图像
            .diskCacheStrategy(DiskCacheStrategy.ALL)

            // 照片加载优先级
            .priority(Priority.NORMAL)

            // 等比缩放居中
            .fitCenter();

    /**
     * 最高
     */
    public static void loadImgI(Activity context, Object source, ImageView iv) {
        // A source equal to the current tag returns at once, e.g. binding the same URL string to a
        // recycled list row twice starts no second request. equals() runs on source, so a null
        // source throws NullPointerException, while a null tag simply never matches.
        if (!source.equals(iv.getTag())) {
            // The tag is cleared before the request and written after into() returns, so it
            // records the last source handed to Glide rather than a finished load; a repeat call
            // with a source whose load failed is therefore skipped as well.
            iv.setTag(null);
            // Glide.with(Activity) ties the request to that activity's lifecycle, and into(iv)
            // replaces any request already pending on the view before starting this one.
            Glide.with(context).load(source).apply(options_IMMEDIATE).transition(new DrawableTransitionOptions().crossFade()).into(iv);
            iv.setTag(source);
        }
    }

    /**
     * 高
     */
    public static void loadImgH(Activity context, Object source, ImageView iv) {
        if (!source.equals(iv.getTag())) {
            iv.setTag(null);
            // Same tag protocol as loadImgI; only the shared options differ, here options_HIGH.
            Glide.with(context).load(source).apply(options_HIGH).transition(new DrawableTransitionOptions().crossFade()).into(iv);
            iv.setTag(source);
        }
    }

    /**
     * 中
     */
    public static void loadImg(Activity context, Object source, ImageView iv) {
        if (!source.equals(iv.getTag())) {
            iv.setTag(null);
            // Shares options_NORMAL with every other plain loadImg call; nothing here alters it,
            // so no clone is needed.
            Glide.with(context).load(source).apply(options_NORMAL).transition(new DrawableTransitionOptions().crossFade()).into(iv);
            iv.setTag(source);
        }
    }

    /**
     * 本地小图~中图（高清）
     */
    public static void loadImgLoc(Activity context, Object source, ImageView iv) {
        if (!source.equals(iv.getTag())) {
            iv.setTag(null);
            // Options are built per call without an error or placeholder image, unlike the shared
            // sets, so this helper supplies no fallback drawable for a failed load.
            Glide.with(context)
                    .load(source)
                    .apply(new RequestOptions()
                            // 关闭内存缓存
                            .skipMemoryCache(true)

                            // 缓存原图和转换后的图像
                            .diskCacheStrategy(DiskCacheStrategy.ALL)

                            // 照片加载优先级
                            .priority(Priority.NORMAL)
                    )
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(iv);
            iv.setTag(source);
        }
    }

    /**
     * 中
     */
    public static void loadImg(Activity context, Object source, ImageView iv, int defaultImage) {
        if (!source.equals(iv.getTag())) {
            iv.setTag(null);
            // defaultImage serves as both the placeholder shown while loading and the error image
            // shown on failure; fresh options are built on each call because the resource id
            // varies between callers.
            Glide.with(context)
                    .load(source)
                    .apply(
                            new RequestOptions()
                                    .placeholder(defaultImage)
                                    .error(defaultImage)

                                    // 关闭内存缓存
                                    .skipMemoryCache(true)

                                    // 缓存原图和转换后的图像
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)

                                    // 照片加载优先级
                                    .priority(Priority.NORMAL)
                    )
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(iv);
            iv.setTag(source);
        }
    }

    /**
     * 低
     */
    public static void loadImgL(Activity context, Object source, ImageView iv) {
        if (!source.equals(iv.getTag())) {
            iv.setTag(null);
            // Uses options_LOW; the tag protocol is the same as in loadImgI.
            Glide.with(context).load(source).apply(options_LOW).transition(new DrawableTransitionOptions().crossFade()).into(iv);
            iv.setTag(source);
        }
    }


    /**
     * 等比缩放居中
     */
    public static void loadImgFitCenter(Activity context, Object source, ImageView iv) {
        if (!source.equals(iv.getTag())) {
            iv.setTag(null);
            // options_NORMAL_fitCenter is shared and never altered here, so every call gets the
            // same fit-center, normal-priority settings.
            Glide.with(context).load(source).apply(options_NORMAL_fitCenter).transition(new DrawableTransitionOptions().crossFade()).into(iv);
            iv.setTag(source);
        }
    }

    /**
     * 等比缩放居中
     */
    public static void loadImgFitCenter(Activity context, Object source, ImageView iv, int defaultImage) {
        if (!source.equals(iv.getTag())) {
            iv.setTag(null);
            // Like options_NORMAL_fitCenter, but with defaultImage as placeholder and error image;
            // fitCenter() comes first, yet these builder calls set independent settings, so their
            // order does not change the result.
            Glide.with(context)
                    .load(source)
                    .apply(
                            new RequestOptions()

                                    // 等比缩放居中
                                    .fitCenter()

                                    .placeholder(defaultImage)
                                    .error(defaultImage)

                                    // 关闭内存缓存
                                    .skipMemoryCache(true)

                                    // 缓存原图和转换后的图像
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)

                                    // 照片加载优先级
                                    .priority(Priority.NORMAL)
                    )
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(iv);
            iv.setTag(source);
        }
    }



    /******************************************* 圆角 ***********************************************/


    /**
     * 圆角
     * 圆角半径自选
     */
    public static void loadRoundImgI(Activity context, Object source, ImageView iv, int dp) {
        if (!source.equals(iv.getTag())) {
            iv.setTag(null);
            // clone() gives this call its own copy of options_IMMEDIATE, so
            // GlideRoundTransform(dp) is added to the copy; transforming the shared instance
            // directly would leave the rounding on it for every later loadImgI call.
            Glide.with(context)
                    .load(source)
                    .apply(options_IMMEDIATE.clone().transform(new GlideRoundTransform(dp)))
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(iv);
            iv.setTag(source);
        }
    }

    /**
     * 圆角
     * 圆角半径自选
     */
    public static void loadRoundImgH(Activity context, Object source, ImageView iv, int dp) {
        if (!source.equals(iv.getTag())) {
            iv.setTag(null);
            // Same clone-then-transform step as loadRoundImgI, starting from options_HIGH so the
            // shared HIGH options stay unrounded.
            Glide.with(context).load(source).apply(options_HIGH.clone().transform(new GlideRoundTransform(dp)))
                    .transition(new DrawableTransitionOptions().crossFade()).into(iv);
            iv.setTag(source);
        }
    }

    /**
     * 圆角
     * 圆角半径自选
     */
    public static void loadRoundImg(Activity context, Object source, ImageView iv, int dp) {
        if (!source.equals(iv.getTag())) {
            iv.setTag(null);
            // Clones options_NORMAL for the same reason; a new GlideRoundTransform is built from
            // dp on every call.
            Glide.with(context).load(source).apply(options_NORMAL.clone().transform(new GlideRoundTransform(dp)))
                    .transition(new DrawableTransitionOptions().crossFade()).into(iv);
            iv.setTag(source);
        }
    }

    /**
     * 圆角
     * 圆角半径自选
     */
    public static void loadRoundImgL(Activity context, Object source, ImageView iv, int dp) {
        if (!source.equals(iv.getTag())) {
            iv.setTag(null);
            // Copy of options_LOW with the dp-based transform; the shared LOW options stay as
            // built.
            Glide.with(context).load(source).apply(options_LOW.clone().transform(new GlideRoundTransform(dp)))
                    .transition(new DrawableTransitionOptions().crossFade()).into(iv);
            iv.setTag(source);
        }
    }


    /**
     * 圆角
     * 圆角半径使用默认值
     */
    static RequestOptions RoundOptions_IMMEDIATE = new RequestOptions()
            .error(R.mipmap.icon_default_logo_c)

            // 关闭内存缓存
            .skipMemoryCache(true)

            // 缓存原图和转换后的图像
            .diskCacheStrategy(DiskCacheStrategy.ALL)

            // 照片加载优先级
            .priority(Priority.IMMEDIATE)

            .transform(new GlideRoundTransform());

    /**
     * 圆角
     * 圆角半径使用默认值
     */
    static RequestOptions RoundOptions_HIGH = new RequestOptions()
            .error(R.mipmap.icon_default_logo_c)

            // 关闭内存缓存
            .skipMemoryCache(true)

            // 缓存原图和转换后的图像
            .diskCacheStrategy(DiskCacheStrategy.ALL)

            // 照片加载优先级
            .priority(Priority.HIGH)

            .transform(new GlideRoundTransform());

    /**
     * 圆角
     * 圆角半径使用默认值
     */
    static RequestOptions RoundOptions_NORMAL = new RequestOptions()
            .error(R.mipmap.icon_default_logo_c)

            // 关闭内存缓存
            .skipMemoryCache(true)

            // 缓存原图和转换后的图像
            .diskCacheStrategy(DiskCacheStrategy.ALL)

            // 照片加载优先级
            .priority(Priority.NORMAL)

            .transform(new GlideRoundTransform());

    /**
     * 圆角
     * 圆角半径使用默认值
     */
    static RequestOptions RoundOptions_LOW = new RequestOptions()
            .error(R.mipmap.icon_default_logo_c)

            // 关闭内存缓存
            .skipMemoryCache(true)

            // 缓存原图和转换后的图像
            .diskCacheStrategy(DiskCacheStrategy.ALL)

            // 照片加载优先级
            .priority(Priority.LOW)

            .transform(new GlideRoundTransform());

    /**
     * 圆角
     * 圆角半径使用默认值
     */
    public static void loadRoundImgI(Activity context, Object source, ImageView iv) {
        if (!source.equals(iv.getTag())) {
            iv.setTag(null);
            // RoundOptions_IMMEDIATE already holds a GlideRoundTransform built at class load with
            // its no-argument constructor, so no clone is needed and every call shares that one
            // transform instance.
            Glide.with(context)
                    .load(source)
                    .apply(RoundOptions_IMMEDIATE)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(iv);
            iv.setTag(source);
        }
    }

    /**
     * 圆角
     * 圆角半径使用默认值
     */
    public static void loadRoundImgH(Activity context, Object source, ImageView iv) {
        if (!source.equals(iv.getTag())) {
            iv.setTag(null);
            // Shares RoundOptions_HIGH as-is, with the same default-radius transform for every
            // call.
            Glide.with(context).load(source).apply(RoundOptions_HIGH)
                    .transition(new DrawableTransitionOptions().crossFade()).into(iv);
            iv.setTag(source);
        }
    }

    /**
     * 圆角
     * 圆角半径使用默认值
     */
    public static void loadRoundImg(Activity context, Object source, ImageView iv) {
        if (!source.equals(iv.getTag())) {
            iv.setTag(null);
            // RoundOptions_NORMAL differs from RoundOptions_HIGH only in priority.
            Glide.with(context).load(source).apply(RoundOptions_NORMAL)
                    .transition(new DrawableTransitionOptions().crossFade()).into(iv);
            iv.setTag(source);
        }
    }

    /**
     * 圆角
     * 圆角半径使用默认值
     */
    public static void loadRoundImgL(Activity context, Object source, ImageView iv) {
        if (!source.equals(iv.getTag())) {
            iv.setTag(null);
            Glide.with(context).load(source).apply(RoundOptions_LOW)
                    .transition(new DrawableTransitionOptions().crossFade()).into(iv);
            iv.setTag(source);
        }
    }



    /******************************************* 圆形 ***********************************************/


    static RequestOptions CircleOptions_IMMEDIATE = new RequestOptions()
            .error(R.mipmap.icon_default_logo_c)

            // 关闭内存缓存
            .skipMemoryCache(true)

            // 缓存原图和转换后的图像
            .diskCacheStrategy(DiskCacheStrategy.ALL)

            // 照片加载优先级
            .priority(Priority.IMMEDIATE)

            .transform(new GlideCircleTransform());

    /**
     * Each circle option set pairs the common settings with one GlideCircleTransform created at
     * class load; the four sets differ only in priority, like the plain and round ones.
     */
    static RequestOptions CircleOptions_HIGH = new RequestOptions()
            .error(R.mipmap.icon_default_logo_c)

            // 关闭内存缓存
            .skipMemoryCache(true)

            // 缓存原图和转换后的图像
            .diskCacheStrategy(DiskCacheStrategy.ALL)

            // 照片加载优先级
            .priority(Priority.HIGH)

            .transform(new GlideCircleTransform());

    static RequestOptions CircleOptions_NORMAL = new RequestOptions()
            .error(R.mipmap.icon_default_logo_c)

            // 关闭内存缓存
            .skipMemoryCache(true)

            // 缓存原图和转换后的图像
            .diskCacheStrategy(DiskCacheStrategy.ALL)

            // 照片加载优先级
            .priority(Priority.NORMAL)

            .transform(new GlideCircleTransform());

    static RequestOptions CircleOptions_LOW = new RequestOptions()
            .error(R.mipmap.icon_default_logo_c)

            // 关闭内存缓存
            .skipMemoryCache(true)

            // 缓存原图和转换后的图像
            .diskCacheStrategy(DiskCacheStrategy.ALL)

            // 照片加载优先级
            .priority(Priority.LOW)

            .transform(new GlideCircleTransform());

    /**
     * 圆形图片
     */
    public static void loadCircleImgI(Activity context, Object source, ImageView iv) {
        if (!source.equals(iv.getTag())) {
            iv.setTag(null);
            // No clone here: CircleOptions_IMMEDIATE already carries its transform and is passed
            // unchanged, so all circular IMMEDIATE loads share it.
            Glide.with(context).load(source).apply(CircleOptions_IMMEDIATE).transition(new DrawableTransitionOptions().crossFade()).into(iv);
            iv.setTag(source);
        }
    }

    /**
     * 圆形图片
     */
    public static void loadCircleImgH(Activity context, Object source, ImageView iv) {
        if (!source.equals(iv.getTag())) {
            iv.setTag(null);
            Glide.with(context).load(source).apply(CircleOptions_HIGH).transition(new DrawableTransitionOptions().crossFade()).into(iv);
            iv.setTag(source);
        }
    }

    /**
     * 圆形图片
     */
    public static void loadCircleImg(Activity context, Object source, ImageView iv) {
        if (!source.equals(iv.getTag())) {
            iv.setTag(null);
            Glide.with(context).load(source).apply(CircleOptions_NORMAL).transition(new DrawableTransitionOptions().crossFade()).into(iv);
            iv.setTag(source);
        }
    }

    /**
     * 圆形图片
     */
    public static void loadCircleImgL(Activity context, Object source, ImageView iv) {
        if (!source.equals(iv.getTag())) {
            iv.setTag(null);
            // Same protocol with CircleOptions_LOW, the lowest of the four priorities.
            Glide.with(context).load(source).apply(CircleOptions_LOW).transition(new DrawableTransitionOptions().crossFade()).into(iv);
            iv.setTag(source);
        }
    }
}
