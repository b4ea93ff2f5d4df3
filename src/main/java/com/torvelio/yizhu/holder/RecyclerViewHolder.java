/*
 * Caches views per holder so bindData can set text, visibility, check state, click listeners and
 * Glide images by id without repeating findViewById. The Context is used only by the Glide loader.
 */
package com.torvelio.yizhu.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * RecyclerView 通用条目holder：按 id 缓存控件，并提供常用的设置方法
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final Context mContext;

    public RecyclerViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
    }

    /**
     * 按 id 取控件（首次查找后缓存）；类型不符时在赋值处抛 ClassCastException
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // A missing id stores null, which SparseArray returns as absent. The lookup is then
            // retried on the next call, and callers such as setText throw NullPointerException.
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public void setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
    }

    public void setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
    }

    public void setChecked(int viewId, boolean checked) {
        // Throws ClassCastException when the view does not implement Checkable.
        Checkable view = (Checkable) getView(viewId);
        view.setChecked(checked);
    }

    /**
     * 用 Glide 加载网络图片，加载中和失败时显示 placeholder
     */
    public void setImageByUrlGlide(ImageView imageView, String url, int placeholder) {
        // The ImageView is passed in directly rather than by id, so it bypasses the cache. The
        // Glide request follows the lifecycle of mContext.
        Glide.with(mContext)
                .load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }
}
