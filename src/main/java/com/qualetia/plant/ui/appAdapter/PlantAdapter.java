/*
 * Supplies a RecyclerArrayAdapter for purchasePlant items whose holders inflate item_plant_supply
 * for every view type. setData only forwards to the superclass, so no row views are filled here.
 */
package com.qualetia.plant.ui.appAdapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.purchasePlant;

public class PlantAdapter extends RecyclerArrayAdapter<purchasePlant> {


    public PlantAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlantHolder(parent);
    }

    public class PlantHolder extends BaseViewHolder<purchasePlant> {

        TextView textView;

        public PlantHolder(ViewGroup parent) {
            super(parent, R.layout.item_plant_supply);


        }

        @Override
        public void setData(final purchasePlant data) {
            super.setData(data);
        }
    }

}
