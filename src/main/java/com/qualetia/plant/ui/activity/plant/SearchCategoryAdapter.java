package com.qualetia.plant.ui.activity.plant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualetia.plant.R;
import com.qualetia.plant.domain.PlantCategory;

import java.util.List;

/**
 * 无匹配品种时的分类列表
 */
class SearchCategoryAdapter extends BaseAdapter {
    private List<PlantCategory> list;
    private Context context;

    public SearchCategoryAdapter(List<PlantCategory> list, Context context) {
        this.list = list;
        this.context = context;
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
        ((TextView) convertView.findViewById(R.id.tvName)).setText(list.get(position).getCategoryName());
        return convertView;
    }
}
