/*
 * Shows a plant's names and description above a two-column grid of supply offers for that plant,
 * and opens PlantDetailActivity for a tapped offer. initData reads the plant and pager holder from
 * the arguments, and initView fills the text views and builds the grid. Then one supplyList
 * request, tagged 1, is sent using the plant name. onSuccess either replaces or appends results
 * depending on targetPage, and shows an empty view or ends loading when nothing comes back.
 */
package com.qualetia.plant.ui.fragment.plant;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.listener.OnItemClickListener;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseFgt;
import com.qualetia.plant.domain.Plant;
import com.qualetia.plant.domain.ViewBundle;
import com.qualetia.plant.domain.purchasePlant;
import com.qualetia.plant.http.PlantApi;
import com.qualetia.plant.ui.activity.plant.PlantDetailActivity;
import com.qualetia.plant.ui.appAdapter.plant.PlantSupplyAdapter;
import com.qualetia.plant.util.AppJsonUtil;
import com.qualetia.plant.view.ViewPagerForScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class PlantFragment extends BaseFgt {
    @Bind(R.id.rv_data)
    RecyclerView mDataRecyclerview;
    @Bind(R.id.tv_discName)
    TextView tvDiscName;
    @Bind(R.id.tv_otherName)
    TextView tvOtherName;
    @Bind(R.id.tv_description)
    TextView tvDescription;
    private Plant plant;
    /**
     * offset and pageCount are the start and size values sent with supplyList, 0 and 10 here.
     */
    private int offset = 0;
    private PlantSupplyAdapter plantSupplyAdapter;
    private GridLayoutManager mLayoutManager;
    /**
     * Counts non-empty responses handled. At 0, the next response replaces the grid contents
     * rather than appending.
     */
    private int targetPage = 0;
    private int pageCount = 10;
    private ViewPagerForScrollView viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.fgt_plant;
    }

    @Override
    public void initData() {
        ViewBundle viewBundle = getArguments().getParcelable("viewBundle");
        viewPager = viewBundle != null ? viewBundle.getViewPager() : null;
        plant = (Plant) getArguments().getSerializable("plant");
        initView();
        // Sent after initView, which creates the adapter that onSuccess fills.
        doHttp(RetrofitUtils.createApi(PlantApi.class).supplyList(plant.getPlantName(), "", "", "", offset, pageCount, 0), 1);
    }

    @Override
    public void requestData() {
    }

    public void initView() {
        tvDiscName.setText(plant.getDiscName());
        tvOtherName.setText(plant.getOtherName());
        tvDescription.setText(plant.getDescription());
        plantSupplyAdapter = new PlantSupplyAdapter(R.layout.item_plant_supply, new ArrayList<>());
        // Span count 2 must match the column test in SpaceItemDecoration.
        mLayoutManager = new GridLayoutManager(getActivity(), 2);
        mDataRecyclerview.setLayoutManager(mLayoutManager);
        // 内容改变不会影响RecyclerView的宽高，可以提高效率
        mDataRecyclerview.setHasFixedSize(true);
        mDataRecyclerview.setNestedScrollingEnabled(false);
        mDataRecyclerview.setAdapter(plantSupplyAdapter);
        mDataRecyclerview.addItemDecoration(new SpaceItemDecoration(20));
        mDataRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items come from the adapter, so the cast holds as long as the adapter is only
                // given purchasePlant lists.
                purchasePlant p = (purchasePlant) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("goodId", p.getPurchaseId());
                PlantFragment.this.startActivity(PlantDetailActivity.class, bundle);
            }
        });
        // Registers this page's root view at position 0 with the pager.
        viewPager.setObjectForPosition(getView(), 0);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        if (what == 1) {
            List<purchasePlant> list = AppJsonUtil.getArrayList(result, purchasePlant.class);
            if (list != null && list.size() > 0) {
                // The first non-empty response replaces the empty initial list and later ones
                // append. Either way targetPage goes up, for example from 0 to 1 after the first
                // page.
                if (targetPage == 0) {
                    plantSupplyAdapter.setNewData(list);
                } else {
                    plantSupplyAdapter.addDatas(list);
                }
                targetPage++;
            } else {
                // An empty or null first response still resets the adapter and then shows the
                // empty view. An empty later response tells the adapter there is nothing more to
                // load.
                if (targetPage == 0) {
                    plantSupplyAdapter.setNewData(list);
                    setEmptyView(plantSupplyAdapter, null);
                } else {
                    plantSupplyAdapter.loadMoreEnd();
                }
            }
            // Closes a pending load-more state whichever branch ran.
            if (plantSupplyAdapter.isLoading()) {
                plantSupplyAdapter.loadMoreComplete();
            }
        }
    }

    public PlantFragment newInstance(Plant plant, ViewBundle viewBundle) {
        PlantFragment plantFragment = new PlantFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("plant", plant);
        bundle.putParcelable("viewBundle", viewBundle);
        plantFragment.setArguments(bundle);
        return plantFragment;
    }

    /**
     * Adds spacing around grid cells, in pixels: every cell gets a bottom gap, and every cell
     * except those in the first of the two columns gets a left gap.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            // 设置每个item之间的间隔
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect out, View view, RecyclerView parent, RecyclerView.State state) {
            out.left = space;
            out.bottom = space;
            // 第一列不设置左间隔
            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                out.left = 0;
            }
        }
    }

    /**
     * Splits a comma-separated string into a fixed-size list backed by the split array. split
     * drops trailing empty entries, so "a,b," gives two items, and a null argument throws.
     */
    public List<String> covertList(String urls) {
        List<String> datas = Arrays.asList(urls.split(","));
        return datas;
    }
}
