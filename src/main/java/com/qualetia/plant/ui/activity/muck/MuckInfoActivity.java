/*
 * Shows one fertilizer. initData reads muckId from the intent extras and requests its details
 * under code 1, and onSuccess fills the image, name and content, then dismisses the loading
 * overlay.
 */
package com.qualetia.plant.ui.activity.muck;

import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;

import com.and.yzy.frame.util.RetrofitUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.Muck;
import com.qualetia.plant.http.MuckApi;
import com.qualetia.plant.ui.appAdapter.muck.MuckAdapter;
import com.qualetia.plant.util.AppJsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 肥料详情
 */
public class MuckInfoActivity extends BaseAty {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.pic)
    SimpleDraweeView pic;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_content)
    TextView tvContent;

    @Override
    public void onNetChanged(boolean isConnected) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_muck_info;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "肥料详情");
        showLoadingContentDialog();
        // The extras must be present and hold muckId; the loading overlay stays up until onSuccess
        // runs.
        doHttp(RetrofitUtils.createApi(MuckApi.class).manureInfo(getIntent().getExtras().getString("muckId")), 1);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        if (what == 1) {
            Muck muck = AppJsonUtil.getObject(result, Muck.class);
            // When parsing yields null the views keep their layout defaults, but the overlay is
            // still dismissed below.
            if (muck != null) {
                // The logo path passes through MuckAdapter.encode before being appended to the
                // image host.
                pic.setImageURI("http://plant-oss.example/" + MuckAdapter.encode(muck.getLogoPic()));
                tvName.setText(muck.getManureName());
                // The content is rendered as HTML with Html.fromHtml; a null value shows 暂无
                // instead.
                tvContent.setText(muck.getManureContent() == null ? "暂无" : Html.fromHtml(muck.getManureContent()));
            }
            dismissLoadingContentDialog();
        }
    }
}
