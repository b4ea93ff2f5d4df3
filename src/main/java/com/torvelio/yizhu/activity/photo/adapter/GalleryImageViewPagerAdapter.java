/*
 * Shows a list of image paths as swipeable pages, reading mLists and mPathLists at the same index,
 * so the view at position n displays the image at path n. instantiateItem takes the view prepared
 * for that position, starts an asynchronous Glide load into it, forwards its clicks to the
 * OnViewPagerItemClick listener and attaches it to the container. The context passed in must be an
 * Activity, because loading casts it. The listener is expected to be set before any page is
 * tapped.
 */
package com.torvelio.yizhu.activity.photo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.torvelio.yizhu.R;
import com.torvelio.yizhu.activity.photo.view.TouchImageView;
import com.orhanobut.logger.Logger;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

public class GalleryImageViewPagerAdapter extends YangPagerAdapter {
    protected List<View> mLists = null;

    protected Context mContext = null;

    private List<String> mPathLists = null;

    private OnViewPagerItemClick onViewPagerItemClick = null;

    public GalleryImageViewPagerAdapter(Context context, List<View> mLists, List<String> mPathLists) {
        super(context,mLists);
        this.mPathLists = mPathLists;
        mContext = context;
        this.mLists = mLists;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Pages are not inflated here; the view handed to the constructor for this position is
        // reused, so every entry in mLists must be a TouchImageView.
        TouchImageView imageView = (TouchImageView) mLists.get(position);
        Logger.e("图片地址：" + mPathLists.get(position));
        loadImg((Activity) mContext, mPathLists.get(position), imageView, R.mipmap.icon_default_logo_c);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewPagerItemClick.onClick();
            }
        });
        container.addView(imageView);
        return imageView;
    }

    /**
     * Decodes a file path straight into a Bitmap. The stream is closed by try-with-resources, and
     * an IOException, such as a missing file, yields null.
     */
    public static Bitmap getLoacalBitmap(String url) {
        try (FileInputStream fis = new FileInputStream(url)) {
            return BitmapFactory.decodeStream(fis);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setOnViewPagerItemClick(OnViewPagerItemClick onViewPagerItemClick) {
        this.onViewPagerItemClick = onViewPagerItemClick;
    }

    public interface OnViewPagerItemClick {
        public void onClick();
    }

    /**
     * The memory cache is skipped, so each load is served from Glide's disk cache, which
     * DiskCacheStrategy.ALL fills, or from the source. defaultImage is shown while loading and
     * again on failure.
     */
    private void loadImg(Activity activity, Object object, ImageView imageView,int defaultImage) {
        Glide.with(activity)
                .load(object)
                .apply(new RequestOptions().
                        placeholder(defaultImage)
                        .error(defaultImage)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.NORMAL)).
                transition(new DrawableTransitionOptions()
                        .crossFade())
                .into(imageView);
    }
}
