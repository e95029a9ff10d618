/*
 * RecyclerView adapter that shows an optional header block, then the data rows, then one load-more
 * footer. When the list is empty and an empty view is set, a full-size empty view replaces the
 * rows and footer. View types and position mapping come from mData, mHeaderLayout, mEmptyView and
 * mLoadMoreListener, so each of their setters calls notifyDataSetChanged. Binding the footer while
 * idle switches to loading and posts onLoadMoreRequested. The caller answers with addDatas plus
 * loadMoreComplete or loadMoreEnd. On a GridLayoutManager the non-data rows span the full width.
 */
package com.and.yzy.frame.adapter.recyclerview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView通用适配器：头部、空布局、分页加载更多
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    /**
     * Types for the non-data rows; data rows use type 0, so these values only need to differ from
     * 0 and from each other.
     */
    private static final int HEADER_VIEW = 0x111, LOADING_VIEW = 0x222, EMPTY_VIEW = 0x333;
    /**
     * Footer state: IDLE lets the next footer bind request a page, and LOADING blocks repeat
     * requests. END shows the no-more text and stops requests until setNewData or
     * setOnLoadMoreListener resets it.
     */
    private static final int LOAD_IDLE = 0, LOAD_LOADING = 1, LOAD_END = 2;

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;
    /**
     * All header views are stacked in this one vertical layout, so together they take a single
     * adapter position.
     */
    private LinearLayout mHeaderLayout;
    private View mEmptyView;
    private RequestLoadMoreListener mLoadMoreListener;
    private RecyclerView mRecyclerView;
    private int mLoadState = LOAD_IDLE;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        // A null list becomes an empty ArrayList, so mData is never null and the size checks below
        // need no null guard.
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item, int position) throws ParseException;

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        // position is a data index, not an adapter position; out-of-range values return null
        // instead of throwing.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        // Resetting to IDLE turns paging back on after a refresh that follows loadMoreEnd.
        mLoadState = LOAD_IDLE;
        notifyDataSetChanged();
    }

    public void setData(int index, T data) {
        mData.set(index, data);
        // Adapter positions are data indexes shifted by the header row; data index 2 with a header
        // is position 3.
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    public void addDatas(List<T> data) {
        if (data == null || data.isEmpty()) return;
        // start is taken before addAll; with a header and 10 rows it is 11, the first new adapter
        // position.
        int start = getHeaderLayoutCount() + mData.size();
        mData.addAll(data);
        // If the list was empty before, the empty view or the missing footer changes row types
        // too, so a full refresh replaces a range insert.
        if (mData.size() == data.size()) notifyDataSetChanged();
        else notifyItemRangeInserted(start, data.size());
    }

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
    }

    public LinearLayout getHeaderLayout() {
        return mHeaderLayout;
    }

    public int getHeaderLayoutCount() {
        // Counts as one row only after a child has been added; an empty header layout takes no
        // position.
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    /** 数据为空时显示 */
    public void setEmptyView(View emptyView) {
        // Without its own params, the empty view gets match-parent on both axes so it fills the
        // RecyclerView.
        if (emptyView != null && emptyView.getLayoutParams() == null) {
            emptyView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mLoadMoreListener = listener;
        // The RecyclerView is kept so the load request can be posted; the footer exists only once
        // a listener is set.
        mRecyclerView = recyclerView;
        mLoadState = LOAD_IDLE;
        notifyDataSetChanged();
    }

    public boolean isLoading() {
        return mLoadState == LOAD_LOADING;
    }

    /** 本页加载完成，还可继续加载 */
    public void loadMoreComplete() {
        // After loadMoreEnd, a late loadMoreComplete must not reopen paging.
        if (mLoadState == LOAD_END) return;
        mLoadState = LOAD_IDLE;
        notifyFooter();
    }

    /** 没有更多数据 */
    public void loadMoreEnd() {
        mLoadState = LOAD_END;
        notifyFooter();
    }

    private void notifyFooter() {
        // When the footer exists it is the last position, so getItemCount() - 1 addresses it;
        // rebinding it updates its text and may start the next request.
        if (getFooterCount() > 0) notifyItemChanged(getItemCount() - 1);
    }

    private int getFooterCount() {
        // An empty list gets no footer, so an empty first page does not start paging.
        return mLoadMoreListener == null || mData.isEmpty() ? 0 : 1;
    }

    private boolean showEmpty() {
        return mEmptyView != null && mData.isEmpty();
    }

    /** position是否为数据条目（非头部、空布局、加载更多） */
    public boolean isDataItem(int position) {
        int type = getItemViewType(position);
        return type != HEADER_VIEW && type != LOADING_VIEW && type != EMPTY_VIEW;
    }

    @Override
    public int getItemCount() {
        // One header, 10 rows and a listener give 1 + 10 + 1 = 12; a header with an empty list and
        // an empty view gives 1 + 1 = 2.
        return getHeaderLayoutCount() + (showEmpty() ? 1 : mData.size() + getFooterCount());
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) return HEADER_VIEW;
        if (showEmpty()) return EMPTY_VIEW;
        // Positions past the data rows can only be the footer, since getItemCount adds at most
        // one.
        return position - headers < mData.size() ? 0 : LOADING_VIEW;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // mContext is taken from the parent here, so it stays null until the first holder is
        // created.
        mContext = parent.getContext();
        View view;
        if (viewType == HEADER_VIEW) {
            // The same header and empty view instances back every holder, so each is removed from
            // its old parent before being attached again.
            view = detach(mHeaderLayout);
        } else if (viewType == EMPTY_VIEW) {
            view = detach(mEmptyView);
        } else if (viewType == LOADING_VIEW) {
            TextView tv = new TextView(mContext);
            // 12dp converted to pixels by screen density; at density 2.0 this is 24 px.
            int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            tv.setPadding(0, pad, 0, pad);
            tv.setGravity(Gravity.CENTER);
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view = tv;
        } else {
            view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        }
        // Holders are always plain BaseViewHolder instances, so the cast holds only when K is
        // BaseViewHolder.
        return (K) new BaseViewHolder(view);
    }

    private static View detach(View view) {
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        return view;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == LOADING_VIEW) {
            ((TextView) holder.itemView).setText(mLoadState == LOAD_END ? "没有更多数据了" : "正在加载...");
            // Only the IDLE state requests a page, so rebinding the footer while loading or at the
            // end does not repeat the request.
            if (mLoadState == LOAD_IDLE) {
                mLoadState = LOAD_LOADING;
                // Posting runs the callback after the current layout pass, so the listener can
                // change the adapter safely. The state is checked again because loadMoreEnd or
                // setNewData may run before the post fires.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadState == LOAD_LOADING) mLoadMoreListener.onLoadMoreRequested();
                    }
                });
            }
        } else if (type != HEADER_VIEW && type != EMPTY_VIEW) {
            // Converts the adapter position to the data index that convert receives.
            int index = position - getHeaderLayoutCount();
            try {
                convert(holder, mData.get(index), index);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            // The existing lookup is kept so data rows still get the manager's own span sizes.
            final GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header, empty and footer rows take the full span count so they stretch
                    // across all columns.
                    return isDataItem(position) ? lookup.getSpanSize(position) : manager.getSpanCount();
                }
            });
        }
    }
}
