/*
 * Sizes each picture cell to one of two columns across the screen and scales its height so the
 * picture keeps its own aspect ratio. It then loads the item's url as it is, without adding a host
 * prefix.
 */
package com.qualetia.plant.ui.appAdapter.gallery;

import android.view.ViewGroup;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.and.yzy.frame.util.DensityUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.MealPic;

import java.text.ParseException;
import java.util.List;

public class MeadPicAdapter extends BaseQuickAdapter<MealPic, BaseViewHolder> {
    public MeadPicAdapter(int layoutResId, List<MealPic> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MealPic item, int position) throws ParseException {
        int columnSpace = 16;
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.img).getLayoutParams();
        float itemWidth = 0;
        //获取屏幕大小
        int screenW = DensityUtils.getScreenWidth(mContext);
        // Three 16-pixel gaps frame two columns, and the integer division runs before the value
        // becomes a float. For a 1080-pixel screen this gives (1080 - 48) / 2 = 516.
        itemWidth = (screenW - columnSpace *3) / 2;
        layoutParams.width = (int) itemWidth;
        float h = item.getImageHeight();
        float w = item.getImageWidth();
        // The scale is cell width over image width, applied to the image height. An 800 by 600
        // image at 516 wide gives 0.645, and 600 × 0.645 = 387 pixels high.
        float scaleW =   itemWidth/w;
        float height = h * scaleW;
        layoutParams.height = (int) (height);
        helper.getView(R.id.img).setLayoutParams(layoutParams);

        helper.setImageByUrl(R.id.img, item.getUrl());
    }


}
