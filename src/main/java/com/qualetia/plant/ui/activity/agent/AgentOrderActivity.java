/*
 * Order management screen with three tabs for all, unfinished and finished orders, each page
 * backed by its own order fragment. initData sets the toolbar title, adds custom tab views, then
 * builds the pager and links the tab strip to it.
 */
package com.qualetia.plant.ui.activity.agent;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;

import com.google.android.material.tabs.TabLayout;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.base.BaseFgt;
import com.qualetia.plant.ui.fragment.agent.AgentAllOrderFgt;
import com.qualetia.plant.ui.fragment.agent.AgentComPleOrderFgt;
import com.qualetia.plant.ui.fragment.agent.AgentNoComPleOrderFgt;

import java.util.ArrayList;
import java.util.List;

public class AgentOrderActivity extends BaseAty {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.mytab)
    TabLayout mytab;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Index-aligned with mTitle: position n shows mFragment entry n under mTitle entry n.
     */
    List<BaseFgt> mFragment;
    List<String>  mTitle;
    @Override
    public void onNetChanged(boolean isNetConnect) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_order;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar,"订单管理");
        initTab();
        initPager();
    }

    @Override
    public void requestData() {

    }

    private void initTab() {
        mytab.addTab(mytab.newTab().setCustomView(getTabView("全部")));
        mytab.addTab(mytab.newTab().setCustomView(getTabView("未完成")));
        mytab.addTab(mytab.newTab().setCustomView(getTabView("已经成")));

    }
    private void initPager() {
        mTitle = new ArrayList<>();
        mTitle.add("全部");
        mTitle.add("未完成");
        mTitle.add("已完成");
        mFragment = new ArrayList<>();
        mFragment.add(new AgentAllOrderFgt());

        mFragment.add(new AgentNoComPleOrderFgt());
        mFragment.add(new AgentComPleOrderFgt());


        // The limit equals the page count (3), so every fragment stays alive off screen and is not
        // rebuilt when the user switches tabs.
        mViewPager.setOffscreenPageLimit(mFragment.size());
        // The adapter hands back the prebuilt fragments from the list instead of creating new
        // ones.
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
        // Links tabs and pager, so a swipe selects the tab and a tab tap moves the pager; the tab
        // titles come from getPageTitle.
        mytab.setupWithViewPager(mViewPager);
    }

    /**
     * 设置添加顶部标签
     *
     * @return 标签视图
     */
    private View getTabView(String text) {
        // Inflated without a parent; the tab takes the view as its custom view.
        View view = LayoutInflater.from(this).inflate(R.layout.item_text, null);
        TextView textView = (TextView) view
                .findViewById(R.id.tab_item_textview);
        textView.setText(text);
        return view;
    }
}
