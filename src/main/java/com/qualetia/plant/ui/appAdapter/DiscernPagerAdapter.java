/*
 * Serves a list of BaseFgt pages to a ViewPager through FragmentPagerAdapter and lets that list be
 * replaced at runtime.
 */
package com.qualetia.plant.ui.appAdapter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.qualetia.plant.base.BaseFgt;

import java.util.List;

public class DiscernPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFgt> mFragments;
    private FragmentManager fm;
    private List<View> views;

    public DiscernPagerAdapter(FragmentManager fm, List<BaseFgt> mFragments) {
        super(fm);
        this.mFragments = mFragments;
        this.fm = fm;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    /**
     * Old fragments are removed, and the removal is executed at once, before the swap.
     * FragmentPagerAdapter finds fragments already added by their position tag, so without this it
     * would reattach the old page instead of asking getItem for the new one.
     */
    public void setFragments(List<BaseFgt> fragments) {
        if (this.mFragments != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : this.mFragments) {
                ft.remove(f);
            }
            ft.commit();
            fm.executePendingTransactions();
        }
        this.mFragments = fragments;
        notifyDataSetChanged(); //刷新
    }
}
