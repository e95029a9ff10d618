/*
 * Shows one pest or disease entry. initData renders the Evil passed in the "evil" extra at once,
 * then requests full info by its disease id. onSuccess re-renders with the reply when it parses,
 * so the screen shows the passed-in data while waiting.
 */
package com.qualetia.plant.ui.activity.doctor;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;

import com.and.yzy.frame.util.RetrofitUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.Evil;
import com.qualetia.plant.http.DoctorApi;
import com.qualetia.plant.ui.appAdapter.doctor.EvilAdapter;
import com.qualetia.plant.util.AppJsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 病虫害详情
 */
public class DoctorDetailActivity extends BaseAty {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.pic)
    SimpleDraweeView pic;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_plant)
    TextView tvPlant;
    @Bind(R.id.tv_content)
    TextView tvContent;

    @Override
    public void onNetChanged(boolean isConnected) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_detail;
    }

    @Override
    public void initData() {
        // The extra must be present and non-null, since its name and id are read right away.
        Evil evil = (Evil) getIntent().getExtras().getSerializable("evil");
        initToolbar(mToolbar, evil.getName());
        initView(evil);
        doHttp(RetrofitUtils.createApi(DoctorApi.class).info(evil.getDiseaseId()), 1);
    }

    private void initView(Evil evil) {
        pic.setImageURI("http://images.example/" + evil.getCoverPic());
        tvName.setText(evil.getName());
        tvPlant.setText("寄主 : " + evil.getPlantNames());
        // Null content shows as empty text; otherwise HTML tags are stripped by
        // EvilAdapter.delHTMLTag.
        tvContent.setText(evil.getContent() == null ? "" : EvilAdapter.delHTMLTag(evil.getContent()));
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        if (what == 1) {
            Evil evil = AppJsonUtil.getObject(result, Evil.class);
            // A reply that parses to null keeps the intent's version on screen.
            if (evil != null) {
                initView(evil);
            }
        }
    }
}
