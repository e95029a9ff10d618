/*
 * Shows each ServiceInfo as an image-only row; no text is bound.
 */
package com.qualetia.plant.ui.appAdapter;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.ServiceInfo;

import java.text.ParseException;
import java.util.List;

public class ServiceAdapter extends BaseQuickAdapter<ServiceInfo,BaseViewHolder> {

    public ServiceAdapter(int layoutResId, List<ServiceInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ServiceInfo item,int position) throws ParseException {

        // The logo path is appended to the image host as is, with no encoding or style parameter,
        // so it must already form a valid URL path.
        helper.setImageByUrl(R.id.pic,"http://images.example/"+item.getLogoPic());

    }
}
