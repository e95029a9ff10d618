/*
 * Shows each Doctor's index name as a text row and reports taps on that text to an
 * OnItemClickListener with the view and the row position.
 */
package com.qualetia.plant.ui.appAdapter.doctor;

import android.view.View;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.Doctor;

import java.text.ParseException;
import java.util.List;

public class DoctorSearchAdapter extends BaseQuickAdapter<Doctor, BaseViewHolder> {
    /**
     * Called directly from the text listener, so it must be set through setOnItemClickListener
     * before any row is tapped.
     */
    private  OnItemClickListener onItemClickListener;
    public DoctorSearchAdapter(int layoutResId, List<Doctor> data) {
        super(layoutResId, data);

    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    protected void convert(BaseViewHolder helper, final Doctor item, final int position) throws ParseException {

        helper.setTextViewText(R.id.tv_content,item.getIndexName());
        // The listener captures the position from this bind and reports it when the text is
        // tapped.
        helper.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v,position);
            }
        });
    }
    public interface OnItemClickListener{
       void onItemClick(View view,int position);
    }
}
