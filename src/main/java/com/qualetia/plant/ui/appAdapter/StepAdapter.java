/*
 * Lists Conditions as rows with a name, a description and a check icon, and tracks one selected
 * row by its adapter position.
 */
package com.qualetia.plant.ui.appAdapter;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.Conditions;

import java.text.ParseException;
import java.util.List;

public class StepAdapter extends BaseQuickAdapter<Conditions, BaseViewHolder> {
    /**
     * Position of the selected row. -1 means none, so every row shows the unselected icon.
     */
    private int pos = -1;

    public StepAdapter(int layoutResId, List<Conditions> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, final Conditions item,
                           int position) throws ParseException {
        if (pos == position) {
            helper.getView(R.id.check).setBackgroundResource(R.mipmap.select);
        } else {
            helper.getView(R.id.check).setBackgroundResource(R.mipmap.select_un);
        }
        helper.setTextViewText(R.id.tv_name, item.getName())
                .setTextViewText(R.id.tv_content, item.getDescribe());
    }

    /**
     * Stores the new selection and redraws all rows, so the previous row is cleared and the new
     * one is marked.
     */
    public void setIsCheck(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    /**
     * Returns the selected position, or -1 when nothing is selected.
     */
    public int getCondition() {
        return pos;
    }
}
