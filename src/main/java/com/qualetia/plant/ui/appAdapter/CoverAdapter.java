/*
 * Shows each image path string as a cover picture as wide as the screen, with its height set to
 * the width divided by 1.4. The image server is asked for a copy already resized to exactly those
 * pixel sizes.
 */
package com.qualetia.plant.ui.appAdapter;

import android.content.Context;
import android.view.ViewGroup;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.and.yzy.frame.util.DensityUtils;
import com.qualetia.plant.R;

import java.util.List;

public class CoverAdapter extends CommonAdapter<String> {
    public CoverAdapter(Context context, List<String> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, String item, int positon) {
        int width = DensityUtils.getScreenWidth(mContext);
        // For a 1080 px wide screen the height is (int)(1080 / 1.4) = 771, so the URL ends with
        // ?x-oss-process=image/resize,m_fixed,h_771,w_1080.
        int height = (int) (width / 1.4F);
        ViewGroup.LayoutParams layoutParams = holder.getView(R.id.pic).getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("?x-oss-process=image/resize,m_fixed,h_");
        stringBuffer.append(height);
        stringBuffer.append(",w_");
        stringBuffer.append(width);
        String style = stringBuffer.toString();
        holder.setImageByUrl(R.id.pic, "http://img-bucket.example/" + item + style);
    }
}
