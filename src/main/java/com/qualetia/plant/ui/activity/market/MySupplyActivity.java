/*
 * Shows the user's supply list in a pull-to-refresh RecyclerView, with three tabs above it.
 * initData loads the first tab and sets up the refresh handler and the adapter. A tab click goes
 * through btnClick to checkView, which recolors the tabs, sets the shared type field and the
 * adapter mode, and requests the list again. Every list request is tagged 1, so its response
 * reaches onSuccess case 1, which ends the refresh, replaces the adapter data and hides the
 * loading dialog.
 */
package com.qualetia.plant.ui.activity.market;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.PtrInitHelper;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.purchasePlant;
import com.qualetia.plant.http.PlantApi;
import com.qualetia.plant.ui.appAdapter.MySupplyItemAdapter;
import com.qualetia.plant.util.AppJsonUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 我的供应列表，分三个标签页切换
 */
public class MySupplyActivity extends BaseAty{

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout mPtrFrame;
    @Bind(R.id.rv_data)
    RecyclerView mDataRecyclerview;
    @Bind(R.id.tv_up)
    TextView tvUp;
    @Bind(R.id.view_up)
    View viewUp;
    @Bind(R.id.tv_down)
    TextView tvDown;
    @Bind(R.id.view_down)
    View viewDown;
    @Bind(R.id.tv_hot)
    TextView tvHot;
    @Bind(R.id.view_hot)
    View viewHot;
    private RecyclerView.LayoutManager mLayoutManager;
    private MySupplyItemAdapter supplyAdapter;
    /**
     * pageCount and offset are sent only with the hitPurchaseList request in the refresh handler.
     */
    private int pageCount=15,offset=0,targetPage=0;
    /**
     * type is the first argument of every myPurchaseList call; checkView sets it to 1 for the
     * first and third tabs and to 0 for the second.
     */
    private int type=1;
    private int pos=1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_supply;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar,"我的供应");
        showLoadingContentDialog();
        // This first load uses type 1 and second argument 0, which matches the first tab; the
        // dialog shown just before is closed in onSuccess case 1.
        doHttp(RetrofitUtils.createApi(PlantApi.class).myPurchaseList(type,0), 1);
        PtrInitHelper.initPtr(this,mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull calls hitPurchaseList when type is 3 and otherwise reloads myPurchaseList
                // with the current type and second argument 0.
                if (type==3) {
                    doHttp(RetrofitUtils.createApi(PlantApi.class).hitPurchaseList(UserInfoManger.getUserId(), offset, pageCount), 1);
                }
                else doHttp(RetrofitUtils.createApi(PlantApi.class).myPurchaseList(type,0), 1);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Passing the RecyclerView as the content lets the default check refuse to start a
                // refresh while the list can still scroll up.
                return super.checkCanDoRefresh(frame, mDataRecyclerview, header);
            }
        });

        mLayoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        // The adapter starts with an empty list; rows arrive only through setNewData in onSuccess.
        supplyAdapter=new MySupplyItemAdapter(R.layout.item_my_supplyitem,new ArrayList<purchasePlant>());
        mDataRecyclerview.setLayoutManager(mLayoutManager);
        mDataRecyclerview.setAdapter(supplyAdapter);
    }

    @Override
    public void requestData() {

    }

    /**
     * Each tab value picks a request and an adapter mode. For example, pos 3 sets type 1 and
     * adapter mode 0, then requests myPurchaseList(1, 1). A pos other than 1, 2 or 3 matches no
     * case and does nothing.
     */
    private void checkView(int pos) {
        switch (pos) {
            case 1:
                type=1;
                supplyAdapter.setType(1);

                // The selected tab gets blue_main text and a visible underline view; the other two
                // get light_gray text and GONE underlines.
                tvUp.setTextColor(ContextCompat.getColor(this,R.color.blue_main));
                viewUp.setVisibility(View.VISIBLE);

                tvDown.setTextColor(ContextCompat.getColor(this,R.color.light_gray));
                viewDown.setVisibility(View.GONE);

                tvHot.setTextColor(ContextCompat.getColor(this,R.color.light_gray));
                viewHot.setVisibility(View.GONE);
                doHttp(RetrofitUtils.createApi(PlantApi.class).myPurchaseList(type,0), 1);
                break;
            case 2:
                type=0;
                supplyAdapter.setType(0);
                tvUp.setTextColor(ContextCompat.getColor(this,R.color.light_gray));
                viewUp.setVisibility(View.GONE);

                tvDown.setTextColor(ContextCompat.getColor(this,R.color.blue_main));
                viewDown.setVisibility(View.VISIBLE);

                tvHot.setTextColor(ContextCompat.getColor(this,R.color.light_gray));
                viewHot.setVisibility(View.GONE);
                doHttp(RetrofitUtils.createApi(PlantApi.class).myPurchaseList(type,0), 1);                break;
            case 3:
                type=1;
                // The third tab uses adapter mode 0, like the second tab, while its request uses
                // type 1.
                supplyAdapter.setType(0);
                tvUp.setTextColor(ContextCompat.getColor(this,R.color.light_gray));
                viewUp.setVisibility(View.GONE);

                tvDown.setTextColor(ContextCompat.getColor(this,R.color.light_gray));
                viewDown.setVisibility(View.GONE);

                tvHot.setTextColor(ContextCompat.getColor(this,R.color.blue_main));
                viewHot.setVisibility(View.VISIBLE);
                doHttp(RetrofitUtils.createApi(PlantApi.class).myPurchaseList(type,1), 1);

                break;
        }
    }

    @OnClick({R.id.rl_up, R.id.rl_down, R.id.rl_hot})
    @Override
    public void btnClick(View v) {
        // The base class handles the click first; the switch below then maps each container to tab
        // position 1, 2 or 3.
        super.btnClick(v);
        switch (v.getId()) {
            case R.id.rl_up:
                checkView(1);
                break;
            case R.id.rl_down:
                checkView(2);
                break;
            case R.id.rl_hot:
                checkView(3);
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        switch (what){
            case 1:
                // refreshComplete is called for every list response, whether the request came from
                // a pull, a tab click or the first load.
                mPtrFrame.refreshComplete();
                List<purchasePlant> purchasePlantList=AppJsonUtil.getArrayList(result,purchasePlant.class);
                // Both branches pass the list to setNewData; the empty branch also installs an
                // empty view with a no-data message.
                if (purchasePlantList==null||purchasePlantList.size()==0){
                    supplyAdapter.setNewData(purchasePlantList);
                    setEmptyView(supplyAdapter,"暂无供应数据");
                }else {
                    supplyAdapter.setNewData(purchasePlantList);
                }
                dismissLoadingContentDialog();
                break;
            // Codes 2 to 6 each reload the list for the current type with second argument 0 and
            // show a success message. The reload is tagged 1, so its result comes back through
            // case 1.
            case 2:
                doHttp(RetrofitUtils.createApi(PlantApi.class).myPurchaseList(type,0), 1);
                showErrorToast("发布成功");
                break;
            case 3:
                doHttp(RetrofitUtils.createApi(PlantApi.class).myPurchaseList(type,0), 1);
                showErrorToast("下架成功");
                break;
            case 4:
                doHttp(RetrofitUtils.createApi(PlantApi.class).myPurchaseList(type,0), 1);
                showErrorToast("删除成功");
                break;
            case 5:
                doHttp(RetrofitUtils.createApi(PlantApi.class).myPurchaseList(type,0), 1);
                showErrorToast("刷新成功");
                break;
            case 6:
                // Unlike the other cases, this one uses showToast and shows its message before
                // sending the reload.
                showToast("设置成功");
                doHttp(RetrofitUtils.createApi(PlantApi.class).myPurchaseList(type,0), 1);
                break;
        }
    }


    /**
     * Network changes trigger no reload or UI update here.
     */
    @Override
    public void onNetChanged(boolean useful) {

    }
}
