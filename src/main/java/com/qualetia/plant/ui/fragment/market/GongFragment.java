/*
 * Shows a paged supply list from supplyList, called with empty filter strings, loading 10 rows at
 * a time into a SupplyItemAdapter and opening PlantDetailActivity for a tapped row. initData
 * builds the list, shows a loading dialog and sends the first request. The load-more listener and
 * onSuccess share offset and targetPage to fetch and append later pages.
 */
package com.qualetia.plant.ui.fragment.market;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.listener.OnItemClickListener;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseFgt;
import com.qualetia.plant.domain.purchasePlant;
import com.qualetia.plant.http.PlantApi;
import com.qualetia.plant.ui.activity.plant.PlantDetailActivity;
import com.qualetia.plant.ui.appAdapter.market.SupplyItemAdapter;
import com.qualetia.plant.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class GongFragment extends BaseFgt {

    @Bind(R.id.rv_g)
    RecyclerView m_g;


    private RecyclerView.LayoutManager mLayoutManager;
    private int offset = 0;
    private int targetPage = 0;
    private int pageCount = 10;
    private SupplyItemAdapter gAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fgt_gong;
    }

    @Override
    public void initData() {
        initG();
        showLoadingContentDialog();
        // Request tag 1 routes the reply to the only branch onSuccess handles.
        doHttp(RetrofitUtils.createApi(PlantApi.class).supplyList("","","","", offset, pageCount,1),1);
    }

    private void initG() {
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        gAdapter=new SupplyItemAdapter(R.layout.item_purchase_g,new ArrayList<purchasePlant>());
        m_g.setLayoutManager(mLayoutManager);
        m_g.setNestedScrollingEnabled(false);
        m_g.setAdapter(gAdapter);
        m_g.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                purchasePlant item = (purchasePlant)adapter.getItem(position);
                Bundle bundle = new Bundle();
                // The purchase id goes in as a Serializable under "goodId", the key
                // PlantDetailActivity has to read.
                bundle.putSerializable("goodId",item.getPurchaseId());
                startActivity(PlantDetailActivity.class,bundle);
            }
        });
        gAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (gAdapter != null){
                    // No non-empty page has arrived yet, so load-more stops rather than repeating
                    // the first request.
                    if (targetPage == 0){
                        gAdapter.loadMoreEnd();
                    }else {
                        // The offset skips the rows already loaded: targetPage 3 gives 3 * 10 =
                        // 30.
                        offset = (targetPage * pageCount) + 0;
                        doHttp(RetrofitUtils.createApi(PlantApi.class).supplyList("","","","", offset, pageCount,1),1);
                    }
                }
            }
        },m_g);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        if (what == 1){
            List<purchasePlant> qlist = AppJsonUtil.getArrayList(result, purchasePlant.class);
            // A null or empty first page resets the list and shows the empty view; an empty later
            // page marks the end of the data.
            if (qlist == null || qlist.size() == 0) {
                if (targetPage == 0){
                    gAdapter.setNewData(qlist);
                    setEmptyView(gAdapter,null);
                }else {
                    gAdapter.loadMoreEnd();
                }
            }else {
                if (targetPage == 0){
                    gAdapter.setNewData(qlist);
                }else {
                    gAdapter.addDatas(qlist);
                }
                // Advances only when rows were received, and the next offset is computed from it.
                targetPage ++ ;
            }
            if (gAdapter.isLoading()) {
                gAdapter.loadMoreComplete();//加载完毕
            }
            // Dismissed after every tag-1 reply, including load-more pages for which no dialog was
            // shown.
            dismissLoadingContentDialog();
        }
    }
}
