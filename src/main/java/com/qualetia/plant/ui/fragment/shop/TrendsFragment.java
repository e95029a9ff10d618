/*
 * Shows a merchant's pictures and strength text. initData reads the merchant id from the arguments
 * and requests merchantInformation under request id 1. onSuccess parses the reply into
 * MerchantInfo, and when that succeeds, initView fills the picture grid and the strength text from
 * it. Nothing from the merchant is shown until that reply arrives.
 */
package com.qualetia.plant.ui.fragment.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.gradview.GridViewForScrolview;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseFgt;
import com.qualetia.plant.domain.MerchantInfo;
import com.qualetia.plant.ui.appAdapter.doctor.PicAdater;
import com.qualetia.plant.http.PlantApi;
import com.qualetia.plant.ui.appAdapter.CircleAdapter;
import com.qualetia.plant.util.AppJsonUtil;

import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class TrendsFragment extends BaseFgt {

    @Bind(R.id.gw)
    GridViewForScrolview gw;
    /**
     * Bundle key for the merchant id, written by newInstance and read by initData.
     */
    private final String KEY = "key";
    @Bind(R.id.tv_strength)
    TextView tvStrength;
    private int offset = 0;
    private int targetPage = 0;
    private int pageCount = 10;
    private RecyclerView.LayoutManager mLayoutManager;
    private CircleAdapter circleAdapter;
    private String menrchantId = "";
    private MerchantInfo merchantInfo;


    @Override
    public int getLayoutId() {
        return R.layout.fgt_trends;
    }


    private void initView() {

        // getPic holds comma-separated entries; for example "a.jpg,b.jpg" splits into two pictures
        // for the grid, while an empty value hides the grid instead.
        if (!TextUtils.isEmpty(merchantInfo.getPic())) {
            List<String> pics = Arrays.asList(merchantInfo.getPic().split(","));
            PicAdater picAdater = new PicAdater(getActivity(), pics, R.layout.item_merchant_pic);
            gw.setAdapter(picAdater);
        } else {
            gw.setVisibility(View.GONE);
        }

        // An empty strength leaves the text view as the layout defines it.
        if (!TextUtils.isEmpty(merchantInfo.getStrength())) {
            tvStrength.setText(merchantInfo.getStrength());
        }


    }


    @Override
    public void initData() {
        // Needs the arguments set by newInstance; getArguments returns null when none were set.
        menrchantId = getArguments().getString(KEY);
        doHttp(RetrofitUtils.createApi(PlantApi.class).merchantInformation(menrchantId), 1);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int requestId) {
        super.onSuccess(result, call, response, requestId);
        if (requestId == 1) {
            // initView reads merchantInfo directly, so it runs only when parsing produced an
            // object.
            merchantInfo = AppJsonUtil.getObject(result, MerchantInfo.class);
            if (merchantInfo != null) {
                initView();
            }
        }
    }

    /**
     * Returns a new fragment carrying the merchant id under KEY; that instance reads it in
     * initData.
     */
    public TrendsFragment newInstance(String param1) {
        TrendsFragment fragment = new TrendsFragment();
        Bundle args = new Bundle();
        args.putString(KEY, param1);
        fragment.setArguments(args);
        return fragment;
    }


}
