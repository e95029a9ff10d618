package com.qualetia.plant.ui.activity.market;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualetia.plant.R;
import com.qualetia.plant.domain.City;

import java.util.ArrayList;
import java.util.List;

/**
 * 省/市/区选择列表,选中项标红
 */
class AddressAdapter extends BaseAdapter {
    private List<City> list;
    private Context context;
    private int color;

    public AddressAdapter(List<City> list, Context context, int color) {
        this.list = list;
        this.context = context;
        this.color = color;
    }

    public void setColor(int color) {
        this.color = color;
        notifyDataSetChanged();
    }

    public void setDatas(List<City> data) {
        this.list = data == null ? new ArrayList<City>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_view_supply_text, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tvName);
        tvName.setText(list.get(position).getName());
        tvName.setTextColor(Color.parseColor(position == color ? "#FF0033" : "#666666"));
        return convertView;
    }
}
