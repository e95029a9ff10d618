/*
 * Vertical LinearLayoutManager that catches an IndexOutOfBoundsException thrown during child
 * layout and logs it instead of crashing, for when the adapter's data changes under a layout pass.
 */
package com.qualetia.plant.ui.activity.discern;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 数据刷新时RecyclerView越界保护
 */
class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
