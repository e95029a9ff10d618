/*
 * Row holder for ListView and GridView adapters. It inflates a row once, tags the row with itself,
 * and caches child views by id in a SparseArray so later lookups skip findViewById. CommonAdapter
 * calls get with the convertView, and the subclass then binds data through the chained setters.
 * showImage is shared with the other holders and picks an image loader by view type.
 */
package com.and.yzy.frame.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 通用ListView/GridView的ViewHolder
 */
public class ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // get reads this tag back when a row is recycled; without it, a recycled row would give a
        // null holder.
        mConvertView.setTag(this);
    }

    static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        // A non-null convertView must be a row created by this class, since its tag is cast back
        // to ViewHolder.
        return convertView == null ? new ViewHolder(context, parent, layoutId) : (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            // An id that is not found is stored as null, which reads as absent, so the search runs
            // again on the next call.
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setTextViewText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public ViewHolder setViewVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public ViewHolder setOnClick(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public ViewHolder setImageByUrl(int viewId, String url) {
        showImage(getView(viewId), url);
        return this;
    }

    /** Fresco控件走setImageURI，普通ImageView用Glide */
    public static void showImage(View view, String url) {
        // Any other view type is cast to ImageView, so passing another kind of view throws
        // ClassCastException.
        if (view instanceof SimpleDraweeView) {
            ((SimpleDraweeView) view).setImageURI(url);
        } else {
            // Glide.with(view) ties the request to the lifecycle of the screen holding the view.
            Glide.with(view).load(url).into((ImageView) view);
        }
    }
}
