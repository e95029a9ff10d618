/*
 * Collects a phone number, an SMS code and a nickname to finish a quick login, then stores the
 * returned session. initData reads the type, nickName and openId extras and prepares a 60-second
 * countdown. btnClick either requests an SMS code while the countdown runs, or validates the
 * inputs and posts them as request 1. onSuccess acts only on request 1: it closes QuickLoginAty,
 * saves the user and token and moves on to MainAty.
 */
package com.qualetia.plant.ui.login;

import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.AppManger;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.User;
import com.qualetia.plant.http.Code;
import com.qualetia.plant.http.LoginApi;
import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.util.AppJsonUtil;
import com.qualetia.plant.util.JPushSetAliasUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/*******
 * 完善资料
 */
public class LoginInfoAty extends BaseAty {

    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.et_nick_name)
    EditText etNickName;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Trimmed input values, read again from the fields on each click before they are checked and
     * sent.
     */
    private String phone, code, nickName;
    private CountDownTimer timer;
    /**
     * type defaults to 0 when the extra is absent; it and openId are sent unchanged with the login
     * request.
     */
    private int type;
    private String openId;

    @Override
    public int getLayoutId() {

        return R.layout.activity_quick_info;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "完善资料");
        initTime();
        if (getIntent() != null) {
            type = getIntent().getExtras().getInt("type", 0);
            nickName = getIntent().getExtras().getString("nickName");
            openId = getIntent().getExtras().getString("openId");
            if (!TextUtils.isEmpty(nickName)) {
                etNickName.setText(nickName);
            }
        }

    }

    private void initTime() {
        // Counts down 60 000 ms with one tick every 1000 ms and shows whole seconds left, so 59
        // 500 ms shows 59 by integer division. The label stays disabled until onFinish enables it
        // again.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // tvTime is null once the binder's unbind has run, so a tick at that point only
                // shows a toast.
                if (tvTime == null) {
                    showErrorToast("获取短信验证码失败");
                    return;
                }
                tvTime.setText("已发送(" + millisUntilFinished / 1000 + ")");
                tvTime.setEnabled(false);
            }

            @Override
            public void onFinish() {
                if (tvTime == null) {
                    showErrorToast("获取短信验证码失败");
                    return;
                }
                tvTime.setText("重新获取验证码");
                tvTime.setEnabled(true);
            }
        };
    }

    @Override
    @OnClick({R.id.next, R.id.tv_time})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.next:
                nickName = etNickName.getText().toString().trim();
                code = etCode.getText().toString().trim();
                phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showErrorToast("请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showErrorToast("请填写验证码");
                    return;
                }
                if (TextUtils.isEmpty(nickName)) {
                    showErrorToast("请输入昵称");
                    return;
                }
                // The checks run phone, then code, then nickname, and stop at the first empty
                // value; tag 1 routes the reply to the login branch of onSuccess.
                doHttp(RetrofitUtils.createApi(LoginApi.class).firstQuickLogin(phone, code, type, nickName,
                        openId), 1);
                break;
            case R.id.tv_time:
                phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showErrorToast("请输入手机号");
                    return;
                }
                // Only the phone is needed to request a code. The countdown starts before the
                // request tagged 2 is sent, and onSuccess adds nothing for tag 2.
                timer.start();
                doHttp(RetrofitUtils.createApi(Code.class).sendSms(phone, "2"), 2);
                break;
        }
    }

    @Override
    public void requestData() {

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
            if (AppManger.getInstance().isAddActivity(QuickLoginAty.class)) {
                AppManger.getInstance().killActivity(QuickLoginAty.class);
            }
            // The user comes from the 'user' key, while the token is read from 'token' inside the
            // 'data' value.
            User user = AppJsonUtil.getObject(result, "user", User.class);
            String token = AppJsonUtil.getString(AppJsonUtil.getString(result, "data").toString(),
                    "token");

            JPushSetAliasUtil jPushSetAliasUtil = new JPushSetAliasUtil(this);
            jPushSetAliasUtil.setAlias(user.getUserId());

            // Marks the session as logged in and stores the id, merchant flag, nickname, token,
            // avatar and phone.
            UserInfoManger.setIsLogin(true);
            UserInfoManger.setUserId(user.getUserId());
            UserInfoManger.setIsMerchant(user.getIsMerchant());
            UserInfoManger.setUserName(user.getNickName());
            UserInfoManger.setToken(token);
            UserInfoManger.setHeadPic(user.getHeadPic());
            UserInfoManger.setPhone(user.getMobilePhone());
            // If AppManger already tracks MainAty, this screen just closes. Otherwise MainAty
            // starts with a custom transition, and this screen finishes 2 * 1000 = 2000 ms later
            // on a Handler for the current thread.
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
