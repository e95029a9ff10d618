/*
 * Lists the user's purchase items so one can be picked and passed to the VIP purchase screen.
 * initData sets the toolbar, requests the list with request code 1 at offset 0, and attaches an
 * empty adapter. onSuccess swaps in the parsed list. Tapping a row records its index in pos and in
 * the adapter. The btn click takes purchasePlants.get(pos) and starts BuyVipActivity with it under
 * the "goods" key.
 */
package com.qualetia.plant.ui.activity.shop;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.listener.OnItemClickListener;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.purchasePlant;
import com.qualetia.plant.http.PlantApi;
import com.qualetia.plant.ui.activity.market.BuyVipActivity;
import com.qualetia.plant.ui.appAdapter.shop.MyShopGoodsAdapter;
import com.qualetia.plant.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 描述：上热门指示
 */
public class MyShopGoods extends BaseAty {

    private int pageCount = 15;
    private int offset = 0;// 页
    private int targetPage = 0;// 总页

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.rv_data)
    RecyclerView mDataRecyclerview;
    private RecyclerView.LayoutManager mLayoutManager;
    private MyShopGoodsAdapter myShopGoodsAdapter;

    /**
     * Holds the item chosen at the last btn click; it is reassigned on each click from the list.
     */
    private purchasePlant purchasePlant;


    /**
     * Index of the last tapped row. It starts at 0, so pressing the button before any tap picks
     * the first item.
     */
    private int pos = 0;

    /**
     * Starts empty and is replaced by the parsed reply, which may be null.
     */
    private List<com.qualetia.plant.domain.purchasePlant> purchasePlants = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_shop_goods;
    }

    @Override
    public void initData() {

        //Toolbar---------------------------
        initToolbar(mToolbar, "上热门增曝光");
        //网络请求--------------------------------
        doHttp(RetrofitUtils.createApi(PlantApi.class).myPurchaseList(1, offset), 1);

        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        myShopGoodsAdapter = new MyShopGoodsAdapter(R.layout.item_my_shop_goods, new ArrayList<>());
        mDataRecyclerview.setLayoutManager(mLayoutManager);
        mDataRecyclerview.setAdapter(myShopGoodsAdapter);
        mDataRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tells the adapter which row is chosen, and keeps the same index locally for the
                // button.
                myShopGoodsAdapter.setPos(position);

                pos = position;
            }
        });


    }

    @Override
    @OnClick({R.id.btn})
    public void btnClick(View view) {
        super.btnClick(view);

        switch (view.getId()) {

            case R.id.btn:


                // With a null or empty list the click returns silently, with no toast.
                if (purchasePlants!=null&&purchasePlants.size()!=0){

                    purchasePlant=purchasePlants.get(pos);
                }else {
                    return;
                }

                // After the list check, this is hit only when the element at pos is itself null.
                if (purchasePlant == null) {
                    showErrorToast("请选择商品");
                    return;
                }


                Bundle bundle = new Bundle();
                // The whole item is passed under "goods", so purchasePlant's type must be
                // Serializable.
                bundle.putSerializable("goods", purchasePlant);
                startActivity(BuyVipActivity.class, bundle);


                break;

            default:
                break;
        }
    }


    @Override
    public void requestData() {

    }

    @Override
    public void onNetChanged(boolean netWorkState) {

    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        switch (what) {
            case 1:
                purchasePlants = AppJsonUtil.getArrayList(result, purchasePlant.class);
                // On a null parse the adapter keeps its old rows, but purchasePlants is now null,
                // so a later button click returns early.
                if (purchasePlants != null) {
                    myShopGoodsAdapter.setNewData(purchasePlants);
                }
                break;
        }
    }
}
