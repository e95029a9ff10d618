/*
 * Holds the item view for a picture list row, and adds no fields or binding of its own.
 */
package com.qualetia.plant.ui.view.ninePicture.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** 发布图片列表的一项, 可拖动排序 */
public class SelectImgHolder extends RecyclerView.ViewHolder {

    public SelectImgHolder(View itemView) {
        super(itemView);
    }
}
