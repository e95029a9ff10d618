package com.qualetia.plant.ui.appAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.qualetia.plant.base.BaseFgt;
import com.qualetia.plant.domain.InfoCategory;

import java.util.List;

/**
 * 资讯分类
 */
public class InfoCatePagerAdapter extends FragmentPagerAdapter {

    private List<BaseFgt> mFragments;
    private List<InfoCategory> mCategories;

    public InfoCatePagerAdapter(FragmentManager fm, List<BaseFgt> mFragments, List<InfoCategory> mCategories) {
        super(fm);
        this.mFragments = mFragments;
        this.mCategories = mCategories;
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
        return mCategories.get(position).getInfoCategoryName();
    }
}
