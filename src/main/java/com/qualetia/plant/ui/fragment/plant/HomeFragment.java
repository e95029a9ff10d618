/*
 * Binds the home layout's header, pager, search and shortcut views, then turns each click on a
 * header icon or shortcut tile into the start of another screen. initData and requestData are
 * empty, so the banner, pager and indicators are bound here but never filled. The publish and
 * garden shortcuts check UserInfoManger.isLogin() first and open QuickLoginAty instead when no one
 * is logged in. Every other shortcut opens its screen directly.
 */
package com.qualetia.plant.ui.fragment.plant;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.config.UserInfoManger;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseFgt;
import com.qualetia.plant.ui.activity.InfoAddActivity;
import com.qualetia.plant.ui.activity.doctor.PlantDoctorActivity;
import com.qualetia.plant.ui.activity.garden.GardenActivity;
import com.qualetia.plant.ui.activity.house.StepActivity;
import com.qualetia.plant.ui.activity.map.MapSearchActivity;
import com.qualetia.plant.ui.activity.market.HotActivity;
import com.qualetia.plant.ui.activity.market.PurchaseActivity;
import com.qualetia.plant.ui.activity.market.SupplyActivity;
import com.qualetia.plant.ui.activity.message.MessageActivity;
import com.qualetia.plant.ui.activity.muck.MuckActivity;
import com.qualetia.plant.ui.activity.search.HomeSearchActivity;
import com.qualetia.plant.ui.login.QuickLoginAty;
import com.qualetia.plant.view.JudgeNestedScrollView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 首页(旧版, 已不再使用: 只留布局绑定与快捷入口)
 */
public class HomeFragment extends BaseFgt {
    @Bind(R.id.iv_header)
    ConvenientBanner mConvenientBanner;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.scrollView)
    JudgeNestedScrollView scrollView;
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.magic_indicator_title)
    MagicIndicator magicIndicatorTitle;
    @Bind(R.id.ly_title)
    LinearLayout lyTitle;
    @Bind(R.id.home_icon)
    ImageView imgIcon;
    @Bind(R.id.home_info)
    ImageView imgInfo;
    @Bind(R.id.home_release)
    ImageView imgRelease;
    @Bind(R.id.home_search)
    EditText etSearch;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.img_search)
    ImageView imgSearch;
    /**
     * Bound to the fl_activity container as a plain View, because nothing here needs a more
     * specific type for it.
     */
    @Bind(R.id.fl_activity)
    View view;

    @Override
    public int getLayoutId() {
        return R.layout.fgt_plant_home;
    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.home_icon, R.id.home_info, R.id.home_release, R.id.home_search, R.id.ly_doctor, R.id.ly_butler,
            R.id.ly_recommend, R.id.ly_muck, R.id.ly_product, R.id.ly_location, R.id.ly_g, R.id.ly_q})
    public void btnClick(View view) {
        // The base handler runs first for every click, before the id switch picks a target screen.
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.home_icon:
                // Scrolls the nested scroll view back to the origin, which works as a back-to-top
                // tap on the home icon.
                scrollView.scrollTo(0, 0);
                break;
            case R.id.home_info:
                startActivity(MessageActivity.class, null);
                break;
            case R.id.home_release:
                // Publishing needs a session, so a logged-out user goes to QuickLoginAty instead,
                // and nothing sends them back to InfoAddActivity afterwards.
                startActivity(UserInfoManger.isLogin() ? InfoAddActivity.class : QuickLoginAty.class, null);
                break;
            case R.id.home_search:
                startActivity(HomeSearchActivity.class, null);
                break;
            case R.id.ly_doctor:
                startActivity(PlantDoctorActivity.class, null);
                break;
            case R.id.ly_butler:
                // Uses the same login gate as publishing: GardenActivity only opens when
                // UserInfoManger reports a login.
                startActivity(UserInfoManger.isLogin() ? GardenActivity.class : QuickLoginAty.class, null);
                break;
            case R.id.ly_recommend:
                startActivity(StepActivity.class, null);
                break;
            case R.id.ly_muck:
                startActivity(MuckActivity.class, null);
                break;
            case R.id.ly_product:
                startActivity(HotActivity.class, null);
                break;
            case R.id.ly_location:
                startActivity(MapSearchActivity.class, null);
                break;
            case R.id.ly_g:
                startActivity(SupplyActivity.class, null);
                break;
            case R.id.ly_q:
                startActivity(PurchaseActivity.class, null);
                break;
        }
    }
}
