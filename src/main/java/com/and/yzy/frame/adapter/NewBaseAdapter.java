/*
 * BaseAdapter that inflates a fresh row layout on every getView call, ignoring convertView, and
 * binds it through the ViewNoHolder wrapper. The most recently inflated row is kept in mItemView,
 * which getView(int) reads, so that lookup refers to the row being bound only while convert runs.
 * ViewNoHolder offers chained setters that look up each child view by id on every call, with no
 * caching.
 */
package com.and.yzy.frame.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 不复用convertView的适配器，每项重新加载布局
 */
public abstract class NewBaseAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mListData;
    protected final int mItemLayoutId;
    /**
     * Replaced on each getView call and holds the row inflated last.
     */
    private View mItemView;

    public NewBaseAdapter(Context context, List<T> listData, int itemLayoutId) {
        this.mContext = context;
        this.mListData = listData;
        this.mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        return mListData == null ? 0 : mListData.size();
    }

    @Override
    public T getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating with the parent and false takes layout params from the parent without
        // attaching the row; the list attaches the returned view itself.
        mItemView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
        convert(new ViewNoHolder(mItemView), getItem(position), position);
        return mItemView;
    }

    /** 当前正在绑定的条目中的控件 */
    public View getView(int viewId) {
        // Null until getView has run once; called from inside convert, it finds views in the row
        // currently being bound.
        return mItemView.findViewById(viewId);
    }

    public abstract void convert(ViewNoHolder holder, T item, int positon);

    public static class ViewNoHolder {
        private final View mView;

        ViewNoHolder(View view) {
            mView = view;
        }

        public ViewNoHolder setTextViewText(int viewId, CharSequence text) {
            ((TextView) mView.findViewById(viewId)).setText(text);
            return this;
        }

        public ViewNoHolder setTextViewColor(int viewId, int colorRes) {
            ((TextView) mView.findViewById(viewId)).setTextColor(mView.getResources().getColor(colorRes));
            return this;
        }

        public ViewNoHolder setBackgroundResource(int viewId, int resId) {
            mView.findViewById(viewId).setBackgroundResource(resId);
            return this;
        }

        public ViewNoHolder setViewVisibility(int viewId, int visibility) {
            mView.findViewById(viewId).setVisibility(visibility);
            return this;
        }

        public ViewNoHolder setImageByUrl(int viewId, String url) {
            // Uses the shared loader choice, so the target view must be a SimpleDraweeView or an
            // ImageView.
            ViewHolder.showImage(mView.findViewById(viewId), url);
            return this;
        }
    }
}
