/*
 * Wraps the adapter's header view as is, with no binding or click handling.
 */
package com.qualetia.plant.ui.appAdapter.market;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HeaderViewHolder extends RecyclerView.ViewHolder {
    public HeaderViewHolder(View itemView) {
        super(itemView);
    }

}
