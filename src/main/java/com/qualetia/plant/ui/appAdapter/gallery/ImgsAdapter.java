/*
 * Gallery adapter that shows each package picture as a square image loaded by URL with Picasso,
 * with a placeholder until the image arrives. A null list counts as empty.
 */
package com.qualetia.plant.ui.appAdapter.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.qualetia.plant.R;
import com.qualetia.plant.domain.MealPic;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 套餐图片画廊
 */
public class ImgsAdapter extends BaseAdapter {
    private Context mContext;
    private List<MealPic> mList;

    public ImgsAdapter(Context mContext, List<MealPic> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is; only a new view gets its size and scale type set.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(mContext);
            // Converts 80 dp to pixels; e.g. a density of 2.0 gives 160 px squares.
            int size = (int) (80 * mContext.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new Gallery.LayoutParams(size, size));
            // Center crop fills the square without distorting the picture.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        Picasso.with(mContext).load(mList.get(position).getUrl()).placeholder(R.drawable.place_holder).into(imageView);
        return imageView;
    }
}
