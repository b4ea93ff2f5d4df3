/*
 * Adapts a list of T items to a ListView or GridView. getView obtains a ViewHolder for the row
 * from ViewHolder.get, passing in the recycled convertView, and has the subclass fill it in
 * convert. curPosition is a selection index that the adapter only stores; subclasses and callers
 * read and set it.
 */
package com.torvelio.yizhu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torvelio.yizhu.holder.ViewHolder;

import java.util.List;

/**
 * ListView/GridView 通用适配器：每行加载 layoutId，由子类在 convert 中填充
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    protected int mLayoutId;
    /**
     * 当前选中的位置，-1 表示没有
     */
    private int curPosition = -1;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of throwing.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ViewHolder.get receives the recycled convertView, and the row returned is the holder's
        // convert view, not necessarily a new one.
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mLayoutId, position);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, T item, int position);

    public int getCurPosition() {
        return curPosition;
    }

    /**
     * Only the value is stored; this does not call notifyDataSetChanged, so rows already on screen
     * are not redrawn.
     */
    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
    }
}
