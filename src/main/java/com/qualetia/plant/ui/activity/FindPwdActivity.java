/*
 * Drives the first step of password recovery: the user enters an 11-character phone number,
 * requests an SMS code and submits it for checking. btnClick validates the input and sends the
 * requests, and onSuccess reacts by request code: 1 starts a 60-second resend countdown, 2 opens
 * SetPwdActivity with the phone number. initData must run before a code is sent, since it creates
 * the timer that onSuccess starts.
 */
package com.qualetia.plant.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.http.Code;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class FindPwdActivity extends BaseAty {


    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.phone)
    EditText mEtPhone;
    @Bind(R.id.tv_validate)
    EditText mEtValidate;

    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.time)
    TextView TvTime;

    private CountDownTimer timer;

    @Override
    public void onNetChanged(boolean isConnected) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_pwd;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "找回密码");
        initTime();
        mEtValidate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the background colour of tvNext changes with whether a code has been typed;
                // nothing is enabled or disabled.
                if (s != null && s.length() != 0) {
                    tvNext.setBackgroundColor(ContextCompat.getColor(FindPwdActivity.this, R.color.blue_main));
                } else {
                    tvNext.setBackgroundColor(ContextCompat.getColor(FindPwdActivity.this, R.color.drive_line));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        switch (what) {
            case 1:
                showToast("短信已发送");
                // The countdown starts only after the server confirms the SMS, not on the tap
                // itself.
                timer.start();
                break;
            case 2:
                Bundle bundle = new Bundle();
                bundle.putString("phone", mEtPhone.getText().toString().trim());
                startActivity(SetPwdActivity.class, bundle);
                break;
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to TvTime once the activity is destroyed.
        if (timer != null)
            timer.cancel();

    }

    private void initTime() {
        // Runs 60 s, ticking each second; the label shows whole seconds left, e.g. 45000 ms gives
        // (45), and stays disabled until onFinish re-enables it for another request.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                TvTime.setEnabled(false);
                TvTime.setText("已发送(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                TvTime.setEnabled(true);
                TvTime.setText("重新获取验证码");
            }
        };
    }


    @OnClick({R.id.time, R.id.next})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.time:
                // Any trimmed phone that is not exactly 11 characters is rejected before a request
                // is sent.
                if (mEtPhone.getText().toString().trim().length() != 11) {
                    showErrorToast("请输入手机号");
                    return;
                }
                doHttp(RetrofitUtils.createApi(Code.class).sendSms(mEtPhone.getText().toString().trim(), "3"), 1);
                break;
            case R.id.next:
                if (mEtPhone.getText().toString().trim().length() != 11) {
                    showErrorToast("请输入手机号");
                    return;
                }
                // An empty code makes the tap do nothing, with no message.
                if (mEtValidate.getText().toString().trim().length() > 0) {
                    doHttp(RetrofitUtils.createApi(Code.class).checkPhoneCode(mEtPhone.getText().toString().trim(), mEtValidate.getText().toString().trim()), 2);
                }
                break;

        }

    }
}
