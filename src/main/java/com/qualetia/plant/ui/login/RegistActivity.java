/*
 * Completes a registration by sending the phone passed in, a nickname and a password, then logs
 * the user in. btnClick checks the name and the password and posts them as request 1. For that
 * request, onSuccess closes the login screens that AppManger tracks, stores the returned user and
 * token, sets the push alias and moves on to MainAty.
 */
package com.qualetia.plant.ui.login;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.AppManger;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.User;
import com.qualetia.plant.http.Code;
import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.util.AppJsonUtil;
import com.qualetia.plant.util.JPushSetAliasUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class RegistActivity extends BaseAty {
    @Bind(R.id.next)
    Button btn_ok;

    @Bind(R.id.tv_name)
    EditText et_name;
    @Bind(R.id.tv_pwd)
    EditText et_pwd;

    /**
     * Starts empty but is replaced by the 'phone' extra; Bundle.getString gives null when that key
     * is missing.
     */
    private String phone = "";

    @Override
    public int getLayoutId() {

        return R.layout.activity_regist;
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            phone = getIntent().getExtras().getString("phone");
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.next})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.next:
                // Validation stops at the first failing check, in this order: empty name, empty
                // password, then a password shorter than 8.
                if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                    showErrorToast("请输入昵称");
                    return;
                }
                if (TextUtils.isEmpty(et_pwd.getText().toString().trim())) {
                    showErrorToast("请输入密码");
                    return;
                }
                // Length is measured after trimming, so '  1234567 ' counts 7 and is rejected
                // while 'abc12345' passes; the trimmed password is the one sent.
                if (et_pwd.getText().toString().trim().length() < 8) {
                    showErrorToast("请至少输入8位密码");
                    return;
                }
                doHttp(RetrofitUtils.createApi(Code.class).completeUserInfo(phone, et_name.getText().toString().trim(), et_pwd.getText()
                        .toString().trim()), 1);

                break;
        }
    }

    @Override
    public void onNetChanged(boolean connected) {

    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response,
                          int
                                  what) {
        super.onSuccess(result, call, response, what);
        if (what == 1) {

            // Each of the four login-flow screens is killed only if AppManger reports it as added.
            if (AppManger.getInstance().isAddActivity(LoginAty.class)) {
                AppManger.getInstance().killActivity(LoginAty.class);
            }
            if (AppManger.getInstance().isAddActivity(QuickLoginAty.class)) {
                AppManger.getInstance().killActivity(QuickLoginAty.class);
            }
            if (AppManger.getInstance().isAddActivity(LoginCodeAty.class)) {
                AppManger.getInstance().killActivity(LoginCodeAty.class);
            }
            if (AppManger.getInstance().isAddActivity(WXLoginAty.class)) {
                AppManger.getInstance().killActivity(WXLoginAty.class);
            }
            User user = AppJsonUtil.getObject(result, "user", User.class);
            // The user is read from the 'user' key and the token from 'token' inside the 'data'
            // value of the same response.
            String token = AppJsonUtil.getString(AppJsonUtil.getString(result, "data").toString(),
                    "token");

            JPushSetAliasUtil jPushSetAliasUtil = new JPushSetAliasUtil(this);
            // Registers the user's id as this device's JPush alias.
            jPushSetAliasUtil.setAlias(user.getUserId());

            UserInfoManger.setIsLogin(true);
            UserInfoManger.setUserId(user.getUserId());
            UserInfoManger.setIsMerchant(user.getIsMerchant());
            UserInfoManger.setUserName(user.getNickName());
            UserInfoManger.setToken(token);
            UserInfoManger.setHeadPic(user.getHeadPic());
            UserInfoManger.setPhone(user.getMobilePhone());
            // If MainAty already exists, this screen simply closes. Otherwise MainAty starts with
            // a custom transition, and this screen finishes 2000 ms later through a Handler for
            // the current thread.
            if (AppManger.getInstance().isAddActivity(MainAty.class)) {
                finish();
            } else {
                setHasAnimiation(false);
                startActivity(MainAty.class, null);
                overridePendingTransition(R.anim.aty_in, R.anim.activity_alpha_out);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        finish();


                    }
                }, 2 * 1000);//2S后执行Runnable中的run方法
            }
        }
    }

}
