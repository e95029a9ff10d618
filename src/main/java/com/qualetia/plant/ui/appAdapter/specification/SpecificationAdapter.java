/*
 * Shows each Specification as a text row with a check mark. The list set through setList decides
 * which rows are marked, and a row is matched by specification name, not by object identity, so a
 * selected entry only needs the same name as the row.
 */
package com.qualetia.plant.ui.appAdapter.specification;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.Specification;

import java.text.ParseException;
import java.util.List;

public class SpecificationAdapter extends BaseQuickAdapter<Specification, BaseViewHolder> {


    /**
     * Holds the selected specifications and is kept apart from the adapter data. While it is null,
     * no row is marked.
     */
    private List<Specification> list;

    public List<Specification> getList() {
        return list;
    }

    public void setList(List<Specification> list) {
        this.list = list;
    }

    public SpecificationAdapter(int layoutResId, List<Specification> data){
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Specification item, int position) throws ParseException {
        // Clears the background first because row views are reused, so a previous item's check
        // mark would otherwise stay visible.
        helper.getView(R.id.check).setBackgroundResource(0);
        if (list != null){

            for (Specification specification : list) {
                // equals is called on each selected entry's name, so every entry in list needs a
                // non-null specification name.
                if (specification.getSpecificationName().equals(item.getSpecificationName())){
                    helper.getView(R.id.check).setBackgroundResource(R.mipmap.select);
                }
            }
        }
        helper.setTextViewText(R.id.t1,item.getSpecificationName());
    }

}
