/*
 * Shows three child pages in a ViewPager under a row of three tab headers and keeps the headers'
 * styling in step with the visible page, whether the user swipes or taps. initData builds the
 * pages through initViews. Taps on rows r1 to r3 reach btnClick, swipes reach the page-change
 * listener, and both paths end in setTitle, which styles the chosen header as active and the other
 * two as inactive. Separately, showPopMenu opens a two-entry drop-down whose choices launch
 * PlantSearch with a type extra.
 */
package com.qualetia.plant.ui.fragment.plant;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseFgt;
import com.qualetia.plant.ui.activity.plant.PlantSearch;
import com.qualetia.plant.ui.appAdapter.PlantPagerAdapter;
import com.qualetia.plant.ui.fragment.EngineeringFragment;
import com.qualetia.plant.ui.fragment.market.MarketFragment;
import com.qualetia.plant.view.popmenu.DropPopMenu;
import com.qualetia.plant.view.popmenu.MenuItem;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ClasslyFragment extends BaseFgt {
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Page order for the pager; indexes 0, 1 and 2 must match the header indexes used by setTitle
     * and btnClick.
     */
    List<Fragment> mFragmentList;

    /**
     * Each vN/tN pair is the underline and label of header N; setTitle makes one underline visible
     * at a time.
     */
    @Bind(R.id.v1)
    View v1;
    @Bind(R.id.t1)
    TextView t1;
    @Bind(R.id.v2)
    View v2;
    @Bind(R.id.t2)
    TextView t2;
    @Bind(R.id.v3)
    View v3;
    @Bind(R.id.t3)
    TextView t3;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classly;
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
    }

    /**
     * initViews dereferences mViewPager, so this must run after the views are bound.
     */
    @Override
    public void initData() {
        initViews();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
    }

    @Override
    public void requestData() {

    }

    /**
     * Calls the base handler first, then maps rows r1, r2 and r3 to pages 0, 1 and 2; any other id
     * falls through without effect here.
     */
    @Override
    @OnClick({R.id.r1, R.id.r2, R.id.r3})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.r1:
                // The same fixed styling is applied again by onPageSelected when the page changes,
                // so the repeat is harmless. When the tapped header's page is already current, no
                // page change is reported and this call is the one that styles it.
                setTitle(0);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.r2:
                setTitle(1);
                mViewPager.setCurrentItem(1);
                break;
            case R.id.r3:
                setTitle(2);
                mViewPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    /**
     * Pages are created in a different order from the one they are added in. The list order
     * decides the index, so page 0 is the MarketFragment, page 1 the HouseFragment and page 2 the
     * EngineeringFragment.
     */
    private void initViews() {
        mFragmentList = new ArrayList<>();
        HouseFragment houseFragment = new HouseFragment();
        EngineeringFragment engineeringFragment = new EngineeringFragment();
        MarketFragment marketFragment = new MarketFragment();
        mFragmentList.add(marketFragment);
        mFragmentList.add(houseFragment);
        mFragmentList.add(engineeringFragment);
        mViewPager.setAdapter(new PlantPagerAdapter(getChildFragmentManager(), mFragmentList));
        // With three pages, a limit of 3 keeps both other pages within range from any position, so
        // no page is torn down while swiping between them.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        // Only onPageSelected does anything, so a swipe restyles the headers once the pager picks
        // the new page, not during the drag.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Marks header pos as active with bold text, the 20-size dimension, blue_main and a VISIBLE
     * underline. The other two get normal style, the 14-size dimension, light_black and INVISIBLE
     * underlines. For example, pos 1 bolds t2 and shows only v2, and a pos outside 0 to 2 changes
     * nothing. INVISIBLE rather than GONE keeps each underline's space, so the header row does not
     * shift.
     */
    public void setTitle(int pos) {
        if (pos == 0) {
            t1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // getDimensionPixelSize already returns pixels, so the size is applied with
            // COMPLEX_UNIT_PX to avoid scaling it a second time.
            t1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_text_size20));
            t1.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_main));
            t2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            t2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_text_size14));
            t2.setTextColor(ContextCompat.getColor(getContext(), R.color.light_black));
            t3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            t3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_text_size14));
            t3.setTextColor(ContextCompat.getColor(getContext(), R.color.light_black));
            v1.setVisibility(View.VISIBLE);
            v2.setVisibility(View.INVISIBLE);
            v3.setVisibility(View.INVISIBLE);
        } else if (pos == 1) {
            t1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            t1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_text_size14));
            t1.setTextColor(ContextCompat.getColor(getContext(), R.color.light_black));
            t2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            t2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_text_size20));
            t2.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_main));
            t3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            t3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_text_size14));
            t3.setTextColor(ContextCompat.getColor(getContext(), R.color.light_black));
            v1.setVisibility(View.INVISIBLE);
            v2.setVisibility(View.VISIBLE);
            v3.setVisibility(View.INVISIBLE);
        } else if (pos == 2) {
            t1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            t1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_text_size14));
            t1.setTextColor(ContextCompat.getColor(getContext(), R.color.light_black));
            t2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            t2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_text_size14));
            t2.setTextColor(ContextCompat.getColor(getContext(), R.color.light_black));
            t3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            t3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_text_size20));
            t3.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_main));
            v1.setVisibility(View.INVISIBLE);
            v2.setVisibility(View.INVISIBLE);
            v3.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 设置图标显示
     */
    private void setIconEnable(Menu menu, boolean enable) {
        try {
            // Finds the platform's internal MenuBuilder class and its hidden
            // setOptionalIconsVisible method by reflection, and lifts access checks so the method
            // can be invoked on the given menu to turn icon display on or off.
            Class<?> clazz = Class.forName("com.android.internal.view.menu.MenuBuilder");
            Method m = clazz.getDeclaredMethod("setOptionalIconsVisible", boolean.class);
            m.setAccessible(true);
            //MenuBuilder实现Menu接口，创建菜单时，传进来的menu其实就是MenuBuilder对象(java的多态特征)
            m.invoke(menu, enable);
        } catch (Exception e) {
            // Any failure, such as a missing class or method or a menu of another type, is printed
            // and otherwise ignored, leaving the menu as it was.
            e.printStackTrace();
        }
    }


    public void showPopMenu(View view) {
        DropPopMenu dropPopMenu = new DropPopMenu(getActivity());
        dropPopMenu.setTriangleIndicatorViewColor(Color.WHITE);
        dropPopMenu.setBackgroundResource(R.drawable.bg_drop_pop_menu_white_shap);
        dropPopMenu.setItemTextColor(Color.BLACK);//设置菜单文本颜色
        dropPopMenu.setIsShowIcon(true);//设置是否显示菜单的icon图标
        dropPopMenu.setOnItemClickListener(new DropPopMenu.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, MenuItem menuItem) {
                // The branch follows the adapter's row id, not the number stored in each MenuItem.
                // Id 0 opens PlantSearch with type 2, id 1 opens it with type 1, and any other id
                // does nothing.
                if (id == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    startActivity(PlantSearch.class, bundle);

                }
                if (id == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    startActivity(PlantSearch.class, bundle);

                }

            }
        });
        // The entries are set before show, which anchors the popup to the given view.
        dropPopMenu.setMenuList(getIconMenuList());
        dropPopMenu.show(view);


    }


    /**
     * Builds a new list on each call with two entries, each holding an icon, a number and a label.
     */
    private List<MenuItem> getIconMenuList() {
        List<MenuItem> list = new ArrayList<>();
        list.add(new MenuItem(R.mipmap.mine_q, 1, "发布求购"));
        list.add(new MenuItem(R.mipmap.mine_g, 2, "发布供应"));
        return list;
    }

}
