/*
 * Shows one VIP badge per row for a list of level numbers, mapping 0 to 4 onto the drawables vip1
 * to vip5.
 */
package com.qualetia.plant.ui.appAdapter;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;

import java.text.ParseException;
import java.util.List;

public class LvAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public LvAdapter(int layoutResId, List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item, int position) throws ParseException {
        // The switch unboxes the Integer item; for example, 3 sets vip4. Values outside 0 to 4 set
        // no background.
        switch (item){
            case 0:
                helper.getView(R.id.img).setBackgroundResource(R.drawable.vip1);
                break;
            case 1:
                helper.getView(R.id.img).setBackgroundResource(R.drawable.vip2);
                break;
            case 2:
                helper.getView(R.id.img).setBackgroundResource(R.drawable.vip3);
                break;
            case 3:
                helper.getView(R.id.img).setBackgroundResource(R.drawable.vip4);
                break;
            case 4:
                helper.getView(R.id.img).setBackgroundResource(R.drawable.vip5);
                break;
        }
    }
}
