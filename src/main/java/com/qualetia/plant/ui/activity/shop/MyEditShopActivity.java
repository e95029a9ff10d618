/*
 * Shows and edits a merchant's shop profile: company name, region, main product, contact fields, a
 * text field and a grid of up to nine pictures. On start it sends request 2 for the stored
 * merchant data and fills any non-empty fields from the reply. Taps on a row open either a centred
 * popup editor or a province-city-district picker, and each writes its result straight into the
 * row's TextView. Save reads those TextViews back, uploads the grid's picture paths through
 * UpImageUtils, and only after the upload succeeds sends request 1 with the form fields and the
 * uploaded image path. Camera and gallery results both end up in takeSuccess, which appends to the
 * grid's backing list.
 */
package com.qualetia.plant.ui.activity.shop;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.FormBotomDefaultDialogBuilder;
import com.and.yzy.frame.view.gradview.GridViewForScrolview;
import com.blankj.utilcode.util.CollectionUtils;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BasePhotoAty;
import com.qualetia.plant.domain.MerchantInfo;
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

/**
 * The TextViews serve as the form's store: popups and the city picker write into them, and
 * onSumbit reads them back, so each field must be set before it can be saved.
 */
public class MyEditShopActivity extends BasePhotoAty implements OnResultCallbackListener<LocalMedia> {
    @Bind(R.id.gw)
    GridViewForScrolview gw;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.ly)
    LinearLayout ly;
    @Bind(R.id.tv_companyName)
    TextView tvCompanyName;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_product)
    TextView tvProduct;
    @Bind(R.id.tv_wx)
    TextView tvWx;
    @Bind(R.id.tv_qq)
    TextView tvQQ;
    @Bind(R.id.tv_email)
    TextView tvEmail;
    @Bind(R.id.tv_host)
    TextView tvHost;
    @Bind(R.id.tv_shili)
    TextView tvShili;
    /**
     * Holds datas as its list, so any change to datas must be followed by notifyDataSetChanged for
     * the grid to redraw.
     */
    private GridViewAddImgesAdpter gridViewAddImgesAdpter;
    /**
     * One map per picture, each holding its location under the key "path"; onSumbit reads that key
     * from every entry.
     */
    private List<Map<String, Object>> datas;
    /**
     * Region id of the chosen district, set only when the picker returns all three levels, and
     * sent with the save request.
     */
    private String Code = "";
    /**
     * Filled by takeSuccess and then rebuilt from the adapter's data in onSumbit, so the upload
     * always uses the grid's current entries.
     */
    private List<String> paths = new ArrayList<>();
    /**
     * Sent unchanged with the save request.
     */
    private String lat = "";
    private String lng = "";
    private String mainProduct = "";
    private String wechat = "";
    private String qq = "";
    private String email = "";
    private String houseofhello = "";
    private String strength = "";
    private String companyName = "";

    /**
     * Built on first use and reused, so its two button callbacks are set once.
     */
    private FormBotomDefaultDialogBuilder mDefaultDialogBuilder;

    private String pic = "";
    /**
     * Created on the first save and kept; its success callback reads the String fields when it
     * fires, so the values from that save's onSumbit are the ones sent.
     */
    private UpImageUtils mUtils;
    private CityPickerView mCityPickerView = new CityPickerView();
    /**
     * Null until request 2 returns and parses; btnClick falls back to an empty prefill while it is
     * null.
     */
    private MerchantInfo merchantInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_edit;
    }

    /**
     * The grid is set up before the request, so datas and the adapter exist when the reply reaches
     * initView and getPath appends to them.
     */
    @Override
    public void initData() {
        initToolbar(mToolbar, "编辑店铺");
        mCityPickerView.init(this);
        initGridView();
        // The reply comes back to onSuccess with requestId 2.
        Call call = RetrofitUtils.createApi(PlantApi.class).merchantInformation(UserInfoManger.getUserId());
        doHttp(call,2);
    }

    public void initGridView() {
        datas = new ArrayList<>();
        gridViewAddImgesAdpter = new GridViewAddImgesAdpter(datas, this);
        gw.setAdapter(gridViewAddImgesAdpter);
        // Any cell opens the same camera-or-gallery dialog; the tapped position is not used.
        gw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showPicDialog();
            }
        });
    }

    /**
     * Only non-empty values are written, so an empty server field leaves the layout's own text in
     * the view.
     */
    private void initView(){
        if(!TextUtils.isEmpty(merchantInfo.getCompanyName())){
            tvCompanyName.setText(merchantInfo.getCompanyName());
        }

        if(!TextUtils.isEmpty(merchantInfo.getDistrict())){
            tvAddress.setText(merchantInfo.getDistrict());
        }

        if(!TextUtils.isEmpty(merchantInfo.getMainProduct())){
            tvProduct.setText(merchantInfo.getMainProduct());
        }
        if(!TextUtils.isEmpty(merchantInfo.getWechat())){
            tvWx.setText(merchantInfo.getWechat());
        }
        if(!TextUtils.isEmpty(merchantInfo.getQq())){
            tvQQ.setText(merchantInfo.getQq());
        }
        if(!TextUtils.isEmpty(merchantInfo.getEmail())){
            tvEmail.setText(merchantInfo.getEmail());
        }
        if(!TextUtils.isEmpty(merchantInfo.getHouseofhello())){
            tvHost.setText(merchantInfo.getHouseofhello());
        }
        if(!TextUtils.isEmpty(merchantInfo.getStrength())){
            tvShili.setText(merchantInfo.getStrength());
        }
        // The picture string is split into grid entries, not shown as text.
        if(!TextUtils.isEmpty(merchantInfo.getPic())){
            getPath(merchantInfo.getPic());
        }
    }

    /**
     * For example "a.jpg,b.jpg" adds two maps, {"path":"a.jpg"} and {"path":"b.jpg"}, after any
     * entries already in datas, then redraws the grid once.
     */
    public void getPath(String s){
        List<String> split = Arrays.asList(s.split(","));
        for (String string : split) {
            Map<String, Object> map = new HashMap<>();
            map.put("path",string);
            datas.add(map);
        }
        gridViewAddImgesAdpter.notifyDataSetChanged();
    }

    /**
     * Passes the activity as the result listener, so picked pictures come back through onResult.
     */
    private void showPicDialog() {
        if (mDefaultDialogBuilder == null) {
            mDefaultDialogBuilder = new FormBotomDefaultDialogBuilder(this);
            mDefaultDialogBuilder.setFBFirstBtnText("拍照");
            mDefaultDialogBuilder.setFBLastBtnText("相册");
            mDefaultDialogBuilder.setFBFirstBtnClick(new FormBotomDefaultDialogBuilder.DialogBtnCallBack() {
                @Override
                public void dialogBtnOnClick() {
                    PictureUtils.openCamera(MyEditShopActivity.this, MyEditShopActivity.this);
                }
            });

            mDefaultDialogBuilder.setFBLastBtnClick(new FormBotomDefaultDialogBuilder.DialogBtnCallBack() {
                @Override
                public void dialogBtnOnClick() {
                    // The gallery limit is 9 minus the adapter count plus 1; with 3 cells it
                    // allows 9 - 3 + 1 = 7 more picks.
                    int size = gridViewAddImgesAdpter.getCount();
                    int len = 9;
                    if (size <= 9) {
                        len = len - (size) + 1;
                    }
                    PictureUtils.openGallery(MyEditShopActivity.this, MyEditShopActivity.this, len);
                }
            });
        }
        mDefaultDialogBuilder.show();
    }

    @Override
    public void requestData() {
    }

    /**
     * Every row and the save view come here; the int given to showPopupWindow picks which TextView
     * the popup writes on confirm, and the region row opens the city picker instead.
     */
    @OnClick({R.id.ly_company, R.id.ly_address, R.id.ly_product, R.id.save, R.id.ly_wx, R.id.ly_qq, R.id.ly_email, R.id.ly_host, R.id.ly_shili})
    @Override
    public void btnClick(View view) {
        // Each edit row prefills the popup with the value from the loaded merchant data, or an
        // empty string before that data arrives.
        switch (view.getId()) {
            case R.id.ly_wx:
                if(merchantInfo!=null){
                    showPopupWindow("微信号",3,merchantInfo.getWechat());
                }else{
                    showPopupWindow("微信号",3,"");
                }
                break;
            case R.id.ly_qq:
                if(merchantInfo!=null){
                    showPopupWindow("QQ号",4,merchantInfo.getQq());
                }else{
                    showPopupWindow("QQ号",4,"");
                }
                break;
            case R.id.ly_email:
                if(merchantInfo!=null){
                    showPopupWindow("邮箱地址",5,merchantInfo.getEmail());
                }else{
                    showPopupWindow("邮箱地址",5,"");
                }
                break;
            case R.id.ly_host:
                if(merchantInfo!=null){
                    showPopupWindow("官网地址",6,merchantInfo.getHouseofhello());
                }else{
                    showPopupWindow("官网地址",6,"");
                }
                break;
            case R.id.ly_shili:
                if(merchantInfo!=null){
                    showPopupWindow("公司实力",7,merchantInfo.getStrength());
                }else{
                    showPopupWindow("公司实力",7,"");
                }
                break;
            case R.id.ly_company:
                if(merchantInfo!=null){
                    showPopupWindow("公司名称",0,merchantInfo.getCompanyName());
                }else{
                    showPopupWindow("公司名称",0,"");
                }
                break;
            case R.id.ly_product:
                if(merchantInfo!=null){
                    showPopupWindow("主营产品",2,merchantInfo.getMainProduct());
                }else{
                    showPopupWindow("主营产品",2,"");
                }
                break;
            case R.id.ly_address:
                setCityConfig();
                break;
            case R.id.save:
                onSumbit();
                break;
        }
    }

    /**
     * The fields are copied from the TextViews first because the upload callback builds the save
     * request from them later.
     */
    public void onSumbit() {
        companyName = tvCompanyName.getText().toString();
        mainProduct = tvProduct.getText().toString();
        wechat = tvWx.getText().toString().trim();
        qq = tvQQ.getText().toString().trim();
        email = tvEmail.getText().toString().trim();
        houseofhello = tvHost.getText().toString().trim();
        strength = tvShili.getText().toString().trim();
        // Company name and main product must be non-empty; on failure a toast is shown and nothing
        // is uploaded.
        if (TextUtils.isEmpty(companyName)) {
            showErrorToast("请填写公司名称");
            return;
        }
        if (TextUtils.isEmpty(mainProduct)) {
            showErrorToast("请填写主营产品");
            return;
        }

        // The callback is bound on the first save only, and each later save reuses the same helper
        // and callback.
        if (mUtils == null) {
            mUtils = new UpImageUtils(this, 3, String.valueOf(System.currentTimeMillis()), new UpImageUtils.UpImageListener() {

                @Override
                public void onUpSuccess() {
                    // Runs only once the upload succeeds, sending the fields with the path the
                    // helper reports; the reply arrives as requestId 1.
                    Call call = RetrofitUtils.createApi(PlantApi.class).saveMerchantInfo(companyName, Code, lat, lng, mainProduct, wechat, qq, email, houseofhello, strength, mUtils.getImagePath());
                    doHttp(call, 1);
                }

                @Override
                public void onUpFailure() {
                    dismissLoadingDialog();
                }

                @Override
                public void onUpLoading(int currentProgress) {
                    dismissLoadingDialog();
                }
            });
        }
        // Rebuilds paths from the grid's entries, which hold both pictures loaded from the server
        // and pictures added on this screen.
        List<Map<String,Object>> datas = gridViewAddImgesAdpter.getDatas();
        paths = new ArrayList<>();
        for (Map<String,Object> data : datas) {
            String s = data.get("path").toString();
            paths.add(s);
        }
        // The loading dialog is opened after the upload starts and is closed by the failure or
        // progress callback or by the save reply.
        mUtils.upPhoto(paths);
        showLoadingDialog(null);
    }

    /**
     * Opens a three-level picker that starts on a fixed default province, city and district and
     * uses the app's own item layout and text id.
     */
    public void setCityConfig() {
        //省市区三级联动
        CityConfig.WheelType mWheelType = CityConfig.WheelType.PRO_CITY_DIS;
        //是否显示港澳台
        boolean isShowAllItem = false;
        //设置最大的显示条目数
        int maxItemNum = 5;
        //省份滚轮是否循环滚动
        boolean cyclic1 = false;
        //城市滚轮是否循环滚动
        boolean cyclic2 = false;
        //地区（县）滚轮是否循环滚动
        boolean cyclic3 = false;
        //设置默认显示的省份
        final String province = "重庆";
        //设置默认显示的城市
        final String city = "重庆市";
        //设置默认显示的地区（县）
        final String district = "永川区";
        //自定义条目中的自定义文字的id,注意:参数类型是int
        int customItemTextViewId = R.id.item_city_name_tv;
        //自定义item布局
        int customItemLayout = R.layout.item_city;
        CityConfig cityConfig = new CityConfig.Builder().title("选择城市")
                .visibleItemsCount(maxItemNum)
                .province(province)
                .city(city)
                .district(district)
                .provinceCyclic(cyclic1)
                .cityCyclic(cyclic2)
                .districtCyclic(cyclic3)
                .setCityWheelType(mWheelType)
                .setCustomItemLayout(customItemLayout)
                .setCustomItemTextViewId(customItemTextViewId)
                .setShowGAT(isShowAllItem)
                .build();
        mCityPickerView.setConfig(cityConfig);
        // The listener is set again on each open, and the newest one replaces the last.
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                StringBuilder sb = new StringBuilder();
                sb.append("选择的结果：\n");
                if (province != null) {
                    sb.append(province.getName() + " " + province.getId() + "\n");
                }
                if (city != null) {
                    sb.append(city.getName() + " " + city.getId() + "\n");
                }
                if (district != null) {
                    sb.append(district.getName() + " " + district.getId() + "\n");
                }
                // The region text and Code are updated only when all three levels are present;
                // otherwise both keep their old values.
                if (province != null && city != null && district != null) {
                    tvAddress.setText(province.getName()+city.getName()+district.getName());
                    Code = district.getId();
                }
            }

            @Override
            public void onCancel() {
                ToastUtils.showLongToast(MyEditShopActivity.this, "已取消");
            }
        });
        mCityPickerView.showCityPicker();
    }


    /**
     * Shared result path for camera and gallery; each picture's compressed path goes into the
     * grid's datas and into paths.
     */
    @Override
    public void takeSuccess(final TResult result) {
        // The grid changes on the UI thread, since the adapter's notify must run there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<String> images = new ArrayList<>();
                for (TImage image : result.getImages()) {
                    images.add(image.getCompressPath());
                    photoPath(image.getCompressPath());
                    paths.add(image.getCompressPath());
                }
            }
        });
    }

    /**
     * Appends one entry under the key "path" and redraws the grid; used for each new picture.
     */
    public void photoPath(String s) {
        Map<String, Object> map = new HashMap<>();
        map.put("path", s);
        datas.add(map);
        gridViewAddImgesAdpter.notifyDataSetChanged();
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    /**
     * Holds the popup now shown so the confirm and cancel handlers and the dismiss listener all
     * refer to the same window.
     */
    PopupWindow popupWindow;

    /**
     * pos picks which TextView gets the edited text on confirm: 0 company name, 2 main product, 3
     * WeChat, 4 QQ, 5 email, 6 website, 7 company strength.
     */
    private void showPopupWindow(String title, final int pos,String value) {

        View contentView = LayoutInflater.from(this).inflate(R.layout.view_pop_edit, null);
        TextView popTitle = (TextView) contentView.findViewById(R.id.pop_title);
        final EditText editText = (EditText) contentView.findViewById(R.id.pop_edit);
        TextView popSure = (TextView) contentView.findViewById(R.id.pop_sure);
        TextView popCancel = (TextView) contentView.findViewById(R.id.pop_cancel);
        popTitle.setText(title);
        // An empty value shows a hint made from the title, and any other value is put in the field
        // so it can be edited.
        if(TextUtils.isEmpty(value)){
            editText.setHint("请填写"+title);
        }else{
            editText.setText(value);
        }

        popSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entered text is trimmed before it is stored, so spaces-only input becomes
                // empty and fails the name and product checks on save.
                switch (pos){
                    case 0:
                        tvCompanyName.setText(editText.getText().toString().trim());
                        break;
                    case 2:
                        tvProduct.setText(editText.getText().toString().trim());
                        break;
                    case 3:
                        tvWx.setText(editText.getText().toString().trim());
                        break;
                    case 4:
                        tvQQ.setText(editText.getText().toString().trim());
                        break;
                    case 5:
                        tvEmail.setText(editText.getText().toString().trim());
                        break;
                    case 6:
                        tvHost.setText(editText.getText().toString().trim());
                        break;
                    case 7:
                        tvShili.setText(editText.getText().toString().trim());
                        break;
                }
                popupWindow.dismiss();
            }
        });

        popCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        // The popup is focusable, so the EditText can take keyboard input;
        // setOutsideTouchable(false) keeps outside taps from closing it.
        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1.0f);
            }
        });
        // The window is dimmed to 0.3 while the popup shows, and the dismiss listener puts it back
        // to 1.0 whether confirm or cancel closed it.
        darkenBackground(0.3f);
        popupWindow.showAtLocation(ly, Gravity.CENTER, 0, 0);
    }

    /**
     * Changes the alpha of the activity's own window, not just the popup, and adds the dim-behind
     * flag before applying the changed attributes.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * The request id tells the two calls apart: 1 is the save, which closes the loading dialog and
     * finishes the screen, and 2 is the initial load of the merchant data.
     */
    @Override
    public void onSuccess(String json, Call<ResponseBody> call, Response<ResponseBody> response, int requestId) {
        super.onSuccess(json, call, response, requestId);
        switch (requestId) {
            case 1:
                dismissLoadingDialog();
                showToast("保存成功");
                finish();
                break;
            case 2:
                 // A null parse result leaves the form as it is, and btnClick keeps prefilling
                 // with empty strings.
                 merchantInfo = AppJsonUtil.getObject(json,MerchantInfo.class);
                if(merchantInfo!=null){
                    initView();
                }
                break;

        }

    }

    /**
     * 选择结果回调
     */
    @Override
    public void onResult(ArrayList<LocalMedia> resultList) {
        // A null or empty selection adds nothing.
        if(CollectionUtils.isEmpty(resultList)) return;
        ArrayList<TImage> photos = new ArrayList<>();
        for (LocalMedia localMedia : resultList) {
            photos.add(TImage.of(localMedia.getCompressPath()));
        }
        // Gallery picks are turned into TImage entries from their compressed paths and go through
        // takeSuccess, so both sources fill the grid the same way.
        takeSuccess(TResult.of(photos));
    }

    @Override
    public void onCancel() {

    }
}
