package com.qualetia.plant.ui.appAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.qualetia.plant.base.BaseFgt;

import java.util.List;

public class CategoryPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFgt> mFragments;
    private List<String> mTitles;

    public CategoryPagerAdapter(FragmentManager fm, List<BaseFgt> mFragments, List<String> mTitles) {
        super(fm);
        this.mFragments = mFragments;
        this.mTitles = mTitles;
    }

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
        return mTitles.get(position);
    }
}
