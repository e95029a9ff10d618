/*
 * Withdrawal screen: shows the balance passed in the launch intent, loads the user's bank cards
 * into a list, lets the user pick one and enter an amount, then submits a cashout request. Both
 * requests go through doHttp with a tag (1 for the card list, 2 for the cashout) that onSuccess
 * switches on. Adding a card starts AddBankActivity for a result, and an OK return reloads the
 * list.
 */
package com.qualetia.plant.ui.activity.agent;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.qualetia.plant.domain.BankInfo;
import com.qualetia.plant.http.AgentApi;
import com.qualetia.plant.http.BankApi;
import com.qualetia.plant.ui.activity.bank.AddBankActivity;
import com.qualetia.plant.ui.appAdapter.bank.MineCommonBankAdapter;
import com.qualetia.plant.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 提现: 选择银行卡,输入金额
 */
public class AgentWithDrawActivity extends BaseAty {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.tv_bank)
    TextView tvBank;
    @Bind(R.id.rv_data)
    RecyclerView mDataRecyclerview;

    /**
     * Starts empty; filled by the tag 1 reply in onSuccess.
     */
    private MineCommonBankAdapter bankAdapter;
    /**
     * Null until a row is tapped, and the sure button refuses to submit while it is null.
     */
    private BankInfo bankInfo;
    /**
     * Overwritten in initData from the intent; kept as text because it is shown, copied into the
     * amount field and parsed for the limit check.
     */
    private String price = "0";

    @Override
    public void onNetChanged(boolean isConnected) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_withdraw;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "提现");
        // The launching intent must carry extras with a numeric "price" string, since it is later
        // passed to Double.parseDouble.
        price = getIntent().getExtras().getString("price");
        tvBalance.setText("可提现余额 ￥" + price);
        bankAdapter = new MineCommonBankAdapter(R.layout.item_bank_card, new ArrayList<BankInfo>());
        mDataRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mDataRecyclerview.setAdapter(bankAdapter);
        mDataRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                bankInfo = bankAdapter.getItem(position);
                String cardNo = bankInfo.getCardNo();
                // Shows the bank name and the last four card digits, e.g. a number ending "5678"
                // gives "(尾号5678)"; Math.max keeps a number shorter than four digits whole instead
                // of giving a negative index.
                tvBank.setText(bankInfo.getBankName() + "(尾号" + cardNo.substring(Math.max(0, cardNo.length() - 4)) + ")");
            }
        });
        loadBank();
    }

    private void loadBank() {
        // Tag 1 routes the reply to the list branch of onSuccess; it is called on start and again
        // after a card is added.
        doHttp(RetrofitUtils.createApi(BankApi.class).userBankCard(0, 100), 1);
    }

    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.tv_all, R.id.tv_add, R.id.sure})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.tv_all:
                // Fills the amount with the whole balance, which still has to pass the checks
                // under sure.
                etMoney.setText(price);
                break;
            case R.id.tv_add:
                // Request code 1 is the one onActivityResult checks before reloading the cards.
                startActivityForResult(AddBankActivity.class, null, 1);
                break;
            case R.id.sure:
                String money = etMoney.getText().toString().trim();
                if (bankInfo == null) {
                    showErrorToast("请选择银行卡");
                    return;
                }
                // An empty field, a lone "." or a value of zero or less is rejected before any
                // request, e.g. "0" and "-5" both show the same error.
                if (TextUtils.isEmpty(money) || ".".equals(money) || Double.parseDouble(money) <= 0) {
                    showErrorToast("请输入提现金额");
                    return;
                }
                // Compared as doubles: a balance of "100.50" lets "100.5" through but rejects
                // "100.51".
                if (Double.parseDouble(money) > Double.parseDouble(price)) {
                    showErrorToast("提现金额不能超过可提现余额");
                    return;
                }
                // The dialog is closed in the tag 2 branch of onSuccess.
                showLoadingDialog("");
                // Tag 2 makes onSuccess close the dialog, toast and finish this screen.
                doHttp(RetrofitUtils.createApi(AgentApi.class).cashout(bankInfo.getId(), money), 2);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the add card screen with RESULT_OK refreshes the list.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            loadBank();
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        switch (what) {
            case 1:
                List<BankInfo> list = AppJsonUtil.getArrayList(result, BankInfo.class);
                // Replaces the adapter data; the card picked before stays in bankInfo until
                // another row is tapped.
                bankAdapter.setNewData(list);
                break;
            case 2:
                dismissLoadingDialog();
                showToast("提现申请已提交");
                finish();
                break;
        }
    }
}
