/*
 * Binds Evil items with the name, a labelled host-plant line and a cover image. Tapping anywhere
 * on the row opens DoctorDetailActivity with the whole item under the key "evil".
 */
package com.qualetia.plant.ui.appAdapter.doctor;

import android.os.Bundle;
import android.view.View;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.Evil;
import com.qualetia.plant.ui.activity.doctor.DoctorDetailActivity;

import java.text.ParseException;
import java.util.List;

/**
 * 症状列表
 */
public class SicknessAdapter extends BaseQuickAdapter<Evil, BaseViewHolder> {

    public SicknessAdapter(int layoutResId, List<Evil> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, final Evil item, int position) throws ParseException {

        helper.setTextViewText(R.id.tv_do_name, item.getName());
        // The plant names are shown after a fixed label prefix.
        helper.setTextViewText(R.id.tv_name, "寄主 : " + item.getPlantNames());
        helper.setImageByUrl(R.id.pic, "http://images.example/" + item.getCoverPic());
        View convertView = helper.getConvertView();
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // putSerializable only accepts Serializable values, so Evil has to implement
                // Serializable for this to compile.
                bundle.putSerializable("evil", item);
                ((BaseAty) mContext).startActivity(DoctorDetailActivity.class, bundle);
            }
        });
    }
}
