/*
 * Shows a WeChat login page that offers the other login routes. The WeChat button here only shows
 * an error toast asking for another method, while the other two buttons open code login or
 * password login.
 */
package com.qualetia.plant.ui.login;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.OnClick;

import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;

/*******
 * 微信登录：未接入微信时提供其他登录方式
 */
public class WXLoginAty extends BaseAty {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_login;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "微信登录");
    }

    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.tv_wx, R.id.tv_code_login, R.id.tv_pwd_login})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.tv_wx:
                // No WeChat request is made in this branch. Every tap ends with this toast.
                showErrorToast("未安装微信,请使用其他方式登录");
                break;
            case R.id.tv_code_login:
                startActivity(LoginCodeAty.class, null);
                break;
            case R.id.tv_pwd_login:
                startActivity(LoginAty.class, null);
                break;
        }
    }
}
