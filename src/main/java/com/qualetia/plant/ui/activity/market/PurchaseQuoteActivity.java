/*
 * Lets a logged-in user submit a price quote for a purchase request passed in through the intent.
 * initData reads the PurchaseInfo extra, fills the header views from it, sets up the photo grid
 * and takes the supply address from the stored user info. Photos picked from the camera or album
 * are added to the grid's list of path maps. On submit the inputs are checked, the price is stored
 * as a truck or delivered price according to the selected radio index, and the photos are
 * uploaded. The quote request is sent only after the upload succeeds, with request code 1, and its
 * success closes the screen.
 */
package com.qualetia.plant.ui.activity.market;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.FormBotomDefaultDialogBuilder;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.LubanOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BasePhotoAty;
import com.qualetia.plant.domain.PurchaseInfo;
import com.qualetia.plant.http.PlantApi;
import com.qualetia.plant.ui.appAdapter.GridViewAddImgesAdpter;
import com.qualetia.plant.ui.login.QuickLoginAty;
import com.qualetia.plant.util.UpImageUtils;
import com.qualetia.plant.util.maputil.AMapUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Describe:立即报价
 */
public class PurchaseQuoteActivity extends BasePhotoAty {

    @Bind(R.id.img_vip)
    ImageView imgVip;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.tv_distance)
    TextView tvDistance;
    @Bind(R.id.tv_plant)
    TextView tvPlant;
    private PurchaseInfo purchaseInfo;
    private UpImageUtils mUtils;
    /**
     * Local image paths; takeSuccess and getPath append to it, and onSumbit rebuilds it from the
     * grid's data just before uploading, so until then it serves only as the emptiness check.
     */
    private List<String> paths = new ArrayList<>();
    /**
     * Supply-address id sent with the quote; it stays empty unless a stored address exists, and an
     * empty value blocks submission.
     */
    private String Code = "";
    private String deliveredPrice = "";
    private String truckPrice = "";

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    private FormBotomDefaultDialogBuilder mDefaultDialogBuilder;
    private GridViewAddImgesAdpter gridViewAddImgesAdpter;
    /**
     * Backing list shared with the grid adapter; each entry is a map with a single "path" key,
     * which onSumbit reads back.
     */
    private List<Map<String, Object>> datas;
    @Bind(R.id.gw)
    GridView gw;
    @Bind(R.id.edit_price)
    EditText editPrice;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.radiogroup)
    RadioGroup radioGroup;
    /**
     * Position of the checked radio button within the group, not its view id; 0 (the default)
     * marks the price as a truck price and 1 as a delivered price.
     */
    private int type = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_purchase_quote;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "立即报价");
        // getExtras must be non-null and hold the "purchase" entry, since initView dereferences
        // purchaseInfo without a null check.
        purchaseInfo = (PurchaseInfo) getIntent().getExtras().getSerializable("purchase");
        initView();
        initGridView();
        if (!TextUtils.isEmpty(UserInfoManger.getAddress())) {
            tvAddress.setText(UserInfoManger.getAddress());
            Code = UserInfoManger.getProvincesId();
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // findViewById maps the checked id to its child view so indexOfChild yields its
                // position; e.g. checking the second button sets type to 1.
                type = radioGroup.indexOfChild(radioGroup.findViewById(i));
            }
        });
    }

    public void initGridView() {
        datas = new ArrayList<>();
        gridViewAddImgesAdpter = new GridViewAddImgesAdpter(datas, this);
        gw.setAdapter(gridViewAddImgesAdpter);
        gw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showPicDialog();
            }
        });
    }

    public void initView() {
        if (!TextUtils.isEmpty(purchaseInfo.getUserName())) {
            tvUserName.setText(purchaseInfo.getUserName());
        }
        if (!TextUtils.isEmpty(purchaseInfo.getVipGrade())) {
            // Only grades "1" and "2" set a badge image; any other non-empty grade leaves the
            // badge visible with its layout default, while an empty grade hides it.
            switch (purchaseInfo.getVipGrade()) {
                case "1":
                    imgVip.setBackgroundResource(R.mipmap.mine_huang);
                    break;
                case "2":
                    imgVip.setBackgroundResource(R.mipmap.mine_zuan);
                    break;
            }
        } else {
            imgVip.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(purchaseInfo.getDistrict())) {
            tvLocation.setText(purchaseInfo.getDistrict());
        }
        if (!TextUtils.isEmpty(purchaseInfo.getLat())) {
            // A non-empty latitude is taken to mean that the longitude and the user's stored
            // coordinates are numeric strings too; otherwise Double.valueOf throws
            // NumberFormatException.
            LatLng desLatLng = new LatLng(Double.valueOf(purchaseInfo.getLat()), Double.valueOf(purchaseInfo.getLng()));
            LatLng startLatLng = new LatLng(Double.valueOf(UserInfoManger.getLat()), Double.valueOf(UserInfoManger.getLng()));
            // The line distance is divided by 1000 and rounded to one decimal for the kilometre
            // label, e.g. 2345.0 becomes 2.345 and then 2.3.
            double distance = changeDouble(AMapUtils.calculateLineDistance(startLatLng, desLatLng) / 1000.0);
            tvDistance.setText(distance + "公里");
        } else {
            tvDistance.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(purchaseInfo.getDistrict())) {
            tvLocation.setText(purchaseInfo.getDistrict() + "");
        }
        if (!TextUtils.isEmpty(purchaseInfo.getPurchaseName())) {
            tvPlant.setText(purchaseInfo.getPurchaseName() + "");
        }
    }

    /**
     * Rounds to one decimal by formatting and parsing back: DecimalFormat rounds half-even, so
     * 3.14159 becomes "3.1 " and then 3.1; Locale.ROOT keeps '.' as the separator so parseDouble
     * can read it, and parseDouble ignores the trailing space from the pattern.
     */
    public double changeDouble(Double dou) {
        NumberFormat nf = new DecimalFormat("0.0 ", DecimalFormatSymbols.getInstance(Locale.ROOT));//0.0表示精确到小数点后一位，可以往里面添0，如"0.00 "是精确到2位小数
        return Double.valueOf(Double.parseDouble(nf.format(dou)));
    }

    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.Rl_commit})
    public void btnClick(View view) {
        // Users who are not logged in are sent to the login screen and nothing is submitted; this
        // check runs before the view id is examined.
        if (!UserInfoManger.isLogin()) {
            startActivity(QuickLoginAty.class, null);
            return;
        }
        int id = view.getId();
        if (id == R.id.Rl_commit) {
            onSumbit();
        }
    }

    public void onSumbit() {
        String price = editPrice.getText().toString().trim();
        // Checks stop at the first failure with a toast, in this order: purchase present, address
        // id, price, then at least one photo.
        if (purchaseInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(Code)) {
            showErrorToast("请选择供货地址");
            return;
        }
        if (TextUtils.isEmpty(price)) {
            showErrorToast("请输入您的报价");
            return;
        }
        if (paths.size() == 0) {
            showErrorToast("请上传您的货品图片");
            return;
        }
        // Only indexes 0 and 1 set a price; e.g. a price of "120" with type 1 sends a delivered
        // price of 120 and an empty truck price.
        if (type == 0) {
            truckPrice = price;
            deliveredPrice = "";
        }
        if (type == 1) {
            deliveredPrice = price;
            truckPrice = "";
        }
        // The uploader is created once and reused, so its timestamp argument is fixed at the first
        // submit; its callback reads deliveredPrice, truckPrice and Code when the upload succeeds,
        // so the values from the latest submit are sent.
        if (mUtils == null) {
            mUtils = new UpImageUtils(this, 8, String.valueOf(System.currentTimeMillis()), new UpImageUtils.UpImageListener() {
                @Override
                public void onUpSuccess() {
                    showLoadingDialog("提交中");
                    Call<ResponseBody> call = RetrofitUtils.createApi(PlantApi.class).quoteAdd(
                            purchaseInfo.getPurchaseId(), deliveredPrice, truckPrice, Code, "",
                            mUtils.getImagePath());
                    // Request code 1 ties this call to the branch in onSuccess that finishes the
                    // screen.
                    doHttp(call, 1);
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
        List<Map<String, Object>> maps = gridViewAddImgesAdpter.getDatas();
        // paths is rebuilt from the adapter's data so the upload matches what the grid shows,
        // replacing the entries appended earlier.
        paths = new ArrayList<>();
        for (Map m : maps) {
            String string = m.get("path").toString();
            paths.add(string);
        }
        mUtils.upPhoto(paths);
    }

    @Override
    public void takeSuccess(TResult result) {
        // The picker result is applied on the UI thread because photoPath notifies the grid
        // adapter of the change.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<String> strings = new ArrayList<>();
                for (TImage image : result.getImages()) {
                    strings.add(image.getCompressPath());
                    // Each compressed path goes both into the grid data, through photoPath, and
                    // into paths.
                    photoPath(image.getCompressPath());
                    paths.add(image.getCompressPath());
                }
            }
        });
    }

    public void photoPath(String photoPath) {
        Map<String, Object> map = new HashMap<>();
        map.put("path", photoPath);
        datas.add(map);
        gridViewAddImgesAdpter.notifyDataSetChanged();
    }

    /**
     * Adds each entry of a comma-separated list of image paths to the grid.
     */
    public void getPath(String path) {
        // E.g. "a.jpg,b.jpg" adds two grid entries and two paths, with a single adapter refresh
        // after the loop.
        List<String> list = Arrays.asList(path.split(","));
        for (String s : list) {
            Map<String, Object> map = new HashMap<>();
            map.put("path", s);
            datas.add(map);
            paths.add(s);
        }
        gridViewAddImgesAdpter.notifyDataSetChanged();
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    private void showPicDialog() {
        // The dialog and its compression settings are built on first use and cached, so later taps
        // reuse the same buttons and callbacks.
        if (mDefaultDialogBuilder == null) {
            mDefaultDialogBuilder = new FormBotomDefaultDialogBuilder(this);
            mDefaultDialogBuilder.setFBFirstBtnText("拍照");
            mDefaultDialogBuilder.setFBLastBtnText("相册");
            LubanOptions option = new LubanOptions.Builder()
                    .setMaxSize(1024000)
                    .create();
            final CompressConfig config = CompressConfig.ofLuban(option);
            CropOptions option2 = new CropOptions.Builder()
                    .setAspectX(1)
                    .setAspectY(1)
                    .create();
            mDefaultDialogBuilder.setFBFirstBtnClick(new FormBotomDefaultDialogBuilder.DialogBtnCallBack() {
                @Override
                public void dialogBtnOnClick() {
                    getTakePhoto().onEnableCompress(config, false);
                    getTakePhoto().onPickFromCapture(getImageUri());
                }
            });
            mDefaultDialogBuilder.setFBLastBtnClick(new FormBotomDefaultDialogBuilder.DialogBtnCallBack() {
                @Override
                public void dialogBtnOnClick() {
                    getTakePhoto().onEnableCompress(config, false);
                    // The album option allows up to 9 images in one pick; both options enable the
                    // same Luban compression config with a maximum size of 1024000.
                    getTakePhoto().onPickMultiple(9);
                }
            });

        }
        mDefaultDialogBuilder.show();
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        // Only request code 1, the quote submission, is handled here; the superclass handling runs
        // first for every code.
        if (what == 1) {
            dismissLoadingDialog();
            showToast("报价成功");
            finish();
        }
    }


}
