/*
 * Binds information items into header rows that show the title and the first of the item's
 * comma-separated cover pictures. Each bind builds a fresh drawee hierarchy with a 300 ms fade,
 * rounded corners, one placeholder and failure image, and center-crop scaling. It then loads the
 * picture with the media host prefix and a style query suffix.
 */
package com.qualetia.plant.ui.appAdapter;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.Infomation;

import java.text.ParseException;
import java.util.Arrays;
import java.util.List;

public class InfoHeadAdapter extends BaseQuickAdapter<Infomation, BaseViewHolder> {

    public InfoHeadAdapter(int layoutResId, List<Infomation> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Infomation item, int position) throws ParseException {
        // Cover paths are comma-separated, and only the first entry is loaded, e.g. a.jpg,b.jpg
        // loads a.jpg.
        List<String> urls = Arrays.asList(item.getCoverPic().split(","));
        helper.setTextViewText(R.id.title,item.getTitle());
        GenericDraweeHierarchyBuilder mBuilder = new GenericDraweeHierarchyBuilder(mContext.getResources());
        //设置预加载图片和加载失败图片
        GenericDraweeHierarchy hierachy = mBuilder.setFadeDuration(300)
                //圆形角图片
                .setRoundingParams(RoundingParams.asCircle())
                //方形角图片
                .setRoundingParams(RoundingParams.fromCornersRadius(10f))
                .setPlaceholderImage(R.drawable.place_holder_h)
                .setFailureImage(R.drawable.place_holder_h)
                //设置加载完成后的ScaleType
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setFailureImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        (( SimpleDraweeView)helper.getView(R.id.pic)).setHierarchy(hierachy);
        if (urls != null || urls.size() != 0) {
            helper.setImageByUrl(R.id.pic, "http://media.example/" + urls.get(0)+"?x-oss-process=style/textImages_style");
        }
    }
}
