/*
 * Order list screen with five status tabs, each backed by its own fragment in a ViewPager.
 * initData sets the right-hand label, adds the tabs and then builds the pager. mTitle and
 * mFragment must keep the same order and length, because the adapter indexes both by position. The
 * right-hand label sets the static OrderType to 1, opens the supply-order screen and closes this
 * one.
 */
package com.qualetia.plant.ui.activity.order;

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
import com.qualetia.plant.ui.activity.order.supply.MySupplyOrderActivity;
import com.qualetia.plant.ui.fragment.order.AllOrderFgt;
import com.qualetia.plant.ui.fragment.order.ComPleOrderFgt;
import com.qualetia.plant.ui.fragment.order.NoPayOrderFgt;
import com.qualetia.plant.ui.fragment.order.ReciveOrderFgt;
import com.qualetia.plant.ui.fragment.order.SendOrderFgt;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseAty {

    @Bind(R.id.mytab)
    TabLayout mytab;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.tv_right)
    TextView tvRight;

    List<String> mTitle;
    List<BaseFgt> mFragment;
    private int orderType = 0;
    /**
     * A static field, so its value is shared by every instance and survives this activity
     * finishing. Nothing in this class sets it back to 0.
     */
    public static int OrderType = 0;

    @Override
    public void onNetChanged(boolean isConnected) {

    }

    /**
     * The labels here repeat those in mTitle in the same order.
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

        // A limit of 4 with five pages keeps every fragment alive, so switching tabs does not
        // rebuild them.
        mViewPager.setOffscreenPageLimit(4);
        // getItem hands back the pre-built fragments, and FragmentPagerAdapter calls it only for
        // positions it has not already attached.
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
        // Links tab taps and page swipes. The TabLayout takes its tab labels from the adapter's
        // getPageTitle, which is why mTitle must match the tab texts.
        mytab.setupWithViewPager(mViewPager);

    }

    private View getTabView(String text) {
        // Inflated with no parent, so the tab container supplies the layout parameters once the
        // view is set as a custom tab view.
        View v = LayoutInflater.from(this)
                .inflate(R.layout.item_text, null);
        TextView tv = (TextView) v.findViewById(R.id.tab_item_textview);
        tv.setText(text);
        return v;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @OnClick({R.id.back, R.id.tv_right})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_right:
                OrderType=1;
                startActivity(MySupplyOrderActivity.class, null);
                // Closing here means backing out of the supply screen does not return to this one.
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        tvRight.setText("供应订单");
        initTab();
        initPager();
    }

    @Override
    public void requestData() {

    }
}
