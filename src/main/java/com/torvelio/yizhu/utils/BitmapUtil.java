/*
 * Shrinks a picture file in two stages. It first subsamples while decoding, then lowers JPEG
 * quality until the encoded size is at most about 100 KB.
 */
package com.torvelio.yizhu.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * 图片压缩
 */
public class BitmapUtil {

    /**
     * 按比例缩小（长边不超过 800x480 的比例）后再按质量压到 100KB 以内；读不出图片时返回 null
     */
    public static Bitmap getimage(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 只读尺寸
        newOpts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled in and no pixels are
        // loaded.
        BitmapFactory.decodeFile(srcPath, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 800f;
        float ww = 480f;
        int be = 1;
        // Landscape images are measured against 480 and all others against 800. A 3000x2000 image
        // gives be = 6; a 1000x2000 image gives be = 2. An unreadable file leaves both sizes at
        // -1, so be stays 1.
        if (w > h && w > ww) {
            be = (int) (w / ww);
        } else if (w <= h && h > hh) {
            be = (int) (h / hh);
        }
        if (be <= 0) {
            be = 1;
        }
        newOpts.inSampleSize = be;
        // The decoder may round inSampleSize down to a power of two.
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        if (bitmap == null) {
            return null;
        }
        return compressImage(bitmap);
    }

    /**
     * 质量压缩，每次降 10，直到不大于 100KB 或质量降到 10
     */
    private static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // The KB figure uses integer division, so anything under 101 KB ends the loop. Quality
        // never goes below 10, even if the result is still larger.
        while (baos.toByteArray().length / 1024 > 100 && options > 10) {
            baos.reset();
            options -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        // If the compressed bytes cannot be decoded, the subsampled original is returned instead.
        return bitmap == null ? image : bitmap;
    }
}
