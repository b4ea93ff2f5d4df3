/*
 * Holders are obtained only through get. A null convertView inflates the layout and tags the new
 * view with its holder. A recycled convertView yields the holder stored in its tag, with the
 * position updated. Views found by id are cached in the holder and so survive reuse of the row.
 */
package com.torvelio.yizhu.holder;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvelio.yizhu.grobal.CommonListener;

/**
 * ListView/GridView 通用条目holder（CommonAdapter 使用）：按 id 缓存控件，随 convertView 复用
 */
public class ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private int mPosition;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.mPosition = position;
        // Inflates with attachToRoot false, so the list attaches the returned view itself; parent
        // still supplies the root's layout params.
        this.mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /**
     * convertView 为空时新建，否则取出它上面的 holder 复用
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        // convertView must come from an earlier get, because only that sets the holder as its tag.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // The position is overwritten on each reuse, so getPosition reports the row currently
        // shown.
        holder.mPosition = position;
        return holder;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
    }

    public void setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
    }

    public void setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
    }

    /**
     * 点击 viewId 时回调 listener，带上给定的 position
     */
    public void setOnClickListener(int viewId, final int position, final CommonListener listener) {
        // Each call replaces the previous listener and captures position at call time. The adapter
        // must therefore call this on every getView to keep the reported position current.
        getView(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.commonListener(v, position);
            }
        });
    }
}
