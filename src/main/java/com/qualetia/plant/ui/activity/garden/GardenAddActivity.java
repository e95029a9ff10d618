/*
 * Adds a plant to the user's garden: pick a plant on another screen, choose a planting date, then
 * submit. The picked plant returns through onActivityResult under request code 1 and is stored in
 * plant. The date exists only as the text of tvTime, which initData fills with today and the
 * picker overwrites. Sure reads both and sends the add request, and the screen closes on success.
 */
package com.qualetia.plant.ui.activity.garden;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.RetrofitUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.GardenSelect;
import com.qualetia.plant.http.GardenApi;
import com.qualetia.plant.ui.view.pickerView.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 花园-添加植物
 */
public class GardenAddActivity extends BaseAty {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.pic)
    SimpleDraweeView pic;
    @Bind(R.id.tv_plant)
    TextView tvPlant;
    @Bind(R.id.tv_time)
    TextView tvTime;

    /**
     * Null until a plant comes back from the selection screen; Sure refuses to submit while it is
     * null.
     */
    private GardenSelect plant;
    /**
     * Shared by the default date and the picker, so the submitted text always has the yyyy-MM-dd
     * shape whichever path set it.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    @Override
    public void onNetChanged(boolean isConnected) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_garden_add;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "添加植物");
        tvTime.setText(format.format(new Date()));
    }

    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.ly_plant, R.id.ly_time, R.id.sure})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.ly_plant:
                // Request code 1 here is matched in onActivityResult; it is separate from the
                // network request code 1 handled in onSuccess.
                startActivityForResult(GardenSelectActivity.class, null, 1);
                break;
            case R.id.ly_time:
                TimePickerView pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
                pvTime.setTitle("选择种植日期");
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        tvTime.setText(format.format(date));
                    }
                });
                pvTime.show();
                break;
            case R.id.sure:
                if (plant == null) {
                    showErrorToast("请选择植物");
                    return;
                }
                showLoadingDialog("");
                // The date sent is whatever tvTime shows, so today's default and a picked date
                // reach the server the same way.
                doHttp(RetrofitUtils.createApi(GardenApi.class).gardenAdd(plant.getPlantId(), plant.getPlantName(),
                        plant.getCoverPic(), tvTime.getText().toString()), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is accepted only when the request code matches and the intent carries a
        // bundle under data; a return with no intent keeps the previous plant.
        if (requestCode == 1 && data != null && data.getBundleExtra("data") != null) {
            plant = (GardenSelect) data.getBundleExtra("data").getSerializable("searchPlant");
            tvPlant.setText(plant.getPlantName());
            // The picture is set only when the plant has a cover path, so a plant without one
            // leaves the earlier image in place.
            if (!TextUtils.isEmpty(plant.getCoverPic())) {
                pic.setImageURI("http://images.example/" + plant.getCoverPic());
            }
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        if (what == 1) {
            // The dialog opened by Sure is closed before the screen finishes.
            dismissLoadingDialog();
            showToast("添加成功");
            finish();
        }
    }
}
