/*
 * Adapts a RecyclerView for subclasses that only know their data rows, adding an optional header
 * at adapter position 0. getItemViewType marks that slot, onCreateViewHolder wraps the header in a
 * bare holder, binding skips it, and the item count is the data size plus one when a header is
 * set.
 */
package com.qualetia.plant.ui.view.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView 适配器: 可加一个头部, 子类只管数据项 (onBindView 的 position 含头部) */
public abstract class LoadMoreRecycleAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Negative so it cannot clash with type 0, which is used for every data row.
     */
    private static final int TYPE_HEAD = -1;
    private View mHeadView;

    public abstract int getDataSize();

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindView(VH holder, int position);

    public void addHeadView(View headView) {
        mHeadView = headView;
        notifyDataSetChanged();
    }

    public boolean isHAS_HEAD() {
        return mHeadView != null;
    }

    @Override
    public int getItemViewType(int position) {
        return isHAS_HEAD() && position == 0 ? TYPE_HEAD : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            // An empty anonymous subclass because ViewHolder is abstract; the header view is used
            // as is and never bound.
            return new RecyclerView.ViewHolder(mHeadView) {
            };
        }
        return onCreateViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_HEAD) {
            // position is passed unadjusted, so with a header the first data row arrives as 1 and
            // subclasses must subtract it themselves.
            onBindView((VH) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return getDataSize() + (isHAS_HEAD() ? 1 : 0);
    }
}
