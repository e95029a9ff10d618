/*
 * Fills each row with a ServiceInfo's cover image, built from a fixed host prefix plus coverPic,
 * and its service name and remark. Rows get no click handling. Also declares PayOrder, a callback
 * that takes one ServiceInfo.
 */
package com.qualetia.plant.ui.appAdapter.gallery;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.ServiceInfo;

import java.text.ParseException;
import java.util.List;

public class GalleryAdapter extends BaseQuickAdapter<ServiceInfo, BaseViewHolder> {
    public GalleryAdapter(int layoutResId, List<ServiceInfo> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceInfo item, int position) throws ParseException {
        helper.setImageByUrl(R.id.pic, "http://images.example/" + item.getCoverPic());
        helper.setTextViewText(R.id.tv_title, item.getServicesName());
        helper.setTextViewText(R.id.tv_remark, item.getServicesRemark());

    }


    public interface PayOrder {
        void pay(ServiceInfo serviceInfo);
    }
}
