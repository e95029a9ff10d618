/*
 * Form screen for publishing or editing a supply listing for a plant. It covers price, quantity,
 * description, district, specification and up to nine images. The launch extras choose the mode:
 * in edit mode the goods are fetched first and the form is filled from the response. Images chosen
 * from the camera or gallery go into both the grid's backing rows and the paths list. On submit,
 * the form is validated, any images are uploaded, and then an add or update request is sent.
 * Responses come back to onSuccess, keyed by the request code passed to doHttp: 1 for add, 2 for
 * loading details, 3 for update.
 */
package com.qualetia.plant.ui.activity.market;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.FormBotomDefaultDialogBuilder;
import com.blankj.utilcode.util.CollectionUtils;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BasePhotoAty;
import com.qualetia.plant.domain.GoodsInfo;
import com.qualetia.plant.http.PlantApi;
import com.qualetia.plant.ui.appAdapter.GridViewAddImgesAdpter;
import com.qualetia.plant.util.AppJsonUtil;
import com.qualetia.plant.util.UpImageUtils;
import com.qualetia.plant.util.v2imgcompress.PictureUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class SupplyAddActivity extends BasePhotoAty implements OnResultCallbackListener<LocalMedia> {

    @Bind(R.id.gw)
    GridView gw;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.et_price)
    EditText etPrice;
    @Bind(R.id.et_number)
    EditText etNumber;
    @Bind(R.id.et_description)
    EditText etDescription;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.tv_specification)
    TextView tvSpecification;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    private GridViewAddImgesAdpter gridViewAddImgesAdpter;
    private FormBotomDefaultDialogBuilder mDefaultDialogBuilder;
    private UpImageUtils mUtils;
    /**
     * Image locations waiting to be sent; filled by getPath and takeSuccess, then rebuilt from the
     * grid rows when submit uploads them.
     */
    private List<String> paths = new ArrayList<>();
    private String categoryId = "";
    private String plantName = "";
    private String specification = "";
    private String plantId = "";
    /**
     * District id from the city picker, sent as the location in add and update requests; empty
     * until a district is picked.
     */
    private String Code = "";

    private boolean isEdit = false;
    private String goodsId = "";
    private GoodsInfo goodsInfo;

    public JDCityConfig.ShowType mWheelType = JDCityConfig.ShowType.PRO_CITY_DIS;
    private Dialog dialog;
    private AMapLocation aMapLocation;
    /**
     * Backing rows for the image grid, one map per image under the key "path"; created in
     * initGridView, so anything that appends to it must run after that.
     */
    private List<Map<String, Object>> datas;
    private JDCityConfig jdCityConfig = new JDCityConfig.Builder().build();
    JDCityPicker cityPicker;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_supply;
    }

    @Override
    public void initData() {
        // getExtras() must not be null, so the launching intent has to carry extras; a missing
        // "isEdit" key reads as false.
        isEdit = getIntent().getExtras().getBoolean("isEdit");
        if (isEdit) {
            initToolbar(mToolbar, "修改供应");
            goodsId = getIntent().getExtras().getString("goodsId");
            // Request code 2 sends the response to onSuccess, which parses it into goodsInfo and
            // fills the form through initView.
            doHttp(RetrofitUtils.createApi(PlantApi.class).goodsInfo(goodsId), 2);
        } else {
            initToolbar(mToolbar, "发布供应");
        }
        categoryId = getIntent().getExtras().getString("categoryId");
        plantName = getIntent().getExtras().getString("plantName");
        plantId = getIntent().getExtras().getString("plantId");
        // Builds the grid and its datas list, which getPath and photoPath need before they can add
        // rows.
        initGridView();
        tvName.setText(plantName);
    }


    /**
     * Called only once goodsInfo has been parsed; it copies the stored values into the form. The
     * specification is kept only in the field, not shown in tvSpecification.
     */
    public void initView() {
        if (!TextUtils.isEmpty(goodsInfo.getCoverPic())) {
            getPath(goodsInfo.getCoverPic());
        }
        if (!TextUtils.isEmpty(goodsInfo.getPrice())) {
            etPrice.setText(goodsInfo.getPrice());
        }
        if (!TextUtils.isEmpty(String.valueOf(goodsInfo.getNum()))) {
            etNumber.setText(goodsInfo.getNum()+"");
        }
        if (!TextUtils.isEmpty(goodsInfo.getDistrict())) {
            tvCity.setText(goodsInfo.getDistrict());
        }
        if (!TextUtils.isEmpty(goodsInfo.getGoodsRemark())) {
            etDescription.setText(goodsInfo.getGoodsRemark());
        }
        if (!TextUtils.isEmpty(goodsInfo.getGoodsSpecification())) {
            specification = goodsInfo.getGoodsSpecification();
        }
    }


    public void getPath(String path) {
        // The cover-picture string is split on commas, so "a,b" adds two grid rows and two entries
        // in paths.
        List<String> to = Arrays.asList(path.split(","));
        for (String s : to) {
            Map<String, Object> map = new HashMap<>();
            map.put("path", s);
            datas.add(map);
            paths.add(s);
        }
        // Tells the grid to redraw, since rows were added directly to the list the adapter holds.
        gridViewAddImgesAdpter.notifyDataSetChanged();
    }

    public void initGridView() {
        datas = new ArrayList<>();
        gridViewAddImgesAdpter = new GridViewAddImgesAdpter(datas, this);
        gw.setAdapter(gridViewAddImgesAdpter);
        // Tapping any grid cell opens the same camera or album chooser, whatever its position.
        gw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                showPicDialog();

            }
        });
    }

    private void showPicDialog() {
        // The bottom dialog is built on first use and then reused, so its button callbacks are set
        // only once.
        if (mDefaultDialogBuilder == null) {
            mDefaultDialogBuilder = new FormBotomDefaultDialogBuilder(this);
            mDefaultDialogBuilder.setFBFirstBtnText("拍照");
            mDefaultDialogBuilder.setFBLastBtnText("相册");

            mDefaultDialogBuilder.setFBFirstBtnClick(new FormBotomDefaultDialogBuilder.DialogBtnCallBack() {
                @Override
                public void dialogBtnOnClick() {
                    // This activity is passed as the result listener, so captured photos come back
                    // through onResult.
                    PictureUtils.openCamera(SupplyAddActivity.this, SupplyAddActivity.this);
                }
            });

            mDefaultDialogBuilder.setFBLastBtnClick(new FormBotomDefaultDialogBuilder.DialogBtnCallBack() {
                @Override
                public void dialogBtnOnClick() {
                    int maxImgesNum = 9;
                    // The gallery limit comes from the adapter's current count. For example, a
                    // count of 3 gives 9 - 3 + 1 = 7, and any count above 9 gives 9.
                    int chooseNum = gridViewAddImgesAdpter.getCount();
                    if (chooseNum > 9) {
                        maxImgesNum = 9;
                    } else {
                        maxImgesNum = 9 - chooseNum + 1;
                    }
                    PictureUtils.openGallery(SupplyAddActivity.this, SupplyAddActivity.this, maxImgesNum);
                }
            });
        }
        mDefaultDialogBuilder.show();
    }

    @Override
    public void requestData() {

    }

    public void showAddressPickerPop() {
        // 设置级别
        jdCityConfig.setShowType(mWheelType);
        // A new picker is built each time, using the shared config and the wheel type set just
        // above.
        cityPicker = new JDCityPicker();
        cityPicker.init(this);
        cityPicker.setConfig(jdCityConfig);

        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // The label shows province, city and district names joined with no separator; only
                // the district id is kept for submitting.
                tvCity.setText(province.getName() + city.getName() + district.getName());
                Code = district.getId();

            }

            @Override
            public void onCancel() {

            }
        });
        cityPicker.showCityPicker();
    }

    @Override
    @OnClick({R.id.add, R.id.tv_city, R.id.tv_specification})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                showAddressPickerPop();
                break;
            case R.id.add:
                sumbit();
                break;
            case R.id.tv_specification:
                Bundle bundle = new Bundle();
                bundle.putString("categoryId", categoryId);
                bundle.putString("specification", specification);
                // Request code 65281 is checked again in onActivityResult. The current
                // specification is passed on so the next screen can start from it.
                startActivityForResult(SpecificationAddActivity.class, bundle, 65281);
                break;
        }
    }

    /**
     * Validation runs in order, specification then price then quantity, and stops at the first
     * empty one with a toast.
     */
    public void sumbit() {
        String price = etPrice.getText().toString().trim();
        String number = etNumber.getText().toString().trim();
        String remark = etDescription.getText().toString().trim();
        if (TextUtils.isEmpty(specification)) {
            showErrorToast("请选择规格");
            return;
        }
        if (TextUtils.isEmpty(price)) {
            showErrorToast("请输入货品价格");
            return;
        }
        if (TextUtils.isEmpty(number)) {
            showErrorToast("请输入供货数量");
            return;
        }
        // With no images, the image argument is an empty string and the request goes out right
        // away; code 3 is an update and code 1 is an add.
        if (paths.size() == 0) {
            if (isEdit) {
                doHttp(RetrofitUtils.createApi(PlantApi.class).updateGoods(goodsId, specification, price, number, remark, Code, ""), 3);
            } else {
                doHttp(RetrofitUtils.createApi(PlantApi.class).addGoods(plantName, plantId, categoryId, specification, price, number, remark, Code, ""), 1);
            }
        } else {
            if (mUtils == null) {
                // The uploader is built once and kept for later submits until an upload fails.
                // When the upload succeeds, its listener sends the add or update request with the
                // uploaded image path.
                mUtils = new UpImageUtils(this, 8, String.valueOf(System.currentTimeMillis()), new UpImageUtils.UpImageListener() {
                    @Override
                    public void onUpSuccess() {
                        if (isEdit) {
                            doHttp(RetrofitUtils.createApi(PlantApi.class).updateGoods(goodsId, specification, price, number, remark, Code, mUtils.getImagePath()), 3);

                        } else {
                            doHttp(RetrofitUtils.createApi(PlantApi.class).addGoods(plantName, plantId, categoryId, specification, price, number, remark, Code, mUtils.getImagePath()), 1);

                        }
                    }

                    @Override
                    public void onUpFailure() {
                        // Clearing the uploader makes the next submit build a new one, with a
                        // fresh timestamp.
                        mUtils = null;
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onUpLoading(int p) {
                        dismissLoadingDialog();

                    }
                });
            }
            // paths is rebuilt from the grid rows so the upload matches what the grid shows. Every
            // row must hold a non-null "path", or toString throws.
            List<Map<String, Object>> datas = gridViewAddImgesAdpter.getDatas();
            paths = new ArrayList<>();
            for (Map map : datas) {
                String path = map.get("path").toString();
                paths.add(path);

            }
            mUtils.upPhoto(paths);
        }
        // The loading dialog opens after either branch starts. It is closed in onSuccess for codes
        // 1 and 3, or when the upload fails.
        showLoadingDialog("发布中");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The specification is replaced only on a matching result code with RESULT_OK. The label
        // changes only when the returned value is non-empty.
        if (requestCode == 65281 && resultCode == RESULT_OK) {
            specification = data.getStringExtra("specification");
            if (!TextUtils.isEmpty(specification)) {

                tvSpecification.setText("已选择");

            }

        }
    }

    @Override
    public void takeSuccess(final TResult result) {
        // Work is posted to the UI thread because it changes the grid's adapter data.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final List<String> datas = new ArrayList<>();
                for (TImage i : result.getImages()) {
                    datas.add(i.getCompressPath());
                    // Each compressed path is added both to the grid rows and to paths, so the two
                    // stay in step.
                    photoPath(i.getCompressPath());
                    paths.add(i.getCompressPath());
                }

            }
        });
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // The base handler runs first, then the request code picks the branch. Codes 1 and 3 close
        // the screen after a successful save.
        super.onSuccess(result, call, response, what);
        switch (what) {
            case 1:
                dismissLoadingDialog();
                showErrorToast("发布成功");
                finish();
                break;
            case 2:
                // If parsing gives null, the form is left blank and no error is shown.
                goodsInfo = AppJsonUtil.getObject(result, GoodsInfo.class);
                if (goodsInfo != null) {
                    initView();
                }
                break;
            case 3:
                dismissLoadingDialog();
                showToast("修改成功");
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // A null or empty selection returns without changing the grid.
        if (CollectionUtils.isEmpty(result)) {
            return;
        }

        //转换为统一类型并回调成功的方法
        ArrayList<TImage> images = new ArrayList<>();
        for (LocalMedia media : result) {
            // Gallery and camera results are turned into TImage objects so that they go through
            // the same takeSuccess path as other photos.
            images.add(TImage.of(media.getCompressPath()));
        }
        takeSuccess(TResult.of(images));
    }

    @Override
    public void onCancel() {
    }

    /**
     * Adds a single grid row and refreshes the grid; unlike getPath, it leaves paths unchanged.
     */
    public void photoPath(String path) {
        Map<String, Object> map = new HashMap<>();
        map.put("path", path);
        datas.add(map);
        gridViewAddImgesAdpter.notifyDataSetChanged();
    }


}
