/*
 * Binds a list of image path strings to a RecyclerView. Each item is loaded through Picasso into
 * the row's pic ImageView.
 */
package com.qualetia.plant.ui.activity.plant;

import android.widget.ImageView;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.util.List;

class PicAdater extends BaseQuickAdapter<String, BaseViewHolder> {

    public PicAdater(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item, int position) throws ParseException {
        ImageView imageView = helper.getView(R.id.pic);
        // The item string is appended to a fixed host prefix. Picasso fetches the image off the
        // main thread and sets it into the view when it arrives.
        Picasso.with(mContext).load("http://media-bucket.example/"+item)
                .into(imageView);
    }

}
