/*
 * RecyclerView holder used by BaseQuickAdapter that caches child views by id after the first
 * lookup. It offers chained setters for text, text color, visibility, background and images. It
 * also records the ids of child views registered with addOnClickListener. OnItemClickListener
 * reads that set and skips the row click when a tap lands inside one of those views.
 */
package com.and.yzy.frame.adapter.recyclerview;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.and.yzy.frame.adapter.ViewHolder;

import java.util.HashSet;
import java.util.Set;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    /**
     * Holds ids only; no listener is attached to those views here, so their own click handling is
     * left to the caller.
     */
    private final Set<Integer> childClickViewIds = new HashSet<>();

    public BaseViewHolder(View view) {
        super(view);
    }

    public View getConvertView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // A null result is cached as absent, so a missing id is searched again on each call.
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setTextViewText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    /**
     * color is a packed color value, not a resource id.
     */
    public BaseViewHolder setTextViewTextColor(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
        return this;
    }

    public BaseViewHolder setViewVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public BaseViewHolder setBackgroundDrawable(int viewId, Drawable drawable) {
        getView(viewId).setBackground(drawable);
        return this;
    }

    public BaseViewHolder setImageByResource(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
        return this;
    }

    public BaseViewHolder setImageByUrl(int viewId, String url) {
        // Uses the shared loader, so the view must be a SimpleDraweeView or an ImageView.
        ViewHolder.showImage(getView(viewId), url);
        return this;
    }

    /** 子控件自行处理点击，不再触发条目点击 */
    public BaseViewHolder addOnClickListener(int viewId) {
        childClickViewIds.add(viewId);
        return this;
    }

    public Set<Integer> getChildClickViewIds() {
        return childClickViewIds;
    }
}
