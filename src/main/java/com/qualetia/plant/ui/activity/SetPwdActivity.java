/*
 * Lets a user set a new password for the phone number passed in by the previous screen. btnClick
 * checks the two entries, then sends the password through modifyUserPWD under request code 1. For
 * that code, onSuccess confirms, asks AppManger to close FindPwdActivity if it reports it as
 * added, and finishes.
 */
package com.qualetia.plant.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.AppManger;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.http.Code;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class SetPwdActivity extends BaseAty {
    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.pwd) EditText mEtPwd;
    @Bind(R.id.new_pwd) EditText mEtNewPwd;
    private String phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pwd;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "设置密码");
        // The starting intent must carry extras with a "phone" string; if getExtras() returns
        // null, this line throws.
        phone = getIntent().getExtras().getString("phone");
    }

    @OnClick({R.id.btn})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.btn:
                // Each check trims the entries, shows an error toast and returns before any
                // request, so blank or mismatched entries never reach the server; the trimmed
                // value is what gets sent.
                if (mEtPwd.getText().toString().trim().length() == 0) {
                    showErrorToast("请输入密码");
                    return;
                }
                if (mEtNewPwd.getText().toString().trim().length() == 0) {
                    showErrorToast("请确认密码");
                    return;
                }
                if (!mEtPwd.getText().toString().trim().equals(mEtNewPwd.getText().toString().trim())) {
                    showErrorToast("2次密码不一致");
                    return;
                }
                // The loading dialog shown here is dismissed in onSuccess for code 1.
                showLoadingDialog(null);
                doHttp(RetrofitUtils.createApi(Code.class).modifyUserPWD(phone, mEtPwd.getText().toString().trim()), 1);
                break;
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        switch (what) {
            case 1:
                dismissLoadingDialog();
                showToast("设置成功");
                if (AppManger.getInstance().isAddActivity(FindPwdActivity.class)){
                    AppManger.getInstance().killActivity(FindPwdActivity.class);
                }
                finish();
                break;
        }
    }

    @Override
    public void onNetChanged(boolean isNetConnect) {

    }
}
