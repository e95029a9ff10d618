/*
 * Lets the user publish a purchase request for a plant whose identifiers arrive as intent extras.
 * The screen collects quantity, price range, description, specification, up to three buying
 * districts, a delivery district, a deadline and optional photos. Camera and gallery results are
 * stored twice: in datas for the image grid and in paths for upload. On submit with photos,
 * UpImageUtils uploads them first and addPurchase is posted from its success callback; without
 * photos addPurchase is posted directly. Request code 1 marks the publish call, and a successful
 * response closes the screen.
 */
package com.qualetia.plant.ui.activity.market;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BasePhotoAty;
import com.qualetia.plant.http.PlantApi;
import com.qualetia.plant.ui.appAdapter.GridViewAddImgesAdpter;
import com.qualetia.plant.ui.view.pickerView.TimePickerView;
import com.qualetia.plant.util.UpImageUtils;
import com.qualetia.plant.util.v2imgcompress.PictureUtils;
import com.qualetia.plant.view.addresspick.AddressPickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

//发布求购
public class PurchaseAddActivity extends BasePhotoAty implements OnResultCallbackListener<LocalMedia> {
    @Bind(R.id.gw)
    GridView gw;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.et_low_price)
    EditText etLowPrice;
    @Bind(R.id.et_high_price)
    EditText etHighPrice;
    @Bind(R.id.et_number)
    EditText etNumber;
    @Bind(R.id.et_description)
    EditText etDescription;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.tv_specification)
    TextView tvSpecification;
    @Bind(R.id.ly_add)
    LinearLayout lyAdd;
    private GridViewAddImgesAdpter gridViewAddImgesAdpter;
    /**
     * Grid model; each entry is a map holding one image under the key path, appended by photoPath.
     */
    private List<Map<String, Object>> datas;
    private FormBotomDefaultDialogBuilder mDefaultDialogBuilder;
    /**
     * Local files to upload; it grows in step with datas and is never cleared here.
     */
    private List<String> paths = new ArrayList<>();
    private String categoryId = "";                                                                   //分类标识
    private String plantName = "";                                                                    //植物分类名称
    /**
     * Set only from the SpecificationAddActivity result; onSumbit refuses to post while it is
     * empty.
     */
    private String specification = "";                                                          //规格
    private String plantId = "";                                                                      //植物分类ID
    private UpImageUtils mUtils;
    /**
     * District code chosen through the tv_city picker, sent as its own addPurchase argument apart
     * from buy_district.
     */
    private String Code = "";
    /**
     * Deadline as yyyy-MM-dd, empty until the date picker returns; it is also used to preselect
     * that picker.
     */
    private String TimeStirng = "";
    private AMapLocation aMapLocation;  //定位
    private Dialog dialog;
    @Bind(R.id.tv_time)
    TextView tvTime;
    /**
     * Refilled on every submit from the keyed tags of the district rows.
     */
    private List<String> codes = new ArrayList<>();
    /**
     * Count of district rows added so far, which is also the position and tag of the next row.
     */
    private int index = 0;

    /**
     * Set by onSumbit and read again by the upload callback, so both posting paths send the same
     * values.
     */
    private String buy_district = "";
    private String remark = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_purchase;
    }

    @Override
    public void initData() {
        // Adds the first district row (index 0), whose button then adds the further rows.
        initAddDistrict();
        // Expects the launching intent to carry extras named categoryId, plantName and plantId;
        // all three go into every addPurchase call.
        categoryId = getIntent().getExtras().getString("categoryId");
        plantName = getIntent().getExtras().getString("plantName");
        plantId = getIntent().getExtras().getString("plantId");
        initGridView();
        tvName.setText(plantName);
        initToolbar(mToolbar, "发布求购");
    }

    public void initGridView() {
        //初始化图片GridView
        datas = new ArrayList<>();

        gridViewAddImgesAdpter = new GridViewAddImgesAdpter(datas, this);
        gw.setAdapter(gridViewAddImgesAdpter);
        // A tap on any cell opens the camera or gallery chooser.
        gw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                showPicDialog();
            }
        });
    }

    private void showPicDialog() {
        // The chooser is built once and reused, so its callbacks read the adapter count at click
        // time rather than at build time.
        if (mDefaultDialogBuilder == null) {
            mDefaultDialogBuilder = new FormBotomDefaultDialogBuilder(this);
            mDefaultDialogBuilder.setFBFirstBtnText("拍照");
            mDefaultDialogBuilder.setFBLastBtnText("相册");
            mDefaultDialogBuilder.setFBFirstBtnClick(new FormBotomDefaultDialogBuilder.DialogBtnCallBack() {
                @Override
                public void dialogBtnOnClick() {
                    //开启拍照
                    PictureUtils.openCamera(PurchaseAddActivity.this, PurchaseAddActivity.this);
                }
            });
            mDefaultDialogBuilder.setFBLastBtnClick(new FormBotomDefaultDialogBuilder.DialogBtnCallBack() {
                @Override
                public void dialogBtnOnClick() {
                    //开启图库
                    int max = 9;
                    int count = gridViewAddImgesAdpter.getCount();                                             //GridView 已选图片数量
                    // Worked example: with 3 images counted, max becomes 9 - 3 + 1 = 7; with a
                    // count above 9 the gallery opens with the full 9.
                    if (count <= max) {
                        max = max - count + 1;                                                                   //计算剩余可选择数量
                    }
                    PictureUtils.openGallery(PurchaseAddActivity.this, PurchaseAddActivity.this, max);
                }
            });
        }
        mDefaultDialogBuilder.show();
    }

    public void showAddressPickerPop(final TextView txt) {
        final PopupWindow popupWindow = new PopupWindow(this);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_address_picker, null, false);
        final AddressPickerView addressView = view.findViewById(R.id.apvAddress);
        addressView.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, String provinceCode, String cityCode, String districtCode) {
                // Stores the district code under the tv_buy_city key, apart from the plain row tag
                // set in initAddDistrict; onSumbit reads only this keyed tag.
                txt.setTag(R.id.tv_buy_city, districtCode);
                txt.setText(address);
                popupWindow.dismiss();
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.showAsDropDown(txt);
        //设置背景半透明
        Window window = getWindow();
        final WindowManager.LayoutParams wl = window.getAttributes();
        // Dims the activity behind the popup; the dismiss listener below restores full opacity,
        // including after a dismissal by an outside touch.
        wl.alpha = 0.6f; //0.0-1.0
        window.setAttributes(wl);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //关闭事件
                WindowManager.LayoutParams wlBackgroundAlpha = getWindow().getAttributes();
                wlBackgroundAlpha.alpha = 1.0f;
                getWindow().setAttributes(wlBackgroundAlpha);
            }
        });
    }

    /**
     * Same popup as showAddressPickerPop, but the picked district code goes into the Code field
     * instead of a view tag.
     */
    public void showReciveAddressPickerPop(final TextView txt) {
        final PopupWindow popupWindow = new PopupWindow(this);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_address_picker, null, false);
        final AddressPickerView addressView = view.findViewById(R.id.apvAddress);
        addressView.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, String provinceCode, String cityCode, String districtCode) {
                Code = districtCode;
                txt.setText(address);
                popupWindow.dismiss();
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.showAsDropDown(txt);
        //设置背景半透明
        Window window = getWindow();
        final WindowManager.LayoutParams wl = window.getAttributes();
        wl.alpha = 0.6f; //0.0-1.0
        window.setAttributes(wl);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //关闭事件
                WindowManager.LayoutParams wlBackgroundAlpha = getWindow().getAttributes();
                wlBackgroundAlpha.alpha = 1.0f;
                getWindow().setAttributes(wlBackgroundAlpha);
            }
        });
    }

    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.add,R.id.tv_city, R.id.tv_specification, R.id.tv_time})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.add:
                onSumbit();
                break;
            case R.id.tv_city:
                showReciveAddressPickerPop(tvCity);
                break;
            case R.id.tv_time:
                showReciverTimeDialog();
                break;
            case R.id.tv_specification:
                //选择规格型号
                Bundle bundle = new Bundle();
                bundle.putString("categoryId", categoryId);
                bundle.putString("specification", specification);
                // Request code 65281 is matched in onActivityResult; the current specification is
                // passed along so the picker can show it.
                startActivityForResult(SpecificationAddActivity.class, bundle, 65281);
                break;
        }
    }

    /**
     * Collects the form, validates it and starts publishing; the loading dialog shown at the end
     * is dismissed by the upload callbacks on failure.
     */
    public void onSumbit() {
        String number = etNumber.getText().toString();
        String low_price = etLowPrice.getText().toString();
        String high_price = etHighPrice.getText().toString();
        remark = etDescription.getText().toString();
        buy_district = "";
        codes.clear();
        // Only rows whose keyed tag was set by the district picker contribute; rows never picked
        // are skipped.
        for (int i = 0; i < lyAdd.getChildCount(); i++) {
            View row = lyAdd.getChildAt(i).findViewById(R.id.tv_buy_city);
            if (row != null && row.getTag(R.id.tv_buy_city) != null) {
                codes.add(row.getTag(R.id.tv_buy_city).toString());
            }
        }
        // Each non-empty code is followed by a comma, so codes A and B give "A,B,"; with no rows
        // picked the string stays empty.
        if (codes.size() != 0) {
            for (String code : codes) {
                if(!TextUtils.isEmpty(code)){
                    buy_district += code + ",";
                }

            }
        } else {
            buy_district = "";
        }

        // Validation runs after buy_district is built; only quantity and specification are
        // required, while prices, description and districts may be empty.
        if (TextUtils.isEmpty(number)) {
            showErrorToast("请输入供货数量");
            return;
        }
        if (TextUtils.isEmpty(specification)) {
            showErrorToast("请选择规格");
            return;
        }
        //--------------参数设置-------------
        if (paths.size() == 0) {
            //没有图片
            doHttp(RetrofitUtils.createApi(PlantApi.class).addPurchase(plantName, plantId, categoryId, specification,
                    low_price, high_price, number, remark, buy_district, Code, TimeStirng, ""), 1);
        } else {
            if (mUtils == null) {
                // Created on the first submit with photos and then reused; its callback reads the
                // price and quantity fields again when the upload ends, while remark and
                // buy_district come from the fields set above.
                mUtils = new UpImageUtils(this, 8, String.valueOf(System.currentTimeMillis()), new UpImageUtils.UpImageListener() {
                    @Override
                    public void onUpSuccess() {
                        doHttp(RetrofitUtils.createApi(PlantApi.class).addPurchase(plantName, plantId, categoryId, specification,
                                etLowPrice.getText().toString(), etHighPrice.getText().toString(), etNumber.getText().toString(),
                                remark, buy_district, Code, TimeStirng, mUtils.getImagePath()), 1);
                    }

                    @Override
                    public void onUpFailure() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onUpLoading(int i) {
                        dismissLoadingDialog();
                    }
                });
            }
            // Uploads every collected path, including ones from earlier submits, since paths is
            // not cleared.
            mUtils.upPhoto(paths);
        }
        // Shown only after the direct request or the upload has been started.
        showLoadingDialog("发布中");
    }

    public void initView() {

    }

    /**
     * 更新时间
     */
    private void updateBirthdayView() {
        tvTime.setText(TimeStirng);
    }

    /**
     * 选择截止日期
     */
    private void showReciverTimeDialog() {
        // Date-only picker; the chosen date is written back into TimeStirng in yyyy-MM-dd form.
        final TimePickerView pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setTitle("选择截止日期");
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            // Preselects the previously chosen date; a parse failure is only logged, and the
            // picker keeps its default.
            if (!TextUtils.isEmpty(TimeStirng)) {
                Date date = format.parse(TimeStirng);
                pvTime.setTime(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                TimeStirng = format.format(date);
                updateBirthdayView();
            }
        });
        pvTime.show();
    }

    public void initAddDistrict() {
        // Rows use indexes 0 to 2, so a fourth request is refused with a toast.
        if (index > 2) {
            showErrorToast("最多选择3个地区");
            return;
        }
        final View view = LayoutInflater.from(this).inflate(R.layout.view_district_add, null);
        final TextView textView = view.findViewById(R.id.tv_buy_city);
        // The plain tag holds the row's creation index; the district code goes into a separate
        // keyed tag.
        textView.setTag(index + "");
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddressPickerPop(textView);
            }
        });
        listTxt.add(index, textView);
        Button button = view.findViewById(R.id.btn_add);
        button.setTag(index + "");
        // Row 0 carries the add button; every later row carries a delete button.
        if (index == 0) {
            button.setText("添加");
        } else {
            button.setText("删除");
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Integer.valueOf(v.getTag().toString()) == 0) {
                    initAddDistrict();
                } else {
                    // Removes the row at its creation index while that is still a valid child
                    // position; otherwise, as after an earlier deletion has shifted rows, it
                    // removes position 1. Example: with rows 0, 1 and 2, deleting row 1 and then
                    // row 2 (tag 2, two children left) removes position 1.
                    if (Integer.valueOf(v.getTag().toString()) < lyAdd.getChildCount()) {
                        lyAdd.removeViewAt(Integer.valueOf(v.getTag().toString()));
                    } else {
                        lyAdd.removeViewAt(1);
                    }
                    listTxt.remove(Integer.valueOf(v.getTag().toString()));
                    // Lowering index lets the next added row take the freed slot at the end.
                    --index;
                }
            }
        });
        // Inserted at position index, which keeps rows in creation order while deletions happen at
        // the end.
        lyAdd.addView(view, index);
        ++index;

    }

    List<TextView> listTxt = new ArrayList<>();

    @Override
    public void takeSuccess(final TResult result) {
        // Runs on the UI thread because the adapter is notified; each compressed path goes to both
        // the grid and the upload list.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<String> list = new ArrayList<>();
                for (TImage img : result.getImages()) {
                    list.add(img.getCompressPath());
                    photoPath(img.getCompressPath());
                    paths.add(img.getCompressPath());
                }
            }
        });
    }

    /**
     * Appends one grid entry under the key path and refreshes the grid.
     */
    public void photoPath(String path) {
        Map<String, Object> map = new HashMap<>();
        map.put("path", path);
        datas.add(map);
        gridViewAddImgesAdpter.notifyDataSetChanged();
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void onSuccess(String url, Call<ResponseBody> call, Response<ResponseBody> response, int requestCode) {
        super.onSuccess(url, call, response, requestCode);
        // Only request code 1, the publish call, shows the success toast and closes the screen.
        if (requestCode == 1) {
            showToast("发布成功");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the specification picker counts; an empty returned value still
        // overwrites specification, so onSumbit refuses again, while the label keeps its earlier
        // text.
        if (requestCode == 65281 && resultCode == Activity.RESULT_OK) {
            specification = data.getStringExtra("specification");
            if (!TextUtils.isEmpty(specification))
                tvSpecification.setText("已选择");
        }
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // Picker results from PictureUtils arrive here; null or empty lists are ignored, and the
        // rest are wrapped as TImage entries and fed through takeSuccess.
        if (CollectionUtils.isEmpty(result)) {
            return;
        }
        ArrayList<TImage> list = new ArrayList<>();
        for (LocalMedia mediaData : result) {
            list.add(TImage.of(mediaData.getCompressPath()));
        }
        takeSuccess(TResult.of(list));
    }

    @Override
    public void onCancel() {

    }
}
