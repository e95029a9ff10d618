/*
 * Binds plant categories to rows that show a name and a circular cover image. On each bind the
 * image URL is set first, then a freshly built Fresco drawee hierarchy is applied to the same
 * view. A click listener is also attached to the name view.
 */
package com.qualetia.plant.ui.appAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.PlantClassly;

import java.text.ParseException;
import java.util.List;

public class SortAdapter extends BaseQuickAdapter<PlantClassly,BaseViewHolder> {
    private List<PlantClassly> mData;
    private LayoutInflater mInflater;
    public SortAdapter(int layoutResId, List<PlantClassly> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PlantClassly item,int position) throws ParseException {
        helper.setTextViewText(R.id.tvName,item.getCategoryName())
                .setImageByUrl(R.id.pic, "http://images.example/"+item.getCoverPic());
        RoundingParams rp = new RoundingParams();
        rp.setRoundAsCircle(true);
        rp.setBorder(0 , 10);
        // A new hierarchy is built on every bind from the adapter context's resources, and images
        // fade in over 2000 milliseconds.
        GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder
                .newInstance(mContext.getResources())
                .setRoundingParams(rp)
                .setRoundingParams(RoundingParams.asCircle()) // 这句代码一定要放在后面，不然无法显示成圆形图片
                .setFadeDuration(2000)
                .build();
        SimpleDraweeView draweeView = helper.getView(R.id.pic);
        // Setting the hierarchy replaces any rounding, fade or placeholder settings the view had
        // from its layout or from an earlier bind.
        draweeView.setHierarchy(hierarchy);
        TextView tv = helper.getView(R.id.tvName);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

}
