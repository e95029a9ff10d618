/*
 * Lists City names for a province, city or district picker, drawing the row at one chosen index in
 * red and the rest in grey.
 */
package com.qualetia.plant.ui.activity.market;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.and.yzy.frame.adapter.NewBaseAdapter;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.City;

import java.util.ArrayList;
import java.util.List;

/**
 * 省/市/区选择列表,选中项标红
 */
class AddressAdapter extends NewBaseAdapter<City> {
    /**
     * Holds the row index to highlight, which convert compares with each position. For example, 2
     * reddens the third row, and -1 highlights none because positions start at 0.
     */
    private int color;

    public AddressAdapter(List<City> list, Context context, int color) {
        super(context, list, R.layout.item_view_supply_text);
        this.color = color;
    }

    public void setColor(int color) {
        this.color = color;
        notifyDataSetChanged();
    }

    public void setDatas(List<City> data) {
        // A null list is replaced by an empty one, so the adapter is never left holding null; both
        // setters then redraw the list.
        mListData = data == null ? new ArrayList<City>() : data;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewNoHolder holder, City item, int position) {
        holder.setTextViewText(R.id.tvName, item.getName());
        ((TextView) getView(R.id.tvName)).setTextColor(Color.parseColor(position == color ? "#FF0033" : "#666666"));
    }
}
