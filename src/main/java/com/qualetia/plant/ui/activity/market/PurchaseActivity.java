/*
 * Shows a pull-to-refresh, paged list of purchase entries that can be narrowed by a search key
 * chosen on another screen, plus a popup for picking a category and then a plant. initData sends
 * the first page request and wires refresh, load-more and item taps. Every list request goes
 * through doHttp with tag 1, and onSuccess routes results by tag: 1 for a list page, 4 for
 * categories, 5 for the plants of one category. Paging state lives in offset and targetPage, which
 * refresh, search results and city results reset to 0 before requesting again. Each category
 * response opens a new popup, and tag-5 responses later fill its plant list.
 */
package com.qualetia.plant.ui.activity.market;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.listener.OnItemClickListener;
import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.PtrInitHelper;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.Plant;
import com.qualetia.plant.domain.PlantCategory;
import com.qualetia.plant.domain.PurchaseInfo;
import com.qualetia.plant.http.PlantApi;
import com.qualetia.plant.ui.activity.auth.AuthListActivity;
import com.qualetia.plant.ui.activity.plant.PlantSearch;
import com.qualetia.plant.ui.appAdapter.market.PurchaseItemAdapter;
import com.qualetia.plant.ui.login.QuickLoginAty;
import com.qualetia.plant.util.AppJsonUtil;
import com.qualetia.plant.view.RequestResultDialogHelper;
import com.qualetia.plant.view.addresspick.YwpAddressBean;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class PurchaseActivity extends BaseAty {


    private LinearLayoutManager mLayoutManager;
    private PurchaseItemAdapter purchaseGAdapter;
    /**
     * Row offset sent with each list request; before a load-more request it is derived as
     * targetPage * pageCount.
     */
    private int offset = 0;

    /**
     * Count of non-empty pages received since the last reset; 0 means the next list response
     * replaces the adapter data instead of appending to it.
     */
    private int targetPage = 0;
    /**
     * Page size, and also the multiplier that turns targetPage into offset.
     */
    private int pageCount = 10;
    /**
     * Holds the id of the city read in the resultCode 1 branch of onActivityResult.
     */
    private String Code = "";
    /**
     * Search key sent as the second argument of every list request, taken from the search screen's
     * result.
     */
    private String Key = "";
    /**
     * Id of the plant last tapped in the popup's plant list.
     */
    private String plantId = "";
    private String categoryId = "";
    @Bind(R.id.ptr_frame)
    PtrFrameLayout mPtrFrame;
    @Bind(R.id.rv_data)
    RecyclerView mDataRecyclerview;
    @Bind(R.id.tv_area)
    TextView tvCity;
    @Bind(R.id.ly_check)
    LinearLayout lyCheck;
    @Bind(R.id.tv_classly)
    TextView tvClassly;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    private YwpAddressBean.AddressItemBean addressItemBean;
    /**
     * Created anew by showClasslyPop each time categories arrive; tag-5 responses update its plant
     * list only while this is non-null.
     */
    PopupWindow ClasslyPop;


    /**
     * Replaced by each tag-4 response plus one extra entry at index 0; its indices match the rows
     * of the category ListView.
     */
    private List<PlantCategory> plantCategoryList = new ArrayList<>();
    /**
     * Replaced by each tag-5 response and read by position when a plant row is tapped.
     */
    private List<Plant> plantList = new ArrayList<>();

    private SelectAdapter selectAdapter;
    private TypeAdapter typeAdapter;


    @Override
    public void onNetChanged(boolean isConnected) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_supply;
    }

    public void initData() {

        // onSuccess case 1 dereferences mPtrFrame and purchaseGAdapter; purchaseGAdapter is only
        // assigned further down in this method.
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(PlantApi.class).userPurchaseList("", Key, "", "", "", offset, pageCount), 1);

        PtrInitHelper.initPtr(this, mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh restarts paging, so its response replaces the list rather than
                // appending to it.
                targetPage = 0;
                offset = 0;
                doHttp(RetrofitUtils.createApi(PlantApi.class)
                        .userPurchaseList("", Key, "", "", "", offset, pageCount), 1);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Passes the RecyclerView instead of the given content view, so the pull only
                // starts a refresh when the list itself is scrolled to the top.
                return super.checkCanDoRefresh(frame, mDataRecyclerview, header);
            }
        });

        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        purchaseGAdapter = new PurchaseItemAdapter(R.layout.item_purchase,new ArrayList<PurchaseInfo>());

        mDataRecyclerview.setLayoutManager(mLayoutManager);
        mDataRecyclerview.setAdapter(purchaseGAdapter);


        mDataRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guests are sent to the login screen instead of the detail screen.
                if (!UserInfoManger.isLogin()) {
                    startActivity(QuickLoginAty.class,null);
                    return;
                }
                // The detail screen receives only the purchase id, under the key "purchaseId".
                PurchaseInfo p = purchaseGAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("purchaseId", p.getPurchaseId());
                startActivity(PurchaseDetailActivity.class, bundle);
            }
        });

        purchaseGAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mDataRecyclerview != null) {
                    // targetPage is still 0 when no non-empty page has arrived yet, so there is
                    // nothing to continue from and load-more is ended.
                    if (targetPage == 0) {
                        purchaseGAdapter.loadMoreEnd();
                        return;
                    }
                    // Example: after two non-empty pages targetPage is 2, so offset = 2 * 10 = 20
                    // and the request asks for the ten rows starting at 20.
                    offset = (0 + targetPage * pageCount);
                    doHttp(RetrofitUtils.createApi(PlantApi.class)
                            .userPurchaseList("", Key, "", "", "", offset, pageCount), 1);
                }
            }
        }, mDataRecyclerview);


        initEdit();
    }

    public void initEdit() {


    }

    @Override
    public void requestData() {

    }


    public void getPlant(String categoryId) {
        // Tag 5 sends the plants of this category to onSuccess, which loads them into the popup's
        // plant list.
        doHttp(RetrofitUtils.createApi(PlantApi.class).categoryPlantList(categoryId), 5);

    }


    public void getSpecification() {
        // The tag-4 response gets an extra all-categories entry prepended and then opens the
        // category popup.
        doHttp(RetrofitUtils.createApi(PlantApi.class).category(""), 4);

    }

    /**
     * Builds a dialog whose commit button opens AuthListActivity; the dismiss and cancel buttons
     * only close it.
     */
    public void showPop() {

        final RequestResultDialogHelper dialogHelperThree = new RequestResultDialogHelper(this);
        dialogHelperThree.setType(0, false)
                .setDismissClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogHelperThree.dismiss();
                    }
                })
                .setCommitClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogHelperThree.dismiss();
                        startActivity(AuthListActivity.class, null);

                    }
                })
                .setCancelClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogHelperThree.dismiss();

                    }
                }).show();
    }

    @Override
    @OnClick({R.id.back, R.id.ly_specification, R.id.ly_area, R.id.ly_classly, R.id.rl_search})
    public void btnClick(View view) {
        super.btnClick(view);
        // ly_area has an empty case and ly_specification has no case, so taps on them only reach
        // super.btnClick.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ly_area:
                break;
            case R.id.ly_classly:
                getSpecification();

                break;
            case R.id.rl_search:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 4);
                // onActivityResult matches this same request code to read the chosen plant name.
                startActivityForResult(PlantSearch.class, bundle, 65297);


                break;

        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This check ignores requestCode: any result with resultCode 1 is read as a city selection
        // from the "city" extra.
        if (resultCode == 1) {
            addressItemBean = (YwpAddressBean.AddressItemBean) data.getSerializableExtra("city");
            if (addressItemBean != null) {
                tvCity.setText(addressItemBean.getName());
                Code = addressItemBean.getId();
                targetPage = 0;
                offset = 0;
                doHttp(RetrofitUtils.createApi(PlantApi.class).userPurchaseList("", Key, "", "", "", offset, pageCount), 1);
            }
        }
        // -1 is Activity.RESULT_OK; when no Intent comes back, the current search key is kept.
        if (requestCode == 65297 && resultCode == -1) {

            if (data == null) {
                return;
            }
            // The new key replaces the old one and paging restarts, so the first response replaces
            // the list.
            Key = data.getStringExtra("plantName");
            tvSearch.setText(Key);

            targetPage = 0;
            offset = 0;
            doHttp(RetrofitUtils.createApi(PlantApi.class)
                    .userPurchaseList("", Key, "", "", "", offset, pageCount), 1);
        }

    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        switch (what) {
            case 1:

                // Ends the refresh animation on every list response, whether it came from a pull,
                // a load-more or a search.
                mPtrFrame.refreshComplete();
                List<PurchaseInfo> dataList = AppJsonUtil.getArrayList(result, PurchaseInfo.class);
                // An empty first page clears the adapter and shows the empty view; an empty later
                // page ends load-more.
                if (dataList == null || dataList.size() == 0) {
                    if (targetPage == 0) {
                        purchaseGAdapter.setNewData(dataList);
                        setEmptyView(purchaseGAdapter, null);
                    } else {
                        purchaseGAdapter.loadMoreEnd();
                    }
                } else {
                    if (targetPage == 0) {
                        purchaseGAdapter.setNewData(dataList);
                    } else {
                        purchaseGAdapter.addDatas(dataList);
                    }

                    // Incremented only for non-empty pages, so an empty load-more response does
                    // not move the next offset forward.
                    targetPage++;
                }
                // Clears the load-more spinner when this response answered a load-more request.
                if (purchaseGAdapter.isLoading()) {
                    purchaseGAdapter.loadMoreComplete();
                }
                dismissLoadingContentDialog();
                break;

            case 4:
                plantCategoryList = AppJsonUtil.getArrayList(result, PlantCategory.class);
                if (plantCategoryList != null) {
                    // Prepended after parsing, so every server category shifts down one row and
                    // row 0 is the entry the category click handler tests for.
                    plantCategoryList.add(0, new PlantCategory("", "全部", ""));
                    showClasslyPop();
                }

                break;

            case 5:
                plantList = AppJsonUtil.getArrayList(result, Plant.class);

                // A response that arrives before any popup exists is not shown in an adapter,
                // although plantList still holds it.
                if (ClasslyPop != null && plantList != null) {
                    selectAdapter.setDatas(plantList);

                }

                break;

        }
    }

    public void showClasslyPop() {
        // Each call inflates a new popup with new adapters built on the current lists; the plant
        // list starts from whatever plantList holds and is refreshed through selectAdapter when
        // tag-5 responses arrive.
        View rootView = LayoutInflater.from(this).inflate(R.layout.view_supply_classly, null, false);

        // The last argument makes the popup focusable, which lets it take the back key and outside
        // touches.
        ClasslyPop = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        ListView CateLv = (ListView) rootView.findViewById(R.id.lvCategory);
        CateLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (plantCategoryList != null) {
                    // position indexes plantCategoryList directly, which matches the rows because
                    // typeAdapter is built from that same list.
                    PlantCategory plantCategory = plantCategoryList.get(position);
                    categoryId = plantCategory.getCategoryId();
                    // an empty id is the "all" entry, which has no plant list
                    if (categoryId.equals("")) {
                        selectAdapter.setDatas(null);
                    } else {
                        getPlant(plantCategory.getCategoryId());
                    }

                }
            }
        });
        ListView PlantLv = (ListView) rootView.findViewById(R.id.lvPlant);
        PlantLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (plantList == null || plantList.size() == 0) {
                    return;
                }
                Plant goods = plantList.get(position);
                // Only stores the id and shows the name; the popup stays open and no list request
                // is sent.
                plantId = goods.getPlantId();
                tvClassly.setText(goods.getPlantName());

            }
        });
        selectAdapter = new SelectAdapter(plantList, this);
        typeAdapter = new TypeAdapter(plantCategoryList, this);
        CateLv.setAdapter(typeAdapter);
        PlantLv.setAdapter(selectAdapter);
        ClasslyPop.setOutsideTouchable(true);
        ClasslyPop.setAnimationStyle(R.style.AnimBottom);

        ClasslyPop.showAsDropDown(lyCheck);

    }


    /**
     * Lists category names; select(name) highlights each row whose name equals the given one,
     * matching by name rather than by id, so rows with equal names are highlighted together.
     */
    static class TypeAdapter extends BaseAdapter {
        private List<PlantCategory> goosList;
        private Context context;


        public TypeAdapter(List<PlantCategory> goosList, Context context) {
            this.goosList = goosList;
            this.context = context;
        }

        private String typeW = "";

        public void select(String typeW) {
            this.typeW = typeW;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return goosList.size();
        }

        @Override
        public Object getItem(int position) {
            return goosList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // The row view is recycled: a holder is created once per inflated view and stored in
            // its tag, and later calls read it back.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_view_supply_text, null);
                viewHolder.tvName = (TextView) convertView.findViewById(R.id.tvName);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // The "" prefix turns a null name into the text "null" before it reaches setText.
            viewHolder.tvName.setText("" + goosList.get(position).getCategoryName());

            // The color is set in both branches because a recycled row view keeps the color of the
            // row it showed before.
            if (typeW.equals(goosList.get(position).getCategoryName())) {
                viewHolder.tvName.setTextColor(Color.parseColor("#FF0033"));
            } else {
                viewHolder.tvName.setTextColor(Color.parseColor("#666666"));
            }

            return convertView;
        }


        class ViewHolder {
            TextView tvName;
        }
    }

    static class SelectAdapter extends BaseAdapter {
        private List<Plant> goosList;
        private Context context;


        public SelectAdapter(List<Plant> goosList, Context context) {
            this.goosList = goosList;
            this.context = context;
        }

        /**
         * A null argument is replaced by an empty list so getCount never calls size on null; any
         * other list is stored as given.
         */
        public void setDatas(List<Plant> data) {
            if (data == null) {
                this.goosList = new ArrayList<>();
                notifyDataSetChanged();
                return;
            }
            this.goosList = data;
            notifyDataSetChanged();
        }


        @Override
        public int getCount() {
            return goosList.size();
        }

        @Override
        public Object getItem(int position) {
            return goosList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_view_supply_text, null);
                viewHolder.tvName = (TextView) convertView.findViewById(R.id.tvName);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // As in TypeAdapter, the "" prefix turns a null plant name into the text "null".
            viewHolder.tvName.setText("" + goosList.get(position).getPlantName());

            return convertView;
        }


        class ViewHolder {
            TextView tvName;
        }
    }
}
