/*
 * Main screen with four fragment tabs and a centre button that opens the camera recognition
 * screen. initData publishes the tab bar as the static anchor view, shows tab 0, and asks for fine
 * location permission with request code 100. The permission result goes to AndPermission, which
 * calls back into listener; on grant a location lookup stores latitude, longitude, address and
 * area code in UserInfoManger. Tab clicks go through btnClick to select, which shows one fragment
 * and hides the rest in a single transaction.
 */
package com.qualetia.plant.ui;

import android.Manifest;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.and.yzy.frame.config.UserInfoManger;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.ui.activity.discern.CameraActivity;
import com.qualetia.plant.ui.fragment.MineFragment;
import com.qualetia.plant.ui.fragment.circle.CircleFragment;
import com.qualetia.plant.ui.fragment.home.HomeFragment;
import com.qualetia.plant.ui.fragment.plant.ClasslyFragment;
import com.qualetia.plant.util.AllLocationUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

/**
 * 主页：首页、苗木、苗圈、我的，中间的识别按钮打开拍照识别
 */
public class MainAty extends BaseAty {
    /** 首页发布弹窗的锚点 */
    public static View view;

    @Bind(R.id.ly_tab)
    LinearLayout lyTab;
    @Bind(R.id.tab_home)
    TextView tabHome;
    @Bind(R.id.tab_plant)
    TextView tabPlant;
    @Bind(R.id.tab_circle)
    TextView tabCircle;
    @Bind(R.id.tab_mine)
    TextView tabMine;

    /**
     * Reacts to the location permission result; on denial nothing is stored and no message is
     * shown.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            new AllLocationUtil(MainAty.this, new AllLocationUtil.MyLocationListener() {
                @Override
                public void sussessLocation(double latitude, double longitude, AMapLocation location) {
                    // Coordinates are stored as text via String.valueOf, so a latitude of 30 is
                    // saved as 30.0.
                    UserInfoManger.setLat(String.valueOf(latitude));
                    UserInfoManger.setLng(String.valueOf(longitude));
                    UserInfoManger.setAddress(location.getAddress());
                    // The location's area code is saved as the province id.
                    UserInfoManger.setProvincesId(location.getAdCode());
                }

                @Override
                public void error() {

                }
            });
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        // Reads the bound tab bar, so this must run after view binding; the static field is
        // overwritten each time a main screen initialises.
        view = lyTab;
        // Tab 0 is shown first, creating HomeFragment if no fragment tagged tab0 exists yet.
        select(0);
        // listener does not check the request code, so any result routed to it is treated as this
        // location request.
        AndPermission.with(this).requestCode(100).permission(Manifest.permission.ACCESS_FINE_LOCATION).send();
    }

    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.tab_home, R.id.tab_plant, R.id.tab_discern, R.id.tab_circle, R.id.tab_mine})
    public void btnClick(View v) {
        super.btnClick(v);
        switch (v.getId()) {
            case R.id.tab_home:
                select(0);
                break;
            case R.id.tab_plant:
                select(1);
                break;
            // Discern opens CameraActivity and leaves the current tab selected, since select is
            // not called.
            case R.id.tab_discern:
                startActivity(CameraActivity.class, null);
                break;
            // The circle tab is index 2 although it sits after the discern button, because discern
            // takes no slot in the tab array.
            case R.id.tab_circle:
                select(2);
                break;
            case R.id.tab_mine:
                select(3);
                break;
        }
    }

    /**
     * Shows the fragment for index 0 to 3 and hides the others, colouring the chosen tab blue and
     * the rest light black. Fragments are found by tag tab plus index, so each is created once and
     * then reused; e.g. select(2) hides tab0, tab1 and tab3 if present and shows, or adds, a
     * CircleFragment tagged tab2. An index outside 0 to 3 hides every fragment and greys every
     * tab.
     */
    private void select(int index) {
        TextView[] tabs = {tabHome, tabPlant, tabCircle, tabMine};
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            Fragment f = fm.findFragmentByTag("tab" + i);
            tabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.blue_main : R.color.light_black));
            if (i != index) {
                if (f != null) ft.hide(f);
            } else if (f != null) {
                ft.show(f);
            } else {
                // Index picks the class: 0 HomeFragment, 1 ClasslyFragment, 2 CircleFragment,
                // anything else MineFragment.
                f = i == 0 ? new HomeFragment() : i == 1 ? new ClasslyFragment() : i == 2 ? new CircleFragment() : new MineFragment();
                ft.add(R.id.fl_content, f, "tab" + i);
            }
        }
        // Commits synchronously so new fragments are findable by tag on the next select, and
        // allows state loss so a tap after state is saved does not throw.
        ft.commitNowAllowingStateLoss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets AndPermission call onSucceed or onFailed on listener for this result.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, listener);
    }
}
