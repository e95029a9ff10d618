/*
 * Shows the goods of a ShopCar passed in the launching intent as a vertical list. initData first
 * builds the adapter and layout manager on the bound RecyclerView, then reads the intent extra and
 * hands its goods to the adapter, so initView must run before updateData.
 */
package com.qualetia.plant.ui.activity.order;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.ShopCar;
import com.qualetia.plant.ui.appAdapter.order.ShopCarAdatper;

import java.util.ArrayList;

public class ShopCarActivity extends BaseAty {

    @Bind(R.id.rv_data)
    RecyclerView rvData;
    private  ShopCarAdatper shopCarAdatper;
    private ShopCar shopCar=new ShopCar();
    private RecyclerView.LayoutManager mLayoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_car;
    }

    @Override
    public void initData() {
        initView();
        updateData();

    }

    @Override
    public void requestData() {

    }

    @Override
    public void onNetChanged(boolean success) {

    }


    public void initView(){
        // The adapter starts on an empty list, and rows appear only once updateData replaces its
        // data.
        shopCarAdatper=new ShopCarAdatper(R.layout.item_shop_car,new ArrayList<>());
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvData.setLayoutManager(mLayoutManager);
        rvData.setAdapter(shopCarAdatper);
    }
    public void updateData(){
        // The launching intent must carry a serializable ShopCar under the key "car"; it replaces
        // the instance created when the field was initialised.
        shopCar= (ShopCar) getIntent().getSerializableExtra("car");
        shopCarAdatper.setNewData(shopCar.getGoodsInfo());
    }
}
