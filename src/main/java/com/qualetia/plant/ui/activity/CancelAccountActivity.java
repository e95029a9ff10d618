/*
 * Account-cancellation screen that only shows instructions. It sets the toolbar title, fills the
 * phone text with bold lines telling the user to email their account to a support address, and
 * closes when the commit button is pressed.
 */
package com.qualetia.plant.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;

public class CancelAccountActivity extends BaseAty {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_phone)
    TextView tvPhone;

    @Override
    public void onNetChanged(boolean isConnected) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancelaccount;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "注销账户");

        // appendLine puts the address and the closing instruction on separate lines, and create
        // applies the built spans to tvPhone.
        SpanUtils.with(tvPhone)
                .append("请将您的账号发送邮件到:").setBold()
                .append("account-service@mail.example").setBold()
                .appendLine()
                .append("联系管理员为您注销账号").setBold()
                .create();
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.tv_commit})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.tv_commit:
                finish();
                break;
        }
    }
}
