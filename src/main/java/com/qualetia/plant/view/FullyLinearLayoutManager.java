/*
 * Adds only a constructor, which passes orientation and reverse layout to LinearLayoutManager.
 */
package com.qualetia.plant.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** 在 ScrollView 里按全部内容测量高度的 LinearLayoutManager (RecyclerView 的 autoMeasure) */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
