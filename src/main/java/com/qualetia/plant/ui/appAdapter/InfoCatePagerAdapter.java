/*
 * Pager adapter over category fragments that titles each page with the name of the category at the
 * same index.
 */
package com.qualetia.plant.ui.appAdapter;

import androidx.fragment.app.FragmentManager;

import com.qualetia.plant.base.BaseFgt;
import com.qualetia.plant.domain.InfoCategory;

import java.util.List;

/**
 * 资讯分类
 */
public class InfoCatePagerAdapter extends PlantPagerAdapter {

    /**
     * Must line up with the fragment list by index, because getPageTitle reads it at each pager
     * position.
     */
    private List<InfoCategory> mCategories;

    public InfoCatePagerAdapter(FragmentManager fm, List<BaseFgt> mFragments, List<InfoCategory> mCategories) {
        super(fm, mFragments);
        this.mCategories = mCategories;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mCategories.get(position).getInfoCategoryName();
    }
}
