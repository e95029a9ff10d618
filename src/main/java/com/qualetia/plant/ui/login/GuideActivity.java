/*
 * Runs at launch and decides between going straight to MainAty and showing the welcome flow. The
 * first run shows three welcome pages and a privacy agreement pop-up that cannot be dismissed. The
 * agreement is stored in the "guide" preferences under "agree". Once it is saved, later launches
 * skip the pages. The enter button leaves for MainAty from any page.
 */
package com.qualetia.plant.ui.login;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.ui.appAdapter.PlantPagerAdapter;
import com.qualetia.plant.ui.pop.AgreePop;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动页：隐私协议 + 欢迎页
 */
public class GuideActivity extends BaseAty {
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.tv_enter)
    TextView tvEnter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initData() {
        // A false or absent "agree" flag means the user has not accepted yet, so the pages and the
        // pop-up are shown.
        final SharedPreferences sp = getSharedPreferences("guide", MODE_PRIVATE);
        if (sp.getBoolean("agree", false)) {
            // Returns right after leaving so that no pager or pop-up is built for a screen that is
            // finishing.
            toMain();
            return;
        }
        List<Fragment> list = new ArrayList<>();
        list.add(new WelcomeOneFgt());
        list.add(new WelcomeTwoFgt());
        list.add(new WelcomeThreeFgt());
        viewPager.setAdapter(new PlantPagerAdapter(getSupportFragmentManager(), list));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Position 2 is the third and last page, so its button reads as an entry button.
                // Every other page shows skip. Until the first page change, the text comes from
                // the layout.
                tvEnter.setText(position == 2 ? "立即体验" : "跳过");
            }
        });
        AgreePop pop = new AgreePop(this, new AgreePop.CallBack() {
            @Override
            public void closeApp() {
                // Declining closes this screen and writes no flag, so the next launch asks again.
                finish();
            }

            @Override
            public void toAppHome() {
                // Accepting only saves the flag. The user stays on the welcome pages until they
                // tap the enter button.
                sp.edit().putBoolean("agree", true).apply();
            }
        });
        // Neither an outside touch nor the back key can close the pop-up, so the user has to pick
        // one of the two callbacks.
        pop.setOutSideDismiss(false);
        pop.setBackPressEnable(false);
        pop.showPopupWindow();
    }

    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.tv_enter})
    public void btnClick(View view) {
        super.btnClick(view);
        toMain();
    }

    /**
     * Calls setHasAnimiation(false), starts MainAty, and then finishes, so back from MainAty does
     * not return to the guide.
     */
    private void toMain() {
        setHasAnimiation(false);
        startActivity(MainAty.class, null);
        finish();
    }
}
