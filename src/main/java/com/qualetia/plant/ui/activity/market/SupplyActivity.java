/*
 * Shows a paged, pull-to-refresh list of supply entries filtered by a keyword (Key) and a region
 * code (Code). The user can change these through a search screen, the keyboard search key, a
 * category/plant dropdown and a province/city/area dropdown. Each request goes through doHttp with
 * an integer tag, and onSuccess switches on it: 1 fills the list, 4 and 5 feed the category
 * dropdown, 6 to 8 feed the region dropdown. Every reload resets targetPage and offset to 0 first,
 * so the response replaces the list instead of appending.
 */
package com.qualetia.plant.ui.activity.market;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.and.yzy.frame.util.ToastUtil;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.City;
import com.qualetia.plant.ui.activity.market.PurchaseActivity.SelectAdapter;
import com.qualetia.plant.ui.activity.market.PurchaseActivity.TypeAdapter;
import com.qualetia.plant.domain.Plant;
import com.qualetia.plant.domain.PlantCategory;
import com.qualetia.plant.domain.purchasePlant;
import com.qualetia.plant.http.PlantApi;
import com.qualetia.plant.ui.activity.auth.AuthListActivity;
import com.qualetia.plant.ui.activity.plant.PlantDetailActivity;
import com.qualetia.plant.ui.activity.plant.PlantSearch;
import com.qualetia.plant.ui.appAdapter.market.SupplyItemAdapter;
import com.qualetia.plant.ui.login.QuickLoginAty;
import com.qualetia.plant.util.AppJsonUtil;
import com.qualetia.plant.view.RequestResultDialogHelper;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class SupplyActivity extends BaseAty {

    @Bind(R.id.tv_search)
    EditText etSearch;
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
    private RecyclerView.LayoutManager mLayoutManager;
    private SupplyItemAdapter purchaseGAdapter;
    /**
     * Row index sent to supplyList. When a request is built it is either 0 or targetPage *
     * pageCount.
     */
    private int offset = 0;

    /**
     * Counts the non-empty pages received since the last reset. At 0, the next response replaces
     * the list and load-more has nothing to continue from.
     */
    private int targetPage = 0;
    /**
     * Page size sent with every supplyList call; with 10, the third page starts at offset 20.
     */
    private int pageCount = 10;

    /**
     * Region filter for supplyList. It is empty for nationwide; otherwise it holds the areaId of
     * the chosen province, city or area.
     */
    private String Code = "";
    /**
     * Keyword filter. It is set from the search box, the search screen result or the name of a
     * chosen plant.
     */
    private String Key = "";
    private String plantId = "";
    private String categoryId = "";

    /**
     * When the keyboard search action fires, this runs a fresh first-page search from the trimmed
     * text. Returning false does not consume the event.
     */
    private TextView.OnEditorActionListener EnterListenter = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            //ActionId : 软键盘回车按钮的类型。
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Log.i("---", "搜索操作执行");
                Key = etSearch.getText().toString().trim();
                targetPage = 0;
                offset = 0;
                doHttp(RetrofitUtils.createApi(PlantApi.class).supplyList(Key, Code, "", "", offset, pageCount, 1), 1);
            }
            return false;
        }
    };

    /**
     * Both dropdowns share this field. It holds whichever popup was built last, and the click
     * handlers dismiss it after they start a reload.
     */
    PopupWindow ClasslyPop;
    private List<PlantCategory> plantCategoryList = new ArrayList<>();
    private List<Plant> plantList = new ArrayList<>();
    private SelectAdapter selectAdapter;
    private TypeAdapter typeAdapter;
    private List<City> proList = new ArrayList<>();

    private AddressAdapter proAdapter;
    private AddressAdapter cityAdapter;
    private AddressAdapter areaAdapter;
    private List<City> cityList = new ArrayList<>();
    private List<City> areaList = new ArrayList<>();
    /**
     * These hold the current picks in the region dropdown. The city and area click handlers read
     * Pro and city to build the label and the region code.
     */
    private City Pro = new City();
    private City city = new City();
    private City area = new City();
    /**
     * Row indices highlighted in the province, city and area columns. They are kept in fields so a
     * reopened dropdown highlights the same rows, and cColor and aColor go back to 0 when a new
     * list arrives for their column.
     */
    private int pColor = 0;
    private int cColor = 0;
    private int aColor = 0;


    @Override
    public void onNetChanged(boolean isConnected) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_supply;
    }

    @Override
    public void initData() {
        // Two requests start together: the first supply page (tag 1), and the top-level region
        // list (tag 6) with an empty parent id, which fills the province column. The loading
        // dialog is dismissed in the tag 1 handler.
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(PlantApi.class).supplyList(Key, Code, "", "", offset, pageCount, 1), 1);

        doHttp(RetrofitUtils.createApi(PlantApi.class).getDistictList(""), 6);

        PtrInitHelper.initPtr(this, mPtrFrame);
        // A pull keeps Key and Code and restarts paging from offset 0.
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                targetPage = 0;
                offset = 0;
                doHttp(RetrofitUtils.createApi(PlantApi.class).supplyList(Key, Code, "", "", offset, pageCount, 1), 1);

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The RecyclerView is passed instead of the given content view, so a pull starts a
                // refresh only when the list itself cannot scroll further up.
                return super.checkCanDoRefresh(frame, mDataRecyclerview, header);
            }
        });
        mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        purchaseGAdapter = new SupplyItemAdapter(R.layout.item_purchase_g, new ArrayList<>());


        mDataRecyclerview.setLayoutManager(mLayoutManager);
        mDataRecyclerview.setAdapter(purchaseGAdapter);
        mDataRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opening details requires isLogin to be true. The purchase id of the tapped row
                // is passed under the key goodId; otherwise the login screen opens.
                if (UserInfoManger.isLogin()) {
                    purchasePlant p = purchaseGAdapter.getItem(position);
                    //查看详情
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goodId", p.getPurchaseId());
                    startActivity(PlantDetailActivity.class, bundle);

                } else {
                    startActivity(QuickLoginAty.class, null);
                }
            }
        });
        // Load-more continues from the page count. For example, after two non-empty pages
        // targetPage is 2, so offset becomes 2 * 10 = 20. With targetPage 0 there is no loaded
        // page to continue from, so the adapter is told the list has ended.
        purchaseGAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The request is skipped once the RecyclerView field is null.
                if (mDataRecyclerview != null) {
                    if (targetPage == 0) {
                        purchaseGAdapter.loadMoreEnd();
                    } else {
                        offset = 0 + targetPage * pageCount;
                        doHttp(RetrofitUtils.createApi(PlantApi.class).supplyList(Key, Code, "", "", offset, pageCount, 1), 1);
                    }
                }
            }
        }, mDataRecyclerview);
        initEdit();
    }


    @Override
    public void requestData() {

    }

    public void initEdit() {
        etSearch.setOnEditorActionListener(EnterListenter);
    }

    /**
     * The response arrives in onSuccess under tag 5 and fills the plant column of the category
     * dropdown.
     */
    public void getPlant(String categoryId) {
        //获取植物列表
        doHttp(RetrofitUtils.createApi(PlantApi.class).categoryPlantList(categoryId), 5);
    }


    /**
     * Requests categories with an empty parent. The category dropdown is built only when the tag 4
     * response arrives, not on the tap itself.
     */
    public void getSpecification() {
        doHttp(RetrofitUtils.createApi(PlantApi.class).category(""), 4);
    }

    /**
     * Shows a dialog whose commit button opens AuthListActivity; the dismiss and cancel buttons
     * only close it.
     */
    public void showPop() {
        RequestResultDialogHelper dialogHelperThree = new RequestResultDialogHelper(this);
        dialogHelperThree.setType(0, false).setDismissClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogHelperThree.dismiss();
            }
        }).setCommitClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogHelperThree.dismiss();
                startActivity(AuthListActivity.class, null);
            }
        }).setCancelClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogHelperThree.dismiss();
            }
        }).show();
    }

    @Override
    @OnClick({R.id.rl_search, R.id.ly_area, R.id.ly_classly, R.id.ly_specification, R.id.back, R.id.tv_area})
    public void btnClick(View view) {
        super.btnClick(view);
        // rl_search opens the search screen and expects a result under request code 65296. tv_area
        // builds the region dropdown at once, while ly_classly only starts the category request.
        switch (view.getId()) {
            case R.id.rl_search:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                startActivityForResult(PlantSearch.class, bundle, 65296);
                break;
            case R.id.tv_area:
                showAddressPop();
                break;
            case R.id.ly_classly:
                getSpecification();
                break;
            case R.id.ly_specification:
                showErrorToast("暂未开放");
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result that carries data replaces the keyword. The chosen plantName is
        // shown in the box and a fresh first page is requested.
        if (requestCode == 65296 && resultCode == RESULT_OK && data != null) {
            Key = data.getStringExtra("plantName");
            etSearch.setText(Key);
            targetPage = 0;
            offset = 0;
            doHttp(RetrofitUtils.createApi(PlantApi.class).supplyList(Key, Code, "", "", offset, pageCount, 1), 1);
        }
    }

    @Override   //数据请求结果
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        switch (what) {
            case 1:
                // Stops the pull indicator for every list response, whether or not a pull started
                // it.
                mPtrFrame.refreshComplete();
                List<purchasePlant> list = AppJsonUtil.getArrayList(result, purchasePlant.class);
                // A null or empty first page still goes to setNewData, and the adapter gets its
                // empty view. An empty later page only marks the end of load-more.
                if ((list == null || list.size() == 0)) {
                    if (targetPage == 0) {
                        purchaseGAdapter.setNewData(list);
                        setEmptyView(purchaseGAdapter, null);
                    } else {
                        purchaseGAdapter.loadMoreEnd();
                    }
                } else {
                    if (targetPage == 0) {
                        purchaseGAdapter.setNewData(list);
                    } else {
                        purchaseGAdapter.addDatas(list);
                    }
                    // Incremented only for non-empty pages, so an empty response never moves the
                    // next offset forward.
                    targetPage++;
                }
                // Closes the load-more footer when this response arrived during a load-more.
                if (purchaseGAdapter.isLoading()) {
                    purchaseGAdapter.loadMoreComplete();
                }
                dismissLoadingContentDialog();
                break;
            case 4:
                //规格列表
                plantCategoryList = AppJsonUtil.getArrayList(result, PlantCategory.class);
                if (plantCategoryList != null) {
                    plantCategoryList.add(0, new PlantCategory("", "全部", ""));
                    showClasslyPop();
                }
                break;
            case 5:
                plantList = AppJsonUtil.getArrayList(result, Plant.class);
                // plantList is replaced in any case, and the plant click handler reads it. The
                // plant adapter is updated only after a popup has been built.
                if (ClasslyPop != null && plantList != null) {
                    selectAdapter.setDatas(plantList);
                }

                break;
            case 6:
                // Fills the province column if the region popup has been built. The area list is
                // reset to a new empty list either way.
                proList = AppJsonUtil.getArrayList(result, City.class);
                // the address popup (and its adapters) may not have been opened yet
                if (proAdapter != null) {
                    proAdapter.setDatas(proList);
                }
                areaList = new ArrayList<>();
                if (areaAdapter != null) {
                    areaAdapter.setDatas(areaList);
                }

                break;
            case 7:
                // Cities of the clicked province arrive here. The city highlight goes back to row
                // 0 and the area column is emptied, because its rows belonged to the previous
                // city.
                cityList = AppJsonUtil.getArrayList(result, City.class);
                cColor = 0;
                cityAdapter.setDatas(cityList);
                areaList = new ArrayList<>();
                areaAdapter.setDatas(areaList);
                break;
            case 8:
                // Areas of the clicked city; the area highlight goes back to row 0.
                areaList = AppJsonUtil.getArrayList(result, City.class);
                aColor = 0;
                areaAdapter.setDatas(areaList);
                break;
        }
    }

    /**
     * Builds a new popup on every call: categories in one column and the plants of the picked
     * category in the other. Picking a plant makes its name the keyword, reloads from page 0 and
     * closes the popup.
     */
    public void showClasslyPop() {
        View rootView = LayoutInflater.from(this).inflate(R.layout.view_supply_classly, null, false);
        ClasslyPop = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView CateLv = rootView.findViewById(R.id.lvCategory);
        CateLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A category click only records categoryId and fetches plants; the supply list is
                // not reloaded until a plant is chosen.
                if (plantCategoryList != null) {
                    PlantCategory plantCategory = plantCategoryList.get(i);
                    categoryId = plantCategory.getCategoryId();
                    if (categoryId.equals("")) {
                        selectAdapter.setDatas(null);
                    } else {
                        getPlant(plantCategory.getCategoryId());
                    }
                }
            }
        });

        ListView PlantLv = rootView.findViewById(R.id.lvPlant);
        PlantLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Skipped when the plant list is null or empty; plantId and the label are set from
                // the tapped plant.
                if (plantList != null && plantList.size() != 0) {
                    Plant plant = plantList.get(i);
                    plantId = plant.getPlantId();
                    tvClassly.setText(plant.getPlantName());
                    //刷新供应
                    Key = plant.getPlantName();
                    targetPage = 0;
                    offset = 0;
                    doHttp(RetrofitUtils.createApi(PlantApi.class).supplyList(Key, Code, "", "", offset, pageCount, 1), 1);
                    ClasslyPop.dismiss();
                }
            }
        });

        // The adapters start with the lists held at this moment; later tag 5 responses reach the
        // plant column through setDatas.
        selectAdapter = new SelectAdapter(plantList, this);
        typeAdapter = new TypeAdapter(plantCategoryList, this);
        //绑定数据
        CateLv.setAdapter(typeAdapter);
        PlantLv.setAdapter(selectAdapter);
        //设置触摸处理事件
        ClasslyPop.setOutsideTouchable(true);
        //显示
        ClasslyPop.showAsDropDown(lyCheck);
    }

    /**
     * Builds the region popup as a cascade. A row either applies a filter and closes the popup, or
     * loads the next column. An all row applies the id of the level above; for example, a city
     * followed by 全部 in the area column sets Code to that city's areaId.
     */
    public void showAddressPop() {
        View rootView = LayoutInflater.from(this).inflate(R.layout.view_supply_address, null, false);
        ClasslyPop = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView lvPro = rootView.findViewById(R.id.lvPro);
        lvPro.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (proList != null) {
                    Pro = proList.get(i);
                    pColor = i;
                    proAdapter.setColor(pColor);
                    // The 全国 row clears the region code and reloads. Any other province requests
                    // its cities under tag 7.
                    if (Pro.getName().equals("全国")) {
                        tvCity.setText("全国");
                        Code = "";
                        targetPage = 0;
                        offset = 0;
                        doHttp(RetrofitUtils.createApi(PlantApi.class).supplyList(Key, Code, "", "", offset, pageCount, 1), 1);
                        ClasslyPop.dismiss();
                    } else {
                        doHttp(RetrofitUtils.createApi(PlantApi.class).getDistictList(Pro.getAreaId()), 7);
                    }
                }
            }
        });

        ListView lvCity = rootView.findViewById(R.id.lvCity);
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (Pro == null) {
                    ToastUtil.showErrorToast("请选择省份", 1000);
                } else {
                    // city keeps the last clicked city, so the area column's all row can label the
                    // filter and apply it by that city.
                    City city1 = cityList.get(i);
                    city = city1;
                    cColor = i;
                    cityAdapter.setColor(cColor);
                    // The 全部 row of the city column filters by the whole province: the label shows
                    // the province name and Code becomes its areaId.
                    if (city1.getName().equals("全部")) {
                        tvCity.setText(Pro.getName());
                        Code = Pro.getAreaId();
                        targetPage = 0;
                        offset = 0;
                        doHttp(RetrofitUtils.createApi(PlantApi.class).supplyList(Key, Code, "", "", offset, pageCount, 1), 1);
                        ClasslyPop.dismiss();
                    } else {
                        if (cityList != null) {
                            doHttp(RetrofitUtils.createApi(PlantApi.class).getDistictList(city1.getAreaId()), 8);
                        }
                    }
                }
            }
        });
        ListView lvArea = rootView.findViewById(R.id.lvArea);
        lvArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (city == null) {
                    ToastUtil.showErrorToast("请选择城市", 1000);
                } else {
                    if (areaList != null) {
                        area = areaList.get(i);
                        aColor = i;
                        areaAdapter.setColor(aColor);
                        if (area.getName().equals("全部")) {
                            tvCity.setText(city.getName());
                            Code = city.getAreaId();
                            targetPage = 0;
                            offset = 0;
                            doHttp(RetrofitUtils.createApi(PlantApi.class).supplyList(Key, Code, "", "", offset, pageCount, 1), 1);
                            ClasslyPop.dismiss();
                        } else {
                            // A specific area applies its own id. Both branches reset paging,
                            // reload and close the popup.
                            tvCity.setText(area.getName());
                            Code = areaList.get(i).getAreaId();
                            targetPage = 0;
                            offset = 0;
                            doHttp(RetrofitUtils.createApi(PlantApi.class).supplyList(Key, Code, "", "", offset, pageCount, 1), 1);
                            ClasslyPop.dismiss();
                        }
                    }
                }

            }
        });
        // New adapters are created each time the popup opens, so the tag 6 to 8 handlers update
        // the latest popup. The saved indices restore the highlighted rows.
        proAdapter = new AddressAdapter(proList, this, pColor);
        cityAdapter = new AddressAdapter(cityList, this, cColor);
        areaAdapter = new AddressAdapter(areaList, this, aColor);
        //绑定数据
        lvPro.setAdapter(proAdapter);
        lvCity.setAdapter(cityAdapter);
        lvArea.setAdapter(areaAdapter);
        //设置触摸处理事件
        ClasslyPop.setOutsideTouchable(true);
        //显示
        ClasslyPop.showAsDropDown(lyCheck);
    }
}
