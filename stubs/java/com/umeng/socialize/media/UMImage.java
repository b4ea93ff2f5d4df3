/*
 * Stand-in for UMeng share's com.umeng.socialize.media.UMImage (the UMeng share SDK is not
 * served). Written from the app's callers: an image (url or path) to share.
 */
package com.umeng.socialize.media;

import android.content.Context;

/**
 * An image to share, by url or file path.
 */
public class UMImage {

    /** How the image is shrunk before it is handed to the client. */
    public enum CompressStyle {
        SCALE
    }

    public CompressStyle compressStyle;
    private final String mImage;

    public UMImage(Context context, String image) {
        mImage = image;
    }
}
