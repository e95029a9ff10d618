/*
 * Handles password login by phone number. Clicking next trims and checks both inputs, sends them
 * as a JSON string to LoginApi.login under request tag 1, and onSuccess passes the reply to
 * QuickLoginAty.login, which stores the session. The other two buttons open code login or password
 * recovery.
 */
package com.qualetia.plant.ui.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.http.LoginApi;
import com.qualetia.plant.ui.activity.FindPwdActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/*******
 * 密码登录
 */
public class LoginAty extends BaseAty {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_pwd)
    EditText etPwd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "密码登录");
    }

    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.next, R.id.tv_code_login, R.id.tv_forget})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.next:
                // Both values are trimmed, so input made only of spaces counts as empty and is
                // rejected below.
                String phone = etPhone.getText().toString().trim();
                String pwd = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showErrorToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    showErrorToast("请输入密码");
                    return;
                }
                // The body keys are "phone" and "passwd", and the JSON object is sent as a string
                // instead of as separate form fields.
                JSONObject data = new JSONObject();
                data.put("phone", phone);
                data.put("passwd", pwd);
                showLoadingDialog("正在登录");
                // Tag 1 is how onSuccess recognises this reply as the login response.
                doHttp(RetrofitUtils.createApi(LoginApi.class).login(data.toJSONString()), 1);
                break;
            case R.id.tv_code_login:
                startActivity(LoginCodeAty.class, null);
                break;
            case R.id.tv_forget:
                startActivity(FindPwdActivity.class, null);
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        // Only tag 1 replies are handled. The shared login helper reads the user and token, starts
        // MainAty if needed and closes every login screen, including this one.
        if (what == 1) {
            QuickLoginAty.login(this, result);
        }
    }
}
