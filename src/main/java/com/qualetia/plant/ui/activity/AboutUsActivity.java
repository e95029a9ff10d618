/*
 * About screen that titles the toolbar and shows the app name with its installed version.
 */
package com.qualetia.plant.ui.activity;

import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;

import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseAty {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_version)
    TextView tvVersion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "关于我们");
        try {
            // Version comes from this package's own PackageInfo, so versionName 2.1 shows as V2.1
            // after the name; if the lookup fails only the name is shown.
            tvVersion.setText("苗木之家 V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            tvVersion.setText("苗木之家");
        }
    }

    @Override
    public void requestData() {

    }
}
