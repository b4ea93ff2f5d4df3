/*
 * Shrinks an image file into a smaller JPEG copy in the app cache, using one shared instance.
 * compressToFile first reads only the bounds, then decodes with a power-of-two sample size, scales
 * the rest of the way and writes the result. It returns the input file whenever a step fails.
 */
package com.torvelio.yizhu.utils.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩：缩到不超过 720x960，再以 JPEG 质量 80 写入缓存目录
 */
public class CompressHelper {

    /**
     * volatile together with the double check in getDefault makes other threads see a fully built
     * instance and creates only one.
     */
    private static volatile CompressHelper INSTANCE;

    private final Context mContext;
    private final float maxWidth = 720f;
    private final float maxHeight = 960f;
    private final int quality = 80;

    private CompressHelper(Context context) {
        // The application context is kept so the singleton does not hold an Activity.
        this.mContext = context.getApplicationContext();
    }

    public static CompressHelper getDefault(Context context) {
        if (INSTANCE == null) {
            synchronized (CompressHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CompressHelper(context);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 压缩后的新文件；读不出图片或写入失败时返回原文件
     */
    public File compressToFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int w = options.outWidth;
        int h = options.outHeight;
        if (w <= 0 || h <= 0) {
            return file;
        }
        int inSampleSize = 1;
        // The sample size doubles while halving once more would still leave a side at or above its
        // limit. For example, 4000x3000 stops at 4 (4000/8 = 500 < 720 and 3000/8 = 375 < 960),
        // which decodes to about 1000x750.
        while (w / (inSampleSize * 2) >= maxWidth || h / (inSampleSize * 2) >= maxHeight) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return file;
        }
        // Continuing that example: min(720/1000, 960/750) = 0.72, which gives 720x540. An image
        // already within both limits keeps scale 1 and is not resized.
        float scale = Math.min(1f, Math.min(maxWidth / bitmap.getWidth(), maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, (int) (bitmap.getWidth() * scale)), Math.max(1, (int) (bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        File dir = new File(mContext.getCacheDir(), "compress");
        if (!dir.exists() && !dir.mkdirs()) {
            return file;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // A millisecond timestamp keeps repeated compressions of one file apart, so "photo.png"
        // becomes "photo_<millis>.jpg". A name with no dot, or with only a leading dot, is kept
        // whole.
        File out = new File(dir, (dot > 0 ? name.substring(0, dot) : name) + "_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            fos.flush();
            return out;
        } catch (IOException e) {
            e.printStackTrace();
            return file;
        } finally {
            // This runs whether or not the write succeeded, so the bitmap is released before
            // either return takes effect.
            bitmap.recycle();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignore) {
                }
            }
        }
    }
}
