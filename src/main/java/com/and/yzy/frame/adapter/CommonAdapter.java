/*
 * Base BaseAdapter for ListView and GridView where subclasses only implement convert. getView gets
 * a recycled or new ViewHolder for the row and hands it the item and position. The list is held by
 * reference, so setDatas and removeInfo change it and then refresh the view. An optional
 * AdapterCallback is stored for subclasses to report back to the page.
 */
package com.and.yzy.frame.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用ListView/GridView适配器
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    protected final int mItemLayoutId;
    protected AdapterCallback adapterCallback;

    public CommonAdapter(Context context, List<T> mDatas, int itemLayoutId) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mItemLayoutId = itemLayoutId;
    }

    public CommonAdapter(Context context, List<T> mDatas, int itemLayoutId, AdapterCallback adapterCallback) {
        this(context, mDatas, itemLayoutId);
        this.adapterCallback = adapterCallback;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the view shows nothing instead of throwing.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ViewHolder.get hands back the holder tagged on a recycled row, so convert must set every
        // view it touches or values from an earlier row stay visible.
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mItemLayoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, T item, int positon);

    public void setDatas(List<T> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    public void removeInfo(T item) {
        mDatas.remove(item);
        notifyDataSetChanged();
    }
}
