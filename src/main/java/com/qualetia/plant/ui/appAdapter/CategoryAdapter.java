/*
 * Shows each category name as a text item. Tapping it opens the filter screen and passes along the
 * category, its position and the tag given at construction.
 */
package com.qualetia.plant.ui.appAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.Classly;
import com.qualetia.plant.ui.activity.FilterActivity;

import java.util.List;

public class CategoryAdapter extends CommonAdapter<Classly> {
    /**
     * Fixed per adapter instance and sent unchanged with every click.
     */
    private String Tag = "";

    public CategoryAdapter(Context context, List<Classly> mList, int itemLayoutId,String tag) {
        super(context, mList, itemLayoutId);
        this.Tag = tag;
    }

    @Override
    public void convert(ViewHolder holder, final Classly item, final int positon) {
        holder.setTextViewText(R.id.text, item.getClasslyName());

        holder.setOnClick(R.id.text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No new-task flag is added, so the context passed to the constructor needs to be
                // an Activity for startActivity to work.
                Intent intent=new Intent(mContext, FilterActivity.class);
                intent.putExtra("classly", item);
                intent.putExtra("pos", positon);
                intent.putExtra("tag", Tag);
                mContext.startActivity(intent);
            }
        });
    }


}
