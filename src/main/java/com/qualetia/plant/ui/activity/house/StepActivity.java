/*
 * Shows a two-way choice and forwards it to StepOneActivity as an int extra named type.
 */
package com.qualetia.plant.ui.activity.house;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.OnClick;

import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;

/**
 * 植物推荐-选择摆放空间(1室内 2室外)
 */
public class StepActivity extends BaseAty {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    public void onNetChanged(boolean isNetConnect) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_step;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "植物推荐");
    }

    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.ly_in, R.id.ly_out})
    public void btnClick(View view) {
        super.btnClick(view);
        Bundle bundle = new Bundle();
        // ly_in maps to 1 and any other bound view, which here is only ly_out, maps to 2; the next
        // screen receives only this number.
        bundle.putInt("type", view.getId() == R.id.ly_in ? 1 : 2);
        startActivity(StepOneActivity.class, bundle);
    }
}
