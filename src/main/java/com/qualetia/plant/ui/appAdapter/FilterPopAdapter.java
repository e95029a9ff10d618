/*
 * Single-choice list of Classly names in which at most one position is highlighted. setCheckpos
 * toggles that position and redraws, and convert then paints each row as checked or unchecked.
 */
package com.qualetia.plant.ui.appAdapter;

import android.content.Context;
import android.widget.TextView;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.Classly;

import java.util.List;

public class FilterPopAdapter extends CommonAdapter<Classly> {


    /**
     * -1 means no row is selected.
     */
    private int Checkpos = -1;
    private boolean isCheck = false;

    public FilterPopAdapter(Context context, List<Classly> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, Classly item, int positon) {
        isCheck(positon, (TextView) holder.getView(R.id.text), item);
    }
    /**
     * 判断是否选中
     *
     * @param pos
     * @param tvName
     */
    private void isCheck(int pos, TextView tvName, Classly item) {
        tvName.setText(item.getClasslyName());
        // Both branches set the text color and the background, so a reused row view never keeps
        // the other state's look.
        if (Checkpos == pos) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.white));
            tvName.setBackgroundResource(R.drawable.shape_specification_check);
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.black));
            tvName.setBackgroundResource(R.drawable.shape_specification);
        }
    }

    /**
     * Tapping the selected row clears the selection and returns false, while any other row takes
     * the selection and returns true. For example, setCheckpos(2) returns true, and a second
     * setCheckpos(2) returns false with Checkpos back at -1.
     */
    public boolean setCheckpos(int pos) {
        if (Checkpos == pos) {
            Checkpos = -1;
            isCheck = false;
        } else {
            isCheck = true;
            Checkpos = pos;
        }
        notifyDataSetChanged();
        return isCheck;
    }
}
