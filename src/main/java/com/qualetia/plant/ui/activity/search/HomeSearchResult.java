/*
 * Shows results for a search term passed in the launching intent under "search", split over five
 * tabbed pages. initData builds the five fragments with that term, puts them in a pager linked to
 * a MagicIndicator tab strip, and fills the edit box with the term. Later searches come from the
 * search button, the keyboard's search action or a page change. Each one reads the trimmed edit
 * box text and sends it to the current page's fragment through updateItem. The fragments list, the
 * tab titles in mDataList and the current page index are the state these paths share.
 */
package com.qualetia.plant.ui.activity.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.base.BaseFgt;
import com.qualetia.plant.ui.fragment.search.CompositeFgt;
import com.qualetia.plant.ui.fragment.search.InfoFgt;
import com.qualetia.plant.ui.fragment.search.PlantFgt;
import com.qualetia.plant.ui.fragment.search.ShopFgt;
import com.qualetia.plant.ui.fragment.search.VideoFgt;
import com.qualetia.plant.ui.view.scroview.ColorFlipPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class HomeSearchResult extends BaseAty {
    @Bind(R.id.view_pager)
    ViewPager viewPager; // 左右滑动界面
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.et_plant)
    EditText editText;

    private List<BaseFgt> fragments;
    private PagerAdapter pagerAdapter;
    private List<String> mDataList = new ArrayList<>();
    /**
     * Holds only the first term; later searches read the edit box instead.
     */
    private String  obj = "";
    /**
     * Position of the page last selected. It starts at 0 to match the pager's first page, and it
     * tells btnClick and the keyboard action which fragment to query.
     */
    private int index = 0;//当前item

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_search_result;
    }

    @Override
    public void initData() {
        obj = getIntent().getExtras().getString("search");

        // An empty or missing term shows an error toast and stops here. The pager is left without
        // an adapter and fragments stays null, so updateItem later does nothing.
        if (TextUtils.isEmpty(obj)) {
            showErrorToast("发生错误");
            return;
        }
        editText.setText(obj);
        // intFragments also fills the fragments field that updateItem reads. Both lists have five
        // entries in the same order, so tab i is the title of fragment i.
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), intFragments(obj), initList());
        viewPager.setAdapter(pagerAdapter);
        // initList builds a fresh five-title list, so the limit is 5 and all five fragments are
        // kept alive when out of view. The call also replaces mDataList again, which the tab
        // adapter reads.
        viewPager.setOffscreenPageLimit(initList().size());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // This local shadows the field. Switching tabs reruns the box's current text on
                // the newly shown page, while a blank box only updates index.
                String obj = editText.getText().toString().trim();
                index = position;
                if (!TextUtils.isEmpty(obj)) {
                    updateItem(position, obj);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initMagicIndicator();
        editText.setOnEditorActionListener(EnterListenter);
    }

    @OnClick({R.id.back, R.id.search})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Blank or whitespace-only input is ignored; otherwise only the page at index is
            // queried, not the other four.
            case R.id.search: {
                String de = editText.getText().toString().trim();
               if(!TextUtils.isEmpty(de)){
                   updateItem(index, de);
               }
            }
            break;
        }
    }
    /**
     * Applies the same rule as the search button, on the keyboard's search action. Returning false
     * leaves the event unconsumed, so the editor's default handling still runs.
     */
    private TextView.OnEditorActionListener EnterListenter=new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Log.i("---", "搜索操作执行");
                String de = editText.getText().toString().trim();
                if(!TextUtils.isEmpty(de)){
                    updateItem(index, de);
                }
            }
            return false;
        }
    };

    /**
     * Casts the fragment at item to its concrete type by the fixed order set in intFragments and
     * calls its query. An item outside 0 to 4 falls through the switch, and a null list means
     * setup stopped early.
     */
    public void updateItem(int item, String obj) {
        if (fragments == null) {
            return;
        }
        switch (item) {
            case 0:
                ((CompositeFgt)fragments.get(item)).query(obj);
                break;
            case 1:
                ((InfoFgt) fragments.get(item)).query(obj);
                break;
            case 2:
                ((VideoFgt) fragments.get(item)).query(obj);
                break;
            case 3:
                ((PlantFgt) fragments.get(item)).query(obj);
                break;
            case 4:
                ((ShopFgt) fragments.get(item)).query(obj);
                break;
        }
    }

    /**
     * Stores the five fragments in the fragments field as well as returning them; updateItem's
     * switch relies on the order here.
     */
    public List<BaseFgt> intFragments(String obj) {
        fragments = new ArrayList<>();
        CompositeFgt compositeFgt=new CompositeFgt().newInstance(obj);
        InfoFgt infoFgt = new InfoFgt().newInstance(obj);
        VideoFgt videoFgt = new VideoFgt().newInstance(obj);
        PlantFgt plantFgt = new PlantFgt().newInstance(obj);
        ShopFgt shopFgt = new ShopFgt().newInstance(obj);
        fragments.add(compositeFgt);
        fragments.add(infoFgt);
        fragments.add(videoFgt);
        fragments.add(plantFgt);
        fragments.add(shopFgt);
        return fragments;
    }

    /**
     * Replaces mDataList with a new list on each call, in the same order as the fragments.
     */
    public List<String> initList() {
        mDataList = new ArrayList<>();
        mDataList.add("综合");
        mDataList.add("文章");
        mDataList.add("视频");
        mDataList.add("植物");
        mDataList.add("店铺");
        return mDataList;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onNetChanged(boolean netWorkState) {

    }

    /**
     * Builds the tab strip: each title turns from black to the main blue when selected, and
     * tapping one jumps the pager to that page without a scroll animation. ViewPagerHelper.bind
     * then makes the strip follow the pager's swipes.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(HomeSearchResult.this, R.color.black));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(HomeSearchResult.this, R.color.blue_main));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The underline is a fixed 20dp line, 2dp high with 3dp rounded ends. Its two ends
                // move with different interpolators as it slides between tabs.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(HomeSearchResult.this, R.color.blue_main));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * ViewPager适配器
     */
    public class PagerAdapter extends FragmentPagerAdapter {

        private FragmentManager fm;
        private List<String> tagLists;
        private List<BaseFgt> mFragments;
        private List<String> mTabNameList;

        public PagerAdapter(FragmentManager fm, List<BaseFgt> fragments, List<String> list) {
            super(fm);
            this.fm = fm;
            this.mFragments = fragments;
            this.mTabNameList = list;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            return super.instantiateItem(container, position);
        }

        /**
         * Builds a tag string; for example, viewId 7 and index 2 give "android:switcher:7:2".
         */
        public String makeFragmentName(int viewId, int index) {
            return "android:switcher:" + viewId + ":" + index;
        }

        /**
         * Hands back the prebuilt fragment rather than a new one. FragmentPagerAdapter asks for it
         * only when the manager holds no fragment for that page.
         */
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabNameList.get(position);
        }
    }
}
