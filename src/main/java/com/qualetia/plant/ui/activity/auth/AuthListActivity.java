/*
 * Shows the user's personal and organisation certification status and opens the matching
 * application form when a new application is allowed. onResume queries both kinds each time the
 * screen comes back, as request 1 (type 0) and request 2 (type 1). onSuccess maps the integer
 * reply to a STATUS label and caches it, and btnClick checks the cached value before opening a
 * form.
 */
package com.qualetia.plant.ui.activity.auth;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.http.PlantApi;
import com.qualetia.plant.util.AppJsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 认证中心: 苗木达人(type 0) / 苗木机构(type 1)
 */
public class AuthListActivity extends BaseAty {
    /**
     * Indexed by the status code in the reply: 0 not certified, 1 under review, 2 certified, 3
     * rejected and may reapply.
     */
    private static final String[] STATUS = {"未认证", "审核中", "已认证", "未通过,重新认证"};
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_person_status)
    TextView tvPersonStatus;
    @Bind(R.id.tv_com_status)
    TextView tvComStatus;

    /**
     * Both start at 0 (not certified) until the first reply, so a tap before the replies arrive
     * opens the form.
     */
    private int personStatus = 0;
    private int comStatus = 0;

    @Override
    public void onNetChanged(boolean isConnected) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth_list;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "认证中心");
    }

    @Override
    public void requestData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running in onResume refreshes both statuses after the user returns from a form.
        doHttp(RetrofitUtils.createApi(PlantApi.class).queryIdentityMerchant(UserInfoManger.getUserId(), 0), 1);
        doHttp(RetrofitUtils.createApi(PlantApi.class).queryIdentityMerchant(UserInfoManger.getUserId(), 1), 2);
    }

    @Override
    @OnClick({R.id.ly_person, R.id.ly_com})
    public void btnClick(View view) {
        super.btnClick(view);
        int status = view.getId() == R.id.ly_person ? personStatus : comStatus;
        // Under review (1) or certified (2) only shows a toast; 0 and 3 open the form, for example
        // a personal status of 3 opens PersonAuthActivity.
        if (status == 1 || status == 2) {
            showToast(STATUS[status]);
            return;
        }
        startActivity(view.getId() == R.id.ly_person ? PersonAuthActivity.class : ComAuthActivity.class, null);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        // The result is unboxed straight to int, so the reply must parse to a non-null Integer;
        // any tag other than 1 is treated as the organisation reply.
        int status = AppJsonUtil.getObject(result, Integer.class);
        if (what == 1) {
            personStatus = status;
            tvPersonStatus.setText(STATUS[status]);
        } else {
            comStatus = status;
            tvComStatus.setText(STATUS[status]);
        }
    }
}
