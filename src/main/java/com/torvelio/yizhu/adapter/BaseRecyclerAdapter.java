/*
 * Adapts a list of T items to a RecyclerView that uses one layout for every row. Each holder gets
 * a click listener once, when it is created. bindData, implemented by subclasses, fills a holder
 * from the item at its position. The item-click listener is read only at tap time, so it can be
 * set before or after the list is shown.
 */
package com.torvelio.yizhu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvelio.yizhu.holder.RecyclerViewHolder;

import java.util.List;

/**
 * RecyclerView 通用适配器：每个条目加载 layoutId，由子类在 bindData 中填充，并分发条目点击
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    protected Context mContext;
    protected List<T> mData;
    private int mLayoutId;
    private OnItemClickListener mClickListener;

    public BaseRecyclerAdapter(Context context, List<T> data, int layoutId) {
        this.mContext = context;
        this.mData = data;
        this.mLayoutId = layoutId;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        final RecyclerViewHolder holder = new RecyclerViewHolder(mContext, view);
        // The listener is attached once per holder rather than on every bind, and it works out
        // which item was tapped only when the tap arrives.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition gives the row's current position even after the holder has
                // been recycled for another item. NO_POSITION, returned while a row is being
                // removed, is ignored.
                int position = holder.getLayoutPosition();
                if (mClickListener != null && position != RecyclerView.NO_POSITION) {
                    mClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // bindData receives both the position and the item already taken from mData.
        bindData(holder, position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so onBindViewHolder is never reached with it.
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    public abstract void bindData(RecyclerViewHolder holder, int position, T item);

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }
}
