/*
 * Shows the agent's withdrawable and total balance with a paged log of balance changes, and opens
 * the withdraw screen with the current balance. Each onResume resets paging and sends request 1
 * for the balance and request 2 for the first log page; onSuccess dispatches on those codes. The
 * load-more listener and onSuccess share offset and targetPage. Every log request carries the date
 * string from getNowTime.
 */
package com.qualetia.plant.ui.activity.agent;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.AgentBlance;
import com.qualetia.plant.domain.AgentMoney;
import com.qualetia.plant.http.AgentApi;
import com.qualetia.plant.ui.appAdapter.agent.AgentBalanceLogAdapter;
import com.qualetia.plant.util.AppJsonUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class AgentMoneyActivity extends BaseAty {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.all_money)
    TextView tv_allMoney;
    @Bind(R.id.allow_money)
    TextView tv_allowMoney;
    @Bind(R.id.rv_data)
    RecyclerView mDataRecyclerview;
    private RecyclerView.LayoutManager mLayoutManager;
    private AgentBalanceLogAdapter agentBalanceLogAdapter;



    private int offset = 0;
    //    目标页数
    private int targetPage = 0;
    //处理分页
    private int pageCount = 10;


    /**
     * Set once by getNowTime and sent as the first argument of every balanceLog request.
     */
    private String current_month = "";

    /**
     * Starts as an empty object so initView can hand its log list to the adapter before any reply;
     * request 2 replaces it.
     */
    private AgentMoney agentMoney = new AgentMoney();

    /**
     * Null until request 1 parses; btnClick and initMoney depend on it.
     */
    private AgentBlance agentBlance;

    @Override
    public void onNetChanged(boolean isNetConnect) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_money;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "资金明细");
        // Closed in the log branch of onSuccess.
        showLoadingContentDialog();
        getNowTime();
        initView();
    }

    @Override
    public void requestData() {

    }

    public void getNowTime() {

        // The pattern gives a four-digit year and a two-digit month and day, each followed by its
        // Chinese unit character.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String        str       = formatter.format(curDate);
        current_month = str;

    }

    public void initView() {

        mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        agentBalanceLogAdapter = new AgentBalanceLogAdapter(R.layout.item_agent_money_log, agentMoney.getLogs());
        mDataRecyclerview.setLayoutManager(mLayoutManager);
        mDataRecyclerview.setAdapter(agentBalanceLogAdapter);
        agentBalanceLogAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mDataRecyclerview != null) {
                    if (targetPage == 0) {
                        agentBalanceLogAdapter.loadMoreEnd();
                    } else {
                        // Example: after one non-empty page targetPage is 1, so offset becomes 1 *
                        // 10 = 10.
                        offset = targetPage * pageCount + 0;
                        doHttp(RetrofitUtils.createApi(AgentApi.class).balanceLog(current_month, offset, pageCount), 2);
                    }
                }
            }
        }, mDataRecyclerview);
    }

    @Override
    @OnClick(R.id.tv_tixian)
    public void btnClick(View v) {
        super.btnClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.tv_tixian:
                // 余额尚未加载时不跳转
                if (agentBlance == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                // The withdraw screen receives the balance as a string under the key "price".
                bundle.putString("price", String.valueOf(agentBlance.getBalance()));
                startActivity(AgentWithDrawActivity.class, bundle);
                break;
        }
    }

    public void initMoney() {

        // "#0.00" keeps at least one integer digit and exactly two decimals, so 5 prints as 5.00
        // and 0.5 as 0.50.
        DecimalFormat df = new DecimalFormat("#0.00");


        // balance fills the withdrawable label and sum fills the total label.
        tv_allowMoney.setText(df.format(agentBlance.balance));
        tv_allMoney.setText(df.format(agentBlance.sum));


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because of this reset, every return to the screen reloads the log from the first page
        // and replaces the list instead of appending to it.
        targetPage = 0;
        offset = 0;
        doHttp(RetrofitUtils.createApi(AgentApi.class).balance(""), 1);
        doHttp(RetrofitUtils.createApi(AgentApi.class).balanceLog(current_month, offset, pageCount), 2);
    }

    @Override
    public void onSuccess(String t, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(t, call, response, what);
        switch (what) {
            case 1:

                agentBlance = AppJsonUtil.getObject(t, AgentBlance.class);
                if (agentBlance != null) {
                    initMoney();

                }
                break;
            case 2:

                agentMoney = AppJsonUtil.getObject(t, AgentMoney.class);
                // A non-empty page replaces the list when targetPage is 0, is appended otherwise,
                // and then advances targetPage. An empty first page shows the empty state, and an
                // empty later page ends load-more.
                if (agentMoney.getLogs() != null && agentMoney.getLogs().size() > 0) {
                    if (targetPage == 0) {
                        agentBalanceLogAdapter.setNewData(agentMoney.getLogs());
                    } else {
                        agentBalanceLogAdapter.addDatas(agentMoney.getLogs());
                    }
                    targetPage++;
                } else {
                    if (targetPage == 0) {
                        agentBalanceLogAdapter.setNewData(agentMoney.getLogs());
                    } else {
                        agentBalanceLogAdapter.loadMoreEnd();
                    }

                }
                // Clears the loading flag so the next scroll to the end can send another request.
                if (agentBalanceLogAdapter.isLoading()) {
                    agentBalanceLogAdapter.loadMoreComplete();
                }
                // The loading dialog waits for the log reply, not the balance reply.
                dismissLoadingContentDialog();


                break;

        }
    }
}
