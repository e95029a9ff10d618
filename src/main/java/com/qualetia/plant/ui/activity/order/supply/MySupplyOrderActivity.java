/*
 * Shows supply orders split across five status tabs, each backed by its own fragment in a
 * ViewPager. initData sets the right-hand label and adds the custom tab views. It then builds
 * parallel title and fragment lists and attaches them to the pager and the tab layout. Tapping the
 * right-hand label switches to MyOrderActivity and closes this screen.
 */
package com.qualetia.plant.ui.activity.order.supply;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.base.BaseFgt;
import com.qualetia.plant.ui.activity.order.MyOrderActivity;
import com.qualetia.plant.ui.fragment.order.supply.AllOrderFgt;
import com.qualetia.plant.ui.fragment.order.supply.ComPleOrderFgt;
import com.qualetia.plant.ui.fragment.order.supply.NoPayOrderFgt;
import com.qualetia.plant.ui.fragment.order.supply.ReciveOrderFgt;
import com.qualetia.plant.ui.fragment.order.supply.SendOrderFgt;

import java.util.ArrayList;
import java.util.List;

public class MySupplyOrderActivity extends BaseAty {
    @Bind(R.id.mytab)
    TabLayout mytab;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.tv_right)
    TextView tvRight;
    /**
     * Page titles, aligned by index with mFragment; getPageTitle reads them at the same position
     * as getItem.
     */
    List<String> mTitle;


    List<BaseFgt> mFragment;

    @Override
    public void onNetChanged(boolean success) {

    }

    /**
     * Adds five tabs whose views are inflated from item_text, with labels in the same order as
     * mTitle.
     */
    private void initTab() {
        mytab.addTab(mytab.newTab().setCustomView(getTabView("全部")));
        mytab.addTab(mytab.newTab().setCustomView(getTabView("待付款")));
        mytab.addTab(mytab.newTab().setCustomView(getTabView("待发货")));
        mytab.addTab(mytab.newTab().setCustomView(getTabView("待收货")));
        mytab.addTab(mytab.newTab().setCustomView(getTabView("已完成")));
    }

    private void initPager() {


        mTitle = new ArrayList<>();
        mTitle.add("全部");
        mTitle.add("待付款");
        mTitle.add("待发货");
        mTitle.add("待收货");
        mTitle.add("已完成");
        mFragment = new ArrayList<>();
        mFragment.add(new AllOrderFgt());
        mFragment.add(new NoPayOrderFgt());
        mFragment.add(new SendOrderFgt());
        mFragment.add(new ReciveOrderFgt());
        mFragment.add(new ComPleOrderFgt());


        // The adapter serves the fragment instances already held in mFragment by position, so
        // position 0 is AllOrderFgt and position 4 is ComPleOrderFgt, and getCount follows the
        // list size, which is five here.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public BaseFgt getItem(int position) {
                return mFragment.get(position);
            }

            @Override
            public int getCount() {
                return mFragment.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle.get(position);
            }
        });
        // With five pages, a limit of 4 on each side keeps every page alive from any current page,
        // so switching tabs does not tear fragments down.
        mViewPager.setOffscreenPageLimit(4);
        mytab.setupWithViewPager(mViewPager);
    }

    /**
     * Inflates the tab layout without a parent and puts the given label on its text view; the
     * parameter shadows the mTitle field.
     */
    private View getTabView(String mTitle) {
        View v = LayoutInflater.from(this).inflate(R.layout.item_text, null);
        TextView textView = (TextView) v.findViewById(R.id.tab_item_textview);
        textView.setText(mTitle);
        return v;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @OnClick(R.id.tv_right)
    @Override
    public void btnClick(View v) {
        super.btnClick(v);
        // Only the right-hand label reaches this branch. It sets the static OrderType to 0 before
        // starting MyOrderActivity, then finishes so that this screen is removed from the back
        // stack.
        if (v.getId() == R.id.tv_right) {
            MyOrderActivity.OrderType = 0;
            startActivity(MyOrderActivity.class, null);
            finish();
        }
    }

    @Override
    public void initData() {
        tvRight.setText("求购订单");

        initTab();
        initPager();

    }

    @Override
    public void requestData() {

    }

}
