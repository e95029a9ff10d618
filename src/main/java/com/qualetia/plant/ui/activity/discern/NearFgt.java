/*
 * Shows plant supply entries in a two-column grid, with pages fetched through the adapter's
 * load-more callback. The Discern list arrives as a serializable argument under KEY. The entry at
 * DiscernActivity.pos supplies the name sent with each supplyList request. Each request is tagged
 * 1, the only case onSuccess handles, where targetPage counts the non-empty pages received and
 * decides whether new rows replace or extend the adapter data. Tapping a row opens
 * PlantDetailActivity with that row's purchase id.
 */
package com.qualetia.plant.ui.activity.discern;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.and.yzy.frame.adapter.recyclerview.listener.OnItemClickListener;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseFgt;
import com.qualetia.plant.domain.Discern;
import com.qualetia.plant.domain.DiscernInfo;
import com.qualetia.plant.domain.purchasePlant;
import com.qualetia.plant.http.PlantApi;
import com.qualetia.plant.ui.activity.DiscernActivity;
import com.qualetia.plant.ui.activity.plant.PlantDetailActivity;
import com.qualetia.plant.ui.appAdapter.plant.PlantSupplyAdapter;
import com.qualetia.plant.util.AppJsonUtil;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class NearFgt extends BaseFgt implements ListenerNear {

    @Bind(R.id.data)
    RecyclerView mMerchantRecyclerview;
    private PlantSupplyAdapter plantSupplyAdapter;
    /**
     * Argument key shared by newInstance, which stores the Discern list, and initData, which reads
     * it back.
     */
    private final String KEY = "key";
    private List<DiscernInfo> list = new ArrayList<>();
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Filled from the arguments in initData; onUserVisible and onFirstUserVisible skip their work
     * while it is null.
     */
    private List<Discern> discern;
    /**
     * Row index of the first item to request, recomputed from targetPage and pageCount before each
     * load-more request.
     */
    private int offset = 0;
    /**
     * Number of non-empty pages received so far; at zero, a response replaces the adapter data and
     * a load-more request ends at once.
     */
    private int targetPage = 0;
    private int pageCount = 10;
    /**
     * Kept so a repeated initView can detach the previous listener before attaching a new one.
     */
    private OnItemClickListener itemClickListener;

    @Override
    public int getLayoutId() {
        return R.layout.fgt_near;
    }

    @Override
    public void initData() {
        // Unchecked cast: the argument must hold a List<Discern> as newInstance stores it, and
        // getArguments must not be null here.
        discern = (List<Discern>) getArguments().getSerializable(KEY);
        initView();

    }

    /**
     * Runs from initData and again from onFirstUserVisible; each call builds a fresh adapter with
     * an empty list and rewires the listeners.
     */
    public void initView() {
        list = new ArrayList<>();
        mLayoutManager = new GridLayoutManager(getActivity(), 2);
        plantSupplyAdapter = new PlantSupplyAdapter(R.layout.item_plant_supply, new ArrayList<purchasePlant>());
        mMerchantRecyclerview.setLayoutManager(mLayoutManager);
        mMerchantRecyclerview.setAdapter(plantSupplyAdapter);
        // Without this removal, a second initView would leave the old listener attached, and one
        // tap would open the detail screen twice.
        if (itemClickListener != null) {
            mMerchantRecyclerview.removeOnItemTouchListener(itemClickListener);
        }
        itemClickListener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast matches the purchasePlant data type the adapter was created with.
                purchasePlant purchasePlant = (purchasePlant) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("goodId", purchasePlant.getPurchaseId());
                startActivity(PlantDetailActivity.class, bundle);
            }
        };
        mMerchantRecyclerview.addOnItemTouchListener(itemClickListener);
        plantSupplyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Skips the request if the view field has already been cleared by unbind.
                if (mMerchantRecyclerview != null) {
                    // No page has been loaded yet, so there is nothing more to fetch
                    if (NearFgt.this.targetPage == 0) {
                        plantSupplyAdapter.loadMoreEnd();
                    } else {
                        // With targetPage 2 and pageCount 10, offset is 20, so the request starts
                        // after the twenty rows already shown.
                        offset = 0 + NearFgt.this.targetPage * NearFgt.this.pageCount;
                        // Empty strings leave the other filters unset; the trailing 1 is the tag
                        // that onSuccess matches.
                        doHttp(RetrofitUtils.createApi(PlantApi.class).supplyList(NearFgt.this.discern.get(DiscernActivity.pos).getName(), "", "", "", offset, NearFgt.this.pageCount, 0), 1);
                    }
                }
            }
        }, mMerchantRecyclerview);

        refreshView(discern.get(DiscernActivity.pos));
    }


    @Override
    public void requestData() {
    }


    /**
     * 请求成功回调，多个接口请求成功回调做不一样的处理通过  what 区分
     *
     * @param result   请求成功返回的数据 请使用 AppJsonUtil解析成bean
     */
    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        switch (what) {
            case 1:
                // This local list shadows the field of the same name.
                List<purchasePlant> list = AppJsonUtil.getArrayList(result, purchasePlant.class); //list数据
                if (list != null && list.size() > 0) {
                    if (targetPage == 0) {
                        // The first page replaces whatever the adapter held; later pages are
                        // appended.
                        plantSupplyAdapter.setNewData(list);
                    } else {
                        plantSupplyAdapter.addDatas(list);
                    }
                    targetPage++;
                } else {
                    // An empty or null first page clears the grid and shows the empty view; an
                    // empty later page marks the end of the data.
                    if (targetPage == 0) {
                        plantSupplyAdapter.setNewData(list);
                        setEmptyView(plantSupplyAdapter, null);
                    } else {
                        plantSupplyAdapter.loadMoreEnd();
                    }
                }
                // Clears the load-more loading state once the response has been handled.
                if (plantSupplyAdapter.isLoading()) {
                    plantSupplyAdapter.loadMoreComplete();
                }

                break;
        }
    }


    /**
     * Binds DiscernInfo rows: the image URL is the fixed host plus the first comma-separated cover
     * path, the plant name fills two text views, and the price gets a unit suffix.
     */
    class HousePlantAdapter extends BaseQuickAdapter<DiscernInfo, BaseViewHolder> {
        private NearFgt.OnButtonListener onItemClick;

        public HousePlantAdapter(int layoutResId, List<DiscernInfo> data) {
            super(layoutResId, data);
        }

        public void setOnItemClick(NearFgt.OnButtonListener onItemClick) {
            this.onItemClick = onItemClick;
        }

        @Override
        protected void convert(BaseViewHolder helper, DiscernInfo item, int position) throws ParseException {
            helper.setImageByUrl(R.id.pic, "http://plant-images.example/" + covertList(item.getCoverPic()).get(0))
                    .setTextViewText(R.id.tv_name, item.getPlantName())
                    .setTextViewText(R.id.tv_merchant, item.getPlantName())
                    .setTextViewText(R.id.tv_address, item.getMchVo())
                    .setTextViewText(R.id.tv_price, item.getPrice() + "元/盆");
        }

        /**
         * The returned list is backed by the split array, so it is fixed-size; cover must be
         * non-null.
         */
        public List<String> covertList(String cover) {
            List<String> list = Arrays.asList(cover.split(","));
            return list;
        }
    }


    @Override
    public void listenerNearRefresh(int position, Discern content) {

    }

    public void refreshView(Discern discern) {
        PlantSupplyAdapter plantSupplyAdapter = this.plantSupplyAdapter;
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        if (discern != null) {
            refreshView(discern.get(DiscernActivity.pos));
        }
    }

    /**
     * Builds a separate instance carrying the list under KEY; content must implement Serializable,
     * or the cast throws ClassCastException.
     */
    public NearFgt newInstance(List<Discern> content) {
        NearFgt nearFgt = new NearFgt();
        Bundle args = new Bundle();
        args.putSerializable(KEY, (Serializable) content);
        nearFgt.setArguments(args);
        return nearFgt;
    }


    @Override
    public void onFirstUserVisible() {
        // Rebuilds the grid through initView, but only once the argument list has been read.
        super.onFirstUserVisible();
        if (discern != null) {
            initView();
        }
    }

    /**
     * Callback type that HousePlantAdapter stores through setOnItemClick.
     */
    public interface OnButtonListener {
        public void OnItemClick(int position);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }
}
