/*
 * Shows a merchant's shop page with header counts, company name, district, avatar and a one-page
 * pager of supply listings. initData reads isMine and userId from the intent extras, sets the edit
 * button's visibility, shows a loading dialog and requests the merchant info with request code 1.
 * onSuccess parses the reply for code 1; only for a non-null MerchantInfo does it build the pager
 * (initViews) and then fill the header (initView). It dismisses the dialog in both cases. btnClick
 * closes the page or opens the edit or strength screens.
 */
package com.qualetia.plant.ui.activity.shop;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.RetrofitUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.MerchantInfo;
import com.qualetia.plant.http.PlantApi;
import com.qualetia.plant.ui.appAdapter.PlantPagerAdapter;
import com.qualetia.plant.ui.fragment.shop.SupplyFragment;
import com.qualetia.plant.util.AppJsonUtil;
import com.qualetia.plant.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 描述：商家店铺
 */
public class MyShopActivity extends BaseAty {


    @Bind(R.id.title)
    TextView tvTitle;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.scrollView)
    NestedScrollView nestedScrollView;
    /**
     * Created anew in initViews and holds the single SupplyFragment shown by the pager.
     */
    List<Fragment> mFragmentList;


    @Bind(R.id.pic)
    SimpleDraweeView headPic;
    @Bind(R.id.tv_look)
    TextView tvLook;
    @Bind(R.id.tv_fans)
    TextView tvFans;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_days)
    TextView tvDays;

    @Bind(R.id.tv_compannyName)
    TextView tvCompannyName;
    @Bind(R.id.tv_district)
    TextView tvDistrict;
    @Bind(R.id.tv_edit)
    TextView tvEdit;
    /**
     * Merchant id from the "userId" extra, sent as is to the merchant info request and to
     * SupplyFragment.
     */
    private String userId = "";

    /**
     * True only for the viewer's own shop, and then the edit button is shown.
     */
    private boolean isMine = false;

    private int mScrollY = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_shop;
    }

    @Override
    public void initData() {
        // Requires the starting intent to carry extras; a missing "isMine" key reads as false.
        isMine = getIntent().getExtras().getBoolean("isMine");
        userId = getIntent().getExtras().getString("userId");


        if (isMine) {
            tvEdit.setVisibility(View.VISIBLE);
        } else {
            tvEdit.setVisibility(View.GONE);
        }

        // Closed in onSuccess for request 1, whether or not parsing succeeded.
        showLoadingContentDialog();
        //商家信息
        doHttp(RetrofitUtils.createApi(PlantApi.class).merchantInfo(userId), 1);

    }


    /**
     * Each text view is set only when its value is non-empty, otherwise the layout's default text
     * stays. District is the exception: when empty, its view is hidden.
     */
    public void initView(MerchantInfo merchantInfo) {

        if (!TextUtils.isEmpty(merchantInfo.getBrowseCount())) {
            tvLook.setText(merchantInfo.getBrowseCount());
        }

        if (!TextUtils.isEmpty(merchantInfo.getFansCount())) {
            tvFans.setText(merchantInfo.getFansCount());
        }

        if (!TextUtils.isEmpty(merchantInfo.getContactCount())) {
            tvPhone.setText(merchantInfo.getContactCount());
        }

        if (!TextUtils.isEmpty(merchantInfo.getCreateTime())) {
            // The shown day count is derived by TimeUtil.getDays from the creation time string.
            tvDays.setText(TimeUtil.getDays(merchantInfo.getCreateTime()));
        }

        if (!TextUtils.isEmpty(merchantInfo.getDistrict())) {
            tvDistrict.setText(merchantInfo.getDistrict());
        } else {
            tvDistrict.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(merchantInfo.getUserName())) {
            tvCompannyName.setText(merchantInfo.getUserName());
        }

        if (!TextUtils.isEmpty(merchantInfo.getHeadPic())) {
            // The avatar field holds a relative path, which is appended to a fixed image host
            // prefix before loading.
            headPic.setImageURI("http://images.shop-media.example/" + merchantInfo.getHeadPic());
        }


        if (isMine){
            tvEdit.setVisibility(View.VISIBLE);
        }else {
            tvEdit.setVisibility(View.GONE);
        }

        // Unlike the other fields, the title is set without an empty check.
        tvTitle.setText(merchantInfo.getUserName());

    }

    @Override
    public void requestData() {

    }

    /**
     * Runs the base handling first, then dispatches on the view id. Edit and ly_shili open their
     * activities with no bundle.
     */
    @Override
    @OnClick({R.id.back, R.id.tv_edit, R.id.ly_shili})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_edit:
                startActivity(MyEditShopActivity.class, null);
                break;
            case R.id.ly_shili:
                startActivity(ShopShiliActivity.class,null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onNetChanged(boolean netWorkState) {

    }

    /**
     * @Title: initViews
     * @Description: 设置VP
     */
    private void initViews() {

        mFragmentList = new ArrayList<>();
        //供应信息
        SupplyFragment infoFgt = new SupplyFragment().newInstance(userId);
        mFragmentList.add(infoFgt);
        // The adapter gets the fragment manager and the list. initViews runs once per successful
        // merchant reply, and each run builds a fresh list and adapter.
        mViewPager.setAdapter(new PlantPagerAdapter(getSupportFragmentManager(), mFragmentList));
        mViewPager.setCurrentItem(0);
        mViewPager.setOffscreenPageLimit(1);

    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        switch (what) {

            case 1:
                // A null parse result leaves both the pager and the header untouched.
                MerchantInfo merchantInfo = AppJsonUtil.getObject(result, MerchantInfo.class);
                if (merchantInfo != null) {
                    initViews();
                    initView(merchantInfo);
                }

                dismissLoadingContentDialog();
                break;
        }
    }

}
