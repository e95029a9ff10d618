/*
 * Lists Doctor entries by index name. Tapping one starts FilterActivity with that entry, its
 * position and the tag given at construction.
 */
package com.qualetia.plant.ui.appAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.Doctor;
import com.qualetia.plant.ui.activity.FilterActivity;

import java.util.List;

/**
 * 填写原因
 */


public class ReasonAdapter extends CommonAdapter<Doctor> {

    /**
     * Set once by the constructor and forwarded unchanged as the "tag" extra on every tap.
     */
    private String Tag = "";

    public ReasonAdapter(Context context, List<Doctor> mList, int itemLayoutId,String tag) {
        super(context, mList, itemLayoutId);
        this.Tag=tag;
    }




    @Override
    public void convert(ViewHolder holder, final Doctor item, final int positon) {


        holder.setTextViewText(R.id.text,item.getIndexName());

        holder.setOnClick(R.id.text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The "classly" extra holds the item, which putExtra requires to be Serializable
                // or Parcelable. The "pos" extra holds the row's list position.
                Intent intent=new Intent(mContext,FilterActivity.class);
                intent.putExtra("classly",item);
                intent.putExtra("pos",positon);
                intent.putExtra("tag",Tag);
                mContext.startActivity(intent);

            }
        });



    }


}
