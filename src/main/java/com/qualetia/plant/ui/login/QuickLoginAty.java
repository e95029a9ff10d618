/*
 * Handles SMS-code login. Sending a code (tag 2) starts a 60-second countdown on the send button.
 * Verifying the code (tag 1) logs in a registered number or opens RegistActivity with the phone
 * for a new one. The phone field is refreshed on every click, so onSuccess works with the most
 * recently typed number. The static login method is also used by LoginAty to save the session and
 * close all login screens.
 */
package com.qualetia.plant.ui.login;

import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.util.AppJsonUtil;
import com.qualetia.plant.util.JPushSetAliasUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/*******
 * 快速登录：手机号+短信验证码，未注册的手机号去注册
 */
public class QuickLoginAty extends BaseAty {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_time)
    TextView tvTime;
    /**
     * Created in initData and cancelled in onDestroy and on a failed send, so the button's
     * countdown text never outlives the screen.
     */
    private CountDownTimer timer;
    private String phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_quick_login;
    }

    /**
     * Subclasses override this to change only the toolbar title. initData reads it once when the
     * screen is set up.
     */
    protected String title() {
        return "快速登录";
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, title());
        // Counts down 60000 ms with 1000 ms ticks. Each tick shows the whole seconds left, so
        // 45300 ms shows 已发送(45), and it keeps the button disabled until onFinish re-enables it.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTime.setText("已发送(" + millisUntilFinished / 1000 + ")");
                tvTime.setEnabled(false);
            }

            @Override
            public void onFinish() {
                tvTime.setText("重新获取验证码");
                tvTime.setEnabled(true);
            }
        };
    }

    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.tv_time, R.id.next, R.id.tv_pwd_login, R.id.tv_wx_login})
    public void btnClick(View view) {
        super.btnClick(view);
        // Read before the switch so that even the navigation clicks update the phone that a later
        // onSuccess forwards to registration.
        phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_time:
                if (TextUtils.isEmpty(phone)) {
                    showErrorToast("请输入手机号");
                    return;
                }
                // The countdown starts before the request is sent, so the button is disabled at
                // once and cannot send twice while the first request is pending.
                timer.start();
                doHttp(RetrofitUtils.createApi(Code.class).sendSms(phone, "1"), 2);
                break;
            case R.id.next:
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showErrorToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showErrorToast("请填写验证码");
                    return;
                }
                showLoadingDialog("正在登录");
                // The verification reply comes back as tag 1, and onSuccess branches on it.
                doHttp(RetrofitUtils.createApi(Code.class).verifyPhoneCode(phone, code), 1);
                break;
            case R.id.tv_pwd_login:
                startActivity(LoginAty.class, null);
                break;
            case R.id.tv_wx_login:
                startActivity(WXLoginAty.class, null);
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        if (what == 1) {
            // data.isRegister picks the path: true logs in at once, while false sends the current
            // phone to RegistActivity and leaves this screen open.
            if (AppJsonUtil.getBoolean(AppJsonUtil.getString(result, "data"), "isRegister")) {
                login(this, result);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("phone", phone);
                startActivity(RegistActivity.class, bundle);
            }
        } else if (what == 2) {
            showToast("短信已发送");
        }
    }

    @Override
    public void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onFailure(result, call, response, what);
        // A failed send cancels the countdown and calls onFinish directly, so the button is
        // enabled again at once and the user can retry without waiting 60 seconds.
        if (what == 2) {
            timer.cancel();
            timer.onFinish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the pending ticks so they do not keep updating the text view of a screen that has
        // been destroyed.
        timer.cancel();
        super.onDestroy();
    }

    /** 保存登录信息(data.user, data.token)，关闭登录页，回到主页 */
    static void login(BaseAty aty, String result) {
        // The user comes from the reply's "user" entry and the token from its "data" object, and
        // both must be present for the lines below. Before any screen changes, the push alias is
        // set to the user id and every UserInfoManger field is written. MainAty is only started
        // when AppManger does not already list it, which avoids a second copy. After that, all
        // four login screen classes are closed so that back cannot return to a login page.
        User user = AppJsonUtil.getObject(result, "user", User.class);
        String token = AppJsonUtil.getString(AppJsonUtil.getString(result, "data"), "token");
        new JPushSetAliasUtil(aty).setAlias(user.getUserId());
        UserInfoManger.setIsLogin(true);
        UserInfoManger.setUserId(user.getUserId());
        UserInfoManger.setIsMerchant(user.getIsMerchant());
        UserInfoManger.setUserName(user.getNickName());
        UserInfoManger.setToken(token);
        UserInfoManger.setHeadPic(user.getHeadPic());
        UserInfoManger.setPhone(user.getMobilePhone());
        if (!AppManger.getInstance().isAddActivity(MainAty.class)) {
            aty.startActivity(MainAty.class, null);
        }
        AppManger.getInstance().killActivity(LoginAty.class);
        AppManger.getInstance().killActivity(LoginCodeAty.class);
        AppManger.getInstance().killActivity(WXLoginAty.class);
        AppManger.getInstance().killActivity(QuickLoginAty.class);
    }
}
