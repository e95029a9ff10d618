/*
 * Turns single taps on a RecyclerView backed by BaseQuickAdapter into onSimpleItemClick calls that
 * carry the data index. It watches events in onInterceptTouchEvent through a GestureDetector but
 * never intercepts them, so children still receive every touch. On a tap it finds the row under
 * the finger, ignores header, empty and footer rows, and ignores taps inside child views
 * registered with addOnClickListener.
 */
package com.and.yzy.frame.adapter.recyclerview.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;

/**
 * RecyclerView条目点击，position为数据下标（已去掉头部）
 */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector mDetector;

    @Override
    public boolean onInterceptTouchEvent(final RecyclerView rv, MotionEvent e) {
        // The detector is built on the first touch because it needs the RecyclerView's context,
        // which only arrives with the event.
        if (mDetector == null) {
            mDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    click(rv, ev);
                    return false;
                }
            });
        }
        mDetector.onTouchEvent(e);
        // Returning false here and in onSingleTapUp lets the event continue to the row and its
        // children.
        return false;
    }

    private void click(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child == null || !(rv.getAdapter() instanceof BaseQuickAdapter)) return;
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        RecyclerView.ViewHolder holder = rv.getChildViewHolder(child);
        int position = holder.getAdapterPosition();
        // NO_POSITION covers rows that are being removed or are not yet laid out.
        if (position == RecyclerView.NO_POSITION || !adapter.isDataItem(position)) return;
        int[] at = new int[2], in = new int[2];
        rv.getLocationOnScreen(at);
        // Moves the tap into screen coordinates so it can be compared with each child view's
        // on-screen bounds.
        float x = e.getX() + at[0], y = e.getY() + at[1];
        for (Integer id : ((BaseViewHolder) holder).getChildClickViewIds()) {
            View v = child.findViewById(id);
            if (v == null || !v.isShown()) continue;
            v.getLocationOnScreen(in);
            // Bounds are half-open; a view at x 100 with width 50 catches x from 100 up to, but
            // not including, 150.
            if (x >= in[0] && x < in[0] + v.getWidth() && y >= in[1] && y < in[1] + v.getHeight()) return;
        }
        // Subtracting the header row gives the data index; adapter position 3 with a header
        // becomes index 2.
        onSimpleItemClick(adapter, child, position - adapter.getHeaderLayoutCount());
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);
}
