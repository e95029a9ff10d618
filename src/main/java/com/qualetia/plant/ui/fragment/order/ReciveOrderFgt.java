/*
 * Shows a paged, pull-to-refresh list of orders fetched with the fixed argument "3", and lets the
 * user confirm receipt of a single goods item in an order. List replies (request code 1) follow
 * the same offset and targetPage paging used by refresh and load-more. A confirmed receipt stores
 * the chosen order, goods and positions in fields and sends the receiving request with code 2.
 * When that request succeeds, the goods is marked status 4 and that order's row is redrawn.
 */
package com.qualetia.plant.ui.fragment.order;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.listener.OnItemClickListener;
import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.PtrInitHelper;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.MaterialDialog;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseFgt;
import com.qualetia.plant.domain.Goods;
import com.qualetia.plant.domain.OrderPlant;
import com.qualetia.plant.http.OrderApi;
import com.qualetia.plant.ui.appAdapter.order.MyOrderAdapter;
import com.qualetia.plant.ui.login.QuickLoginAty;
import com.qualetia.plant.ui.view.RewritePopwindow;
import com.qualetia.plant.util.AppJsonUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 待收货
 */

public class ReciveOrderFgt extends BaseFgt {

    private static final int SDK_PAY_FLAG = 1;
    @Bind(R.id.rv_data)
    RecyclerView mDataRecyclerview;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout mPtrFrame;
    /**
     * offset is the row index sent to the server, targetPage counts pages that returned rows, and
     * pageCount is the page size of 10.
     */
    private int offset = 0;
    private int targetPage = 0;
    private int pageCount = 10;
    private RecyclerView.LayoutManager mLayoutManager;
    private RewritePopwindow mPopwindow;
    private MyOrderAdapter myOrderAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fgt_order;
    }

    @Override
    public void initData() {
        showLoadingContentDialog();
        // Requests the first page with request code 1.
        doHttp(RetrofitUtils.createApi(OrderApi.class).myOrder(offset, pageCount, "3", 0), 1);
        PtrInitHelper.initPtr(getActivity(), mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //重新加载第一页数据 其实也就是刷新
                targetPage = 0;
                // Resetting both values makes the reply replace the list rather than append to it.
                offset = 0;
                doHttp(RetrofitUtils.createApi(OrderApi.class).myOrder(offset, pageCount, "3", 0), 1);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the RecyclerView is at its top, not the passed
                // content view.
                return super.checkCanDoRefresh(frame, mDataRecyclerview, header);
            }
        });
        //创建布局管理
        mLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        myOrderAdapter = new MyOrderAdapter(R.layout.item_my_order, new ArrayList<>());
        mDataRecyclerview.setLayoutManager(mLayoutManager);
        mDataRecyclerview.setAdapter(myOrderAdapter);
        mDataRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap only sends signed-out users to login.
                if (!UserInfoManger.isLogin()) {
                    startActivity(QuickLoginAty.class, null);
                    return;
                }

            }
        });
        myOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mDataRecyclerview != null) {
                    if (targetPage == 0) {
                        //还没有加载到任何一页数据时不再加载更多
                        myOrderAdapter.loadMoreEnd();
                    } else {
                        // Next page offset, e.g. targetPage 3 and pageCount 10 give offset 30.
                        offset = targetPage * pageCount + 0;
                        doHttp(RetrofitUtils.createApi(OrderApi.class).myOrder(offset, pageCount, "3", 0), 1);
                    }
                }
            }
        }, mDataRecyclerview);
        myOrderAdapter.setOnItemClick(new MyOrderAdapter.onItemClick() {
            @Override
            public void payClick(int pos, View view) {

            }

            @Override
            public void Sign(OrderPlant orderPlant, int p_pos, int pos, Goods goods) {
                // Nothing is sent until the user confirms in this dialog.
                new MaterialDialog(getActivity())
                        .setMDMessage("是否签收该物品?")
                        .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {
                                // These fields carry the chosen item to onSuccess. A later confirm
                                // before the reply overwrites them, so the update applies to the
                                // most recent confirmation.
                                goodsInfo = goods;
                                index = pos;
                                orderItem = orderPlant;
                                p_index = p_pos;
                                // The receiving request carries only the goods id; the positions
                                // stay in the fields.
                                doHttp(RetrofitUtils.createApi(OrderApi.class).receiving(goods.getId()), 2);

                            }
                        }).show();
            }
        });
    }

    /**
     * goodsInfo, index, p_index and orderItem are written only by the dialog confirm and read only
     * in the code-2 reply; orderItem stays null until the first confirm.
     */
    private Goods goodsInfo = new Goods();
    private int index = 0;
    private int p_index = 0;
    private OrderPlant orderItem;

    @Override
    public void requestData() {

    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        switch (what) {
            case 1:
                mPtrFrame.refreshComplete();
                List<OrderPlant> list = AppJsonUtil.getArrayList(result, OrderPlant.class);
                // A non-empty page replaces the rows when targetPage is 0 and appends them
                // otherwise, then targetPage advances. An empty later page ends load-more.
                if (list != null && list.size() != 0) {
                    //适配器添加加载出来的数据
                    if (targetPage == 0) {
                        myOrderAdapter.setNewData(list);
                    } else {
                        myOrderAdapter.addDatas(list);
                    }
                    targetPage++;
                } else {
                    if (targetPage == 0) {
                        myOrderAdapter.setNewData(list);
                        setEmptyView(myOrderAdapter, null);
                    } else {
                        //没数据的时候如果不是第一次加载就显示没有更多数据了
                        myOrderAdapter.loadMoreEnd();
                    }
                }
                // Clearing the loading state lets the next load-more fire.
                if (myOrderAdapter.isLoading()) {
                    myOrderAdapter.loadMoreComplete();
                }
                dismissLoadingContentDialog();

                break;
            case 2:
                // Sets status 4 on the stored goods, puts it back at its index in the order's
                // goods list, then redraws that order at adapter position p_index.
                goodsInfo.setStatus(4);
                orderItem.getGoods().set(index, goodsInfo);
                myOrderAdapter.setData(p_index, orderItem);
                showToast("签收成功");
                break;
        }
    }

}
